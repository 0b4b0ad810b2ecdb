/*
 * Compound view for a trip reminder: the constructor inflates its layout into itself and finds two
 * text views, and setData fills them with tripRemind and remindDesc.
 */
package com.velnotro.env.moduls.sp6;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnotro.env.R;
import com.velnotro.env.moduls.bean.TripRemindBean;
import com.velnotro.env.util.StringUtil;

public class ModuleNextRemind extends LinearLayout {

    TextView mt_remind_tv2;
    TextView next_name_tv;

    public ModuleNextRemind(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.module_next_remind, this);
        next_name_tv=(TextView)findViewById(R.id.next_name_tv);
        mt_remind_tv2=(TextView)findViewById(R.id.mt_remind_tv2);

    }

    /**
     * data must not be null, because its fields are read without a check.
     */
    public void setData(TripRemindBean data) {
        next_name_tv.setText(StringUtil.removeNull(data.tripRemind));
        mt_remind_tv2.setText(StringUtil.removeNull(data.remindDesc));
    }
}
