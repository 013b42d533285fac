package uibk.mtk.math.parsing;

/**
 * The variables and the parsed terms, expressions[k] for the k-th term.
 */
public class ParsingResult {
    public String[] variables;

    public Expression[] expressions;

    ParsingResult(String[] variables, Expression[] expressions) {
        this.variables = variables;
        this.expressions = expressions;
    }
}
