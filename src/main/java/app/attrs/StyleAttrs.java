/*
 * Holds a fixed array of two integer attribute identifiers for lookup.
 */
package app.attrs;

public final class StyleAttrs {
    public static final int[] ATTRS = {2130969409, 2130969410};
}
