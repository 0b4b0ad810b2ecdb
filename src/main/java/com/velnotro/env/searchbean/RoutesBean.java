/*
 * Holds a route's id and name as strings with getters and setters.
 */
package com.velnotro.env.searchbean;

/**
 * A route of the search page.
 */
public class RoutesBean {

	private String routeid;
	private String routename;

	public RoutesBean() {
	}

	public String getRouteid() {
		return routeid;
	}

	public void setRouteid(String routeid) {
		this.routeid = routeid;
	}

	public String getRoutename() {
		return routename;
	}

	public void setRoutename(String routename) {
		this.routename = routename;
	}

}
