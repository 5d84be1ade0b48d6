/*
 * Runs a search screen built on SearchSupportFragmentNew, with the fragment acting as its own
 * result provider. onCreate creates the results adapter, an ArrayObjectAdapter of ListRowPresenter
 * rows, registers the provider and click listener, and requests the record-audio permission. Typed
 * or submitted text is passed to loadQuery, which only records it in mQuery. No code here adds
 * rows to the adapter. Voice results come back through onActivityResult under REQUEST_SPEECH and
 * are handed to setSearchQuery. A main-looper handler is exposed to the base class, and onPause
 * clears anything still queued on it.
 */
package com.galvalio.smarterspro.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchFragment extends SearchSupportFragmentNew
        implements SearchSupportFragmentNew.SearchResultProvider {
    private static final String TAG = "SearchFragment";

    private static final boolean DEBUG = true;
    private static final boolean FINISH_ON_RECOGNIZER_CANCELED = true;
    /**
     * Request code that onActivityResult matches to recognise a returning voice search.
     */
    private static final int REQUEST_SPEECH = 0x00000010;

    @NotNull
    public static final Companion Companion = new Companion();

    private ArrayObjectAdapter mRowsAdapter;
    private String mQuery;
    /**
     * Exposed to the base class through getMHandler and setMHandler. onPause removes all of its
     * pending callbacks and messages.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean tabsExists;
    private Context context;

    private final int MY_PERMISSIONS_RECORD_AUDIO = 1;
    private boolean mResultsFound = false;
    private final ArrayList<String> listPassword = new ArrayList<>();

    public SearchFragment() {
        super();
    }

    /**
     * Stores the query only when it is non-empty and not the literal "nil"; otherwise mQuery keeps
     * its old value. After "abc" then "", mQuery is still "abc", so typing "abc" again equals
     * mQuery and loadQuery is not called.
     */
    private void loadQuery(String query) {
        tabsExists = false;
        if (!TextUtils.isEmpty(query)) {
            if (!query.equals("nil")) {
                mQuery = query;

            }
        }
    }

    public boolean hasResults() {
        return true;
    }

    /**
     * Asks the package manager whether this app holds the permission and returns true only for
     * PERMISSION_GRANTED. requireContext throws if the fragment is detached.
     */
    private boolean hasPermission(final String permission) {
        context = getActivity();
        final int permissionCheck =
                requireContext().getPackageManager().checkPermission(permission, requireContext().getPackageName());
        return (permissionCheck == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything can call getResultsAdapter, whose requireNonNull would otherwise
        // throw.
        mRowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        context = getActivity();
        // The result of the check is discarded, so the request below is made on every onCreate
        // whatever the current grant state.
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO);
        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, MY_PERMISSIONS_RECORD_AUDIO);
        setSearchResultProvider(this);
        setOnItemViewClickedListener(new ItemViewClickedListener());

        // The permission request is asynchronous, so these logs report the state before the user
        // answers the dialog.
        Log.d(TAG, "User is initiating a search. Do we have RECORD_AUDIO permission? " + hasPermission(Manifest.permission.RECORD_AUDIO));
        Log.d(TAG, !hasPermission(Manifest.permission.RECORD_AUDIO) ? "Does not have RECORD_AUDIO, using SpeechRecognitionCallback" : "We DO have RECORD_AUDIO");
    }

    @Override
    public void onPause() {
        getMHandler().removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case REQUEST_SPEECH:
                if (resultCode == Activity.RESULT_OK) {
                    // A successful result must carry data; a null Intent throws
                    // NullPointerException.
                    setSearchQuery(Objects.requireNonNull(data), true);
                } else if (!hasResults()) {
                    Log.v(TAG, "Voice search canceled");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onQueryTextChange(@Nullable String newQuery) {
        Log.i(TAG, String.format("Search text changed: %s", newQuery));
        // TextUtils.equals treats two nulls as equal. A null that differs from mQuery reaches
        // requireNonNull and throws.
        if (!TextUtils.equals(newQuery, mQuery)) {
            loadQuery(Objects.requireNonNull(newQuery));
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(@Nullable String query) {
        Log.i(TAG, String.format("Search text submitted: %s", query));
        if (!TextUtils.equals(query, mQuery)) {
            loadQuery(Objects.requireNonNull(query));
        }
        return true;
    }

    @NotNull
    @Override
    public ObjectAdapter getResultsAdapter() {
        return Objects.requireNonNull(mRowsAdapter);
    }

    /**
     * Registered in onCreate. Its onItemClicked has an empty body, so item clicks cause no action
     * from this class.
     */
    public final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(@NotNull Presenter.ViewHolder itemViewHolder, @NotNull Object item,
                                  @NotNull RowPresenter.ViewHolder rowViewHolder, @NotNull Row row) {
        }
    }

    @NotNull
    @Override
    public Handler getMHandler() {
        return mHandler;
    }

    @Override
    public void setMHandler(@NotNull Handler handler) {
        this.mHandler = handler;
    }

    /**
     * Has only a private constructor, so the static Companion field holds the one instance. It
     * declares no members.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
