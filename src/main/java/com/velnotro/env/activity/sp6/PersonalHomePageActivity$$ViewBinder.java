/*
 * Wires the profile page's avatar, nickname, level label, pager and back view to their ids via
 * ButterKnife's Finder. Each field is found as a required view, then cast to its declared type,
 * such as CircleImageView or ViewPager. unbind nulls each of the five fields again, so bind and
 * unbind must stay in step.
 */
package com.velnotro.env.activity.sp6;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.custom.CircleImageView;

public class PersonalHomePageActivity$$ViewBinder<T extends com.velnotro.env.activity.sp6.PersonalHomePageActivity> implements butterknife.ButterKnife.ViewBinder<T>{

    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source){

        View view;
        // The cast into the CircleImageView field only succeeds if the layout's photo_icon view
        // has that type.
        view = finder.findRequiredView(source, R.id.photo_icon, "field 'photo_icon'");
        target.photo_icon = finder.castView(view, R.id.photo_icon, "field 'photo_icon'");
        view = finder.findRequiredView(source, R.id.nickname_tv, "field 'nickname_tv'");
        target.nickname_tv = finder.castView(view, R.id.nickname_tv, "field 'nickname_tv'");
        view = finder.findRequiredView(source, R.id.levelname_tv, "field 'levelname_tv'");
        target.levelname_tv = finder.castView(view, R.id.levelname_tv, "field 'levelname_tv'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.back_tv, "field 'back_tv'");
        target.back_tv = finder.castView(view, R.id.back_tv, "field 'back_tv'");
    }

    /**
     * Undoes bind field by field so the activity stops referencing its views.
     */
    public void unbind(T target){

        target.photo_icon = null;
        target.nickname_tv = null;
        target.levelname_tv = null;
        target.viewpager = null;
        target.back_tv = null;
    }
}
