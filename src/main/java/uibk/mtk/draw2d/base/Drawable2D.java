package uibk.mtk.draw2d.base;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Something that a MathPanel2D draws in the coordinates of its scene.
 */
public abstract class Drawable2D {
    protected MathPanel2D panel;

    protected Scene2D scene2d;

    /**
     * The panel paints this object only while draw and visible are both true.
     */
    protected boolean draw = true;

    protected boolean visible = true;

    protected Color color = Color.black;

    public void setMathPanel2D(MathPanel2D panel) {
        this.panel = panel;
        scene2d = panel.getScene2d();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public abstract void draw(BufferedImage framebuffer, Graphics2D g2);
}
