package uibk.mtk.math.functions;

import org.apache.commons.math3.complex.Complex;

/**
 * A complex function of one complex variable.
 */
public interface ComplexFunction {

    Complex getValue(Complex z);
}
