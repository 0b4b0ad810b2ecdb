package com.velnotro.env.trip.helper;

/**
 * 和用户直接交互的接口
 * 
 */
public interface onMoveAndSwipedListener {
    /**
     * Item移动接口
     * 
     * @param srcPosition
     *            item移动前的position
     * @param targetPosition
     *            item移动后的position
     */
    boolean onItemMove(int srcPosition, int targetPosition);

    /**
     * Item被删除时调用
     * 
     * @param position
     */
    void onItemDismiss(int position);
}
