package uibk.mtk.geom;

/**
 * A direction in the plane.
 */
public class Vector2D extends Punkt2D {

    public Vector2D(double x, double y) {
        super(x, y);
    }

    /**
     * Scales this vector to length 1; the zero vector gives non-finite coordinates.
     */
    public void normalize() {
        scaleself(1 / Math.hypot(x, y));
    }

    /**
     * The direction turned by 90 degrees.
     */
    public Punkt2D normaldir() {
        return new Punkt2D(-y, x);
    }
}
