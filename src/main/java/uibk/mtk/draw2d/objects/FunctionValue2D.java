/*
 * Marks the value of a one-variable function at a chosen x on a 2D math panel, using a point on
 * the x axis, a point on the graph and a line joining them. Both setPos and drag give the two
 * points the same x, evaluate the function there for the graph point's y, and then copy both
 * points into the line. A function must be set before either of these is called, because both call
 * function.getValue. setMathPanel2D passes the panel on to the three drawn parts.
 */
package uibk.mtk.draw2d.objects;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.lang.Dragable;
import uibk.mtk.math.functions.Function1D;

/**
 * The Class FunctionValue2D.
 */
public class FunctionValue2D extends Drawable2D implements Dragable {

    /**
     * drag ignores mouse events until enabledrag(true) is called.
     */
    protected boolean dragenabled = false;

    protected DragablePoint2D pointAxis = new DragablePoint2D();

    protected DragablePoint2D pointGraph = new DragablePoint2D();

    protected MathLine2D line = new MathLine2D();

    protected Function1D function;

    @Override
    public void setMathPanel2D(MathPanel2D panel) {
        super.setMathPanel2D(panel);
        pointAxis.setMathPanel2D(panel);
        pointGraph.setMathPanel2D(panel);
        line.setMathPanel2D(panel);
    }

    @Override
    public void draw(BufferedImage framebuffer, Graphics2D g2) {
        // The points are drawn first and the line last, so the line lies on top of the dots.
        pointAxis.draw(framebuffer, g2);
        pointGraph.draw(framebuffer, g2);
        line.draw(framebuffer, g2);
    }

    /**
     * Only the x of the axis point is set here, and its y is left as it was.
     */
    public void setPos(double x) {
        pointAxis.x = x;
        pointGraph.x = x;
        pointGraph.setY(function.getValue(x));
        // MathLine2D.setPoints copies coordinates instead of keeping references, so the line must
        // be refreshed after every point move.
        line.setPoints(pointAxis, pointGraph);
    }

    public void setFunction(Function1D function) {
        this.function = function;
    }

    public double getPos() {
        return pointAxis.x;
    }

    @Override
    public void setColor(Color color) {
        pointAxis.setColor(color);
        pointGraph.setColor(color);
        line.setColor(color);
    }

    public FunctionValue2D() {
        // The grab radius set below (15) is much larger than the drawn radius (2), so a drag can
        // start from near a dot.
        pointAxis.setRadius(2);
        pointGraph.setRadius(2);

        pointAxis.setContainingRadius(15);
        pointGraph.setContainingRadius(15);
    }

    public void setStroke(Stroke stroke) {
        line.setStroke(stroke);
    }

    /*
     * (non-Javadoc)
     *
     * @see uibk.mtk.lang.Dragable#dragcontains(int, int)
     */
    public boolean dragcontains(int x, int y) {
        // Grabbing either point drags the whole marker.
        if (pointAxis.dragcontains(x, y) || pointGraph.dragcontains(x, y))
            return true;
        else
            return false;
    }

    /*
     * (non-Javadoc)
     *
     * @see uibk.mtk.lang.Dragable#enabledrag(boolean)
     */
    public void enabledrag(boolean enable) {
        dragenabled = enable;
    }

    /*
     * (non-Javadoc)
     *
     * @see uibk.mtk.lang.Dragable#isDragEnabled()
     */
    public boolean isDragEnabled() {
        return dragenabled;
    }

    /*
     * (non-Javadoc)
     *
     * @see uibk.mtk.lang.Dragable#drag(java.awt.event.MouseEvent)
     */
    public void drag(MouseEvent ev) {
        if (!dragenabled)
            return;
        // Only the mouse x is used, because the graph point's y always comes from the function.
        double x = scene2d.pixelToX(ev.getX());

        // A mouse x outside [xmin, xmax] leaves the marker where it was.
        if ((x > scene2d.getXmax()) || (x < scene2d.getXmin())) return;

        pointAxis.x = x;
        // Unlike setPos, drag pins the axis point to y = 0.
        pointAxis.y = 0;

        pointGraph.x = pointAxis.x;
        pointGraph.setY(function.getValue(pointAxis.x));

        line.setPoints(pointAxis, pointGraph);

    }
}
