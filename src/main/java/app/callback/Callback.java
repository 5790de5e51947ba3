package app.callback;

/** Receives a yes/no result (e.g. whether the long connection answered its ping). */
public interface Callback {
    /**
     * The result is a bare boolean and carries no reason for a false.
     */
    void onResult(boolean result);
}
