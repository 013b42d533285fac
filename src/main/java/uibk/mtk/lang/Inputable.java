package uibk.mtk.lang;

/**
 * An input component that reads its text again only when it has changed.
 */
public interface Inputable {

    boolean hasChanged();

    void evaluateInput() throws InputException;
}
