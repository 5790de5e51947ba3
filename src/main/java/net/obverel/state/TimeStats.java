/*
 * Mutable record of a count plus millisecond timestamps and a duration, with no logic.
 */
package net.obverel.state;

public class TimeStats {
    public int count;
    public long startMillis;
    public long endMillis;
    public long durationMillis;
    public long lastMillis;
}
