/*
 * Shows the details of one ticket order passed in as a JSON string. initView parses the "jsonstr"
 * extra into a ScenicOrder and copies its fields into the bound text views. It also turns the two
 * numeric pay-status codes into readable labels. If parsing yields null, the views keep their
 * layout text. onResume reports a page-view action to the system service each time the screen
 * returns to the foreground.
 */
package com.velnotro.env.activity;

import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.ScenicOrder;
import com.velnotro.env.config.SystemConfig;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.StringUtil;

/**
 * 门票订单详情
 */
public class MpOrdersDetailsActivity extends BaseActivity {
    @Bind(R.id.order_price)
    TextView order_price;//订单金额
    @Bind(R.id.come)
    TextView come;//检票方式
    @Bind(R.id.jd_name)
    TextView jd_name;//景点名称
    @Bind(R.id.order_tel)
    TextView order_tel;//手机号
    @Bind(R.id.start_date)
    TextView start_date;//游玩日期
    @Bind(R.id.title)
    TextView title_tv;//标题
    @Bind(R.id.order_user)
    TextView order_user;//姓名
    @Bind(R.id.jd_price)
    TextView jd_price;//价格
    @Bind(R.id.jd_pay_type)
    TextView jd_pay_type;//支付状态
    @Bind(R.id.source)
    TextView mpsource;//来源

    /**
     * Replaced by the parse result in initView, so it may be null afterwards.
     */
    ScenicOrder mpbean = new ScenicOrder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mporderdetail);
        // Views are bound before initView writes into them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String jsonstr = StringUtil.removeNull(getIntent().getStringExtra("jsonstr"));
        mpbean = JSON.parseObject(jsonstr, ScenicOrder.class);
        if (mpbean != null) {
            String cometype = "凭票入内，请遵守相关规则";
            come.setText(cometype);

            // The title joins the scenery name and ticket name with no separator.
            String title = StringUtil.removeNull(mpbean.sceneryName) + StringUtil.removeNull(mpbean.ticketName);
            String start = StringUtil.removeNull(mpbean.travelDate);
            String name = StringUtil.removeNull(mpbean.sceneryName);
            String jd_prices = StringUtil.removeNull(mpbean.ticketPrice);
            // Ticket and order amounts are shown with a ¥ prefix and no further formatting of the
            // string.
            jd_price.setText("¥"+jd_prices);
            int payStatus = mpbean.payStatus;
            String payStatusText = "";
            // Only 0 and 1 have labels; any other pay mode leaves the first part empty.
            if (payStatus == 0) {
                payStatusText = "线下支付";
            } else if (payStatus == 1) {
                payStatusText = "线上支付";
            }

            //0：无需支付，1：待支付，2：全部已支付，3：部分已支付，4：已退款
            int currentPayStatus = mpbean.currentPayStatus;
            String currentPayStatusText = "";
            switch (currentPayStatus) {
                case 0:
                    currentPayStatusText = "无需支付";
                    break;
                case 1:
                    currentPayStatusText = "待支付";
                    break;
                case 2:
                    currentPayStatusText = "全部已支付";
                    break;
                case 3:
                    currentPayStatusText = "部分已支付";
                    break;
                case 4:
                    currentPayStatusText = "已退款";
                    break;
                default:
                    break;
            }
            String source = StringUtil.removeNull(mpbean.sourceName);
            mpsource.setText(source);
            // Joins both labels with a colon, so payStatus 1 and currentPayStatus 2 give
            // "线上支付:全部已支付"; unknown codes leave empty parts around the colon.
            jd_pay_type.setText(payStatusText+":"+currentPayStatusText);
            String order_prices = StringUtil.removeNull(mpbean.ticketAmount);
            order_price.setText("¥"+order_prices);
            String order_users = StringUtil.removeNull(mpbean.guestName);
            order_user.setText(order_users);
            String order_tels = StringUtil.removeNull(mpbean.guestMobile);
            order_tel.setText(order_tels);
            title_tv.setText(title);
            start_date.setText(start);
            jd_name.setText(name);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the token, device token, action code "038", a timestamp, OS version, device model
        // and network type; it runs on every resume, not just the first.
        RepositoryService.systemService.postAppAction(StringUtil.removeNull(MyApplication.getTokenServer()), StringUtil.removeNull(MyApplication.deviceToken), 1, 1, "038", DateUtil.getDateSSSToString(), MyApplication.sys_version, android.os.Build.MODEL, MyApplication.network_Type, SystemConfig.listener);
    }
}
