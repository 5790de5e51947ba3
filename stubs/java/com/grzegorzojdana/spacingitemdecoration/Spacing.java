// Stand-in for com.grzegorzojdana.spacingitemdecoration.Spacing of the SpacingItemDecoration
// library (jcenter/JitPack only; no registry reached here serves it): the gaps between columns
// (horizontal) and rows (vertical) and the outer edges of a list.
package com.grzegorzojdana.spacingitemdecoration;

import android.graphics.Rect;

public class Spacing {
    public int horizontal;
    public int vertical;
    public final Rect edges;

    public Spacing(int horizontal, int vertical, Rect edges) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.edges = edges;
    }
}
