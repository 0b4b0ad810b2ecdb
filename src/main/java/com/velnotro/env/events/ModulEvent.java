/*
 * Holds two boolean flags, both false by default: isEQUIPMENT behind accessors and the public
 * isNewFind.
 */
package com.velnotro.env.events;

public class ModulEvent {
	private boolean isEQUIPMENT = false;
	public boolean isNewFind = false;

	public boolean isEQUIPMENT() {
		return isEQUIPMENT;
	}

	public void setEQUIPMENT(boolean isEQUIPMENT) {
		this.isEQUIPMENT = isEQUIPMENT;
	}
}
