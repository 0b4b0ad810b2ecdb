/*
 * One growth record from an invitation: rule, nickname, increment, balance, date and a validity
 * flag.
 */
package com.velnotro.env.bean;

public class InviteFlow {
	public String id;
	public String gamIntegralId;

	public String growthRuleName;

	public String nickname;

	public int growthIncrement;
	public int growthBalance;

	public String recordDate;

	public String growthDesc;

	public int isValid;

	public String inviteHisId;
}
