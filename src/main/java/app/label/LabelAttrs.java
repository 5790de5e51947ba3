/*
 * Holds a fixed array of seventeen integer attribute identifiers, shared through a public static
 * field.
 */
package app.label;

public final class LabelAttrs {
    public static final int[] ATTRS = {2130968928, 2130968929, 2130969109, 2130969110, 2130969111, 2130969133, 2130969137, 2130969275, 2130969276, 2130969284, 2130969327, 2130969332, 2130969882, 2130969883, 2130969884, 2130970023, 2130970030};
}
