/*
 * Text field that parses its text into a Function1D of the variable var. It caches the function
 * and parses again only when the text differs from the last parsed text, or when nothing has been
 * parsed yet.
 */
package uibk.mtk.swing.base;

import javax.swing.JTextField;

import uibk.mtk.lang.InputException;
import uibk.mtk.math.functions.Function1D;
import uibk.mtk.math.parsing.Function1DParser;

public class Function1DTextField extends JTextField{
	private String oldinput = null;
	private Function1D function = null;
	protected char var;
	public Function1DTextField(int cols, char var){
		super(cols);
		this.var = var;
	}
	public boolean hasChanged() {
		if(oldinput ==null|| !getText().equals(oldinput)) {

			return true;
		}
		return false;
	}
	
	public void evaluateInput() throws InputException {
		if(hasChanged()) {
			function =Function1DParser.parse(""+var,getText());
			oldinput =getText();
		}
	}
	
	public Function1D getFunction() throws Exception {
		evaluateInput();
		return function;
	}
}
