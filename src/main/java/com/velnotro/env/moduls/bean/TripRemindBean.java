/*
 * One trip reminder held in public fields, plus four string constants for the reminder kinds.
 */
package com.velnotro.env.moduls.bean;

/**
 * 行程提醒
 */
public class TripRemindBean {

	/**
	 * tripRemind: tripBeforeRemind(行程提醒)
	 * holidayEndRemind(节假日结束提醒) writeNoteRemind(写游记提醒)
	 * tripNextRemind(下个城市)
	 */

	public static final String TBR = "tripBeforeRemind";
	public static final String JJR = "holidayEndRemind";
	public static final String WNR = "writeNoteRemind";
	public static final String TNR = "tripNextRemind";

	public String itemId;
	public String name;
	public String iconUrl;
	public String weather;
	public String weatherCode;
	public String tmp;
	public String remindDesc;
	public String tripRemind;
	/**
	 * Starts as an empty string, so it is non-null unless set to null; every other instance field
	 * starts as null.
	 */
	public String itemType = "";
	public String cityName;
}
