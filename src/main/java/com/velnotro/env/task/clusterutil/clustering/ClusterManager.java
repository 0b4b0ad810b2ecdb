package com.velnotro.env.task.clusterutil.clustering;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.velnotro.env.task.clusterutil.projection.Point;
import com.velnotro.env.task.clusterutil.projection.SphericalMercatorProjection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Puts items on a map and groups those that lie close together at the map's zoom: items less than
 * 100 dp apart on screen become one cluster marker showing how many they are, at the position of
 * the first of them; an item alone is a marker with its own icon. cluster() groups and draws the
 * items added; set as the map's status listener, the manager groups them again when the zoom
 * changes or items were added or cleared since.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener {

    /** Items closer than this on screen share a cluster. */
    private static final int MAX_DISTANCE_DP = 100;
    /** Width of the whole world in pixels at zoom level 0. */
    private static final double WORLD_WIDTH = 256;

    private final Context mContext;
    private final BaiduMap mMap;
    /**
     * Maps a position to world pixels at zoom 0. cluster() scales the result by 2^zoom.
     */
    private final SphericalMercatorProjection mProjection = new SphericalMercatorProjection(WORLD_WIDTH);
    private final List<T> mItems = new ArrayList<T>();
    private final MarkerCollection mMarkers = new MarkerCollection();
    private final MarkerCollection mClusterMarkers = new MarkerCollection();
    /** The zoom the markers shown were grouped at. */
    private float mClusteredZoom = Float.NaN;
    /** True when items were added or cleared since the last grouping. */
    private boolean mItemsChanged = false;

    public ClusterManager(Context context, BaiduMap map) {
        mContext = context;
        mMap = map;
    }

    /**
     * The markers a ClusterManager keeps on the map, of single items or of clusters.
     */
    public static class MarkerCollection {
        private final List<Marker> mMarkers = new ArrayList<Marker>();

        /**
         * Returns the live list, not a copy; its contents change with every grouping.
         */
        public Collection<Marker> getMarkers() {
            return mMarkers;
        }

        /**
         * Private, so markers are removed only when the manager regroups.
         */
        private void removeAll() {
            for (Marker marker : mMarkers) {
                marker.remove();
            }
            mMarkers.clear();
        }
    }

    /** The markers of items that stand alone. */
    public MarkerCollection getMarkerCollection() {
        return mMarkers;
    }

    /** The markers of clusters. */
    public MarkerCollection getClusterMarkerCollection() {
        return mClusterMarkers;
    }

    /**
     * Neither clearing nor adding redraws anything. The markers change at the next cluster() or
     * when a map status change finishes.
     */
    public void clearItems() {
        mItems.clear();
        mItemsChanged = true;
    }

    public void addItems(Collection<T> items) {
        mItems.addAll(items);
        mItemsChanged = true;
    }

    /**
     * Groups the items at the map's current zoom and puts their markers on the map, in place of
     * the ones shown before.
     */
    public void cluster() {
        float zoom = mMap.getMapStatus().zoom;
        // The zoom and the flag are recorded first, so a status change that finishes later at this
        // same zoom does not group again.
        mClusteredZoom = zoom;
        mItemsChanged = false;
        // The old markers are removed before the new ones go on, so items are never shown twice.
        mMarkers.removeAll();
        mClusterMarkers.removeAll();

        // Pixels at this zoom. At zoom 10 the scale is 1024, so a zoom-0 x of 128 becomes 131072.
        double scale = Math.pow(2, zoom);
        // The threshold in pixels: 100 dp at density 3 is 300 px.
        double span = MAX_DISTANCE_DP * mContext.getResources().getDisplayMetrics().density;
        List<Point> points = new ArrayList<Point>();
        for (T item : mItems) {
            Point p = mProjection.toPoint(item.getPosition());
            points.add(new Point(p.x * scale, p.y * scale));
        }
        // Greedy grouping in list order. Each item not yet taken starts a cluster and takes every
        // later untaken item near it, so the order of addItems changes the groups.
        boolean[] used = new boolean[mItems.size()];
        for (int i = 0; i < mItems.size(); i++) {
            if (used[i]) {
                continue;
            }
            used[i] = true;
            int size = 1;
            for (int j = i + 1; j < mItems.size(); j++) {
                // A square test measured from the first item of the cluster only: both the x gap
                // and the y gap must be under span.
                if (!used[j] && Math.abs(points.get(j).x - points.get(i).x) < span
                        && Math.abs(points.get(j).y - points.get(i).y) < span) {
                    used[j] = true;
                    size++;
                }
            }
            T item = mItems.get(i);
            if (size == 1) {
                mMarkers.mMarkers.add(addMarker(item.getPosition(), item));
            } else {
                // A cluster marker stands at its first item's position, not at the middle of the
                // group.
                mClusterMarkers.mMarkers.add(addClusterMarker(item.getPosition(), size));
            }
        }
    }

    private Marker addMarker(LatLng position, T item) {
        MarkerOptions options = new MarkerOptions().position(position).icon(item.getBitmapDescriptor());
        return (Marker) mMap.addOverlay(options);
    }

    /**
     * A 40 dp orange circle with the count in white, turned into the marker icon.
     */
    private Marker addClusterMarker(LatLng position, int size) {
        float density = mContext.getResources().getDisplayMetrics().density;
        TextView count = new TextView(mContext);
        count.setText(String.valueOf(size));
        count.setTextColor(Color.WHITE);
        count.setGravity(Gravity.CENTER);
        int side = (int) (40 * density);
        count.setWidth(side);
        count.setHeight(side);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFFFF8800);
        count.setBackgroundDrawable(circle);
        MarkerOptions options = new MarkerOptions().position(position)
                .icon(BitmapDescriptorFactory.fromView(count));
        return (Marker) mMap.addOverlay(options);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Panning alone keeps the current markers. Only an exact change of zoom, or changed items,
        // leads to a new grouping.
        if (mItemsChanged || status.zoom != mClusteredZoom) {
            cluster();
        }
    }
}
