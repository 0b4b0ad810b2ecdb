/*
 * Builds one request per account action: profile edits, password changes, phone binding,
 * phone/QQ/Weixin login, registration, SMS codes, account merging and logout. Each method fills a
 * fresh HashMap with values passed through StringUtil.removeNull. It then hands that map, the
 * caller's Volley listener, path plus the method's own name, and the literal 1 to the inherited
 * baseDao. The profile edit goes through callFunctionUploads and every other method through
 * callFunction. No method returns data, so the reply is left to the listener. The only state kept
 * between calls is the prefix in path.
 */
package com.velnotro.env.service.impl;

import com.android.volley.Response.Listener;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.service.AccountService;
import com.velnotro.env.service.BaseService;
import com.velnotro.env.util.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心部分接口
 * 
 */
public class AccountServiceImpl extends BaseService implements AccountService {
	/**
	 * Built once per instance from HttpClientConfig.SERVER_URL and "v1/account/"; for example,
	 * modifyPWD targets SERVER_URL + "v1/account/modifyPWD". Because the field is final, each
	 * instance keeps the prefix it was built with.
	 */
	private final String path = HttpClientConfig.SERVER_URL + "v1/account/";

	// 修改个人资料
	@Override
	public void modifyAccount(String tokenServer, String realName, String nickName, String sex, String xzqh, String address,
			String mobile, String headPhoto, String birthday, Map<String, File> files, Listener<String> listener) {
		// The nine profile values go into the string map, and the image files travel separately in
		// files. This is the only method in this class that passes a file map to baseDao.
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));// 访问标识
		param.put("realName", StringUtil.removeNull(realName));// 真实姓名
		param.put("nickName", StringUtil.removeNull(nickName));// 昵称
		param.put("sex", StringUtil.removeNull(sex));// 性别
		param.put("xzqh", StringUtil.removeNull(xzqh));// 取值自获取最近行政区VO列表接口的xzqh
		param.put("address", StringUtil.removeNull(address));// 联系地址
		param.put("mobile", StringUtil.removeNull(mobile));// 手机号码
		param.put("headPhoto", StringUtil.removeNull(headPhoto));// 用户头像图片ID
		param.put("birthday", StringUtil.removeNull(birthday));// 出生日期
		// Uses callFunctionUploads instead of callFunction so that files can be passed alongside
		// the string parameters.
		baseDao.callFunctionUploads(files, param, listener, path + "modifyAccount", 1);
	}

	// 修改用户的密码
	@Override
	public void modifyPWD(String tokenServer, String oldPassword, String newPassword, Listener<String> listener) {
		// Both passwords are sent as given. No local check is made that they differ or are
		// non-empty.
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));// 访问标识
		param.put("oldPassword", StringUtil.removeNull(oldPassword));// 旧密码
		param.put("newPassword", StringUtil.removeNull(newPassword));// 新密码
		baseDao.callFunction(param, listener, path + "modifyPWD", 1);
	}

	// 绑定当前用户手机号
	@Override
	public void bindPhoneNum(String tokenServer, String phoneNumber, String smscode, String password, Listener<String> listener) {
		// Sends the session token together with phone, code and password. The code goes under the
		// key smscode, whereas mergePhoneNum uses sms_code.
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));// 访问标识
		param.put("phoneNumber", StringUtil.removeNull(phoneNumber));// 手机号
		param.put("smscode", StringUtil.removeNull(smscode));// 验证码
		param.put("password", StringUtil.removeNull(password));// 密码
		baseDao.callFunction(param, listener, path + "bindPhoneNum", 1);
	}

	// 根据手机号和密码登录系统并获取用户身份标识
	@Override
	public void loginByPhoneNum(String phoneNumber, String password, Listener<String> listener) {
		// No tokenServer is put in the map, so no session token is needed from the caller. The
		// same is true of registerAndLogin, loginByQQ, loginByWeixin, getSmscode and forgetPWD.
		Map<String, String> param = new HashMap<String, String>();
		param.put("phoneNumber", StringUtil.removeNull(phoneNumber));// 手机号
		param.put("password", StringUtil.removeNull(password));// 密码
		baseDao.callFunction(param, listener, path + "loginByPhoneNum", 1);
	}

	// 输入手机号、短信验证码、密码注册并登录系统
	@Override
	public void registerAndLogin(String phoneNumber, String smscode, String password, String inviteCode, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("phoneNumber", StringUtil.removeNull(phoneNumber));// 用户账号
		param.put("smscode", StringUtil.removeNull(smscode));// 短信验证码
		param.put("password", StringUtil.removeNull(password));// 密码
		// inviteCode goes into the map on every call, even when the caller has no code, after
		// passing through StringUtil.removeNull like every other value.
		param.put("inviteCode", StringUtil.removeNull(inviteCode));// 邀请码
		baseDao.callFunction(param, listener, path + "registerAndLogin", 1);
	}

	// 根据安卓QQ平台OpenId登录系统并获取用户身份标识
	@Override
	public void loginByQQ(String unionid, String openid, String appid, String userName, String imageUrl, String token,
			Listener<String> listener) {
		// Builds exactly the same six keys as loginByWeixin and differs only in the endpoint name.
		// bindQQ sends these same keys plus tokenServer.
		Map<String, String> param = new HashMap<String, String>();
		param.put("unionid", StringUtil.removeNull(unionid));// QQ UnionId
		param.put("openid", StringUtil.removeNull(openid));// 安卓QQ OpenID
		param.put("appid", StringUtil.removeNull(appid));// 安卓QQ登录授权appid
		param.put("userName", StringUtil.removeNull(userName));// QQ昵称
		param.put("imageUrl", StringUtil.removeNull(imageUrl));// QQ头像图片地址
		param.put("token", StringUtil.removeNull(token));// 移动端QQ授权令牌
		baseDao.callFunction(param, listener, path + "loginByQQ", 1);
	}

	// 根据安卓Weixin平台OpenId登录系统并获取用户身份标识
	@Override
	public void loginByWeixin(String unionid, String openid, String appid, String userName, String imageUrl, String token,
			Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("unionid", StringUtil.removeNull(unionid));// 微信 UnionId
		param.put("openid", StringUtil.removeNull(openid));// 安卓微信 OpenID
		param.put("appid", StringUtil.removeNull(appid));// 安卓微信登录授权appid
		param.put("userName", StringUtil.removeNull(userName));// 微信昵称
		param.put("imageUrl", StringUtil.removeNull(imageUrl));// 微信头像图片地址
		param.put("token", StringUtil.removeNull(token));// 移动端微信授权令牌
		baseDao.callFunction(param, listener, path + "loginByWeixin", 1);
	}

	// 验证码发送
	@Override
	public void getSmscode(String phoneNumber, Listener<String> listener) {
		// The phone number is the only parameter. The smscode later sent by registerAndLogin,
		// bindPhoneNum, forgetPWD and mergePhoneNum is supplied by the caller, not taken from this
		// call.
		Map<String, String> param = new HashMap<String, String>();
		param.put("phoneNumber", StringUtil.removeNull(phoneNumber));// 手机号
		baseDao.callFunction(param, listener, path + "getSmscode", 1);
	}

	// 获取账户认证信息
	@Override
	public void getAccountAuth(String tokenServer, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));// 访问标识
		baseDao.callFunction(param, listener, path + "getAccountAuth", 1);
	}

	// 查询是否需要合并账户
	@Override
	public void whetherToMerge(String tokenServer, String loginName, Listener<String> listener) {
		// Sends only the session token and loginName. Choosing mergeWeChat, mergeQQ or
		// mergePhoneNum afterwards is left to the caller.
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));// 访问标识
		param.put("loginName", StringUtil.removeNull(loginName));// 第三方账号
		baseDao.callFunction(param, listener, path + "whetherToMerge", 1);
	}

	// 绑定微信账户
	@Override
	public void bindWeChat(String tokenServer, String unionid, String openid, String appid, String userName, String imageUrl,
			String token, Listener<String> listener) {
		// Same six third-party keys as loginByWeixin, plus tokenServer, so the Weixin identity is
		// attached to the session's account rather than used to log in.
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));// 访问标识
		param.put("unionid", StringUtil.removeNull(unionid));// 微信 UnionId
		param.put("openid", StringUtil.removeNull(openid));// 安卓微信 OpenID
		param.put("appid", StringUtil.removeNull(appid));// 安卓微信登录授权appid
		param.put("userName", StringUtil.removeNull(userName));// 微信昵称
		param.put("imageUrl", StringUtil.removeNull(imageUrl));// 微信头像图片地址
		param.put("token", StringUtil.removeNull(token));// 移动端微信授权令牌
		baseDao.callFunction(param, listener, path + "bindWeChat", 1);
	}

	// 绑定QQ账户
	@Override
	public void bindQQ(String tokenServer, String unionid, String openid, String appid, String userName, String imageUrl,
			String token, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));// 访问标识
		param.put("unionid", StringUtil.removeNull(unionid));// QQ UnionId
		param.put("openid", StringUtil.removeNull(openid));// 安卓QQ OpenID
		param.put("appid", StringUtil.removeNull(appid));// 安卓QQ登录授权appid
		param.put("userName", StringUtil.removeNull(userName));// QQ昵称
		param.put("imageUrl", StringUtil.removeNull(imageUrl));// QQ头像图片地址
		param.put("token", StringUtil.removeNull(token));// 移动端QQ授权令牌
		baseDao.callFunction(param, listener, path + "bindQQ", 1);
	}

	// 合并微信账户
	@Override
	public void mergeWeChat(String tokenServer, String unionid, Listener<String> listener) {
		// Only the unionid identifies the Weixin account here. mergeQQ identifies its account by
		// openid instead.
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));// 访问标识
		param.put("unionid", StringUtil.removeNull(unionid));// 微信 UnionId
		baseDao.callFunction(param, listener, path + "mergeWeChat", 1);
	}

	// 合并QQ账户
	@Override
	public void mergeQQ(String tokenServer, String openid, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));// 访问标识
		param.put("openid", StringUtil.removeNull(openid));// 安卓QQ OpenID
		baseDao.callFunction(param, listener, path + "mergeQQ", 1);
	}

	// 合并手机号账户
	@Override
	public void mergePhoneNum(String tokenServer, String phoneNumber, String sms_code, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));// 访问标识
		param.put("phoneNumber", StringUtil.removeNull(phoneNumber));// 手机号码
		// Sent under sms_code, unlike the smscode key used by bindPhoneNum, registerAndLogin and
		// forgetPWD. A server expecting one key will not see a value sent under the other.
		param.put("sms_code", StringUtil.removeNull(sms_code));// 验证码
		baseDao.callFunction(param, listener, path + "mergePhoneNum", 1);
	}

	// 忘记密码
	@Override
	public void forgetPWD(String phoneNumber, String sms_code, String password, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("phoneNumber", StringUtil.removeNull(phoneNumber));// 用户帐号
		// The Java parameter is named sms_code, but the value is sent under the key smscode.
		param.put("smscode", StringUtil.removeNull(sms_code));// 短信验证码
		param.put("password", StringUtil.removeNull(password));// 密码
		baseDao.callFunction(param, listener, path + "forgetPWD", 1);
	}

	// 根据token登录系统并获取用户身份标识
	@Override
	public void loginByToken(String tokenServer, Listener<String> listener) {
		// loginByToken and logout both send tokenServer as their only parameter. They differ only
		// in the endpoint name.
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));// 服务端获取的serverToken
		baseDao.callFunction(param, listener, path + "loginByToken", 1);
	}

	// 用户退出
	@Override
	public void logout(String tokenServer, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));// 服务端获取的serverToken
		baseDao.callFunction(param, listener, path + "logout", 1);
	}
}
