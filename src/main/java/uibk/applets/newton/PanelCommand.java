/*
 * Builds the vertical control column: an example loader, the function panel and the Newton panel.
 * initComponents creates both panels and stores them in the applet's fields before
 * createPanelLoadExamples runs, because the loader needs their text fields. The Newton panel
 * starts disabled until a function has been drawn.
 */
package uibk.applets.newton;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import uibk.mtk.swing.PanelLoadExample;
import uibk.mtk.swing.base.MPanel;

class PanelCommand extends MPanel
{
    private AppletNewton    main;

    public PanelCommand(AppletNewton main) {
        super();
        this.main = main;
        initComponents();
    }

    void initComponents() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        main.panelnewton = new PanelNewton(main);
        main.panelnewton.setEnabled(false);
        main.panelfunction = new PanelFunction(main);
        add(createPanelLoadExamples());
        add(main.panelfunction);
        add(main.panelnewton);
    }

    /**
     * creates a panel with examples
     * 
     * @return MPanel
     */
    private MPanel createPanelLoadExamples() {
        String[] options = { Messages.getString("PanelCommand.0"),
                Messages.getString("PanelCommand.1"), Messages.getString("PanelCommand.2") };
        JTextField[] textfields = { main.panelfunction.textFunction,
                main.panelfunction.textIntervall, main.panelnewton.texteps };
        // Each row fills the text fields in order (function, interval, eps), and rows match the
        // options by index; e.g. the second option writes x^3+3*x^2-2, [-3,2] and 1E-4.
        String[][] values = { { "sin(x)", "[-2,1]", "1E-4" }, { "x^3+3*x^2-2", "[-3,2]", "1E-4" },
                { "x^4", "[-2,2]", "1E-4" } }; //$NON-NLS-1$ //$NON-NLS-2$
        return new PanelLoadExample(Messages.getString("PanelCommand.12"), //$NON-NLS-1$
                Messages.getString("PanelCommand.13"), options, textfields, values); //$NON-NLS-1$
    }

}
