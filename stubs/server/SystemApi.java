package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import server.Store.Account;

/**
 * v1/system/: app actions, location, cities, feedback, FAQ, push messages, share links, system
 * properties and collections.
 */
public class SystemApi implements BackendServer.Api {

	/** Collection types (CollectNewBean.type) and the table and id field of what they hold. */
	static final Map<Integer, String[]> COLLECT_TYPES = new LinkedHashMap<Integer, String[]>();
	static {
		COLLECT_TYPES.put(1, new String[] { "scenics", "id" });
		COLLECT_TYPES.put(2, new String[] { "foods", "foodno" });
		COLLECT_TYPES.put(3, new String[] { "restaurants", "restaurantno" });
		COLLECT_TYPES.put(4, new String[] { "notes", "notesId" });
		COLLECT_TYPES.put(5, new String[] { "commodities", "commodityno" });
		COLLECT_TYPES.put(6, new String[] { "routes", "routeid" });
		COLLECT_TYPES.put(9, new String[] { "notes", "notesId" });
	}

	private final Store store;

	public SystemApi(Store store) {
		this.store = store;
	}

	@Override
	public Reply handle(Request req) {
		switch (req.call) {
		case "postAppAction":
			return postAppAction(req);
		case "getLocation":
			return getLocation(req);
		case "getXzqhList":
		case "getHotestXzqhList":
			return Reply.ok(cities());
		case "getCarouselList":
			return getCarouselList(req);
		case "getPropertiesByKey":
			return getPropertiesByKey(req);
		case "getAgreementUrl":
			return Reply.ok(store.setting("agreementUrl"));
		case "getWeatherUrl":
			return Reply.ok(store.setting("weatherUrl") + "?cityCode=" + req.get("cityCode"));
		case "getUpdateLogByVersion":
			return Reply.ok(store.setting("updateLog"));
		case "getShareUrl":
			return getShareUrl(req);
		case "submitSuggest":
			return submitSuggest(req);
		case "getMySuggests":
			return getMySuggests(req);
		case "getMySuggestDetail":
			return getMySuggestDetail(req);
		case "getGamFaqInfo":
			return getGamFaqInfo(req);
		case "getMyPushMessageStatistics":
			return getMyPushMessageStatistics(req);
		case "getMyPushMessageList":
			return getMyPushMessageList(req);
		case "getPushInfo":
			return getMyPushMessageList(req);
		case "clearPushFlowMessage":
			return clearPushFlowMessage(req);
		case "collect":
			return collect(req);
		case "cancelCollect":
			return cancelCollect(req);
		case "getMyCollection":
		case "myCollect":
			return getMyCollection(req);
		default:
			return null;
		}
	}

	private Reply postAppAction(Request req) {
		JSONObject action = new JSONObject(true);
		action.putAll(req.params);
		action.put("time", Store.now());
		store.table("appActions").add(action);
		return Reply.ok(null);
	}

	/** City rows (bean City): xzqhCode, name, py, updateTime. */
	private List<JSONObject> cities() {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject c : store.table("cities")) {
			JSONObject o = new JSONObject(true);
			o.put("xzqhCode", c.getString("xzqhCode"));
			o.put("name", c.getString("name"));
			o.put("py", c.getString("py"));
			o.put("updateTime", c.getString("updateTime"));
			list.add(o);
		}
		return list;
	}

	/** The city of the data nearest to the point, as bean City. */
	private Reply getLocation(Request req) {
		double lng = req.getDouble("lng", Double.NaN);
		double lat = req.getDouble("lat", Double.NaN);
		if (Double.isNaN(lng) || Double.isNaN(lat)) {
			return Reply.badInput("lng and lat are needed");
		}
		JSONObject nearest = null;
		double best = Double.MAX_VALUE;
		for (JSONObject c : store.table("cities")) {
			double d = Geo.distance(lng, lat, c.getDoubleValue("lng"), c.getDoubleValue("lat"));
			if (d < best) {
				best = d;
				nearest = c;
			}
		}
		if (nearest == null) {
			return Reply.notFound("City");
		}
		JSONObject o = new JSONObject(true);
		o.put("xzqhCode", nearest.getString("xzqhCode"));
		o.put("name", nearest.getString("name"));
		o.put("py", nearest.getString("py"));
		o.put("updateTime", nearest.getString("updateTime"));
		return Reply.ok(o);
	}

	private Reply getCarouselList(Request req) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject c : store.table("carousels")) {
			if (!req.has("cityCode") || req.get("cityCode").equals(c.getString("cityCode"))) {
				list.add(c);
			}
		}
		return Reply.ok(list);
	}

	/** A list of TVBean (type, value) kept in the seed's properties under the key. */
	private Reply getPropertiesByKey(Request req) {
		JSONObject props = store.find("properties", "key", req.get("key"));
		if (props == null) {
			return Reply.notFound("Property " + req.get("key"));
		}
		return Reply.ok(props.getJSONArray("values"));
	}

	/** ShareBean: shareUrl for a category (e.g. MDDXQ, MSXQ, YJXQ) and id, or the app's own. */
	private Reply getShareUrl(Request req) {
		String url = store.setting("shareUrl");
		if (req.has("custom_app_category")) {
			url += "?custom_app_category=" + req.get("custom_app_category") + "&custom_app_bid="
					+ req.get("custom_app_bid");
		}
		JSONObject o = new JSONObject(true);
		o.put("shareUrl", url);
		return Reply.ok(o);
	}

	// ---- feedback (bean FeedBack): id, pid, type, title, content, time, feedback, status,
	// location, integralCnt, medias [{path, type}]

	private Reply submitSuggest(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		if (!req.has("content") && req.files.isEmpty()) {
			return Reply.badInput("Please write something");
		}
		if (req.has("pid") && store.find("suggestions", "id", req.get("pid")) == null) {
			return Reply.notFound("Feedback " + req.get("pid"));
		}
		JSONObject fb = new JSONObject(true);
		fb.put("id", store.newId());
		fb.put("pid", req.get("pid"));
		fb.put("accountId", a.id());
		fb.put("type", req.getInt("type", 0));
		fb.put("refid", req.get("refid"));
		fb.put("title", req.get("title"));
		fb.put("content", req.get("content"));
		fb.put("location", req.get("location"));
		fb.put("cityCode", req.get("cityCode"));
		fb.put("lng", req.get("lng"));
		fb.put("lat", req.get("lat"));
		fb.put("time", Store.now());
		fb.put("feedback", "");
		fb.put("status", 0);
		fb.put("integralCnt", 0);
		JSONArray medias = new JSONArray();
		for (String field : req.files.keySet()) {
			JSONObject m = new JSONObject(true);
			m.put("path", store.saveFile(req.files.get(field), req.fileNames.get(field)));
			m.put("type", 1);
			medias.add(m);
		}
		fb.put("medias", medias);
		store.table("suggestions").add(0, fb);
		return Reply.ok(fb, "Submitted");
	}

	/** The user's own first messages (no pid) of the given type, newest first. */
	private Reply getMySuggests(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject fb : store.findAll("suggestions", "accountId", a.id())) {
			if (fb.getString("pid").length() == 0 && fb.getIntValue("type") == req.getInt("type", 0)) {
				list.add(fb);
			}
		}
		return Reply.ok(Reply.page(list, req));
	}

	/** A feedback thread: the first message and its follow-ups, oldest first. */
	private Reply getMySuggestDetail(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject first = store.find("suggestions", "id", req.get("fid"));
		if (first == null || !first.getString("accountId").equals(a.id())) {
			return Reply.notFound("Feedback " + req.get("fid"));
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		list.add(first);
		List<JSONObject> replies = store.findAll("suggestions", "pid", first.getString("id"));
		for (int i = replies.size() - 1; i >= 0; i--) {
			list.add(replies.get(i));
		}
		return Reply.ok(list);
	}

	/** Common problems (bean CommonProblem) whose title or content holds the search key. */
	private Reply getGamFaqInfo(Request req) {
		String key = req.get("searchKey");
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject faq : store.table("faqs")) {
			if (key.length() == 0 || faq.getString("title").contains(key)
					|| String.valueOf(faq.getString("content")).contains(key)) {
				list.add(faq);
			}
		}
		return Reply.ok(Reply.page(list, req));
	}

	// ---- push messages (bean Info): pushid, types, typebid, title, sendtime, content, hadRead;
	// a message is for everyone or for one account (accountId)

	/** The messages the request's user (or device, without a token) may see, newest first. */
	private List<JSONObject> messagesFor(Request req, String messageType) {
		Account a = AccountApi.account(store, req);
		String readKey = a == null ? "device:" + req.get("tokenId") : a.id();
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject m : store.table("pushMessages")) {
			String owner = m.getString("accountId");
			boolean mine = owner == null || owner.length() == 0 || (a != null && owner.equals(a.id()));
			boolean cleared = m.getJSONArray("clearedBy") != null && m.getJSONArray("clearedBy").contains(readKey);
			if (mine && !cleared && (messageType.length() == 0 || messageType.equals(m.getString("messageType")))) {
				JSONObject o = new JSONObject(true);
				o.put("pushid", m.getString("pushid"));
				o.put("messageType", m.getString("messageType"));
				o.put("types", m.getString("types"));
				o.put("typebid", m.getString("typebid"));
				o.put("title", m.getString("title"));
				o.put("sendtime", m.getString("sendtime"));
				o.put("content", m.getString("content"));
				o.put("url", m.getString("url"));
				o.put("hadRead", m.getJSONArray("readBy") != null && m.getJSONArray("readBy").contains(readKey));
				list.add(o);
			}
		}
		Collections.sort(list, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject x, JSONObject y) {
				return y.getString("sendtime").compareTo(x.getString("sendtime"));
			}
		});
		return list;
	}

	private String readKey(Request req) {
		Account a = AccountApi.account(store, req);
		return a == null ? "device:" + req.get("tokenId") : a.id();
	}

	private static void mark(JSONObject message, String field, String key) {
		JSONArray keys = message.getJSONArray(field);
		if (keys == null) {
			keys = new JSONArray();
			message.put(field, keys);
		}
		if (!keys.contains(key)) {
			keys.add(key);
		}
	}

	/** One InfoBase row per message type: title, latest message and its date, unread count. */
	private Reply getMyPushMessageStatistics(Request req) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject type : store.table("messageTypes")) {
			List<JSONObject> messages = messagesFor(req, type.getString("messageType"));
			int unread = 0;
			for (JSONObject m : messages) {
				if (!m.getBooleanValue("hadRead")) {
					unread++;
				}
			}
			JSONObject o = new JSONObject(true);
			o.put("messageType", type.getString("messageType"));
			o.put("title", type.getString("title"));
			o.put("unReadCnt", unread);
			o.put("firstMessage", messages.isEmpty() ? "" : messages.get(0).getString("title"));
			o.put("firstSendDateDesc", messages.isEmpty() ? "" : messages.get(0).getString("sendtime"));
			list.add(o);
		}
		return Reply.ok(list);
	}

	/**
	 * The messages of a type, newest first, each then counted as read. With pushid (the app's
	 * addPushFlowReadLog) it marks that one message read.
	 */
	private Reply getMyPushMessageList(Request req) {
		String key = readKey(req);
		if (req.has("pushid")) {
			JSONObject m = store.find("pushMessages", "pushid", req.get("pushid"));
			if (m == null) {
				return Reply.notFound("Message " + req.get("pushid"));
			}
			mark(m, "readBy", key);
			return Reply.ok(null);
		}
		List<JSONObject> list = Reply.page(messagesFor(req, req.get("messageType")), req);
		for (JSONObject o : list) {
			mark(store.find("pushMessages", "pushid", o.getString("pushid")), "readBy", key);
		}
		return Reply.ok(list);
	}

	/** Clears the messages of a type (all types when none is given) for this user. */
	private Reply clearPushFlowMessage(Request req) {
		String key = readKey(req);
		for (JSONObject o : messagesFor(req, req.get("messageType"))) {
			mark(store.find("pushMessages", "pushid", o.getString("pushid")), "clearedBy", key);
		}
		return Reply.ok(null, "Cleared");
	}

	// ---- collections: rows {accountId, type, poino, createTime}; read back as CollectNewBean
	// {type, poino, collection: the collected record}

	/** The record a collection points at, or null. */
	JSONObject collected(int type, String poino) {
		String[] where = COLLECT_TYPES.get(type);
		return where == null ? null : store.find(where[0], where[1], poino);
	}

	private Reply collect(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		int type = req.getInt("type", 0);
		if (collected(type, req.get("poino")) == null) {
			return Reply.notFound("Item " + req.get("poino") + " of type " + type);
		}
		if (isCollected(store, a, type, req.get("poino"))) {
			return Reply.ok(null, "Already collected");
		}
		JSONObject row = new JSONObject(true);
		row.put("accountId", a.id());
		row.put("type", type);
		row.put("poino", req.get("poino"));
		row.put("createTime", Store.now());
		store.table("collections").add(0, row);
		return Reply.ok(null, "Collected");
	}

	static boolean isCollected(Store store, Account a, int type, String poino) {
		if (a == null) {
			return false;
		}
		for (JSONObject row : store.table("collections")) {
			if (row.getString("accountId").equals(a.id()) && row.getIntValue("type") == type
					&& row.getString("poino").equals(poino)) {
				return true;
			}
		}
		return false;
	}

	/** Without a type, every collection of the poino goes. */
	private Reply cancelCollect(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		boolean removed = false;
		for (JSONObject row : new ArrayList<JSONObject>(store.table("collections"))) {
			if (row.getString("accountId").equals(a.id()) && row.getString("poino").equals(req.get("poino"))
					&& (!req.has("type") || row.getIntValue("type") == req.getInt("type", 0))) {
				store.table("collections").remove(row);
				removed = true;
			}
		}
		if (!removed) {
			return Reply.notFound("Collection " + req.get("poino"));
		}
		return Reply.ok(null, "Cancelled");
	}

	private Reply getMyCollection(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		int type = req.getInt("type", 0);
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject row : store.findAll("collections", "accountId", a.id())) {
			JSONObject item = collected(row.getIntValue("type"), row.getString("poino"));
			if (item != null && (type == 0 || row.getIntValue("type") == type)) {
				JSONObject item2 = item.clone();
				item2.put("isCollect", 1);
				JSONObject o = new JSONObject(true);
				o.put("type", row.getIntValue("type"));
				o.put("poino", row.getString("poino"));
				o.put("collection", item2);
				list.add(o);
			}
		}
		return Reply.ok(Reply.page(list, req));
	}
}
