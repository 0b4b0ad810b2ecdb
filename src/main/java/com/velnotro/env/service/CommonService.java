package com.velnotro.env.service;

import com.android.volley.Response;

/**
 * File helpers. The type codes are listed in each method's doc.
 */
public interface CommonService {

    /**
     * 获取文件签名Url
     * @param type 0：VR文件，1：验票码文件，2：商品描述图片
     * @param key
     * @param listener
     */
    public void getFileSignedUrl(int  type, String key, Response.Listener<String> listener);

    /**
     * 获取图片信息，比如宽、高、格式
     * @param type 0：VR文件，1：验票码文件
     * @param key
     * @param pose
     * @param view
     * @param listener
     */
    public void getImgInfo(int type, String key, int pose, int view, Response.Listener<String> listener);
}
