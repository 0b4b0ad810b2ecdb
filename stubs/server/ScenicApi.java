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
 * Places: v1/scenic/ (destinations, scenic spots, tickets, photos), v1/scenic/destination/,
 * v1/scenic/search/ (search and its history), v1/pagepart/ (the modules of the detail pages),
 * v1/common/ (pictures of a place) and v1/gam/ (likes, my submissions).
 */
public class ScenicApi implements BackendServer.Api {

	/** Search types (ItemsBean.type, searchMorePoiInfo's searchType). */
	static final int T_SCENIC = 1;
	static final int T_ROUTE = 2;
	static final int T_FOOD = 4;
	static final int T_HOTEL = 5;
	static final int T_TICKET = 6;
	static final int T_NOTES = 9;
	static final int T_RESTAURANT = 10;
	/** searchMorePoiInfo's searchType of the trip planner's search (SelectSearchActivity). */
	static final int T_TRIP_POI = 90;
	/** searchMorePoiInfo's searchType of the place search of a note's photo (SelectLocationActivity). */
	static final int T_NOTE_PLACE = 8;

	private final Store store;

	public ScenicApi(Store store) {
		this.store = store;
	}

	@Override
	public Reply handle(Request req) {
		switch (req.call) {
		case "findDestinationList":
			return findDestinationList(req);
		case "findHotDestinationList":
			return findHotDestinationList(req);
		case "findScenicListById":
		case "findScenicList":
			return findScenicListById(req);
		case "getXzqhList":
		case "getXzqhList4Modify":
			return getXzqhList();
		case "getDestinationByCode":
			return getDestinationByCode(req);
		case "getScenicDescInfo":
			return getScenicDescInfo(req);
		case "getNearByScenicList":
			return getNearByScenicList(req);
		case "collectScenic":
			return collectScenic(req, true);
		case "cancelCollectScenic":
			return collectScenic(req, false);
		case "scenicImages":
		case "findScenicImgs":
			return scenicImages(req);
		case "scenicTicketList":
			return scenicTicketList(req);
		case "scenicTicketDetail":
			return scenicTicketDetail(req);
		case "scenicTicketOrder":
			return scenicTicketOrder(req);
		// v1/scenic/search/
		case "findUserSearchDefault":
			return findUserSearchDefault(req);
		case "clearUserSearchHistory":
			return clearUserSearchHistory(req);
		case "searchScenicInfo":
			return searchScenicInfo(req);
		case "searchMorePoiInfo":
			if (req.getInt("searchType", T_SCENIC) == T_TRIP_POI) {
				// the trip planner's search: scenic spots to add, and the key joins the history
				remember(req, req.get("searchKey"));
				return searchMorePoiInfo(req, T_SCENIC);
			}
			if (req.getInt("searchType", T_SCENIC) == T_NOTE_PLACE) {
				return searchMorePoiInfo(req, T_SCENIC);
			}
			return searchMorePoiInfo(req, req.getInt("searchType", T_SCENIC));
		case "searchMoreRouteInfo":
			return searchMorePoiInfo(req, T_ROUTE);
		// v1/pagepart/
		case "getPagePartConfig":
		case "getPagePartDatas":
			return getPagePartConfig(req);
		case "getPagePartData":
			return getPagePartData(req);
		// users' pictures of places
		case "postUserSceneryPicture":
			return postUserSceneryPicture(req);
		case "getVelnotroPoiImgs":
			return getVelnotroPoiImgs(req);
		case "getContributeRank":
		case "getContributeRankTopN":
			return getContributeRank(req);
		case "findUserPictureDetail":
			return findUserPictureDetail(req);
		case "findUserPraiseList":
			return findUserPraiseList(req);
		case "findUserSceneryImages":
		case "findOtherSceneryImages":
			return findUserSceneryImages(req);
		// v1/common/
		case "getImgInfo":
			return getImgInfo(req);
		case "getFileSignedUrl":
			return Reply.ok(store.baseUrl + "files/" + req.get("refid"));
		// v1/gam/
		case "praiseOperate":
			return praiseOperate(req);
		case "getMyFeedbackStatistics":
			return getMyFeedbackStatistics(req);
		default:
			return null;
		}
	}

	// ---- helpers

	JSONObject scenic(String id) {
		return store.find("scenics", "id", id);
	}

	JSONObject city(String code) {
		return store.find("cities", "xzqhCode", code);
	}

	/** The scenic's own id and the ids of the spots under it. */
	List<String> scenicAndSubIds(String id) {
		List<String> ids = new ArrayList<String>();
		ids.add(id);
		for (JSONObject s : store.findAll("scenics", "parentId", id)) {
			ids.add(s.getString("id"));
		}
		return ids;
	}

	/** The scenic, the spots under it and the destination it is under: what "at a scenic" means. */
	List<String> relatedScenicIds(String id) {
		List<String> ids = scenicAndSubIds(id);
		JSONObject s = scenic(id);
		if (s != null && s.getString("parentId").length() > 0) {
			ids.add(s.getString("parentId"));
		}
		return ids;
	}

	static boolean hasPoint(Request req) {
		return req.getDouble("lng", 0) != 0 || req.getDouble("lat", 0) != 0;
	}

	/** Metres from the request's lng/lat to the point, or -1 without a request point. */
	static double distance(Request req, double lng, double lat) {
		if (!hasPoint(req)) {
			return -1;
		}
		return Geo.distance(req.getDouble("lng", 0), req.getDouble("lat", 0), lng, lat);
	}

	static String distancedesc(Request req, double lng, double lat) {
		double d = distance(req, lng, lat);
		return d < 0 ? "" : Geo.describe(d);
	}

	static boolean contains(JSONObject row, String key, String... fields) {
		if (key.length() == 0) {
			return true;
		}
		for (String f : fields) {
			Object v = row.get(f);
			if (v != null && v.toString().contains(key)) {
				return true;
			}
		}
		return false;
	}

	/** Sorts rows nearest first by their lng/lat fields (with a request point), else by hotindex. */
	static void sortByDistance(final Request req, List<JSONObject> rows, final String lngField, final String latField) {
		if (!hasPoint(req)) {
			return;
		}
		Collections.sort(rows, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject a, JSONObject b) {
				return Double.compare(distance(req, a.getDoubleValue(lngField), a.getDoubleValue(latField)),
						distance(req, b.getDoubleValue(lngField), b.getDoubleValue(latField)));
			}
		});
	}

	/** Bean Scenic (and Destination): id, name, desc, imgUrl, star, distancedesc, lat, lng, destination. */
	static JSONObject scenicRow(Request req, JSONObject s) {
		JSONObject o = new JSONObject(true);
		o.put("id", s.getString("id"));
		o.put("name", s.getString("name"));
		o.put("desc", s.getString("desc"));
		o.put("imgUrl", s.getString("imgUrl"));
		o.put("star", s.getString("star"));
		o.put("distancedesc", distancedesc(req, s.getDoubleValue("lng"), s.getDoubleValue("lat")));
		o.put("lat", s.getDoubleValue("lat"));
		o.put("lng", s.getDoubleValue("lng"));
		o.put("destination", s.getString("destination"));
		o.put("hotindex", s.getIntValue("hotindex"));
		o.put("cityCode", s.getString("cityCode"));
		return o;
	}

	// ---- destinations and scenic spots

	/** Cities as groups, each with its destinations (subScenics) matching the search key. */
	private Reply findDestinationList(Request req) {
		String key = req.get("searchKey");
		List<JSONObject> groups = new ArrayList<JSONObject>();
		for (JSONObject c : store.table("cities")) {
			if (req.has("cityCode") && !req.get("cityCode").equals(c.getString("xzqhCode"))) {
				continue;
			}
			boolean cityMatches = contains(c, key, "name", "py");
			List<JSONObject> subs = new ArrayList<JSONObject>();
			for (JSONObject s : store.findAll("scenics", "cityCode", c.getString("xzqhCode"))) {
				if ("1".equals(s.getString("destination")) && (cityMatches || contains(s, key, "name"))) {
					subs.add(scenicRow(req, s));
				}
			}
			if (!subs.isEmpty()) {
				JSONObject g = new JSONObject(true);
				g.put("id", c.getString("xzqhCode"));
				g.put("name", c.getString("name"));
				g.put("subScenics", subs);
				groups.add(g);
			}
		}
		return Reply.ok(Reply.page(groups, req));
	}

	/** Bean HotDestination, most popular first. */
	private Reply findHotDestinationList(Request req) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject s : store.table("scenics")) {
			if ("1".equals(s.getString("destination"))
					&& (!req.has("cityCode") || req.get("cityCode").equals(s.getString("cityCode")))) {
				JSONObject o = new JSONObject(true);
				o.put("id", s.getString("id"));
				o.put("name", s.getString("name"));
				o.put("desc", s.getString("desc"));
				o.put("imgUrl", s.getString("imgUrl"));
				o.put("tags", s.getJSONArray("tags"));
				o.put("hotindex", s.getIntValue("hotindex"));
				list.add(o);
			}
		}
		Collections.sort(list, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject a, JSONObject b) {
				return b.getIntValue("hotindex") - a.getIntValue("hotindex");
			}
		});
		return Reply.ok(Reply.page(list, req));
	}

	/**
	 * Scenic spots under a scenicId, or of a city, matching the keyword; sortBy 3 is highest star
	 * first, else nearest first (most popular first without a point).
	 */
	private Reply findScenicListById(Request req) {
		String key = req.has("keyword") ? req.get("keyword") : req.get("scenicPotName");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject s : store.table("scenics")) {
			if (req.has("scenicId") && !req.get("scenicId").equals(s.getString("parentId"))) {
				continue;
			}
			if (req.has("cityCode") && !req.get("cityCode").equals(s.getString("cityCode"))) {
				continue;
			}
			if (contains(s, key, "name", "desc")) {
				rows.add(s);
			}
		}
		Collections.sort(rows, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject a, JSONObject b) {
				return b.getIntValue("hotindex") - a.getIntValue("hotindex");
			}
		});
		if (req.getInt("sortBy", 1) == 3) {
			Collections.sort(rows, new Comparator<JSONObject>() {
				@Override
				public int compare(JSONObject a, JSONObject b) {
					return b.getIntValue("star") - a.getIntValue("star");
				}
			});
		} else {
			sortByDistance(req, rows, "lng", "lat");
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject s : Reply.page(rows, req)) {
			list.add(scenicRow(req, s));
		}
		return Reply.ok(list);
	}

	/** Bean Xzqh: name and xzqhCode of each city. */
	private Reply getXzqhList() {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject c : store.table("cities")) {
			JSONObject o = new JSONObject(true);
			o.put("name", c.getString("name"));
			o.put("xzqhCode", c.getString("xzqhCode"));
			list.add(o);
		}
		return Reply.ok(list);
	}

	/** DestinationBase: cityScenic (the city's main destination) and hotScenic (its spots). */
	private Reply getDestinationByCode(Request req) {
		if (city(req.get("cityCode")) == null) {
			return Reply.notFound("City " + req.get("cityCode"));
		}
		List<JSONObject> spots = store.findAll("scenics", "cityCode", req.get("cityCode"));
		JSONObject main = null;
		List<JSONObject> hot = new ArrayList<JSONObject>();
		for (JSONObject s : spots) {
			if (main == null && "1".equals(s.getString("destination"))) {
				main = scenicRow(req, s);
			}
			hot.add(scenicRow(req, s));
		}
		JSONObject r = new JSONObject(true);
		r.put("cityScenic", main);
		r.put("hotScenic", Reply.page(hot, req));
		return Reply.ok(r);
	}

	/** PART_SCENIC_DESC of a scenic. */
	private Reply getScenicDescInfo(Request req) {
		JSONObject s = scenic(req.get("scenicno"));
		if (s == null) {
			return Reply.notFound("Scenic " + req.get("scenicno"));
		}
		return Reply.ok(scenicDesc(s));
	}

	static JSONObject scenicDesc(JSONObject s) {
		JSONObject o = new JSONObject(true);
		o.put("summary", s.getString("summary"));
		o.put("address", s.getString("address"));
		o.put("openTime", s.getString("openTime"));
		o.put("level", s.getString("level"));
		o.put("preferredMonth", s.getString("preferredMonth"));
		o.put("preferredTime", s.getString("preferredTime"));
		return o;
	}

	/** SearchInfo rows of the scenic spots, nearest first. */
	private Reply getNearByScenicList(Request req) {
		List<JSONObject> rows = new ArrayList<JSONObject>(store.table("scenics"));
		sortByDistance(req, rows, "lng", "lat");
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject s : Reply.page(rows, req)) {
			list.add(searchInfo(req, T_SCENIC, s));
		}
		return Reply.ok(list);
	}

	private Reply collectScenic(Request req, boolean collect) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		String id = req.get("scenicid");
		if (scenic(id) == null) {
			return Reply.notFound("Scenic " + id);
		}
		boolean held = SystemApi.isCollected(store, a, 1, id);
		if (collect && !held) {
			JSONObject row = new JSONObject(true);
			row.put("accountId", a.id());
			row.put("type", 1);
			row.put("poino", id);
			row.put("createTime", Store.now());
			store.table("collections").add(0, row);
		} else if (!collect) {
			for (JSONObject row : new ArrayList<JSONObject>(store.table("collections"))) {
				if (row.getString("accountId").equals(a.id()) && row.getIntValue("type") == 1 && row.getString("poino").equals(id)) {
					store.table("collections").remove(row);
				}
			}
		}
		return Reply.ok(null, collect ? "Collected" : "Cancelled");
	}

	/** The picture URLs of a scenic and its spots: the seed's, then the users' uploads. */
	private Reply scenicImages(Request req) {
		String id = req.get("scenicId");
		if (scenic(id) == null) {
			return Reply.notFound("Scenic " + id);
		}
		List<String> urls = new ArrayList<String>();
		for (String sid : scenicAndSubIds(id)) {
			JSONArray images = scenic(sid).getJSONArray("images");
			for (int i = 0; images != null && i < images.size(); i++) {
				urls.add(images.getString(i));
			}
		}
		for (JSONObject pic : store.findAll("pictures", "scenicId", id)) {
			urls.add(pic.getString("imgUrl"));
		}
		return Reply.ok(Reply.page(urls, req));
	}

	// ---- tickets (bean Ticket with ticketProducts)

	private JSONObject ticketOf(Request req, JSONObject t, boolean withProducts) {
		JSONObject o = t.clone();
		o.put("distancedesc", distancedesc(req, t.getDoubleValue("lng"), t.getDoubleValue("lat")));
		if (!withProducts) {
			o.remove("ticketProducts");
		}
		return o;
	}

	/** The tickets of a scenic and its spots. */
	private Reply scenicTicketList(Request req) {
		if (scenic(req.get("scenicId")) == null) {
			return Reply.notFound("Scenic " + req.get("scenicId"));
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (String sid : scenicAndSubIds(req.get("scenicId"))) {
			for (JSONObject t : store.findAll("tickets", "sceneryId", sid)) {
				list.add(ticketOf(req, t, true));
			}
		}
		return Reply.ok(list);
	}

	private Reply scenicTicketDetail(Request req) {
		JSONObject t = store.find("tickets", "sceneryId", req.get("scenicId"));
		if (t == null) {
			return Reply.notFound("Tickets of scenic " + req.get("scenicId"));
		}
		return Reply.ok(ticketOf(req, t, true));
	}

	/** The ticket product of the id, with its scenery, or null. */
	JSONObject[] ticketProduct(String ticketId) {
		for (JSONObject t : store.table("tickets")) {
			for (Object p : t.getJSONArray("ticketProducts")) {
				if (((JSONObject) p).getString("ticketId").equals(ticketId)) {
					return new JSONObject[] { t, (JSONObject) p };
				}
			}
		}
		return null;
	}

	/**
	 * Books a ticket: makes an unpaid ticket order of the user and answers the URL of the booking
	 * page (the app opens it in TCWebViewActivity).
	 */
	private Reply scenicTicketOrder(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject[] tp = ticketProduct(req.get("ticketId"));
		if (tp == null) {
			return Reply.notFound("Ticket " + req.get("ticketId"));
		}
		JSONObject order = ShopApi.newOrder(store, a, ShopApi.ORDER_TICKET, tp[1].getString("ticketName"),
				tp[0].getString("coverPic"), Math.round(tp[1].getDoubleValue("sellPrice") * 100), 1);
		order.put("sceneryId", tp[0].getString("sceneryId"));
		order.put("sceneryName", tp[0].getString("sceneryName"));
		order.put("ticketId", tp[1].getString("ticketId"));
		order.put("outsideId", req.get("outsideId"));
		return Reply.ok(store.baseUrl + "booking/ticket?orderId=" + order.getString("orderId"));
	}

	// ---- search: SearchBean {hotKeys, searchKeys, partResults [ItemsBean {type, hasMoreResult,
	// results [SearchInfo]}], routes [RoutesBean]}

	/** The user's (or device's) search history, newest first. */
	private List<String> history(Request req) {
		Account a = AccountApi.account(store, req);
		String owner = a == null ? "device:" + req.get("tokenId") : a.id();
		List<String> keys = new ArrayList<String>();
		for (JSONObject h : store.findAll("searchHistory", "owner", owner)) {
			keys.add(h.getString("searchKey"));
		}
		return keys;
	}

	private void remember(Request req, String key) {
		Account a = AccountApi.account(store, req);
		String owner = a == null ? "device:" + req.get("tokenId") : a.id();
		for (JSONObject h : new ArrayList<JSONObject>(store.findAll("searchHistory", "owner", owner))) {
			if (h.getString("searchKey").equals(key)) {
				store.table("searchHistory").remove(h);
			}
		}
		JSONObject h = new JSONObject(true);
		h.put("owner", owner);
		h.put("searchKey", key);
		store.table("searchHistory").add(0, h);
	}

	private Reply findUserSearchDefault(Request req) {
		JSONObject r = new JSONObject(true);
		r.put("hotKeys", JSONArray.parseArray(store.setting("hotKeys")));
		r.put("searchKeys", history(req));
		return Reply.ok(r);
	}

	private Reply clearUserSearchHistory(Request req) {
		Account a = AccountApi.account(store, req);
		// the app sends its device token here under "foodno"
		String owner = a == null ? "device:" + req.get("foodno") : a.id();
		store.table("searchHistory").removeAll(store.findAll("searchHistory", "owner", owner));
		return Reply.ok(null, "Cleared");
	}

	/** SearchInfo: one row of a search result, whatever its type. */
	JSONObject searchInfo(Request req, int type, JSONObject row) {
		JSONObject o = new JSONObject(true);
		double lng = 0;
		double lat = 0;
		switch (type) {
		case T_SCENIC:
			o.put("id", row.getString("id"));
			o.put("name", row.getString("name"));
			o.put("desc", row.getString("desc"));
			o.put("imgUrl", row.getString("imgUrl"));
			o.put("address", row.getString("address"));
			o.put("star", row.getString("star"));
			o.put("destination", row.getIntValue("destination"));
			lng = row.getDoubleValue("lng");
			lat = row.getDoubleValue("lat");
			break;
		case T_ROUTE:
			o.put("id", row.getString("routeid"));
			o.put("name", row.getString("routename"));
			o.put("desc", row.getString("description"));
			o.put("imgUrl", row.getString("coverpic"));
			o.put("star", row.getString("star"));
			o.put("tags", row.getString("tags"));
			o.put("acceptNum", row.getString("acceptNum"));
			break;
		case T_FOOD:
			o.put("id", row.getString("foodno"));
			o.put("name", row.getString("foodname"));
			o.put("desc", row.getString("summary"));
			o.put("imgUrl", row.getString("coverpic"));
			o.put("star", row.getString("star"));
			o.put("tags", row.getString("tags"));
			o.put("restNum", row.getIntValue("enable"));
			break;
		case T_HOTEL:
			o.put("id", row.getString("hotelId"));
			o.put("name", row.getString("hotelName"));
			o.put("imgUrl", row.getString("coverPic"));
			o.put("address", row.getString("address"));
			o.put("star", row.getString("starRated"));
			o.put("point", row.getString("point"));
			o.put("price", row.getString("price"));
			o.put("source", row.getIntValue("source"));
			lng = row.getDoubleValue("longitude");
			lat = row.getDoubleValue("latitude");
			break;
		case T_TICKET:
			o.put("id", row.getString("sceneryId"));
			o.put("name", row.getString("sceneryName"));
			o.put("desc", row.getString("description"));
			o.put("imgUrl", row.getString("coverPic"));
			o.put("address", row.getString("sceneryAddress"));
			o.put("price", row.getString("lowestPrice"));
			o.put("source", row.getIntValue("source"));
			lng = row.getDoubleValue("lng");
			lat = row.getDoubleValue("lat");
			break;
		case T_NOTES:
			o.put("id", row.getString("notesId"));
			o.put("name", row.getString("title"));
			o.put("desc", row.getString("summarize"));
			o.put("imgUrl", row.getString("coverPic"));
			o.put("tags", row.getString("tags"));
			o.put("browserNum", row.getString("browserNum"));
			o.put("praiseNum", row.getString("praiseNum"));
			o.put("createTime", row.getString("createTime"));
			break;
		case T_RESTAURANT:
			o.put("id", row.getString("restaurantno"));
			o.put("name", row.getString("restaurantname"));
			o.put("desc", row.getString("summary"));
			o.put("imgUrl", row.getString("coverpic"));
			o.put("address", row.getString("address"));
			o.put("star", row.getString("star"));
			o.put("price", row.getString("price"));
			o.put("tags", row.getString("tags"));
			lng = row.getDoubleValue("lng");
			lat = row.getDoubleValue("lat");
			break;
		default:
			break;
		}
		if (lng != 0 || lat != 0) {
			o.put("lng", lng);
			o.put("lat", lat);
			double d = distance(req, lng, lat);
			o.put("distance", d < 0 ? "" : String.valueOf(Math.round(d)));
			o.put("distancedesc", d < 0 ? "" : Geo.describe(d));
		}
		return o;
	}

	/** The rows of a search type whose text holds the key. */
	List<JSONObject> searchRows(Request req, int type, String key) {
		String table;
		String[] fields;
		switch (type) {
		case T_SCENIC:
			table = "scenics";
			fields = new String[] { "name", "desc", "address", "tags" };
			break;
		case T_ROUTE:
			table = "routes";
			fields = new String[] { "routename", "description", "citynames", "tags" };
			break;
		case T_FOOD:
			table = "foods";
			fields = new String[] { "foodname", "summary", "tags" };
			break;
		case T_HOTEL:
			table = "hotels";
			fields = new String[] { "hotelName", "address" };
			break;
		case T_TICKET:
			table = "tickets";
			fields = new String[] { "sceneryName", "sceneryAddress" };
			break;
		case T_NOTES:
			table = "notes";
			fields = new String[] { "title", "summarize", "tripPlace", "tags" };
			break;
		case T_RESTAURANT:
			table = "restaurants";
			fields = new String[] { "restaurantname", "address", "tags" };
			break;
		default:
			return new ArrayList<JSONObject>();
		}
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject row : store.table(table)) {
			if (type == T_NOTES && row.getIntValue("editState") != 1) {
				continue; // only published notes are found
			}
			if (contains(row, key, fields)) {
				rows.add(row);
			}
		}
		return rows;
	}

	/** Every type's first results (pageSize of each) and the matching routes; keeps the key. */
	private Reply searchScenicInfo(Request req) {
		String key = req.get("searchKey");
		if (key.length() == 0) {
			return Reply.badInput("Please enter what to search for");
		}
		remember(req, key);
		// each kind shows its first rows; "more" (searchMorePoiInfo) pages the rest
		int size = Math.min(req.getInt("pageSize", 2), 2);
		List<JSONObject> parts = new ArrayList<JSONObject>();
		int[] types = { T_SCENIC, T_ROUTE, T_FOOD, T_HOTEL, T_TICKET, T_NOTES, T_RESTAURANT };
		for (int type : types) {
			List<JSONObject> rows = searchRows(req, type, key);
			if (rows.isEmpty()) {
				continue;
			}
			List<JSONObject> results = new ArrayList<JSONObject>();
			for (JSONObject row : Reply.page(rows, 1, size)) {
				results.add(searchInfo(req, type, row));
			}
			JSONObject part = new JSONObject(true);
			part.put("type", type);
			part.put("hasMoreResult", rows.size() > size ? 1 : 0);
			part.put("results", results);
			parts.add(part);
		}
		List<JSONObject> routes = new ArrayList<JSONObject>();
		for (JSONObject r : searchRows(req, T_ROUTE, key)) {
			JSONObject o = new JSONObject(true);
			o.put("routeid", r.getString("routeid"));
			o.put("routename", r.getString("routename"));
			routes.add(o);
		}
		JSONObject r = new JSONObject(true);
		r.put("hotKeys", JSONArray.parseArray(store.setting("hotKeys")));
		r.put("searchKeys", history(req));
		r.put("partResults", parts);
		r.put("routes", routes);
		return Reply.ok(r);
	}

	/** One page of SearchInfo rows of one type; nearest first where they have a place. */
	private Reply searchMorePoiInfo(Request req, int type) {
		List<JSONObject> rows = searchRows(req, type, req.get("searchKey"));
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject row : rows) {
			list.add(searchInfo(req, type, row));
		}
		if (type != T_ROUTE && type != T_NOTES && type != T_FOOD) {
			sortByDistance(req, list, "lng", "lat");
		}
		return Reply.ok(Reply.page(list, req));
	}

	// ---- page parts: PagePartData {partCd, partName, needLogin, asyncLoad, result,
	// pagePartLoadConfig {reqParams}}; each part's result is also answered by getPagePartData

	private static final Map<String, String[]> PAGES = new LinkedHashMap<String, String[]>();
	static {
		PAGES.put("PAGE_SCENIC_DETAIL", new String[] { "PART_SCENIC_HEADER", "PART_RECOMMEND_SCENIC", "PART_RECOMMEND_DELICIOUS",
				"PART_RECOMMEND_HOTEL", "PART_NEARBY_POI", "PART_RECOMMEND_TASK", "PART_HOT_PLAY", "PART_CONTRIBUTE_LIST",
				"PART_GREAST_COMMENT" });
		PAGES.put("PAGE_DESTINATION_DETAIL", new String[] { "PART_SCENIC_HEADER", "PART_TRIP_REMIND", "PART_RECOMMEND_SCENIC",
				"PART_RECOMMEND_DELICIOUS", "PART_RECOMMEND_HOTEL", "PART_RECOMMEND_PLAY", "PART_RECOMMEND_TASK",
				"PART_MASTER_RECOMMEND", "PART_RECOMMEND_ACTIVITY", "PART_TASK_LIGHT" });
		PAGES.put("PAGE_RESTAURANT_DETAIL", new String[] { "PART_RESTAURANT_SUMMARY", "PART_DELICIOUS_LIST", "PART_NEARBY_POI" });
	}

	/** Parts of a page (pageCd/partCd) that getPagePartConfig answers without their result. */
	private static final List<String> ASYNC_PARTS = java.util.Arrays.asList("PAGE_SCENIC_DETAIL/PART_NEARBY_POI",
			"PAGE_SCENIC_DETAIL/PART_RECOMMEND_TASK");

	private static final Map<String, String> PART_NAMES = new LinkedHashMap<String, String>();
	static {
		PART_NAMES.put("PART_SCENIC_HEADER", "景点信息");
		PART_NAMES.put("PART_TRIP_REMIND", "出行提醒");
		PART_NAMES.put("PART_RECOMMEND_SCENIC", "推荐景点");
		PART_NAMES.put("PART_RECOMMEND_DELICIOUS", "推荐美食");
		PART_NAMES.put("PART_RECOMMEND_HOTEL", "推荐住宿");
		PART_NAMES.put("PART_RECOMMEND_PLAY", "游记");
		PART_NAMES.put("PART_RECOMMEND_TASK", "任务");
		PART_NAMES.put("PART_NEARBY_POI", "周边");
		PART_NAMES.put("PART_HOT_PLAY", "热门玩法");
		PART_NAMES.put("PART_CONTRIBUTE_LIST", "贡献榜");
		PART_NAMES.put("PART_RESTAURANT_SUMMARY", "餐厅介绍");
		PART_NAMES.put("PART_DELICIOUS_LIST", "招牌菜");
		PART_NAMES.put("PART_GREAST_COMMENT", "评论");
		PART_NAMES.put("PART_MASTER_RECOMMEND", "达人推荐");
		PART_NAMES.put("PART_RECOMMEND_ACTIVITY", "活动");
		PART_NAMES.put("PART_TASK_LIGHT", "点灯有奖");
	}

	/** The page's parts with their results; pageCd with the scenicId (or restaurantno). */
	private Reply getPagePartConfig(Request req) {
		String[] parts = PAGES.get(req.get("pageCd"));
		if (parts == null) {
			return Reply.ok(new ArrayList<JSONObject>());
		}
		String id = req.has("scenicId") ? req.get("scenicId") : req.get("restaurantno");
		Map<String, String> params = new LinkedHashMap<String, String>();
		if (req.get("pageCd").equals("PAGE_RESTAURANT_DETAIL")) {
			JSONObject r = store.find("restaurants", "restaurantno", id);
			if (r == null) {
				return Reply.notFound("Restaurant " + id);
			}
			params.put("restaurantno", id);
			params.put("scenicId", r.getString("scenicid"));
			params.put("scenicid", r.getString("scenicid"));
			params.put("cityCode", r.getString("cityCode"));
		} else {
			JSONObject s = scenic(id);
			if (s == null) {
				return Reply.notFound("Scenic " + id);
			}
			params.put("scenicId", id);
			params.put("scenicid", id);
			params.put("cityCode", s.getString("cityCode"));
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (String partCd : parts) {
			JSONObject config = new JSONObject(true);
			config.put("reqParams", params);
			JSONObject part = new JSONObject(true);
			part.put("partCd", partCd);
			part.put("partName", PART_NAMES.get(partCd));
			part.put("needLogin", "0");
			// getPagePartConfig leaves the parts of ASYNC_PARTS to be loaded by getPagePartData
			boolean async = req.call.equals("getPagePartConfig") && ASYNC_PARTS.contains(req.get("pageCd") + "/" + partCd);
			part.put("asyncLoad", async);
			part.put("result", async ? null : partResult(req, partCd, params));
			part.put("pagePartLoadConfig", config);
			list.add(part);
		}
		return Reply.ok(list);
	}

	private Reply getPagePartData(Request req) {
		Map<String, String> params = new LinkedHashMap<String, String>(req.params);
		Object result = partResult(req, req.get("partCd"), params);
		if (result == null) {
			return Reply.notFound("Part " + req.get("partCd"));
		}
		return Reply.ok(result);
	}

	/** RecommendItemBean: one item of a recommending part. */
	private JSONObject item(Request req, String itemId, String itemType, String name, String coverpic, String tags,
			String price, double lng, double lat) {
		JSONObject o = new JSONObject(true);
		o.put("itemId", itemId);
		o.put("itemType", itemType);
		o.put("name", name);
		o.put("coverpic", coverpic);
		o.put("tags", tags);
		o.put("price", price);
		if (lng != 0 || lat != 0) {
			o.put("lng", lng);
			o.put("lat", lat);
			double d = distance(req, lng, lat);
			if (d >= 0) {
				o.put("distance", d);
			}
		}
		o.put("source", 1);
		return o;
	}

	private static JSONObject recommend(String title, String titleDesc, List<JSONObject> items) {
		JSONObject o = new JSONObject(true);
		o.put("title", title);
		o.put("titleDesc", titleDesc);
		o.put("summary", "");
		o.put("items", items);
		return o;
	}

	/** The result of one part for the scenic (scenicId / scenicid) or restaurant of the params. */
	Object partResult(Request req, String partCd, Map<String, String> params) {
		String scenicId = params.get("scenicId") != null ? params.get("scenicId") : params.get("scenicid");
		JSONObject s = scenicId == null ? null : scenic(scenicId);
		String cityCode = params.get("cityCode") != null ? params.get("cityCode") : s == null ? "" : s.getString("cityCode");
		JSONObject city = city(cityCode);
		Account a = AccountApi.account(store, req);
		List<JSONObject> items = new ArrayList<JSONObject>();
		switch (partCd) {
		case "PART_SCENIC_HEADER": {
			if (s == null) {
				return null;
			}
			JSONObject o = new JSONObject(true);
			o.put("id", s.getString("id"));
			o.put("scenicId", s.getString("id"));
			o.put("name", s.getString("name"));
			o.put("desc", s.getString("desc"));
			o.put("summary", s.getString("summary"));
			o.put("imgUrl", s.getString("imgUrl"));
			o.put("star", s.getString("star"));
			o.put("imgCnt", s.getJSONArray("images").size() + store.findAll("pictures", "scenicId", s.getString("id")).size());
			o.put("isCollect", SystemApi.isCollected(store, a, 1, s.getString("id")) ? 1 : 0);
			o.put("cityCode", s.getString("cityCode"));
			o.put("cityScenic", "1".equals(s.getString("destination")));
			o.put("weather", city == null ? "" : city.getString("weather") + " " + city.getString("tmp") + "℃");
			o.put("passengerFlow", "");
			o.put("hasVoiceFile", false);
			boolean hasTicket = store.find("tickets", "sceneryId", s.getString("id")) != null;
			o.put("hasTicket", hasTicket);
			o.put("ticketMessage", hasTicket ? "门票" + store.find("tickets", "sceneryId", s.getString("id")).getString("lowestPrice") + "元起" : "");
			o.put("tips", s.getString("tips"));
			o.put("tipsH5", "");
			o.put("lightTips", "");
			o.put("updatetime", Store.now());
			return o;
		}
		case "PART_SCENIC_DESC":
			return s == null ? null : scenicDesc(s);
		case "PART_TRIP_REMIND": {
			// the weather before the user's trip to the city, which the reminder opens
			JSONObject tour = null;
			for (JSONObject t : store.findAll("tours", "accountId", a == null ? null : a.id())) {
				if (tour == null && cityCode.equals(t.getString("cityCode"))) {
					tour = t;
				}
			}
			if (city == null || tour == null) {
				return null;
			}
			JSONObject o = new JSONObject(true);
			o.put("itemId", tour.getString("tourid"));
			o.put("itemType", "tripBeforeRemind");
			o.put("name", city.getString("name"));
			o.put("cityName", city.getString("name"));
			o.put("weather", city.getString("weather"));
			o.put("weatherCode", city.getString("weatherCode"));
			o.put("tmp", city.getString("tmp"));
			o.put("remindDesc", "今日" + city.getString("weather") + "，" + city.getString("tmp") + "℃");
			o.put("tripRemind", "出行请注意天气变化");
			return o;
		}
		case "PART_RECOMMEND_SCENIC":
			for (JSONObject sub : store.table("scenics")) {
				boolean under = s != null && s.getString("id").equals(sub.getString("parentId"));
				boolean sameCity = s == null ? cityCode.equals(sub.getString("cityCode"))
						: "1".equals(s.getString("destination")) ? under
								: cityCode.equals(sub.getString("cityCode")) && !sub.getString("id").equals(s.getString("id"));
				if (under || sameCity) {
					items.add(item(req, sub.getString("id"), "1", sub.getString("name"), sub.getString("imgUrl"),
							sub.getString("desc"), "", sub.getDoubleValue("lng"), sub.getDoubleValue("lat")));
				}
			}
			return recommend("推荐景点", "", items);
		case "PART_RECOMMEND_DELICIOUS":
			for (JSONObject f : store.findAll("foods", "cityCode", cityCode)) {
				items.add(item(req, f.getString("foodno"), "Food", f.getString("foodname"), f.getString("coverpic"),
						f.getString("tags"), "", 0, 0));
			}
			return recommend("推荐美食", "", items);
		case "PART_RECOMMEND_HOTEL":
			for (JSONObject h : store.findAll("hotels", "cityCode", cityCode)) {
				items.add(item(req, h.getString("hotelId"), "5", h.getString("hotelName"), h.getString("coverPic"),
						h.getString("address"), h.getString("price"), h.getDoubleValue("longitude"), h.getDoubleValue("latitude")));
			}
			return recommend("推荐住宿", "", items);
		case "PART_RECOMMEND_PLAY":
			for (JSONObject n : store.table("notes")) {
				if (n.getIntValue("editState") == 1 && cityCode.equals(n.getString("cityCode"))) {
					JSONObject it = item(req, n.getString("notesId"), "Note", n.getString("title"), n.getString("coverPic"),
							n.getString("tags"), "", 0, 0);
					it.put("portrait", n.getString("portrait"));
					it.put("praiseNum", String.valueOf(n.getIntValue("praiseNum")));
					it.put("browserNum", n.getString("browserNum"));
					it.put("createTime", n.getString("createTime"));
					items.add(it);
				}
			}
			return recommend("游记", "", items);
		case "PART_HOT_PLAY":
			// the published notes and the routes of the city
			for (JSONObject n : store.table("notes")) {
				if (n.getIntValue("editState") == 1 && cityCode.equals(n.getString("cityCode"))) {
					items.add(item(req, n.getString("notesId"), "Note", n.getString("title"), n.getString("coverPic"),
							n.getString("tags"), "", 0, 0));
				}
			}
			for (JSONObject r : store.findAll("routes", "cityCode", cityCode)) {
				items.add(item(req, r.getString("routeid"), "Route", r.getString("routename"), r.getString("coverpic"),
						r.getString("tags"), "", 0, 0));
			}
			return recommend("热门玩法", "", items);
		case "PART_CONTRIBUTE_LIST": {
			// ContributeInfo: the users' pictures of the scenic, newest first
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject pic : store.findAll("pictures", "scenicId", scenicId)) {
				Account owner = store.accountById(pic.getString("accountId"));
				JSONObject o = new JSONObject(true);
				o.put("contributeid", pic.getString("contributeid"));
				o.put("open_id", owner == null ? "" : owner.user.getString("open_id"));
				o.put("imageurl", pic.getString("imgUrl"));
				o.put("portrait", owner == null ? "" : owner.user.getString("portrait"));
				o.put("timeDesc", pic.getString("time"));
				list.add(o);
			}
			return list;
		}
		case "PART_RECOMMEND_TASK":
		case "PART_TASK_LIGHT": {
			// the tasks of the city; the light part only those to light (taskType 1), which TaskDlActivity opens
			boolean light = partCd.equals("PART_TASK_LIGHT");
			for (JSONObject t : store.findAll("tasks", "cityCode", cityCode)) {
				if (!light || t.getIntValue("taskType") == 1) {
					items.add(item(req, t.getString("taskId"), "task", t.getString("taskName"), t.getString("coverpic"),
							t.getString("tags"), "", t.getDoubleValue("lng"), t.getDoubleValue("lat")));
				}
			}
			return recommend(PART_NAMES.get(partCd), "", items);
		}
		case "PART_MASTER_RECOMMEND":
			// the city, whose routes, notes, spots and the rest DrrecommendActivity's tabs list
			if (city == null) {
				return null;
			}
			items.add(item(req, cityCode, "city", city.getString("name"), s == null ? "" : s.getString("imgUrl"), "", "",
					city.getDoubleValue("lng"), city.getDoubleValue("lat")));
			return recommend("达人推荐", "", items);
		case "PART_RECOMMEND_ACTIVITY":
			// the city's activities (the carousels), each opened as its web page
			for (JSONObject c : store.findAll("carousels", "cityCode", cityCode)) {
				JSONObject it = item(req, c.getString("id"), "activity", c.getString("title"), c.getString("imgUrl"), "", "", 0, 0);
				it.put("webUrl", c.getString("url"));
				items.add(it);
			}
			return recommend("活动", "", items);
		case "PART_GREAST_COMMENT": {
			// the comment topic of the scenic, the one ScenicHeadModule counts
			if (s == null) {
				return null;
			}
			JSONObject o = new JSONObject(true);
			o.put("refid", s.getString("id"));
			return o;
		}
		case "PART_NEARBY_POI": {
			double lng = s == null ? req.getDouble("lng", 0) : s.getDoubleValue("lng");
			double lat = s == null ? req.getDouble("lat", 0) : s.getDoubleValue("lat");
			JSONObject r = params.get("restaurantno") == null ? null : store.find("restaurants", "restaurantno", params.get("restaurantno"));
			if (r != null) {
				lng = r.getDoubleValue("lng");
				lat = r.getDoubleValue("lat");
			}
			List<JSONObject> pois = new ArrayList<JSONObject>();
			for (JSONObject sub : store.findAll("scenics", "cityCode", cityCode)) {
				if (s == null || !sub.getString("id").equals(s.getString("id"))) {
					pois.add(nearByPoi(sub.getString("id"), T_SCENIC, sub.getString("name"), sub.getString("imgUrl"),
							sub.getString("desc"), sub.getDoubleValue("lng"), sub.getDoubleValue("lat"), lng, lat));
				}
			}
			for (JSONObject rest : store.findAll("restaurants", "cityCode", cityCode)) {
				if (r == null || !rest.getString("restaurantno").equals(r.getString("restaurantno"))) {
					pois.add(nearByPoi(rest.getString("restaurantno"), T_RESTAURANT, rest.getString("restaurantname"),
							rest.getString("coverpic"), rest.getString("summary"), rest.getDoubleValue("lng"), rest.getDoubleValue("lat"), lng, lat));
				}
			}
			for (JSONObject h : store.findAll("hotels", "cityCode", cityCode)) {
				pois.add(nearByPoi(h.getString("hotelId"), T_HOTEL, h.getString("hotelName"), h.getString("coverPic"),
						h.getString("address"), h.getDoubleValue("longitude"), h.getDoubleValue("latitude"), lng, lat));
			}
			Collections.sort(pois, new Comparator<JSONObject>() {
				@Override
				public int compare(JSONObject x, JSONObject y) {
					return Float.compare(x.getFloatValue("distance"), y.getFloatValue("distance"));
				}
			});
			return pois;
		}
		case "PART_RESTAURANT_SUMMARY": {
			JSONObject r = store.find("restaurants", "restaurantno", params.get("restaurantno"));
			if (r == null) {
				return null;
			}
			JSONObject o = recommend(r.getString("restaurantname"), r.getString("tags"), items);
			o.put("summary", r.getString("description"));
			return o;
		}
		case "PART_DELICIOUS_LIST": {
			JSONObject r = store.find("restaurants", "restaurantno", params.get("restaurantno"));
			if (r == null) {
				return null;
			}
			return r.getJSONArray("delicious");
		}
		default:
			return null;
		}
	}

	/** NearByPoi: poino, type, poiname, coverpic, poidesc, distance, distancedesc, lng, lat. */
	private static JSONObject nearByPoi(String poino, int type, String name, String coverpic, String desc, double lng,
			double lat, double fromLng, double fromLat) {
		double d = Geo.distance(fromLng, fromLat, lng, lat);
		JSONObject o = new JSONObject(true);
		o.put("poino", poino);
		o.put("type", type);
		o.put("poiname", name);
		o.put("coverpic", coverpic);
		o.put("poidesc", desc);
		o.put("distance", (float) d);
		o.put("distancedesc", Geo.describe(d));
		o.put("lng", lng);
		o.put("lat", lat);
		return o;
	}

	// ---- users' pictures of places: rows of "pictures" {contributeid, scenicId, accountId,
	// imgUrl, description, time, lng, lat, seenCnt}, read back as SjImgBean

	/** Uploads a picture of a scenic (multipart, any file field). */
	private Reply postUserSceneryPicture(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject s = scenic(req.get("scenicId"));
		if (s == null) {
			return Reply.notFound("Scenic " + req.get("scenicId"));
		}
		if (req.files.isEmpty()) {
			return Reply.badInput("No picture was sent");
		}
		for (String field : req.files.keySet()) {
			JSONObject pic = new JSONObject(true);
			pic.put("contributeid", "P" + store.newId());
			pic.put("scenicId", s.getString("id"));
			pic.put("accountId", a.id());
			pic.put("imgUrl", store.saveFile(req.files.get(field), req.fileNames.get(field)));
			pic.put("description", req.get("description"));
			pic.put("time", Store.now());
			pic.put("lng", req.getDouble("lng", 0));
			pic.put("lat", req.getDouble("lat", 0));
			pic.put("seenCnt", 0);
			store.table("pictures").add(0, pic);
		}
		AccountApi.addGrowth(store, a, 1, "picture", "Picture of " + s.getString("name"), a.user.getString("nickName"));
		return Reply.ok(null, "Uploaded");
	}

	private JSONObject sjImg(JSONObject pic, Account viewer) {
		Account owner = store.accountById(pic.getString("accountId"));
		JSONObject s = scenic(pic.getString("scenicId"));
		List<JSONObject> likes = store.findAll("likes", "contentId", pic.getString("contributeid"));
		JSONObject o = new JSONObject(true);
		o.put("contributeid", pic.getString("contributeid"));
		o.put("imgUrl", pic.getString("imgUrl"));
		o.put("imageurl", pic.getString("imgUrl"));
		o.put("description", pic.getString("description"));
		o.put("name", s == null ? "" : s.getString("name"));
		o.put("loc", s == null ? "" : s.getString("address"));
		o.put("time", pic.getString("time"));
		o.put("date", pic.getString("time").substring(0, 10));
		o.put("timeDesc", pic.getString("time"));
		o.put("seenCnt", String.valueOf(pic.getIntValue("seenCnt")));
		o.put("accountId", pic.getString("accountId"));
		if (owner != null) {
			o.put("open_id", owner.user.getString("open_id"));
			o.put("userName", owner.user.getString("nickName"));
			o.put("username", owner.user.getString("nickName"));
			o.put("portrait", owner.user.getString("portrait"));
			o.put("faceUrl", owner.user.getString("portrait"));
			o.put("userlevelname", AccountApi.userOf(store, owner).getString("levelName"));
		}
		o.put("supportcnt", likes.size());
		o.put("likecnt", String.valueOf(likes.size()));
		boolean support = false;
		List<JSONObject> likers = new ArrayList<JSONObject>();
		for (JSONObject like : likes) {
			support |= viewer != null && like.getString("accountId").equals(viewer.id());
			Account liker = store.accountById(like.getString("accountId"));
			if (liker != null) {
				likers.add(sjImgUser(liker));
			}
		}
		o.put("issupport", support);
		JSONObject faces = new JSONObject(true);
		faces.put("recordCount", likers.size());
		faces.put("items", likers);
		o.put("gamFaces", faces.toJSONString());
		o.put("selfFlag", viewer != null && viewer.id().equals(pic.getString("accountId")) ? 1 : 0);
		// state 1: the viewer has liked the picture (the detail screen's like button reads it)
		o.put("state", support ? 1 : 0);
		return o;
	}

	private static JSONObject sjImgUser(Account a) {
		JSONObject u = new JSONObject(true);
		u.put("open_id", a.user.getString("open_id"));
		u.put("userName", a.user.getString("nickName"));
		u.put("faceUrl", a.user.getString("portrait"));
		return u;
	}

	private Reply getVelnotroPoiImgs(Request req) {
		if (scenic(req.get("scenicno")) == null) {
			return Reply.notFound("Scenic " + req.get("scenicno"));
		}
		Account a = AccountApi.account(store, req);
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject pic : Reply.page(store.findAll("pictures", "scenicId", req.get("scenicno")), req)) {
			list.add(sjImg(pic, a));
		}
		// no result past the last page (ScencImgActivity reads null as "no more")
		return Reply.ok(list.isEmpty() ? null : list);
	}

	/** Contributors of a scenic's pictures, most pictures first (SjImgBean with rank, imagecnt). */
	private Reply getContributeRank(Request req) {
		if (scenic(req.get("scenicno")) == null) {
			return Reply.notFound("Scenic " + req.get("scenicno"));
		}
		Account viewer = AccountApi.account(store, req);
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (Account a : store.accounts()) {
			int count = 0;
			for (JSONObject pic : store.findAll("pictures", "scenicId", req.get("scenicno"))) {
				if (pic.getString("accountId").equals(a.id())) {
					count++;
				}
			}
			if (count > 0) {
				JSONObject o = new JSONObject(true);
				o.put("accountId", a.id());
				o.put("open_id", a.user.getString("open_id"));
				o.put("userName", a.user.getString("nickName"));
				o.put("username", a.user.getString("nickName"));
				o.put("portrait", a.user.getString("portrait"));
				o.put("faceUrl", a.user.getString("portrait"));
				o.put("userlevelname", AccountApi.userOf(store, a).getString("levelName"));
				o.put("imagecnt", String.valueOf(count));
				o.put("integralcnt", String.valueOf(a.integral));
				o.put("rankValue", count);
				o.put("selfFlag", viewer == a ? 1 : 0);
				list.add(o);
			}
		}
		Collections.sort(list, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject x, JSONObject y) {
				return y.getIntValue("rankValue") - x.getIntValue("rankValue");
			}
		});
		for (int i = 0; i < list.size(); i++) {
			list.get(i).put("rank", i + 1);
		}
		if (req.call.equals("getContributeRank")) {
			// the full chart ends with the viewer's own record (ConChartsActivity reads the last one)
			JSONObject me = new JSONObject(true);
			for (JSONObject o : list) {
				if (viewer != null && o.getString("accountId").equals(viewer.id())) {
					me.putAll(o);
				}
			}
			if (me.isEmpty() && viewer != null) {
				me.put("accountId", viewer.id());
				me.put("open_id", viewer.user.getString("open_id"));
				me.put("username", viewer.user.getString("nickName"));
				me.put("portrait", viewer.user.getString("portrait"));
				me.put("userlevelname", AccountApi.userOf(store, viewer).getString("levelName"));
				me.put("imagecnt", "0");
				me.put("integralcnt", String.valueOf(viewer.integral));
			}
			list.add(me);
		}
		// the top contributors are null when there are none (ScencImgActivity then hides its bar)
		return Reply.ok(list.isEmpty() ? null : list);
	}

	/** One picture; a look by someone else than its owner counts as seen. */
	private Reply findUserPictureDetail(Request req) {
		JSONObject pic = store.find("pictures", "contributeid", req.get("picId"));
		if (pic == null) {
			return Reply.notFound("Picture " + req.get("picId"));
		}
		Account a = AccountApi.account(store, req);
		if (a == null || !a.id().equals(pic.getString("accountId"))) {
			pic.put("seenCnt", pic.getIntValue("seenCnt") + 1);
		}
		return Reply.ok(sjImg(pic, a));
	}

	/** The users who liked a picture (SjImgUser). */
	private Reply findUserPraiseList(Request req) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject like : store.findAll("likes", "contentId", req.get("picId"))) {
			Account liker = store.accountById(like.getString("accountId"));
			if (liker != null) {
				list.add(sjImgUser(liker));
			}
		}
		return Reply.ok(Reply.page(list, req));
	}

	/**
	 * A user's album: MyAlbum1 (portrait, nickName, levelName, albumPictures by city, then scenic,
	 * then day) and the flat list pics (MyImageBean) of the same pictures.
	 */
	private Reply findUserSceneryImages(Request req) {
		Account owner = req.has("openId") ? store.accountByOpenId(req.get("openId")) : AccountApi.account(store, req);
		if (owner == null) {
			return Reply.notFound("User " + req.get("openId"));
		}
		List<JSONObject> pics = Reply.page(store.findAll("pictures", "accountId", owner.id()), req);
		List<JSONObject> flat = new ArrayList<JSONObject>();
		Map<String, Map<String, Map<String, List<JSONObject>>>> tree = new LinkedHashMap<String, Map<String, Map<String, List<JSONObject>>>>();
		for (JSONObject pic : pics) {
			JSONObject item = new JSONObject(true);
			item.put("id", pic.getString("contributeid"));
			item.put("imgUrl", pic.getString("imgUrl"));
			item.put("time", pic.getString("time"));
			item.put("isDefaultUser", 0);
			flat.add(item);
			JSONObject s = scenic(pic.getString("scenicId"));
			JSONObject c = city(s.getString("cityCode"));
			String cityName = c == null ? "" : c.getString("name");
			if (!tree.containsKey(cityName)) {
				tree.put(cityName, new LinkedHashMap<String, Map<String, List<JSONObject>>>());
			}
			Map<String, Map<String, List<JSONObject>>> byScenic = tree.get(cityName);
			if (!byScenic.containsKey(s.getString("name"))) {
				byScenic.put(s.getString("name"), new LinkedHashMap<String, List<JSONObject>>());
			}
			Map<String, List<JSONObject>> byDay = byScenic.get(s.getString("name"));
			String day = pic.getString("time").substring(0, 10);
			if (!byDay.containsKey(day)) {
				byDay.put(day, new ArrayList<JSONObject>());
			}
			byDay.get(day).add(item);
		}
		List<JSONObject> cities = new ArrayList<JSONObject>();
		for (Map.Entry<String, Map<String, Map<String, List<JSONObject>>>> ce : tree.entrySet()) {
			List<JSONObject> scenics = new ArrayList<JSONObject>();
			for (Map.Entry<String, Map<String, List<JSONObject>>> se : ce.getValue().entrySet()) {
				List<JSONObject> days = new ArrayList<JSONObject>();
				for (Map.Entry<String, List<JSONObject>> de : se.getValue().entrySet()) {
					JSONObject d = new JSONObject(true);
					d.put("category", de.getKey());
					d.put("pics", de.getValue());
					days.add(d);
				}
				JSONObject so = new JSONObject(true);
				so.put("category", se.getKey());
				so.put("albumPictures", days);
				scenics.add(so);
			}
			JSONObject co = new JSONObject(true);
			co.put("category", ce.getKey());
			co.put("albumPictures", scenics);
			cities.add(co);
		}
		JSONObject o = new JSONObject(true);
		o.put("portrait", owner.user.getString("portrait"));
		o.put("nickName", owner.user.getString("nickName"));
		o.put("levelName", AccountApi.userOf(store, owner).getString("levelName"));
		o.put("albumPictures", cities);
		o.put("pics", flat);
		return Reply.ok(o);
	}

	/** Items (thumbnailurl, imgurl): the pictures of a food or restaurant by its poino. */
	private Reply getImgInfo(Request req) {
		JSONObject row = store.find("foods", "foodno", req.get("poino"));
		if (row == null) {
			row = store.find("restaurants", "restaurantno", req.get("poino"));
		}
		if (row == null) {
			row = scenic(req.get("poino"));
		}
		if (row == null) {
			return Reply.notFound("Place " + req.get("poino"));
		}
		JSONArray urls = row.getJSONArray(row.containsKey("pictureList") ? "pictureList" : "images");
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; urls != null && i < urls.size(); i++) {
			JSONObject o = new JSONObject(true);
			o.put("thumbnailurl", urls.getString(i));
			o.put("imgurl", urls.getString(i));
			list.add(o);
		}
		return Reply.ok(Reply.page(list, req));
	}

	/** state 1 likes content_id, 3 takes the like back, 0 is a look (only counted). */
	private Reply praiseOperate(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		String id = req.get("content_id");
		if (id.length() == 0) {
			return Reply.badInput("content_id is missing");
		}
		JSONObject mine = null;
		for (JSONObject like : store.findAll("likes", "contentId", id)) {
			if (like.getString("accountId").equals(a.id())) {
				mine = like;
			}
		}
		switch (req.getInt("state", -1)) {
		case 0:
			return Reply.ok(null);
		case 1:
			if (mine != null) {
				return Reply.fail("405", "Already liked");
			}
			JSONObject like = new JSONObject(true);
			like.put("accountId", a.id());
			like.put("contentId", id);
			like.put("contentType", req.get("contentType"));
			like.put("openId", req.get("openId"));
			like.put("time", Store.now());
			store.table("likes").add(like);
			return Reply.ok(null, "Liked");
		case 3:
			if (mine == null) {
				return Reply.fail("405", "Not liked");
			}
			store.table("likes").remove(mine);
			return Reply.ok(null, "Like taken back");
		default:
			return Reply.badInput("state must be 0, 1 or 3");
		}
	}

	/**
	 * MySbumit: the user's reports (feedback of types 1 to 4: errors, new places), with the count
	 * of reports, accepted ones, helped users and cities.
	 */
	private Reply getMyFeedbackStatistics(Request req) {
		Account a = AccountApi.account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		List<JSONObject> items = new ArrayList<JSONObject>();
		List<String> cities = new ArrayList<String>();
		int accepted = 0;
		int helped = 0;
		// statisticsType 1: reports of errors (types 1 and 2), else new places (types 3 and 4)
		int first = req.getInt("statisticsType", 0) == 1 ? 1 : 3;
		for (JSONObject fb : store.findAll("suggestions", "accountId", a.id())) {
			int type = fb.getIntValue("type");
			if (type >= first && type <= first + 1 && fb.getString("pid").length() == 0) {
				items.add(fb);
				if (fb.getIntValue("status") == 1) {
					accepted++;
					helped += fb.getIntValue("integralCnt");
				}
				// a report on a spot or restaurant counts in the city of that place
				JSONObject place = type == 1 ? scenic(fb.getString("refid"))
						: type == 2 ? store.find("restaurants", "restaurantno", fb.getString("refid")) : null;
				String cityCode = place != null ? place.getString("cityCode") : fb.getString("cityCode");
				if (cityCode.length() > 0 && !cities.contains(cityCode)) {
					cities.add(cityCode);
				}
			}
		}
		JSONObject o = new JSONObject(true);
		o.put("timesNum", items.size());
		o.put("acceptNum", accepted);
		o.put("helpNum", helped);
		o.put("cityNum", cities.size());
		o.put("items", req.getInt("getItemsFlag", 1) == 1 ? items : new ArrayList<JSONObject>());
		return Reply.ok(o);
	}
}
