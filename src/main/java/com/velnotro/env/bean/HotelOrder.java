package com.velnotro.env.bean;

/**
 * Hotel order; money fields are doubles and status fields are int codes.
 */
public class HotelOrder {

	/**
	 * 入住时间
	 */
	public String checkin;

	/**
	 * 离店时间
	 */
	public String checkout;

	/**
	 * 入住人姓名
	 */
	public String guestName;

	/**
	 * 手机号码
	 */
	public String guestMobile;

	/**
	 * 订单类型
	 */
	public int orderType;

	/**
	 * 订单金额
	 */
	public double orderAmount;

	/**
	 * 支付金额
	 */
	public double payAmount;

	/**
	 * 酒店id
	 */
	public String hotelId;

	/**
	 * 酒店名称
	 */
	public String hotelName;

	/**
	 * 来源名称
	 */
	public String sourceName;

	/**
	 * 酒店地址
	 */
	public String hotelAddress;

	/**
	 * 经度
	 */
	public double lng;

	/**
	 * 纬度
	 */
	public double lat;

	/**
	 * 订单状态
	 */
	public int orderStatus;

	/**
	 * 支付状态
	 */
	public int payStatus;

	/**
	 * 创建日期
	 */
	public String createDate;

	/**
	 * 确认日期
	 */
	public String confirmDate;

	/**
	 * 流水id
	 */
	public String serialId;

	/**
	 * 房型名称
	 */
	public String roomName;

	/**
	 * 房间数量
	 */
	public int roomQuantity;

	/**
	 * 来源
	 */
	public int source;

	/**
	 * 酒店类型
	 */
	public int hotelType;

	/**
	 * 是否立即付款
	 */
	public int isImmediatePay;

	/**
	 * 担保付款金额
	 */
	public double guaranteeAmount;

	/**
	 * 奖金金额
	 */
	public double prizeAmount;

	/**
	 * 预订人
	 */
	public String bookingMan;

	/**
	 * 预定人电话
	 */
	public String bookingMobile;

	/**
	 * 是否可取消
	 */
	public int enableCancel;

}
