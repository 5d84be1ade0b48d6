/*
 * Binds the activity_movies_info layout, whose ids cover a movie's poster, backdrop, text details,
 * and lists for cast and related movies. bind looks up thirteen views below the root in a fixed
 * order, then casts the root to FrameLayout and builds the object. The first id it cannot find
 * ends the lookups with a NullPointerException naming it. inflate creates the tree, optionally
 * adds it to a parent, and passes the new root to bind. The class does not implement ViewBinding,
 * so it cannot be passed where that interface is required.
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
 * Holds typed references to every view with an id in the activity_movies_info layout. Each field is
 * looked up once in bind and guaranteed non-null.
 */
public final class ActivityMoviesInfoBinding {
    /**
     * The root passed to bind; getRoot hands it to callers, for example for setContentView.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivAddToFav;

    @NonNull
    public final ImageView ivBackdrop;

    @NonNull
    public final ImageView ivPoster;

    /**
     * DpadRecyclerView is a RecyclerView subclass from the dpadrecyclerview library, and bind
     * casts the rv_cast lookup to it.
     */
    @NonNull
    public final DpadRecyclerView rvCast;

    @NonNull
    public final DpadRecyclerView rvRelatedMovies;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDirector;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvGenre;

    @NonNull
    public final TextView tvRating;

    @NonNull
    public final TextView tvReleaseDate;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWatchNow;

    /**
     * Private: only bind calls it, after every lookup has succeeded.
     */
    private ActivityMoviesInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAddToFav, @NonNull ImageView ivBackdrop, @NonNull ImageView ivPoster, @NonNull DpadRecyclerView rvCast, @NonNull DpadRecyclerView rvRelatedMovies, @NonNull TextView tvDescription, @NonNull TextView tvDirector, @NonNull TextView tvDuration, @NonNull TextView tvGenre, @NonNull TextView tvRating, @NonNull TextView tvReleaseDate, @NonNull TextView tvTitle, @NonNull TextView tvWatchNow) {
        this.rootView = rootView;
        this.ivAddToFav = ivAddToFav;
        this.ivBackdrop = ivBackdrop;
        this.ivPoster = ivPoster;
        this.rvCast = rvCast;
        this.rvRelatedMovies = rvRelatedMovies;
        this.tvDescription = tvDescription;
        this.tvDirector = tvDirector;
        this.tvDuration = tvDuration;
        this.tvGenre = tvGenre;
        this.tvRating = tvRating;
        this.tvReleaseDate = tvReleaseDate;
        this.tvTitle = tvTitle;
        this.tvWatchNow = tvWatchNow;
    }

    /**
     * Unlike ViewBinding implementations, this getRoot overrides nothing; it returns the typed
     * FrameLayout.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoviesInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the layout root's own layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoviesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflated root, not the parent, as the returned view, so bind can
        // search beneath it.
        View root = inflater.inflate(R.layout.activity_movies_info, parent, false);
        // True requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoviesInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_add_to_fav;
            // The assignment casts the found view to ImageView, so a view of another type under
            // this id throws ClassCastException rather than breaking out.
            ImageView ivAddToFav = ViewBindings.findChildViewById(rootView, id);
            if (ivAddToFav == null) {
                break missingId;
            }

            id = R.id.iv_backdrop;
            ImageView ivBackdrop = ViewBindings.findChildViewById(rootView, id);
            if (ivBackdrop == null) {
                break missingId;
            }

            id = R.id.iv_poster;
            ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster == null) {
                break missingId;
            }

            id = R.id.rv_cast;
            // If rv_cast is missing, iv_add_to_fav, iv_backdrop and iv_poster have already been
            // found but are dropped, and the method throws naming rv_cast.
            DpadRecyclerView rvCast = ViewBindings.findChildViewById(rootView, id);
            if (rvCast == null) {
                break missingId;
            }

            id = R.id.rv_related_movies;
            DpadRecyclerView rvRelatedMovies = ViewBindings.findChildViewById(rootView, id);
            if (rvRelatedMovies == null) {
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

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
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

            id = R.id.tv_watch_now;
            TextView tvWatchNow = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchNow == null) {
                break missingId;
            }

            // Casting the root fails with ClassCastException if the layout's root is not a
            // FrameLayout, even after all views were found.
            return new ActivityMoviesInfoBinding((FrameLayout) rootView, ivAddToFav, ivBackdrop, ivPoster, rvCast, rvRelatedMovies, tvDescription, tvDirector, tvDuration, tvGenre, tvRating, tvReleaseDate, tvTitle, tvWatchNow);
        }
        // Reached only through a break; getResourceName turns id into a name such as
        // com.galvalio.smarterspro:id/rv_cast.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
