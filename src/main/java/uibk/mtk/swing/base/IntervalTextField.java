package uibk.mtk.swing.base;

import javax.swing.JTextField;

import uibk.mtk.lang.InputException;
import uibk.mtk.math.Interval;
import uibk.mtk.math.parsing.Misc;

/**
 * Text field for an interval written as [a,b]; name starts its error messages.
 */
public class IntervalTextField extends JTextField {
	private String name;
	/**
	 * When true, b must be above a.
	 */
	private boolean increasing;
	public IntervalTextField(int cols, String name, boolean increasing) {
		super(cols);
		this.name = name;
		this.increasing = increasing;
	}
	public Interval getInterval() throws InputException {
		return Misc.parseInterval(getText(), name, increasing);
	}
}
