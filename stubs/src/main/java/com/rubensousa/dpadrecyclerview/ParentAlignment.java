/*
 * Replacement for the DpadRecyclerView library (com.rubensousa.dpadrecyclerview), which the registry doesn't serve:
 * written from the project's calls, not from the library. Where DpadRecyclerView keeps its focused item:
 * at offset + fraction of its size, and, by the edge, not scrolled past the list's start (MIN) or either end (MIN_MAX).
 */
package com.rubensousa.dpadrecyclerview;

public class ParentAlignment {

    /**
     * Only MIN and MIN_MAX exist here; the library also has MAX and NONE.
     */
    public enum Edge { MIN, MIN_MAX }

    final Edge edge;
    final int offset;
    final float fraction;
    final boolean isFractionEnabled;
    final boolean preferKeylineOverEdge;

    public ParentAlignment(Edge edge, int offset, float fraction, boolean isFractionEnabled,
                           boolean preferKeylineOverEdge) {
        this.edge = edge;
        this.offset = offset;
        this.fraction = fraction;
        this.isFractionEnabled = isFractionEnabled;
        this.preferKeylineOverEdge = preferKeylineOverEdge;
    }
}
