package uibk.mtk.draw2d.util;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Rectangle2D;

import uibk.mtk.geom.Punkt2D;
import uibk.mtk.geom.Vector2D;
import uibk.mtk.util.Grid2D;

/**
 * This class provides several diverse methods for drawing.
 */

public final class MiscDrawing2D {

    private MiscDrawing2D() {
    }

    /**
     * Zeichnet einen Pfeil.
     * @param g2 Grafikkontext
     * @param base Pfeilanfang
     * @param head Pfeilspitze
     * @param lengtharrowhead Laenge der Pfeilspitze
     * @param offsetwings Abstand der Parallellinie von der Hauptlinie
     */
    public static void drawArrow(Graphics2D g2, Punkt2D base, Punkt2D head,
                                 int lengtharrowhead, int offsetwings) {

        // Equal or non-real endpoints give no direction, so nothing is drawn.
        if (base.equals(head) || !base.isReal() || !head.isReal())
            return;
        // dir points from the head back toward the base. The wing base s = head + dir then lies on
        // the shaft. Example: base (0,0), head (10,0), lengtharrowhead 5 gives dir (-1,0) and s =
        // (5,0).
        Vector2D dir = base.sub(head).toVector();
        dir.normalize();

        // Guards against a direction that came out non-finite, which would turn the pixel
        // coordinates into garbage.
        if ((Double.isNaN(dir.x)) || (Double.isInfinite(dir.x)) ||
            (Double.isNaN(dir.y)) || (Double.isInfinite(dir.y)))
            return;
        if (dir.x == 0 && dir.y == 0)
            return;

        Punkt2D n = dir.normaldir();

        dir.scaleself(lengtharrowhead); // Pfeilhoehe
        n.scaleself(offsetwings);

        Punkt2D s = head.add(dir);
        Punkt2D left = s.add(n);
        Punkt2D right = s.add(Punkt2D.inverse(n));

        // Coordinates are truncated to int pixels.
        g2.drawLine((int) base.x, (int) base.y, (int) head.x, (int) head.y);
        g2.drawLine((int) left.x, (int) left.y, (int) head.x, (int) head.y);
        g2.drawLine((int) right.x, (int) right.y, (int) head.x, (int) head.y);

    }

    /**
     * Zeichnet einen Kreis.
     * @param x x-Postion
     * @param y y-Postion
     * @param radius Radius
     */
    public static void drawCircle(Graphics2D g2, int x, int y, int radius) {
        // Width and height are 2r+1, so the oval spans x-r to x+r inclusive. With r = 3 that is 7
        // pixels.
        g2.drawOval(x - radius, y - radius, 2 * radius + 1, 2 * radius + 1);
    }



    /**
     * Zeichnet einen gefuellten Kreis.
     * @param x x-Postion
     * @param y y-Postion
     * @param radius Radius
     */
    public static void fillCircle(Graphics2D g2, int x, int y, int radius) {
        g2.fillOval(x - radius, y - radius, 2 * radius + 1, 2 * radius + 1);
    }

    /**
     * Zeichnet ein Gitter.
     * @param xmin minimale x-Koordinate
     * @param xmax maximale x-Koordinate
     * @param ymin minimale y-Koordinate
     * @param ymax maximale y-Koordinate
     * @param nx Anzahl der Unterteilungen in x-Richtung
     * @param ny Anzahl der Unterteilungen in y-Richtung
     */
    public static void drawgrid(Graphics2D g2, int xmin, int xmax, int ymin,
                                int ymax, int nx, int ny) {
        // The loops read grid[0..nx-1][0..ny-1], so nx and ny act as point counts here. The first
        // pass joins neighbours along j, the second along i.
        Punkt2D[][] grid = Grid2D.createGrid2D(xmin, xmax, ymin, ymax, nx, ny);

        for (int i = 0; i < nx; i++) {
            for (int j = 0; j < ny - 1; j++) {
                Punkt2D r = grid[i][j];
                Punkt2D s = grid[i][j + 1];
                g2.drawLine((int) r.x, (int) r.y, (int) s.x, (int) s.y);
            }
        }

        for (int i = 0; i < nx - 1; i++) {
            for (int j = 0; j < ny; j++) {
                Punkt2D r = grid[i][j];
                Punkt2D s = grid[i + 1][j];
                g2.drawLine((int) r.x, (int) r.y, (int) s.x, (int) s.y);
            }
        }

    }

    /**
     * Zeichnet einen Stern.
     * @param g2 Grafikkontext
     * @param p Mittelpunkt des Sterns
     * @param radius auessere Radius des Stern
     */
    public static void drawStar(Graphics2D g2, Point p, int radius) {
        // Each arm reaches radius/2 from the centre (integer division). A radius of 1 gives a
        // single dot.
        int rhalf = radius / 2;

        g2.drawLine(p.x - rhalf, p.y, p.x + rhalf, p.y);
        g2.drawLine(p.x, p.y - rhalf, p.x, p.y + rhalf);
        g2.drawLine(p.x - rhalf, p.y - rhalf, p.x + rhalf, p.y + rhalf);
        g2.drawLine(p.x - rhalf, p.y + rhalf, p.x + rhalf, p.y - rhalf);
    }

    public static void drawLabel(Graphics2D g2, Point pos, String label,
                                 Color background, Color fontcolor) {
        Color old = g2.getColor();
        FontMetrics metrics = g2.getFontMetrics();
        // The box is padded 4 px in width and starts 2 px left of the text. Its top sits height-2
        // above the baseline pos.y. Example: height 14 and pos.y 100 give a box from y 88 to 102.
        Rectangle2D rect = metrics.getStringBounds(label, g2);
        int w = (int) rect.getWidth();
        w += 4;
        int h = (int) rect.getHeight();
        int x = pos.x - 2;
        int y = pos.y - (int) rect.getHeight() + 2;
        g2.setColor(background);
        g2.fillRect(x, y, w, h);
        g2.setColor(Color.black);
        g2.drawRect(x, y, w, h);
        g2.setColor(fontcolor);
        g2.drawString(label, pos.x, pos.y);
        // Restores the caller's colour, which was changed three times above.
        g2.setColor(old);
    }
}
