package com.velnotro.env.bean;

public class ScenicOrder {
	public String serialId;// 订单ID
	public int sceneryId;// 景点ID
	public int ticketTypeId;// 门票ID
	/**
	 * No check links the quantity to ticketAmount.
	 */
	public int ticketQuantity;// 门票数量
	public int source;// 门票来源id
	public String sourceName;// 票源名称
	public String sceneryName;// 景点名称
	public String ticketName;// 门票名称
	public String guestName;// 游客姓名，取第一个
	public String guestMobile;// 取手机号
	public String bookingMan;// 预订人姓名
	public String bookingMobile;// 预订电话
	/**
	 * Prices are doubles, so sums of amounts can carry rounding error.
	 */
	public double ticketPrice;// 门票价格
	public double ticketAmount;// 门票总价，取第一个
	public int payStatus;// 付款状态
	public String travelDate;// 出游日期
	public int orderStatus;// 订单状态
	public String createDate;// 创建时间
	public int enableCancel;// 是否允许用户取消订单
	public int currentPayStatus;// 重新付款方式

}
