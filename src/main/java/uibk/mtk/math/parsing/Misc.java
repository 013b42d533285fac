package uibk.mtk.math.parsing;

import uibk.mtk.lang.InputException;
import uibk.mtk.math.Interval;

/**
 * Reads numbers and intervals from the text of input fields.
 */
public final class Misc {

    private Misc() {
    }

    /**
     * Reads a tolerance: a positive number not below min.
     */
    public static double parseEps(String text, double min) throws InputException {
        return parseDoubleValue(text, "eps", Double.valueOf(min), null, Boolean.TRUE); //$NON-NLS-1$
    }

    /**
     * Reads a finite number within the bounds that are not null, and positive where positive is
     * true; the message of the InputException starts with name.
     */
    public static double parseDoubleValue(String text, String name, Double min, Double max,
                                          Boolean positive) throws InputException {
        double value = Double.NaN;
        try {
            value = Double.parseDouble(text.trim());
        } catch (NumberFormatException ex) {
        }
        if (!Double.isFinite(value))
            throw new InputException(name + Messages.getString("Misc.0") + text); //$NON-NLS-1$
        if (positive != null && positive.booleanValue() && value <= 0)
            throw new InputException(name + Messages.getString("Misc.1")); //$NON-NLS-1$
        if (min != null && value < min.doubleValue())
            throw new InputException(name + Messages.getString("Misc.2") + min); //$NON-NLS-1$
        if (max != null && value > max.doubleValue())
            throw new InputException(name + Messages.getString("Misc.3") + max); //$NON-NLS-1$
        return value;
    }

    /**
     * Reads an interval written as [a,b]; with increasing true, b must be above a.
     */
    public static Interval parseInterval(String text, String name, boolean increasing)
            throws InputException {
        String t = text.trim();
        int comma = t.indexOf(',');
        if (!t.startsWith("[") || !t.endsWith("]") || comma < 0) //$NON-NLS-1$ //$NON-NLS-2$
            throw new InputException(name + Messages.getString("Misc.4") + text); //$NON-NLS-1$
        double a = parseDoubleValue(t.substring(1, comma), name, null, null, null);
        double b = parseDoubleValue(t.substring(comma + 1, t.length() - 1), name, null, null, null);
        if (increasing && b <= a)
            throw new InputException(name + Messages.getString("Misc.5")); //$NON-NLS-1$
        return new Interval(a, b);
    }
}
