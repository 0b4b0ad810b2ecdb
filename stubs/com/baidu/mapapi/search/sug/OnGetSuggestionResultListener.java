/*
 * Stand-in for the Baidu map search SDK: receives the answers of a SuggestionSearch; not the real
 * SDK.
 */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {

	void onGetSuggestionResult(SuggestionResult result);
}
