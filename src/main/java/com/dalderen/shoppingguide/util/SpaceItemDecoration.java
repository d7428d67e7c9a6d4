/*
 * An ItemDecoration that gives every item the same inset on all four sides, turning a dp value
 * into pixels at layout time.
 */
package com.dalderen.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space dp around each item of a goods grid, half on each side so that neighbours are space
 * apart. The type names the list that asks for it; every list gets the same spacing.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int type, int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // dp to px, then halved: space 10 at density 3 gives round(15.0) = 15 px per side, so two
        // neighbours sit 30 px, that is 10 dp, apart, while the grid's outer edge gets only the
        // half.
        int half = Math.round(space * view.getResources().getDisplayMetrics().density / 2);
        outRect.set(half, half, half, half);
    }
}
