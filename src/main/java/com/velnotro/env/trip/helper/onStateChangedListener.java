/*
 * Callbacks for when a dragged list item is picked up and dropped.
 */
package com.velnotro.env.trip.helper;

public interface onStateChangedListener {
    /**
     * item选中状态-拿起item
     */
    void onItemSelected();

    /**
     * item未选中状态-放下item
     */
    void onItemClear();
}
