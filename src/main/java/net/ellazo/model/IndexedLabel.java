/*
 * Immutable pair of an integer index and a label; toString joins them with a colon, so 3 and "red"
 * give "3:red".
 */
package net.ellazo.model;

public class IndexedLabel {
    public final int index;
    public final String label;

    public IndexedLabel(int index, String label) {
        this.index = index;
        this.label = label;
    }

    @Override
    public String toString() {
        return index + ":" + label;
    }
}
