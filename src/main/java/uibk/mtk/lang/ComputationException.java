package uibk.mtk.lang;

/**
 * Thrown when a computation gives no usable result; the message tells the user why.
 */
public class ComputationException extends Exception {

    public ComputationException(String message) {
        super(message);
    }
}
