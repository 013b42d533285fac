/*
 * Checks the grammar and error texts of Function1DParser, then the interval and eps readers, which
 * start their errors with the field's name.
 */
package uibk.mtk.math.parsing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import uibk.mtk.lang.InputException;
import uibk.mtk.math.functions.Function1D;
import uibk.mtk.swing.base.IntervalTextField;

class ParsingTest {

    @Test
    void grammarAndItsErrors() throws InputException {
        // At x = 3, -x^2 is -9, so unary minus binds looser than ^; 2^3^2 is 2^9 = 512, so ^
        // groups to the right; 512/2*sin(pi/2) = 256.
        Function1D f = Function1DParser.parse("x", "-x^2 + 2^3^2/(1+1)*sin(pi/2) - 1E-4*e");
        assertEquals(-9 + 256 - 1e-4 * Math.E, f.getValue(3), 1e-12);
        // At x = 2, 2^-1*(-1) = -0.5 shows an exponent may carry its own sign; abs(-x) = 2, exp(0)
        // = cos(0) = 1 and tan(0) = 0.
        assertEquals(Math.sqrt(2) + Math.log(2) + 2 + Math.exp(0) + Math.cos(0) + Math.tan(0) - 0.5,
                Function1DParser.parse("x", "sqrt(x)+ln(x)+abs(-x)+exp(0)+cos(0)+tan(0)+2^-1*(-1)").getValue(2), 1e-12);
        // The derivative of -x^2 is -2x, which gives 6 at x = -3, checked to 1e-6.
        assertEquals(6, f.getDerivation(-3), 1e-6);
        // An empty term and a blank one give different messages: "Please enter" for the first and
        // "unexpected end" for the second.
        String[][] wrong = { { "", "Please enter" }, { "sin(", "unexpected end" },
                { "y+1", "unknown name: y" }, { "foo(x)", "unknown name: foo" },
                { "(x", "missing bracket )" }, { "sin x", "missing bracket (" },
                { "2x", "unexpected text: x" }, { "   ", "unexpected end" } };
        for (int i = 0; i < wrong.length; i++) {
            String term = wrong[i][0];
            InputException ex = assertThrows(InputException.class, () -> Function1DParser.parse("x", term));
            assertTrue(ex.getMessage().contains(wrong[i][1]), ex.getMessage());
        }
    }

    @Test
    void intervalAndEpsErrorsNameTheField() throws InputException {
        IntervalTextField field = new IntervalTextField(8, "Interval", true);
        field.setText(" [-2, 1.5] ");
        // Spaces around and inside the brackets are accepted, and the length is 1.5 - (-2) = 3.5.
        assertEquals(3.5, field.getInterval().getLength());
        // [1,1] fails as well as [2,1], so an increasing interval needs b strictly above a.
        String[] wrong = { "", "[2,1]", "[1,1]", "abc", "[a,1]", "[1,2" };
        for (int i = 0; i < wrong.length; i++) {
            field.setText(wrong[i]);
            InputException ex = assertThrows(InputException.class, field::getInterval, wrong[i]);
            assertTrue(ex.getMessage().startsWith("Interval: "), ex.getMessage());
        }
        IntervalTextField any = new IntervalTextField(8, "I", false);
        any.setText("[2,1]");
        // Without the increasing rule, [2,1] is read as given, with length 1 - 2 = -1.
        assertEquals(-1, any.getInterval().getLength());
        assertEquals(1e-4, Misc.parseEps("1E-4", 1e-12));
        // The second argument of parseEps acts as a lower limit: 1E-13 is below 1e-12 and is
        // refused, like 0, -1 and text that is no number.
        String[] eps = { "0", "abc", "1E-13", "-1" };
        for (int i = 0; i < eps.length; i++) {
            String text = eps[i];
            InputException ex = assertThrows(InputException.class, () -> Misc.parseEps(text, 1e-12));
            assertTrue(ex.getMessage().startsWith("eps: "), ex.getMessage());
        }
    }
}
