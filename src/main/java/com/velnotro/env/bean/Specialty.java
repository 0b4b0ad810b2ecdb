package com.velnotro.env.bean;

import com.velnotro.env.base.BaseBean;

/**
 * 特产
 */
public class Specialty extends BaseBean {

}
