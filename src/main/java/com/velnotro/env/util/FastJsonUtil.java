/*
 * Parses a fastjson response envelope and returns its result text when the status is "200" or
 * "806". Any other status shows a toast and returns null. getResult reads a BaseResult and
 * getPageResult reads a BasePageRsultBean, and both take the same steps.
 */
package com.velnotro.env.util;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.velnotro.env.base.BasePageRsultBean;
import com.velnotro.env.bean.BaseResult;

public class FastJsonUtil {

	public static String getResult(String str, Context context) {

		BaseResult baseresult = JSON.parseObject(str, BaseResult.class);
		// A null parse shows a fixed toast instead of a server message, because there is no
		// message to read.
		if (baseresult==null) {
			Toast.makeText(context, "\u7f51\u7edc\u5f02\u5e38", Toast.LENGTH_SHORT).show();
			return null;
		}
		if ("200".equals(baseresult.getStatus()) ||"806".equals(baseresult.getStatus())){
			 return baseresult.getResult();
		}else{
			Toast.makeText(context, StringUtil.removeNull(baseresult.getMessage()), Toast.LENGTH_SHORT).show();
			return null;
		}
	}
	
	public static String getPageResult(String str, Context context) {

		BasePageRsultBean baseresult = JSON.parseObject(str, BasePageRsultBean.class);
		if (baseresult==null) {
			Toast.makeText(context, "\u7f51\u7edc\u5f02\u5e38", Toast.LENGTH_SHORT).show();
			return null;
		}
		if ("200".equals(baseresult.getStatus())||"806".equals(baseresult.getStatus())){
			 return baseresult.getResult();
		}else{
			Toast.makeText(context, StringUtil.removeNull(baseresult.getMessage()), Toast.LENGTH_SHORT).show();
			return null;
		}
	}
	
}
