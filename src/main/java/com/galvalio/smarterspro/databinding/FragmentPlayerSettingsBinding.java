/*
 * Binds the fragment_player_settings layout, whose root is itself the player settings list.
 * inflate creates the view and passes it to bind. bind casts that root to DpadRecyclerView and
 * stores it under two names, with no child lookups.
 */
package com.galvalio.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.galvalio.smarterspro.R;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

/**
 * Holds the typed reference to the list that is the root of the fragment_player_settings layout.
 */
public final class FragmentPlayerSettingsBinding {
    @NonNull
    private final DpadRecyclerView rootView;
    @NonNull
    public final DpadRecyclerView rvPlayerSettings;

    private FragmentPlayerSettingsBinding(@NonNull DpadRecyclerView rootView) {
        this.rootView = rootView;
        // rvPlayerSettings and rootView are always the same object; there is no child view to look
        // up.
        this.rvPlayerSettings = rootView;
    }

    @NonNull
    public DpadRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the list itself rather than the parent;
        // attaching happens afterwards through addView.
        View root = inflater.inflate(R.layout.fragment_player_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlayerSettingsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type fails here with ClassCastException instead of a missing-id
        // message.
        return new FragmentPlayerSettingsBinding((DpadRecyclerView) rootView);
    }
}
