package com.velnotro.env.moduls.bean;

/**
 * 购物点
 */
public class PART_HOT_SOUVENIR_LIST extends BasePartBean {

}
