/*
 * Replacement for the DpadRecyclerView library (com.rubensousa.dpadrecyclerview), which the registry doesn't serve:
 * written from the project's calls. The extra space, in pixels, that DpadRecyclerView's layout manager lays out
 * beyond the list's start and end (LinearLayoutManager.calculateExtraLayoutSpace).
 */
package com.rubensousa.dpadrecyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface ExtraLayoutSpaceStrategy {

    int calculateStartExtraLayoutSpace(@NonNull RecyclerView.State state);

    int calculateEndExtraLayoutSpace(@NonNull RecyclerView.State state);
}
