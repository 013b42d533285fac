/*
 * Text field that turns its text into a ComplexFunction of the variable var. getFunction calls
 * evaluateInput, which parses only when hasChanged sees new text, and otherwise returns the cached
 * function.
 */
package uibk.mtk.swing.base;

import javax.swing.JTextField;

import uibk.mtk.lang.InputException;
import uibk.mtk.lang.Inputable;
import uibk.mtk.math.functions.ComplexFunction;
import uibk.mtk.math.parsing.ComplexFunctionParser;

public class ComplexFunctionTextField extends JTextField implements Inputable{
	private ComplexFunction function = null;
	protected char var;
	private String oldinput = null;
	public ComplexFunctionTextField(int cols,char var){
		super(cols);
		this.var = var;
	}
	public void evaluateInput() throws InputException {
		if(hasChanged()) {
			function =ComplexFunctionParser.parse(var,getText());
			// oldinput is set only after a successful parse, so after a failed parse the next call
			// tries again.
			oldinput =getText();
		}
	}
	public boolean hasChanged() {
		if(oldinput ==null|| !getText().equals(oldinput)) {

			return true;
		}
		return false;
	}
	
	public ComplexFunction getFunction() throws Exception {
		evaluateInput();
		return function;
	}
}
