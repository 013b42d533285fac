/*
 * Checks that the complex and double text fields parse their current text on every call and refuse
 * bad input.
 */
package uibk.mtk.swing.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.apache.commons.math3.complex.Complex;
import org.junit.jupiter.api.Test;

import uibk.mtk.lang.InputException;

class TextFieldsTest {

	/**
	 * Compares by the modulus of the difference, so both parts must agree within 1e-12; the actual
	 * value serves as the failure message.
	 */
	private static void assertNear(Complex expected, Complex actual) {
		assertEquals(0, expected.subtract(actual).abs(), 1e-12, actual.toString());
	}

	@Test
	void complexFunctionFieldReadsItsTerm() throws Exception {
		ComplexFunctionTextField field = new ComplexFunctionTextField(10, 'z');
		field.setText("z^2+1");
		// z^2+1 is 0 at i and 2 at 1; exp(i*pi*z) gives -1 at 1; z*z-2*z gives -1-2i at i.
		assertNear(Complex.ZERO, field.getFunction().getValue(Complex.I));
		assertNear(new Complex(2), field.getFunction().getValue(Complex.ONE));
		field.setText("exp(i*pi*z)");
		assertNear(new Complex(-1), field.getFunction().getValue(Complex.ONE));
		field.setText("z*z-2*z");
		assertNear(new Complex(-1, -2), field.getFunction().getValue(Complex.I));
		field.setText("z^0.5/z^-1");
		// At 4, 4^0.5 = 2 and 4^-1 = 0.25, so 2/0.25 = 8; real exponents, negative ones too, are
		// accepted.
		assertNear(new Complex(8), field.getFunction().getValue(new Complex(4)));
		// A blank text, a dangling operator and a variable other than z are refused.
		String[] wrong = { "", "z+", "w" };
		for (int i = 0; i < wrong.length; i++) {
			field.setText(wrong[i]);
			assertThrows(InputException.class, field::getFunction, wrong[i]);
		}
	}

	@Test
	void doubleFieldReadsItsCurrentText() throws Exception {
		DoubleTextField field = new DoubleTextField(8, null, Double.valueOf(10), Boolean.TRUE, "Step");
		field.setText("2.5");
		assertEquals(2.5, field.getValue());
		field.setText("7");
		assertEquals(7, field.getValue());
		// 11 exceeds the 10; -1 and 0 are refused too, although the second argument is null and
		// the fourth is TRUE.
		String[] wrong = { "11", "-1", "0", "abc" };
		for (int i = 0; i < wrong.length; i++) {
			field.setText(wrong[i]);
			InputException ex = assertThrows(InputException.class, field::getValue, wrong[i]);
			assertTrue(ex.getMessage().startsWith("Step: "), ex.getMessage());
		}
		// Here 1 is the lower bound, so 0.5 fails.
		DoubleTextField bounded = new DoubleTextField(8, Double.valueOf(1), null, null, "Min");
		bounded.setText("0.5");
		assertThrows(InputException.class, bounded::getValue);
	}
}
