/*
 * Compound view for a city reminder: the constructor inflates its layout into itself and finds two
 * text views, and setData copies cityName and tripRemind from a TripRemindBean into them.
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

public class ModuleNoteRemind extends LinearLayout {


    TextView mt_name_tv;
    TextView mt_remind_tv3;

    public ModuleNoteRemind(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.module_note_remind, this);
        mt_name_tv=(TextView)findViewById(R.id.mt_name_tv);
        mt_remind_tv3=(TextView)findViewById(R.id.mt_remind_tv3);
    }

    /**
     * A null data argument throws, because its fields are read without a check.
     */
    public void setData(TripRemindBean data) {
        mt_name_tv.setText(StringUtil.removeNull(data.cityName));
        mt_remind_tv3.setText(StringUtil.removeNull(data.tripRemind));
    }

}
