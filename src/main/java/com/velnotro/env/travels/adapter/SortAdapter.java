/*
 * Backs a RecyclerView in which the user reorders, or swipes away, the content items of a travel
 * note. Items come from a list of TNotesContent supplied by the caller. Binding shows the picture
 * for type 1 items and the text for all other types, plus an extra label for type 0 only.
 * onItemMove and onItemDismiss come through the onMoveAndSwipedListener interface and change that
 * same list before notifying the RecyclerView, so getmList returns the order the user produced.
 * Each ItemViewHolder vibrates and enlarges while it is being dragged and returns to normal size
 * when released.
 */
package com.velnotro.env.travels.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.travels.bean.TNotesContent;
import com.velnotro.env.trip.helper.onMoveAndSwipedListener;
import com.velnotro.env.trip.helper.onStateChangedListener;
import com.velnotro.env.util.StringUtil;

import java.util.List;

/**
 * 
 * @Title: SortAdapter.java
 * @Package com.velnotro.env.travels.adapter
 * @Description: 排序适配器 
 *
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ItemViewHolder> implements onMoveAndSwipedListener {

    /**
     * The list passed in is kept by reference, not copied, so moves and removals made here are
     * visible to anything else holding it.
     */
    private List<TNotesContent> mList;
    /**
     * Handed to each holder so it can reach the vibrator service, and used for the Picasso loads.
     */
    private Context mContext;

    public SortAdapter(Context context, List<TNotesContent> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @SuppressLint("InflateParams") 
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root is what the suppressed lint warning is about; with no root,
        // the layout attributes on the XML root are not applied at inflation.
        View view = LayoutInflater.from(parent.getContext()).inflate( R.layout.adapter_sort_item,null);
        // The two-argument constructor is used so that ctx is set, which onItemSelected needs in
        // order to reach the vibrator.
        return new ItemViewHolder(view,mContext);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
    	TNotesContent tnc = mList.get(position);
        // Stores the bound item on the row view, so it can be read back later through getTag.
        holder.itemView.setTag(tnc);
        try {
        	// If the load throws, the catch cancels any request still tied to this image view and
        	// sets the placeholder directly, so a recycled row shows neither a stale picture nor a
        	// late one.
        	Picasso.with(mContext).load(StringUtil.removeNull(tnc.picUrl)).error(R.drawable.zwt_wlb_1_1).into(holder.tp_iv);
		} catch (Exception e) {
        	Picasso.with(mContext).cancelRequest(holder.tp_iv);
        	holder.tp_iv.setImageResource(R.drawable.zwt_wlb_1_1);
		}
        holder.wz_tv.setText(StringUtil.removeNull(tnc.content));
        // Type 1 shows only the picture; every other type shows only the text, so types 0 and 2
        // both show wz_tv.
        if(tnc.type == 1){
        	holder.tp_iv.setVisibility(View.VISIBLE);
        	holder.wz_tv.setVisibility(View.GONE);
        }else{
        	holder.tp_iv.setVisibility(View.GONE);
        	holder.wz_tv.setVisibility(View.VISIBLE);
        }
        // tl_tv appears only for type 0, which means a type 0 row shows both its text and this
        // label.
        if(tnc.type == 0){
        	holder.tl_tv.setVisibility(View.VISIBLE);
        }else{
        	holder.tl_tv.setVisibility(View.GONE);
        }
    }

    @Override 
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the three child views once for each inflated row; the one-argument constructor
     * leaves ctx null, so only holders built with a context can run onItemSelected.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements onStateChangedListener {

        private ImageView tp_iv;
        private TextView wz_tv,tl_tv;
        private  Context ctx;
        public ItemViewHolder(View itemView) {
            super(itemView);
            tp_iv = (ImageView) itemView.findViewById(R.id.tp_iv);
            wz_tv = (TextView) itemView.findViewById(R.id.wz_tv);
            tl_tv = (TextView) itemView.findViewById(R.id.tl_tv);
        }
        
        public ItemViewHolder(View itemView,Context ctx) {
            super(itemView);
            this.ctx=ctx;
            tp_iv = (ImageView) itemView.findViewById(R.id.tp_iv);
            wz_tv = (TextView) itemView.findViewById(R.id.wz_tv);
            tl_tv = (TextView) itemView.findViewById(R.id.tl_tv);
        }

        /**
         * Runs when a drag picks up this row. It vibrates for 100 ms, then scales the row on both
         * axes together; because the start and end values are both 1.1, the row jumps to 110% and
         * stays there for the 1000 ms instead of growing.
         */
        @Override
        public void onItemSelected() {
        	Vibrator vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        	AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(itemView, "scaleX", 1.1f,  1.1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(itemView, "scaleY", 1.1f,  1.1f);
            animatorSet.setDuration(1000);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.play(scaleX).with(scaleY);
            animatorSet.start();
        }

        /**
         * Runs when the drag ends and sets both scales back to 1.0 in the same way, undoing
         * onItemSelected.
         */
        @Override
        public void onItemClear() {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(itemView, "scaleX", 1.0f,  1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(itemView, "scaleY", 1.0f,  1.0f);
            animatorSet.setDuration(1000);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.play(scaleX).with(scaleY);
            animatorSet.start();
        }
    }

    public List<TNotesContent> getmList() {
		return mList;
	}

	/**
	 * Replaces only the list reference; nothing is notified here, so the rows on screen change
	 * only when the adapter is next told to refresh.
	 */
	public void setmList(List<TNotesContent> mList) {
		this.mList = mList;
	}

	@Override
    public boolean onItemMove(int fromPosition, int toPosition) {
		System.out.println("=======有么有执行====fromPosition===="+fromPosition+"====toPosition===="+toPosition);
		// The item is moved in mList as well, so the order read back through getmList reflects
		// drags.
		mList.add(toPosition, mList.remove(fromPosition));
		// With the list already changed, RecyclerView is told to animate the move; for example,
		// moving from 0 to 2 in [A,B,C] removes A to give [B,C] and then inserts it at 2 to give
		// [B,C,A].
		notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // The item is removed first so the count is already one lower when notifyItemRemoved runs;
        // dismissing index 1 of [A,B,C] leaves [A,C].
        mList.remove(position);
        notifyItemRemoved(position);
    }
}
