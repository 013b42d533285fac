package uibk.mtk.math.functions;

import uibk.mtk.math.parsing.Expression;

/**
 * A function given by a parsed term in one variable.
 */
public class ParsedFunction1D implements Function1D {
    /**
     * Name of the variable the term was parsed in.
     */
    final String variable;

    private final Expression expression;

    public ParsedFunction1D(String variable, Expression expression) {
        this.variable = variable;
        this.expression = expression;
    }

    public double getValue(double x) {
        return expression.getValue(new double[] { x });
    }

    /**
     * Central difference with a step relative to x; it is exact for quadratic terms, so the slope
     * of x^2+1 at 0 is exactly 0.
     */
    public double getDerivation(double x) {
        double h = 1e-6 * Math.max(1, Math.abs(x));
        return (getValue(x + h) - getValue(x - h)) / (2 * h);
    }
}
