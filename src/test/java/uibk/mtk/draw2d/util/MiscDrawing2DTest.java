/*
 * Paints a grid and an arrow in black on a white 50 by 50 image and checks single pixels on and
 * off the drawn lines.
 */
package uibk.mtk.draw2d.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import uibk.mtk.geom.Punkt2D;

class MiscDrawing2DTest {

    private static final int BLACK = Color.black.getRGB();

    private static final int WHITE = Color.white.getRGB();

    @Test
    void gridAndArrowPaintWhereTheirParametersSay() {
        BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = image.createGraphics();
        g2.setColor(Color.white);
        g2.fillRect(0, 0, 50, 50);
        g2.setColor(Color.black);
        // 3 x 3 points: lines at x and y = 0, 10, 20.
        MiscDrawing2D.drawgrid(g2, 0, 20, 0, 20, 3, 3);
        // (10,5) lies on the middle vertical line and (5,20) on the last horizontal one; (5,5)
        // falls inside a cell, and (25,5) lies right of the grid's end at 20, so the lines do not
        // reach past it.
        assertEquals(BLACK, image.getRGB(10, 5));
        assertEquals(BLACK, image.getRGB(5, 20));
        assertEquals(WHITE, image.getRGB(5, 5));
        assertEquals(WHITE, image.getRGB(25, 5));
        // Shaft from (30,40) to (45,40); wings from (40,37) and (40,43) to the head.
        MiscDrawing2D.drawArrow(g2, new Punkt2D(30, 40), new Punkt2D(45, 40), 5, 3);
        assertEquals(BLACK, image.getRGB(35, 40));
        assertEquals(BLACK, image.getRGB(40, 37));
        assertEquals(BLACK, image.getRGB(40, 43));
        // (35,37) sits above the shaft before the wings begin, so the head only spans from x = 40
        // on.
        assertEquals(WHITE, image.getRGB(35, 37));
    }
}
