/*
 * Holds typed references to the views of the activity_my_account layout so callers can reach them
 * without their own findViewById calls. The inflate overloads build the view tree from that
 * layout, optionally add it to a parent, then hand it to bind. bind looks up each expected child
 * id in a fixed order and passes the results to the private constructor, which stores them in
 * final fields. A binding therefore exists only when every listed view was found, and its fields
 * point at the same views for its whole life. Unlike the routing binding it does not implement the
 * ViewBinding interface, and it exposes its root through both getRoot and getRootLayout.
 */
package com.galvalio.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.galvalio.smarterspro.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private; both inflate overloads end by
 * calling bind.
 */
public final class ActivityMyAccountBinding {
    /**
     * Top-level layout of the inflated tree; kept private and reached through getRootLayout or
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView accountStatus;

    @NonNull
    public final TextView activeConnections;

    @NonNull
    public final View div;

    @NonNull
    public final TextView expiryDate;

    /**
     * Guideline is a ConstraintLayout helper that positions other children and draws nothing
     * itself, so these three fields are layout anchors rather than visible content.
     */
    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final TextView isTrial;

    @NonNull
    public final ImageView ivAccountStatus;

    @NonNull
    public final ImageView ivActiveConnections;

    @NonNull
    public final ImageView ivExpiryDate;

    @NonNull
    public final ImageView ivIsTrial;

    @NonNull
    public final ImageView ivMaxConnections;

    @NonNull
    public final ImageView ivUsername;

    @NonNull
    public final TextView maxConnections;

    @NonNull
    public final RadioButton rbAccountStatus;

    @NonNull
    public final TextView tvAccountStatus;

    @NonNull
    public final TextView tvActiveConnections;

    @NonNull
    public final TextView tvExpiryDate;

    @NonNull
    public final TextView tvIsTrial;

    @NonNull
    public final TextView tvMaxConnections;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView username;

    /**
     * Receives the views bind already found, in field order, and stores them without checks, so
     * each argument must already be non-null as annotated.
     */
    private ActivityMyAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountStatus,
            @NonNull TextView activeConnections, @NonNull View div, @NonNull TextView expiryDate,
            @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
            @NonNull TextView isTrial, @NonNull ImageView ivAccountStatus, @NonNull ImageView ivActiveConnections,
            @NonNull ImageView ivExpiryDate, @NonNull ImageView ivIsTrial, @NonNull ImageView ivMaxConnections,
            @NonNull ImageView ivUsername, @NonNull TextView maxConnections, @NonNull RadioButton rbAccountStatus,
            @NonNull TextView tvAccountStatus, @NonNull TextView tvActiveConnections, @NonNull TextView tvExpiryDate,
            @NonNull TextView tvIsTrial, @NonNull TextView tvMaxConnections, @NonNull TextView tvSubTitle,
            @NonNull TextView tvTitle, @NonNull TextView tvUsername, @NonNull TextView username) {
        this.rootView = rootView;
        this.accountStatus = accountStatus;
        this.activeConnections = activeConnections;
        this.div = div;
        this.expiryDate = expiryDate;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.isTrial = isTrial;
        this.ivAccountStatus = ivAccountStatus;
        this.ivActiveConnections = ivActiveConnections;
        this.ivExpiryDate = ivExpiryDate;
        this.ivIsTrial = ivIsTrial;
        this.ivMaxConnections = ivMaxConnections;
        this.ivUsername = ivUsername;
        this.maxConnections = maxConnections;
        this.rbAccountStatus = rbAccountStatus;
        this.tvAccountStatus = tvAccountStatus;
        this.tvActiveConnections = tvActiveConnections;
        this.tvExpiryDate = tvExpiryDate;
        this.tvIsTrial = tvIsTrial;
        this.tvMaxConnections = tvMaxConnections;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvUsername = tvUsername;
        this.username = username;
    }

    /**
     * Returns the same object as getRootLayout, but typed as a plain View for callers that only need a
     * View.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Returns the same ConstraintLayout on every call, the one cast from the inflated root in
     * bind.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere; the caller must place it, for example with setContentView.
     */
    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent while leaving the attaching to the step below.
        View root = inflater.inflate(R.layout.activity_my_account, parent, false);
        // When attachToParent is true, parent must not be null, otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception comes after root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Checks each required id under rootView in the order below and throws if one is absent;
     * rootView must also be a ConstraintLayout, or the cast in the return throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityMyAccountBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // A successful run reaches the return inside the block, so the code after the block runs
        // only after a break.
        missingId: {
            // Each step writes id before its lookup so that after a break id names the view that
            // failed; for example, if account_status is found but active_connections is not, the
            // break leaves id equal to R.id.active_connections.
            id = R.id.account_status;
            TextView accountStatus = ViewBindings.findChildViewById(rootView, id);
            if (accountStatus == null) {
                break missingId;
            }

            id = R.id.active_connections;
            TextView activeConnections = ViewBindings.findChildViewById(rootView, id);
            if (activeConnections == null) {
                break missingId;
            }

            id = R.id.div;
            View div = ViewBindings.findChildViewById(rootView, id);
            if (div == null) {
                break missingId;
            }

            id = R.id.expiry_date;
            TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
            if (expiryDate == null) {
                break missingId;
            }

            id = R.id.guideline_end;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.is_trial;
            TextView isTrial = ViewBindings.findChildViewById(rootView, id);
            if (isTrial == null) {
                break missingId;
            }

            id = R.id.iv_account_status;
            ImageView ivAccountStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivAccountStatus == null) {
                break missingId;
            }

            id = R.id.iv_active_connections;
            ImageView ivActiveConnections = ViewBindings.findChildViewById(rootView, id);
            if (ivActiveConnections == null) {
                break missingId;
            }

            id = R.id.iv_expiry_date;
            ImageView ivExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (ivExpiryDate == null) {
                break missingId;
            }

            id = R.id.iv_is_trial;
            ImageView ivIsTrial = ViewBindings.findChildViewById(rootView, id);
            if (ivIsTrial == null) {
                break missingId;
            }

            id = R.id.iv_max_connections;
            ImageView ivMaxConnections = ViewBindings.findChildViewById(rootView, id);
            if (ivMaxConnections == null) {
                break missingId;
            }

            id = R.id.iv_username;
            ImageView ivUsername = ViewBindings.findChildViewById(rootView, id);
            if (ivUsername == null) {
                break missingId;
            }

            id = R.id.max_connections;
            TextView maxConnections = ViewBindings.findChildViewById(rootView, id);
            if (maxConnections == null) {
                break missingId;
            }

            id = R.id.rb_account_status;
            RadioButton rbAccountStatus = ViewBindings.findChildViewById(rootView, id);
            if (rbAccountStatus == null) {
                break missingId;
            }

            id = R.id.tv_account_status;
            TextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountStatus == null) {
                break missingId;
            }

            id = R.id.tv_active_connections;
            TextView tvActiveConnections = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveConnections == null) {
                break missingId;
            }

            id = R.id.tv_expiry_date;
            TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiryDate == null) {
                break missingId;
            }

            id = R.id.tv_is_trial;
            TextView tvIsTrial = ViewBindings.findChildViewById(rootView, id);
            if (tvIsTrial == null) {
                break missingId;
            }

            id = R.id.tv_max_connections;
            TextView tvMaxConnections = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxConnections == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.username;
            TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            // Reached only when all 25 lookups returned non-null, which is what lets every field
            // be annotated NonNull.
            return new ActivityMyAccountBinding((ConstraintLayout) rootView, accountStatus, activeConnections, div,
                    expiryDate, guidelineEnd, guidelineStart, guidelineTop, isTrial, ivAccountStatus,
                    ivActiveConnections, ivExpiryDate, ivIsTrial, ivMaxConnections, ivUsername, maxConnections,
                    rbAccountStatus, tvAccountStatus, tvActiveConnections, tvExpiryDate, tvIsTrial, tvMaxConnections,
                    tvSubTitle, tvTitle, tvUsername, username);
        }
        // getResourceName turns the numeric id into its full resource name, for example one ending
        // in id/active_connections, so the message names the layout view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Because this is a NullPointerException, any caller catching that type also catches a
        // missing-view failure here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
