/*
 * Holds one product record as mutable fields, each with a plain getter and setter; no method
 * validates, converts or links values, so a value comes back exactly as it was set, an unset int
 * reads as 0 and an unset String as null. Flags and types are ints rather than booleans or enums,
 * so their meanings rest on the code that fills them.
 */
package com.velnotro.env.shopping.bean;

public class Commodity {

	private String commodityno; // 商品编码
	private String snapversion; // 快照版本
	private String name; // 商品名称
	private int commoditytype; // 商品类型
	private String citycode; // 商品所属城市编码
	private String coverpic; // 相册封面图
	private String description; // 描述
	private String detailfilepath; // 详情文件路径
	/**
	 * A bare int with no unit handling in this class; any scaling, such as the division by 100.0
	 * that OrderdetailAdapter applies to MyCommodity prices, happens in the code that reads it.
	 */
	private int price; // 销售价格
	private int freighttype; // 运费类型
	private int originalprice; // 原价
	private String tags; // 标签
	private int maxbuynum; // 最多购买数量
	/**
	 * Times are kept as raw strings; nothing here parses or compares them, so the start is never
	 * checked against the end.
	 */
	private String starttime;// 开始时间
	private String endtime;// 结束时间
	private String other; // 其它字段
	/**
	 * An int here, while MyCommodity keeps its enable as a boolean, so code copying between the
	 * two has to convert.
	 */
	private int enable; // 是否启用
	private String updatetime; // 最近修改时间
	private String updater; // 最近修改人

	private String requestmsg; // 买家对商品必须的信息或留言

	/**
	 * Separate from freighttype above: each has its own getter and setter, so writing one leaves
	 * the other unchanged.
	 */
	private int freihgttype; // 运费类型
	/**
	 * These four flags are ints and start at 0 like every int field in this class.
	 */
	private int vipdiscountflag; // 是否参加vip折扣
	private int supportrefundflag; // 是否支持退货
	private int supportreplaceflag; // 是否支持换货
	private int invoiceflag; // 是否开发票
	private int stocknum; // 库存数量
	private int salenum; // 商品销量
	private int score; // 评分
	/**
	 * The getter keeps the is prefix as getIsCollect, so bean-style tools see a property named
	 * isCollect.
	 */
	private int isCollect; // 是否收藏
	private int freightprice; // 快递价格
	
	/**
	 * Not tied in code to stocknum, salenum or maxbuynum; nothing caps it against them.
	 */
	private int commodityNum; // 商品数量

	public String getCommodityno() {
		return commodityno;
	}

	public void setCommodityno(String commodityno) {
		this.commodityno = commodityno;
	}

	public String getSnapversion() {
		return snapversion;
	}

	public void setSnapversion(String snapversion) {
		this.snapversion = snapversion;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCommoditytype() {
		return commoditytype;
	}

	public void setCommoditytype(int commoditytype) {
		this.commoditytype = commoditytype;
	}

	public String getCitycode() {
		return citycode;
	}

	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}

	public String getCoverpic() {
		return coverpic;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDetailfilepath() {
		return detailfilepath;
	}

	public void setDetailfilepath(String detailfilepath) {
		this.detailfilepath = detailfilepath;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getFreighttype() {
		return freighttype;
	}

	public void setFreighttype(int freighttype) {
		this.freighttype = freighttype;
	}

	public int getOriginalprice() {
		return originalprice;
	}

	public void setOriginalprice(int originalprice) {
		this.originalprice = originalprice;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public int getMaxbuynum() {
		return maxbuynum;
	}

	public void setMaxbuynum(int maxbuynum) {
		this.maxbuynum = maxbuynum;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public int getEnable() {
		return enable;
	}

	public void setEnable(int enable) {
		this.enable = enable;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public String getUpdater() {
		return updater;
	}

	public void setUpdater(String updater) {
		this.updater = updater;
	}

	public String getRequestmsg() {
		return requestmsg;
	}

	public void setRequestmsg(String requestmsg) {
		this.requestmsg = requestmsg;
	}

	/**
	 * Reads freihgttype, not the freighttype field that getFreighttype returns.
	 */
	public int getFreihgttype() {
		return freihgttype;
	}

	public void setFreihgttype(int freihgttype) {
		this.freihgttype = freihgttype;
	}

	public int getVipdiscountflag() {
		return vipdiscountflag;
	}

	public void setVipdiscountflag(int vipdiscountflag) {
		this.vipdiscountflag = vipdiscountflag;
	}

	public int getSupportrefundflag() {
		return supportrefundflag;
	}

	public void setSupportrefundflag(int supportrefundflag) {
		this.supportrefundflag = supportrefundflag;
	}

	public int getSupportreplaceflag() {
		return supportreplaceflag;
	}

	public void setSupportreplaceflag(int supportreplaceflag) {
		this.supportreplaceflag = supportreplaceflag;
	}

	public int getInvoiceflag() {
		return invoiceflag;
	}

	public void setInvoiceflag(int invoiceflag) {
		this.invoiceflag = invoiceflag;
	}

	public int getStocknum() {
		return stocknum;
	}

	public void setStocknum(int stocknum) {
		this.stocknum = stocknum;
	}

	public int getSalenum() {
		return salenum;
	}

	public void setSalenum(int salenum) {
		this.salenum = salenum;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}

	public int getFreightprice() {
		return freightprice;
	}

	/**
	 * Stores the value as given; zero or a negative amount is accepted.
	 */
	public void setFreightprice(int freightprice) {
		this.freightprice = freightprice;
	}

	public int getCommodityNum() {
		return commodityNum;
	}

	/**
	 * Accepts any int, including values above maxbuynum or stocknum.
	 */
	public void setCommodityNum(int commodityNum) {
		this.commodityNum = commodityNum;
	}

}
