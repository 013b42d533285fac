package uibk.mtk.math.parsing;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uibk.mtk.lang.InputException;

/**
 * Parses real terms: numbers, the variables, + - * / ^ (right-associative), unary minus,
 * brackets, the functions sin cos tan exp ln sqrt abs and the constants pi and e.
 */
public final class RealExpressionParser {
    private static final Pattern NUMBER = Pattern.compile("(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?"); //$NON-NLS-1$

    private static final Pattern NAME = Pattern.compile("[A-Za-z]\\w*"); //$NON-NLS-1$

    private static final List FUNCTIONS = Arrays.asList("sin cos tan exp ln sqrt abs".split(" ")); //$NON-NLS-1$ //$NON-NLS-2$

    private final List variables;

    private final String term;

    private int pos;

    private RealExpressionParser(String[] variables, String term) {
        this.variables = Arrays.asList(variables);
        this.term = term;
    }

    /**
     * Parses each term in the given variables.
     * 
     * @throws InputException
     *             naming what is wrong in a term
     */
    public static ParsingResult parseFunction(String[] variables, String[] terms)
            throws InputException {
        Expression[] expressions = new Expression[terms.length];
        for (int i = 0; i < terms.length; i++)
            expressions[i] = new RealExpressionParser(variables, terms[i]).parse();
        return new ParsingResult(variables, expressions);
    }

    private Expression parse() throws InputException {
        Expression e = sum();
        if (pos < term.length())
            throw new InputException(Messages.getString("RealExpressionParser.0") + term.substring(pos)); //$NON-NLS-1$
        return e;
    }

    /**
     * Skips blanks; consumes and returns the next character when it is one of chars, else 0.
     */
    private char next(String chars) {
        while (pos < term.length() && Character.isWhitespace(term.charAt(pos)))
            pos++;
        if (pos < term.length() && chars.indexOf(term.charAt(pos)) >= 0)
            return term.charAt(pos++);
        return 0;
    }

    private Expression sum() throws InputException {
        Expression e = product();
        for (char op; (op = next("+-")) != 0;) //$NON-NLS-1$
            e = new Expression(op, e, product());
        return e;
    }

    private Expression product() throws InputException {
        Expression e = unary();
        for (char op; (op = next("*/")) != 0;) //$NON-NLS-1$
            e = new Expression(op, e, unary());
        return e;
    }

    /**
     * -x^2 is -(x^2), and the exponent may carry its own sign: 2^-1.
     */
    private Expression unary() throws InputException {
        if (next("-") != 0) //$NON-NLS-1$
            return new Expression('~', unary(), null);
        Expression e = primary();
        if (next("^") != 0) //$NON-NLS-1$
            return new Expression('^', e, unary());
        return e;
    }

    private Expression primary() throws InputException {
        if (next("(") != 0) //$NON-NLS-1$
            return closed(sum());
        if (pos == term.length())
            throw new InputException(Messages.getString("RealExpressionParser.1")); //$NON-NLS-1$
        Matcher m = NUMBER.matcher(term).region(pos, term.length());
        if (m.lookingAt()) {
            pos = m.end();
            return constant(Double.parseDouble(m.group()));
        }
        m.usePattern(NAME);
        if (!m.lookingAt())
            throw new InputException(Messages.getString("RealExpressionParser.0") + term.substring(pos)); //$NON-NLS-1$
        pos = m.end();
        String name = m.group();
        Expression e = new Expression('v', null, null);
        e.index = variables.indexOf(name);
        if (e.index >= 0)
            return e;
        if (name.equals("pi")) //$NON-NLS-1$
            return constant(Math.PI);
        if (name.equals("e")) //$NON-NLS-1$
            return constant(Math.E);
        if (!FUNCTIONS.contains(name))
            throw new InputException(Messages.getString("RealExpressionParser.2") + name); //$NON-NLS-1$
        if (next("(") == 0) //$NON-NLS-1$
            throw new InputException(Messages.getString("RealExpressionParser.3") + "("); //$NON-NLS-1$ //$NON-NLS-2$
        e = new Expression('f', closed(sum()), null);
        e.name = name;
        return e;
    }

    private Expression closed(Expression e) throws InputException {
        if (next(")") == 0) //$NON-NLS-1$
            throw new InputException(Messages.getString("RealExpressionParser.3") + ")"); //$NON-NLS-1$ //$NON-NLS-2$
        return e;
    }

    private static Expression constant(double value) {
        Expression e = new Expression('0', null, null);
        e.number = value;
        return e;
    }
}
