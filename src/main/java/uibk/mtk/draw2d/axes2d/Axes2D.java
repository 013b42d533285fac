package uibk.mtk.draw2d.axes2d;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Locale;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.draw2d.util.MiscDrawing2D;
import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.geom.Punkt2D;

/**
 * The x axis at y=0 and the y axis at x=0, each at the nearest edge where 0 is out of view, with
 * arrow heads and numbered ticks at round values.
 */
public class Axes2D extends Drawable2D {
    private static final int TICKS = 8;

    public void draw(BufferedImage framebuffer, Graphics2D g2) {
        g2.setColor(color);
        double xmin = scene2d.getXmin(), xmax = scene2d.getXmax();
        double ymin = scene2d.getYmin(), ymax = scene2d.getYmax();
        double x0 = Math.max(xmin, Math.min(xmax, 0));
        double y0 = Math.max(ymin, Math.min(ymax, 0));
        MiscDrawing2D.drawArrow(g2, pixel(xmin, y0), pixel(xmax, y0), 10, 4);
        MiscDrawing2D.drawArrow(g2, pixel(x0, ymin), pixel(x0, ymax), 10, 4);
        double step = CoordinateRect2D.step(xmax - xmin, TICKS);
        double first = Math.ceil(xmin / step);
        for (int i = 0; i <= 2 * TICKS && (first + i) * step <= xmax; i++) {
            Point p = scene2d.project(new Punkt2D((first + i) * step, y0));
            g2.drawLine(p.x, p.y - 3, p.x, p.y + 3);
            // Below the axis, or above it where the axis runs along the lower edge.
            int y = p.y + 16 < framebuffer.getHeight() ? p.y + 16 : p.y - 6;
            g2.drawString(label((first + i) * step, step), p.x + 2, y);
        }
        step = CoordinateRect2D.step(ymax - ymin, TICKS);
        first = Math.ceil(ymin / step);
        for (int i = 0; i <= 2 * TICKS && (first + i) * step <= ymax; i++) {
            Point p = scene2d.project(new Punkt2D(x0, (first + i) * step));
            g2.drawLine(p.x - 3, p.y, p.x + 3, p.y);
            // Right of the axis, or left of it where the axis runs along the right edge.
            String label = label((first + i) * step, step);
            int width = g2.getFontMetrics().stringWidth(label);
            int x = p.x + 6 + width < framebuffer.getWidth() ? p.x + 6 : p.x - 6 - width;
            g2.drawString(label, x, p.y + 4);
        }
    }

    private Punkt2D pixel(double x, double y) {
        Point p = scene2d.project(new Punkt2D(x, y));
        return new Punkt2D(p.x, p.y);
    }

    /**
     * As many decimals as the step needs, so that labels stay apart when zoomed in.
     */
    private static String label(double value, double step) {
        int decimals = Math.max(0, (int) Math.ceil(-Math.log10(step)));
        return String.format(Locale.US, "%." + decimals + "f", value); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
