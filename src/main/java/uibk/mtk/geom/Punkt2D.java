/*
 * Adds arithmetic to Point2D.Double; sub, add, toVector and inverse return new points, and only
 * scaleself changes this point.
 */
package uibk.mtk.geom;

import java.awt.geom.Point2D;

/**
 * A point with double coordinates, in math or pixel coordinates.
 */
public class Punkt2D extends Point2D.Double {

    public Punkt2D() {
    }

    public Punkt2D(double x, double y) {
        super(x, y);
    }

    public Punkt2D(Punkt2D p) {
        super(p.x, p.y);
    }

    /**
     * True when both coordinates are finite.
     */
    public boolean isReal() {
        // Inside this subclass the simple name Double means Point2D.Double, so the wrapper class
        // has to be named in full.
        return java.lang.Double.isFinite(x) && java.lang.Double.isFinite(y);
    }

    public Punkt2D sub(Punkt2D p) {
        return new Punkt2D(x - p.x, y - p.y);
    }

    public Punkt2D add(Punkt2D p) {
        return new Punkt2D(x + p.x, y + p.y);
    }

    public Vector2D toVector() {
        return new Vector2D(x, y);
    }

    public static Punkt2D inverse(Punkt2D p) {
        return new Punkt2D(-p.x, -p.y);
    }

    public void scaleself(double factor) {
        x *= factor;
        y *= factor;
    }
}
