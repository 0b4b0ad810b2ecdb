/*
 * Holds one order's data as a plain mutable bean: identifiers, creation time, recipient contact
 * and address, amounts, discount and invoice flags, status codes, and two lists for the order's
 * commodities and operations. Every field is private and is reached only through its getter and
 * setter pair, which read or assign the field with no checks or conversions. No amount is computed
 * here, so totals and discounts agree only if the code that fills the object makes them agree.
 * Until they are set, int fields read 0, booleans read false, and strings and lists read null.
 */
package com.velnotro.env.shopping.bean;

import java.util.List;

/**
 * 订单Bean
 */
public class MyOrder {

    /**
     * Identifiers and recipient details are free-form strings, and createTime is kept as text, so
     * no date parsing or ordering happens in this class.
     */
    private String orderId;
    private String accountId;
    private String orderNo;
    private String createTime;
    private int commodityType;
    private String name;
    private String telNo;
    private String postCode;
    private String area;
    private String detailAddr;
    /**
     * duePay is stored independently of price, freight and the discount fields below. Nothing here
     * derives it from them or checks, for example, that price plus freight minus discounts equals
     * it.
     */
    private int duePay;
    private int freightPrice;
    private int price;
    private int vipDiscountPrice;
    private int integralDiscountPrice;
    private int couponDiscountPrice;
    /**
     * invoiceflag and needInvoice are separate flags with no link between them, and invoicePrice
     * and invoiceHeader are kept whatever either flag says.
     */
    private boolean invoiceflag;
    private boolean integralDiscountFlag;
    private boolean needInvoice;
    private int invoicePrice;
    private String invoiceHeader;
    /**
     * status and statusDesc are set separately, so the description can disagree with the code
     * unless the caller sets both together.
     */
    private int status;
    private String statusDesc;
    /**
     * Both lists are held by reference: setters keep the list passed in and getters return that
     * same list, so changes made through either handle show up in the order. Both stay null until
     * they are set.
     */
    private List<MyCommodity> commodities;
    private List<Operates> operates;
    /**
     * userIntegral and maxIntegral sit beside integralDiscountFlag and integralDiscountPrice, but
     * no method here caps or derives one from another.
     */
    private int userIntegral;
    private int maxIntegral;
    private int vipDiscountFreightPrice;//会员折扣邮费
    /**
     * refundStatus is its own code, independent of status.
     */
    private int refundStatus;

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public List<Operates> getOperates() {
        return operates;
    }

    public void setOperates(List<Operates> operates) {
        this.operates = operates;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelNo() {
        return telNo;
    }

    public void setTelNo(String telNo) {
        this.telNo = telNo;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public int getDuePay() {
        return duePay;
    }

    public void setDuePay(int duePay) {
        this.duePay = duePay;
    }

    public int getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(int freightPrice) {
        this.freightPrice = freightPrice;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getVipDiscountPrice() {
        return vipDiscountPrice;
    }

    public void setVipDiscountPrice(int vipDiscountPrice) {
        this.vipDiscountPrice = vipDiscountPrice;
    }

    public int getIntegralDiscountPrice() {
        return integralDiscountPrice;
    }

    public void setIntegralDiscountPrice(int integralDiscountPrice) {
        this.integralDiscountPrice = integralDiscountPrice;
    }

    public int getCouponDiscountPrice() {
        return couponDiscountPrice;
    }

    public void setCouponDiscountPrice(int couponDiscountPrice) {
        this.couponDiscountPrice = couponDiscountPrice;
    }

    /**
     * The getter is named isInvoiceflag with a lowercase f, matching the field, so bean-style
     * tools that go by accessor names see the property as invoiceflag.
     */
    public boolean isInvoiceflag() {
        return invoiceflag;
    }

    public void setInvoiceflag(boolean invoiceflag) {
        this.invoiceflag = invoiceflag;
    }

    public boolean isIntegralDiscountFlag() {
        return integralDiscountFlag;
    }

    public void setIntegralDiscountFlag(boolean integralDiscountFlag) {
        this.integralDiscountFlag = integralDiscountFlag;
    }

    public boolean isNeedInvoice() {
        return needInvoice;
    }

    public void setNeedInvoice(boolean needInvoice) {
        this.needInvoice = needInvoice;
    }

    public int getInvoicePrice() {
        return invoicePrice;
    }

    public void setInvoicePrice(int invoicePrice) {
        this.invoicePrice = invoicePrice;
    }

    public String getInvoiceHeader() {
        return invoiceHeader;
    }

    public void setInvoiceHeader(String invoiceHeader) {
        this.invoiceHeader = invoiceHeader;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<MyCommodity> getCommodities() {
        return commodities;
    }

    public void setCommodities(List<MyCommodity> commodities) {
        this.commodities = commodities;
    }

    public int getUserIntegral() {
        return userIntegral;
    }

    public void setUserIntegral(int userIntegral) {
        this.userIntegral = userIntegral;
    }

    public int getMaxIntegral() {
        return maxIntegral;
    }

    public void setMaxIntegral(int maxIntegral) {
        this.maxIntegral = maxIntegral;
    }

    public int getVipDiscountFreightPrice() {
        return vipDiscountFreightPrice;
    }

    public void setVipDiscountFreightPrice(int vipDiscountFreightPrice) {
        this.vipDiscountFreightPrice = vipDiscountFreightPrice;
    }

    /**
     * @return The refundStatus
     */
    public int getRefundStatus() {
        return refundStatus;
    }

    /**
     * @param refundStatus The refundStatus
     */
    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }
}
