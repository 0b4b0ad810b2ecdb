package com.velnotro.env.task.clusterutil.projection;

/**
 * A point of the flat world that SphericalMercatorProjection maps coordinates to.
 */
public class Point {
    /**
     * Both fields are final, so a Point never changes after it is made.
     */
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
