/*
 * Groups what the search page shows: two key lists, the result sections as ItemsBean objects, and
 * routes. Fields start as null and stay null when the data leaves them out, so readers check
 * before iterating.
 */
package com.velnotro.env.searchbean;

import java.util.List;

/**
 * Search page data: hot keys, the user's search history and the results.
 */
public class SearchBean {

	/**
	 * Hot keys and the user's history keys are separate lists of plain strings.
	 */
	private List<String> hotKeys;
	private List<String> searchKeys;
	private List<ItemsBean> partResults;
	/**
	 * Routes come as their own list, apart from the result sections in partResults.
	 */
	private List<RoutesBean> routes;

	public SearchBean() {
	}

	public List<String> getHotKeys() {
		return hotKeys;
	}

	public void setHotKeys(List<String> hotKeys) {
		this.hotKeys = hotKeys;
	}

	public List<String> getSearchKeys() {
		return searchKeys;
	}

	public void setSearchKeys(List<String> searchKeys) {
		this.searchKeys = searchKeys;
	}

	public List<ItemsBean> getPartResults() {
		return partResults;
	}

	public void setPartResults(List<ItemsBean> partResults) {
		this.partResults = partResults;
	}

	public List<RoutesBean> getRoutes() {
		return routes;
	}

	public void setRoutes(List<RoutesBean> routes) {
		this.routes = routes;
	}

}
