/*
 * Builds the Newton applet's window: a vertical split with the drawing panel above a scrolling
 * iteration table, plus a command panel at the side. The drawing panel holds the axes and the
 * Newton visualisation, which stays hidden until a function is drawn. The fields are
 * package-visible because the command, function and Newton panels read and write them directly.
 */
package uibk.applets.newton;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import uibk.mtk.draw2d.axes2d.Axes2D;
import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.swing.appletbase.AppletBase;

public class AppletNewton extends AppletBase
{
    MathPanel2D                     mathpanel2d         = new MathPanel2D();
    /**
     * Variable name that the function text field parses expressions in.
     */
    static final char               VAR                 = 'x';
    NewtonVisualisation             newtonvisual;
    PanelNewton                     panelnewton;
    PanelFunction                   panelfunction;
    ReportingTable                  table;

    protected void initComponents() {
        super.initComponents();
        newtonvisual = new NewtonVisualisation();
        newtonvisual.setVisible(false);
        mathpanel2d.add(new Axes2D());
        mathpanel2d.add(newtonvisual);
        mathpanel2d.setListenForDragAndDrop(true);
        table = new ReportingTable();
        JScrollPane scrollpane = new JScrollPane(table);
        scrollpane.getViewport().setBackground(Color.white);
        // Heights 500 and 200 set the starting ratio of plot to table.
        mathpanel2d.setPreferredSize(new Dimension(2000, 500));
        scrollpane.setPreferredSize(new Dimension(2000, 200));
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        split.setDividerSize(8);
        split.setOneTouchExpandable(true);
        split.add(mathpanel2d);
        split.add(scrollpane);
        // 0.85 gives most extra height to the plot when the split grows.
        split.setResizeWeight(0.85D);
        setResizeWeight(0.9D);
        setMainPanel(split);
        // PanelCommand's constructor stores the function and Newton panels into this applet's
        // fields, so those fields stay null until this line runs.
        setControlPanel(new PanelCommand(this));
    }

    public static void main(String args[]) {
        runmain(new AppletNewton(), Messages.getString("AppletNewton.0")); //$NON-NLS-1$
    }
}
