/*
 * Declares an empty interface with no methods, usable only as a marker type.
 */
package app.label.callback;

public interface LabelCallback {
}
