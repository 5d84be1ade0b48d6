/*
 * Forwards Leanback item clicks to the static dispatch method of the SearchSupportFragmentNew it
 * was built with, passing every argument through unchanged. The row is cast to Row, so a non-null
 * row of any other type throws ClassCastException.
 */
package com.galvalio.smarterspro.fragment;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;

public final class ItemClickForwarder implements BaseOnItemViewClickedListener<Object> {
    public final SearchSupportFragmentNew fragment;

    public ItemClickForwarder(SearchSupportFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        SearchSupportFragmentNew.dispatchItemClicked(fragment, itemViewHolder, item, rowViewHolder, (Row) row);
    }
}
