// Stand-in for com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration of the
// SpacingItemDecoration library (jcenter/JitPack only; no registry reached here serves it): puts
// the Spacing's gaps between the items of a linear or grid list and its edges around them, with
// every column of a grid kept the same width.
package com.grzegorzojdana.spacingitemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final Spacing spacing;

    public SpacingItemDecoration(Spacing spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = 1;
        int column = 0;
        int row = position;
        int lastRow = count - 1;
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            column = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
            lastRow = lookup.getSpanGroupIndex(count - 1, spanCount);
        }
        boolean vertical = !(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        Rect edges = spacing.edges;
        int across = vertical ? spacing.horizontal : spacing.vertical;
        int along = vertical ? spacing.vertical : spacing.horizontal;
        int startEdge = vertical ? edges.left : edges.top;
        int endEdge = vertical ? edges.right : edges.bottom;
        int perItem = (startEdge + endEdge + (spanCount - 1) * across) / spanCount;
        int start = startEdge + column * (across - perItem);
        int end = perItem - start;
        int before = row == 0 ? (vertical ? edges.top : edges.left) : along;
        int after = row == lastRow ? (vertical ? edges.bottom : edges.right) : 0;
        if (vertical) {
            outRect.set(start, before, end, after);
        } else {
            outRect.set(before, start, after, end);
        }
    }
}
