/*
 * Groups raw attribute resource ids into static arrays, one per theme area.
 */
package app.theme;

// Styleable attribute id arrays (raw resource ids)
public final class ThemeAttrs {
    /**
     * Each array reference is final, but its elements can still be overwritten.
     */
    public static final int[] themeOverlayAttrs = { 2130968693 };

    public static final int[] nightAttrs = { 2130969099, 2130969236,
            2130969273, 2130969274 };

    public static final int[] toolbarAttrs = { 2130969409, 2130969410 };

    public static final int[] switchAttrs = { 2130969825, 2130969830,
            2130969831, 2130969832 };
}
