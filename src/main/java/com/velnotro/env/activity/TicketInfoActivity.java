/*
 * Shows a ticket's booking notes and its online price, both taken from intent extras, and on
 * submit asks the scenic service for an order page that opens in a web view. onCreate binds the
 * views, then initView sets the title bar, initData reads the extras and fills the texts, and
 * bindListener hooks up the submit and close buttons. The response listener hides the progress
 * dialog shown at submit, opens TCWebViewActivity with the returned url and finishes this screen.
 */
package com.velnotro.env.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.velnotro.env.R;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.URLImageGetter;

/**
 * 门票预订须知
 */
public class TicketInfoActivity extends Activity {

    //在线支付
    @Bind(R.id.zxyf_tv)
    TextView zxyf_tv;

    //门票预订须知
    @Bind(R.id.ticketinfo_tv)
    TextView ticketinfo_tv;

    //立即预订
    @Bind(R.id.submit_tv)
    TextView submit_tv;

    //以下为title标题
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.center_tv)
    TextView center_tv;


    /**
     * These hold the intent extras; they keep these defaults until initData overwrites them, and
     * source stays 0 when the extra is absent.
     */
    String remark = "";
    String sellPrice = "";
    String outsideId = "";
    String ticketId = "";
    int source = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because Android rejects window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_info);
        // Binding has to come before initView, since the annotated fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);

        initView();
        initData();
        bindListener();
    }

    private void initView() {
        center_tv.setText("预订须知");
        right_tv.setTextSize(18);
        right_tv.setText("X");
    }

    private void initData() {
        Intent intent = getIntent();
        remark = StringUtil.removeNull(intent.getStringExtra("remark"));
        sellPrice = StringUtil.removeNull(intent.getStringExtra("sellPrice"));
        outsideId = StringUtil.removeNull(intent.getStringExtra("outsideId"));
        ticketId = StringUtil.removeNull(intent.getStringExtra("ticketId"));
        source = intent.getIntExtra("source", 0);


        // For example, a sellPrice of "80" shows "在线支付：¥80" in large type, with the price part in
        // orange.
        zxyf_tv.setText(Html.fromHtml("<big>在线支付：<font color='#FF8800'>\u00A5" + sellPrice + "</font></big>"));
        // Without a LinkMovementMethod, links inside the HTML remark would be drawn but would not
        // respond to taps.
        ticketinfo_tv.setMovementMethod(LinkMovementMethod.getInstance());
        URLImageGetter ReviewImgGetter = new URLImageGetter(this, ticketinfo_tv);
        // Image tags in the remark are resolved through ReviewImgGetter; links and other markup
        // come from Html.fromHtml.
        ticketinfo_tv.setText(Html.fromHtml(remark, ReviewImgGetter, null));
    }

    private void bindListener() {

        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.showProgressDialog(TicketInfoActivity.this);
                // The order request runs asynchronously, and its result arrives in listener, which
                // also hides the dialog shown just above.
                RepositoryService.scenicService.scenicTicketOrder(MyApplication.getTokenServer(), StringUtil.removeNull(outsideId), StringUtil.removeNull(ticketId), source, listener);
            }
        });
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TicketInfoActivity.this.finish();
            }
        });
    }

    private Response.Listener<String> listener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            MyApplication.hideProgressDialog();
            // The page opened in the web view is whatever FastJsonUtil.getPageResult extracts from
            // the raw response.
            String url = FastJsonUtil.getPageResult(response, TicketInfoActivity.this);

            Intent intent = new Intent(TicketInfoActivity.this, TCWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "门票预订");
            startActivity(intent);
            // Finishing here means that pressing back in the web view skips this screen.
            TicketInfoActivity.this.finish();

        }
    };


}
