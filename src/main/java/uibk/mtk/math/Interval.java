package uibk.mtk.math;

/**
 * The closed interval [a, b].
 */
public class Interval {
    public double a;

    public double b;

    public Interval(double a, double b) {
        this.a = a;
        this.b = b;
    }

    /**
     * True when both ends are finite and a is not above b.
     */
    public boolean isRealInterval() {
        return Double.isFinite(a) && Double.isFinite(b) && a <= b;
    }

    public double getLength() {
        return b - a;
    }
}
