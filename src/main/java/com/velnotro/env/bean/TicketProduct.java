/*
 * Ticket product record with prices as doubles, quantity limits, refund and endorse flags and a
 * list of booking info entries. Every field except aheadInfo sits behind a getter and setter;
 * aheadInfo is a public field with no accessor.
 */
package com.velnotro.env.bean;

import com.velnotro.env.base.BaseBean;

import java.util.List;

public class TicketProduct extends BaseBean {

	private String ticketId;
	private String ticketName;
	/**
	 * Prices are doubles, so sums can carry binary rounding error: 0.1 + 0.2 gives
	 * 0.30000000000000004, which shows up if the result is printed unrounded.
	 */
	private double sellPrice;
	private double marketPrice;
	private String outsideId;
	private int source;// 来源
	private boolean endorse;
	/**
	 * maximum and minimum are stored independently. No setter checks that minimum does not exceed
	 * maximum, and both read 0 until set.
	 */
	private int maximum;
	/**
	 * Discount is text, not a number, so the caller shows it as-is or parses it.
	 */
	private String discount;// 折扣
	private int effective; // 票务有效
	private int minimum;

	public String aheadInfo;

	private int payType;
	private String ticketType;
	private boolean refund;

	/**
	 * Starts null rather than empty, so callers must check it before iterating. setBookingInfo
	 * stores the given list itself, not a copy.
	 */
	private List<TicketInfo> bookingInfo;

	public double getSellPrice() {
		return sellPrice;
	}

	public void setSellPrice(double sellPrice) {
		this.sellPrice = sellPrice;
	}

	public double getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(double marketPrice) {
		this.marketPrice = marketPrice;
	}

	public int getMinimum() {
		return minimum;
	}

	public void setMinimum(int minimum) {
		this.minimum = minimum;
	}

	public String getTicketName() {
		return ticketName;
	}

	public void setTicketName(String ticketName) {
		this.ticketName = ticketName;
	}

	public String getOutsideId() {
		return outsideId;
	}

	public void setOutsideId(String  outsideId) {
		this.outsideId = outsideId;
	}

	public boolean isEndorse() {
		return endorse;
	}

	public void setEndorse(boolean endorse) {
		this.endorse = endorse;
	}

	public int getEffective() {
		return effective;
	}

	public void setEffective(int effective) {
		this.effective = effective;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getTicketId() {
		return ticketId;
	}

	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public boolean isRefund() {
		return refund;
	}

	public void setRefund(boolean refund) {
		this.refund = refund;
	}

	public int getMaximum() {
		return maximum;
	}

	public void setMaximum(int maximum) {
		this.maximum = maximum;
	}

	public String getTicketType() {
		return ticketType;
	}

	public void setTicketType(String  ticketType) {
		this.ticketType = ticketType;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public List<TicketInfo> getBookingInfo() {
		return bookingInfo;
	}

	public void setBookingInfo(List<TicketInfo> bookingInfo) {
		this.bookingInfo = bookingInfo;
	}

}
