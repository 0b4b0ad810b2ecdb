package com.velnotro.env.searchbean;

import java.util.List;

/**
 * One section of the search results: type 1 scenic spots, 2 itineraries, 4 food,
 * 5 hotels, 6 tickets, 9 travel notes, 10 restaurants.
 */
public class ItemsBean {

	/**
	 * Selects which SearchInfo fields of the results are filled, by the codes listed above.
	 */
	private int type;
	/**
	 * 1 when more results can be loaded
	 */
	private int hasMoreResult;
	/**
	 * Stays null until set, so an absent section list is null, not empty.
	 */
	private List<SearchInfo> results;

	public ItemsBean() {
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getHasMoreResult() {
		return hasMoreResult;
	}

	public void setHasMoreResult(int hasMoreResult) {
		this.hasMoreResult = hasMoreResult;
	}

	public List<SearchInfo> getResults() {
		return results;
	}

	public void setResults(List<SearchInfo> results) {
		this.results = results;
	}

}
