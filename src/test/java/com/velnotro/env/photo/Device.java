/*
 * Shared helpers for the photo tests. signIn makes and signs in a fresh backend account and gives
 * the comment SDK a matching account. photoOf adds a picture row to the backend store directly.
 * pictures writes PNG files to external storage and registers Pictures as the provider for
 * MediaStore's authority. Pictures answers queries from a static file list, so pictures must run
 * before any screen queries device images, and each call replaces the previous files. click finds
 * a view by its exact text and fails the test when none matches.
 */
package com.velnotro.env.photo;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.velnotro.env.AppDriver;
import com.velnotro.env.activity.MyApplication;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.Store;

/** What the photo tests share: a signed-in user, users' photos on the backend, photos on the device. */
final class Device {

    /**
     * Only static helpers; no instances are made.
     */
    private Device() {
    }

    /** A new account, signed in as the log-in screen leaves it (user, token, comment account). */
    static Store.Account signIn(String nickName) {
        // Each call makes a new account and signs it in, so the latest call decides the current
        // user; earlier accounts stay in the store as photo owners.
        Store store = AppDriver.server().getStore();
        Store.Account account = store.newAccount();
        account.user.put("nickName", nickName);
        AppDriver.signIn(account);
        // The comment SDK account takes the user's open_id as its refer id, with an empty image
        // URL and a null callback.
        AccountInfo info = new AccountInfo();
        info.isv_refer_id = account.user.getString("open_id");
        info.nickname = nickName;
        info.img_url = "";
        MyApplication.cyanSdk.setAccountInfo(info, null);
        return account;
    }

    /** A photo of the spot that the owner uploaded earlier; returns its id. */
    static String photoOf(Store.Account owner, String scenicId) {
        Store store = AppDriver.server().getStore();
        // new JSONObject(true) keeps keys in insertion order. The id is "P" plus a fresh store id,
        // the image is an empty byte array saved as a.png, and seenCnt starts at 0.
        JSONObject pic = new JSONObject(true);
        pic.put("contributeid", "P" + store.newId());
        pic.put("scenicId", scenicId);
        pic.put("accountId", owner.id());
        pic.put("imgUrl", store.saveFile(new byte[0], "a.png"));
        pic.put("description", "view");
        pic.put("time", Store.now());
        pic.put("seenCnt", 0);
        // Goes straight into the pictures table, with no upload screen involved.
        store.table("pictures").add(pic);
        return pic.getString("contributeid");
    }

    /** Puts count pictures on the device, as MediaStore lists them; returns their content URIs. */
    static List<Uri> pictures(int count) throws Exception {
        // Clearing first means the provider lists only this call's files; with count 0 it lists
        // none.
        Pictures.files.clear();
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        List<Uri> uris = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each picture is a 40×30 PNG named pic<i>.png, and its content URI ends in i, the
            // index the provider uses to find it.
            File file = new File(dir, "pic" + i + ".png");
            FileOutputStream out = new FileOutputStream(file);
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Pictures.files.add(file);
            uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i));
        }
        // Runs after the files exist; from then on, queries to MediaStore.AUTHORITY reach
        // Pictures.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        return uris;
    }

    /** Clicks the first shown view under root whose text is the given one. */
    static void click(View root, String text) {
        // find does not check visibility: the first TextView in depth-first order with exactly
        // this text is clicked.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The device's image store: one bucket holding the files of pictures(). */
    public static class Pictures extends ContentProvider {
        /**
         * Written by pictures() and read by query; a file's index in this list is also the id at
         * the end of its URI.
         */
        static final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A URI ending in an index returns that one file; the collection URI returns every
            // file. Columns follow the projection: DATA is the path, BUCKET_DISPLAY_NAME is DCIM,
            // BUCKET_ID is 1, and any other column is the index as a string. For example, a URI
            // ending in 7 with no files returns an empty cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < files.size(); i++) {
                if (uri.getLastPathSegment().equals(String.valueOf(i)) || uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                    Object[] row = new Object[projection.length];
                    for (int c = 0; c < projection.length; c++) {
                        row[c] = projection[c].equals(MediaStore.Images.Media.DATA) ? files.get(i).getPath()
                                : projection[c].equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) ? "DCIM"
                                : projection[c].equals(MediaStore.Images.Media.BUCKET_ID) ? "1" : String.valueOf(i);
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a PNG.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
