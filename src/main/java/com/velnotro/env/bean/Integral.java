/*
 * Holds one row of the user's points history: which rule applied, the change and the balance after
 * it. The id is an int, while the date stays text. Nothing here checks that the balance equals the
 * previous balance plus the increment; both numbers are taken as sent.
 */
package com.velnotro.env.bean;

/**
 * A points flow record of the user (like VipFlow for growth).
 */
public class Integral {

	/**
	 * 流水ID
	 */
	private int id;
	private String integralRuleName;
	private String integralDesc;
	/**
	 * 变化的积分
	 */
	private int integralIncrement;
	/**
	 * 积分余额
	 */
	private int integralBalance;
	/**
	 * 记录时间
	 */
	private String recordDate;

	public Integral() {
	}

	/**
	 * An id of 0 means either unset or a real id of 0. The class cannot tell the two apart.
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getIntegralRuleName() {
		return integralRuleName;
	}

	public void setIntegralRuleName(String integralRuleName) {
		this.integralRuleName = integralRuleName;
	}

	public String getIntegralDesc() {
		return integralDesc;
	}

	public void setIntegralDesc(String integralDesc) {
		this.integralDesc = integralDesc;
	}

	/**
	 * The int can be negative for a spending row, since no sign is enforced. Display code decides
	 * whether to show a plus or minus sign.
	 */
	public int getIntegralIncrement() {
		return integralIncrement;
	}

	public void setIntegralIncrement(int integralIncrement) {
		this.integralIncrement = integralIncrement;
	}

	/**
	 * This is the balance after this row, as reported, not recomputed from earlier rows.
	 */
	public int getIntegralBalance() {
		return integralBalance;
	}

	public void setIntegralBalance(int integralBalance) {
		this.integralBalance = integralBalance;
	}

	/**
	 * The date is kept as text, so sorting by it compares strings, not times.
	 */
	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

}
