package com.velnotro.env.base;

/**
 * 基类
 *
 */
public class BaseBean {

}
