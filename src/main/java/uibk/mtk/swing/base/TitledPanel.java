package uibk.mtk.swing.base;

import javax.swing.BorderFactory;

/**
 * A panel framed by a border that carries its title.
 */
public class TitledPanel extends MPanel {
	public TitledPanel(String title) {
		setBorder(BorderFactory.createTitledBorder(title));
	}
}
