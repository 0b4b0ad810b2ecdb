package com.velnotro.env.shopping.bean;

import java.util.List;

/**
 * A refund application of an order, with the commodities and the earlier applications.
 */
public class ReFund extends RefundApply {

	/**
	 * The refund fields of this application come from RefundApply. applies holds the earlier
	 * applications as plain RefundApply objects, without commodities.
	 */
	private List<MyCommodity> commodities;
	/**
	 * 历史申请
	 */
	private List<RefundApply> applies;

	public ReFund() {
	}

	public List<MyCommodity> getCommodities() {
		return commodities;
	}

	public void setCommodities(List<MyCommodity> commodities) {
		this.commodities = commodities;
	}

	public List<RefundApply> getApplies() {
		return applies;
	}

	public void setApplies(List<RefundApply> applies) {
		this.applies = applies;
	}

}
