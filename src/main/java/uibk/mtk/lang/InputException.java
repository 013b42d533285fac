package uibk.mtk.lang;

/**
 * Thrown when an input cannot be read; the message tells the user what is wrong.
 */
public class InputException extends Exception {

    public InputException(String message) {
        super(message);
    }
}
