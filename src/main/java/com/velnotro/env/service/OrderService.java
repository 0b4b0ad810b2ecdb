/*
 * Declares the shopping and payment calls. These are buying, order lists and details, freight and
 * points discount, order confirmation, payment apply and acknowledgement, order edits, the cart,
 * cancel and delete, and refunds. Every method returns void and hands the response body as a
 * String to the listener. refundCommoditiesApply is the only one that also takes an ErrorListener.
 * confirmOrder and payApply are overloaded, so the argument types decide which variant a call
 * reaches.
 */
package com.velnotro.env.service;

import com.android.volley.Response;

import java.io.File;
import java.util.Map;

public interface OrderService {

    public void buyCommodity(String token, String commodityId,
                             int number, Response.Listener<String> listener);

    /**
     * orderStatus filters the list, which is paged by currentIndex and pageSize.
     */
    public void getMyOrders(String token, int orderStatus, int currentIndex, int pageSize, Response.Listener<String> listener);

    public void getMyOrderDetail(String token, String orderId, Response.Listener<String> listener);

    public void getOrderFreight(String token, String addressId, Response.Listener<String> listener);

    /**
     * Asks the discount for spending a given integral amount at one scenic id.
     */
    public void getDiscountByIntegral(String token, String scenicId, int integral, Response.Listener<String> listener);

    /**
     * This confirmOrder overload is chosen by its (String, String, int, String, String) shape:
     * commodity, quantity, remark and address.
     */
    public void confirmOrder(String token, String commodityId, int number, String remark,
                             String addressId, Response.Listener<String> listener);

    /**
     * Short payApply: just the order and an integer payType.
     */
    public void payApply(String token, String orderId, int payType, Response.Listener<String> listener);

    /**
     * Second confirmOrder overload, with the scenicId and the integral deduction passed as a
     * String.
     */
    public void confirmOrder(String token, String scenicId, String integralDeduction,
                             Response.Listener<String> listener);

    public void updateOrderAddress(String token, String orderId, String addressId, Response.Listener<String> listener);

    public void updateOrderInvoice(String token, String orderId,
                                   String title, int type,
                                   Response.Listener<String> listener);

    public void updateOrderMessage(String token, String orderId, String remark, String message,
                                   Response.Listener<String> listener);

    public void confirmOrderOver(String token, String orderId, Response.Listener<String> listener);

    public void getMyShoppingCart(String token, Response.Listener<String> listener);

    public void addToMyShoppingCart(String token, String commodityId,
                                    int number, Response.Listener<String> listener);
    
    public void updateCountInMyShoppingCart(String token, String shoppingCartId,
                                    int number, Response.Listener<String> listener);

    /**
     * Takes the cart item ids as one String rather than a list.
     */
    public void removeItemInMyShoppingCart(String token, String shoppingCartIds,
    																Response.Listener<String> listener);

    public void buyMyShoppingCarts(String token, String orderId, Response.Listener<String> listener);


    public void cancelMyOrder(String token, String orderId, Response.Listener<String> listener);

    public void deleteMyOrder(String token, String orderId, Response.Listener<String> listener);

    public void getMyShoppingCommodityCnt(String token, Response.Listener<String> listener);

    /**
     * Extended payApply overload that also sends openId, clientIp, bankCode, couponId and remark.
     */
    public void payApply(String token, String orderId, int payType, String openId, String clientIp,
                         String bankCode, String couponId, String remark,
                         Response.Listener<String> listener);

    /**
     * weChatPayAck and aliPayAck send only the token.
     */
    public void weChatPayAck(String token, Response.Listener<String> listener);

    public void aliPayAck(String token, Response.Listener<String> listener);

	/**
	 * General acknowledgement carrying the order, payType, outTradeNo, an integer paymentStatus
	 * and changeFee as a String.
	 */
	public void payAck(String token, String orderId, int payType, String outTradeNo,
           int paymentStatus, String changeFee, Response.Listener<String> listener);

	/**
	 * Cancels a refund for one commodity order item within the order.
	 */
	public void cancelRefundApply(String token, String orderId, String commodityOrderItemId,
			Response.Listener<String> listener);

	public void createRefundApply(String token, String orderId, Response.Listener<String> listener);

	public void getRefundApply(String token, String orderId, Response.Listener<String> listener);

	/**
	 * Sends the refund reason and files together; failures arrive on errorListener, not on
	 * listener.
	 */
	public void refundCommoditiesApply(String token, String refundApplyId, String remark,
                                       String reason, String applyNo, Map<String, File> fileMap,
                                       Response.Listener<String> listener, Response.ErrorListener errorListener);
}
