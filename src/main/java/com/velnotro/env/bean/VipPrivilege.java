package com.velnotro.env.bean;

import android.view.View;

/**
 * A privilege tile of the member centre: icon, name and what a tap does.
 */
public class VipPrivilege {

	private int imgResourceId;
	private String moduleName;
	/**
	 * Null means a tap does nothing special.
	 */
	private View.OnClickListener listener;

	public VipPrivilege() {
	}

	public int getImgResourceId() {
		return imgResourceId;
	}

	public void setImgResourceId(int imgResourceId) {
		this.imgResourceId = imgResourceId;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public View.OnClickListener getListener() {
		return listener;
	}

	public void setListener(View.OnClickListener listener) {
		this.listener = listener;
	}

}
