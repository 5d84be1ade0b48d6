/*
 * Extends leanback's search fragment with two pieces of state: a main-thread Handler that callers
 * can read or replace, and its own copy of the item-click listener. Setting the listener stores it
 * here and also passes it to leanback, so leanback's rows and the static dispatchItemClicked reach
 * the same listener.
 */
package com.galvalio.smarterspro.fragment;

import android.os.Handler;
import android.os.Looper;

import androidx.leanback.app.SearchSupportFragment;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

/**
 * The app's search fragment base: leanback's SearchSupportFragment, plus the handler that
 * SearchFragment clears on pause and the item-click dispatch that ItemClickForwarder calls.
 */
public class SearchSupportFragmentNew extends SearchSupportFragment {
    /**
     * Bound to the main looper when the fragment is built, so anything posted to it runs on the UI
     * thread, whichever thread posts it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private OnItemViewClickedListener mOnItemViewClickedListener;

    public Handler getMHandler() {
        return mHandler;
    }

    public void setMHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void setOnItemViewClickedListener(OnItemViewClickedListener listener) {
        mOnItemViewClickedListener = listener;
        super.setOnItemViewClickedListener(listener);
    }

    public static void dispatchItemClicked(SearchSupportFragmentNew fragment, Presenter.ViewHolder itemViewHolder,
                                           Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        // If no listener was set, or it was last set to null, a dispatch does nothing.
        if (fragment.mOnItemViewClickedListener != null) {
            fragment.mOnItemViewClickedListener.onItemClicked(itemViewHolder, item, rowViewHolder, row);
        }
    }
}
