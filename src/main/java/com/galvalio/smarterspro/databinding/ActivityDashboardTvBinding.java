/*
 * Wraps the activity_dashboard_tv layout in an object holding one typed reference per view with an
 * id. bind finds each view below a root in a fixed order and builds the object from them. At the
 * first view it cannot find, it throws a NullPointerException naming that id's resource. inflate
 * creates the view tree from the layout, optionally attaches it to a parent, then hands the new
 * root to bind.
 */
package com.galvalio.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galvalio.smarterspro.R;

/**
 * Typed references to the views of activity_dashboard_tv: the header tabs, the profile card, the
 * pager with the pages, the loading shimmer and the shadows shown under dialogs and the profile
 * panel.
 */
public final class ActivityDashboardTvBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerHeader;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final FrameLayout profileFragmentContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tabHome;

  @NonNull
  public final TextView tabLive;

  @NonNull
  public final TextView tabMovies;

  @NonNull
  public final TextView tabSearch;

  @NonNull
  public final TextView tabSeries;

  @NonNull
  public final View viewDialogShadow;

  @NonNull
  public final View viewFullShadow;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so bind is the only way to build an instance and every field comes from a successful
   * lookup.
   */
  private ActivityDashboardTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerHeader,
      @NonNull CardView cvProfile,
      @NonNull ImageView ivLogo,
      @NonNull ImageView ivProfile,
      @NonNull FrameLayout profileFragmentContainer,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView tabHome,
      @NonNull TextView tabLive,
      @NonNull TextView tabMovies,
      @NonNull TextView tabSearch,
      @NonNull TextView tabSeries,
      @NonNull View viewDialogShadow,
      @NonNull View viewFullShadow,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
    this.cvProfile = cvProfile;
    this.ivLogo = ivLogo;
    this.ivProfile = ivProfile;
    this.profileFragmentContainer = profileFragmentContainer;
    this.shimmerLayout = shimmerLayout;
    this.tabHome = tabHome;
    this.tabLive = tabLive;
    this.tabMovies = tabMovies;
    this.tabSearch = tabSearch;
    this.tabSeries = tabSeries;
    this.viewDialogShadow = viewDialogShadow;
    this.viewFullShadow = viewFullShadow;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardTvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root element's
    // layout_width and layout_height are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is left to the
    // next step so that bind receives the inflated root rather than the parent that inflate with
    // attach true would return.
    View root = inflater.inflate(R.layout.activity_dashboard_tv, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardTvBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so only a failed lookup
    // reaches the code after it. For example, if tab_live is absent, the seven views before it are
    // found, the block exits with id set to R.id.tab_live and nothing is built.
    missingId: {
      id = R.id.container_header;
      // findChildViewById searches the views below rootView. The result is cast to the declared
      // type at this assignment, so a view of another class under this id throws
      // ClassCastException.
      LinearLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.cv_profile;
      CardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.profileFragmentContainer;
      FrameLayout profileFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileFragmentContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tab_home;
      TextView tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_live;
      TextView tabLive = ViewBindings.findChildViewById(rootView, id);
      if (tabLive == null) {
        break missingId;
      }

      id = R.id.tab_movies;
      TextView tabMovies = ViewBindings.findChildViewById(rootView, id);
      if (tabMovies == null) {
        break missingId;
      }

      id = R.id.tab_search;
      TextView tabSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabSearch == null) {
        break missingId;
      }

      id = R.id.tab_series;
      TextView tabSeries = ViewBindings.findChildViewById(rootView, id);
      if (tabSeries == null) {
        break missingId;
      }

      id = R.id.viewDialogShadow;
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      id = R.id.viewFullShadow;
      View viewFullShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewFullShadow == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a ConstraintLayout fails here with
      // ClassCastException even when every child is present.
      return new ActivityDashboardTvBinding((ConstraintLayout) rootView, containerHeader, cvProfile,
          ivLogo, ivProfile, profileFragmentContainer, shimmerLayout, tabHome, tabLive, tabMovies,
          tabSearch, tabSeries, viewDialogShadow, viewFullShadow, viewPager2);
    }
    // getResourceName gives the full name for the message, such as
    // com.galvalio.smarterspro:id/tab_live.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
