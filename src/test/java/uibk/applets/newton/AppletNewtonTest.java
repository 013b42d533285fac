/*
 * Drives the Newton applet through its own fields and buttons as a user would. It checks the
 * control layout, the example loader, drawing, dragging the start point, standard and simplified
 * steps, zooming and the refusal of bad input. Each test gets a fresh, initialised applet. The
 * helpers wrap the common sequence: draw enters a function and an interval and fires the function
 * field's action, run presses Next until the steps end, and approximation reads a value from the
 * table.
 */
package uibk.applets.newton;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import uibk.mtk.draw2d.base.Scene2D;
import uibk.mtk.geom.Punkt2D;
import uibk.mtk.swing.PanelLoadExample;

/**
 * The program's jobs, driven through its own panels as a user would.
 */
class AppletNewtonTest {
    AppletNewton applet;

    @BeforeEach
    void start() {
        // A new applet for every test keeps table rows and the start point from carrying over
        // between tests; init builds its panels.
        applet = new AppletNewton();
        applet.init();
    }

    private void draw(String function, String interval) {
        applet.panelfunction.textFunction.setText(function);
        applet.panelfunction.textIntervall.setText(interval);
        // postActionEvent fires the function field's listeners as pressing Enter would, so both
        // texts must be set before it.
        applet.panelfunction.textFunction.postActionEvent();
    }

    /** Presses Next until the steps stop, at most max times; returns the table's row count. */
    private int run(int max) {
        // The hasNext check ends the loop as soon as the steps stop, so max only limits long runs;
        // doClick(0) presses the button without a visible delay.
        for (int i = 0; i < max && applet.newtonvisual.hasNext(); i++)
            applet.panelnewton.buttonNext.doClick(0);
        return applet.table.getRowCount();
    }

    private double approximation(int row) {
        // Column 1 holds the approximations as Double objects, while column 0 is n.
        return ((Double) applet.table.getValueAt(row, 1)).doubleValue();
    }

    @Test
    void startShowsTheControlPartsWithNewtonDisabled() {
        Container command = applet.panelfunction.getParent();
        // The command container holds three parts: the example loader first, the function panel's
        // container, and the Newton panel last.
        assertEquals(3, command.getComponentCount());
        assertInstanceOf(PanelLoadExample.class, command.getComponent(0));
        assertEquals(applet.panelnewton, command.getComponent(2));
        // Next stays disabled until a function has been drawn.
        assertFalse(applet.panelnewton.buttonNext.isEnabled());
        assertEquals("n", applet.table.getColumnName(0));
        assertEquals("approximation", applet.table.getColumnName(1));
        assertEquals("increment |dx|", applet.table.getColumnName(3));
    }

    @Test
    void loaderWritesEachExampleIntoTheFields() {
        Container loader = (Container) applet.panelfunction.getParent().getComponent(0);
        JComboBox combo = (JComboBox) loader.getComponent(0);
        // Each example fills the function and the interval, and every one also sets eps to 1E-4,
        // so the loader writes three fields.
        String[][] expected = { { "sin(x)", "[-2,1]" }, { "x^3+3*x^2-2", "[-3,2]" }, { "x^4", "[-2,2]" } };
        for (int i = 0; i < 3; i++) {
            combo.setSelectedIndex(i);
            ((JButton) loader.getComponent(1)).doClick(0);
            assertEquals(expected[i][0], applet.panelfunction.textFunction.getText());
            assertEquals(expected[i][1], applet.panelfunction.textIntervall.getText());
            assertEquals("1E-4", applet.panelnewton.texteps.getText());
        }
    }

    @Test
    void drawFitsTheSceneAndPlacesTheStartPoint() {
        // With f = x^2+1 on [-1,1] the values lie in [1,2], yet the scene's y range starts at 0,
        // so the x-axis stays in view; the start point is the interval's right end, 1.
        draw("x^2+1", "[-1,1]");
        Scene2D scene = applet.mathpanel2d.getScene2d();
        assertEquals(-1, scene.getXmin());
        assertEquals(1, scene.getXmax());
        assertEquals(0, scene.getYmin());
        assertTrue(scene.getYmax() >= 2);
        assertEquals(1, applet.newtonvisual.initial.getPos());
        assertTrue(applet.panelnewton.buttonNext.isEnabled());
        // A constant function still gets a y range from 0 up to at least its value.
        draw("1", "[0,1]");
        assertEquals(0, scene.getYmin());
        assertTrue(scene.getYmax() >= 1);
    }

    @Test
    void dragMovesTheStartPointWithinTheView() {
        // The panel needs a real size so that project maps points to distinct pixels.
        applet.mathpanel2d.setSize(600, 400);
        draw("x^2+1", "[-1,1]");
        Scene2D scene = applet.mathpanel2d.getScene2d();
        Point from = scene.project(new Punkt2D(1, 0));
        Point to = scene.project(new Punkt2D(0.5, 0));
        // Pressing on the pixel of the start point (1,0) grabs it, and dragging to the pixel of
        // 0.5 moves it there within one hundredth.
        mouse(MouseEvent.MOUSE_PRESSED, from);
        mouse(MouseEvent.MOUSE_DRAGGED, to);
        assertEquals(0.5, applet.newtonvisual.initial.getPos(), 0.01);
        // x = 700 lies right of the 600-pixel panel, and the start point stays at 0.5.
        mouse(MouseEvent.MOUSE_DRAGGED, new Point(700, to.y));
        assertEquals(0.5, applet.newtonvisual.initial.getPos(), 0.01);
    }

    private void mouse(int id, Point p) {
        applet.mathpanel2d.dispatchEvent(new MouseEvent(applet.mathpanel2d, id, 0,
                MouseEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    void standardStepsFillTheTableUpToTheRoot() {
        // From x0 = 3: f(3) = 7 and f'(3) = 6, so x1 = 3 - 7/6 = 1.833333; then x2 = 1.833333 -
        // 1.361111/3.666667 = 1.462121. Column 2 of row 0 holds f(3) = 7.
        draw("x^2-2", "[0,3]");
        applet.panelnewton.texteps.setText("1E-4");
        int rows = run(100);
        assertEquals(1.833333, approximation(0), 1e-6);
        assertEquals(1.462121, approximation(1), 1e-6);
        assertEquals(Math.sqrt(2), approximation(rows - 1), 1e-9);
        assertEquals(7, ((Double) applet.table.getValueAt(0, 2)).doubleValue(), 1e-9);
        // Once hasNext is false, one more Next click adds no row.
        applet.panelnewton.buttonNext.doClick(0);
        assertEquals(rows, applet.table.getRowCount());
    }

    @Test
    void simplifiedStepsKeepTheFirstSlope() {
        draw("x^2-2", "[0,3]");
        applet.panelnewton.texteps.setText("1E-4");
        applet.panelnewton.optSimpleNewton.setSelected(true);
        int rows = run(200);
        // The simplified method keeps f'(3) = 6, so x2 = 1.833333 - 1.361111/6 = 1.606481. It
        // converges more slowly, hence the higher click limit, the looser 1e-3 check and more than
        // five rows.
        assertEquals(1.606481, approximation(1), 1e-6);
        assertEquals(Math.sqrt(2), approximation(rows - 1), 1e-3);
        assertTrue(rows > 5);
    }

    @Test
    void zoomShowsTheCurrentAndTheNextApproximation() {
        draw("x^2-2", "[0,3]");
        applet.panelnewton.texteps.setText("1E-4");
        applet.panelnewton.buttonNext.doClick(0);
        applet.panelnewton.buttonZoom.doClick(0);
        Scene2D scene = applet.mathpanel2d.getScene2d();
        // After one step, zoom sets the x range from the next approximation, 1.462121, to the
        // current one, 1.833333.
        assertEquals(1.462121, scene.getXmin(), 1e-6);
        assertEquals(1.833333, scene.getXmax(), 1e-6);
    }

    @Test
    void wrongInputTakesNoStep() {
        // Broken syntax, an unknown variable or function, a decreasing interval and text that is
        // no interval must each disable Next, even right after a valid draw has enabled it.
        String[][] wrong = { { "sin(", "[0,1]" }, { "y+1", "[0,1]" }, { "foo(x)", "[0,1]" },
                { "x", "[2,1]" }, { "x", "abc" } };
        for (int i = 0; i < wrong.length; i++) {
            draw("x", "[0,1]");
            assertTrue(applet.panelnewton.buttonNext.isEnabled());
            draw(wrong[i][0], wrong[i][1]);
            assertFalse(applet.panelnewton.buttonNext.isEnabled(), wrong[i][0] + " " + wrong[i][1]);
        }
        draw("x^2-2", "[0,3]");
        // With an unreadable eps, or with eps = 0, a Next click adds no row.
        applet.panelnewton.texteps.setText("abc");
        assertEquals(0, run(1));
        applet.panelnewton.texteps.setText("0");
        assertEquals(0, run(1));
    }

    @Test
    void startOnARootAndZeroSlopeAreRefused() {
        draw("x-1", "[0,1]");
        // next() is called directly, bypassing the button, so eps is set on the object instead of
        // through texteps.
        applet.newtonvisual.setEps(1e-4);
        // The start point is the interval's right end, 1, where x - 1 is already 0.
        Exception root = assertThrows(Exception.class, () -> applet.newtonvisual.next());
        assertTrue(root.getMessage().contains("1.0 is a root"), root.getMessage());
        // Here the start is 0, where f'(x) = 2x vanishes.
        draw("x^2+1", "[-1,0]");
        Exception slope = assertThrows(Exception.class, () -> applet.newtonvisual.next());
        assertTrue(slope.getMessage().startsWith("f'(0.0) = 0"), slope.getMessage());
    }
}
