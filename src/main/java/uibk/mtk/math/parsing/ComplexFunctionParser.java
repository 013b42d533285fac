/*
 * Parses the term with the real parser, with i as a second variable, and then walks the resulting
 * Expression tree itself using Commons Math complex arithmetic in place of Expression.getValue.
 * Parse errors come back with a prefix of their own.
 */
package uibk.mtk.math.parsing;

import org.apache.commons.math3.complex.Complex;

import uibk.mtk.lang.InputException;
import uibk.mtk.math.functions.ComplexFunction;

/**
 * Reads complex terms with the grammar of RealExpressionParser; i is the imaginary unit.
 */
public final class ComplexFunctionParser {

    private ComplexFunctionParser() {
    }

    public static ComplexFunction parse(char var, String term) throws InputException {
        if (term == null || term.equals("")) //$NON-NLS-1$
            throw new InputException(Messages.getString("Function1DParser.FunctionNotGiven")); //$NON-NLS-1$
        final Expression expression;
        try {
            // i is read as a second variable, which getValue below replaces by the unit.
            expression = RealExpressionParser.parseFunction(new String[] { "" + var, "i" }, //$NON-NLS-1$ //$NON-NLS-2$
                    new String[] { term }).expressions[0];
        } catch (InputException ex) {
            throw new InputException(Messages.getString("Function1DParser.ErrorInFunction") //$NON-NLS-1$
                    + ex.getMessage());
        }
        return new ComplexFunction() {
            public Complex getValue(Complex z) {
                return ComplexFunctionParser.getValue(expression, z);
            }
        };
    }

    private static Complex getValue(Expression e, Complex z) {
        // Numbers, variables, negation and functions have no right child, so they are handled
        // before both children are evaluated.
        switch (e.op) {
        case '0':
            return new Complex(e.number);
        case 'v':
            // Index 0 is the variable of the function and index 1 is i.
            return e.index == 0 ? z : Complex.I;
        case '~':
            return getValue(e.left, z).negate();
        case 'f':
            return function(e.name, getValue(e.left, z));
        }
        Complex a = getValue(e.left, z);
        Complex b = getValue(e.right, z);
        switch (e.op) {
        case '+':
            return a.add(b);
        case '-':
            return a.subtract(b);
        case '*':
            return a.multiply(b);
        case '/':
            return a.divide(b);
        default:
            // Only ^ remains after the other four operators.
            return power(a, b);
        }
    }

    /**
     * Small whole real exponents multiply, so that 0^2 is 0 and i^2 is exactly -1.
     */
    private static Complex power(Complex a, Complex b) {
        double n = b.getReal();
        // Example: for b = 2 the loop multiplies a twice, so i^2 gives exactly -1; for b = -2, the
        // reciprocal of that product. Complex, fractional or large exponents go to pow.
        if (b.getImaginary() != 0 || n != Math.rint(n) || Math.abs(n) > 64)
            return a.pow(b);
        Complex p = Complex.ONE;
        for (int k = 0; k < Math.abs(n); k++)
            p = p.multiply(a);
        return n < 0 ? p.reciprocal() : p;
    }

    private static Complex function(String name, Complex a) {
        switch (name) {
        case "sin": //$NON-NLS-1$
            return a.sin();
        case "cos": //$NON-NLS-1$
            return a.cos();
        case "tan": //$NON-NLS-1$
            return a.tan();
        case "exp": //$NON-NLS-1$
            return a.exp();
        case "ln": //$NON-NLS-1$
            return a.log();
        case "sqrt": //$NON-NLS-1$
            return a.sqrt();
        default:
            // abs is the only name left from the parser's list, and it gives the modulus as a real
            // number.
            return new Complex(a.abs());
        }
    }
}
