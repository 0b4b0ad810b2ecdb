package com.velnotro.env.task.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * Something put on the map by a ClusterManager: where it is, and the icon it shows when it stands
 * alone.
 */
public interface ClusterItem {

    /**
     * The point the item is grouped by, and the place where its marker or cluster marker goes.
     */
    LatLng getPosition();

    /**
     * Used only when the item stands alone; a cluster marker draws its own count badge.
     */
    BitmapDescriptor getBitmapDescriptor();
}
