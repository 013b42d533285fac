package uibk.mtk.math.parsing;

import uibk.mtk.lang.InputException;
import uibk.mtk.math.functions.ParsedFunction1D;

public final class Function1DParser {

    private Function1DParser() {
    }

    /**
     * Parses a expression to a ParsedFunction
     * 
     * @param variable
     *            name of the variable
     * @param strfunction
     *            function term
     * @throws InputException
     *             when the term is missing or cannot be parsed
     * @return ParsedFunction
     */
    public static synchronized ParsedFunction1D parse(String variable,
                                                      String strfunction)
            throws InputException {

        // Null and empty terms are rejected here. Whitespace-only terms still go to the parser.
        if (strfunction == null || strfunction.equals(""))
            throw new InputException(Messages.getString("Function1DParser.FunctionNotGiven"));

        ParsingResult ret;

        try {
            // One variable and one expression are passed, so the result is read at index 0.
            ret = RealExpressionParser.parseFunction(
                    new String[] { variable }, new String[] { strfunction });
        } catch (Exception ex) {
            // Any parser failure becomes an InputException. Its message is the localised prefix
            // plus the original message, without the original exception attached.
            throw new InputException(Messages
                    .getString("Function1DParser.ErrorInFunction") + ex.getMessage());
        }

        return new ParsedFunction1D(ret.variables[0], ret.expressions[0]);

    }

}
