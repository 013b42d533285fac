/*
 * Checks three ways NewtonMethod refuses to work: no function set, a zero derivative at the start
 * point, and an unknown method type.
 */
package uibk.mtk.math;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import uibk.mtk.lang.ComputationException;
import uibk.mtk.math.parsing.Function1DParser;

class NewtonMethodTest {

    @Test
    void missingFunctionZeroSlopeAndUnknownTypeAreRefused() throws Exception {
        NewtonMethod newton = new NewtonMethod();
        assertEquals(Messages.getString("NewtonMethod.0"),
                assertThrows(ComputationException.class, newton::nextApproximation).getMessage());
        newton.setFunction(Function1DParser.parse("x", "x^2+1"));
        newton.setX0(0);
        // f(x) = x^2+1 has f'(0) = 0; the message is the point's text followed by the
        // NewtonMethod.2 text.
        assertEquals("f'(0.0" + Messages.getString("NewtonMethod.2"),
                assertThrows(ComputationException.class, newton::nextApproximation).getMessage());
        assertEquals(Messages.getString("NewtonMethod.5"),
                assertThrows(IllegalArgumentException.class, () -> newton.setType(2)).getMessage());
    }
}
