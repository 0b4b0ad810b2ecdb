/*
 * Computes points on a cubic Bezier curve for a property animator. The two control points are
 * fixed at construction, and evaluate blends them with the animation's start and end points for
 * each fraction.
 */
package com.velnotro.env.animator;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 贝塞尔计算器
 *
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF pointF1;
    private PointF pointF2;

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        // The weights are (1-t)^3, 3(1-t)^2·t, 3(1-t)·t^2 and t^3. At t=0.5 they are 0.125, 0.375,
        // 0.375 and 0.125, and t=0 or t=1 returns exactly the start or end point.
        float oneMinusT = 1 - fraction;
        PointF p = new PointF();
        p.x = oneMinusT * oneMinusT * oneMinusT * startValue.x
                + 3 * oneMinusT * oneMinusT * fraction * pointF1.x
                + 3 * oneMinusT * fraction * fraction * pointF2.x
                + fraction * fraction * fraction * endValue.x;
        p.y = oneMinusT * oneMinusT * oneMinusT * startValue.y
                + 3 * oneMinusT * oneMinusT * fraction * pointF1.y
                + 3 * oneMinusT * fraction * fraction * pointF2.y
                + fraction * fraction * fraction * endValue.y;
        return p;
    }
}
