/*
 * Draws Newton's method step by step: the function graph plus a growing list of segments,
 * alternating tangents from (x, f(x)) down to the next approximation on the x-axis and vertical
 * lines back up to the graph. Callers set the function and interval, call initialize (which adds
 * the draggable start point to the panel), then repeat hasNext and next; zoom narrows the view
 * around the current approximation and reset clears the segments. The counter count holds the
 * phase: even means a tangent comes next, odd a vertical line.
 */
package uibk.applets.newton;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.draw2d.objects.FunctionValue2D;
import uibk.mtk.draw2d.objects.Graph2D;
import uibk.mtk.draw2d.objects.MathLine2D;
import uibk.mtk.draw2d.util.GraphUtil;
import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.lang.ComputationException;
import uibk.mtk.lang.InputException;
import uibk.mtk.math.Interval;
import uibk.mtk.math.NewtonMethod;
import uibk.mtk.math.functions.Function1D;

public class NewtonVisualisation extends Drawable2D
{

    Interval                    interval;
    protected Function1D        function;
    /**
     * newton drives the visible iteration; newtonzoom is a second instance used only by zoom, so
     * zooming never advances newton.
     */
    protected NewtonMethod      newton              = new NewtonMethod();
    protected NewtonMethod      newtonzoom          = new NewtonMethod();

    protected Graph2D           graph               = new Graph2D();
    /**
     * MathLine2D segments in drawing order; emptied by reset and zoom.
     */
    protected Vector            lines               = new Vector();

    private double              eps;
    /**
     * Number of segments added since reset or zoom; its parity picks the kind of the next segment.
     */
    private int                 count;
    static final private Color  TANGENTCOLOR        = Color.green;
    static final private Color  LINECOLOR           = Color.blue;
    static final private int    NUMPOINTSGRAPH      = 500;

    /**
     * Latest approximation, defect, increment and error, in that order, filled only on tangent
     * steps.
     */
    double                      last[]              = new double[4];

    static final int            STATE_NEW_APPROX    = 0;
    static final int            STATE_NO_NEW_APPROX = 1;

    /**
     * Draggable point on the graph whose x position is the start value; it reports its position
     * while dragged.
     */
    FunctionValue2D initial = new FunctionValue2D() {
        public void drag(MouseEvent ev) {
            super.drag(ev);
            panel.report(Messages.getString("NewtonVisualisation.0") + getPos());
        }
    };

    public NewtonVisualisation(Function1D function) {
        this();
        setFunction(function);
    }

    public NewtonVisualisation() {
        initial.setColor(LINECOLOR);
        // Nothing is painted until initialize succeeds.
        draw = false;
    }

    public void setEps(double eps) {
        this.eps = eps;
    }

    /**
     * The graph is painted first so the segments lie on top of it.
     */
    public void draw(BufferedImage framebuffer, Graphics2D g2) {
        if(!draw)
            return;
        graph.draw(framebuffer, g2);
        for(int i = 0; i < lines.size(); i++) {
            MathLine2D tangent = (MathLine2D)lines.elementAt(i);
            tangent.draw(framebuffer, g2);
        }
    }

    public void setInterval(Interval interval) {
        this.interval = interval;
    }

    /**
     * Throws InputException without a function or interval, then samples the function at 500
     * points and takes the scene limits from that graph with y forced to include zero, so the axis
     * the tangents land on is visible.
     */
    public void initialize() throws Exception {
        if(function == null)
            throw new InputException(Messages.getString("NewtonVisualisation.1")); //$NON-NLS-1$
        if(interval == null)
            throw new InputException(Messages.getString("NewtonVisualisation.2")); //$NON-NLS-1$
        // Drawing stays off during the recomputation, so a throwing GraphUtil.compute leaves
        // nothing half-drawn.
        draw = false;
        initial.setVisible(false);
        graph.setPoints(GraphUtil.compute(function, interval.a, interval.b, NUMPOINTSGRAPH));
        scene2d.setLimits(graph.getLimits());
        scene2d.ensureZeroY(true);
        panel.add(initial);
        initial.setFunction(function);
        // The start point begins at the right end of the plotted x range.
        initial.setPos(graph.getLimits().xmax);
        newton.setType(NewtonMethod.TYPE_STANDARD);
        draw = true;
        initial.setVisible(true);
    }

    public void setFunction(Function1D f) {
        function = f;
        newton.setFunction(f);
        newtonzoom.setFunction(f);
    }

    public void setMathPanel2D(MathPanel2D panel) {
        super.setMathPanel2D(panel);
        graph.setMathPanel2D(panel);
    }

    public double[] getLast() {
        // A copy, so a row handed to the table is not changed by later steps.
        return last.clone();
    }

    public boolean hasNext() {
        // Only false once at least one segment exists and the last increment is below eps.
        if(count > 0 && newton.getIncrement() < eps)
            return false;
        return true;
    }

    public void next() throws Exception {
        initial.enabledrag(false);
        if(count > 0 && newton.getIncrement() < eps) {
            panel.reportSuccess(Messages.getString("NewtonVisualisation.3") + newton.getX()); //$NON-NLS-1$
            return;
        }
        // First step: a start point where f is exactly zero is rejected and dragging is
        // re-enabled; otherwise newton is seeded from the start point.
        if(count == 0) {
            if(function.getValue(initial.getPos()) == 0.0) {
                initial.enabledrag(true);
                throw new Exception(Messages.getString("NewtonVisualisation.4") //$NON-NLS-1$
                        + initial.getPos() + Messages.getString("NewtonVisualisation.5")); //$NON-NLS-1$
            }
            newton.setX0(initial.getPos());
            newton.setJacobiPostion(initial.getPos());
        }
        if(count % 2 == 0) {
            // compute next Zero
            double x1 = newton.getX();
            double y1 = function.getValue(newton.getX());
            // x1 and y1 are read before this call because it advances newton, so afterwards getX
            // returns x2; the tangent runs from (x1, f(x1)) to (x2, 0).
            double x2 = newton.nextApproximation();
            double y2 = 0.0;
            // A NaN or infinite coordinate aborts before a segment is added or count changes,
            // though newton has already advanced.
            if(Double.isNaN(x1) || Double.isNaN(y1) || Double.isNaN(x2) || Double.isInfinite(x1)
                    || Double.isInfinite(y1) || Double.isInfinite(x2))
                throw new ComputationException(
                        Messages.getString("NewtonVisualisation.6")); //$NON-NLS-1$
            panel.report(Messages.getString("NewtonVisualisation.7") + x2); //$NON-NLS-1$
            MathLine2D line = new MathLine2D();
            line.setPoints(x1, y1, x2, y2);
            line.setMathPanel2D(panel);
            line.setColor(TANGENTCOLOR);
            lines.add(line);
            last[0] = x2;
            last[1] = newton.getDefect();
            last[2] = newton.getIncrement();
            last[3] = newton.getError();
            // If x2 leaves the view, the graph is recomputed over a range stretched to x2 on that
            // side, e.g. view [-2,1] and x2 = -5 give a = -5, b = 1 before rounding.
            if(x2 < panel.getScene2d().getXmin() || x2 > panel.getScene2d().getXmax()) {
                double a = 0;
                double b = 0;
                if(x2 < panel.getScene2d().getXmin()) {
                    a = x2;
                    b = panel.getScene2d().getXmax();
                } else {
                    a = panel.getScene2d().getXmin();
                    b = x2;
                }
                // Only rect.xmin and rect.xmax are used below; the y limits come from the
                // recomputed graph.
                CoordinateRect2D rect = new CoordinateRect2D(a, b, -1, 1);
                rect.roundCoords(20, 1);
                graph.setPoints(GraphUtil.compute(function, rect.xmin, rect.xmax, NUMPOINTSGRAPH));
                panel.getScene2d().setLimits(graph.getLimits());
            }
            count++;
        } else {
            // vertical line
            MathLine2D line = new MathLine2D();
            // Vertical line from (x, 0) up to (x, f(x)) at the current approximation, where the
            // next tangent starts.
            double x1 = newton.getX();
            double y1 = 0.0;
            double x2 = newton.getX();
            double y2 = function.getValue(x1);
            if(Double.isNaN(x1) || Double.isNaN(y1) || Double.isNaN(x2) || Double.isInfinite(x1)
                    || Double.isInfinite(y1) || Double.isInfinite(x2))
                throw new ComputationException(Messages.getString("NewtonVisualisation.8")); //$NON-NLS-1$
            line.setPoints(x1, y1, x2, y2);
            line.setMathPanel2D(panel);
            line.setColor(LINECOLOR);
            lines.add(line);
            count++;
        }
        // Success is reported right after the step that brings the increment below eps.
        if(count > 0 && newton.getIncrement() < eps) {
            panel.reportSuccess(Messages.getString("NewtonVisualisation.9") + newton.getX()); //$NON-NLS-1$
            return;
        }
    }

    public int getState() {
        // After a tangent step count is odd, so STATE_NEW_APPROX tells the caller that last holds
        // a new row.
        if(count % 2 == 1)
            return STATE_NEW_APPROX;
        return STATE_NO_NEW_APPROX;
    }

    /**
     * One step of newtonzoom from the current x fixes a new x range between x and that step; the
     * segments are replaced by a single vertical line at x and count becomes 2, so the next step
     * draws a tangent from x.
     */
    public void zoom() throws Exception {
        double x = newton.getX();
        newtonzoom.setX0(x);
        double xnext = 0.0D;
        try {
            xnext = newtonzoom.nextApproximation();
        } catch(Exception ex) {
            throw new ComputationException(Messages.getString("NewtonVisualisation.10")); //$NON-NLS-1$
        }
        if(Double.isInfinite(xnext) || Double.isNaN(x))
            throw new ComputationException(Messages.getString("NewtonVisualisation.11")); //$NON-NLS-1$
        // Orders the endpoints, e.g. x = 1.2 and xnext = 1.05 give [1.05, 1.2]; lengths under
        // 1e-10 are rejected.
        double l = x < xnext ? x : xnext;
        double u = x < xnext ? xnext : x;
        Interval intervalx = new Interval(l, u);
        if(!intervalx.isRealInterval() || intervalx.getLength() < 1.0e-10)
            throw new ComputationException(Messages.getString("NewtonVisualisation.12")); //$NON-NLS-1$
        initial.setVisible(false);
        lines.clear();
        MathLine2D line = new MathLine2D();
        double x1 = x;
        double y1 = 0.0;
        double x2 = x;
        double y2 = function.getValue(x1);
        line.setPoints(x1, y1, x2, y2);
        line.setMathPanel2D(panel);
        line.setColor(LINECOLOR);
        lines.add(line);
        count = 2;
        // Y rounding is off only while the x interval is set; the y interval is then taken from
        // the recomputed graph.
        scene2d.enableRoundY(false);
        scene2d.setXInterval(intervalx);
        scene2d.enableRoundY(true);
        Vector points = null;
        try {
            points = GraphUtil.compute(function, scene2d.getXmin(), scene2d.getXmax(),
                    NUMPOINTSGRAPH);
        } catch(Exception ex) {
            throw new ComputationException(Messages.getString("NewtonVisualisation.13")); //$NON-NLS-1$
        }
        graph.setPoints(points);
        Interval intervaly = new Interval(graph.getLimits().ymin, graph.getLimits().ymax);
        if(!intervaly.isRealInterval())
            throw new ComputationException(Messages.getString("NewtonVisualisation.14")); //$NON-NLS-1$
        scene2d.setYInterval(intervaly);
    }

    public NewtonMethod getNewtonMethod() {
        return newton;
    }

    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // The start point is a separate drawable on the panel, so it is shown and hidden
        // alongside.
        initial.setVisible(visible);
    }

    /**
     * newton is left as is; count 0 makes the next step reseed it from the start point.
     */
    public void reset() {
        count = 0;
        lines.clear();
        initial.enabledrag(true);
        initial.setVisible(true);
    }

}
