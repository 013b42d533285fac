/*
 * Controls the iteration: a choice between standard and simple Newton, an eps field, and Next and
 * Zoom buttons routed through actionPerformed. Each Next parses eps, passes eps and the chosen
 * method type to the visualisation, runs one step and adds a table row only after tangent steps.
 * Zoom asks the visualisation to narrow the view around the current approximation. PanelFunction
 * calls setEnabled after each draw, which also disables Zoom until a step succeeds.
 */
package uibk.applets.newton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import uibk.mtk.math.NewtonMethod;
import uibk.mtk.math.parsing.Misc;
import uibk.mtk.swing.base.TitledPanel;

public class PanelNewton extends TitledPanel implements ActionListener
{
    AppletNewton    main;
    JButton         buttonNext;
    JButton         buttonZoom;
    JTextField      texteps;
    JLabel          labeleps;
    JRadioButton    optSimpleNewton;
    JRadioButton    optStandardNewton;

    public PanelNewton(AppletNewton main) {
        super(Messages.getString("PanelNewton.0")); //$NON-NLS-1$
        this.main = main;
        initComponents();
    }

    /**
     * Zoomt auf die letzte Approximation
     */
    private void zoom() {
        try {
            main.newtonvisual.zoom();
        } catch(Exception e) {
            // Only the message text is reported; repaint runs in both cases because zoom can fail
            // after it has already changed the view.
            main.mathpanel2d.reportError(e.getMessage());
        }
        main.mathpanel2d.repaint();
    }

    /**
     * Führt einen Schritt der Iteration aus
     */
    private void next() {
        double eps = 0.0;
        try {
            // A parse failure is reported and stops the step before eps or the method type change.
            eps = Misc.parseEps(texteps.getText(), 1e-12);
        } catch(Exception ex) {
            main.mathpanel2d.reportError(ex);
            return;
        }
        main.newtonvisual.setEps(eps);
        // The type is read on every step, so switching the radio button mid-run changes the method
        // for the following steps.
        int type = optSimpleNewton.isSelected() ? NewtonMethod.TYPE_SIMPLE
                : NewtonMethod.TYPE_STANDARD;
        main.newtonvisual.getNewtonMethod().setType(type);
        // Once the last increment is below eps, Next returns here without calling the
        // visualisation again.
        if(!main.newtonvisual.hasNext())
            return;
        try {
            main.newtonvisual.next();
        } catch(Exception e) {
            main.mathpanel2d.reportError(e);
            return;
        }
        // Zoom becomes usable only after a successful step, since it needs a current
        // approximation.
        buttonZoom.setEnabled(true);
        // Rows are added only after tangent steps; vertical steps just scroll and repaint.
        if(main.newtonvisual.getState() == NewtonVisualisation.STATE_NEW_APPROX) {
            main.table.add(main.newtonvisual.getLast());
            main.table.revalidate();
        }
        main.table.scrollToLastLine();
        main.mathpanel2d.repaint();
    }

    /**
     * wertet die Buttons aus
     */
    public void actionPerformed(ActionEvent ev) {
        if(ev.getActionCommand().equals("zoom")) //$NON-NLS-1$
            zoom();
        if(ev.getActionCommand().equals("next")) //$NON-NLS-1$
            next();
    }

    /**
     * aktiviert oder deaktiviert das Panel
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        buttonNext.setEnabled(enabled);
        texteps.setEnabled(enabled);
        labeleps.setEnabled(enabled);
        // Zoom is disabled whatever the argument, and re-enabled by the next successful step.
        buttonZoom.setEnabled(false);
        optSimpleNewton.setEnabled(enabled);
        optStandardNewton.setEnabled(enabled);
    }

    /**
     * initialisiert alle Komponenten
     */
    void initComponents() {
        setLayout(new GridBagLayout());
        setMaximumSize(new Dimension(2000, 170));
        texteps = new JTextField(8);
        texteps.setActionCommand("eps"); //$NON-NLS-1$
        texteps.addActionListener(this);
        texteps.setToolTipText(Messages.getString("PanelNewton.4")); //$NON-NLS-1$
        labeleps = new JLabel(Messages.getString("PanelNewton.5")); //$NON-NLS-1$
        buttonNext = new JButton(Messages.getString("PanelNewton.6")); //$NON-NLS-1$
        buttonNext.setActionCommand("next"); //$NON-NLS-1$
        buttonNext.addActionListener(this);
        buttonNext.setToolTipText(Messages.getString("PanelNewton.8")); //$NON-NLS-1$
        buttonZoom = new JButton(Messages.getString("PanelNewton.9")); //$NON-NLS-1$
        buttonZoom.setActionCommand("zoom"); //$NON-NLS-1$
        buttonZoom.addActionListener(this);
        buttonZoom.setToolTipText(Messages.getString("PanelNewton.11")); //$NON-NLS-1$
        optSimpleNewton = new JRadioButton(Messages.getString("PanelNewton.12"), false); //$NON-NLS-1$
        optStandardNewton = new JRadioButton(Messages.getString("PanelNewton.13"), true); //$NON-NLS-1$
        optSimpleNewton.setToolTipText(Messages.getString("PanelNewton.14")); //$NON-NLS-1$
        optStandardNewton.setToolTipText(Messages.getString("PanelNewton.15")); //$NON-NLS-1$
        // The group makes the two methods exclusive; standard is selected at start.
        ButtonGroup groupMethods = new ButtonGroup();
        groupMethods.add(optSimpleNewton);
        groupMethods.add(optStandardNewton);
        // Method choices fill rows 0 and 1 across both columns; eps is row 2 and the buttons row
        // 3.
        add(optStandardNewton, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        add(optSimpleNewton, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 0, 10, 0), 0, 0));
        add(labeleps, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        add(texteps, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0), 0, 0));
        add(buttonZoom, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(30, 0, 0, 10), 0, 0));
        add(buttonNext, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(30, 30, 0, 0), 0, 0));
    }

}
