/*
 * Collects a text suggestion with up to five photos and submits them through systemService. Photos
 * live in Bimp's static lists, which the grid adapter, the camera result handler and the album and
 * preview screens all read or fill. A grid tap on the cell just past the last bitmap offers camera
 * or album, and any other cell opens a preview. A camera shot is resized, saved as a PNG and added
 * to Bimp.drr. The camera file path is kept in path and saved with instance state, so it survives
 * recreation while the camera is open. onResume refreshes the grid after other screens change the
 * picture lists.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.roc.actionsheet.ActionSheet;
import com.velnotro.env.R;
import com.velnotro.env.adapter.SGridAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.upload.Bimp;
import com.velnotro.env.upload.FileUtils;
import com.velnotro.env.upload.PhotoActivity;
import com.velnotro.env.upload.SelectPicUtil;
import com.velnotro.env.upload.TestPicActivity;
import com.velnotro.env.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户反馈
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.suggest_et)
    EditText suggest_et;
    @Bind(R.id.suggest_bt)
    Button suggest_bt;
    @Bind(R.id.noScrollgridview)
    GridView noScrollgridview;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ok)
    TextView ok;
    @Bind(R.id.cancle)
    TextView cancle;

    /**
     * Request code for the camera intent, matched in onActivityResult.
     */
    private final int TAKE_PICTURE = 0;
    private SGridAdapter adapter;
    private SelectPicUtil spu;
    /**
     * Path of the camera output file, later replaced by the path of its saved PNG copy.
     */
    private String path = "";
    /**
     * Parent id from the "parentId" extra, sent with the suggestion.
     */
    String pid="";
    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera path before anything else, because a recreated activity still
        // receives the camera result and reads path there.
        if (savedInstanceState != null) {
            path = StringUtil.removeNull(savedInstanceState.getString("path"));
        }
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initView();
        bindlistener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", path);
    }

    private void bindlistener() {

        cancle.setOnClickListener(this);
        ok.setOnClickListener(this);
        suggest_bt.setOnClickListener(this);
        suggest_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The long hint shows only while the field is unfocused, and is cleared while
                // typing.
                if(!hasFocus){
                    suggest_et.setHint("请留下您的宝贵意见，提供有价值的建议将获得积分奖励");
                }
                else{
                    suggest_et.setHint("");
                }
            }
        });

        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position equal to Bimp.bmp.size() is the cell after the last bitmap, which opens
                // the picture source menu. Lower positions are existing pictures.
                if (position == Bimp.bmp.size()) {
                    // The action sheet style is applied to this activity just before the sheet is
                    // built from it.
                    setTheme(R.style.ActionSheetStyleIOS7);
                    ActionSheet menuView = new ActionSheet(FeedBackActivity.this, false);

                    menuView.setCancelButtonTitle("取消");
                    menuView.addItems("拍照", "相册选择");
                    menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
                        @Override
                        public void onItemClick(int itemPosition) {

                            switch (itemPosition) {
                                case 0:
                                    photo();
                                    break;
                                case 1:
                                    // Creates FileUtils.SDPATH if needed before opening the album
                                    // picker.
                                    File dir = new File(FileUtils.SDPATH);
                                    if (!dir.exists()) {
                                        dir.mkdirs();
                                    }
                                    Intent intent = new Intent(FeedBackActivity.this, TestPicActivity.class);
                                    startActivity(intent);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    menuView.setCancelableOnTouchMenuOutside(true);
                    menuView.showMenu();

                } else {
                    Intent intent = new Intent(FeedBackActivity.this, PhotoActivity.class);
                    // Passes the tapped grid position as "ID" to the preview screen.
                    intent.putExtra("ID", position);
                    startActivity(intent);
                }
            }
        });
    }

    @SuppressWarnings("static-access")
    public void photo() {

        // 使用系统的相机,返回指定图像路径打开相机
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // SelectPicUtil supplies both the output file path and the camera intent. The path is
            // stored before launching, so the result handler knows which file to read.
            HashMap<String, Object> hm = spu.getCreamHm();
            path = String.valueOf(hm.get("path"));
            Intent i = (Intent) hm.get("intent");
            startActivityForResult(i, TAKE_PICTURE);
        } else {
            Toast.makeText(FeedBackActivity.this, "没有储存卡", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected void onResume() {
        // Refreshes the grid whenever the activity returns, for example after the album or preview
        // screens change Bimp.
        adapter.update1();
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    private void initView() {
        spu = new SelectPicUtil();
        pid=StringUtil.removeNull(getIntent().getStringExtra("parentId"));
        // Bimp is initialised before the adapter over it is created and attached.
        Bimp.initBimp();
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new SGridAdapter(this);
        noScrollgridview.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PICTURE:
                // When five pictures are already attached,
                // a new photo is dropped.
                if (Bimp.drr.size() < 5 && resultCode == RESULT_OK) {
                    try {
                        // Example: a path ending in "/IMG_1.jpg" gives newStr "IMG_1", and the
                        // scaled bitmap is saved so that path becomes SDPATH + "IMG_1.PNG".
                        Bitmap bm = Bimp.revitionImageSize(path);
                        String newStr = path.substring(
                                path.lastIndexOf("/") + 1,
                                path.lastIndexOf("."));
                        FileUtils.saveBitmap(bm, "" + newStr);
                        path = FileUtils.SDPATH + newStr + ".PNG";
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Added after the try, so if saving throws, the unchanged camera path is added
                    // instead.
                    Bimp.drr.add(path);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.cancle:
                finish();
                break;
            case R.id.ok:
                // The ok button opens the list of past suggestions rather than submitting.
                intent=new Intent(FeedBackActivity.this, SuggestListActivity.class);
                startActivity(intent);
                break;
            case R.id.suggest_bt:
                submit();
                break;
            default:
                break;
        }
    }
    private void submit() {

        String suggest=suggest_et.getText().toString();
        Map<String, File> files = new HashMap<String, File>();
        // Only a non-empty suggestion is sent. The pictures are optional, and with none attached
        // files stays empty.
        if (!StringUtil.isEmpty(suggest)) {

            for(int i=0;i<Bimp.drr.size();i++){
                // Each picture is uploaded as a resized, compressed copy, so its own file is left
                // as it was. Parts are keyed "name0", "name1" and so on in the order of the list.
                files.put("name"+i, new File(Bimp.getCopyOldToNewFile(Bimp.drr.get(i), 1)));
            }

            MyApplication.showProgressDialog(FeedBackActivity.this);
            // Sends token, device token, text, files, parent id and location (each coordinate
            // passed through removeNull), followed by 0 and four empty strings.
            RepositoryService.systemService.submitSuggest(MyApplication.getTokenServer(), MyApplication.deviceToken, suggest, files, pid, StringUtil.removeNull(MyApplication.lng), StringUtil.removeNull(MyApplication.lat),
                    0, "", "", "", "", new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            MyApplication.hideProgressDialog();
                            BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
                            if (baseresult != null) {
                                if (baseresult.getStatus().equals("200")) {
                                    // On status "200", FileUtils.deleteDir runs before the toast
                                    // and finish.
                                    FileUtils.deleteDir();
                                    Toast.makeText(FeedBackActivity.this,"提交成功，我们会更加努力！",Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(FeedBackActivity.this, String.valueOf(baseresult.getMessage()), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(FeedBackActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network error hides the dialog, shows the error text and closes the
                    // screen, so the typed text is discarded.
                    MyApplication.hideProgressDialog();
                    Toast.makeText(FeedBackActivity.this, error + "", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }else {
            StringUtil.ToastMessage(this, "请填写有效的意见");
        }
    }
}
