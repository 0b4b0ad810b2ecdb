package com.velnotro.env.trip.helper;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.velnotro.env.trip.adapter.ItemViewHolder;

/**
 * Drag-to-reorder and swipe-to-delete for a RecyclerView, handed on to an onMoveAndSwipedListener.
 * In a grid (a RecyclerView tagged "gridLayout") items drag in every direction and don't swipe;
 * in a list they drag up and down and swipe sideways, fading as they go. In the trip editor (ItemViewHolder rows) a day row does not
 * drag, it swipes only while the trip has more than one day, and nothing moves above the first
 * day row. Holders that are onStateChangedListeners are told when they are picked up and put down.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

	private final onMoveAndSwipedListener mListener;

	public SimpleItemTouchHelperCallback(onMoveAndSwipedListener listener) {
		mListener = listener;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// A grid page marks its RecyclerView with the tag "gridLayout".
		if ("gridLayout".equals(recyclerView.getTag())) {
			int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT
					| ItemTouchHelper.RIGHT;
			// Grid items only drag; a swipe flag of 0 turns swiping off.
			return makeMovementFlags(dragFlags, 0);
		}
		int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
		int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
		// Type 0 is a day row. It never drags, and it can be swiped away only while the trip has
		// another day (dayCount over 1).
		if (viewHolder instanceof ItemViewHolder && ((ItemViewHolder) viewHolder).type == 0) {
			dragFlags = 0;
			if (((ItemViewHolder) viewHolder).dayCount <= 1) {
				swipeFlags = 0;
			}
		}
		return makeMovementFlags(dragFlags, swipeFlags);
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
			RecyclerView.ViewHolder target) {
		// In the trip editor every point belongs to the day row above it, so the first row stays
		// the first day.
		if (target instanceof ItemViewHolder && target.getAdapterPosition() == 0) {
			return false;
		}
		// The listener's answer tells ItemTouchHelper whether the move took place.
		return mListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		mListener.onItemDismiss(viewHolder.getAdapterPosition());
	}

	@Override
	public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
			float dX, float dY, int actionState, boolean isCurrentlyActive) {
		if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
			// The row fades as it slides: a swipe of half the width gives alpha 0.5, and a swipe
			// of the full width gives 0.
			float alpha = 1.0f - Math.abs(dX) / viewHolder.itemView.getWidth();
			viewHolder.itemView.setAlpha(alpha);
			viewHolder.itemView.setTranslationX(dX);
		} else {
			super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
		}
	}

	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		// Only picking up is reported here; putting down is reported in clearView.
		if (actionState != ItemTouchHelper.ACTION_STATE_IDLE
				&& viewHolder instanceof onStateChangedListener) {
			((onStateChangedListener) viewHolder).onItemSelected();
		}
		super.onSelectedChanged(viewHolder, actionState);
	}

	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		super.clearView(recyclerView, viewHolder);
		// The swipe fade stays on the view, and the view is reused for other rows, so full alpha
		// is restored.
		viewHolder.itemView.setAlpha(1.0f);
		if (viewHolder instanceof onStateChangedListener) {
			((onStateChangedListener) viewHolder).onItemClear();
		}
	}
}
