package uibk.mtk.swing.base;

import javax.swing.JPanel;

/**
 * Base panel of the toolkit's control panels.
 */
public class MPanel extends JPanel {
}
