/*
 * Edits a trip's name. The current name comes from the "tripname" extra, and the trip id from the
 * "tourid" extra. Confirming sends the new name through tripService. On status "200" a
 * TripDateEvent is posted and the screen closes. Any other status shows the server message.
 */
package com.velnotro.env.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.events.TripDateEvent;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.StringUtil;

import de.greenrobot.event.EventBus;

/**
 * 编辑行程名称界面
 */

public class EditTripNameActivity extends BaseActivity {

    @Bind(R.id.nickname)
    EditText tripname;
    @Bind(R.id.cancle)
    TextView cancle;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.ok)
    TextView ok;
    @Bind(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edtripname);
        // Views are bound before bindListener fills the EditText and sets listeners on the
        // buttons.
        ButterKnife.bind(this);
        bindListener();
    }
    private void bindListener() {
        // Pre-fills the field with the passed name after StringUtil.removeNull.
        String tripnames=StringUtil.removeNull(getIntent().getStringExtra("tripname"));
        tripname.setText(tripnames);
        // 确定按钮
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String tripnames=tripname.getText().toString();
                // An empty name only shows a prompt, and no request is sent.
                if (StringUtil.isEmpty(tripnames)) {
                    StringUtil.ToastMessage(EditTripNameActivity.this, "请输入行程名称");
                }else {
                    MyApplication.showProgressDialog(EditTripNameActivity.this); // 显示对话框
                    // The trip id is read from the intent again at click time. An empty string is
                    // passed in the third position, and the typed name goes fourth.
                    RepositoryService.tripService.updateMyTourInfo(MyApplication.getTokenServer(),
                            StringUtil.removeNull(getIntent().getStringExtra("tourid")), "", tripnames, listener);
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Hides the dialog before parsing, so it closes on every response that reaches this listener.
     */
    private Response.Listener<String> listener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            MyApplication.hideProgressDialog();
            BaseResult baseresult=JSON.parseObject(response, BaseResult.class);
            if (baseresult!=null) {
                // The status is compared as the string "200".
                if (baseresult.getStatus().equals("200")) {
                    TripDateEvent tde=new TripDateEvent();
                    // The event carries update=true and is posted on the default EventBus before
                    // this screen finishes.
                    tde.setUpdate(true);
                    EventBus.getDefault().post(tde);
                    finish();
                }else {
                    // String.valueOf renders a null message as the text "null". A null parse
                    // result shows nothing and keeps the screen open.
                    Toast.makeText(EditTripNameActivity.this, String.valueOf(baseresult.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }

        }

    };
}
