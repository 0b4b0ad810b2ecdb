/*
 * Feeds a ListView that edits a travel note as a sequence of content items. Each row shows one of
 * three editors, chosen by the item's type: a heading field for type 0, a photo block with
 * caption, place and cover mark for type 1, and a body text field for type 2. Typed text is
 * written straight back into the bound TNotesContent through each field's tag, so the list
 * returned by getmList carries the edits. A row's add widget can insert a new empty heading or
 * body item before that row, or pass a photo request to the caller's listener. A long press on a
 * field confirms, then deletes the item on the server, and the item is removed locally only when
 * the reply status is "200".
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.roc.actionsheet.ActionSheet;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.travels.bean.TNotesContent;
import com.velnotro.env.travels.custom.AddWidget;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 游记内容适配器
 *
 */
public class TravelsEditAdapter extends BaseAdapter{
	
	/**
	 * Fired when the photo itself is tapped, with the row position and the item's picUrl passed
	 * through removeNull.
	 */
	public interface onPictureViewItemClickListener {
		public void onPictureViewItemClick(View view, int position,String picUrl);
	}
	
    /**
     * Fired when the photo option of a row's add widget is tapped, with that row's position.
     */
    public interface onPictureItemClickListener {
        public void onPictureItemClick(View view, int position);
    }
    
    /**
     * Fired when the place text under a photo is tapped, with the row position.
     */
    public interface onWzItemClickListener {
        public void onWzItemClick(View view, int position);
    }

    /**
     * The constructor replaces this empty list with its argument, which is kept by reference, so
     * inserts and deletes below change the caller's list.
     */
    private List<TNotesContent> mList = new ArrayList<TNotesContent>();
    private Context mContext;
    /**
     * Each of the three listeners stays null until its setter is called; the click handlers check
     * for null and do nothing in that case.
     */
    private onPictureItemClickListener mListener = null;
    private onPictureViewItemClickListener pvListener = null;
    private onWzItemClickListener wzListener = null;
    
    public TravelsEditAdapter(Context mContext, List<TNotesContent> mList) {
        this.mContext = mContext;
        this.mList = mList;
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
        // Ids are just positions, so a row's id shifts whenever an item is inserted or removed
        // before it.
        return position;
    }

	public List<TNotesContent> getmList() {
		return mList;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// A recycled convertView keeps its old text, visibility and listeners; everything below is
		// bound onto it again.
		if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflator.inflate(R.layout.adapter_mytravels_eidt_item, parent, false);
        }
        final TNotesContent obj = mList.get(position);
        final AddWidget  add_aw = ViewHolder.get(convertView, R.id.add_aw);
        LinearLayout zp_ly = ViewHolder.get(convertView, R.id.zp_ly);
        ImageView zp_iv = ViewHolder.get(convertView, R.id.zp_iv);
        // Every field is tagged with the same bound item, and each listener reads the tag when it
        // fires, so it acts on the item the view shows at that moment.
        zp_iv.setTag(obj);
        final EditText zpms_et = ViewHolder.get(convertView, R.id.zpms_et);
        zpms_et.setTag(obj);
        TextView zpwz_tv = ViewHolder.get(convertView, R.id.zpwz_tv);
        TextView isfm_tv = ViewHolder.get(convertView, R.id.isfm_tv);
        final EditText ml_et = ViewHolder.get(convertView, R.id.ml_et);
        ml_et.setTag(obj);
        final EditText zw_et = ViewHolder.get(convertView, R.id.zw_et);
        zw_et.setTag(obj);
        // Only types 0, 1 and 2 are handled; any other type leaves the three sections as the
        // recycled view last had them.
        if(obj.type == 0){
        	ml_et.setVisibility(View.VISIBLE);
        	zp_ly.setVisibility(View.GONE);
        	zw_et.setVisibility(View.GONE);
        	ml_et.setText(StringUtil.removeNull(obj.content));
        }else if(obj.type == 1){
        	ml_et.setVisibility(View.GONE);
        	zp_ly.setVisibility(View.VISIBLE);
        	zw_et.setVisibility(View.GONE);
        	//加载图片
        	try {
        		// If the load throws, the catch cancels any request still tied to zp_iv and shows
        		// the 4:3 placeholder directly.
        		String path = StringUtil.removeNull(obj.picUrl);
				Picasso.with(mContext).load(path).error(R.drawable.zwt_wlb_4_3).into(zp_iv);
			} catch (Exception e) {
				Picasso.with(mContext).cancelRequest(zp_iv);
				zp_iv.setImageResource(R.drawable.zwt_wlb_4_3);
			}
        	zpms_et.setText(StringUtil.removeNull(obj.content));
    		zpwz_tv.setText(StringUtil.removeNull(obj.placeName));
    		// The cover mark is shown only for the photo item whose isCover is true.
    		if(obj.isCover){
    			isfm_tv.setVisibility(View.VISIBLE);
    		}else{
    			isfm_tv.setVisibility(View.GONE);
    		}
    		
        }else if(obj.type == 2){
        	ml_et.setVisibility(View.GONE);
        	zp_ly.setVisibility(View.GONE);
        	zw_et.setVisibility(View.VISIBLE);
        	zw_et.setText(StringUtil.removeNull(obj.content));
        }
        
        
        
        
        // The picture URL is read from the tag at click time, while the position is the one
        // captured when this row was last bound.
        zp_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pvListener != null) {
					TNotesContent bean = (TNotesContent) zp_iv.getTag();
	                   pvListener.onPictureViewItemClick(v, position, StringUtil.removeNull(bean.picUrl));
	               }
			}
		});
        
        
        // The adapter does not insert anything for photos itself; it only reports the row position
        // to the caller.
        add_aw.zp_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                   mListener.onPictureItemClick(v, position);
               }
            }
        });
        
        zpwz_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wzListener != null) {
                	wzListener.onWzItemClick(v, position);
               }
            }
        });
        
        // Inserts an empty body item at this row's position, so it lands before the current item:
        // tapping on row 2 of five puts the new item at index 2 and moves the old one to 3, and
        // notifyDataSetChanged then rebinds every row with its new position.
        add_aw.zw_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TNotesContent zw = new TNotesContent();
				zw.type = 2;
				mList.add(position, zw);
				notifyDataSetChanged();
			}
		});
        
        // Same insertion as above, but the new item is a heading (type 0).
        add_aw.ml_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TNotesContent zw = new TNotesContent();
				zw.type = 0;
				mList.add(position, zw);
				notifyDataSetChanged();
			}
		});
        // Each change copies the whole current text into content; setText during binding fires
        // this too, which writes back the value the item already holds.
        zpms_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				TNotesContent bean = (TNotesContent) zpms_et.getTag();
				bean.content = StringUtil.removeNull(s);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {}
		});
        
        // Same write-back as the caption field, for body text.
        zw_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				TNotesContent bean = (TNotesContent) zw_et.getTag();
				bean.content = StringUtil.removeNull(s);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {}
		});
        
        // Same write-back, for heading text.
        ml_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				TNotesContent bean = (TNotesContent) ml_et.getTag();
				bean.content = StringUtil.removeNull(s);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {}
		});
        
        // The caption field is tagged with the same item as ml_et, so reading ml_et's tag here
        // yields the caption's own item.
        zpms_et.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				TNotesContent bean = (TNotesContent) ml_et.getTag();
				showActionSheet(bean);
				return true;
			}
		});
        
        ml_et.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				TNotesContent bean = (TNotesContent) ml_et.getTag();
				showActionSheet(bean);
				return true;
			}
		});
        
        zw_et.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				TNotesContent bean = (TNotesContent) ml_et.getTag();
				showActionSheet(bean);
				return true;
			}
		});
		return convertView;
	}
   

    /**
     * 
     * @Title: showActionSheet
     * @Description: 弹出选择框(确定删除记录)
     */
    public void showActionSheet(final TNotesContent bean) {
        // The style is applied to the shared context before the sheet is built, so the sheet is
        // created with this theme.
        mContext.setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet menuView = new ActionSheet(mContext, true);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("确定要删除记录？", "删除");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
            	// Any item tap, whatever itemPosition is, starts the delete: a progress dialog is
            	// shown, and the request identifies the note and the content by their ids, along
            	// with the current server token.
            	MyApplication.showProgressDialog(mContext);
                RepositoryService.noteService.deleteNotesContent(MyApplication.getTokenServer(), bean.notesId, bean.contentId, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					// When parsing returns null, neither toast is shown, but the dialog is still
					// hidden below.
					BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
					if(baseresult != null){
						if(baseresult.getStatus().equals("200")){
								Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
								// The item is removed as an object rather than by position, so it
								// is still found if rows were inserted while the request was
								// running.
								mList.remove(bean);
								notifyDataSetChanged();
						}else{
							Toast.makeText(mContext, "删除失败!", Toast.LENGTH_SHORT).show();
						}
					}
					// Reached after both the success and the failure branch.
					MyApplication.hideProgressDialog();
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
