/*
 * Drives the binding screen for an existing account that Steps.as has logged in, checking its
 * bound and unbound labels and each binding against the server's Store. setUp clears both
 * third-party test profiles, so a sign-in tap returns nothing unless a test sets a profile. The
 * phone flow goes from bindings to BindPhoneActivity to SetPwdActivity and ends logged out on the
 * accounts screen. The QQ and WeChat flow stays on the bindings screen and watches its state
 * label.
 */
package com.velnotro.env.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velnotro.env.AppDriver;
import com.velnotro.env.R;
import com.velnotro.env.activity.BindAccountsActivity;
import com.velnotro.env.activity.BindPhoneActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.PersonAccountsActivity;
import com.velnotro.env.activity.SetPwdActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import server.Store;

/** The account's logins, binding a phone, QQ and WeChat. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    private Store store;

    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Before
    public void setUp() {
        store = AppDriver.server().getStore();
        UMShareAPI.setTestProfile(SHARE_MEDIA.QQ, null);
        UMShareAPI.setTestProfile(SHARE_MEDIA.WEIXIN, null);
    }

    private static Activity bindings() {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), BindAccountsActivity.class));
    }

    /** On the phone binding screen: asks for a code, types it and goes on. */
    private Activity bindPhone(Activity bindings, String mobile) throws Exception {
        bindings.findViewById(R.id.phone_item).performClick();
        Activity a = AppDriver.follow(bindings);
        assertTrue(a instanceof BindPhoneActivity);
        Steps.type(a, R.id.bind_phone, mobile);
        a.findViewById(R.id.tv_getcoe).performClick();
        AppDriver.waitUntil(() -> store.lastSmsCode(mobile) != null);
        Steps.type(a, R.id.bind_code, store.lastSmsCode(mobile));
        a.findViewById(R.id.bind_next).performClick();
        return a;
    }

    @Test
    public void aQqAccountBindsAPhoneWithItsCodeAndAPassword() throws Exception {
        // The account has an empty mobile and password and is known only by its QQ openid, so its
        // phone label starts unbound.
        Store.Account account = Steps.account("", "");
        account.qqOpenid = "qq-open-1";
        Steps.as(account);
        Activity bindings = bindings();
        AppDriver.waitUntil(() -> Steps.text(bindings, R.id.qq_tv).equals("已绑定"));
        assertEquals("未绑定", Steps.text(bindings, R.id.phone_tv));

        Activity bindPhone = bindPhone(bindings, "13900000021");
        // The set-password screen starts only after the server answers, so this waits for a
        // started activity before following it.
        AppDriver.waitUntil(() -> shadowOf(bindPhone).peekNextStartedActivity() != null);
        Activity setPwd = AppDriver.follow(bindPhone);
        assertTrue(setPwd instanceof SetPwdActivity);
        Steps.type(setPwd, R.id.update_newpwd, "secret1");
        Steps.type(setPwd, R.id.update_renewpwd, "secret1");
        setPwd.findViewById(R.id.updatepwd_ok).performClick();
        // Setting the password ends in logout. The bindings and phone screens are then finished,
        // and the accounts screen is the next one started.
        AppDriver.waitUntil(() -> MyApplication.user == null);
        assertEquals("13900000021", account.mobile);
        assertEquals("secret1", account.password);
        assertTrue(bindings.isFinishing() && bindPhone.isFinishing());
        assertTrue(AppDriver.follow(setPwd) instanceof PersonAccountsActivity);
    }

    @Test
    public void qqAndWeChatAreBoundThroughTheSignInStandIn() throws Exception {
        Store.Account account = Steps.account("13900000023", "secret1");
        Steps.as(account);
        Activity a = bindings();
        AppDriver.waitUntil(() -> Steps.text(a, R.id.phone_tv).equals("13900000023"));
        a.findViewById(R.id.qq_item).performClick();
        // With no QQ profile set, the QQ tap only yields this toast. WeChat is then given a
        // profile with a unionid and binds.
        AppDriver.waitUntil(() -> "授权取消".equals(ShadowToast.getTextOfLatestToast()));

        UMShareAPI.setTestProfile(SHARE_MEDIA.WEIXIN, Collections.singletonMap("unionid", "wx-union-23"));
        a.findViewById(R.id.wx_item).performClick();
        AppDriver.waitUntil(() -> Steps.text(a, R.id.wx_state).equals("已绑定"));
        assertEquals("wx-union-23", account.weixinUnionid);
    }
}
