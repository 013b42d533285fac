package uibk.mtk.swing;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import uibk.mtk.swing.base.TitledPanel;

/**
 * Chooses one of several examples; the button writes its values into the text fields.
 */
public class PanelLoadExample extends TitledPanel implements ActionListener {
    private JComboBox combo;

    private JTextField[] fields;

    /**
     * values[i][k] goes into fields[k] for the option i.
     */
    private String[][] values;

    public PanelLoadExample(String title, String buttonText, String[] options, JTextField[] fields,
                            String[][] values) {
        super(title);
        this.fields = fields;
        this.values = values;
        combo = new JComboBox(options);
        JButton button = new JButton(buttonText);
        button.addActionListener(this);
        add(combo);
        add(button);
        // In a vertical box the panel keeps its own height.
        setMaximumSize(new Dimension(2000, getPreferredSize().height));
    }

    public void actionPerformed(ActionEvent ev) {
        int i = combo.getSelectedIndex();
        for (int k = 0; k < fields.length; k++)
            fields[k].setText(values[i][k]);
    }
}
