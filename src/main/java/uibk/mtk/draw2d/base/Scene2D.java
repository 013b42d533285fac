package uibk.mtk.draw2d.base;

import java.awt.Component;
import java.awt.Point;

import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.geom.Punkt2D;
import uibk.mtk.math.Interval;

/**
 * Maps xmin..xmax times ymin..ymax onto the current pixel size of a component, y upwards, with a
 * margin of free pixels at each edge.
 */
public class Scene2D {
    private static final int MARGIN = 10;

    private final Component component;

    private double xmin = -1, xmax = 1, ymin = -1, ymax = 1;

    /**
     * With zeroY, every y range is widened to hold 0; with roundY, it is rounded outward.
     */
    private boolean zeroY;

    private boolean roundY = true;

    public Scene2D(Component component) {
        this.component = component;
    }

    public void setLimits(double xmin, double xmax, double ymin, double ymax) {
        setXInterval(new Interval(xmin, xmax));
        setYInterval(new Interval(ymin, ymax));
    }

    public void setLimits(CoordinateRect2D rect) {
        setLimits(rect.xmin, rect.xmax, rect.ymin, rect.ymax);
    }

    public void setXInterval(Interval x) {
        double[] r = widen(x.a, x.b);
        xmin = r[0];
        xmax = r[1];
    }

    public void setYInterval(Interval y) {
        double[] r = zeroY ? widen(Math.min(y.a, 0), Math.max(y.b, 0)) : widen(y.a, y.b);
        if (roundY)
            r = CoordinateRect2D.round(r[0], r[1], 10);
        ymin = r[0];
        ymax = r[1];
    }

    /**
     * Widens the y range to hold 0 at once and for every later limit.
     */
    public void ensureZeroY(boolean zero) {
        zeroY = zero;
        setYInterval(new Interval(ymin, ymax));
    }

    public void enableRoundY(boolean round) {
        roundY = round;
    }

    public double getXmin() {
        return xmin;
    }

    public double getXmax() {
        return xmax;
    }

    public double getYmin() {
        return ymin;
    }

    public double getYmax() {
        return ymax;
    }

    public Point project(Punkt2D p) {
        double px = MARGIN + (p.x - xmin) * scale(component.getWidth(), xmax - xmin);
        double py = component.getHeight() - 1 - MARGIN
                - (p.y - ymin) * scale(component.getHeight(), ymax - ymin);
        return new Point((int) Math.rint(px), (int) Math.rint(py));
    }

    public double pixelToX(int px) {
        return xmin + (px - MARGIN) / scale(component.getWidth(), xmax - xmin);
    }

    private static double scale(int pixels, double length) {
        return Math.max(1, pixels - 1 - 2 * MARGIN) / length;
    }

    /**
     * An empty or non-finite range becomes two units wide, so that nothing divides by zero.
     */
    private static double[] widen(double a, double b) {
        if (b > a && b - a < Double.POSITIVE_INFINITY)
            return new double[] { a, b };
        double c = Double.isFinite(a) ? a : 0;
        return new double[] { c - 1, c + 1 };
    }
}
