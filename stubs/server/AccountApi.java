package server;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

import server.Store.Account;

/**
 * Accounts and what hangs on them: v1/account/ (register, SMS codes, logins, profile, password,
 * bindings and merges), v1/integral/ (points and daily sign-in), v1/growth/ (VIP level, growth,
 * invites between users) and v1/invite/ (invite code).
 */
public class AccountApi implements BackendServer.Api {

	/** login_type of UserLoginTypeList: phone, WeChat, QQ. */
	static final int LOGIN_PHONE = 1;
	static final int LOGIN_WEIXIN = 2;
	static final int LOGIN_QQ = 3;

	/** Points given by one daily sign-in, growth given by one accepted invite. */
	static final int SIGN_POINTS = 5;
	static final int INVITE_GROWTH = 20;

	private final Store store;

	public AccountApi(Store store) {
		this.store = store;
	}

	@Override
	public Reply handle(Request req) {
		switch (req.call) {
		case "getSmscode":
			return getSmscode(req);
		case "registerAndLogin":
			return registerAndLogin(req);
		case "loginByPhoneNum":
			return loginByPhoneNum(req);
		case "loginByQQ":
			return loginByThirdParty(req, LOGIN_QQ);
		case "loginByWeixin":
			return loginByThirdParty(req, LOGIN_WEIXIN);
		case "loginByToken":
			return loginByToken(req);
		case "logout":
			return logout(req);
		case "forgetPWD":
			return forgetPWD(req);
		case "modifyAccount":
			return modifyAccount(req);
		case "modifyPWD":
			return modifyPWD(req);
		case "bindPhoneNum":
			return bindPhoneNum(req);
		case "getAccountAuth":
			return getAccountAuth(req);
		case "whetherToMerge":
			return whetherToMerge(req);
		case "bindWeChat":
			return bindThirdParty(req, LOGIN_WEIXIN);
		case "bindQQ":
			return bindThirdParty(req, LOGIN_QQ);
		case "mergeWeChat":
			return mergeThirdParty(req, LOGIN_WEIXIN);
		case "mergeQQ":
			return mergeThirdParty(req, LOGIN_QQ);
		case "mergePhoneNum":
			return mergePhoneNum(req);
		// v1/integral/
		case "getMyIntegral":
			return getMyIntegral(req);
		case "getMyIntegralFlow":
			return getMyIntegralFlow(req);
		case "sign":
			return sign(req);
		case "getAllIntegralRule":
			return Reply.ok(store.table("integralRules"));
		case "getMyAchieve":
			return getMyAchieve(req);
		// v1/growth/
		case "getMyGrowthInfo":
			return getMyGrowthInfo(req);
		case "getMyGrowthFlow":
			return getMyGrowthFlow(req);
		case "getMyGrowthLevelInfo":
			return Reply.ok(store.table("vipLevels"));
		case "getMermberComodity":
			return getMermberComodity(req);
		case "getMermberPrivilegey":
			return getMermberPrivilegey(req);
		case "getGrowthInfoByPhoneNumber":
			return getGrowthInfoByPhoneNumber(req);
		case "sendInviteApply":
			return sendInviteApply(req);
		case "ackInviteApply":
			return ackInviteApply(req);
		case "getMyInviteInfo":
			return getMyInviteInfo(req);
		// v1/invite/
		case "getMyInviteCode":
			return getMyInviteCode(req);
		case "getMyInviteFlow":
			return getMyInviteFlow(req);
		default:
			return null;
		}
	}

	// ---- helpers shared with the other areas

	/** The account of the request's tokenServer, or null. */
	static Account account(Store store, Request req) {
		return store.accountByToken(req.token());
	}

	/** The user record the app parses into bean User, with its summary fields brought up to date. */
	static JSONObject userOf(Store store, Account a) {
		JSONObject u = a.user;
		u.put("mobile", a.mobile);
		u.put("integral", a.integral);
		u.put("growth", a.growth);
		// 0 means signed in today (PersonalCenterFragment), else days since the last sign-in
		u.put("currentSignInInterval", a.lastSignDate.equals(Store.today()) ? 0 : 1);
		JSONObject level = levelOf(store, a.growth);
		u.put("level", level == null ? 0 : level.getIntValue("level"));
		u.put("levelName", level == null ? "" : level.getString("levelName"));
		String[] profile = { "nickName", "realName", "portrait", "birthday", "mobile", "xzqh", "address" };
		int filled = 0;
		for (String key : profile) {
			if (u.getString(key) != null && u.getString(key).length() > 0) {
				filled++;
			}
		}
		if (!u.getString("sex").equals("")) {
			filled++;
		}
		u.put("completePercent", (filled * 100 / (profile.length + 1)) + "%");
		return u;
	}

	/** The highest VIP level of the seed whose minGrowthNum the growth reaches. */
	static JSONObject levelOf(Store store, int growth) {
		JSONObject best = null;
		for (JSONObject level : store.table("vipLevels")) {
			if (growth >= level.getIntValue("minGrowthNum")) {
				best = level;
			}
		}
		return best;
	}

	static JSONObject nextLevelOf(Store store, int growth) {
		for (JSONObject level : store.table("vipLevels")) {
			if (growth < level.getIntValue("minGrowthNum")) {
				return level;
			}
		}
		return null;
	}

	/** Adds points to the account and writes a line of its points flow. */
	static void addIntegral(Store store, Account a, int points, String ruleName) {
		a.integral += points;
		JSONObject flow = new JSONObject(true);
		flow.put("id", store.newId());
		flow.put("accountId", a.id());
		flow.put("integralRuleName", ruleName);
		flow.put("integralDesc", ruleName);
		flow.put("integralIncrement", points);
		flow.put("integralBalance", a.integral);
		flow.put("recordDate", Store.now());
		store.table("integralFlows").add(0, flow);
	}

	/** Adds growth to the account and writes a line of its growth flow; nickname: who caused it. */
	static void addGrowth(Store store, Account a, int growth, String ruleName, String desc, String nickname) {
		a.growth += growth;
		JSONObject flow = new JSONObject(true);
		flow.put("id", Integer.parseInt(store.newId()));
		flow.put("accountId", a.id());
		flow.put("growthRuleName", ruleName);
		flow.put("growthDesc", desc);
		flow.put("nickname", nickname);
		flow.put("growthIncrement", growth);
		flow.put("growthBalance", a.growth);
		flow.put("isValid", 1);
		flow.put("recordDate", Store.now());
		store.table("growthFlows").add(0, flow);
	}

	private Reply loggedIn(Account a) {
		store.issueToken(a);
		return Reply.ok(userOf(store, a), "success");
	}

	private static boolean isMobile(String s) {
		return s.matches("1\\d{10}");
	}

	// ---- v1/account/

	private Reply getSmscode(Request req) {
		String mobile = req.get("phoneNumber");
		if (!isMobile(mobile)) {
			return Reply.badInput("Please enter a valid mobile number");
		}
		store.newSmsCode(mobile);
		return Reply.ok(null, "The code has been sent");
	}

	private Reply registerAndLogin(Request req) {
		String mobile = req.get("phoneNumber");
		if (!isMobile(mobile)) {
			return Reply.badInput("Please enter a valid mobile number");
		}
		if (store.accountByMobile(mobile) != null) {
			return Reply.fail("402", "This mobile number is already registered");
		}
		if (req.get("password").length() < 6) {
			return Reply.badInput("The password needs at least 6 characters");
		}
		Account inviter = null;
		if (req.has("inviteCode")) {
			for (Account other : store.accounts()) {
				if (req.get("inviteCode").equals(other.user.getString("inviteCode"))) {
					inviter = other;
				}
			}
			if (inviter == null) {
				return Reply.badInput("Unknown invite code");
			}
		}
		if (!store.useSmsCode(mobile, req.get("smscode"))) {
			return Reply.fail("403", "Wrong verification code");
		}
		Account a = store.newAccount();
		a.mobile = mobile;
		a.password = req.get("password");
		a.user.put("nickName", "user" + mobile.substring(7));
		if (inviter != null) {
			addGrowth(store, inviter, INVITE_GROWTH, "invite", "Invited " + a.user.getString("nickName"), a.user.getString("nickName"));
			a.user.put("invitedBy", inviter.id());
		}
		return loggedIn(a);
	}

	private Reply loginByPhoneNum(Request req) {
		Account a = store.accountByMobile(req.get("phoneNumber"));
		if (a == null || a.password.length() == 0 || !a.password.equals(req.get("password"))) {
			return Reply.fail("402", "Wrong mobile number or password");
		}
		return loggedIn(a);
	}

	/** The account of a WeChat unionid, or of a QQ openid or unionid. */
	private Account byThirdParty(int type, String id) {
		for (Account a : store.accounts()) {
			boolean held = type == LOGIN_QQ ? a.qqOpenid.equals(id) || a.qqUnionid.equals(id) : a.weixinUnionid.equals(id);
			if (id.length() > 0 && held) {
				return a;
			}
		}
		return null;
	}

	/** QQ is keyed by openid, WeChat by unionid; a first sign-in makes the account. */
	private Reply loginByThirdParty(Request req, int type) {
		String id = type == LOGIN_QQ ? req.get("openid") : req.get("unionid");
		if (id.length() == 0) {
			return Reply.badInput(type == LOGIN_QQ ? "openid is missing" : "unionid is missing");
		}
		Account a = byThirdParty(type, id);
		if (a == null) {
			a = store.newAccount();
			if (type == LOGIN_QQ) {
				a.qqOpenid = id;
				a.qqUnionid = req.get("unionid");
			} else {
				a.weixinUnionid = id;
			}
			a.user.put("nickName", req.get("userName"));
			a.user.put("portrait", req.get("imageUrl"));
		}
		return loggedIn(a);
	}

	/** Restores a session: the user with a refreshed token; the old token is retired. */
	private Reply loginByToken(Request req) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		store.dropToken(req.token());
		return loggedIn(a);
	}

	private Reply logout(Request req) {
		if (account(store, req) == null) {
			return Reply.badToken();
		}
		store.dropToken(req.token());
		return Reply.ok(null, "Logged out");
	}

	private Reply forgetPWD(Request req) {
		String mobile = req.get("phoneNumber");
		Account a = store.accountByMobile(mobile);
		if (a == null) {
			return Reply.notFound("Account of this mobile number");
		}
		if (req.get("password").length() < 6) {
			return Reply.badInput("The password needs at least 6 characters");
		}
		if (!store.useSmsCode(mobile, req.get("smscode"))) {
			return Reply.fail("403", "Wrong verification code");
		}
		a.password = req.get("password");
		return loggedIn(a);
	}

	/** Empty fields are left as they are; an uploaded file becomes the portrait. */
	private Reply modifyAccount(Request req) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		String[] keys = { "realName", "nickName", "xzqh", "address", "birthday" };
		for (String key : keys) {
			if (req.has(key)) {
				a.user.put(key, req.get(key));
			}
		}
		if (req.has("sex")) {
			a.user.put("sex", req.getInt("sex", 0));
		}
		if (req.has("mobile")) {
			a.mobile = req.get("mobile");
		}
		if (req.has("headPhoto")) {
			a.user.put("portrait", req.get("headPhoto"));
		}
		for (String field : req.files.keySet()) {
			a.user.put("portrait", store.saveFile(req.files.get(field), req.fileNames.get(field)));
		}
		return Reply.ok(userOf(store, a), "Saved");
	}

	private Reply modifyPWD(Request req) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		if (!a.password.equals(req.get("oldPassword"))) {
			return Reply.fail("402", "The old password is wrong");
		}
		if (req.get("newPassword").length() < 6) {
			return Reply.badInput("The password needs at least 6 characters");
		}
		a.password = req.get("newPassword");
		return Reply.ok(null, "Password changed");
	}

	private Reply bindPhoneNum(Request req) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		String mobile = req.get("phoneNumber");
		if (!isMobile(mobile)) {
			return Reply.badInput("Please enter a valid mobile number");
		}
		Account holder = store.accountByMobile(mobile);
		if (holder != null && holder != a) {
			return Reply.fail("402", "This mobile number is bound to another account");
		}
		if (req.get("password").length() < 6) {
			return Reply.badInput("The password needs at least 6 characters");
		}
		if (!store.useSmsCode(mobile, req.get("smscode"))) {
			return Reply.fail("403", "Wrong verification code");
		}
		a.mobile = mobile;
		a.password = req.get("password");
		return Reply.ok(userOf(store, a), "Bound");
	}

	/** The account's logins as UserLoginTypeList rows: login_type and login_name. */
	private Reply getAccountAuth(Request req) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		if (a.mobile.length() > 0) {
			list.add(loginType(LOGIN_PHONE, a.mobile));
		}
		if (a.weixinUnionid.length() > 0) {
			list.add(loginType(LOGIN_WEIXIN, a.weixinUnionid));
		}
		if (a.qqOpenid.length() > 0) {
			list.add(loginType(LOGIN_QQ, a.qqOpenid));
		}
		return Reply.ok(list);
	}

	private static JSONObject loginType(int type, String name) {
		JSONObject o = new JSONObject(true);
		o.put("login_type", type);
		o.put("login_name", name);
		return o;
	}

	/** hasMerge: another account already holds this login (mobile, WeChat unionid or QQ openid). */
	private Reply whetherToMerge(Request req) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		String name = req.get("loginName");
		Account other = store.accountByMobile(name);
		if (other == null) {
			other = byThirdParty(LOGIN_WEIXIN, name);
		}
		if (other == null) {
			other = byThirdParty(LOGIN_QQ, name);
		}
		JSONObject r = new JSONObject(true);
		boolean merge = other != null && other != a;
		r.put("hasMerge", merge);
		r.put("notify", merge ? "This login belongs to the account " + other.user.getString("nickName")
				+ "; merge it into the current account?" : "");
		return Reply.ok(r);
	}

	private Reply bindThirdParty(Request req, int type) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		String id = type == LOGIN_QQ ? req.get("openid") : req.get("unionid");
		if (id.length() == 0) {
			return Reply.badInput(type == LOGIN_QQ ? "openid is missing" : "unionid is missing");
		}
		Account holder = byThirdParty(type, id);
		if (holder != null && holder != a) {
			return Reply.fail("402", "This account is bound to another user");
		}
		if (type == LOGIN_QQ) {
			a.qqOpenid = id;
			a.qqUnionid = req.get("unionid");
		} else {
			a.weixinUnionid = id;
		}
		return Reply.ok(userOf(store, a), "Bound");
	}

	/** Moves the other account's points and growth into this one and takes its login. */
	private void merge(Account into, Account other) {
		into.integral += other.integral;
		into.growth += other.growth;
		if (into.mobile.length() == 0) {
			into.mobile = other.mobile;
			into.password = other.password;
		}
		if (into.qqOpenid.length() == 0) {
			into.qqOpenid = other.qqOpenid;
			into.qqUnionid = other.qqUnionid;
		}
		if (into.weixinUnionid.length() == 0) {
			into.weixinUnionid = other.weixinUnionid;
		}
		store.removeAccount(other);
	}

	private Reply mergeThirdParty(Request req, int type) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		String id = type == LOGIN_QQ ? req.get("openid") : req.get("unionid");
		Account other = byThirdParty(type, id);
		if (other == null || other == a) {
			return Reply.notFound("Account to merge");
		}
		if (type == LOGIN_QQ) {
			a.qqUnionid = other.qqUnionid;
			other.qqOpenid = "";
			other.qqUnionid = "";
			a.qqOpenid = id;
		} else {
			other.weixinUnionid = "";
			a.weixinUnionid = id;
		}
		merge(a, other);
		return Reply.ok(userOf(store, a), "Merged");
	}

	private Reply mergePhoneNum(Request req) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		String mobile = req.get("phoneNumber");
		Account other = store.accountByMobile(mobile);
		if (other == null || other == a) {
			return Reply.notFound("Account to merge");
		}
		if (!store.useSmsCode(mobile, req.get("sms_code"))) {
			return Reply.fail("403", "Wrong verification code");
		}
		a.mobile = mobile;
		a.password = other.password;
		other.mobile = "";
		merge(a, other);
		return Reply.ok(userOf(store, a), "Merged");
	}

	// ---- v1/integral/

	/** IntegralBean: currentSignInInterval, growth, integral, updateTime. */
	private Reply getMyIntegral(Request req) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject u = userOf(store, a);
		JSONObject r = new JSONObject(true);
		r.put("currentSignInInterval", u.getIntValue("currentSignInInterval"));
		r.put("growth", String.valueOf(a.growth));
		r.put("integral", String.valueOf(a.integral));
		r.put("updateTime", Store.now());
		return Reply.ok(r);
	}

	private Reply getMyIntegralFlow(Request req) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		return Reply.ok(Reply.page(store.findAll("integralFlows", "accountId", a.id()), req));
	}

	/** Daily sign-in: once a day, for SIGN_POINTS points. */
	private Reply sign(Request req) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		if (a.lastSignDate.equals(Store.today())) {
			return Reply.fail("405", "Already signed in today");
		}
		a.lastSignDate = Store.today();
		addIntegral(store, a, SIGN_POINTS, "Daily sign-in");
		return Reply.ok(userOf(store, a), "Signed in");
	}

	/** Achieve rows of the seed, each user_achieves entry marked achieve by the user's level. */
	private Reply getMyAchieve(Request req) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		int level = userOf(store, a).getIntValue("level");
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject row : store.table("achieves")) {
			JSONObject copy = row.clone();
			List<JSONObject> items = new ArrayList<JSONObject>();
			int done = 0;
			for (Object o : row.getJSONArray("user_achieves")) {
				JSONObject item = ((JSONObject) o).clone();
				boolean achieved = level >= item.getIntValue("level_require");
				item.put("achieve", achieved);
				if (achieved) {
					done++;
				}
				items.add(item);
			}
			copy.put("user_achieves", items);
			copy.put("achieve_cnt", String.valueOf(done));
			copy.put("achieve_sum", String.valueOf(items.size()));
			list.add(copy);
		}
		return Reply.ok(list);
	}

	// ---- v1/growth/

	/** VipInfo: the user's level and what the next level needs. */
	private Reply getMyGrowthInfo(Request req) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject level = levelOf(store, a.growth);
		JSONObject next = nextLevelOf(store, a.growth);
		JSONObject r = level == null ? new JSONObject(true) : level.clone();
		r.put("nickName", a.user.getString("nickName"));
		r.put("portrait", a.user.getString("portrait"));
		r.put("growth", a.growth);
		if (next != null) {
			r.put("nextLevel", next.getIntValue("level"));
			r.put("nextLevelName", next.getString("levelName"));
			r.put("nextLevelDesc", next.getString("levelDesc"));
			r.put("nextMinGrowthNum", next.getIntValue("minGrowthNum"));
			r.put("lackGrowthNum", next.getIntValue("minGrowthNum") - a.growth);
		} else {
			r.put("nextLevel", r.getIntValue("level"));
			r.put("nextLevelName", r.getString("levelName"));
			r.put("nextMinGrowthNum", Math.max(1, a.growth));
			r.put("lackGrowthNum", 0);
		}
		return Reply.ok(r);
	}

	private Reply getMyGrowthFlow(Request req) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		return Reply.ok(Reply.page(store.findAll("growthFlows", "accountId", a.id()), req));
	}

	/** ViplevelCanBuy rows: the levels above the user's own. */
	private Reply getMermberComodity(Request req) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject level : store.table("vipLevels")) {
			if (level.getIntValue("minGrowthNum") > a.growth && level.getIntValue("price") > 0) {
				JSONObject o = new JSONObject(true);
				o.put("levelName", level.getString("levelName"));
				o.put("snapversion", level.getString("snapversion"));
				o.put("price", level.getIntValue("price"));
				list.add(o);
			}
		}
		return Reply.ok(list);
	}

	private Reply getMermberPrivilegey(Request req) {
		if (account(store, req) == null) {
			return Reply.badToken();
		}
		if (!req.has("privilegeType")) {
			return Reply.ok(store.table("discounts"));
		}
		return Reply.ok(store.findAll("discounts", "privilegeType", req.get("privilegeType")));
	}

	/** MyInviter of the account of a mobile number. */
	private Reply getGrowthInfoByPhoneNumber(Request req) {
		if (account(store, req) == null) {
			return Reply.badToken();
		}
		Account other = store.accountByMobile(req.get("phoneNumber"));
		if (other == null) {
			return Reply.notFound("User of this mobile number");
		}
		return Reply.ok(inviter(other, 0, ""));
	}

	private JSONObject inviter(Account a, int success, String desc) {
		JSONObject level = levelOf(store, a.growth);
		JSONObject o = new JSONObject(true);
		o.put("id", Integer.parseInt(a.id()));
		o.put("inviterName", a.user.getString("nickName"));
		o.put("inviterDesc", desc);
		o.put("inviterLevel", level == null ? 0 : level.getIntValue("level"));
		o.put("inviterLevelName", level == null ? "" : level.getString("levelName"));
		o.put("inviterIconUrl", level == null ? "" : level.getString("iconUrl"));
		o.put("isSuccess", success);
		return o;
	}

	/** Sends the user of a mobile number an invite to upgrade; once accepted, this user is their inviter. */
	private Reply sendInviteApply(Request req) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		Account other = store.accountByMobile(req.get("phoneNumber"));
		if (other == null) {
			return Reply.notFound("User of this mobile number");
		}
		if (other == a) {
			return Reply.badInput("You cannot invite yourself");
		}
		for (JSONObject apply : store.table("inviteApplies")) {
			if (apply.getString("to").equals(other.id()) && apply.getIntValue("isSuccess") != 2) {
				return Reply.fail("402", "This user already has an inviter");
			}
		}
		JSONObject apply = new JSONObject(true);
		apply.put("id", store.newId());
		apply.put("from", a.id());
		apply.put("to", other.id());
		apply.put("isSuccess", 0);
		store.table("inviteApplies").add(apply);
		return Reply.ok(null, "Request sent");
	}

	/** ackAction 1 accepts (the inviter gets growth), anything else refuses. */
	private Reply ackInviteApply(Request req) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject apply = store.find("inviteApplies", "id", req.get("inviteid"));
		if (apply == null || !apply.getString("to").equals(a.id()) || apply.getIntValue("isSuccess") != 0) {
			return Reply.notFound("Invite request");
		}
		if (req.getInt("ackAction", 0) == 1) {
			apply.put("isSuccess", 1);
			Account from = store.accountById(apply.getString("from"));
			String name = a.user.getString("nickName");
			if (from != null) {
				addGrowth(store, from, INVITE_GROWTH, "invite", "Invited " + name, name);
			}
		} else {
			apply.put("isSuccess", 2);
		}
		return Reply.ok(null, "Done");
	}

	/**
	 * VipInvite: myInviter (who sent this user an invite; its id is the request's, which
	 * ackInviteApply takes) and invitedByMe (the users who accepted this user's invites).
	 */
	private Reply getMyInviteInfo(Request req) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject r = new JSONObject(true);
		List<JSONObject> byMe = new ArrayList<JSONObject>();
		for (JSONObject apply : store.table("inviteApplies")) {
			if (apply.getString("to").equals(a.id())) {
				Account from = store.accountById(apply.getString("from"));
				if (from != null) {
					JSONObject o = inviter(from, apply.getIntValue("isSuccess"),
							from.user.getString("nickName") + " invites you to upgrade");
					o.put("id", Integer.parseInt(apply.getString("id")));
					r.put("myInviter", o);
				}
			} else if (apply.getString("from").equals(a.id()) && apply.getIntValue("isSuccess") == 1) {
				Account to = store.accountById(apply.getString("to"));
				if (to != null) {
					byMe.add(inviter(to, 1, ""));
				}
			}
		}
		r.put("invitedByMe", byMe);
		r.put("inviteDesc", "Each accepted invite gives " + INVITE_GROWTH + " growth");
		return Reply.ok(r);
	}

	// ---- v1/invite/

	/** InviteCode: the user's code and the growth an invite brings. */
	private Reply getMyInviteCode(Request req) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		JSONObject r = new JSONObject(true);
		r.put("inviteCode", a.user.getString("inviteCode"));
		r.put("inviteIncrement", INVITE_GROWTH);
		r.put("beInviteIncrement", 0);
		r.put("inviteCodeUrl", store.setting("shareUrl") + "?inviteCode=" + a.user.getString("inviteCode"));
		return Reply.ok(r);
	}

	private Reply getMyInviteFlow(Request req) {
		Account a = account(store, req);
		if (a == null) {
			return Reply.badToken();
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject flow : store.findAll("growthFlows", "accountId", a.id())) {
			if ("invite".equals(flow.getString("growthRuleName"))) {
				list.add(flow);
			}
		}
		return Reply.ok(Reply.page(list, req));
	}
}
