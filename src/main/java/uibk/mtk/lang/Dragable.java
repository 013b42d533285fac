package uibk.mtk.lang;

import java.awt.event.MouseEvent;

/**
 * An object that can be dragged with the mouse on a panel.
 */
public interface Dragable {

    /**
     * True when the pixel (x, y) grabs this object.
     */
    boolean dragcontains(int x, int y);

    void enabledrag(boolean enable);

    boolean isDragEnabled();

    void drag(MouseEvent ev);
}
