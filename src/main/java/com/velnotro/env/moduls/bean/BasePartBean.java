package com.velnotro.env.moduls.bean;

/**
 * 页面局部模块Bean基类
 */
public class BasePartBean {

}
