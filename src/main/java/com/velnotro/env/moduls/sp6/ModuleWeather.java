/*
 * Compound view for a weather reminder: the constructor inflates its layout into itself, keeps the
 * context and finds four text views and an icon. setData fills them from a TripRemindBean and
 * loads the icon from its URL.
 */
package com.velnotro.env.moduls.sp6;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.moduls.bean.TripRemindBean;
import com.velnotro.env.util.StringUtil;

public class ModuleWeather extends LinearLayout {


    TextView mt_name_tv;
    TextView mt_date_tv;
    TextView mt_weather_tv;
    TextView mt_remind_tv1;

    ImageView w_icon_iv;
    /**
     * Needed later by Picasso in setData.
     */
    Context context;

    public ModuleWeather(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.module_weather, this);
        this.context=context;
        mt_name_tv=(TextView)findViewById(R.id.mt_name_tv);
        mt_date_tv=(TextView)findViewById(R.id.mt_date_tv);
        mt_weather_tv=(TextView)findViewById(R.id.mt_weather_tv);
        mt_remind_tv1=(TextView)findViewById(R.id.mt_remind_tv1);
        w_icon_iv=(ImageView)findViewById(R.id.w_icon_iv);
    }

    public void setData(TripRemindBean data) {
        mt_name_tv.setText(StringUtil.removeNull(data.cityName));
        // This line shows the bean's remindDesc.
        mt_date_tv.setText(StringUtil.removeNull(data.remindDesc));
        mt_weather_tv.setText(StringUtil.removeNull(data.weather));
        mt_remind_tv1.setText(StringUtil.removeNull(data.tripRemind));
        // The empty catch lets setData return normally if building the image request throws, for
        // example when Picasso rejects an empty path, and the icon is then left unchanged. A
        // failed download shows the placeholder instead.
        try {
            String path = StringUtil.removeNull(data.iconUrl);
            Picasso.with(context).load(path).error(R.drawable.zwt_wlb_1_1).into(w_icon_iv);
        } catch (Exception e) {
        }
    }
}
