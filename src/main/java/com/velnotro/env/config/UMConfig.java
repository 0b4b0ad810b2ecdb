package com.velnotro.env.config;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share and third-party sign-in settings. In the share texts "*" stands for the name of the
 * shared item.
 */
public class UMConfig {

	/** QQ app id, also sent as the app id of the QQ and WeChat logins. */
	public static final String QQAPPID = "velnotro";

	/** Platforms offered by the share panel. */
	public static final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[] { SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ };

	/** Sharing the app itself. */
	public static final String AppShare = "发现一个很不错的旅游APP，景点、美食、酒店、门票一站搞定，快来一起玩吧！";

	/** Sharing a scenic spot or destination. */
	public static final String jdNameShare = "我发现了一个好玩的地方：*，一起去看看吧！";

	/** Sharing a restaurant. */
	public static final String cgNameShare = "我发现了一家不错的餐厅：*，一起去尝尝吧！";

	/** Sharing a food. */
	public static final String msNameShare = "我发现了一道地道美食：*，一起去尝尝吧！";

	/** Sharing a route. */
	public static final String lxNameShare = "我发现了一条好玩的路线：*，一起出发吧！";

	/** Sharing a travel note. */
	public static final String yjNameShare = "我在看一篇精彩的游记：*，一起来看看吧！";
}
