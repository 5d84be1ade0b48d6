/*
 * Replacement for the DpadRecyclerView library (com.rubensousa.dpadrecyclerview), which the registry doesn't serve:
 * written from the project's calls, not from the library. A RecyclerView for D-pad focus that hands the work on to
 * RecyclerView and GridLayoutManager: orientation and span count from its XML attributes (RecyclerView's own
 * android:orientation and spanCount; an app:layoutManager is left to RecyclerView), focus kept at the ends,
 * the focused item aligned to the parent alignment (smoothly, by the smooth-scroll behaviour), layout-completed
 * listeners, extra layout space, and the selected position restored when focus comes back.
 */
package com.rubensousa.dpadrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a remembered selected position and brings focus and alignment back to it.
 * setSelectedPosition scrolls there and marks the position pending; after the next completed
 * layout the inner layout manager tells the listeners (iterating over a copy), then a posted task
 * focuses that item, but only if the list already holds focus, and asks for it to be aligned.
 * requestChildFocus records each adapter position that gains focus, and
 * onRequestFocusInDescendants tries that item first when focus comes back. focusSearch returns the
 * current view when the next target is null or outside the list in a direction whose flag is off.
 * When a ParentAlignment is set, requestChildRectangleOnScreen scrolls by alignmentScroll's
 * distance to the keyline, at once or smoothly.
 */
public class DpadRecyclerView extends RecyclerView {

    public interface OnLayoutCompletedListener {
        void onLayoutCompleted(@NonNull RecyclerView.State state);
    }

    public interface SmoothScrollByBehavior {
        int configSmoothScrollByDuration(int dx, int dy);

        @Nullable
        Interpolator configSmoothScrollByInterpolator(int dx, int dy);
    }

    private final List<OnLayoutCompletedListener> layoutCompletedListeners = new ArrayList<>();
    private ExtraLayoutSpaceStrategy extraLayoutSpaceStrategy;
    private SmoothScrollByBehavior smoothScrollByBehavior;
    private ParentAlignment parentAlignment;
    private boolean smoothAlignment;
    private boolean focusOutFront = true;
    private boolean focusOutBack = true;
    private boolean focusOutSideFront = true;
    private boolean focusOutSideBack = true;
    private int selectedPosition = NO_POSITION;
    private int pendingFocusPosition = NO_POSITION;

    public DpadRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public DpadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DpadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutManager() == null) {
            TypedArray a = context.obtainStyledAttributes(attrs, androidx.recyclerview.R.styleable.RecyclerView, defStyleAttr, 0);
            int orientation = a.getInt(androidx.recyclerview.R.styleable.RecyclerView_android_orientation, VERTICAL);
            int spanCount = a.getInt(androidx.recyclerview.R.styleable.RecyclerView_spanCount, 1);
            a.recycle();
            setLayoutManager(new DpadLayoutManager(context, Math.max(1, spanCount), orientation));
        }
    }

    public void addOnLayoutCompletedListener(@NonNull OnLayoutCompletedListener listener) {
        layoutCompletedListeners.add(listener);
    }

    public void setExtraLayoutSpaceStrategy(@Nullable ExtraLayoutSpaceStrategy strategy) {
        extraLayoutSpaceStrategy = strategy;
        requestLayout();
    }

    public void setSmoothScrollBehavior(@Nullable SmoothScrollByBehavior behavior) {
        smoothScrollByBehavior = behavior;
    }

    public void setParentAlignment(@NonNull ParentAlignment alignment, boolean smooth) {
        parentAlignment = alignment;
        smoothAlignment = smooth;
    }

    /** Whether focus may leave the list past its first item (front) or its last item (back). */
    public void setFocusOutAllowed(boolean throughFront, boolean throughBack) {
        focusOutFront = throughFront;
        focusOutBack = throughBack;
    }

    /** Whether focus may leave the list across its orientation: left/top side (front), right/bottom side (back). */
    public void setFocusOutSideAllowed(boolean throughFront, boolean throughBack) {
        focusOutSideFront = throughFront;
        focusOutSideBack = throughBack;
    }

    /** Scrolls to the item at position and aligns it; it takes focus now if the list has focus, or when focus comes back. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        pendingFocusPosition = position;
        scrollToPosition(position);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        int position = getChildAdapterPosition(child);
        if (position != NO_POSITION) selectedPosition = position;
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        LayoutManager layoutManager = getLayoutManager();
        View selected = layoutManager == null ? null : layoutManager.findViewByPosition(selectedPosition);
        if (selected != null && selected.requestFocus(direction, previouslyFocusedRect)) return true;
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View result = super.focusSearch(focused, direction);
        if (result != null && isInside(result)) return result;
        LayoutManager layoutManager = getLayoutManager();
        boolean vertical = layoutManager == null || layoutManager.canScrollVertically();
        boolean front = direction == (vertical ? FOCUS_UP : FOCUS_LEFT);
        boolean back = direction == (vertical ? FOCUS_DOWN : FOCUS_RIGHT);
        boolean sideFront = direction == (vertical ? FOCUS_LEFT : FOCUS_UP);
        boolean sideBack = direction == (vertical ? FOCUS_RIGHT : FOCUS_DOWN);
        if ((front && !focusOutFront) || (back && !focusOutBack)
                || (sideFront && !focusOutSideFront) || (sideBack && !focusOutSideBack)) {
            return focused;
        }
        return result;
    }

    private boolean isInside(View view) {
        for (Object parent = view.getParent(); parent != null; parent = ((View) parent).getParent()) {
            if (parent == this) return true;
            if (!(parent instanceof View)) return false;
        }
        return false;
    }

    private void afterLayout(RecyclerView.State state) {
        for (OnLayoutCompletedListener listener : new ArrayList<>(layoutCompletedListeners)) {
            listener.onLayoutCompleted(state);
        }
        if (pendingFocusPosition != NO_POSITION) {
            final int position = pendingFocusPosition;
            pendingFocusPosition = NO_POSITION;
            post(() -> {
                LayoutManager layoutManager = getLayoutManager();
                View view = layoutManager == null ? null : layoutManager.findViewByPosition(position);
                if (view == null) return;
                if (hasFocus()) view.requestFocus();
                layoutManager.requestChildRectangleOnScreen(this, view, new Rect(), false, true);
            });
        }
    }

    /** The scroll that brings child to the parent alignment's keyline, held back at the alignment's edges. */
    private int alignmentScroll(View child, boolean vertical) {
        LayoutManager lm = getLayoutManager();
        int paddingStart = vertical ? getPaddingTop() : getPaddingLeft();
        int end = vertical ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
        float keyline = paddingStart + parentAlignment.offset
                + (parentAlignment.isFractionEnabled ? parentAlignment.fraction * (end - paddingStart) : 0f);
        float center = vertical ? (lm.getDecoratedTop(child) + lm.getDecoratedBottom(child)) / 2f
                : (lm.getDecoratedLeft(child) + lm.getDecoratedRight(child)) / 2f;
        int scroll = Math.round(center - keyline);
        if (parentAlignment.preferKeylineOverEdge) return scroll;
        View first = lm.findViewByPosition(0);
        if (scroll < 0 && first != null) {
            scroll = Math.max(scroll, Math.min(0, (vertical ? lm.getDecoratedTop(first) : lm.getDecoratedLeft(first)) - paddingStart));
        }
        View last = lm.findViewByPosition(lm.getItemCount() - 1);
        if (parentAlignment.edge == ParentAlignment.Edge.MIN_MAX && scroll > 0 && last != null) {
            scroll = Math.min(scroll, Math.max(0, (vertical ? lm.getDecoratedBottom(last) : lm.getDecoratedRight(last)) - end));
        }
        return scroll;
    }

    private class DpadLayoutManager extends GridLayoutManager {

        DpadLayoutManager(Context context, int spanCount, int orientation) {
            super(context, spanCount, orientation, false);
        }

        @Override
        protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
            if (extraLayoutSpaceStrategy == null) {
                super.calculateExtraLayoutSpace(state, extraLayoutSpace);
                return;
            }
            extraLayoutSpace[0] = extraLayoutSpaceStrategy.calculateStartExtraLayoutSpace(state);
            extraLayoutSpace[1] = extraLayoutSpaceStrategy.calculateEndExtraLayoutSpace(state);
        }

        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);
            afterLayout(state);
        }

        @Override
        public boolean requestChildRectangleOnScreen(@NonNull RecyclerView parent, @NonNull View child, @NonNull Rect rect,
                                                     boolean immediate, boolean focusedChildVisible) {
            if (parentAlignment == null) {
                return super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible);
            }
            boolean vertical = getOrientation() == VERTICAL;
            int scroll = alignmentScroll(child, vertical);
            if (scroll == 0) return false;
            int dx = vertical ? 0 : scroll;
            int dy = vertical ? scroll : 0;
            if (immediate || !smoothAlignment) {
                parent.scrollBy(dx, dy);
            } else if (smoothScrollByBehavior != null) {
                parent.smoothScrollBy(dx, dy, smoothScrollByBehavior.configSmoothScrollByInterpolator(dx, dy),
                        smoothScrollByBehavior.configSmoothScrollByDuration(dx, dy));
            } else {
                parent.smoothScrollBy(dx, dy);
            }
            return true;
        }
    }
}
