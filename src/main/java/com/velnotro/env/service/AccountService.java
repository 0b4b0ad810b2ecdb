/*
 * Declares the account operations: SMS code, registration, login by phone, token, QQ or WeChat,
 * logout, merging and binding accounts, password reset and change, and profile edits. Every method
 * returns void and hands the response body as a String to the Volley listener, so callers get
 * results only through that callback. RepositoryService holds the shared instance, an
 * AccountServiceImpl.
 */
package com.velnotro.env.service;

import com.android.volley.Response;

import java.io.File;
import java.util.Map;

public interface AccountService {

    public void getSmscode(String mobileNum, Response.Listener<String> listener);

    /**
     * Registration and login in one call, taking the SMS code from getSmscode plus a password and
     * an invite code.
     */
    public void registerAndLogin(String mobileNum, String code, String password, String inviteCode,
                                 Response.Listener<String> listener);

    public void getAccountAuth(String token, Response.Listener<String> listener);

    public void loginByPhoneNum(String mobileNum, String password, Response.Listener<String> listener);

    public void loginByToken(String token, Response.Listener<String> listener);

    public void logout(String token, Response.Listener<String> listener);

    /**
     * Takes the same token and mobile number as mergePhoneNum, which also needs the SMS code.
     */
    public void whetherToMerge(String token, String mobileNum, Response.Listener<String> listener);

    public void mergePhoneNum(String token, String mobileNum, String smsCode, Response.Listener<String> listener);

    public void mergeQQ(String token, String qqOpenId, Response.Listener<String> listener);

    public void mergeWeChat(String token, String wxOpenId, Response.Listener<String> listener);

    public void bindPhoneNum(String token, String mobileNum, String smsCode, String password, Response.Listener<String> listener);

    /**
     * Unlike bindWeChat, which takes a unionId in the last slot, this takes the QQ accessToken.
     */
    public void bindQQ(String token, String userId, String qqOpenId, String nickName, String headImgUrl, String gender,
                       String accessToken, Response.Listener<String> listener);

    public void bindWeChat(String token, String userId, String wxOpenId, String nickName, String headImgUrl,
                           String gender, String unionId, Response.Listener<String> listener);

    /**
     * Both social logins take accessToken and unionId, unlike the bind calls, which take only one
     * of them.
     */
    public void loginByQQ(String qqOpenId, String nickName, String headImg, String gender, String accessToken,
                          String unionId, Response.Listener<String> listener);

    public void loginByWeixin(String wxOpenId, String nickName, String headImg, String gender, String accessToken,
                              String unionId, Response.Listener<String> listener);

    /**
     * Needs no token; the user is named by userNo and proven by the SMS code.
     */
    public void forgetPWD(String userNo, String smsCode, String newPWD, Response.Listener<String> listener);

    public void modifyPWD(String token, String userPwd, String newPWD, Response.Listener<String> listener);

    /**
     * Sends the profile fields together with a name-to-File map.
     */
    public void modifyAccount(String token, String nickName, String userId, String gender, String birthday,
                              String signature,String address,String email,String mobile, Map<String, File> fileMap, Response.Listener<String> listener);

}
