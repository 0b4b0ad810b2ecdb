/*
 * Shows an about screen with the app version, a QQ number, a WX id and a phone number, each in a
 * tappable row, plus links to a guide screen and a common-problems screen. onCreate binds the
 * views and fills in the version, then bindListener sets the contact strings and the listeners.
 * Tapping the QQ or WX row copies that value to the clipboard and opens showdialog, whose confirm
 * button goes on to the matching app. Tapping the phone row opens calltel, whose confirm button
 * starts a call. Both dialogs are kept in the shared myDialog field, and their buttons dismiss
 * through it.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.util.DensityUtil;

import java.io.File;

/**
 * 关于
 */
public class P_AboutActivity extends BaseActivity implements OnClickListener {

    @Bind(R.id.tel_num)
    TextView tel_num;
    @Bind(R.id.tel_ly)
    LinearLayout tel_ly;
    @Bind(R.id.qq_ly)
    LinearLayout qq_ly;
    @Bind(R.id.tv_quest)
    TextView tv_quest;
    @Bind(R.id.wx_num)
    TextView wx_num;
    @Bind(R.id.wx_ly)
    LinearLayout wx_ly;
    @Bind(R.id.qq_num)
    TextView qq_num;
    @Bind(R.id.tv_introduction)
    TextView tv_introduction;
    @Bind(R.id.version)
    TextView version;
    /**
     * Holds whichever dialog was opened last. calltel and showdialog each overwrite it, and their
     * button handlers dismiss through this field rather than through a local reference.
     */
    Dialog myDialog;

    /**
     * Set in bindListener and read later by onClick, the dialogs and the call URI. So bindListener
     * must run before any row can be tapped.
     */
    String QQ;
    String WX;
    String TEL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_about);
        // Must come after setContentView, so that the @Bind fields find their views. It must also
        // come before initData and bindListener, which use those fields.
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    private void initData() {
        // For example, a sys_version of 2.1 is displayed as "V 2.1".
        version.setText("V " + MyApplication.sys_version);
    }

    private void bindListener() {
        QQ = "12345678";
        WX = "example_account";
        TEL = "010-55501234";
        qq_num.setText(QQ);
        wx_num.setText(WX);
        tel_num.setText(TEL);
        qq_ly.setOnClickListener(this);
        wx_ly.setOnClickListener(this);
        tel_ly.setOnClickListener(this);
        tv_introduction.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(P_AboutActivity.this,GuideActivity.class);
                // The guide screen receives "about" under the "module" extra.
                intent.putExtra("module", "about");
                startActivity(intent);
            }
        });
        tv_quest.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(P_AboutActivity.this,CommonProblemActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the three rows registered with this activity as their listener reach this switch.
        // tv_introduction and tv_quest have their own anonymous listeners.
        switch (v.getId()) {
            case R.id.qq_ly:
                // Uses android.text.ClipboardManager, whose setText puts the plain string on the
                // clipboard before the dialog tells the user it was copied.
                ClipboardManager cm1 = (ClipboardManager)
                        getSystemService(CLIPBOARD_SERVICE);
                cm1.setText(QQ);
                showdialog( "QQ"+QQ+"已复制，请打开QQ","去QQ");
                break;
            case R.id.wx_ly:
                ClipboardManager cm = (ClipboardManager)
                        getSystemService(CLIPBOARD_SERVICE);
                cm.setText(WX);
                showdialog( "微信号" +WX+"已复制，请在微信里粘贴并搜索","去微信");

                break;
            case R.id.tel_ly:
                calltel();
                break;
            default:
                break;
        }
    }


    @SuppressLint("InflateParams")
    private void calltel() {
        // Inflated with a null parent, because the dialog takes the view as its content through
        // setContentView.
        View view = LayoutInflater.from(this).inflate(R.layout.mydialog, null);
        myDialog = new Dialog(this, R.style.BaseDialogStyle);
        myDialog.setContentView(view);
        myDialog.setCanceledOnTouchOutside(true);
        myDialog.show();
        ((TextView) view.findViewById(R.id.info)).setText("确认拨打？");
        TextView but_ok = (TextView) view.findViewById(R.id.but_yes);
        but_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        Intent.ACTION_CALL,
                        Uri.parse("tel:" + TEL));
                startActivity(intent);
                myDialog.dismiss();
            }
        });
        TextView but_no = (TextView) view.findViewById(R.id.but_no);
        but_no.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
    }

    @SuppressLint("InflateParams")
    private void showdialog(String infos, final String gohwere) {
        View view = LayoutInflater.from(this).inflate(R.layout.mydialog, null);
        myDialog = new Dialog(this, R.style.BaseDialogStyle);
        myDialog.setContentView(view);
        Window window = myDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog width is 80% of the first element of DensityUtil.getDimension. If that
        // element is 1080, the width is (int)(1080 * 0.8) = 864.
        lp.width = (int) (DensityUtil.getDimension(this)[0] * 0.8);
        window.setAttributes(lp);
        myDialog.setCanceledOnTouchOutside(true);
        myDialog.show();
        ((TextView) view.findViewById(R.id.title)).setVisibility(View.VISIBLE);
        TextView info = (TextView) view.findViewById(R.id.info);
        info.setText(infos);
        TextView but_ok = (TextView) view.findViewById(R.id.but_yes);
        but_ok.setText(gohwere);
        but_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label doubles as the branch selector. The label passed from the WX
                // case launches the app; any other label, such as the one from the QQ case, opens
                // the chat URI.
                if (gohwere.equals("去微信")) {
                    // 启动微信
                    boolean isInstalls = isInstallByread("com.tencent.mm");
                    // When the package directory is found, the app's LauncherUI activity is
                    // started in a new task as a main launcher intent. Otherwise only a toast is
                    // shown.
                    if (isInstalls) {// 如果安装了才跳转
                        Intent intent = new Intent();
                        ComponentName cmp = new ComponentName(
                                "com.tencent.mm",
                                "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivityForResult(intent, 0);
                    } else {
                        Toast.makeText(P_AboutActivity.this, "未安装微信，请先安装微信！",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // 跳转qq
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + QQ;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                // Runs after either branch, including when only the not-installed toast was shown.
                myDialog.dismiss();
            }
        });
        TextView but_no = (TextView) view.findViewById(R.id.but_no);
        but_no.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
    }

    @SuppressLint("SdCardPath")
    private static boolean isInstallByread(String packageName) {
        // Reports the package as installed only when a directory with its name exists under
        // /data/data. The result rests entirely on this File.exists check.
        return new File("/data/data/" + packageName).exists();
    }
}
