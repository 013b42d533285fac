/*
 * Holds a vector of Punkt2D points in math coordinates, as GraphUtil.compute builds them.
 * getLimits gives the box of the finite points for choosing scene limits, and draw projects points
 * through the panel's scene and joins each pair of neighbours.
 */
package uibk.mtk.draw2d.objects;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Vector;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.geom.Punkt2D;

/**
 * A polyline through Punkt2D points in math coordinates, broken where a point is not finite.
 */
public class Graph2D extends Drawable2D {
    private Vector points = new Vector();

    public void setPoints(Vector points) {
        this.points = points;
    }

    /**
     * The box of the finite points; without any, xmin and ymin are infinite.
     */
    public CoordinateRect2D getLimits() {
        double inf = Double.POSITIVE_INFINITY;
        // Starts inverted, so the first finite point sets all four sides; with none,
        // Scene2D.setLimits widens infinity..minus infinity to -1..1.
        CoordinateRect2D rect = new CoordinateRect2D(inf, -inf, inf, -inf);
        for (int i = 0; i < points.size(); i++) {
            Punkt2D p = (Punkt2D) points.elementAt(i);
            if (p.isReal()) {
                rect.xmin = Math.min(rect.xmin, p.x);
                rect.xmax = Math.max(rect.xmax, p.x);
                rect.ymin = Math.min(rect.ymin, p.y);
                rect.ymax = Math.max(rect.ymax, p.y);
            }
        }
        return rect;
    }

    public void draw(BufferedImage framebuffer, Graphics2D g2) {
        g2.setColor(color);
        Point last = null;
        for (int i = 0; i < points.size(); i++) {
            Punkt2D p = (Punkt2D) points.elementAt(i);
            // A point that is not finite becomes null, which breaks the line: (0,0), (1,NaN),
            // (2,4) draws nothing at all.
            Point q = p.isReal() ? scene2d.project(p) : null;
            if (last != null && q != null)
                g2.drawLine(last.x, last.y, q.x, q.y);
            last = q;
        }
    }
}
