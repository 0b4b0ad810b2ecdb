package com.velnotro.env.moduls.bean;

import java.util.List;

/**
 * 推荐信息
 */
public class RecommendOutputBean {

	/**
	 * items : [{},{},{},{},{}] titleDesc : 看着爽 title : 新鲜事 summary :
	 * 周边信息 citys : []
	 */
	public List<RecommendItemBean> items;
	public String titleDesc;
	public String title;
	public String summary;
	/**
	 * Same item type as items. Either list may be null when absent.
	 */
	public List<RecommendItemBean> citys;
}
