package com.velnotro.env.task.clusterutil.projection;

import com.baidu.mapapi.model.LatLng;

/***
 * A Spherical Mercator projection. It approximates the projection of coordinates
 * on to the surface of a spherical planet.
 * <p/>
 * Using this class, you can get a consistent long,lat <-> point mapping. These
 * <code>Point</code>s are not pixel coordinates, rather they can be used as a
 * general reference system for positioning coordinates on the map.
 */
public class SphericalMercatorProjection {
    /**
     * Side length of the square world in point units; both axes are scaled by it, so toPoint and
     * toLatLng must use the same value to round-trip.
     */
    final double mWorldWidth;

    public SphericalMercatorProjection(double worldWidth) {
        mWorldWidth = worldWidth;
    }

    /**
     * 经纬度转为世界坐标系。类似WGS-84坐标转化为Web墨卡托坐标系
     */
    public Point toPoint(LatLng latLng) {
        double x = latLng.longitude / 360 + .5;
        double siny = Math.sin(Math.toRadians(latLng.latitude));
        // Mercator y, flipped so north is smaller and shifted so the equator lands at 0.5; e.g.
        // latitude 0 gives siny 0, log(1)=0, y=0.5. Latitude ±90 makes the log infinite.
        double y = 0.5 * Math.log((1 + siny) / (1 - siny)) / -(2 * Math.PI) + .5;

        return new Point(x * mWorldWidth, y * mWorldWidth);
    }

    public LatLng toLatLng(Point point) {
        double x = point.x / mWorldWidth - 0.5;
        double lng = x * 360;

        double y = .5 - (point.y / mWorldWidth);
        // Inverse of toPoint's y; y 0 (equator) gives atan(1)*2 = 90 degrees, so lat 0.
        double lat = 90 - Math.toDegrees(Math.atan(Math.exp(-y * 2 * Math.PI)) * 2);

        return new LatLng(lat, lng);
    }
}
