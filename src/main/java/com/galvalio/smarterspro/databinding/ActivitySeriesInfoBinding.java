/*
 * Binds activity_series_info, whose ids cover a series' poster, backdrop, text details and lists
 * for seasons and episodes. bind looks up eleven views below the root in a fixed order and builds
 * the object from them, casting the root to FrameLayout. The first id it cannot find ends the
 * lookups with a NullPointerException naming it. inflate creates the tree, optionally adds it to a
 * parent, then calls bind. Like the movies info binding, the class does not implement ViewBinding.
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
import androidx.viewbinding.ViewBindings;
import com.galvalio.smarterspro.R;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

/**
 * Holds typed references to every view with an id in the activity_series_info layout. Each field is
 * looked up once in bind and guaranteed non-null.
 */
public final class ActivitySeriesInfoBinding {
    /**
     * The root given to bind; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBackdrop;

    @NonNull
    public final ImageView ivPoster;

    /**
     * Both lists are DpadRecyclerView, a RecyclerView subclass, so bind casts these lookups to
     * that type.
     */
    @NonNull
    public final DpadRecyclerView rvEpisodes;

    @NonNull
    public final DpadRecyclerView rvSeasons;

    /**
     * Cast is shown in a TextView here, not in a list as in the movies layout.
     */
    @NonNull
    public final TextView tvCast;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDirector;

    @NonNull
    public final TextView tvGenre;

    @NonNull
    public final TextView tvRating;

    @NonNull
    public final TextView tvReleaseDate;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller, and it calls only once all eleven views are found.
     */
    private ActivitySeriesInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBackdrop, @NonNull ImageView ivPoster, @NonNull DpadRecyclerView rvEpisodes, @NonNull DpadRecyclerView rvSeasons, @NonNull TextView tvCast, @NonNull TextView tvDescription, @NonNull TextView tvDirector, @NonNull TextView tvGenre, @NonNull TextView tvRating, @NonNull TextView tvReleaseDate, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBackdrop = ivBackdrop;
        this.ivPoster = ivPoster;
        this.rvEpisodes = rvEpisodes;
        this.rvSeasons = rvSeasons;
        this.tvCast = tvCast;
        this.tvDescription = tvDescription;
        this.tvDirector = tvDirector;
        this.tvGenre = tvGenre;
        this.tvRating = tvRating;
        this.tvReleaseDate = tvReleaseDate;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySeriesInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySeriesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout root; a given parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.activity_series_info, parent, false);
        // True requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySeriesInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // For example, with rv_seasons absent, the block exits after finding iv_backdrop,
        // iv_poster and rv_episodes, and those references are dropped.
        missingId: {
            id = R.id.iv_backdrop;
            // The assignment casts to ImageView, so a view of another class under this id throws
            // ClassCastException.
            ImageView ivBackdrop = ViewBindings.findChildViewById(rootView, id);
            if (ivBackdrop == null) {
                break missingId;
            }

            id = R.id.iv_poster;
            ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster == null) {
                break missingId;
            }

            id = R.id.rv_episodes;
            DpadRecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
            if (rvEpisodes == null) {
                break missingId;
            }

            id = R.id.rv_seasons;
            DpadRecyclerView rvSeasons = ViewBindings.findChildViewById(rootView, id);
            if (rvSeasons == null) {
                break missingId;
            }

            id = R.id.tv_cast;
            TextView tvCast = ViewBindings.findChildViewById(rootView, id);
            if (tvCast == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_director;
            TextView tvDirector = ViewBindings.findChildViewById(rootView, id);
            if (tvDirector == null) {
                break missingId;
            }

            id = R.id.tv_genre;
            TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
            if (tvGenre == null) {
                break missingId;
            }

            id = R.id.tv_rating;
            TextView tvRating = ViewBindings.findChildViewById(rootView, id);
            if (tvRating == null) {
                break missingId;
            }

            id = R.id.tv_release_date;
            TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
            if (tvReleaseDate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException.
            return new ActivitySeriesInfoBinding((FrameLayout) rootView, ivBackdrop, ivPoster, rvEpisodes, rvSeasons, tvCast, tvDescription, tvDirector, tvGenre, tvRating, tvReleaseDate, tvTitle);
        }
        // The message carries the full resource name, such as
        // com.galvalio.smarterspro:id/rv_seasons.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
