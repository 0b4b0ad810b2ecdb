package com.velnotro.env.moduls.bean;

/**
 * 点评Item
 */
public class PART_GREAST_COMMENT extends BasePartBean {

}
