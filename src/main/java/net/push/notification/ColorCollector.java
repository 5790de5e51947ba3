package net.push.notification;

/** Collects the notification title colour into colors[0]. */
public class ColorCollector implements ColorSink {
    public final int[] colors;

    public ColorCollector(int[] colors) {
        // The array is kept, not copied, so the caller reads colors[0] from its own array. It
        // needs a length of at least 1.
        this.colors = colors;
    }
}
