package uibk.mtk.swing.appletbase;

import java.awt.Component;
import java.util.Locale;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JSplitPane;

/**
 * Base of the applets: the main panel left, the control panel right. runmain shows an applet in a
 * window of its own.
 */
public class AppletBase extends JApplet {
    /**
     * Language of the texts; every Messages class reads it once.
     */
    public static Locale language = Locale.getDefault();

    private JSplitPane split;

    public void init() {
        initComponents();
    }

    protected void initComponents() {
        split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        split.setOneTouchExpandable(true);
        getContentPane().add(split);
    }

    public void setResizeWeight(double weight) {
        split.setResizeWeight(weight);
    }

    public void setMainPanel(Component panel) {
        split.setLeftComponent(panel);
    }

    /**
     * The control panel keeps at least its preferred size, so its fields show in full.
     */
    public void setControlPanel(Component panel) {
        panel.setMinimumSize(panel.getPreferredSize());
        split.setRightComponent(panel);
    }

    public static void runmain(AppletBase applet, String title) {
        JFrame frame = new JFrame(title);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(applet);
        applet.init();
        applet.start();
        // The panels ask for 2000 px, so pack() would make the window wider than a screen.
        frame.setSize(1024, 700);
        frame.setVisible(true);
    }
}
