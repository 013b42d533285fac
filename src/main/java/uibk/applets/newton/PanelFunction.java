/*
 * Reads a function and an interval from two text fields and draws them. Enter in either field and
 * the draw button all send the "draw" command to actionPerformed, which clears the table and calls
 * draw. draw resets the visualisation, hands it the new function and interval and initializes it;
 * on success it enables the Newton panel, on any failure it hides the plot, resets the view to
 * [-1,1] by [-1,1] and disables the Newton panel, so no step can run on old input.
 */
package uibk.applets.newton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

import uibk.mtk.math.Interval;
import uibk.mtk.math.functions.Function1D;
import uibk.mtk.swing.base.Function1DTextField;
import uibk.mtk.swing.base.IntervalTextField;
import uibk.mtk.swing.base.TitledPanel;

public class PanelFunction extends TitledPanel implements ActionListener
{
    AppletNewton          main;
    Function1DTextField   textFunction;
    IntervalTextField     textIntervall;

    public PanelFunction(AppletNewton main) {
        super(Messages.getString("PanelFunction.0")); //$NON-NLS-1$
        this.main = main;
        initComponents();
    }

    /**
     * Erzeugt den Graph
     */
    private void draw() {
        Function1D function;
        Interval interval;
        // Parse errors in either field land in the catch below, before the visualisation is
        // touched.
        try {
            function = textFunction.getFunction();
            interval = textIntervall.getInterval();
        } catch(Exception ex) {
            main.newtonvisual.setVisible(false);
            main.mathpanel2d.getScene2d().setLimits(-1, 1, -1, 1);
            main.mathpanel2d.repaint();
            main.panelnewton.setEnabled(false);
            main.mathpanel2d.reportError(ex);
            return;
        }
        // Resetting first clears old segments and the step count, so the next step starts from the
        // new start point.
        main.newtonvisual.reset();
        main.newtonvisual.setFunction(function);
        main.newtonvisual.setInterval(interval);
        try {
            main.newtonvisual.initialize();
        } catch(Exception e) {
            main.mathpanel2d.reportError(e);
            main.newtonvisual.setVisible(false);
            main.mathpanel2d.getScene2d().setLimits(-1, 1, -1, 1);
            main.panelnewton.setEnabled(false);
            main.mathpanel2d.repaint();
            return;
        }
        // Shown only after initialize succeeded, since that call recomputes the graph and scene
        // limits.
        main.newtonvisual.setVisible(true);
        main.table.cleardata();
        main.table.revalidate();
        main.panelnewton.setEnabled(true);
        main.mathpanel2d.repaint();
        main.mathpanel2d.report(Messages.getString("PanelFunction.1")); //$NON-NLS-1$
    }

    /**
     * reacts on action events
     */
    public void actionPerformed(ActionEvent ev) {
        if(ev.getActionCommand().equals("draw")) { //$NON-NLS-1$
            main.table.cleardata();
            main.table.revalidate();
            draw();
        }
    }

    /**
     * initializes all components of the panel
     */
    void initComponents() {
        setLayout(new GridBagLayout());
        setMaximumSize(new Dimension(2000, 140));
        // Parses expressions in the variable AppletNewton.VAR.
        textFunction = new Function1DTextField(12, AppletNewton.VAR);
        textFunction.setActionCommand("draw"); //$NON-NLS-1$
        textFunction.addActionListener(this);
        textFunction.setToolTipText(Messages.getString("PanelFunction.4")); //$NON-NLS-1$
        textIntervall = new IntervalTextField(8, Messages.getString("PanelFunction.5"), true); //$NON-NLS-1$
        textIntervall.setActionCommand("draw"); //$NON-NLS-1$
        textIntervall.addActionListener(this);
        textIntervall.setToolTipText(Messages.getString("PanelFunction.7")); //$NON-NLS-1$
        JButton buttonDraw = new JButton(Messages.getString("PanelFunction.8")); //$NON-NLS-1$
        buttonDraw.setActionCommand("draw"); //$NON-NLS-1$
        buttonDraw.addActionListener(this);
        buttonDraw.setToolTipText(Messages.getString("PanelFunction.10")); //$NON-NLS-1$
        JLabel labelFunction = new JLabel("f(x)="); //$NON-NLS-1$
        JLabel labelIntervall = new JLabel(Messages.getString("PanelFunction.12")); //$NON-NLS-1$
        // Labels sit in column 0 and fields in column 1 on rows 1 and 2; the button spans both
        // columns on row 3.
        add(labelFunction, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 0, 0));
        add(textFunction, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 0, 0));
        add(labelIntervall, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 0, 0));
        // The only nonzero weightx, so column 1 takes any extra horizontal space.
        add(textIntervall, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 0, 0));
        add(buttonDraw, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
    }
}
