/*
 * Holds a mutable fontColor, default 1, and renders it in a text summary where fontSize and
 * gravity always print -1 and bold always prints false.
 */
package app.text;

import app.util.text.LogFormatter;

public class ThemeConfig {
    public int fontColor = 1;

    @Override
    public String toString() {
        return LogFormatter.newBuilderWithIntParts("TextInfo{fontSize=", -1, ", gravity=", -1, ", fontColor=").append(fontColor).append(", bold=").append(false).append('}').toString();
    }
}
