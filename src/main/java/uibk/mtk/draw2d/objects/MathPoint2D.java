package uibk.mtk.draw2d.objects;

import uibk.mtk.draw2d.base.Drawable2D;

/**
 * A point in math coordinates.
 */
public abstract class MathPoint2D extends Drawable2D {
    public double x;

    public double y;
}
