/*
 * Holds typed references to the views of the activity_routing layout and implements ViewBinding,
 * so generic code can ask it for its root view. The inflate overloads create the view tree,
 * optionally attach it to a parent, and pass it to bind. bind looks up each required child id in a
 * fixed order and either builds the binding through the private constructor or throws naming the
 * first id it could not find.
 */
package com.galvalio.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvalio.smarterspro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivityRoutingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * These three ConstraintLayout fields are containers nested inside the root, separate from
     * rootView.
     */
    @NonNull
    public final ConstraintLayout clM3u;

    @NonNull
    public final ConstraintLayout clStalkerPortal;

    @NonNull
    public final ConstraintLayout clXcApi;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivM3u;

    @NonNull
    public final ImageView ivStalker;

    @NonNull
    public final ImageView ivXcApi;

    @NonNull
    public final TextView tvBottomText;

    @NonNull
    public final TextView tvM3u;

    @NonNull
    public final TextView tvStalker;

    @NonNull
    public final TextView tvXcApi;

    @NonNull
    public final View viewDialogShadow;

    /**
     * Stores views bind already checked for null, in the same order as the fields.
     */
    private ActivityRoutingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clM3u,
            @NonNull ConstraintLayout clStalkerPortal, @NonNull ConstraintLayout clXcApi,
            @NonNull ImageView ivLogo, @NonNull ImageView ivM3u, @NonNull ImageView ivStalker,
            @NonNull ImageView ivXcApi, @NonNull TextView tvBottomText, @NonNull TextView tvM3u,
            @NonNull TextView tvStalker, @NonNull TextView tvXcApi, @NonNull View viewDialogShadow) {
        this.rootView = rootView;
        this.clM3u = clM3u;
        this.clStalkerPortal = clStalkerPortal;
        this.clXcApi = clXcApi;
        this.ivLogo = ivLogo;
        this.ivM3u = ivM3u;
        this.ivStalker = ivStalker;
        this.ivXcApi = ivXcApi;
        this.tvBottomText = tvBottomText;
        this.tvM3u = tvM3u;
        this.tvStalker = tvStalker;
        this.tvXcApi = tvXcApi;
        this.viewDialogShadow = viewDialogShadow;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, which Java
     * allows as a covariant return, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root is neither attached nor given container layout params; the caller
     * must place it.
     */
    @NonNull
    public static ActivityRoutingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoutingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater only uses parent for layout params; attaching,
        // when asked for, happens separately below.
        View root = inflater.inflate(R.layout.activity_routing, parent, false);
        // A true attachToParent with a null parent makes addView run on null and throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every id must exist under rootView and rootView must be a ConstraintLayout, or bind throws.
     */
    @NonNull
    public static ActivityRoutingBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Falling through every check reaches the return inside the block; only a break reaches
        // the throw after it.
        missingId: {
            // id is set before each lookup so the throw reports the first missing view; if cl_m3u
            // is found but cl_stalker_portal is not, id stays R.id.cl_stalker_portal.
            id = R.id.cl_m3u;
            ConstraintLayout clM3u = ViewBindings.findChildViewById(rootView, id);
            if (clM3u == null) {
                break missingId;
            }

            id = R.id.cl_stalker_portal;
            ConstraintLayout clStalkerPortal = ViewBindings.findChildViewById(rootView, id);
            if (clStalkerPortal == null) {
                break missingId;
            }

            id = R.id.cl_xc_api;
            ConstraintLayout clXcApi = ViewBindings.findChildViewById(rootView, id);
            if (clXcApi == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_m3u;
            ImageView ivM3u = ViewBindings.findChildViewById(rootView, id);
            if (ivM3u == null) {
                break missingId;
            }

            id = R.id.iv_stalker;
            ImageView ivStalker = ViewBindings.findChildViewById(rootView, id);
            if (ivStalker == null) {
                break missingId;
            }

            id = R.id.iv_xc_api;
            ImageView ivXcApi = ViewBindings.findChildViewById(rootView, id);
            if (ivXcApi == null) {
                break missingId;
            }

            id = R.id.tv_bottom_text;
            TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomText == null) {
                break missingId;
            }

            id = R.id.tv_m3u;
            TextView tvM3u = ViewBindings.findChildViewById(rootView, id);
            if (tvM3u == null) {
                break missingId;
            }

            id = R.id.tv_stalker;
            TextView tvStalker = ViewBindings.findChildViewById(rootView, id);
            if (tvStalker == null) {
                break missingId;
            }

            id = R.id.tv_xc_api;
            TextView tvXcApi = ViewBindings.findChildViewById(rootView, id);
            if (tvXcApi == null) {
                break missingId;
            }

            // This id is written in camel case unlike the others, so its R field keeps that exact
            // spelling and must match the layout's id.
            id = R.id.viewDialogShadow;
            View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewDialogShadow == null) {
                break missingId;
            }

            return new ActivityRoutingBinding((ConstraintLayout) rootView, clM3u, clStalkerPortal, clXcApi, ivLogo,
                    ivM3u, ivStalker, ivXcApi, tvBottomText, tvM3u, tvStalker, tvXcApi, viewDialogShadow);
        }
        // Converts the numeric id into its full resource name so the exception text identifies
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
