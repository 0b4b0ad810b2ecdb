/*
 * Groups an invite description with the list of people this member invited and the single inviter
 * of this member; the setter keeps the given list reference, so later changes to that list show
 * through the getter.
 */
package com.velnotro.env.bean;

import java.util.List;

public class VipInvite {

	private String inviteDesc;
	private List<MyInviter> invitedByMe;
	private MyInviter myInviter;
	
	public String getInviteDesc() {
		return inviteDesc;
	}
	public void setInviteDesc(String inviteDesc) {
		this.inviteDesc = inviteDesc;
	}
	public List<MyInviter> getInvitedByMe() {
		return invitedByMe;
	}
	public void setInvitedByMe(List<MyInviter> invitedByMe) {
		this.invitedByMe = invitedByMe;
	}
	public MyInviter getMyInviter() {
		return myInviter;
	}
	public void setMyInviter(MyInviter myInviter) {
		this.myInviter = myInviter;
	}
	
	
	
}
