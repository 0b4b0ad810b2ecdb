/*
 * Another editing adapter for the content items of a travel note, where each row shows a heading
 * field for type 0, a photo for type 1 and a body field for type 2. Photo rows are drawn by a
 * PicWidget, which receives the whole item and the isLocal flag. Heading and body fields write
 * typed text back into their tagged TNotesContent, and the add widget inserts a new heading or
 * body item before a row, or hands a photo request to the caller. When the parent is a MyListView
 * in its measuring pass, rows are returned without being bound. A long press on a text field
 * offers deletion on the server, and the item leaves the list only on a "200" status.
 */
package com.velnotro.env.travels.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.roc.actionsheet.ActionSheet;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.custom.MyListView;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.travels.bean.TNotesContent;
import com.velnotro.env.travels.custom.AddWidget;
import com.velnotro.env.travels.custom.PicWidget;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 游记内容适配器
 *
 */
public class TravelsEditNewAdapter extends BaseAdapter{
	
	public interface onPictureViewItemClickListener {
		public void onPictureViewItemClick(View view, int position,String picUrl);
	}
	
    public interface onPictureItemClickListener {
        public void onPictureItemClick(View view, int position);
    }
    
    public interface onWzItemClickListener {
        public void onWzItemClick(View view, int position);
    }

    /**
     * The constructor's list replaces this one and is kept by reference, so inserts and deletes
     * change the caller's list.
     */
    private List<TNotesContent> mList = new ArrayList<TNotesContent>();
    private Context mContext;
    private onPictureItemClickListener mListener = null;
    private onPictureViewItemClickListener pvListener = null;
    private onWzItemClickListener wzListener = null;
    /**
     * False unless the three-argument constructor is used; passed to PicWidget.setData for each
     * photo item.
     */
    private boolean isLocal;
    
    public TravelsEditNewAdapter(Context mContext, List<TNotesContent> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    
    public TravelsEditNewAdapter(Context mContext, List<TNotesContent> mList,boolean isLocal) {
        this.mContext = mContext;
        this.mList = mList;
        this.isLocal = isLocal;
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are inserted before a row.
        return position;
    }

	public List<TNotesContent> getmList() {
		return mList;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// A recycled convertView keeps its previous content and listeners until it is bound again
		// below.
		if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflator.inflate(R.layout.adapter_mytravels_edit_item, parent, false);
        }
		// skip binding while MyListView is only measuring its children
		if(!(parent instanceof MyListView) || !((MyListView) parent).isOnMeasure()) {
                // Nothing is looked up or bound outside this check, so during a measuring pass the
                // view is returned exactly as it was last bound.
                final TNotesContent obj = mList.get(position);
                final AddWidget add_aw = ViewHolder.get(convertView, R.id.add_aw);
                PicWidget zp_ly = ViewHolder.get(convertView, R.id.zp_ly);
                final EditText ml_et = ViewHolder.get(convertView, R.id.ml_et);
                // Both text fields carry the same item, and the listeners read the tag when they
                // fire, so they act on whatever item the view currently shows.
                ml_et.setTag(obj);
                final EditText zw_et = ViewHolder.get(convertView, R.id.zw_et);
                zw_et.setTag(obj);
                System.out.println("=======position=====" + position);
                // Only types 0, 1 and 2 are handled; any other type leaves the sections as the
                // recycled view last had them.
                if (obj.type == 0) {
                    ml_et.setVisibility(View.VISIBLE);
                    zp_ly.setVisibility(View.GONE);
                    zw_et.setVisibility(View.GONE);
                    ml_et.setText(StringUtil.removeNull(obj.content));
                } else if (obj.type == 1) {
                    ml_et.setVisibility(View.GONE);
                    zp_ly.setVisibility(View.VISIBLE);
                    zw_et.setVisibility(View.GONE);
                    // Drawing the photo is left to PicWidget, which gets the whole item and the
                    // isLocal flag.
                    zp_ly.setData(obj, isLocal);
                } else if (obj.type == 2) {
                    ml_et.setVisibility(View.GONE);
                    zp_ly.setVisibility(View.GONE);
                    zw_et.setVisibility(View.VISIBLE);
                    zw_et.setText(StringUtil.removeNull(obj.content));
                }


                add_aw.zp_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // Only the row position is reported; the caller decides what to
                            // insert.
                            mListener.onPictureItemClick(v, position);
                        }
                    }
                });

                add_aw.zw_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Inserts an empty body item at this row's position, before the current
                        // item: on row 2 of five, the new item takes index 2, the old one moves to
                        // 3, and notifyDataSetChanged rebinds every row with its new position.
                        TNotesContent zw = new TNotesContent();
                        zw.type = 2;
                        mList.add(position, zw);
                        notifyDataSetChanged();
                    }
                });

                add_aw.ml_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same insertion as above, but with a heading item (type 0).
                        TNotesContent zw = new TNotesContent();
                        zw.type = 0;
                        mList.add(position, zw);
                        notifyDataSetChanged();
                    }
                });

                zw_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        TNotesContent bean = (TNotesContent) zw_et.getTag();
                        // Copies the whole current text into content; setText during binding also
                        // fires this and writes back the value the item already holds.
                        bean.content = StringUtil.removeNull(s);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                ml_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        TNotesContent bean = (TNotesContent) ml_et.getTag();
                        // Same write-back, for heading text.
                        bean.content = StringUtil.removeNull(s);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });


                ml_et.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        TNotesContent bean = (TNotesContent) ml_et.getTag();
                        // Asks for confirmation before deleting this item on the server.
                        showActionSheet(bean);
                        return true;
                    }
                });

                zw_et.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // zw_et is tagged with the same item as ml_et, so reading ml_et's tag
                        // yields the body field's own item.
                        TNotesContent bean = (TNotesContent) ml_et.getTag();
                        showActionSheet(bean);
                        return true;
                    }
                });

        }

		return convertView;
	}
   

    /**
     * 
     * @Title: showActionSheet
     * @Description: 弹出选择框(确定删除记录)
     */
    public void showActionSheet(final TNotesContent bean) {
        // The style is set on the shared context before the sheet is built, so the sheet is
        // created with this theme.
        mContext.setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet menuView = new ActionSheet(mContext, true);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("确定要删除记录？", "删除");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
            	// Any item tap, whatever itemPosition is, starts the delete: a progress dialog is
            	// shown, and the request names the note and content ids along with the current
            	// server token.
            	MyApplication.showProgressDialog(mContext);
                RepositoryService.noteService.deleteNotesContent(MyApplication.getTokenServer(), bean.notesId, bean.contentId, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					// The finally block hides the progress dialog even if parsing or getStatus
					// throws, so a malformed reply does not leave the dialog showing.
					try {
					BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
					if(baseresult != null){
						if(baseresult.getStatus().equals("200")){
								Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
								// The item is removed as an object, not by position, so it is
								// still found if rows were inserted during the request.
								mList.remove(bean);
								notifyDataSetChanged();
						}else{
							Toast.makeText(mContext, "删除失败!", Toast.LENGTH_SHORT).show();
						}
					}
					} finally {
					MyApplication.hideProgressDialog();
					}
				}
			});
            }
        });
        // A tap outside the menu closes it without deleting anything.
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu(); 
    }
    
    /**
     * 设置图片点击回调函数
     * @param listener
     */
    public void setOnPictureViewItemClickListener(onPictureViewItemClickListener listener) {
		this.pvListener = listener;
	  }
    
    /**
     * 设置图片点击回调函数
     * @param listener
     */
    public void setOnPictureItemClickListener(onPictureItemClickListener listener) {
		// Stores the listener that the add widget's photo option calls with the row position.
		this.mListener = listener;
	  }
    
    /**
     * 设置文字地址点击回调函数
     * @param listener
     */
    public void setOnWzItemClickListener(onWzItemClickListener listener) {
		this.wzListener = listener;
	  }
}
