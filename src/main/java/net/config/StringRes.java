package net.config;

/**
 * The SDK's table of hidden strings, looked up by number. The table itself is not decoded here
 * (the code hides its strings), so every lookup answers null.
 */
public final class StringRes {
    private StringRes() {
    }

    /**
     * Callers must treat null as a missing string.
     */
    public static String get(int id) {
        return null;
    }
}
