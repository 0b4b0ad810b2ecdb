/*
 * Declares the travel note calls. These cover user and other-user note lists, note details, saving
 * images, notes and content, deleting, and hot and recommended lists. All results reach the caller
 * as the response body String on the listener.
 */
package com.velnotro.env.service;

import com.android.volley.Response;

import java.io.File;
import java.util.Map;

/**
 * getOtherNotes is the only call here that takes no token.
 */
public interface NoteService {
    //获取用户游记列表
    public void getUserNotes(String token, String userInfo, int currentIndex, int pageSize, Response.Listener<String> listener);
    //获取游记步骤列表
    public void getUserNotesDetail(String token, String noteId, Response.Listener<String> listener);
    //获取用户游记详情
    public void getNotesDetail(String token, String noteId, Response.Listener<String> listener);
    //获取其他用户游记列表
    public void getOtherNotes(String userInfo, int currentIndex, int pageSize, Response.Listener<String> listener);
    //保存游记图片
    public void saveImage(String token, String noteId, double lon, double lat, int flag, Map<String, File> fileMap, Response.Listener<String> listener);

    /**
     * The whole note is sent as a single String.
     */
    public void saveNotes(String token, String notesInfo, Response.Listener<String> listener);
    /**
     * Saves one content entry at currentIndex with text, city, flag, coordinates and a contentImg
     * string.
     */
    public void saveContent(String token, String userInfo, int currentIndex, String noteName, String description,
                            String city, int flag,double lon,double lat,String contentImg,
                            Response.Listener<String> listener);

    /**
     * Identifies what to delete by a userInfo String, not by a note id.
     */
    public void deleteNotes(String token, String userInfo, Response.Listener<String> listener);
    /**
     * Deletion of a content entry needs both its contentId and its noteId.
     */
    public void deleteNotesContent(String token, String contentId, String noteId, Response.Listener<String> listener);

    /**
     * Pages with pageNo and pageSize and filters by city, user, keyword, keyType, sort and
     * category.
     */
    public void getHotNoteList(String token, String cityCode, String userNo, String keyword, String keyType,
                               String sort, String categoryId, int pageNo, int pageSize, Response.Listener<String> listener);
    /**
     * Not paged; the result depends on city, user and position.
     */
    public void getRecommendNoteList(String token, String cityCode, String userNo, double lng, double lat,
                                     Response.Listener<String> listener);

}
