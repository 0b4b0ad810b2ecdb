package com.velnotro.env.custom;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A RecyclerView with pull-to-refresh (pulling down at the top calls onRefresh) and load-more
 * (scrolling to the last item calls onLoadMore). Once the caller has its data it calls
 * setPullLoadMoreCompleted, which ends the refresh indicator and allows the next load.
 */
public class PullLoadMoreRecyclerView extends LinearLayout {

	private SwipeRefreshLayout mSwipeRefreshLayout;
	private RecyclerView mRecyclerView;
	private PullLoadMoreListener mPullLoadMoreListener;
	/** True from a refresh or load-more request until setPullLoadMoreCompleted. */
	private boolean isLoading = false;

	public interface PullLoadMoreListener {
		void onRefresh();

		void onLoadMore();
	}

	public PullLoadMoreRecyclerView(Context context) {
		super(context);
		initView(context);
	}

	public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		setOrientation(VERTICAL);
		mSwipeRefreshLayout = new SwipeRefreshLayout(context);
		mRecyclerView = new RecyclerView(context);
		mSwipeRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (mPullLoadMoreListener != null && !isLoading) {
					isLoading = true;
					mPullLoadMoreListener.onRefresh();
				} else {
					mSwipeRefreshLayout.setRefreshing(isLoading);
				}
			}
		});
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				if (dy <= 0 || isLoading || mPullLoadMoreListener == null) {
					return;
				}
				RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
				if (adapter != null && adapter.getItemCount() > 0
						&& getLastVisibleItem() >= adapter.getItemCount() - 1) {
					isLoading = true;
					mPullLoadMoreListener.onLoadMore();
				}
			}
		});
	}

	/**
	 * Shows the items in a vertical staggered grid of spanCount columns.
	 */
	public void setStaggeredGridLayout(int spanCount) {
		mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount,
				StaggeredGridLayoutManager.VERTICAL));
	}

	public void setAdapter(RecyclerView.Adapter<?> adapter) {
		mRecyclerView.setAdapter(adapter);
	}

	public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
		mPullLoadMoreListener = listener;
	}

	/**
	 * Ends the refresh or load-more in progress.
	 */
	public void setPullLoadMoreCompleted() {
		isLoading = false;
		mSwipeRefreshLayout.setRefreshing(false);
	}

	private int getLastVisibleItem() {
		RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
		if (lm instanceof StaggeredGridLayoutManager) {
			int[] last = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
			int max = -1;
			for (int p : last) {
				max = Math.max(max, p);
			}
			return max;
		}
		return -1;
	}
}
