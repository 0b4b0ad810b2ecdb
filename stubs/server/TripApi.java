/*
 * Answers the route, trip, note and task calls of the test backend from Store tables: handle()
 * switches on req.call and returns null for a call it does not list. Each case reads or changes
 * rows such as routes, tours, tourEquipments, notes, likes, collections, taskDone and lights, and
 * builds its reply from ordered JSONObjects. Routes and trips are expanded through poi(), which
 * looks a poino up among scenics, restaurants and hotels and drops ids it cannot find. Calls on
 * the signed-in user's own rows take the account from AccountApi.account and reply badToken
 * without one. A trip or note owned by another account is answered as not found. Publishing a note
 * for the first time, completing a task point and lighting a place add points through
 * AccountApi.addIntegral.
 */
package server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import server.Store.Account;

/**
 * Trips, routes, travel notes and tasks: v1/route/ (the routes of the seed), v1/trip/ (the
 * user's trips: "tours", made from a route and then changed), v1/notes/ (travel notes and their
 * pictures) and v1/task/ (tasks, lighting places, footprints).
 */
public class TripApi implements BackendServer.Api {

	/** Points for completing a task point, for lighting a place and for publishing a note. */
	static final int TASK_POINTS = 20;
	static final int LIGHT_POINTS = 5;
	static final int NOTE_POINTS = 20;

	private final Store store;

	public TripApi(Store store) {
		this.store = store;
	}

	@Override
	public Reply handle(Request req) {
		switch (req.call) {
		// v1/route/
		case "getRouteBean":
			return getRouteBean(req);
		case "getHotRouteList":
		case "getRecommendRouteList":
			return routeList(req);
		// v1/trip/
		case "addMyTour":
			return addMyTour(req);
		case "getMyTour":
			return getMyTour(req);
		case "getOtherTourList":
			return getOtherTourList(req);
		case "getMyTourDetail":
			return getMyTourDetail(req);
		case "deleteMyTour":
			return deleteMyTour(req);
		case "updateMyTourInfo":
			return updateMyTourInfo(req);
		case "modifyMyTour":
			return modifyMyTour(req);
		case "getMyTourEuipment":
			return getMyTourEuipment(req);
		case "updateMyTourEuipment":
			return updateMyTourEuipment(req);
		// v1/notes/
		case "saveNotes":
			return saveNotes(req);
		case "saveImage":
			return saveImage(req);
		case "getUserNotes":
			return getUserNotes(req);
		case "getOtherNotes":
			return getOtherNotes(req);
		case "getNotesDetail":
		case "getUserNotesDetail":
			return getNotesDetail(req);
		case "deleteNotes":
			return deleteNotes(req);
		case "deleteNotesContent":
			return deleteNotesContent(req);
		case "getHotNoteList":
		case "getRecommendNoteList":
			return getHotNoteList(req);
		// v1/task/
		case "getTaskList":
			return getTaskList(req);
		case "getTaskById":
			return getTaskById(req);
		case "completeTask":
			return completeTask(req);
		case "getLightState":
			return getLightState(req);
		case "light":
			return light(req);
		case "getMyHoldPlaceList":
			return holdPlaces(AccountApi.account(store, req));
		case "getOtherHoldPlaceLis":
			return holdPlaces(store.accountByOpenId(req.get("openId")));
		case "getHoldPlaceRuleUrl":
			return Reply.ok(store.setting("holdPlaceRuleUrl"));
		case "getMyLightTrace":
			return getMyLightTrace(req);
		case "getMyTraceItemList":
			return getMyTraceItemList(req);
		case "getMyLightRankList":
			return getMyLightRankList(req);
		default:
			return null;
		}
	}

	// ---- routes (bean RouteBean with routeDayList of RouteDay with pois of RoutePoi)

	/** The place of a poino: a scenic, restaurant or hotel of the data, as a RoutePoi. */
	private JSONObject poi(String poino, int daynum, int seqnum) {
		JSONObject p = new JSONObject(true);
		JSONObject s = store.find("scenics", "id", poino);
		JSONObject r = store.find("restaurants", "restaurantno", poino);
		JSONObject h = store.find("hotels", "hotelId", poino);
		String cityCode;
		if (s != null) {
			p.put("poitype", "Scenic");
			p.put("poiname", s.getString("name"));
			p.put("coverpic", s.getString("imgUrl"));
			p.put("lng", s.getDoubleValue("lng"));
			p.put("lat", s.getDoubleValue("lat"));
			p.put("description", s.getString("desc"));
			p.put("destination", "1".equals(s.getString("destination")));
			p.put("poiPictureNum", s.getJSONArray("images").size());
			cityCode = s.getString("cityCode");
		} else if (r != null) {
			p.put("poitype", "Restaurant");
			p.put("poiname", r.getString("restaurantname"));
			p.put("coverpic", r.getString("coverpic"));
			p.put("lng", r.getDoubleValue("lng"));
			p.put("lat", r.getDoubleValue("lat"));
			p.put("description", r.getString("summary"));
			cityCode = r.getString("cityCode");
		} else if (h != null) {
			p.put("poitype", "Hotel");
			p.put("poiname", h.getString("hotelName"));
			p.put("coverpic", h.getString("coverPic"));
			p.put("lng", h.getDoubleValue("longitude"));
			p.put("lat", h.getDoubleValue("latitude"));
			p.put("description", h.getString("address"));
			cityCode = h.getString("cityCode");
		} else {
			return null;
		}
		p.put("poino", poino);
		JSONObject city = store.find("cities", "xzqhCode", cityCode);
		p.put("citycode", cityCode);
		p.put("cityname", city == null ? "" : city.getString("name"));
		p.put("daynum", daynum);
		p.put("seqnum", seqnum);
		p.put("weather", city == null ? "" : city.getString("weather"));
		return p;
	}

	/** RouteDay rows of days given as lists of poinos. */
	private List<JSONObject> days(String routeid, JSONArray dayPois, Account a) {
		List<JSONObject> days = new ArrayList<JSONObject>();
		for (int d = 0; d < dayPois.size(); d++) {
			JSONObject day = new JSONObject(true);
			day.put("routeid", routeid);
			day.put("daynum", d + 1);
			day.put("title", "第" + (d + 1) + "天");
			List<JSONObject> pois = new ArrayList<JSONObject>();
			JSONArray ids = dayPois.getJSONArray(d);
			for (int i = 0; i < ids.size(); i++) {
				JSONObject p = poi(ids.getString(i), d + 1, i + 1);
				if (p != null) {
					p.put("routeid", routeid);
					p.put("isCollect", SystemApi.isCollected(store, a, 1, ids.getString(i)) ? 1 : 0);
					pois.add(p);
				}
			}
			day.put("pois", pois);
			days.add(day);
		}
		return days;
	}

	private JSONObject routeBean(JSONObject route, Account a) {
		JSONObject o = new JSONObject(true);
		for (String key : new String[] { "routeid", "routename", "days", "coverpic", "hotindex", "star", "avgcost", "tags",
				"description", "citynames", "compactDegree", "acceptNum" }) {
			o.put(key, route.get(key));
		}
		List<JSONObject> days = days(route.getString("routeid"), route.getJSONArray("days_pois"), a);
		int count = 0;
		for (JSONObject d : days) {
			count += ((List<?>) d.get("pois")).size();
		}
		o.put("routeDayList", days);
		o.put("poiCount", count);
		o.put("trafficPer", 0);
		o.put("praiseNum", store.findAll("likes", "contentId", route.getString("routeid")).size());
		o.put("praise", a != null && liked(a, route.getString("routeid")));
		o.put("isCollect", SystemApi.isCollected(store, a, 6, route.getString("routeid")) ? 1 : 0);
		o.put("hasArticle", false);
		return o;
	}

	boolean liked(Account a, String contentId) {
		for (JSONObject like : store.findAll("likes", "contentId", contentId)) {
			if (like.getString("accountId").equals(a.id())) {
				return true;
			}
		}
		return false;
	}

	private Reply getRouteBean(Request req) {
		JSONObject route = store.find("routes", "routeid", req.get("routeid"));
		if (route == null) {
			return Reply.notFound("Route " + req.get("routeid"));
		}
		return Reply.ok(routeBean(route, AccountApi.account(store, req)));
	}

	/** Routes of a city (or all), matching keyword, dayNum and tags, most popular first. */
	private Reply routeList(Request req) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		Account a = AccountApi.account(store, req);
		for (JSONObject route : store.table("routes")) {
			if (req.has("cityCode") && !req.get("cityCode").equals(route.getString("cityCode"))) {
				continue;
			}
			if (req.getInt("dayNum", 0) > 0 && req.getInt("dayNum", 0) != route.getIntValue("days")) {
				continue;
			}
			if (ScenicApi.contains(route, req.get("keyword"), "routename", "description", "citynames")
					&& ScenicApi.contains(route, req.get("tags"), "tags")) {
				list.add(routeBean(route, a));
			}
		}
		return Reply.ok(Reply.page(list, req));
	}

	// ---- the user's trips: rows of "tours" {tourid, accountId, routeid, routename, coverpic,
	// citynames, startdate, updatetime, days_pois}, read back as RouteBean

	private JSONObject ownTour(Account a, String tourid) {
		JSONObject t = store.find("tours", "tourid", tourid);
		return t != null && t.getString("accountId").equals(a.id()) ? t : null;
	}

	private JSONObject tourBean(JSONObject tour, Account a) {
		JSONObject o = routeBean(tour, a);
		o.put("tourid", tour.getString("tourid"));
		o.put("days", tour.getJSONArray("days_pois").size());
		o.put("startdate", tour.getString("startdate"));
		o.put("updatetime", tour.getString("updatetime"));
		o.put("isedited", tour.getBooleanValue("isedited"));
		o.put("isdeleted", false);
		int diff = 0;
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			if (tour.getString("startdate").length() > 0) {
				diff = (int) ((f.parse(tour.getString("startdate")).getTime() - f.parse(Store.today()).getTime()) / 86400000L);
			}
		} catch (ParseException e) {
			diff = 0;
		}
		o.put("diffDay", Math.abs(diff));
		// diffType: 1 before the start, 2 under way or without a date, 3 over
		o.put("diffType", diff > 0 ? 1 : -diff >= o.getIntValue("days") ? 3 : 2);
		int ready = 0;
		int unready = 0;
		for (JSONObject e : store.findAll("tourEquipments", "tourid", tour.getString("tourid"))) {
			if ("Y".equals(e.getString("ready"))) {
				ready++;
			} else {
				unready++;
			}
		}
		o.put("readyEquipmentCnt", ready);
		o.put("unreadyEquipmentCnt", unready);
		return o;
	}

	/** Makes a trip of the user from a route, with the seed's packing list. */
	private Reply addMyTour(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject route = store.find("routes", "routeid", req.get("routeid"));
		if (route == null) {
			return Reply.notFound("Route " + req.get("routeid"));
		}
		JSONObject tour = new JSONObject(true);
		tour.put("tourid", "TR" + store.newId());
		tour.put("accountId", a.id());
		for (String key : new String[] { "routeid", "routename", "coverpic", "hotindex", "star", "avgcost", "tags", "description",
				"citynames", "compactDegree", "cityCode" }) {
			tour.put(key, route.get(key));
		}
		tour.put("days_pois", JSON.parseArray(route.getJSONArray("days_pois").toJSONString()));
		tour.put("startdate", "");
		tour.put("updatetime", Store.now());
		store.table("tours").add(0, tour);
		for (JSONObject e : store.table("equipments")) {
			JSONObject row = e.clone();
			row.put("id", store.newId());
			row.put("tourid", tour.getString("tourid"));
			row.put("accountid", a.id());
			row.put("ready", "N");
			row.put("updatetime", Store.now());
			store.table("tourEquipments").add(row);
		}
		route.put("acceptNum", String.valueOf(route.getIntValue("acceptNum") + 1));
		return Reply.ok(tourBean(tour, a), "Added to my trips");
	}

	private Reply getMyTour(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		return Reply.ok(tours(a, req));
	}

	private List<JSONObject> tours(Account a, Request req) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject t : Reply.page(store.findAll("tours", "accountId", a.id()), req)) {
			list.add(tourBean(t, a));
		}
		return list;
	}

	private Reply getOtherTourList(Request req) {
		Account other = store.accountByOpenId(req.get("openId"));
		if (other == null) {
			return Reply.notFound("User " + req.get("openId"));
		}
		return Reply.ok(tours(other, req));
	}

	private Reply getMyTourDetail(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject t = ownTour(a, req.get("tourid"));
		if (t == null) {
			return Reply.notFound("Trip " + req.get("tourid"));
		}
		return Reply.ok(tourBean(t, a));
	}

	private Reply deleteMyTour(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject t = ownTour(a, req.get("tourid"));
		if (t == null) {
			return Reply.notFound("Trip " + req.get("tourid"));
		}
		store.table("tours").remove(t);
		store.table("tourEquipments").removeAll(store.findAll("tourEquipments", "tourid", t.getString("tourid")));
		return Reply.ok(null, "Deleted");
	}

	/** Sets the start date (yyyy-MM-dd) and/or the name; empty fields are left as they are. */
	private Reply updateMyTourInfo(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject t = ownTour(a, req.get("tourid"));
		if (t == null) {
			return Reply.notFound("Trip " + req.get("tourid"));
		}
		if (req.has("startDate")) {
			try {
				SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
				f.setLenient(false);
				Date d = f.parse(req.get("startDate"));
				t.put("startdate", f.format(d));
			} catch (ParseException e) {
				return Reply.badInput("startDate must be yyyy-MM-dd");
			}
		}
		if (req.has("tourName")) {
			t.put("routename", req.get("tourName"));
		}
		t.put("isedited", true);
		t.put("updatetime", Store.now());
		return Reply.ok(tourBean(t, a), "Saved");
	}

	/**
	 * Replaces a trip's days with myTourJson (MyTripRoute: tourid, routeDayList of days with pois
	 * of poino); without a tourid a new trip is made.
	 */
	private Reply modifyMyTour(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject json;
		try {
			json = JSON.parseObject(req.get("myTourJson"));
		} catch (JSONException e) {
			return Reply.badInput("myTourJson is not JSON");
		}
		if (json == null || json.getJSONArray("routeDayList") == null) {
			return Reply.badInput("myTourJson has no routeDayList");
		}
		JSONArray dayPois = new JSONArray();
		for (Object o : json.getJSONArray("routeDayList")) {
			JSONArray ids = new JSONArray();
			JSONArray pois = ((JSONObject) o).getJSONArray("pois");
			for (int i = 0; pois != null && i < pois.size(); i++) {
				String poino = pois.getJSONObject(i).getString("poino");
				if (poi(poino, 0, 0) == null) {
					return Reply.notFound("Place " + poino);
				}
				ids.add(poino);
			}
			dayPois.add(ids);
		}
		JSONObject t;
		String tourid = json.getString("tourid");
		if (tourid == null || tourid.length() == 0) {
			t = new JSONObject(true);
			t.put("tourid", "TR" + store.newId());
			t.put("accountId", a.id());
			t.put("routeid", "");
			t.put("routename", "我的行程");
			t.put("startdate", "");
			store.table("tours").add(0, t);
		} else {
			t = ownTour(a, tourid);
			if (t == null) {
				return Reply.notFound("Trip " + tourid);
			}
		}
		t.put("days_pois", dayPois);
		t.put("isedited", true);
		t.put("updatetime", Store.now());
		return Reply.ok(tourBean(t, a), "Saved");
	}

	/** The trip's packing list (MyTravelGuard rows), in display order. */
	private Reply getMyTourEuipment(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		if (ownTour(a, req.get("tourid")) == null) {
			return Reply.notFound("Trip " + req.get("tourid"));
		}
		return Reply.ok(store.findAll("tourEquipments", "tourid", req.get("tourid")));
	}

	/** ready is "Y" or "N". */
	private Reply updateMyTourEuipment(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject e = store.find("tourEquipments", "id", req.get("equipId"));
		if (e == null || !e.getString("tourid").equals(req.get("tourid")) || ownTour(a, req.get("tourid")) == null) {
			return Reply.notFound("Equipment " + req.get("equipId"));
		}
		if (!req.get("ready").equals("Y") && !req.get("ready").equals("N")) {
			return Reply.badInput("ready must be Y or N");
		}
		e.put("ready", req.get("ready"));
		e.put("updatetime", Store.now());
		return Reply.ok(null, "Saved");
	}

	// ---- travel notes (bean TNotes with contents of TNotesContent); editState 1 is published

	private JSONObject ownNote(Account a, String notesId) {
		JSONObject n = store.find("notes", "notesId", notesId);
		return n != null && n.getString("accountId").equals(a.id()) ? n : null;
	}

	private JSONObject noteOf(JSONObject n, Account viewer, boolean withContents) {
		JSONObject o = n.clone();
		o.put("praiseNum", store.findAll("likes", "contentId", n.getString("notesId")).size());
		o.put("praise", viewer != null && liked(viewer, n.getString("notesId")));
		o.put("isCollect", SystemApi.isCollected(store, viewer, 9, n.getString("notesId")) ? 1 : 0);
		if (!withContents) {
			o.remove("contents");
		}
		return o;
	}

	/**
	 * Saves a note (TNotes JSON in notesJson): a new draft without notesId, else the user's note
	 * is updated with the fields sent. Publishing (editState 1) the first time gives points.
	 */
	private Reply saveNotes(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject sent;
		try {
			sent = JSON.parseObject(req.get("notesJson"));
		} catch (JSONException e) {
			return Reply.badInput("notesJson is not JSON");
		}
		if (sent == null) {
			return Reply.badInput("notesJson is missing");
		}
		JSONObject n;
		String id = sent.getString("notesId");
		if (id == null || id.length() == 0) {
			if (sent.getString("title") == null || sent.getString("title").trim().length() == 0) {
				return Reply.badInput("Please give the note a title");
			}
			n = new JSONObject(true);
			n.put("notesId", "N" + store.newId());
			n.put("accountId", a.id());
			n.put("openId", a.user.getString("open_id"));
			n.put("createTime", Store.now());
			n.put("browserNum", "0");
			n.put("editState", 0);
			n.put("contents", new JSONArray());
			store.table("notes").add(0, n);
		} else {
			n = ownNote(a, id);
			if (n == null) {
				return Reply.notFound("Note " + id);
			}
		}
		boolean wasPublished = n.getIntValue("editState") == 1;
		for (String key : new String[] { "title", "coverPic", "tags", "summarize", "tripDays", "tripTime", "tripPlace",
				"tripMans", "avgCost", "relatedScenic", "editState", "publishType", "deviceType", "cityCode" }) {
			if (sent.containsKey(key) && sent.get(key) != null) {
				n.put(key, sent.get(key));
			}
		}
		if (sent.getJSONArray("contents") != null) {
			JSONArray contents = new JSONArray();
			for (Object o : sent.getJSONArray("contents")) {
				JSONObject c = (JSONObject) o;
				if (c.getString("contentId") == null || c.getString("contentId").length() == 0) {
					c.put("contentId", "NC" + store.newId());
				}
				c.put("notesId", n.getString("notesId"));
				contents.add(c);
			}
			n.put("contents", contents);
		}
		n.put("nickName", a.user.getString("nickName"));
		n.put("portrait", a.user.getString("portrait"));
		n.put("updateTime", Store.now());
		if (!wasPublished && n.getIntValue("editState") == 1) {
			AccountApi.addIntegral(store, a, NOTE_POINTS, "发表游记");
		}
		return Reply.ok(noteOf(n, a, true), "Saved");
	}

	/** Adds an uploaded picture to a note (if one is given): the new TNotesContent with its picUrl. */
	private Reply saveImage(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject n = ownNote(a, req.get("notesId"));
		if (n == null && req.has("notesId")) {
			return Reply.notFound("Note " + req.get("notesId"));
		}
		if (req.files.isEmpty()) {
			return Reply.badInput("No picture was sent");
		}
		String field = req.files.keySet().iterator().next();
		JSONObject c = new JSONObject(true);
		c.put("notesId", req.get("notesId"));
		c.put("contentId", "NC" + store.newId());
		c.put("picUrl", store.saveFile(req.files.get(field), req.fileNames.get(field)));
		c.put("picTime", Store.now());
		c.put("lng", req.getDouble("lng", 0));
		c.put("lat", req.getDouble("lat", 0));
		c.put("sort", req.getInt("sort", 0));
		c.put("type", 1);
		c.put("content", "");
		c.put("createTime", Store.now());
		if (n == null) {
			return Reply.ok(c); // the editor of a saved note sends none: saving the note ties the picture to it
		}
		n.getJSONArray("contents").add(c);
		if (n.getString("coverPic") == null || n.getString("coverPic").length() == 0) {
			n.put("coverPic", c.getString("picUrl"));
		}
		return Reply.ok(c);
	}

	/** All the notes of the user (drafts too), newest first. */
	private Reply getUserNotes(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject n : Reply.page(store.findAll("notes", "accountId", a.id()), req)) {
			list.add(noteOf(n, a, false));
		}
		return Reply.ok(list);
	}

	/** Another user's published notes. */
	private Reply getOtherNotes(Request req) {
		Account other = store.accountByOpenId(req.get("openId"));
		if (other == null) {
			return Reply.notFound("User " + req.get("openId"));
		}
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject n : store.findAll("notes", "accountId", other.id())) {
			if (n.getIntValue("editState") == 1) {
				rows.add(n);
			}
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject n : Reply.page(rows, req)) {
			list.add(noteOf(n, null, false));
		}
		return Reply.ok(list);
	}

	/** A note with its contents: published, or the user's own; reading a published one counts. */
	private Reply getNotesDetail(Request req) {
		Account a = AccountApi.account(store, req);
		JSONObject n = store.find("notes", "notesId", req.get("notesId"));
		boolean own = n != null && a != null && n.getString("accountId").equals(a.id());
		if (n == null || (!own && n.getIntValue("editState") != 1)) {
			return Reply.notFound("Note " + req.get("notesId"));
		}
		if (!own) {
			n.put("browserNum", String.valueOf(n.getIntValue("browserNum") + 1));
		}
		return Reply.ok(noteOf(n, a, true));
	}

	private Reply deleteNotes(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject n = ownNote(a, req.get("notesId"));
		if (n == null) {
			return Reply.notFound("Note " + req.get("notesId"));
		}
		store.table("notes").remove(n);
		return Reply.ok(null, "Deleted");
	}

	private Reply deleteNotesContent(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject n = ownNote(a, req.get("notesId"));
		if (n == null) {
			return Reply.notFound("Note " + req.get("notesId"));
		}
		JSONArray contents = n.getJSONArray("contents");
		for (int i = 0; i < contents.size(); i++) {
			if (req.get("contentId").equals(contents.getJSONObject(i).getString("contentId"))) {
				contents.remove(i);
				return Reply.ok(null, "Deleted");
			}
		}
		return Reply.notFound("Content " + req.get("contentId"));
	}

	/** Published notes of a city (or a scenic) matching the keyword and tags. */
	private Reply getHotNoteList(Request req) {
		Account a = AccountApi.account(store, req);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject n : store.table("notes")) {
			if (n.getIntValue("editState") != 1) {
				continue;
			}
			if (req.has("cityCode") && !req.get("cityCode").equals(n.getString("cityCode"))) {
				continue;
			}
			if (req.has("scenicId") && !ScenicApi.contains(n, req.get("scenicId"), "relatedScenic")) {
				continue;
			}
			if (ScenicApi.contains(n, req.get("keyword"), "title", "summarize", "tripPlace")
					&& ScenicApi.contains(n, req.get("tags"), "tags")) {
				rows.add(n);
			}
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject n : Reply.page(rows, req)) {
			list.add(noteOf(n, a, false));
		}
		return Reply.ok(list);
	}

	// ---- tasks (beans Task, TaskBean, TaskLight) and the places a user has lit

	private Reply getTaskList(Request req) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject t : store.table("tasks")) {
			if (!req.has("cityCode") || req.get("cityCode").equals(t.getString("cityCode"))) {
				rows.add(t);
			}
		}
		ScenicApi.sortByDistance(req, rows, "lng", "lat");
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject t : Reply.page(rows, req)) {
			JSONObject o = new JSONObject(true);
			for (String key : new String[] { "taskId", "taskType", "taskName", "tags", "address", "coverpic" }) {
				o.put(key, t.get(key));
			}
			o.put("joinNum", String.valueOf(joined(t).size()));
			o.put("distance", ScenicApi.distancedesc(req, t.getDoubleValue("lng"), t.getDoubleValue("lat")));
			list.add(o);
		}
		return Reply.ok(list);
	}

	/** The ids of the accounts that completed a point of the task. */
	private List<String> joined(JSONObject task) {
		List<String> ids = new ArrayList<String>();
		for (JSONObject done : store.findAll("taskDone", "taskId", task.getString("taskId"))) {
			if (!ids.contains(done.getString("accountId"))) {
				ids.add(done.getString("accountId"));
			}
		}
		return ids;
	}

	private boolean done(Account a, String pointId) {
		if (a == null) {
			return false;
		}
		for (JSONObject d : store.findAll("taskDone", "pointId", pointId)) {
			if (d.getString("accountId").equals(a.id())) {
				return true;
			}
		}
		return false;
	}

	/** TaskBean: its points, each marked complete for the user, and whether all are. */
	private Reply getTaskById(Request req) {
		Account a = AccountApi.account(store, req);
		JSONObject t = store.find("tasks", "taskId", req.get("missionId"));
		if (t == null) {
			return Reply.notFound("Task " + req.get("missionId"));
		}
		JSONObject o = new JSONObject(true);
		o.put("missionName", t.getString("taskName"));
		o.put("topTips", t.getString("topTips"));
		List<JSONObject> points = new ArrayList<JSONObject>();
		boolean all = true;
		for (Object p : t.getJSONArray("missionPoints")) {
			JSONObject point = ((JSONObject) p).clone();
			boolean done = done(a, point.getString("id"));
			point.put("complete", done ? 1 : 0);
			all &= done;
			points.add(point);
		}
		o.put("complete", all ? 1 : 0);
		o.put("missionPoints", points);
		o.put("locationTipList", tips());
		return Reply.ok(o);
	}

	private static List<JSONObject> tips() {
		List<JSONObject> tips = new ArrayList<JSONObject>();
		JSONObject near = new JSONObject(true);
		near.put("rangeType", 1);
		near.put("lightTips", "You are there");
		tips.add(near);
		JSONObject far = new JSONObject(true);
		far.put("rangeType", 0);
		far.put("lightTips", "Get closer to the place");
		tips.add(far);
		return tips;
	}

	/** Completes a task point: the user must be within the point's enabledRange (metres). */
	private Reply completeTask(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		for (JSONObject t : store.table("tasks")) {
			for (Object p : t.getJSONArray("missionPoints")) {
				JSONObject point = (JSONObject) p;
				if (!point.getString("id").equals(req.get("pointid"))) {
					continue;
				}
				if (done(a, point.getString("id"))) {
					return Reply.fail("405", "This point is already completed");
				}
				double d = Geo.distance(req.getDouble("lng", 0), req.getDouble("lat", 0), point.getDoubleValue("lng"), point.getDoubleValue("lat"));
				if (d > point.getIntValue("enabledRange")) {
					return Reply.fail("406", "You are " + Geo.describe(d) + " away from the place");
				}
				JSONObject done = new JSONObject(true);
				done.put("accountId", a.id());
				done.put("taskId", t.getString("taskId"));
				done.put("pointId", point.getString("id"));
				done.put("time", Store.now());
				for (String field : req.files.keySet()) {
					done.put("photo", store.saveFile(req.files.get(field), req.fileNames.get(field)));
				}
				store.table("taskDone").add(done);
				AccountApi.addIntegral(store, a, TASK_POINTS, "完成任务");
				return Reply.ok(null, "Completed");
			}
		}
		return Reply.notFound("Task point " + req.get("pointid"));
	}

	/** The place to light: poino is a scenic id, or the id of a light task (its scenic). */
	private JSONObject lightPlace(String poino) {
		JSONObject task = store.find("tasks", "taskId", poino);
		return store.find("scenics", "id", task == null ? poino : task.getString("scenicid"));
	}

	private List<JSONObject> lights(String accountId, String poino) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject l : store.table("lights")) {
			if ((accountId == null || l.getString("accountId").equals(accountId)) && (poino == null || l.getString("poino").equals(poino))) {
				list.add(l);
			}
		}
		return list;
	}

	/** TaskLight: the place, its range, whether the user lit it today and their records. */
	private Reply getLightState(Request req) {
		Account a = AccountApi.account(store, req);
		JSONObject s = lightPlace(req.get("poino"));
		if (s == null) {
			return Reply.notFound("Place " + req.get("poino"));
		}
		JSONObject o = new JSONObject(true);
		o.put("lng", s.getDoubleValue("lng"));
		o.put("lat", s.getDoubleValue("lat"));
		o.put("lightRange", 1000);
		boolean today = false;
		List<JSONObject> records = new ArrayList<JSONObject>();
		for (JSONObject l : lights(a == null ? "" : a.id(), s.getString("id"))) {
			today |= l.getString("time").startsWith(Store.today());
			JSONObject r = new JSONObject(true);
			r.put("lng", l.getDoubleValue("lng"));
			r.put("lat", l.getDoubleValue("lat"));
			records.add(r);
		}
		o.put("lightToday", today);
		o.put("top", a != null && a.id().equals(topOf(s.getString("id"))));
		o.put("topTips", "Light the place to hold it");
		o.put("lightRecords", records);
		o.put("lightTipList", tips());
		return Reply.ok(o);
	}

	/** The account that lit the place most often, or null. */
	private String topOf(String poino) {
		String top = null;
		int best = 0;
		for (Account acc : store.accounts()) {
			int n = lights(acc.id(), poino).size();
			if (n > best) {
				best = n;
				top = acc.id();
			}
		}
		return top;
	}

	/** Lights a place once a day, within 1000 m of it. */
	private Reply light(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject s = lightPlace(req.get("poino"));
		if (s == null) {
			return Reply.notFound("Place " + req.get("poino"));
		}
		for (JSONObject l : lights(a.id(), s.getString("id"))) {
			if (l.getString("time").startsWith(Store.today())) {
				return Reply.fail("405", "Already lit today");
			}
		}
		double d = Geo.distance(req.getDouble("lng", 0), req.getDouble("lat", 0), s.getDoubleValue("lng"), s.getDoubleValue("lat"));
		if (d > 1000) {
			return Reply.fail("406", "You are " + Geo.describe(d) + " away from the place");
		}
		JSONObject l = new JSONObject(true);
		l.put("accountId", a.id());
		l.put("poino", s.getString("id"));
		l.put("lng", req.getDouble("lng", 0));
		l.put("lat", req.getDouble("lat", 0));
		l.put("time", Store.now());
		store.table("lights").add(0, l);
		AccountApi.addIntegral(store, a, LIGHT_POINTS, "点亮");
		return Reply.ok(null, "Lit");
	}

	/** LightFoot rows: the places the account has lit, with how often and whether it holds them. */
	private Reply holdPlaces(Account a) {
		if (a == null) {
			return Reply.badToken();
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		List<String> seen = new ArrayList<String>();
		for (JSONObject l : lights(a.id(), null)) {
			String poino = l.getString("poino");
			if (seen.contains(poino)) {
				continue;
			}
			seen.add(poino);
			JSONObject s = lightPlace(poino);
			JSONObject o = new JSONObject(true);
			o.put("poino", poino);
			o.put("poiName", s.getString("name"));
			o.put("star", s.getIntValue("star"));
			o.put("coverpic", s.getString("imgUrl"));
			o.put("tags", s.getJSONArray("tags") == null ? "" : s.getJSONArray("tags").getString(0));
			o.put("top", a.id().equals(topOf(poino)));
			o.put("timesCnt", lights(a.id(), poino).size());
			o.put("completePlaysCnt", 0);
			list.add(o);
		}
		return Reply.ok(list);
	}

	/** TaskLightFoot: the user's lights (as records) and how many scenics and cities they cover. */
	private Reply getMyLightTrace(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		List<String> scenics = new ArrayList<String>();
		List<String> cities = new ArrayList<String>();
		List<String> provinces = new ArrayList<String>(); // the first two digits of a city code
		List<JSONObject> records = new ArrayList<JSONObject>();
		for (JSONObject l : lights(a.id(), null)) {
			JSONObject s = lightPlace(l.getString("poino"));
			if (!scenics.contains(s.getString("id"))) {
				scenics.add(s.getString("id"));
				JSONObject r = new JSONObject(true);
				r.put("poino", s.getString("id"));
				r.put("poiname", s.getString("name"));
				r.put("lng", s.getDoubleValue("lng"));
				r.put("lat", s.getDoubleValue("lat"));
				r.put("time", l.getString("time"));
				records.add(r);
			}
			if (!cities.contains(s.getString("cityCode"))) {
				cities.add(s.getString("cityCode"));
			}
			if (!provinces.contains(s.getString("cityCode").substring(0, 2))) {
				provinces.add(s.getString("cityCode").substring(0, 2));
			}
		}
		JSONObject o = new JSONObject(true);
		o.put("lightRecords", req.getInt("withRecords", 1) == 1 ? records : new ArrayList<JSONObject>());
		o.put("scenicCnt", scenics.size());
		o.put("cityCnt", cities.size());
		o.put("provinceCnt", provinces.size());
		int others = 0;
		int fewer = 0;
		for (Account acc : store.accounts()) {
			if (acc != a) {
				others++;
				if (lights(acc.id(), null).size() < lights(a.id(), null).size()) {
					fewer++;
				}
			}
		}
		o.put("rankPercent", others == 0 ? 100.0 : fewer * 100.0 / others);
		o.put("rankDesc", "");
		return Reply.ok(o);
	}

	/** Foot rows: the user's lights and completed task points, newest first. */
	private Reply getMyTraceItemList(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject l : lights(a.id(), null)) {
			JSONObject s = lightPlace(l.getString("poino"));
			list.add(foot(s, l.getString("time"), 1, "点亮"));
		}
		for (JSONObject d : store.findAll("taskDone", "accountId", a.id())) {
			JSONObject t = store.find("tasks", "taskId", d.getString("taskId"));
			list.add(foot(store.find("scenics", "id", t.getString("scenicid")), d.getString("time"), 2, "任务"));
		}
		return Reply.ok(Reply.page(list, req));
	}

	private JSONObject foot(JSONObject s, String time, int type, String typeDesc) {
		JSONObject city = store.find("cities", "xzqhCode", s.getString("cityCode"));
		JSONObject o = new JSONObject(true);
		o.put("cityName", city == null ? "" : city.getString("name"));
		o.put("time", time);
		o.put("coverpic", s.getString("imgUrl"));
		o.put("scenicno", s.getString("id"));
		o.put("scenicname", s.getString("name"));
		o.put("traceType", type);
		o.put("traceTypeDesc", typeDesc);
		return o;
	}

	/** The users who lit a place, most often first (SjImgBean with rank and rankValue). */
	private Reply getMyLightRankList(Request req) {
		Account viewer = AccountApi.account(store, req);
		if (viewer == null) {
			return Reply.badToken();
		}
		// without a poino (the footprint's rank screen) every place counts
		String poino = req.has("poino") ? req.get("poino") : null;
		if (poino != null && lightPlace(poino) == null) {
			return Reply.notFound("Place " + poino);
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (Account a : store.accounts()) {
			int count = lights(a.id(), poino).size();
			if (count > 0) {
				JSONObject o = new JSONObject(true);
				o.put("accountId", a.id());
				o.put("open_id", a.user.getString("open_id"));
				o.put("userName", a.user.getString("nickName"));
				o.put("username", a.user.getString("nickName"));
				o.put("portrait", a.user.getString("portrait"));
				o.put("userlevelname", AccountApi.userOf(store, a).getString("levelName"));
				o.put("rankValue", count);
				o.put("imagecnt", String.valueOf(count));
				o.put("selfFlag", a == viewer ? 1 : 0);
				list.add(o);
			}
		}
		java.util.Collections.sort(list, new java.util.Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject x, JSONObject y) {
				return y.getIntValue("rankValue") - x.getIntValue("rankValue");
			}
		});
		for (int i = 0; i < list.size(); i++) {
			list.get(i).put("rank", i + 1);
		}
		// the page ends with the viewer's own record (ConChartsActivity reads the last one)
		JSONObject me = new JSONObject(true);
		for (JSONObject o : list) {
			if (o.getString("accountId").equals(viewer.id())) {
				me.putAll(o);
			}
		}
		if (me.isEmpty()) {
			me.put("accountId", viewer.id());
			me.put("open_id", viewer.user.getString("open_id"));
			me.put("username", viewer.user.getString("nickName"));
			me.put("portrait", viewer.user.getString("portrait"));
			me.put("userlevelname", AccountApi.userOf(store, viewer).getString("levelName"));
			me.put("rankValue", 0);
			me.put("rank", "");
		}
		List<JSONObject> page = Reply.page(list, req);
		page.add(me);
		return Reply.ok(page);
	}
}
