/*
 * Spreads leftRight pixels of column gap over each item's left and right offsets so that every
 * column keeps the same content width, and adds topBottom pixels of row gap. The column comes from
 * grid or staggered layout params when they are present, otherwise from position modulo spanCount.
 * includeEdge chooses between gaps on every side and gaps only between items.
 */
package com.business.cn.medicalbusiness.view;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Even gaps in a grid of spanCount columns: leftRight pixels between columns and topBottom
 * pixels between rows; with includeEdge the outer edges get the same gaps.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;
    private final boolean includeEdge;
    private final int spanCount;

    public SpaceItemDecoration(int leftRight, int topBottom, boolean includeEdge, int spanCount) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.includeEdge = includeEdge;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that has no adapter position gets no offsets at all; outRect is left as the
        // caller passed it.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = -1;
        Object lp = view.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            column = ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            column = ((GridLayoutManager.LayoutParams) lp).getSpanIndex();
        }
        // A span index is -1 only when neither grid layout param type matched, so other layout
        // managers fall back to position % spanCount, which assumes every item takes one span.
        if (column < 0) {
            column = position % spanCount;
        }
        if (includeEdge) {
            // Worked example, spanCount 3 and leftRight 30: the columns get left/right 30/10,
            // 20/20 and 10/30, so each inner gap is 10+20 = 30 and each edge is 30. Integer
            // division can leave a pixel over when leftRight is not a multiple of spanCount.
            outRect.left = leftRight - column * leftRight / spanCount;
            outRect.right = (column + 1) * leftRight / spanCount;
            outRect.top = position < spanCount ? topBottom : 0;
            outRect.bottom = topBottom;
        } else {
            // Same example without edges: 0/20, 10/10 and 20/0. No bottom offset is set, and the
            // first row gets no top.
            outRect.left = column * leftRight / spanCount;
            outRect.right = leftRight - (column + 1) * leftRight / spanCount;
            outRect.top = position >= spanCount ? topBottom : 0;
        }
    }
}
