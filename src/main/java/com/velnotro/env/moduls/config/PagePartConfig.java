/*
 * Gathers string constants for page codes and part codes in one place, with no state and no
 * methods. Every constant's value is exactly its own name, and several part codes share their text
 * with bean classes in the bean package, such as PART_MY_TRIP and PART_SCENIC_HEADER.
 */
package com.velnotro.env.moduls.config;

/**
 * 页面ci配置：包含页面ci和区块ci
 */
public class PagePartConfig {

	/**
	 * 页面常量
	 */
	public static final String PAGE_DESTINATION_DETAIL = "PAGE_DESTINATION_DETAIL"; // 目的地首页
	/**
	 * Page codes use the PAGE_ prefix and part codes the PART_ prefix; both are plain strings, so
	 * nothing here stops an unknown value from being used in their place.
	 */
	public static final String PAGE_HOME_PAGE = "PAGE_HOME_PAGE";// 首页
	public static final String PAGE_SCENIC_DETAIL = "PAGE_SCENIC_DETAIL";// 景点详情
	public static final String PAGE_RESTAURANT_DETAIL = "PAGE_RESTAURANT_DETAIL"; // 餐厅详情页面
	public static final String PAGE_MY_TRIP = "PAGE_MY_TRIP"; // 我的行程
	public static final String PAGE_ONROAD_TRIP = "PAGE_ONROAD_TRIP"; // 行中行程

	// 模块
	/* 限时任务 */
	public static final String PART_RECOMMEND_TASK = "PART_RECOMMEND_TASK";
	/* 推荐城市 */
	public static final String PART_MASTER_RECOMMEND = "PART_MASTER_RECOMMEND";
	/* 推荐活动 */
	public static final String PART_RECOMMEND_ACTIVITY = "PART_RECOMMEND_ACTIVITY";
	/* 推荐玩法，推荐景点，推荐酒店 */
	public static final String PART_RECOMMEND_PLAY = "PART_RECOMMEND_PLAY";
	public static final String PART_RECOMMEND_SCENIC = "PART_RECOMMEND_SCENIC";
	public static final String PART_RECOMMEND_HOTEL = "PART_RECOMMEND_HOTEL";
	/* 周边玩法 */
	public static final String PART_NEARBY_POI = "PART_NEARBY_POI";
	/* 热门条目 */
	public static final String PART_HOT_PLAY = "PART_HOT_PLAY";
	public static final String PART_HOT_DELICIOUS_LIST = "PART_HOT_DELICIOUS_LIST";
	public static final String PART_HOT_HOTEL_LIST = "PART_HOT_HOTEL_LIST";
	/**
	 * PART_HOT_SOUVENIR_LIST and PART_GREAST_COMMENT below also exist as empty bean classes that
	 * extend BasePartBean.
	 */
	public static final String PART_HOT_SOUVENIR_LIST = "PART_HOT_SOUVENIR_LIST";
	/* 热门贡献人 */
	public static final String PART_CONTRIBUTE_LIST = "PART_CONTRIBUTE_LIST";
	/* 行程提醒 */
	public static final String PART_TRIP_REMIND = "PART_TRIP_REMIND";

	/**
	 * Same text as the PART_TRIP_TIPS bean class name.
	 */
	public static final String PART_TRIP_TIPS = "PART_TRIP_TIPS";
	/* 景区详情 */
	public static final String PART_SCENIC_HEADER = "PART_SCENIC_HEADER";
	public static final String PART_SCENIC_TICKET = "PART_SCENIC_TICKET";
	public static final String PART_GREAST_COMMENT = "PART_GREAST_COMMENT";
	public static final String PART_SCENERY_IMG_LIST = "PART_SCENERY_IMG_LIST";
	public static final String PART_SCENIC_SPOT_ICON_LIST = "PART_SCENIC_SPOT_ICON_LIST";
	public static final String PART_SCENIC_DESC = "PART_SCENIC_DESC";
	public static final String PART_SCENIC_RESTAURANT = "PART_SCENIC_RESTAURANT";

	/* 新发现提醒 */
	public static final String PART_NEW_DISCOVERY_TIP = "PART_NEW_DISCOVERY_TIP";

	public static final String PART_RESTAURANT_SUMMARY = "PART_RESTAURANT_SUMMARY";

	/* 行中行程首页 */
	public static final String PART_MY_TRIP = "PART_MY_TRIP";
	/**
	 * These share the PART_MY_TRIP prefix but are distinct codes, so an equality check against
	 * PART_MY_TRIP does not match them, while a prefix check would.
	 */
	public static final String PART_MY_TRIP_NEXTPLACE = "PART_MY_TRIP_NEXTPLACE";
	public static final String PART_MY_TRIP_OTHERSCENIC = "PART_MY_TRIP_OTHERSCENIC";
	public static final String PART_MY_TRIP_EQUIPMENT = "PART_MY_TRIP_EQUIPMENT";

	public static final String PART_TASK_LIGHT = "PART_TASK_LIGHT";

	/**
	 * PART_DELICIOUS_LIST, PART_HOT_DELICIOUS_LIST and PART_RECOMMEND_DELICIOUS are three distinct
	 * codes, so equality checks treat each one separately.
	 */
	public static final String PART_DELICIOUS_LIST = "PART_DELICIOUS_LIST";

	public static final String PART_RECOMMEND_DELICIOUS = "PART_RECOMMEND_DELICIOUS";
}
