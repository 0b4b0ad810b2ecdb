package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The data the backend stand-in holds: the tables of /server/seed.json (cities, scenics, hotels,
 * tickets, foods, restaurants, tasks, faqs, pushMessages ...) and the tables the calls fill in
 * memory (collections, orders, trips, notes, suggestions, likes ...), plus accounts, tokens and
 * SMS codes. Records are JSON objects whose keys are the app's bean property names.
 */
public class Store {

	/** One account: the user record the app reads (bean User) and what only the server keeps. */
	public static class Account {
		public final JSONObject user = new JSONObject(true);
		public String password = "";
		public String mobile = "";
		/** Third-party logins: QQ openid (and its unionid), WeChat unionid. */
		public String qqOpenid = "";
		public String qqUnionid = "";
		public String weixinUnionid = "";
		public int integral;
		public int growth;
		/** yyyy-MM-dd of the last daily sign-in, "" before the first. */
		public String lastSignDate = "";

		public String id() {
			return user.getString("account_id");
		}
	}

	private final Map<String, List<JSONObject>> tables = new LinkedHashMap<String, List<JSONObject>>();
	private final JSONObject settings;
	private final List<Account> accounts = new ArrayList<Account>();
	/** tokenServer to account id. */
	private final Map<String, String> tokens = new HashMap<String, String>();
	/** mobile number to the last SMS code sent to it. */
	private final Map<String, String> smsCodes = new HashMap<String, String>();
	/** mobile number to its last code that has been used. */
	private final Map<String, String> usedSmsCodes = new HashMap<String, String>();
	/** Uploaded files by id, served back at baseUrl + "files/" + id. */
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	/** The server's own URL, "http://127.0.0.1:port/". */
	String baseUrl;
	private final Random random = new Random();
	private int nextId = 1000;

	private Store(JSONObject seed) {
		JSONObject other = new JSONObject();
		for (Map.Entry<String, Object> e : seed.entrySet()) {
			if (e.getValue() instanceof JSONArray && isTable((JSONArray) e.getValue())) {
				List<JSONObject> rows = new ArrayList<JSONObject>();
				for (Object o : (JSONArray) e.getValue()) {
					rows.add((JSONObject) o);
				}
				tables.put(e.getKey(), rows);
			} else {
				other.put(e.getKey(), e.getValue());
			}
		}
		settings = other;
	}

	/** A list of records (JSON objects) is a table; other lists (e.g. hotKeys) are plain values. */
	private static boolean isTable(JSONArray list) {
		for (Object o : list) {
			if (!(o instanceof JSONObject)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Reads the seed data from the class path resource /server/seed.json; "{server}" in it (the
	 * start of the URLs of images and pages) becomes the server's own URL.
	 */
	public static Store load(String baseUrl) {
		InputStream in = Store.class.getResourceAsStream("/server/seed.json");
		if (in == null) {
			throw new IllegalStateException("/server/seed.json is not on the class path");
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			in.close();
			String text = new String(out.toByteArray(), StandardCharsets.UTF_8).replace("{server}", baseUrl);
			Store store = new Store(JSON.parseObject(text));
			store.baseUrl = baseUrl;
			return store;
		} catch (IOException e) {
			throw new IllegalStateException("cannot read /server/seed.json", e);
		}
	}

	/** The rows of a table (seeded or in memory); an empty table is made on first use. */
	public List<JSONObject> table(String name) {
		List<JSONObject> rows = tables.get(name);
		if (rows == null) {
			rows = new ArrayList<JSONObject>();
			tables.put(name, rows);
		}
		return rows;
	}

	/** The row of a table whose field has the value (compared as text), or null. */
	public JSONObject find(String table, String field, String value) {
		for (JSONObject row : table(table)) {
			if (value != null && value.equals(row.getString(field))) {
				return row;
			}
		}
		return null;
	}

	/** The rows of a table whose field has the value (compared as text). */
	public List<JSONObject> findAll(String table, String field, String value) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject row : table(table)) {
			if (value != null && value.equals(row.getString(field))) {
				found.add(row);
			}
		}
		return found;
	}

	/** A plain value of the seed (its non-list entries), e.g. "shareUrl". */
	public String setting(String key) {
		return settings.getString(key);
	}

	public String newId() {
		return String.valueOf(nextId++);
	}

	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** Keeps an uploaded file and returns the URL it is served at. */
	public String saveFile(byte[] content, String fileName) {
		String name = fileName == null ? "" : fileName;
		int dot = name.lastIndexOf('.');
		String id = newId() + (dot >= 0 ? name.substring(dot) : "");
		files.put(id, content);
		return baseUrl + "files/" + id;
	}

	public byte[] file(String id) {
		return files.get(id);
	}

	// ---- accounts, tokens and SMS codes

	public List<Account> accounts() {
		return accounts;
	}

	public Account newAccount() {
		Account a = new Account();
		String id = newId();
		a.user.put("account_id", id);
		a.user.put("open_id", "u" + id);
		a.user.put("nickName", "");
		a.user.put("realName", "");
		a.user.put("portrait", "");
		a.user.put("sex", 0);
		a.user.put("birthday", "");
		a.user.put("mobile", "");
		a.user.put("xzqh", "");
		a.user.put("address", "");
		a.user.put("inviteCode", "V" + id);
		accounts.add(a);
		return a;
	}

	public void removeAccount(Account a) {
		accounts.remove(a);
		tokens.values().remove(a.id());
	}

	public Account accountById(String id) {
		for (Account a : accounts) {
			if (a.id().equals(id)) {
				return a;
			}
		}
		return null;
	}

	public Account accountByOpenId(String openId) {
		for (Account a : accounts) {
			if (a.user.getString("open_id").equals(openId)) {
				return a;
			}
		}
		return null;
	}

	public Account accountByMobile(String mobile) {
		for (Account a : accounts) {
			if (mobile.length() > 0 && a.mobile.equals(mobile)) {
				return a;
			}
		}
		return null;
	}

	public Account accountByToken(String token) {
		String id = tokens.get(token);
		return id == null ? null : accountById(id);
	}

	/** Gives the account a new token (kept in its user record) and returns it. */
	public String issueToken(Account a) {
		String token = "T" + a.id() + "x" + Long.toHexString(random.nextLong() & 0xffffffffffL);
		tokens.put(token, a.id());
		a.user.put("tokenServer", token);
		return token;
	}

	public void dropToken(String token) {
		tokens.remove(token);
	}

	/** Makes and keeps a new six-digit SMS code for the mobile number. */
	public String newSmsCode(String mobile) {
		String code = String.valueOf(100000 + random.nextInt(900000));
		smsCodes.put(mobile, code);
		return code;
	}

	/** The last SMS code sent to the mobile number, or null. */
	public String lastSmsCode(String mobile) {
		return smsCodes.get(mobile);
	}

	/** True when the code is the last one sent to the mobile; a code is good for one use. */
	public boolean useSmsCode(String mobile, String code) {
		String kept = smsCodes.get(mobile);
		if (kept != null && kept.equals(code) && !kept.equals(usedSmsCodes.get(mobile))) {
			usedSmsCodes.put(mobile, code);
			return true;
		}
		return false;
	}
}
