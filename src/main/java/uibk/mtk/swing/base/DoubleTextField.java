/*
 * Text field that parses its text as a double, checked against the optional min, max and positive
 * limits, with name passed along to the parser. getValue reuses the cached value for as long as
 * the text matches the last text that parsed.
 */
package uibk.mtk.swing.base;

import javax.swing.JTextField;

import uibk.mtk.lang.InputException;
import uibk.mtk.lang.Inputable;
import uibk.mtk.math.parsing.Misc;

public class DoubleTextField extends JTextField implements Inputable{
	private Double min,max;
	private String name;
	private Boolean positive;
	private double value;
	private String oldinput = null;
	public DoubleTextField(int cols,Double min, Double max,Boolean positive, String name) {
		super(cols);
		this.min = min;
		this.max = max;
		this.name = name;
		this.positive = positive;
	}
	public boolean hasChanged() {
		if(oldinput ==null|| !getText().equals(oldinput)) {

			return true;
		}
		return false;
	}
	public void evaluateInput() throws InputException {
		if(hasChanged()) {
			// If parsing throws, value and oldinput keep their previous contents, so the next call
			// retries the parse.
			value = Misc.parseDoubleValue(getText(), name, min, max, positive);
			oldinput =getText();
		}
	}
	/**
	 * Evaluates the text when it has changed and returns its value.
	 */
	public double getValue() throws Exception {
		evaluateInput();
		return value;
	}
	

}
