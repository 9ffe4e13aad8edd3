/*
 * Gives each RecyclerView item 10 pixels of space above and below and none at the sides, replacing
 * whatever the base class set.
 */
package com.lanmetia.hime.business.module.income.week;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(0, 10, 0, 10);
    }
}
