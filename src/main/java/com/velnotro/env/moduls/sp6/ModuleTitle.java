/*
 * Shared section header: the constructor inflates the header layout into this view and finds its
 * two text views and an image view, and setTitle writes the main and secondary text.
 */
package com.velnotro.env.moduls.sp6;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnotro.env.R;
import com.velnotro.env.util.StringUtil;

/**
 * 共通的模块标题
 */
public class ModuleTitle extends LinearLayout {

    TextView title1;
    TextView title2;
    ImageView title_iv;

    public ModuleTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.module_title, this);
        title1=(TextView)findViewById(R.id.title1_tv);
        title2=(TextView)findViewById(R.id.title2_tv);
        title_iv=(ImageView)findViewById(R.id.title_iv);
    }

    /**
     * Each argument goes through StringUtil.removeNull before display; the image view is not
     * changed here.
     */
    public void setTitle(String t1, String t2) {
        title1.setText(StringUtil.removeNull(t1));
        title2.setText(StringUtil.removeNull(t2));
    }
}
