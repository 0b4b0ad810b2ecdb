/*
 * Edits the profile of a logged-in account from AccountsInfoActivity and changes its password,
 * checking both MyApplication.user and the account in the Store. setUp runs Steps.account with the
 * same number and nickname walker before each test and logs in as it. Child screens that the
 * profile starts for a result are driven directly. Their result is then handed back with returnTo,
 * since Robolectric does not deliver it by itself, and the photo pick gets its result delivered by
 * hand the same way.
 */
package com.velnotro.env.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.velnotro.env.AppDriver;
import com.velnotro.env.R;
import com.velnotro.env.activity.AccountsInfoActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.PersonAccountsActivity;
import com.velnotro.env.activity.SetNickNameActivity;
import com.velnotro.env.activity.SetSexActivity;
import com.velnotro.env.activity.UpdatePwdActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import server.Store;

/** The profile and its edits, and changing the password. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private Store.Account account;

    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Before
    public void setUp() throws Exception {
        account = Steps.account("13900000011", "secret1");
        account.user.put("nickName", "walker");
        Steps.as(account);
    }

    /** Hands the result of a screen the profile started for a result back to the profile. */
    private static void returnTo(Activity caller, Activity child) {
        // The child must already have called finish. Its result code and data are read from its
        // shadow and delivered to the caller as the reply to the child's own intent.
        assertTrue(child.isFinishing());
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void profileShowsTheUserAndSendsEachEdit() throws Exception {
        Activity a = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AccountsInfoActivity.class));
        assertEquals("walker", Steps.text(a, R.id.user_nickname));
        // The invite code appears only after the server answers, so it is polled for.
        AppDriver.waitUntil(() -> Steps.text(a, R.id.invitation_code_tv).equals(account.user.getString("inviteCode")));

        a.findViewById(R.id.account_nickname).performClick();
        Activity nick = AppDriver.follow(a);
        assertTrue(nick instanceof SetNickNameActivity);
        ((TextView) nick.findViewById(R.id.nickname)).setText("rover");
        nick.findViewById(R.id.ok).performClick();
        returnTo(a, nick);
        // The new name reaches MyApplication.user only after the result is returned and the server
        // answers.
        AppDriver.waitUntil(() -> "rover".equals(MyApplication.user.getNickName()));
        assertEquals("rover", account.user.getString("nickName"));

        a.findViewById(R.id.account_sex).performClick();
        Activity sex = AppDriver.follow(a);
        assertTrue(sex instanceof SetSexActivity);
        sex.findViewById(R.id.woman).performClick();
        returnTo(a, sex);
        // getSex() of 1 follows from tapping the woman button, and the sex field shows the
        // matching label.
        AppDriver.waitUntil(() -> MyApplication.user.getSex() == 1);
        assertEquals("女", Steps.text(a, R.id.user_sex));

        a.findViewById(R.id.account_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is March, and the stored birthday reads
        // 1990-3-5 with no zero padding.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitUntil(() -> "1990-3-5".equals(MyApplication.user.getBirthday()));

        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40×30 JPEG is written to the app's files dir, and its bytes are kept to compare
            // afterwards.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        byte[] picked = Files.readAllBytes(photo.toPath());
        a.findViewById(R.id.account_icon).performClick();
        // clickText taps the dialog option with this text, and the intent it starts must be
        // ACTION_PICK.
        assertTrue(Steps.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册选择"));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result carries the file's Uri. After the upload, the user's portrait is a URL
        // containing /files/ and matches the Store.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppDriver.waitUntil(() -> MyApplication.user.getPortrait().contains("/files/"));
        assertEquals(account.user.getString("portrait"), MyApplication.user.getPortrait());
        assertArrayEquals(picked, Files.readAllBytes(photo.toPath())); // the picked picture is left as it was
    }

    @Test
    public void changingThePasswordRefusesAWrongOldOneThenLogsOut() throws Exception {
        Activity info = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AccountsInfoActivity.class));
        info.findViewById(R.id.update_pwd).performClick();
        Activity a = AppDriver.follow(info);
        assertTrue(a instanceof UpdatePwdActivity);
        ((TextView) a.findViewById(R.id.update_oldpwd)).setText("wrong12");
        ((TextView) a.findViewById(R.id.update_newpwd)).setText("newpass");
        ((TextView) a.findViewById(R.id.update_renewpwd)).setText("newpass");
        // A wrong old password is refused by the server with this toast, and the stored password
        // is unchanged.
        a.findViewById(R.id.updatepwd_ok).performClick();
        AppDriver.waitUntil(() -> "The old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("secret1", account.password);

        ((TextView) a.findViewById(R.id.update_oldpwd)).setText("secret1");
        a.findViewById(R.id.updatepwd_ok).performClick();
        AppDriver.waitUntil(() -> MyApplication.user == null);
        assertEquals("newpass", account.password);
        // Logout stores an empty token instead of removing the key, which is why the default null
        // is not returned.
        assertEquals("", a.getSharedPreferences("velnotro", Context.MODE_PRIVATE).getString("tokenServer", null));
        assertTrue(AppDriver.follow(a) instanceof PersonAccountsActivity);
    }
}
