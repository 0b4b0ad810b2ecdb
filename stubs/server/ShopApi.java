package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import server.Store.Account;

/**
 * What can be eaten, slept in and bought: v1/hotel/ (hotels, rooms, hotel orders), v1/food/
 * (foods and restaurants), v1/commodity/ and v1/order/ (ticket and commodity orders, payment,
 * refunds). Payment goes through the billing stand-ins, which never confirm: orders stay unpaid.
 */
public class ShopApi implements BackendServer.Api {

	/** Kinds of orders (table "orders", field kind). */
	static final String ORDER_TICKET = "ticket";
	static final String ORDER_COMMODITY = "commodity";

	/** orderStatus / status of an order: waiting for payment, paid, cancelled, refunding. */
	static final int WAIT_PAY = 1;
	static final int PAID = 2;
	static final int CANCELLED = 3;
	static final int REFUNDING = 4;

	private final Store store;
	private final ScenicApi places;

	public ShopApi(Store store) {
		this.store = store;
		this.places = new ScenicApi(store);
	}

	@Override
	public Reply handle(Request req) {
		switch (req.call) {
		// v1/hotel/
		case "hotelList":
			return hotelList(req);
		case "hotelDetail":
			return hotelDetail(req);
		case "getHotelOrderList":
			return Reply.ok(store.find("properties", "key", "AW_CONFIG_HOTELORDER").getJSONArray("values"));
		case "orderHotel":
			return orderHotel(req);
		case "orderList":
			return hotelOrderList(req);
		// v1/food/
		case "foodList":
			return foodList(req);
		case "foodDetail":
			return foodDetail(req);
		case "restaurantList":
			return restaurantList(req);
		case "restaurantDetail":
			return restaurantDetail(req);
		// v1/commodity/
		case "getCommodityListByScenic":
			return getCommodityListByScenic(req);
		case "getCommodityDetail":
			return getCommodityDetail(req);
		// v1/order/
		case "getMyOrders":
			return getMyOrders(req);
		case "getMyOrderDetail":
			return getMyOrderDetail(req);
		case "buyCommodity":
			return buyCommodity(req);
		case "cancelMyOrder":
			return cancelMyOrder(req);
		case "deleteMyOrder":
			return deleteMyOrder(req);
		case "payApply":
			return payApply(req);
		case "payAck":
			return payAck(req);
		case "createRefundApply":
		case "getRefundApply":
			return getRefundApply(req);
		case "refundCommoditiesApply":
			return refundCommoditiesApply(req);
		case "cancelRefundApply":
			return cancelRefundApply(req);
		default:
			return null;
		}
	}

	// ---- hotels (bean Hotel with roomsList of HotelRoom with ratePlanList)

	private JSONObject hotelOf(Request req, JSONObject h, boolean withRooms) {
		JSONObject o = h.clone();
		o.put("distancedesc", ScenicApi.distancedesc(req, h.getDoubleValue("longitude"), h.getDoubleValue("latitude")));
		if (!withRooms) {
			o.remove("roomsList");
		}
		return o;
	}

	/**
	 * Hotels at a scenic (its spots and destination too) or of a city, matching the keyword; starRatedId and priceRangeType (1: below
	 * 300, 2: 300 to 500, 3: above 500) filter; sortType 1 nearest, 2 cheapest, 3 best rated.
	 */
	private Reply hotelList(final Request req) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject h : store.table("hotels")) {
			if (req.has("scenicid") && !places.relatedScenicIds(req.get("scenicid")).contains(h.getString("scenicid"))) {
				continue;
			}
			if (req.has("cityCode") && !req.get("cityCode").equals(h.getString("cityCode"))) {
				continue;
			}
			if (req.has("starRatedId") && !req.get("starRatedId").equals(h.getString("starRated"))) {
				continue;
			}
			int price = h.getIntValue("price");
			int range = req.getInt("priceRangeType", 0);
			if ((range == 1 && price >= 300) || (range == 2 && (price < 300 || price > 500)) || (range == 3 && price <= 500)) {
				continue;
			}
			if (ScenicApi.contains(h, req.get("keyword"), "hotelName", "address")) {
				rows.add(h);
			}
		}
		int sort = req.getInt("sortType", 1);
		if (sort == 2 || sort == 3) {
			final String field = sort == 2 ? "price" : "point";
			final int sign = sort == 2 ? 1 : -1;
			Collections.sort(rows, new Comparator<JSONObject>() {
				@Override
				public int compare(JSONObject a, JSONObject b) {
					return sign * Double.compare(a.getDoubleValue(field), b.getDoubleValue(field));
				}
			});
		} else {
			ScenicApi.sortByDistance(req, rows, "longitude", "latitude");
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject h : Reply.page(rows, req)) {
			list.add(hotelOf(req, h, false));
		}
		return Reply.ok(list);
	}

	private Reply hotelDetail(Request req) {
		JSONObject h = store.find("hotels", "hotelId", req.get("hotelId"));
		if (h == null) {
			return Reply.notFound("Hotel " + req.get("hotelId"));
		}
		return Reply.ok(hotelOf(req, h, true));
	}

	private static JSONObject child(JSONObject parent, String listField, String idField, String id) {
		JSONArray list = parent.getJSONArray(listField);
		for (int i = 0; list != null && i < list.size(); i++) {
			if (list.getJSONObject(i).getString(idField).equals(id)) {
				return list.getJSONObject(i);
			}
		}
		return null;
	}

	/** Number of nights between two yyyy-MM-dd dates, or -1 when they are not in order. */
	static int nights(String from, String to) {
		try {
			java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
			f.setLenient(false);
			long days = (f.parse(to).getTime() - f.parse(from).getTime()) / 86400000L;
			return days > 0 ? (int) days : -1;
		} catch (java.text.ParseException e) {
			return -1;
		}
	}

	/**
	 * Books a room: makes an unpaid HotelOrder of the user and answers the URL of its booking
	 * page (the app opens it in TCWebViewActivity).
	 */
	private Reply orderHotel(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject h = store.find("hotels", "hotelId", req.get("hotelId"));
		JSONObject room = h == null ? null : child(h, "roomsList", "roomId", req.get("roomId"));
		JSONObject plan = room == null ? null : child(room, "ratePlanList", "ratePlanId", req.get("ratePlanId"));
		if (plan == null) {
			return Reply.notFound("Room or rate plan");
		}
		int nights = nights(req.get("comeDate"), req.get("leaveDate"));
		if (nights < 0) {
			return Reply.badInput("The leaving date must be after the coming date");
		}
		double amount = nights * plan.getDoubleValue("roomAdviceAmount");
		JSONObject o = new JSONObject(true);
		o.put("serialId", "HO" + store.newId());
		o.put("accountId", a.id());
		o.put("hotelId", h.getString("hotelId"));
		o.put("hotelName", h.getString("hotelName"));
		o.put("hotelAddress", h.getString("address"));
		o.put("lng", h.getDoubleValue("longitude"));
		o.put("lat", h.getDoubleValue("latitude"));
		o.put("roomName", room.getString("name") + " " + plan.getString("ratePlanName"));
		o.put("roomQuantity", 1);
		o.put("checkin", req.get("comeDate"));
		o.put("checkout", req.get("leaveDate"));
		o.put("guestName", a.user.getString("nickName"));
		o.put("guestMobile", a.mobile);
		o.put("bookingMan", a.user.getString("nickName"));
		o.put("bookingMobile", a.mobile);
		o.put("orderAmount", amount);
		o.put("payAmount", 0);
		o.put("orderType", 1);
		o.put("orderStatus", WAIT_PAY);
		o.put("payStatus", 0);
		o.put("source", h.getIntValue("source"));
		o.put("sourceName", "玩乐帮");
		o.put("isImmediatePay", 1);
		o.put("enableCancel", 1);
		o.put("createDate", Store.now());
		store.table("hotelOrders").add(0, o);
		return Reply.ok(store.baseUrl + "booking/hotel?serialId=" + o.getString("serialId"));
	}

	private Reply hotelOrderList(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		return Reply.ok(store.findAll("hotelOrders", "accountId", a.id()));
	}

	// ---- foods and restaurants (beans Food, Restaurant, RestaurantBean)

	private JSONObject restaurantOf(Request req, JSONObject r) {
		JSONObject o = r.clone();
		double d = ScenicApi.distance(req, r.getDoubleValue("lng"), r.getDoubleValue("lat"));
		o.put("distance", d < 0 ? "" : String.valueOf(Math.round(d)));
		o.put("distancedesc", d < 0 ? "" : Geo.describe(d));
		o.put("isCollect", SystemApi.isCollected(store, AccountApi.account(store, req), 3, r.getString("restaurantno")) ? 1 : 0);
		return o;
	}

	private JSONObject foodOf(Request req, JSONObject f, boolean withRestaurants) {
		JSONObject o = f.clone();
		o.remove("restaurantnos");
		o.put("isCollect", SystemApi.isCollected(store, AccountApi.account(store, req), 2, f.getString("foodno")) ? 1 : 0);
		if (withRestaurants) {
			List<JSONObject> rests = new ArrayList<JSONObject>();
			for (Object no : f.getJSONArray("restaurantnos")) {
				JSONObject r = store.find("restaurants", "restaurantno", (String) no);
				if (r != null) {
					JSONObject row = restaurantOf(req, r);
					row.remove("delicious");
					rests.add(row);
				}
			}
			o.put("restaurantList", rests);
		}
		return o;
	}

	/** Foods at a scenic (its spots and destination too) or of a city, matching the keyword. */
	private Reply foodList(Request req) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject f : store.table("foods")) {
			if (req.has("scenicid") && !places.relatedScenicIds(req.get("scenicid")).contains(f.getString("scenicid"))) {
				continue;
			}
			if (req.has("cityCode") && !req.get("cityCode").equals(f.getString("cityCode"))) {
				continue;
			}
			if (ScenicApi.contains(f, req.get("keyword"), "foodname", "summary", "tags")) {
				list.add(foodOf(req, f, false));
			}
		}
		return Reply.ok(Reply.page(list, req));
	}

	private Reply foodDetail(Request req) {
		JSONObject f = store.find("foods", "foodno", req.get("foodno"));
		if (f == null) {
			return Reply.notFound("Food " + req.get("foodno"));
		}
		return Reply.ok(foodOf(req, f, true));
	}

	/** Restaurants of a city matching the keyword, nearest first. */
	private Reply restaurantList(Request req) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject r : store.table("restaurants")) {
			if (req.has("cityCode") && !req.get("cityCode").equals(r.getString("cityCode"))) {
				continue;
			}
			if (ScenicApi.contains(r, req.get("keyword"), "restaurantname", "tags", "address")) {
				rows.add(r);
			}
		}
		ScenicApi.sortByDistance(req, rows, "lng", "lat");
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject r : Reply.page(rows, req)) {
			list.add(restaurantOf(req, r));
		}
		return Reply.ok(list);
	}

	private Reply restaurantDetail(Request req) {
		JSONObject r = store.find("restaurants", "restaurantno", req.get("restaurantno"));
		if (r == null) {
			return Reply.notFound("Restaurant " + req.get("restaurantno"));
		}
		return Reply.ok(restaurantOf(req, r));
	}

	// ---- commodities (bean Commodity)

	private Reply getCommodityListByScenic(Request req) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject c : store.table("commodities")) {
			if ((!req.has("scenicno") || req.get("scenicno").equals(c.getString("scenicno")))
					&& ScenicApi.contains(c, req.get("tags"), "tags")) {
				list.add(c);
			}
		}
		return Reply.ok(Reply.page(list, req));
	}

	private Reply getCommodityDetail(Request req) {
		JSONObject c = store.find("commodities", "commodityno", req.get("commodityno"));
		if (c == null) {
			return Reply.notFound("Commodity " + req.get("commodityno"));
		}
		JSONObject o = c.clone();
		o.put("isCollect", SystemApi.isCollected(store, AccountApi.account(store, req), 5, c.getString("commodityno")) ? 1 : 0);
		return Reply.ok(o);
	}

	// ---- orders of tickets (read as ScenicOrder) and of commodities and VIP levels (MyOrder)

	/** A new unpaid order of the user; price in cents. */
	static JSONObject newOrder(Store store, Account a, String kind, String name, String coverPic, long price, int count) {
		JSONObject o = new JSONObject(true);
		String id = store.newId();
		o.put("orderId", id);
		o.put("serialId", id);
		o.put("orderNo", "NO" + id);
		o.put("kind", kind);
		o.put("accountId", a.id());
		o.put("name", name);
		o.put("coverPic", coverPic);
		o.put("price", price);
		o.put("count", count);
		o.put("duePay", price * count);
		o.put("status", WAIT_PAY);
		o.put("payStatus", 0);
		o.put("createTime", Store.now());
		o.put("guestName", a.user.getString("nickName"));
		o.put("guestMobile", a.mobile);
		store.table("orders").add(0, o);
		return o;
	}

	private static String statusDesc(int status) {
		switch (status) {
		case WAIT_PAY:
			return "待付款";
		case PAID:
			return "已付款";
		case CANCELLED:
			return "已取消";
		case REFUNDING:
			return "退款中";
		default:
			return "";
		}
	}

	/** ScenicOrder of a ticket order. */
	private static JSONObject scenicOrder(JSONObject o) {
		JSONObject r = new JSONObject(true);
		r.put("serialId", o.getString("orderId"));
		r.put("sceneryId", o.getIntValue("sceneryId"));
		r.put("sceneryName", o.getString("sceneryName"));
		r.put("ticketName", o.getString("name"));
		r.put("ticketQuantity", o.getIntValue("count"));
		r.put("ticketPrice", o.getLongValue("price") / 100.0);
		r.put("ticketAmount", o.getLongValue("duePay") / 100.0);
		r.put("guestName", o.getString("guestName"));
		r.put("guestMobile", o.getString("guestMobile"));
		r.put("bookingMan", o.getString("guestName"));
		r.put("bookingMobile", o.getString("guestMobile"));
		// the app's codes: orderStatus 1 waiting, 2 cancelled, 3 and up booked; payStatus 1 paid
		// online; currentPayStatus 1 to pay, 2 paid
		int status = o.getIntValue("status");
		r.put("orderStatus", status == WAIT_PAY ? 1 : status == CANCELLED ? 2 : status == PAID ? 3 : 4);
		r.put("payStatus", 1);
		r.put("currentPayStatus", status == WAIT_PAY ? 1 : status == CANCELLED ? 0 : 2);
		r.put("enableCancel", status == WAIT_PAY ? 1 : 0);
		r.put("source", 1);
		r.put("sourceName", "玩乐帮");
		r.put("travelDate", Store.today());
		r.put("createDate", o.getString("createTime"));
		return r;
	}

	/** MyOrder of a commodity order, with its one commodity line. */
	private static JSONObject myOrder(JSONObject o) {
		JSONObject r = new JSONObject(true);
		for (String key : new String[] { "orderId", "orderNo", "accountId", "createTime", "name", "duePay", "price", "status" }) {
			r.put(key, o.get(key));
		}
		r.put("statusDesc", statusDesc(o.getIntValue("status")));
		r.put("commodityType", o.getIntValue("commodityType"));
		r.put("refundStatus", o.getIntValue("refundStatus"));
		JSONObject line = new JSONObject(true);
		line.put("orderId", o.getString("orderId"));
		// a ticket order's one line is its ticket
		line.put("snapVersion", o.containsKey("snapversion") ? o.getString("snapversion") : o.getString("ticketId"));
		line.put("commodityName", o.getString("name"));
		line.put("coverPic", o.getString("coverPic"));
		line.put("price", o.getLongValue("price"));
		line.put("cnt", o.getIntValue("count"));
		line.put("supportRefundFlag", true);
		List<JSONObject> lines = new ArrayList<JSONObject>();
		lines.add(line);
		r.put("commodities", lines);
		return r;
	}

	private JSONObject ownOrder(Account a, String orderId) {
		JSONObject o = store.find("orders", "orderId", orderId);
		return o != null && o.getString("accountId").equals(a.id()) ? o : null;
	}

	/** The user's ticket orders (ScenicOrder), of one status or all (orderStatus 0). */
	private Reply getMyOrders(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		int status = req.getInt("orderStatus", 0);
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject o : store.findAll("orders", "accountId", a.id())) {
			if (ORDER_TICKET.equals(o.getString("kind")) && (status == 0 || o.getIntValue("status") == status)) {
				list.add(scenicOrder(o));
			}
		}
		return Reply.ok(Reply.page(list, req));
	}

	private Reply getMyOrderDetail(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject o = ownOrder(a, req.get("orderId"));
		if (o == null) {
			return Reply.notFound("Order " + req.get("orderId"));
		}
		return Reply.ok(ORDER_TICKET.equals(o.getString("kind")) ? scenicOrder(o) : myOrder(o));
	}

	/** Buys a commodity or VIP level by its snapversion: a list of one new MyOrder. */
	private Reply buyCommodity(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		int count = req.getInt("count", 1);
		if (count < 1) {
			return Reply.badInput("count must be at least 1");
		}
		String snap = req.get("snapversion");
		JSONObject order;
		JSONObject level = store.find("vipLevels", "snapversion", snap);
		JSONObject c = store.find("commodities", "snapversion", snap);
		if (level != null) {
			order = newOrder(store, a, ORDER_COMMODITY, level.getString("levelName"), level.getString("iconUrl"),
					level.getLongValue("price"), count);
			order.put("commodityType", 9);
			order.put("vipLevel", level.getIntValue("level"));
		} else if (c != null) {
			if (count > c.getIntValue("maxbuynum")) {
				return Reply.badInput("At most " + c.getIntValue("maxbuynum") + " can be bought");
			}
			order = newOrder(store, a, ORDER_COMMODITY, c.getString("name"), c.getString("coverpic"), c.getLongValue("price"), count);
			order.put("commodityType", c.getIntValue("commoditytype"));
		} else {
			return Reply.notFound("Commodity " + snap);
		}
		order.put("snapversion", snap);
		List<JSONObject> list = new ArrayList<JSONObject>();
		list.add(myOrder(order));
		return Reply.ok(list);
	}

	private Reply cancelMyOrder(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject o = ownOrder(a, req.get("orderId"));
		if (o == null) {
			return Reply.notFound("Order " + req.get("orderId"));
		}
		if (o.getIntValue("status") != WAIT_PAY) {
			return Reply.fail("405", "Only unpaid orders can be cancelled");
		}
		o.put("status", CANCELLED);
		return Reply.ok(null, "Cancelled");
	}

	private Reply deleteMyOrder(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject o = ownOrder(a, req.get("orderId"));
		if (o == null) {
			return Reply.notFound("Order " + req.get("orderId"));
		}
		if (o.getIntValue("status") != CANCELLED) {
			return Reply.fail("405", "Only cancelled orders can be deleted");
		}
		store.table("orders").remove(o);
		return Reply.ok(null, "Deleted");
	}

	/**
	 * Starts paying orders (comma separated ids): answers the TnBean the pay SDK is given. The
	 * orders stay unpaid until the payment provider confirms, which the stand-ins never do.
	 */
	private Reply payApply(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		if (!req.has("orderIds")) {
			return Reply.badInput("orderIds is missing");
		}
		for (String id : req.get("orderIds").split(",")) {
			JSONObject o = ownOrder(a, id.trim());
			if (o == null) {
				return Reply.notFound("Order " + id);
			}
			if (o.getIntValue("status") != WAIT_PAY) {
				return Reply.fail("405", "Order " + id + " is not waiting for payment");
			}
		}
		String payId = "PAY" + store.newId();
		JSONObject pay = new JSONObject(true);
		pay.put("payId", payId);
		pay.put("orderIds", req.get("orderIds"));
		pay.put("payType", req.get("payType"));
		pay.put("accountId", a.id());
		store.table("payments").add(pay);
		JSONObject tn = new JSONObject(true);
		tn.put("orderId", payId); // the app keeps it as the payment's id and sends it back with payAck
		tn.put("tn", payId);
		tn.put("appid", "");
		tn.put("partnerid", "");
		tn.put("prepayid", payId);
		tn.put("noncestr", Long.toHexString(System.nanoTime()));
		tn.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		tn.put("packageClone", "Sign=WXPay");
		tn.put("sign", "");
		tn.put("extData", "");
		return Reply.ok(tn);
	}

	/**
	 * The app's report of a payment (payStatus as its dialog gives it). Kept with the orders; it
	 * does not make them paid, only the payment provider's confirmation would.
	 */
	private Reply payAck(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject pay = store.find("payments", "payId", req.get("payId"));
		if (pay == null) {
			return Reply.notFound("Payment " + req.get("payId"));
		}
		for (String id : pay.getString("orderIds").split(",")) {
			JSONObject o = ownOrder(a, id.trim());
			if (o == null) {
				return Reply.notFound("Order " + id);
			}
			o.put("payAckStatus", req.get("payStatus"));
			o.put("payId", req.get("payId"));
		}
		return Reply.ok(null, "Payment not confirmed");
	}

	// ---- refunds (bean ReFund with applies of RefundApply)

	/** ReFund of an order: its lines and every refund apply made for it. */
	private Reply getRefundApply(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject o = ownOrder(a, req.get("orderId"));
		if (o == null) {
			return Reply.notFound("Order " + req.get("orderId"));
		}
		List<JSONObject> applies = store.findAll("refunds", "orderId", o.getString("orderId"));
		JSONObject r = new JSONObject(true);
		if (!applies.isEmpty()) {
			r.putAll(applies.get(0));
		}
		r.put("orderId", o.getString("orderId"));
		r.put("refundMny", String.format("%.2f", o.getLongValue("duePay") / 100.0));
		r.put("commodities", myOrder(o).get("commodities"));
		r.put("applies", applies);
		return Reply.ok(r);
	}

	/** Asks for a refund of a paid order, with a cause, an explanation and pictures. */
	private Reply refundCommoditiesApply(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject o = ownOrder(a, req.get("orderId"));
		if (o == null) {
			return Reply.notFound("Order " + req.get("orderId"));
		}
		if (o.getIntValue("status") != PAID) {
			return Reply.fail("405", "Only paid orders can be refunded");
		}
		if (!req.has("cause")) {
			return Reply.badInput("Please give a cause");
		}
		JSONObject apply = new JSONObject(true);
		apply.put("refundId", store.newId());
		apply.put("orderId", o.getString("orderId"));
		apply.put("cause", req.get("cause"));
		apply.put("causeDetaile", req.get("explain"));
		List<String> imgs = new ArrayList<String>();
		for (String field : req.files.keySet()) {
			imgs.add(store.saveFile(req.files.get(field), req.fileNames.get(field)));
		}
		apply.put("causeImgs", imgs);
		apply.put("refundMny", String.format("%.2f", o.getLongValue("duePay") / 100.0));
		apply.put("status", 1); // 1 pending, 2 refunded, 3 refused, 4 withdrawn
		apply.put("rejectReason", "");
		apply.put("createTime", Store.now());
		apply.put("updateTime", Store.now());
		store.table("refunds").add(0, apply);
		o.put("status", REFUNDING);
		o.put("refundStatus", 1);
		return Reply.ok(apply, "Refund requested");
	}

	private Reply cancelRefundApply(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject o = ownOrder(a, req.get("orderId"));
		JSONObject apply = store.find("refunds", "refundId", req.get("refundId"));
		if (o == null || apply == null || !apply.getString("orderId").equals(o.getString("orderId"))) {
			return Reply.notFound("Refund " + req.get("refundId"));
		}
		if (apply.getIntValue("status") != 1) {
			return Reply.fail("405", "This refund is already handled");
		}
		apply.put("status", 4);
		apply.put("updateTime", Store.now());
		o.put("status", PAID);
		o.put("refundStatus", 0);
		return Reply.ok(null, "Refund cancelled");
	}
}
