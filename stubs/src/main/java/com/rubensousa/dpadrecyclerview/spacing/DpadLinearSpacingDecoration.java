/*
 * Replacement for the DpadRecyclerView library (com.rubensousa.dpadrecyclerview), which the registry doesn't serve:
 * written from the project's calls. Spacing for a linear list: itemSpacing between items, edgeSpacing before the
 * first and after the last item, perpendicularEdgeSpacing on both sides across the list.
 */
package com.rubensousa.dpadrecyclerview.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DpadLinearSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int itemSpacing;
    private final int edgeSpacing;
    private final int perpendicularEdgeSpacing;

    private DpadLinearSpacingDecoration(int itemSpacing, int edgeSpacing, int perpendicularEdgeSpacing) {
        this.itemSpacing = itemSpacing;
        this.edgeSpacing = edgeSpacing;
        this.perpendicularEdgeSpacing = perpendicularEdgeSpacing;
    }

    public static DpadLinearSpacingDecoration create(int itemSpacing, int edgeSpacing, int perpendicularEdgeSpacing) {
        return new DpadLinearSpacingDecoration(itemSpacing, edgeSpacing, perpendicularEdgeSpacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int start = position == 0 ? edgeSpacing : itemSpacing;
        int end = position == state.getItemCount() - 1 ? edgeSpacing : 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.set(start, perpendicularEdgeSpacing, end, perpendicularEdgeSpacing);
        } else {
            outRect.set(perpendicularEdgeSpacing, start, perpendicularEdgeSpacing, end);
        }
    }
}
