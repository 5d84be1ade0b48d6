/*
 * Binds the fragment_general_settings layout, whose root view is itself the settings list. inflate
 * makes the view and passes it to bind, and bind casts that root straight to DpadRecyclerView
 * without looking up any child by id.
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
 * Holds the typed reference to the list that is the root of the fragment_general_settings layout.
 */
public final class FragmentGeneralSettingsBinding {
    @NonNull
    private final DpadRecyclerView rootView;
    @NonNull
    public final DpadRecyclerView rvGeneralSettings;

    private FragmentGeneralSettingsBinding(@NonNull DpadRecyclerView rootView) {
        this.rootView = rootView;
        // rvGeneralSettings and rootView are always the same object, because bind looks up no
        // child.
        this.rvGeneralSettings = rootView;
    }

    @NonNull
    public DpadRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false means the returned view is the layout's own root
        // rather than the parent, which bind needs. The parent then only supplies layout params,
        // and addView below attaches the view when asked.
        View root = inflater.inflate(R.layout.fragment_general_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGeneralSettingsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a DpadRecyclerView fails here with a ClassCastException rather than
        // with a missing-id message.
        return new FragmentGeneralSettingsBinding((DpadRecyclerView) rootView);
    }
}
