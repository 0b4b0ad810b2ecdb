/*
 * Exercises registering, logging in and password reset against the server from AppDriver by typing
 * into views, clicking and then polling with AppDriver.waitUntil until a toast, MyApplication.user
 * or the server's Store shows the outcome. setUp logs out and clears the QQ and WeChat test
 * profiles before each test. The Store comes from the one AppDriver.server() and is not reset
 * here, so each test uses its own mobile number. Success is checked on both sides: the account in
 * the Store and the token saved in the "velnotro" preferences.
 */
package com.velnotro.env.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velnotro.env.AppDriver;
import com.velnotro.env.R;
import com.velnotro.env.activity.ForgetPwdActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.PersonAccountsActivity;

import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.Store;

/** Register, log in (phone, QQ, WeChat) and reset a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    private Store store;
    private SharedPreferences prefs;

    /**
     * Calls AppDriver.server() once before any test so the server is available before the first
     * screen starts.
     */
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Before
    public void setUp() {
        store = AppDriver.server().getStore();
        // This is the preferences file whose "tokenServer" key the login tests compare with the
        // user's token.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("velnotro", Context.MODE_PRIVATE);
        MyApplication.user = null;
        // A null profile is set for both platforms, so a sign-in tap returns no profile unless a
        // test sets one.
        UMShareAPI.setTestProfile(SHARE_MEDIA.QQ, null);
        UMShareAPI.setTestProfile(SHARE_MEDIA.WEIXIN, null);
    }

    /** The accounts screen as the personal tab opens it: page 0 login, page 1 register. */
    private Activity accounts(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonAccountsActivity.class);
        intent.putExtra("currentItem", page);
        return AppDriver.start(intent);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** QQ's and WeChat's profile servers, which the app asks after a sign-in, answer this profile. */
    private static void platformAnswers(String profile) {
        // Replaces the app's Volley queue with one whose stack answers every request to the two
        // profile hosts with HTTP 200 and this body. Any other URL goes through a plain HurlStack,
        // so the backend server is still reached.
        HttpStack backend = new HurlStack();
        MyApplication.mQueue = Volley.newRequestQueue(RuntimeEnvironment.getApplication(), (request, headers) -> {
            if (!request.getUrl().startsWith("https://graph.qq.com/") && !request.getUrl().startsWith("https://api.weixin.qq.com/")) {
                return backend.performRequest(request, headers);
            }
            BasicHttpResponse reply = new BasicHttpResponse(new BasicStatusLine(HttpVersion.HTTP_1_1, 200, "OK"));
            reply.setEntity(new StringEntity(profile, "UTF-8"));
            return reply;
        });
    }

    @Test
    public void registerWithTheSentCodeLogsInAndClosesTheScreen() throws Exception {
        Activity a = accounts(1);
        Steps.type(a, R.id.regist_phone, "13900000001");
        click(a, R.id.tv_getcoe);
        // The send is asynchronous, so this polls until the Store records a code for the number,
        // then types that same code.
        AppDriver.waitUntil(() -> store.lastSmsCode("13900000001") != null);
        Steps.type(a, R.id.regist_code, store.lastSmsCode("13900000001"));
        Steps.type(a, R.id.regist_password, "secret1");
        Steps.type(a, R.id.regist_repassword, "secret1");
        Steps.type(a, R.id.regist_invitecode, "V0");
        click(a, R.id.regist_ok);
        // The invite code V0 is refused by the server with this toast, and no login happens.
        AppDriver.waitUntil(() -> "Unknown invite code".equals(ShadowToast.getTextOfLatestToast()));
        // A second account is created only to supply a real invite code for the retry.
        Store.Account inviter = Steps.account("13900000006", "secret1");
        Steps.type(a, R.id.regist_invitecode, inviter.user.getString("inviteCode"));
        click(a, R.id.regist_ok); // the SMS code is still good after the mistyped invite code
        AppDriver.waitUntil(() -> MyApplication.user != null);
        assertEquals(store.accountByMobile("13900000001").id(), MyApplication.user.getAccount_id());
        // The new account's invitedBy holds the inviter's id.
        assertEquals(inviter.id(), store.accountByMobile("13900000001").user.getString("invitedBy"));
        assertEquals(MyApplication.user.getTokenServer(), prefs.getString("tokenServer", ""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void registerWithDifferentPasswordsOrAWrongNumberSendsNothing() throws Exception {
        Activity a = accounts(1);
        Steps.type(a, R.id.regist_phone, "13900000002");
        // newSmsCode issues a valid code directly in the Store, so any refusal below comes from
        // the other fields.
        Steps.type(a, R.id.regist_code, store.newSmsCode("13900000002"));
        Steps.type(a, R.id.regist_password, "secret1");
        Steps.type(a, R.id.regist_repassword, "secret2");
        click(a, R.id.regist_ok);
        // The toast is asserted right after the click, without waiting, so the mismatch is caught
        // in the app before any request.
        assertEquals("两次密码输入不一致，请确认!", ShadowToast.getTextOfLatestToast());
        Steps.type(a, R.id.regist_repassword, "secret1");
        // 1390000 has only 7 digits, so the number check fails.
        Steps.type(a, R.id.regist_phone, "1390000");
        click(a, R.id.regist_ok);
        assertEquals("请输入正确的手机号码!", ShadowToast.getTextOfLatestToast());
        // If no account exists for the number after this delay, neither click sent a registration.
        Thread.sleep(500); // a request sent would have registered the number by now
        assertNull(store.accountByMobile("13900000002"));
    }

    @Test
    public void registeringATakenNumberShowsTheServersMessage() throws Exception {
        Store.Account taken = Steps.account("13900000003", "secret1");
        // A fresh valid code is issued, so the already registered number is the only reason left
        // for the refusal.
        store.newSmsCode("13900000003");
        Activity a = accounts(1);
        Steps.type(a, R.id.regist_phone, "13900000003");
        Steps.type(a, R.id.regist_code, store.lastSmsCode("13900000003"));
        Steps.type(a, R.id.regist_password, "other12");
        Steps.type(a, R.id.regist_repassword, "other12");
        click(a, R.id.regist_ok);
        AppDriver.waitUntil(() -> "This mobile number is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(MyApplication.user);
        // The existing account keeps its password; the refused registration changed nothing.
        assertEquals("secret1", taken.password);
    }

    @Test
    public void loginShowsTheServersMessageForAWrongPasswordThenLogsIn() throws Exception {
        Steps.account("13900000004", "secret1");
        Activity a = accounts(0);
        Steps.type(a, R.id.login_username, "13900000004");
        Steps.type(a, R.id.login_password, "wrong12");
        click(a, R.id.login_ok);
        // The toast text comes from the server's reply to the wrong password, and the user stays
        // logged out.
        AppDriver.waitUntil(() -> "Wrong mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(MyApplication.user);
        Steps.type(a, R.id.login_password, "secret1");
        click(a, R.id.login_ok);
        AppDriver.waitUntil(() -> MyApplication.user != null);
        assertEquals(MyApplication.user.getTokenServer(), prefs.getString("tokenServer", ""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void qqAndWeChatLoginGoThroughTheSignInStandIn() throws Exception {
        Activity a = accounts(0);
        click(a, R.id.qq_icon);
        // With the null profile from setUp, the QQ tap ends in this toast and no login.
        AppDriver.waitUntil(() -> "授权取消".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(MyApplication.user);

        Map<String, String> profile = new HashMap<>();
        profile.put("unionid", "union-1");
        profile.put("openid", "open-1");
        UMShareAPI.setTestProfile(SHARE_MEDIA.QQ, profile);
        UMShareAPI.setTestProfile(SHARE_MEDIA.WEIXIN, profile);
        // Both platforms answer the nickname walker, which the WeChat login later shows as the
        // user's nickname.
        platformAnswers("{\"nickname\":\"walker\"}");
        Thread.sleep(2100); // the icons take one tap per 2 s of real time
        click(a, R.id.qq_icon);
        AppDriver.waitUntil(() -> MyApplication.user != null);
        // The QQ login stores the profile's openid on the account; the WeChat login below stores
        // the unionid.
        assertEquals("open-1", store.accountById(MyApplication.user.getAccount_id()).qqOpenid);
        assertTrue(a.isFinishing());

        // The user is cleared and a new screen is opened so the WeChat icon is tried on its own.
        MyApplication.user = null;
        a = accounts(0);
        Thread.sleep(2100);
        click(a, R.id.wx_icon);
        AppDriver.waitUntil(() -> MyApplication.user != null);
        assertEquals("walker", MyApplication.user.getNickName());
        assertEquals("union-1", store.accountById(MyApplication.user.getAccount_id()).weixinUnionid);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        Store.Account account = Steps.account("13900000005", "oldpass");
        Activity login = accounts(0);
        click(login, R.id.login_fog_pwd);
        Activity a = AppDriver.follow(login);
        assertTrue(a instanceof ForgetPwdActivity);
        Steps.type(a, R.id.getpwd_phone, "13900000005");
        click(a, R.id.tv_getcoe);
        AppDriver.waitUntil(() -> store.lastSmsCode("13900000005") != null);
        // 000000 is not the code the Store issued, so the server refuses it and the old password
        // stays.
        Steps.type(a, R.id.regist_code, "000000");
        Steps.type(a, R.id.findpwd_repassword, "newpass");
        Steps.type(a, R.id.refindpwd_repassword, "newpass");
        click(a, R.id.findpwd_ok);
        AppDriver.waitUntil(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("oldpass", account.password);

        Steps.type(a, R.id.regist_code, store.lastSmsCode("13900000005"));
        click(a, R.id.findpwd_ok);
        AppDriver.waitUntil(() -> MyApplication.user != null);
        assertTrue(a.isFinishing());
        // A successful reset logs in and finishes both the reset screen and the login screen it
        // was opened from.
        assertTrue(login.isFinishing());
        assertEquals("newpass", account.password);
    }
}
