package uibk.mtk.math.parsing;

/**
 * A parsed term as a tree. op is '0' for a number, 'v' for the variable with the given index, 'f'
 * for the function name of left, '~' for the negation of left, or one of + - * / ^ joining left
 * and right.
 */
public class Expression {
    final char op;

    final Expression left;

    final Expression right;

    double number;

    int index;

    String name;

    Expression(char op, Expression left, Expression right) {
        this.op = op;
        this.left = left;
        this.right = right;
    }

    /**
     * The value with values[k] for the variable k.
     */
    public double getValue(double[] values) {
        switch (op) {
        case '0':
            return number;
        case 'v':
            return values[index];
        case '~':
            return -left.getValue(values);
        case 'f':
            return function(left.getValue(values));
        }
        double a = left.getValue(values);
        double b = right.getValue(values);
        switch (op) {
        case '+':
            return a + b;
        case '-':
            return a - b;
        case '*':
            return a * b;
        case '/':
            return a / b;
        default:
            return Math.pow(a, b);
        }
    }

    private double function(double a) {
        switch (name) {
        case "sin": //$NON-NLS-1$
            return Math.sin(a);
        case "cos": //$NON-NLS-1$
            return Math.cos(a);
        case "tan": //$NON-NLS-1$
            return Math.tan(a);
        case "exp": //$NON-NLS-1$
            return Math.exp(a);
        case "ln": //$NON-NLS-1$
            return Math.log(a);
        case "sqrt": //$NON-NLS-1$
            return Math.sqrt(a);
        default:
            return Math.abs(a);
        }
    }
}
