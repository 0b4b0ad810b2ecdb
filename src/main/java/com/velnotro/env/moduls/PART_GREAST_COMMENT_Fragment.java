/*
 * Shows a short preview of a topic's comments from the Cyan comment SDK inside a page fragment.
 * The constructor reads the topic id ("refid") from the page part's JSON result; onCreateView
 * inflates and binds the layout, onActivityCreated puts two asset images into CyanSdk and wires
 * the "more" link, and onResume starts a fresh load. The load callback turns hot comments, then
 * latest comments, into maps in listData and fills at most three fixed rows, or shows the
 * empty-state text when nothing came back. topicSourceId is shared by the load and by the "more"
 * link, so both always refer to the same topic.
 */
package com.velnotro.env.moduls;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.moduls.bean.PagePartData;
import com.velnotro.env.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PART_GREAST_COMMENT_Fragment extends BaseFragment  {

    @Bind(R.id.plinfo2)
    TextView plinfo2;
    @Bind(R.id.plinfo)
    TextView plinfo;
    @Bind(R.id.ly003)
    LinearLayout ly003;
    @Bind(R.id.time2)
    TextView time2;
    @Bind(R.id.time1)
    TextView time1;
    @Bind(R.id.ratingBar2)
    RatingBar ratingBar2;
    @Bind(R.id.ratingBar1)
    RatingBar ratingBar1;
    @Bind(R.id.ratingBar)
    RatingBar ratingBar;
    @Bind(R.id.user_head2)
    ImageView user_head2;
    @Bind(R.id.plinfo1)
    TextView plinfo1;
    @Bind(R.id.user_name2)
    TextView user_name2;
    @Bind(R.id.user_name1)
    TextView user_name1;
    @Bind(R.id.user_head1)
    ImageView user_head1;
    @Bind(R.id.pl_more)
    TextView pl_more;
    @Bind(R.id.ly002)
    LinearLayout ly002;
    @Bind(R.id.user_head)
    ImageView user_head;
    @Bind(R.id.ly001)
    LinearLayout ly001;
    @Bind(R.id.novalue)
    TextView novalue;
    @Bind(R.id.user_name)
    TextView user_name;
    @Bind(R.id.time)
    TextView time;
    /**
     * Formats each comment's creation time to minute precision in the device's default locale.
     */
    private SimpleDateFormat sdf =
            new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());


    /**
     * Stays "" when the constructor gets no usable result; the SDK calls then run with an empty
     * topic id.
     */
    private String topicSourceId = "";
    /**
     * Rebuilt in initData on each resume, so results from an earlier load are not appended to
     * again.
     */
    private List<HashMap<String, Object>> listData;


    /**
     * Leaves topicSourceId empty; only the PagePartData constructor can set it.
     */
    public PART_GREAST_COMMENT_Fragment() {

    }

    public PART_GREAST_COMMENT_Fragment(PagePartData ppd) {
        // Parses only when a page part is given, is not marked for asynchronous loading, and its
        // result is non-empty after StringUtil.removeNull.
        if (ppd != null && !ppd.isAsyncLoad() && !StringUtil.removeNull(ppd.getResult()).equals("")) {
            try {
                // A parse error, or a "refid" value that is not a String (the cast fails), is
                // swallowed and topicSourceId keeps "".
                topicSourceId = (String) JSON.parseObject(ppd.getResult(), Map.class).get("refid");
            } catch (Exception e) {

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife.bind then fills the @Bind fields through the
        // generated binder, so the views can be used from here on.
        View view = View.inflate(getActivity(), R.layout.fragment_module_comment, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the activity exists, because both steps call getActivity(); the views are
        // already bound in onCreateView.
        initView();
        bindListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than once means each return to the fragment fetches the comments
        // again.
        initData();
    }


    private void initView() {
        // Both images are decoded from the app's assets and stored in static fields of CyanSdk, so
        // they apply to everything in the process that reads those fields.
        CyanSdk.ico20 = BitmapFactory.decodeStream(readPicture(getActivity(), "ico020.png"));
        CyanSdk.ico21 = BitmapFactory.decodeStream(readPicture(getActivity(), "ico021.png"));
    }

    /**
     * Returns the opened asset stream, or null if opening throws IOException, which is printed and
     * not rethrown.
     */
    private static InputStream readPicture(Context context, String file) {
        AssetManager am = context.getResources().getAssets();
        InputStream istr = null;
        try {
            istr = am.open(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return istr;
    }

    private int pageNumber = 1;
    private void initData() {
        listData = new ArrayList<>();

        initHttp(pageNumber);
    }

    private void bindListener() {
        // Opens the SDK's full comment screen for the same topic id that the preview loaded.
        pl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.cyanSdk.viewComment(topicSourceId,
                        "title", getActivity());

            }
        });

    }

	/*
    获取评论数据网络请求
	 */
    protected void initHttp(int pageNumber) {
        // Asynchronous: the rows are filled only in the listener, and the pageNumber argument
        // plays no part in the request built here.
        MyApplication.cyanSdk.loadTopic(topicSourceId, "",
                "title", "", 3, 1,
                "", "", 0, 0,
                new CyanRequestListener<TopicLoadResp>() {
                    @Override
                    public void onRequestSucceeded(TopicLoadResp data) {
                        // Hot comments go in first, so they take the top rows; for example 2 hot
                        // and 3 latest give five entries, and the rows show hot 1, hot 2 and
                        // latest 1.
                        List<Comment> hots = data.hots;
                        List<Comment> latest = data.comments;
                        if (hots != null) {
                            for (Comment c : hots) {
                                listData.add(getListItemData(c));
                            }
                        }
                        if (latest != null) {
                            for (Comment c : latest) {
                                listData.add(getListItemData(c));
                            }
                        }

                        // Row visibility follows the entry count: 1 shows only ly001, 2 shows
                        // ly001 and ly002, 3 or more shows all three. Entries after the third are
                        // never drawn, because only i values 0, 1 and 2 fill rows.
                        if (listData != null && listData.size() > 0) {
                            novalue.setVisibility(View.GONE);
                            for (int i = 0; i < listData.size(); i++) {
                                if (listData.size() == 1) {
                                    ly001.setVisibility(View.VISIBLE);
                                    ly002.setVisibility(View.GONE);
                                    ly003.setVisibility(View.GONE);
                                } else if (listData.size() == 2) {
                                    ly001.setVisibility(View.VISIBLE);
                                    ly002.setVisibility(View.VISIBLE);
                                    ly003.setVisibility(View.GONE);
                                } else if (listData.size() == 3) {
                                    ly001.setVisibility(View.VISIBLE);
                                    ly002.setVisibility(View.VISIBLE);
                                    ly003.setVisibility(View.VISIBLE);
                                } else if (listData.size() > 3) {
                                    ly001.setVisibility(View.VISIBLE);
                                    ly002.setVisibility(View.VISIBLE);
                                    ly003.setVisibility(View.VISIBLE);
                                }
                                /*
                                 * 把每个评论用户数据展示出来
								 */
                                if (i == 0) {
                                    // Each row reads the map keys written by getListItemData; a
                                    // null nickname, time or content would throw on toString here.
                                    HashMap<String, Object> hm = listData.get(i);
                                    user_name.setText(hm.get("nickname")
                                            .toString());
                                    time.setText(hm.get("time").toString());
                                    plinfo.setText(hm.get("content").toString());
                                    // The cast expects the score stored in the map to be a Float.
                                    ratingBar.setRating((Float) hm.get("score"));// 评分
                                    try {
                                        // A null avatar URL throws on toString, and the empty
                                        // catch then leaves the image as it was; only this first
                                        // row is scaled with fit().centerCrop().
                                        Picasso.with(getActivity()).load(hm.get("heade").toString())
                                                .placeholder(R.drawable.zwt_wlb_1_1)
                                                .error(R.drawable.zwt_wlb_1_1)
                                                .fit().centerCrop()
                                                .into(user_head);
                                    } catch (Exception e) {
                                    }

                                }
                                if (i == 1) {
                                    // Same fill as row one, but the avatar gets the placeholder
                                    // and error image without fit or crop.
                                    HashMap<String, Object> hm = listData.get(i);
                                    user_name1.setText(hm.get("nickname")
                                            .toString());
                                    time1.setText(hm.get("time").toString());
                                    plinfo1.setText(hm.get("content")
                                            .toString());
                                    ratingBar1.setRating((Float) hm
                                            .get("score"));// 评分
                                    try {
                                        Picasso.with(getActivity()).load(hm.get("heade").toString())
                                                .placeholder(R.drawable.zwt_wlb_1_1)
                                                .error(R.drawable.zwt_wlb_1_1)
                                                .into(user_head1);
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 2) {
                                    // Third and last row; it is filled only when at least three
                                    // comments came back.
                                    HashMap<String, Object> hm = listData.get(i);
                                    user_name2.setText(hm.get("nickname")
                                            .toString());
                                    time2.setText(hm.get("time").toString());
                                    plinfo2.setText(hm.get("content")
                                            .toString());
                                    ratingBar2.setRating((Float) hm
                                            .get("score"));// 评分
                                    try {
                                        Picasso.with(getActivity()).load(hm.get("heade").toString())
                                                .placeholder(R.drawable.zwt_wlb_1_1)
                                                .error(R.drawable.zwt_wlb_1_1)
                                                .into(user_head2);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        } else {
                            // With no hot and no latest comments, all three rows are hidden and
                            // only the empty-state text shows.
                            novalue.setVisibility(View.VISIBLE);
                            ly001.setVisibility(View.GONE);
                            ly002.setVisibility(View.GONE);
                            ly003.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onRequestFailed(CyanException e) {
                        // The callback can run after the fragment has detached, and then there is
                        // no screen to tell.
                        if (getActivity() != null) {
                            // Shows the SDK's error message as a short toast; the rows keep
                            // whatever they showed before.
                            Toast.makeText(getActivity(), e.error_msg,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 获得每条评论的展示数据
     */
    private HashMap<String, Object> getListItemData(Comment comment) {
        // Flattens one SDK Comment into the keys the rows read; "id" is stored as well, though the
        // rows here do not read it.
        HashMap<String, Object> hm = new HashMap<>();
        hm.put("id", comment.comment_id);
        // Requires comment.passport to be non-null, since both nickname and the avatar URL come
        // from it.
        hm.put("nickname", comment.passport.nickname);
        // create_time is passed to Date as milliseconds since the epoch, then formatted with sdf.
        hm.put("time", sdf.format(new Date(comment.create_time)));
        hm.put("content", comment.content);
        hm.put("score", comment.score);
        hm.put("heade", comment.passport.img_url);
        return hm;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Prints the fragment's tag when it is destroyed.
        System.out.println("---------" + getTag() + "onDestroy");
    }

}
