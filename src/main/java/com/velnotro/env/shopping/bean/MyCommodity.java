/*
 * Holds one item line of an order as mutable fields with a getter and setter for each, and no
 * checks or conversions. OrderdetailAdapter reads its cover image, name, spec name, price,
 * reference price and count to draw a row, dividing both prices by 100.0, so those two ints hold
 * hundredths. The yes-or-no fields are booleans, unlike the int flags in Commodity.
 */
package com.velnotro.env.shopping.bean;

public class MyCommodity {

	private String orderId; // 订单号
	private String snapVersion; // 快照版本
	private int commodityType; // 商品类型
	private String commoditySpecNo; // 规格号
	private String commodityNo; // 商品号
	private String commodityName; // 商品名称
	private String specName; // 规格说明
	private String coverPic; // 封面图
	private int stockNum; // 库存数量
	/**
	 * Shown struck through next to price; 2599 displays as 25.99 after division by 100.0, before
	 * formatting.
	 */
	private int referencePrice; // 参考价格
	private int price; // 销售价格
	private int maxBuyNum; // 最大购买数量
	private boolean enable; // 是否可用
	/**
	 * The field name starts with is, but its accessors are isCurrent and setCurrent, so bean-style
	 * tools see a property named current while the field itself is isCurrent.
	 */
	private boolean isCurrent; // 是否为当前商品
	/**
	 * Shown as x followed by the number, for example x2; no check against maxBuyNum or stockNum
	 * happens here.
	 */
	private int cnt; // 购买数量
	private String requestMsg; // 留言要求
	private int freightType; // 运费类型
	/**
	 * Held apart from price; nothing in this class adds it to the item's price.
	 */
	private int freightPrice; // 快递运费
	/**
	 * The booleans from here through invoiceFlag default to false until set.
	 */
	private boolean vipDiscountFlag; // 是否vip折扣
	private boolean integralDiscountFlag; // 是否积分折扣
	private boolean supportRefundFlag; // 是否支持退货
	private boolean supportReplaceFlag; // 是否支持换货
	private boolean invoiceFlag; // 是否开发票
	private String msg;
	/**
	 * Explicitly false, the same as the default, so each new instance starts unchecked until
	 * setChecked is called.
	 */
	private boolean checked = false;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getSnapVersion() {
		return snapVersion;
	}

	public void setSnapVersion(String snapVersion) {
		this.snapVersion = snapVersion;
	}

	public int getCommodityType() {
		return commodityType;
	}

	public void setCommodityType(int commodityType) {
		this.commodityType = commodityType;
	}

	public String getCommoditySpecNo() {
		return commoditySpecNo;
	}

	public void setCommoditySpecNo(String commoditySpecNo) {
		this.commoditySpecNo = commoditySpecNo;
	}

	public String getCommodityNo() {
		return commodityNo;
	}

	public void setCommodityNo(String commodityNo) {
		this.commodityNo = commodityNo;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public String getSpecName() {
		return specName;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}

	public String getCoverPic() {
		return coverPic;
	}

	public void setCoverPic(String coverPic) {
		this.coverPic = coverPic;
	}

	public int getStockNum() {
		return stockNum;
	}

	public void setStockNum(int stockNum) {
		this.stockNum = stockNum;
	}

	public int getReferencePrice() {
		return referencePrice;
	}

	public void setReferencePrice(int referencePrice) {
		this.referencePrice = referencePrice;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getMaxBuyNum() {
		return maxBuyNum;
	}

	public void setMaxBuyNum(int maxBuyNum) {
		this.maxBuyNum = maxBuyNum;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public boolean isCurrent() {
		return isCurrent;
	}

	public void setCurrent(boolean isCurrent) {
		this.isCurrent = isCurrent;
	}

	public int getCnt() {
		return cnt;
	}

	/**
	 * Accepts any int, including zero or negatives, and OrderdetailAdapter prints it unchanged.
	 */
	public void setCnt(int cnt) {
		this.cnt = cnt;
	}

	public String getRequestMsg() {
		return requestMsg;
	}

	public void setRequestMsg(String requestMsg) {
		this.requestMsg = requestMsg;
	}

	public int getFreightType() {
		return freightType;
	}

	public void setFreightType(int freightType) {
		this.freightType = freightType;
	}

	public int getFreightPrice() {
		return freightPrice;
	}

	public void setFreightPrice(int freightPrice) {
		this.freightPrice = freightPrice;
	}

	public boolean isVipDiscountFlag() {
		return vipDiscountFlag;
	}

	/**
	 * The flag setters store the boolean as given; none of them changes price or freightPrice.
	 */
	public void setVipDiscountFlag(boolean vipDiscountFlag) {
		this.vipDiscountFlag = vipDiscountFlag;
	}

	public boolean isIntegralDiscountFlag() {
		return integralDiscountFlag;
	}

	public void setIntegralDiscountFlag(boolean integralDiscountFlag) {
		this.integralDiscountFlag = integralDiscountFlag;
	}

	public boolean isSupportRefundFlag() {
		return supportRefundFlag;
	}

	public void setSupportRefundFlag(boolean supportRefundFlag) {
		this.supportRefundFlag = supportRefundFlag;
	}

	public boolean isSupportReplaceFlag() {
		return supportReplaceFlag;
	}

	public void setSupportReplaceFlag(boolean supportReplaceFlag) {
		this.supportReplaceFlag = supportReplaceFlag;
	}

	public boolean isInvoiceFlag() {
		return invoiceFlag;
	}

	public void setInvoiceFlag(boolean invoiceFlag) {
		this.invoiceFlag = invoiceFlag;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public boolean isChecked() {
		return checked;
	}

	/**
	 * Changes only this flag; no other field or list is updated.
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
	}

}
