/*
 * Paints each frame into a new off-screen image: a white background, then every added Drawable2D
 * whose draw and visible flags are both true, in the order added, then the current message, and
 * finally the whole image onto the panel. Each added object takes this panel's one Scene2D through
 * setMathPanel2D, so all of them share a single mapping to pixels. The mouse adapter is attached
 * only through setListenForDragAndDrop.
 */
package uibk.mtk.draw2d.base;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.MouseInputAdapter;

import uibk.mtk.draw2d.util.MiscDrawing2D;
import uibk.mtk.lang.Dragable;

/**
 * Draws its Drawable2D objects in the order added, with the latest report in the upper left
 * corner; visible, drag-enabled Dragable objects can be dragged with the mouse.
 */
public class MathPanel2D extends JPanel {
    private static final Color SUCCESS = new Color(0, 128, 0);

    private Scene2D scene2d = new Scene2D(this);

    private Vector drawables = new Vector();

    private String message = ""; //$NON-NLS-1$

    private Color messagecolor = Color.black;

    private Dragable dragged;

    private MouseInputAdapter mouse = new MouseInputAdapter() {
        public void mousePressed(MouseEvent ev) {
            dragged = null;
            // The loop never stops early, so when several objects hold the pixel, the last one in
            // the list wins; that is the one painted on top.
            for (int i = 0; i < drawables.size(); i++) {
                Drawable2D d = (Drawable2D) drawables.elementAt(i);
                if (d instanceof Dragable && d.visible && ((Dragable) d).isDragEnabled()
                        && ((Dragable) d).dragcontains(ev.getX(), ev.getY()))
                    dragged = (Dragable) d;
            }
        }

        public void mouseDragged(MouseEvent ev) {
            if (dragged != null) {
                dragged.drag(ev);
                repaint();
            }
        }

        public void mouseReleased(MouseEvent ev) {
            dragged = null;
        }
    };

    /**
     * Adding an object twice keeps one.
     */
    public void add(Drawable2D drawable) {
        if (!drawables.contains(drawable))
            drawables.add(drawable);
        // Runs for a duplicate too, so the object always ends up with this panel's scene; draw
        // relies on scene2d, so add must come before the first paint.
        drawable.setMathPanel2D(this);
    }

    public Scene2D getScene2d() {
        return scene2d;
    }

    public void setListenForDragAndDrop(boolean listen) {
        // Removing first means that calling this with true twice still registers the adapter only
        // once.
        removeMouseListener(mouse);
        removeMouseMotionListener(mouse);
        if (listen) {
            addMouseListener(mouse);
            addMouseMotionListener(mouse);
        }
    }

    public void report(String text) {
        setMessage(text, Color.black);
    }

    public void reportSuccess(String text) {
        setMessage(text, SUCCESS);
    }

    public void reportError(String text) {
        setMessage(text, Color.red);
    }

    public void reportError(Exception ex) {
        // An exception without a message leaves the message null, and then paintComponent draws no
        // label.
        reportError(ex.getMessage());
    }

    private void setMessage(String text, Color color) {
        message = text;
        messagecolor = color;
        repaint();
    }

    protected void paintComponent(Graphics g) {
        // Before layout the panel can be 0 by 0, which BufferedImage does not accept, so each side
        // is at least 1 pixel.
        BufferedImage framebuffer = new BufferedImage(Math.max(1, getWidth()),
                Math.max(1, getHeight()), BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = framebuffer.createGraphics();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(Color.white);
        g2.fillRect(0, 0, framebuffer.getWidth(), framebuffer.getHeight());
        for (int i = 0; i < drawables.size(); i++) {
            Drawable2D d = (Drawable2D) drawables.elementAt(i);
            if (d.draw && d.visible)
                d.draw(framebuffer, g2);
        }
        if (message != null && message.length() > 0)
            MiscDrawing2D.drawLabel(g2, new Point(10, 20), message, Color.white, messagecolor);
        g2.dispose();
        // The frame goes to the screen in one copy, after every object has been painted.
        g.drawImage(framebuffer, 0, 0, null);
    }
}
