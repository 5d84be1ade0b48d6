/*
 * Binds activity_settings: a settings list, two further fragment containers each with a shadow
 * view, a title and back arrow for the second container, and a dialog shadow. bind looks up eight
 * views below the root, builds the object with the root cast to ConstraintLayout, and throws a
 * NullPointerException naming the first id it cannot find. inflate creates the tree and passes the
 * root to bind. The class does not implement ViewBinding.
 */
package com.galvalio.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.galvalio.smarterspro.R;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

/**
 * Holds typed references to every view with an id in the activity_settings layout.
 */
public final class ActivitySettingsBinding {
    /**
     * The root passed to bind, returned by getRoot and also exposed as layout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flSecondContainerFragments;
    @NonNull
    public final FrameLayout flThirdContainerFragments;
    @NonNull
    public final ImageView ivSecondContainerBackArrow;
    /**
     * Not looked up by id: the constructor sets it to the root, so layout and getRoot are the same
     * object.
     */
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final DpadRecyclerView rvSettings;
    @NonNull
    public final TextView tvSecondContainerTitle;
    @NonNull
    public final View vSecondContainerShadow;
    @NonNull
    public final View vThirdContainerShadow;
    @NonNull
    public final View viewDialogShadow;

    /**
     * Takes no layout argument, since layout is filled from rootView; it is private, so only bind
     * calls it.
     */
    private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flSecondContainerFragments,
            @NonNull FrameLayout flThirdContainerFragments, @NonNull ImageView ivSecondContainerBackArrow,
            @NonNull DpadRecyclerView rvSettings, @NonNull TextView tvSecondContainerTitle,
            @NonNull View vSecondContainerShadow, @NonNull View vThirdContainerShadow, @NonNull View viewDialogShadow) {
        this.rootView = rootView;
        this.flSecondContainerFragments = flSecondContainerFragments;
        this.flThirdContainerFragments = flThirdContainerFragments;
        this.ivSecondContainerBackArrow = ivSecondContainerBackArrow;
        this.layout = rootView;
        this.rvSettings = rvSettings;
        this.tvSecondContainerTitle = tvSecondContainerTitle;
        this.vSecondContainerShadow = vSecondContainerShadow;
        this.vThirdContainerShadow = vThirdContainerShadow;
        this.viewDialogShadow = viewDialogShadow;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout root bind searches
        // under.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        // True requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id before searching, so a break leaves id on the missing view; a
        // missing rv_settings, for example, exits after the three container views were found.
        missingId: {
            id = R.id.fl_second_container_fragments;
            // The assignment casts to FrameLayout, so a view of another class under this id throws
            // ClassCastException.
            FrameLayout flSecondContainerFragments = ViewBindings.findChildViewById(rootView, id);
            if (flSecondContainerFragments == null) {
                break missingId;
            }
            id = R.id.fl_third_container_fragments;
            FrameLayout flThirdContainerFragments = ViewBindings.findChildViewById(rootView, id);
            if (flThirdContainerFragments == null) {
                break missingId;
            }
            id = R.id.iv_second_container_back_arrow;
            ImageView ivSecondContainerBackArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivSecondContainerBackArrow == null) {
                break missingId;
            }
            id = R.id.rv_settings;
            // DpadRecyclerView is a RecyclerView subclass, and the lookup is cast to it.
            DpadRecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
            if (rvSettings == null) {
                break missingId;
            }
            id = R.id.tv_second_container_title;
            TextView tvSecondContainerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondContainerTitle == null) {
                break missingId;
            }
            id = R.id.v_second_container_shadow;
            View vSecondContainerShadow = ViewBindings.findChildViewById(rootView, id);
            if (vSecondContainerShadow == null) {
                break missingId;
            }
            id = R.id.v_third_container_shadow;
            View vThirdContainerShadow = ViewBindings.findChildViewById(rootView, id);
            if (vThirdContainerShadow == null) {
                break missingId;
            }
            id = R.id.view_dialog_shadow;
            View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewDialogShadow == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new ActivitySettingsBinding((ConstraintLayout) rootView, flSecondContainerFragments,
                    flThirdContainerFragments, ivSecondContainerBackArrow, rvSettings, tvSecondContainerTitle,
                    vSecondContainerShadow, vThirdContainerShadow, viewDialogShadow);
        }
        // getResourceName yields a name such as com.galvalio.smarterspro:id/rv_settings for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
