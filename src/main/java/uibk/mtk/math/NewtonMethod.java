package uibk.mtk.math;

import uibk.mtk.lang.ComputationException;
import uibk.mtk.math.functions.Function1D;

/**
 * Newton method for solving scalar function equations of type <code>f(x)=0</code>.
 * This class is feasible for use in iterative algorithms. 
 */

public class NewtonMethod {

    //aktuelle Approximation
    double x;
    
    Function1D function;
    
    /**
     * Defaults to 0, which is TYPE_STANDARD.
     */
    int type;

    public static final int TYPE_STANDARD = 0;

    public static final int TYPE_SIMPLE = 1;

    //konstante Stelle zur Berechnung der Jakobi-Matrix
    double x0;

    //Zuwachs
    double dx;

    //Defekt der angenaeherten Loesung
    double defect;

    /**
     * Konstruktor
     * 
     * @param function Funktion
     */
    public NewtonMethod(Function1D function) {
        setFunction(function);
    }

    /**
     * Setzt die Funktion
     * 
     * @param function Funktion
     */
    public void setFunction(Function1D function) {
        this.function = function;
    }

    /**
     * Standard-Konstruktor
     */
    public NewtonMethod() {
    }

    /**
     * Liefert aktuelle Approximation <code>x</code>.
     * 
     * @return Aktuelle Approximation <code>x</code>
     */
    public double getX() {
        return x;
    }

    /**
     * Liefert Differenz zur vorherigen Approximation.
     * 
     * Bezeichnet <code>y</code> die aktuelle und <code>y0</code> die
     * vorherige Approximation, wird <code>|y-y0</code>| liefert. Dies ist
     * nicht zu verwechseln mit dem Defekt: <code>getDefect()</code>. 
     * 
     * @return Inkrement des Kriteriums der letzten Iteration
     */
    public double getIncrement() {
        return Math.abs(dx);
    }

    /**
     * Liefert den aktuellen Wert des Kriteriums: <code>|f(x)|</code>.
     * 
     * @return Wert des Kriteriums der letzten Iteration
     */
    public double getDefect() {
        return Math.abs(defect);
    }

    /**
     * Setzt Approximation.
     * 
     * <code>x</code> ist die aktuelle Rechenstelle, also bei Standard-Newton
     * die Berechnungsstelle der Tangente.
     * 
     * @param x Startwert der Iteration
     */
    public void setX0(double x) {
        this.x = x;
    }

    /**
     * Setzt Stelle zur Berechnung der statischen Tangente.
     * 
     * @param x0 Stelle der statischen Tangente
     */
    public void setJacobiPostion(double x0) {
        this.x0 = x0;
    }

    /**
     * Berechnet naechste Approximation <code>x</code>.
     * 
     * Die neue Approximation liegt <code>dx</code> weiter als die vorherige
     * und hat einen Defekt von <code>getDefect()</code>.
     * 
     * @return Neue Approximation <code>x</code>
     * @throws ComputationException Falls beim Auswerten der Funktion Rechenfehler auftreten
     */
    public double nextApproximation() throws ComputationException {
        // The no-argument constructor leaves function null.
        if (function == null)
            throw new ComputationException(Messages.getString("NewtonMethod.0")); //$NON-NLS-1$

        double deriv;
        try {
            // TYPE_SIMPLE always takes the slope at the fixed x0 from setJacobiPostion, which is
            // 0.0 if never set. Standard mode uses the current x.
            deriv = function.getDerivation(type == TYPE_SIMPLE ? x0 : x);

        } catch (Exception ex) {

            throw new ComputationException(ex.getMessage());
        }

        // A zero slope would make the step below divide by zero.
        if (deriv == 0)
            throw new ComputationException("f'(" + x + Messages.getString("NewtonMethod.2")); //$NON-NLS-1$ //$NON-NLS-2$

        if (Double.isNaN(deriv) || Double.isInfinite(deriv))
            throw new ComputationException(Messages.getString("NewtonMethod.3")); //$NON-NLS-1$

        // The defect is f at x before the step. getDefect therefore reports |f| of the previous
        // approximation, not of the returned one.
        defect = function.getValue(x);

        // Example: f(x) = x² - 2, x = 1 gives defect -1, slope 2, dx = 0.5, new x = 1.5.
        dx = -defect / deriv;

        x += dx;

        // x is already updated when this throws, so the object keeps the non-finite value.
        if (Double.isNaN(x) || Double.isInfinite(x))
            throw new ComputationException(Messages.getString("NewtonMethod.4")); //$NON-NLS-1$

        return x;
    }

    /**
     * Setzt Typ des Newton-Verfahrens.
     * 
     * Die Werte muessen gemaess der Konstanten <code>TYPE</code> gesetzt
     * werden.
     * 
     * @param type Typ des Verfahren
     */
    public void setType(int type) {
        // Only 0 and 1 are accepted.
        if (type != TYPE_STANDARD && type != TYPE_SIMPLE)
            throw new IllegalArgumentException(Messages.getString("NewtonMethod.5")); //$NON-NLS-1$

        this.type = type;
    }

    /**
     * Liefert aktuellen Typ des Newton-Verfahrens.
     * 
     * Die Werte muessen gemaess der Konstanten <code>TYPE</code> gesetzt
     * werden.
     * 
     * @return Aktueller Typ des Newton-Verfahren
     */
    public int getType() {
        return type;
    }

    
    /**
    * Funktion liefert Fehler <code>|x[neu]-x[alt]|</code>
    *
    * 
    * @return Fehler
    */
    public double getError() {
        // Returns the same value as getIncrement.
        return Math.abs(dx);
    }
}
