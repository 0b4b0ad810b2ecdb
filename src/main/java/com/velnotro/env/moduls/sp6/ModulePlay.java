/*
 * Compound view for one recommended entry, showing a cover image, title, browse and praise counts,
 * a shortened time, an optional portrait and an optional tag. The constructor inflates the layout
 * into the view and keeps a reference to each child. The two setData overloads fill the children
 * in the same way from either a TNotes or a RecommendItemBean. isHot is read during setData, so it
 * must be set before data is applied.
 */
package com.velnotro.env.moduls.sp6;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnotro.env.R;
import com.velnotro.env.custom.CircleImageView;
import com.velnotro.env.moduls.bean.RecommendItemBean;
import com.velnotro.env.travels.bean.TNotes;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.SystemUtil;

/**
 * 推荐项item的模块
 */
public class ModulePlay extends LinearLayout {

    public TextView tn_title_tv;
    public TextView tn_time_tv;
    public TextView tn_browserNum_tv;
    public TextView tn_praiseNum_tv;
    public ImageView tn_icon;
    public TextView tag_tv;
    public CircleImageView photo_icon;
    /**
     * Kept for the image loads in setData.
     */
    Context mContext;
    public boolean isHot=false;   //热门的都要显示头像

    public ModulePlay(Context context, AttributeSet attrs){
        super(context, attrs);
        mContext=context;
        LayoutInflater.from(context).inflate(R.layout.module_play, this);
        tn_icon=(ImageView)findViewById(R.id.tn_icon);
        tn_title_tv=(TextView)findViewById(R.id.tn_title_tv);
        tn_browserNum_tv=(TextView)findViewById(R.id.tn_browserNum_tv);
        tn_time_tv=(TextView)findViewById(R.id.tn_time_tv);
        tn_praiseNum_tv=(TextView)findViewById(R.id.tn_praiseNum_tv);
        tag_tv=(TextView)findViewById(R.id.tag_tv);
        photo_icon=(CircleImageView)findViewById(R.id.photo_icon);
    }

    public void setData(TNotes rib) {
        // A null argument leaves every child as it was.
        if (rib != null) {
            String path = StringUtil.removeNull(rib.coverPic);
            SystemUtil.setPicassoImage(mContext,path,tn_icon);
            tn_title_tv.setText(StringUtil.removeNull(rib.title));

            String time = StringUtil.removeNull(rib.createTime);
            tn_browserNum_tv.setText(rib.browserNum);
            tn_praiseNum_tv.setText(StringUtil.removeNull(rib.praiseNum));

            // Only a time longer than 10 characters is shown, cut to its first 10. For example, 19
            // characters show the first 10, while 10 or fewer hide the view.
            if (!time.equals("")&&time.length()>10) {
                time=time.substring(0,10);
                tn_time_tv.setText(time);
                tn_time_tv.setVisibility(View.VISIBLE);
            } else {
                tn_time_tv.setVisibility(View.GONE);
            }
            // When isHot is false the portrait is hidden.
            if(isHot){
                String portrait = StringUtil.removeNull(rib.portrait);
                if (portrait.equals("")) {photo_icon.setVisibility(View.GONE);}else{photo_icon.setVisibility(View.VISIBLE);}
                SystemUtil.setPicassoImage(mContext,portrait,photo_icon);
                photo_icon.setVisibility(View.VISIBLE);
            }else{
                photo_icon.setVisibility(View.GONE);
            }

            String tags = StringUtil.removeNull(rib.tags);
            tag_tv.setText(tags);
            // An empty tag hides the label. Among non-empty tags, only the two listed values set a
            // background. Any other tag keeps the background the view already had, which may come
            // from an earlier setData call on the same view.
            if (tags.equals("")) {
                tag_tv.setVisibility(View.GONE);
            } else {
                if (tags.equals("精华")) {
                    tag_tv.setBackgroundResource(R.drawable.ty_yj_bg_jh);
                } else if (tags.equals("美图")) {
                    tag_tv.setBackgroundResource(R.drawable.ty_yj_bg_mt);
                }
                tag_tv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Follows the same steps as the TNotes overload but reads name and coverpic, and passes
     * praiseNum to setText as it is.
     */
    public void setData(RecommendItemBean rib) {
        if (rib != null) {
            String path = StringUtil.removeNull(rib.coverpic);
            SystemUtil.setPicassoImage(mContext,path,tn_icon);
            tn_title_tv.setText(StringUtil.removeNull(rib.name));

            String time = StringUtil.removeNull(rib.createTime);
            tn_browserNum_tv.setText(rib.browserNum);
            tn_praiseNum_tv.setText(rib.praiseNum);

            // Same 10-character rule as in the TNotes overload.
            if (!time.equals("")&&time.length()>10) {
                time=time.substring(0,10);
                tn_time_tv.setText(time);
                tn_time_tv.setVisibility(View.VISIBLE);
            } else {
                tn_time_tv.setVisibility(View.GONE);
            }
            if(isHot){
                String portrait = StringUtil.removeNull(rib.portrait);
                if (portrait.equals("")) {photo_icon.setVisibility(View.GONE);}else{photo_icon.setVisibility(View.VISIBLE);}
                SystemUtil.setPicassoImage(mContext,portrait,photo_icon);
                photo_icon.setVisibility(View.VISIBLE);
            }else{
                photo_icon.setVisibility(View.GONE);
            }


            String tags = StringUtil.removeNull(rib.tags);
            tag_tv.setText(tags);
            if (tags.equals("")) {
                tag_tv.setVisibility(View.GONE);
            } else {
                if (tags.equals("精华")) {
                    tag_tv.setBackgroundResource(R.drawable.ty_yj_bg_jh);
                } else if (tags.equals("美图")) {
                    tag_tv.setBackgroundResource(R.drawable.ty_yj_bg_mt);
                }
                tag_tv.setVisibility(View.VISIBLE);
            }
        }
    }
}
