/*
 * Turns a CustomMsg into a screen change. jump reads the category code, picks the matching
 * activity, copies the business id into the extra key that activity expects, and starts it from
 * the given context. Only the category and bid fields of CustomMsg are read; the isPush and
 * isBrowser flags play no part here.
 */
package com.velnotro.env.alipush;

import android.content.Context;
import android.content.Intent;

import com.velnotro.env.MainActivity;
import com.velnotro.env.activity.FoodDetailsActivity;
import com.velnotro.env.activity.FragmentGroupActivity;
import com.velnotro.env.activity.ReFundDetailActivity;
import com.velnotro.env.activity.RestRantDetailsActivity;
import com.velnotro.env.activity.SjDetailsActivity;
import com.velnotro.env.activity.WebViewActivity;
import com.velnotro.env.activity.sp6.TravelDetailsActivity;
import com.velnotro.env.travels.TravelsViewActivity;
import com.velnotro.env.util.StringUtil;

public class NavigationUtil {

    /**
     * Starts at most one activity per call and returns nothing, so callers cannot tell whether a
     * code was recognised.
     */
    public static void jump(Context mContext, CustomMsg customMsg) {

        // One Intent is built per call and gets its target class inside the matching case. The
        // extras differ per screen: MSXQ puts the bid under foodno for FoodDetailsActivity, while
        // TKXQ puts it under orderId for ReFundDetailActivity.
        Intent intent = new Intent();
        // A null category makes this switch throw NullPointerException, and any unlisted code
        // falls to default, so nothing is started.
        switch (customMsg.getCustom_app_category()) {
            case "ZLS":    //首页
                intent.setClass(mContext, MainActivity.class);
                mContext.startActivity(intent);
                break;
            case "DZYJ":  //电子游记--游记详情
                intent.setClass(mContext, TravelsViewActivity.class);
                // Each case passes the bid through StringUtil.removeNull before storing it, and
                // sends title empty where a title extra is set.
                intent.putExtra("notesId", StringUtil.removeNull(customMsg.getCustom_app_bid()));
                intent.putExtra("title", "");
                mContext.startActivity(intent);
                break;
            case "MSXQ":  //美食--美食详情
                intent.setClass(mContext, FoodDetailsActivity.class);
                intent.putExtra("foodno", StringUtil.removeNull(customMsg.getCustom_app_bid()));
                mContext.startActivity(intent);
                break;
            case "CGXQ":  //餐馆--餐馆详情
                intent.setClass(mContext, RestRantDetailsActivity.class);
                intent.putExtra("restaurantno", StringUtil.removeNull(customMsg.getCustom_app_bid()));
                intent.putExtra("name", "");
                mContext.startActivity(intent);
                break;
            case "DZTP":  //电子图片
                intent.setClass(mContext, SjDetailsActivity.class);
                intent.putExtra("id", StringUtil.removeNull(customMsg.getCustom_app_bid()));
                intent.putExtra("title", "");
                mContext.startActivity(intent);
                break;
            case "TKXQ":  //退款详情--退款详情
                intent.setClass(mContext, ReFundDetailActivity.class);
                intent.putExtra("orderId", StringUtil.removeNull(customMsg.getCustom_app_bid()));
                mContext.startActivity(intent);
                break;
            case "LXXQ":  //旅行详情--行程详情
                intent.setClass(mContext, TravelDetailsActivity.class);
                intent.putExtra("routeid", StringUtil.removeNull(customMsg.getCustom_app_bid()));
                // Besides routeid, this screen also gets a fixed fromactivity value of public.
                intent.putExtra("fromactivity", "public");
                mContext.startActivity(intent);
                break;
            case "JDXQ":  //景点详情--景点详情
                // JDXQ and MDDXQ both open FragmentGroupActivity with the bid as scenicId; only
                // the pageCd value tells that activity which page to show.
                intent.setClass(mContext, FragmentGroupActivity.class);
                intent.putExtra("scenicId", StringUtil.removeNull(customMsg.getCustom_app_bid()));
                intent.putExtra("scenicName", "");
                intent.putExtra("pageCd", "PAGE_SCENIC_DETAIL");
                mContext.startActivity(intent);
                break;
            case "MDDXQ":  //目的地详情
                intent.setClass(mContext, FragmentGroupActivity.class);
                intent.putExtra("scenicId", StringUtil.removeNull(customMsg.getCustom_app_bid()));
                intent.putExtra("scenicName", "");
                intent.putExtra("pageCd", "PAGE_DESTINATION_DETAIL");
                // Only this branch adds FLAG_ACTIVITY_NEW_TASK, the flag Android needs when
                // startActivity is called from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                break;
            case "H5":    //H5页面
                intent.setClass(mContext, WebViewActivity.class);
                // For H5 the bid is handed to WebViewActivity as the URL itself rather than as an
                // id.
                intent.putExtra("url", StringUtil.removeNull(customMsg.getCustom_app_bid()));
                intent.putExtra("title", "");
                mContext.startActivity(intent);
                break;
            default:

                break;
        }

    }

}
