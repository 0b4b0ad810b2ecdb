/*
 * Holds one refund application: its ids, reason, proof images, amount, times, the seller's note
 * and a status code, with getters and setters. Amount and times are strings, so nothing here
 * formats or checks them. ReFund extends it, so these fields are also the current application's.
 */
package com.velnotro.env.shopping.bean;

import java.util.List;

/**
 * A refund application (an earlier one in a ReFund's history); its JSON is shown by
 * ReFundDetailActivity as a ReFund.
 */
public class RefundApply {

	/**
	 * Id of this application; orderId ties it to its order.
	 */
	private String refundId;
	private String orderId;
	/**
	 * 退款原因
	 */
	private String cause;
	/**
	 * 退款说明
	 */
	private String causeDetaile;
	/**
	 * 凭证图片
	 */
	private List<String> causeImgs;
	/**
	 * 退款金额
	 */
	private String refundMny;
	/**
	 * 申请时间
	 */
	private String createTime;
	/**
	 * 退款时间
	 */
	private String updateTime;
	/**
	 * 商家说明
	 */
	private String rejectReason;
	/**
	 * 1 申请中, 2 成功, 3 失败, 4 已撤销
	 */
	private int status;

	/**
	 * A public no-argument constructor lets a JSON parser create it and fill it through the
	 * setters.
	 */
	public RefundApply() {
	}

	public String getRefundId() {
		return refundId;
	}

	public void setRefundId(String refundId) {
		this.refundId = refundId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public String getCauseDetaile() {
		return causeDetaile;
	}

	public void setCauseDetaile(String causeDetaile) {
		this.causeDetaile = causeDetaile;
	}

	/**
	 * Null when the JSON has no images, so callers check before iterating.
	 */
	public List<String> getCauseImgs() {
		return causeImgs;
	}

	public void setCauseImgs(List<String> causeImgs) {
		this.causeImgs = causeImgs;
	}

	/**
	 * Amount as text, shown without conversion.
	 */
	public String getRefundMny() {
		return refundMny;
	}

	public void setRefundMny(String refundMny) {
		this.refundMny = refundMny;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	public void setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
	}

	/**
	 * An int defaulting to 0 when absent, which is none of the four listed states.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
