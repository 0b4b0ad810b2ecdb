/*
 * Holds an invite code, its link and two increment values. It is Serializable, so it can be passed
 * in a Bundle or written with Java serialization.
 */
package com.velnotro.env.bean;

import java.io.Serializable;

public class InviteCode implements Serializable {
	/**
	 * Changing this number makes instances serialized earlier fail to load.
	 */
	private static final long serialVersionUID = 1L;
	private String inviteCode;
	private int inviteIncrement;
	private int beInviteIncrement;
	private String inviteCodeUrl;

	public String getInviteCode() {
		return inviteCode;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	public int getInviteIncrement() {
		return inviteIncrement;
	}

	public void setInviteIncrement(int inviteIncrement) {
		this.inviteIncrement = inviteIncrement;
	}

	public int getBeInviteIncrement() {
		return beInviteIncrement;
	}

	public void setBeInviteIncrement(int beInviteIncrement) {
		this.beInviteIncrement = beInviteIncrement;
	}

	public String getInviteCodeUrl() {
		return inviteCodeUrl;
	}

	public void setInviteCodeUrl(String inviteCodeUrl) {
		this.inviteCodeUrl = inviteCodeUrl;
	}

}
