package uibk.mtk.draw2d.objects;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

import uibk.mtk.draw2d.util.MiscDrawing2D;
import uibk.mtk.geom.Punkt2D;

/**
 * A point drawn as a filled circle, which the mouse grabs within the containing radius.
 */
public class DragablePoint2D extends MathPoint2D {
    private int radius = 3;

    private int containingradius = 5;

    public void setY(double y) {
        this.y = y;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setContainingRadius(int radius) {
        containingradius = radius;
    }

    /**
     * True when the pixel (px, py) lies within the containing radius of this point.
     */
    public boolean dragcontains(int px, int py) {
        return scene2d.project(new Punkt2D(x, y)).distance(px, py) <= containingradius;
    }

    public void draw(BufferedImage framebuffer, Graphics2D g2) {
        Point p = scene2d.project(new Punkt2D(x, y));
        g2.setColor(color);
        MiscDrawing2D.fillCircle(g2, p.x, p.y, radius);
    }
}
