package com.velnotro.env.bean;

/**
 * 我的足迹
 */
public class MyFoot {
}
