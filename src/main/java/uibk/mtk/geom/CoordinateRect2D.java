package uibk.mtk.geom;

/**
 * A rectangle xmin..xmax times ymin..ymax in math coordinates.
 */
public class CoordinateRect2D {
    public double xmin, xmax, ymin, ymax;

    public CoordinateRect2D(double xmin, double xmax, double ymin, double ymax) {
        this.xmin = xmin;
        this.xmax = xmax;
        this.ymin = ymin;
        this.ymax = ymax;
    }

    /**
     * Widens the rectangle outward to multiples of a round step, about nx steps in x and ny in y.
     */
    public void roundCoords(int nx, int ny) {
        double[] x = round(xmin, xmax, nx);
        double[] y = round(ymin, ymax, ny);
        xmin = x[0];
        xmax = x[1];
        ymin = y[0];
        ymax = y[1];
    }

    /**
     * A step of 1, 2 or 5 times a power of ten that divides length into about n steps. Example:
     * length 3 and n 10 give 0.5.
     */
    public static double step(double length, int n) {
        double raw = length / n;
        double power = Math.pow(10, Math.floor(Math.log10(raw)));
        double mantissa = raw / power;
        return (mantissa <= 1 ? 1 : mantissa <= 2 ? 2 : mantissa <= 5 ? 5 : 10) * power;
    }

    /**
     * min rounded down and max rounded up to multiples of step(max - min, n).
     */
    public static double[] round(double min, double max, int n) {
        double step = step(max - min, n);
        return new double[] { Math.floor(min / step) * step, Math.ceil(max / step) * step };
    }
}
