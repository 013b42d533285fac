package uibk.mtk.draw2d.util;

import java.util.Vector;

import uibk.mtk.geom.Punkt2D;
import uibk.mtk.math.functions.Function1D;
import uibk.mtk.util.ObjectIterator;

/**
 * Computes the points of graphs.
 */
public final class GraphUtil {

    private GraphUtil() {
    }

    /**
     * n points (x, f(x)) as Punkt2D, x from a to b with both ends included.
     */
    public static Vector compute(final Function1D f, double a, double b, int n) {
        ObjectIterator iterator = new ObjectIterator(a, b, n) {
            protected Object getObjectAt(double t) {
                return new Punkt2D(t, f.getValue(t));
            }
        };
        Vector points = new Vector(n);
        while (iterator.hasNext())
            points.add(iterator.next());
        return points;
    }
}
