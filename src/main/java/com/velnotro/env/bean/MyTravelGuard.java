/*
 * Describes one equipment entry of a tour for an account: type, group, name, display order, ready
 * state and update time, each reached through a plain getter and setter.
 */
package com.velnotro.env.bean;

import java.util.Date;

/**
 * 行程装备表
 */
public class MyTravelGuard {
	private String id;
	/**
	 * 行程id*
	 */
	private String tourid;
	/**
	 * 帐户id*
	 */
	private String accountid;
	/**
	 * 装备分类
	 */
	private String equipmenttype;
	/**
	 * 分组名称
	 */
	private String groupname;
	/**
	 * 装备名称*
	 */
	private String equipmentname;
	/**
	 * 显示顺序*
	 */
	private int displayorder;
	/**
	 * 是否就绪*
	 */
	private String ready;

	/**
	 * A java.util.Date, while ready and the ids are Strings. The getter returns this same mutable
	 * Date, so changing it changes the bean.
	 */
	private Date updatetime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTourid() {
		return tourid;
	}

	public void setTourid(String tourid) {
		this.tourid = tourid;
	}

	public String getAccountid() {
		return accountid;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public String getEquipmenttype() {
		return equipmenttype;
	}

	public void setEquipmenttype(String equipmenttype) {
		this.equipmenttype = equipmenttype;
	}

	public String getGroupname() {
		return groupname;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	public String getEquipmentname() {
		return equipmentname;
	}

	public void setEquipmentname(String equipmentname) {
		this.equipmentname = equipmentname;
	}

	/**
	 * Returns 0 when never set, since an int field starts at 0.
	 */
	public int getDisplayorder() {
		return displayorder;
	}

	public void setDisplayorder(int displayorder) {
		this.displayorder = displayorder;
	}

	/**
	 * ready is a String, not a boolean, so callers compare its text.
	 */
	public String getReady() {
		return ready;
	}

	public void setReady(String ready) {
		this.ready = ready;
	}

	public Date getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(Date updatetime) {
		this.updatetime = updatetime;
	}

}
