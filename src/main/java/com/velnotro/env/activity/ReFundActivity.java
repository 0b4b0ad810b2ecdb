/*
 * Lets the user apply for a refund on an order. It loads the order's commodities and earlier
 * refund applications, lets the user tick commodities, pick a reason, write an explanation and
 * attach pictures, then submits all of it. The order id comes from the starting Intent. initData
 * requests the refund data, and crlistener fills the two lists from the reply. Ticks are kept in
 * idmap and read back at submit time. Pictures live in Bimp's static lists; camera shots are added
 * in onActivityResult using the path that photo() stored.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.roc.actionsheet.ActionSheet;
import com.velnotro.env.R;
import com.velnotro.env.adapter.ReFundCommAdapter;
import com.velnotro.env.adapter.ReFundCommAdapter.ViewHolderOrder;
import com.velnotro.env.adapter.ReFundHisAdapter;
import com.velnotro.env.adapter.SGridAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.shopping.bean.MyCommodity;
import com.velnotro.env.shopping.bean.ReFund;
import com.velnotro.env.shopping.bean.RefundApply;
import com.velnotro.env.upload.Bimp;
import com.velnotro.env.upload.FileUtils;
import com.velnotro.env.upload.PhotoActivity;
import com.velnotro.env.upload.SelectPicUtil;
import com.velnotro.env.upload.TestPicActivity;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.WLBUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：
 * 申请退款 页面
 */
@SuppressLint("UseSparseArrays")
public class ReFundActivity extends BaseActivity {

    @Bind(R.id.his_tv)
    TextView his_tv;

    @Bind(R.id.right_tv)
    TextView right_tv;

    @Bind(R.id.refund_reson)
    TextView refund_reson;

    @Bind(R.id.hislistview)
    ListView hislistview;

    @Bind(R.id.select_reson)
    RelativeLayout select_reson;

    @Bind(R.id.refund_bt)
    Button refund_bt;


    @Bind(R.id.left_tv)
    TextView left_tv;

    @Bind(R.id.noScrollgridview)
    GridView noScrollgridview;

    @Bind(R.id.refund_et)
    EditText refund_et;

    @Bind(R.id.mlistview)
    ListView mlistview;

    @Bind(R.id.head_ly)
    LinearLayout head_ly;

    @Bind(R.id.center_tv)
    TextView center_tv;

    ReFundCommAdapter orderAdapter;
    ReFundHisAdapter reFundHisAdapter;

    /**
     * Maps a commodity row position to that commodity's snap version. Only ticked rows have an
     * entry, and the values joined with commas are what gets submitted.
     */
    Map<Integer, String> idmap = new HashMap<Integer, String>();
    /**
     * Replaced by the parsed server reply in crlistener; until then it holds an empty ReFund.
     */
    ReFund refund = new ReFund();
    private List<MyCommodity> comlist = new ArrayList<MyCommodity>();  //商品
    private List<RefundApply> hislist = new ArrayList<RefundApply>();//历史申请
    private String orderId = "";
    private SelectPicUtil spu;
    private SGridAdapter adapter;

    /**
     * Request code for the camera Intent; onActivityResult acts only on this code.
     */
    private final int TAKE_PICTURE = 0;
    /**
     * File path the camera is asked to write to. It is set in photo() before the camera starts and
     * read in onActivityResult.
     */
    private String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen can be destroyed while the camera app is open, so path is restored from the
        // saved state; without it the new photo's path would be lost and the shot not added.
        if (savedInstanceState != null) {
            path = StringUtil.removeNull(savedInstanceState.getString("path"));
        }
        setContentView(R.layout.activity_order_refund);
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending camera path under the same "path" key that onCreate reads back.
        outState.putString("path", path);
    }

    private void initView() {
        left_tv.setBackgroundResource(R.drawable.ty_fh2);
        center_tv.setText("退款");
        orderId = StringUtil.removeNull(getIntent().getStringExtra("orderId"));
        spu = new SelectPicUtil();
        // Bimp.drr and Bimp.bmp are static fields, so their contents are not tied to this activity
        // instance.
        Bimp.initBimp();
        // A transparent selector stops the grid from drawing a highlight behind a tapped cell.
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new SGridAdapter(this);
        noScrollgridview.setAdapter(adapter);
    }

    private void initData() {
        // The dialog is hidden when crlistener receives the reply.
        MyApplication.showProgressDialog(this);
        RepositoryService.orderService.createRefundApply(MyApplication.getTokenServer(), orderId, crlistener);
    }

    private Listener<String> crlistener = new Listener<String>() {
        @Override
        public void onResponse(String result) {

            MyApplication.hideProgressDialog();
            // The reply is passed through FastJsonUtil.getResult with this screen, and the output
            // is parsed as a ReFund; a null parse result skips all list setup below.
            refund = JSON.parseObject(FastJsonUtil.getResult(result, ReFundActivity.this), ReFund.class);

            if (refund != null) {
                comlist = refund.getCommodities();
                hislist = refund.getApplies();

                if (comlist != null && comlist.size() > 0) {
                    // With a single commodity, its snap version is put in idmap at position 0 up
                    // front, so the user can submit without tapping the row. With two or more
                    // commodities, nothing is selected until rows are tapped.
                    if (comlist.size() == 1) {
                        idmap.put(0, comlist.get(0).getSnapVersion());
                    }
                    orderAdapter = new ReFundCommAdapter(ReFundActivity.this, comlist);
                    mlistview.setAdapter(orderAdapter);
                    WLBUtils.setListViewHeightBasedOnChildren(mlistview);
                }

                if (hislist != null && hislist.size() > 0) {
                    // The history title and list are shown only when at least one earlier
                    // application exists; otherwise they keep the visibility the layout gives
                    // them.
                    his_tv.setVisibility(View.VISIBLE);
                    hislistview.setVisibility(View.VISIBLE);
                    reFundHisAdapter = new ReFundHisAdapter(ReFundActivity.this, hislist);
                    hislistview.setAdapter(reFundHisAdapter);
                    WLBUtils.setListViewHeightBasedOnChildren(hislistview);
                }

            }
        }
    };

    @Override
    protected void onResume() {
        // The grid adapter is refreshed each time the screen comes back to the front, including
        // the return from the album, preview or camera screens. This happens before the base
        // class's onResume runs.
        adapter.update1();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PICTURE:
                // A camera shot is kept only if the user confirmed it and fewer than three
                // pictures are listed; for example, with three paths already in Bimp.drr the new
                // path is dropped.
                if (Bimp.drr.size() < 3 && resultCode == RESULT_OK) {
                    Bimp.drr.add(path);
                }
                break;
            default:
                break;
        }
    }

    private void bindListener() {
        //提交退款申请
        refund_bt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the snap versions of all ticked rows with commas. For example, two entries
                // "a" and "b" give "a,b", and a single entry gives no comma. The order follows the
                // HashMap's iteration, not the order of taps.
                List<String> listValue = new ArrayList<String>();
                for (String value : idmap.values()) {
                    listValue.add(value);
                }
                StringBuffer stf = new StringBuffer();
                for (int i = 0; i < listValue.size(); i++) {
                    stf.append(StringUtil.removeNull(listValue.get(i).toString()));
                    if (i < listValue.size() - 1)
                        stf.append(",");
                }

                String spanvison = stf.toString();

                // An empty string means no row is ticked, so nothing is sent.
                if (spanvison.equals("")) {
                    Toast.makeText(ReFundActivity.this, "请选择退款的商品", Toast.LENGTH_SHORT).show();
                    return;
                }

                String refundresonstr = refund_reson.getText().toString();

                // The prompt text "退款原因" is treated like an empty label, meaning no reason has
                // been picked yet.
                if (refundresonstr.equals("") || refundresonstr.equals("退款原因")) {
                    Toast.makeText(ReFundActivity.this, "请选择退款原因", Toast.LENGTH_SHORT).show();
                    return;
                }

                // An empty explanation does not block submission.
                String explain = StringUtil.removeNull(refund_et.getText().toString());

                Map<String, File> files = new HashMap<String, File>();

                // Each picture is uploaded as a shrunk, recompressed copy, so the picture itself is
                // left as it was; a picture that can't be copied is uploaded as it is. Files are
                // keyed "name0", "name1" and so on.
                for (int i = 0; i < Bimp.drr.size(); i++) {
                    files.put("name" + i, new File(Bimp.getCopyOldToNewFile(Bimp.drr.get(i), 1)));
                }

                // The dialog is hidden in both the success and the error listener below.
                MyApplication.showProgressDialog(ReFundActivity.this);

                RepositoryService.orderService.refundCommoditiesApply(MyApplication.getTokenServer(), orderId, spanvison, refundresonstr, explain, files, new Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        MyApplication.hideProgressDialog();
                        // The reply is parsed straight into BaseResult, without the
                        // FastJsonUtil.getResult step used in crlistener.
                        BaseResult baseresult = JSON.parseObject(result, BaseResult.class);

                        if (baseresult != null) {
                            // Status is compared as the string "200". On success the picture
                            // folder is cleared via FileUtils.deleteDir and the screen closes. Any
                            // other status shows the server's message, where + "" makes a null
                            // message appear as "null".
                            if (baseresult.getStatus().equals("200")) {
                                FileUtils.deleteDir();
                                Toast.makeText(ReFundActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(ReFundActivity.this, baseresult.getMessage() + "", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A reply that does not parse to a BaseResult reports failure but
                            // keeps the screen open, so the user can submit again.
                            Toast.makeText(ReFundActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        MyApplication.hideProgressDialog();
                        // Shows the VolleyError's string form.
                        Toast.makeText(ReFundActivity.this, error + "", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        //监听点击事件
        mlistview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The row's tag is cast to ReFundCommAdapter.ViewHolderOrder without a check, so
                // each row must carry one.
                ViewHolderOrder holder = (ViewHolderOrder) view.getTag();
                holder.checkbox.toggle();
                // Three things are kept in step: the row's checkbox, the adapter's shared
                // selection map keyed by position, and idmap. idmap drops the position when the
                // row is unticked and gets its snap version when it is ticked.
                ReFundCommAdapter.getIsSelected().put(position, holder.checkbox.isChecked());
                if (holder.checkbox.isChecked() == false) {
                    idmap.remove(position);
                } else {
                    idmap.put(position, comlist.get(position).getSnapVersion());
                }
                orderAdapter.notifyDataSetChanged();
            }
        });
        //选择原因
        select_reson.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The theme is set before the ActionSheet is built, so the sheet is created under
                // that style.
                setTheme(R.style.ActionSheetStyleIOS7);
                ActionSheet menuView = new ActionSheet(ReFundActivity.this, false);
                menuView.setCancelButtonTitle("取消");
                menuView.addItems("未按时间发货","做工瑕疵问题","质量问题" ,"其他");

                menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
                    @Override
                    public void onItemClick(int itemPosition) {
                        // Item positions follow the order passed to addItems, and each one sets
                        // the label to that same text, which is later sent as the reason. Any
                        // position outside 0 to 3 leaves the label unchanged.
                        switch (itemPosition) {
                            case 0:
                                refund_reson.setText("未按时间发货");
                                break;
                            case 1:
                                refund_reson.setText("做工瑕疵问题");
                                break;
                            case 2:
                                refund_reson.setText("质量问题");
                                break;
                            case 3:
                                refund_reson.setText("其他");
                                break;
                        }
                    }
                });
                menuView.setCancelableOnTouchMenuOutside(true);
                menuView.showMenu();
            }
        });

        //返回
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //选择图片
        noScrollgridview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position equal to Bimp.bmp.size() is the cell just past the last picture and
                // opens the camera/album menu. A smaller position opens PhotoActivity with that
                // position passed as "ID".
                if (position == Bimp.bmp.size()) {
                    setTheme(R.style.ActionSheetStyleIOS7);
                    ActionSheet menuView = new ActionSheet(ReFundActivity.this, false);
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
                                    Intent intent = new Intent(ReFundActivity.this,
                                            TestPicActivity.class);
                                    // Creates FileUtils.SDPATH if it is absent before the album
                                    // screen starts.
                                    File dir = new File(FileUtils.SDPATH);
                                    if (!dir.exists()) {
                                        dir.mkdirs();
                                    }
                                    intent.putExtra("T", 3);
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
                    menuView.setCancelableOnTouchMenuOutside(true);
                    menuView.showMenu();
                } else {
                    Intent intent = new Intent(ReFundActivity.this,
                            PhotoActivity.class);
                    intent.putExtra("ID", position);
                    startActivity(intent);
                }
            }
        });
    }


    public void photo() {
        // The camera is started only when external storage is mounted; otherwise a toast says
        // there is no storage card and nothing starts.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            HashMap<String, Object> hm = SelectPicUtil.getCreamHm();
            // SelectPicUtil.getCreamHm returns the output path and the camera Intent together. The
            // path is stored in the field before the camera starts, and String.valueOf turns a
            // missing path into the text "null".
            path = String.valueOf(hm.get("path"));
            Intent i = (Intent) hm.get("intent");
            startActivityForResult(i, TAKE_PICTURE);
        } else {
            Toast.makeText(ReFundActivity.this, "没有储存卡", Toast.LENGTH_LONG).show();
        }
    }
}
