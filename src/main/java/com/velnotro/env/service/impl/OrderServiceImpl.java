/*
 * Wraps the order, shopping-cart, payment and refund endpoints as calls that return nothing, with
 * results reaching the caller only through the Volley listener passed in. Each method builds a
 * fresh String map from its arguments and hands it, with that listener, to baseDao (inherited from
 * BaseService) under the shared path prefix. Every method except refundCommoditiesApply uses
 * callFunction with a last argument of 1. refundCommoditiesApply instead uses
 * callFunctionUploads2, so it can attach files and an error listener. Key names must match what
 * the server reads, and several methods send a single id under a plural key such as orderIds.
 */
package com.velnotro.env.service.impl;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.service.BaseService;
import com.velnotro.env.service.OrderService;
import com.velnotro.env.util.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OrderServiceImpl extends BaseService implements OrderService{

	/**
	 * Every method appends its endpoint name to this prefix, so path + "payApply" yields
	 * SERVER_URL followed by "v1/order/payApply".
	 */
	private final String path = HttpClientConfig.SERVER_URL + "v1/order/";


	@Override
	public void addToMyShoppingCart(String tokenServer,
			String specsnapversion, int count, Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("specsnapversion", StringUtil.removeNull(specsnapversion));
		// count is an int, so this relies on a removeNull form that takes an int and returns the
		// String the map requires.
		param.put("count", StringUtil.removeNull(count));
		
		baseDao.callFunction(param, listener, path + "addToMyShoppingCart", 1);
		
	}


	@Override
	public void buyMyShoppingCarts(String tokenServer, String specsnapversions,
			Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// specsnapversions is sent as one value, so any list of entries must already be joined by
		// the caller. removeItemInMyShoppingCart uses the same key.
		param.put("specsnapversions", StringUtil.removeNull(specsnapversions));
		
		baseDao.callFunction(param, listener, path + "buyMyShoppingCarts", 1);
		
	}


	/**
	 * This is one of two confirmOrder overloads posting to the same endpoint. It takes needPay as
	 * a String and sends only orderIds and needPay, while the int overload also sends
	 * invoiceHeaders and integrals. Java picks between them by argument types.
	 */
	@Override
	public void confirmOrder(String tokenServer, String orderIds, String needPay,
			Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("orderIds", StringUtil.removeNull(orderIds));
		param.put("needPay", StringUtil.removeNull(needPay));
		
		baseDao.callFunction(param, listener, path + "confirmOrder", 1);
		
	}


	@Override
	public void getDiscountByIntegral(String tokenServer, String orderIds,
			int integral, Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("orderIds", StringUtil.removeNull(orderIds));
		// Only the request is built here; any discount figure comes back in the string given to
		// the listener.
		param.put("integral", StringUtil.removeNull(integral));
		
		baseDao.callFunction(param, listener, path + "getDiscountByIntegral", 1);
		
	}


	@Override
	public void getMyShoppingCart(String tokenServer, Listener<String> listener) {
		// getMyShoppingCart and getMyShoppingCommodityCnt send tokenServer alone and differ only
		// in the endpoint name.
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		
		baseDao.callFunction(param, listener, path + "getMyShoppingCart", 1);
		
	}


	@Override
	public void payApply(String tokenServer, String orderIds, int payType,
			Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("orderIds", StringUtil.removeNull(orderIds));
		// This payApply converts payType with removeNull, while the longer overload uses
		// String.valueOf. Both post to the same payApply endpoint.
		param.put("payType", StringUtil.removeNull(payType));
		
		baseDao.callFunction(param, listener, path + "payApply", 1);
		
	}


	@Override
	public void removeItemInMyShoppingCart(String tokenServer,
			String specsnapversions, Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("specsnapversions", StringUtil.removeNull(specsnapversions));
		
		baseDao.callFunction(param, listener, path + "removeItemInMyShoppingCart", 1);
		
	}


	@Override
	public void updateCountInMyShoppingCart(String tokenServer,
			String specsnapversion, int count, Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("specsnapversion", StringUtil.removeNull(specsnapversion));
		param.put("count", StringUtil.removeNull(count));
		
		System.out.println("count===========" + count);
		baseDao.callFunction(param, listener, path + "updateCountInMyShoppingCart", 1);
		
	}


	@Override
	public void updateOrderAddress(String tokenServer, String orderId,
			String addressId, Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// The single orderId argument is stored under the plural key orderIds, so the server reads
		// it under that name.
		param.put("orderIds", StringUtil.removeNull(orderId));
		param.put("addressId", StringUtil.removeNull(addressId));
		
		baseDao.callFunction(param, listener, path + "updateOrderAddress", 1);
		
	}


	@Override
	public void updateOrderInvoice(String tokenServer, String orderId,
			String invoiceHeader, int integral, Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// Here the key is the singular orderId, unlike updateOrderAddress, so the two methods name
		// the order differently in their requests.
		param.put("orderId", StringUtil.removeNull(orderId));
		param.put("invoiceHeader", StringUtil.removeNull(invoiceHeader));
		param.put("integral", StringUtil.removeNull(integral));
		
		baseDao.callFunction(param, listener, path + "updateOrderInvoice", 1);
		
	}


	@Override
	public void updateOrderMessage(String tokenServer, String orderId,
			String specsnapversion, String requestMsg,
			Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("orderId", StringUtil.removeNull(orderId));
		// The singular arguments specsnapversion and requestMsg go out under the plural keys
		// specsnapversions and requestMsgs.
		param.put("specsnapversions", StringUtil.removeNull(specsnapversion));
		param.put("requestMsgs", StringUtil.removeNull(requestMsg));
		
		baseDao.callFunction(param, listener, path + "updateOrderMessage", 1);
		
	}


	@Override
	public void getMyOrderDetail(String tokenServer, String orderId, Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("orderId", StringUtil.removeNull(orderId));
		
		baseDao.callFunction(param, listener, path + "getMyOrderDetail", 1);
		
	}


	@Override
	public void getMyOrders(String tokenServer, int orderStatus, int pageNo,
			int pageSize, Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// These ints go through String.valueOf rather than removeNull, so orderStatus 0 is sent as
		// "0" and -1 as "-1". String.valueOf on a primitive never yields null.
		param.put("orderStatus", String.valueOf(orderStatus));
		param.put("pageNo", String.valueOf(pageNo));
		param.put("pageSize", String.valueOf(pageSize));
		
		baseDao.callFunction(param, listener, path + "getMyOrders", 1);
		
	}


	@Override
	public void cancelMyOrder(String tokenServer, String orderId,
			Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("orderId", StringUtil.removeNull(orderId));
		
		baseDao.callFunction(param, listener, path + "cancelMyOrder", 1);
		
	}


	@Override
	public void deleteMyOrder(String tokenServer, String orderId,
			Listener<String> listener) {
		// deleteMyOrder sends exactly the same fields as cancelMyOrder; only the endpoint name
		// appended to path tells the two apart.
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("orderId", StringUtil.removeNull(orderId));
		
		baseDao.callFunction(param, listener, path + "deleteMyOrder", 1);
		
	}


	@Override
	public void confirmOrder(String tokenServer, String orderId, int needPay,
			String invoiceHeaders, String integrals, Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// In this int overload, String.valueOf turns a needPay of 1 into "1". As in the String
		// overload, the single orderId goes under orderIds.
		param.put("orderIds", StringUtil.removeNull(orderId));
		param.put("needPay", String.valueOf(needPay));
		param.put("invoiceHeaders", StringUtil.removeNull(invoiceHeaders));
		param.put("integrals", StringUtil.removeNull(integrals));
		
		baseDao.callFunction(param, listener, path + "confirmOrder", 1);
		
	}


	@Override
	public void payAck(String tokenServer, String orderId, int payType,
			String payId, int payStatus, String payApplyResult,
			Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// payAck also sends the order under orderIds. payType and payStatus are ints rendered with
		// String.valueOf, while payId and payApplyResult pass through removeNull as text.
		param.put("orderIds", StringUtil.removeNull(orderId));
		param.put("payType", String.valueOf(payType));
		param.put("payId", StringUtil.removeNull(payId));
		param.put("payStatus", String.valueOf(payStatus));
		param.put("payApplyResult", StringUtil.removeNull(payApplyResult));
		
		baseDao.callFunction(param, listener, path + "payAck", 1);
		
	}


	@Override
	public void payApply(String tokenServer, String orderId, int payType,
			String deviceModel, String deviceId, String appVersion,
			String paySdkVersion, String payAppVersion, Listener<String> listener) {
		// This overload extends the short payApply with device and app details and is chosen by
		// its longer argument list. Both overloads post to the same endpoint name.
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("orderIds", StringUtil.removeNull(orderId));
		param.put("payType", String.valueOf(payType));
		param.put("deviceModel", StringUtil.removeNull(deviceModel));
		param.put("deviceId", StringUtil.removeNull(deviceId));
		param.put("appVersion", StringUtil.removeNull(appVersion));
		param.put("paySdkVersion", StringUtil.removeNull(paySdkVersion));
		param.put("payAppVersion", StringUtil.removeNull(payAppVersion));
		
		baseDao.callFunction(param, listener, path + "payApply", 1);
		
	}


	@Override
	public void aliPayAck(String payAckParams, Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		// aliPayAck and weChatPayAck send no tokenServer. The whole acknowledgement goes as one
		// string value, under payAckParams and weChatPayAck respectively.
		param.put("payAckParams", StringUtil.removeNull(payAckParams));
		
		baseDao.callFunction(param, listener, path + "aliPayAck", 1);
		
	}


	@Override
	public void weChatPayAck(String weChatPayAck, Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("weChatPayAck", StringUtil.removeNull(weChatPayAck));
		
		baseDao.callFunction(param, listener, path + "weChatPayAck", 1);
		
	}


	@Override
	public void getMyShoppingCommodityCnt(String tokenServer,
			Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		
		baseDao.callFunction(param, listener, path + "getMyShoppingCommodityCnt", 1);
	}


	@Override
	public void buyCommodity(String tokenServer, String snapversion,
			int count, Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// buyCommodity uses the key snapversion rather than the specsnapversion used by the cart
		// methods, so the two keys are not interchangeable.
		param.put("snapversion", StringUtil.removeNull(snapversion));
		param.put("count", StringUtil.removeNull(count));
		
		baseDao.callFunction(param, listener, path + "buyCommodity", 1);
	}


	@Override
	public void refundCommoditiesApply(String tokenServer, String orderId,
			String specsnapversions, String cause, String explain, Map<String, File> files,
			Listener<String> listener, ErrorListener errorListener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("orderId", StringUtil.removeNull(orderId));
		param.put("specsnapversions", StringUtil.removeNull(specsnapversions));
		param.put("cause", StringUtil.removeNull(cause));
		param.put("explain", StringUtil.removeNull(explain));
		
		// Unlike every other method here, this passes the caller's errorListener, together with
		// the files map, to callFunctionUploads2; the rest pass only the success listener.
		baseDao.callFunctionUploads2(files, param, listener, errorListener, path + "refundCommoditiesApply", 1);
	}


	@Override
	public void cancelRefundApply(String tokenServer, String orderId,
			String refundId, Listener<String> listener) {
		// The refund to cancel is identified by both orderId and refundId.
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("orderId", StringUtil.removeNull(orderId));
		param.put("refundId", StringUtil.removeNull(refundId));
		
		baseDao.callFunction(param, listener, path + "cancelRefundApply", 1);
	}


	@Override
	public void getOrderFreight(String tokenServer, String orderId,
			Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("orderId", StringUtil.removeNull(orderId));
		
		baseDao.callFunction(param, listener, path + "getOrderFreight", 1);
	}


	@Override
	public void getRefundApply(String tokenServer, String orderId,
			Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("orderId", StringUtil.removeNull(orderId));
		
		baseDao.callFunction(param, listener, path + "getRefundApply", 1);
	}


	@Override
	public void createRefundApply(String tokenServer, String orderId,
			Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("orderId", StringUtil.removeNull(orderId));
		
		baseDao.callFunction(param, listener, path + "createRefundApply", 1);
	}


	@Override
	public void confirmOrderOver(String tokenServer, String orderId,
			Listener<String> listener) {
		// confirmOrderOver, getOrderFreight, getRefundApply and createRefundApply all send only
		// tokenServer and orderId, differing just in the endpoint name appended to path.
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("orderId", StringUtil.removeNull(orderId));
		
		baseDao.callFunction(param, listener, path + "confirmOrderOver", 1);
	}

}
