/*
 * Holds typed references to the views of the series page. inflate creates the view tree and gives
 * its root to bind. bind checks eight child ids in a fixed order, then casts the root once for
 * both rootView and layout. If a lookup comes back null, bind throws an exception naming that id
 * instead of returning.
 */
package com.galvalio.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galvalio.smarterspro.R;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

/**
 * Binds the views of the fragment_series layout, written like the generated bindings beside it; the root is
 * also the field layout, which the page's ConstraintSets are applied to.
 */
public final class FragmentSeriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same instance as rootView, because both are set from one cast in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout containerNoContent;

  @NonNull
  public final View posterBGColorPalleteView;

  @NonNull
  public final DpadRecyclerView rvMainContent;

  @NonNull
  public final DpadRecyclerView rvSliderMovies;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final View viewParentBottomShadow;

  @NonNull
  public final View viewParentTopShadow;

  private FragmentSeriesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull LinearLayout containerNoContent,
      @NonNull View posterBGColorPalleteView,
      @NonNull DpadRecyclerView rvMainContent,
      @NonNull DpadRecyclerView rvSliderMovies,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView tvEmptyTitle,
      @NonNull View viewParentBottomShadow,
      @NonNull View viewParentTopShadow) {
    this.rootView = rootView;
    this.layout = layout;
    this.containerNoContent = containerNoContent;
    this.posterBGColorPalleteView = posterBGColorPalleteView;
    this.rvMainContent = rvMainContent;
    this.rvSliderMovies = rvSliderMovies;
    this.shimmerLayout = shimmerLayout;
    this.tvEmptyTitle = tvEmptyTitle;
    this.viewParentBottomShadow = viewParentBottomShadow;
    this.viewParentTopShadow = viewParentTopShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: nothing is attached, and the root's layout_
    // attributes have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which bind requires;
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left at the id being searched. For example, if only
    // viewParentTopShadow is missing, the seven earlier lookups pass and the message names
    // viewParentTopShadow.
    missingId: {
      id = R.id.container_no_content;
      LinearLayout containerNoContent = ViewBindings.findChildViewById(rootView, id);
      if (containerNoContent == null) {
        break missingId;
      }

      id = R.id.posterBGColorPalleteView;
      View posterBGColorPalleteView = ViewBindings.findChildViewById(rootView, id);
      if (posterBGColorPalleteView == null) {
        break missingId;
      }

      id = R.id.rv_main_content;
      DpadRecyclerView rvMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMainContent == null) {
        break missingId;
      }

      id = R.id.rv_slider_movies;
      DpadRecyclerView rvSliderMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvSliderMovies == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.viewParentBottomShadow;
      View viewParentBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewParentBottomShadow == null) {
        break missingId;
      }

      id = R.id.viewParentTopShadow;
      View viewParentTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewParentTopShadow == null) {
        break missingId;
      }

      // The cast happens only after every child was found, so a missing view is reported before a
      // wrong root type could throw ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      return new FragmentSeriesBinding((ConstraintLayout) rootView, layout, containerNoContent, posterBGColorPalleteView, rvMainContent, rvSliderMovies, shimmerLayout, tvEmptyTitle, viewParentBottomShadow, viewParentTopShadow);
    }
    // Runs only after a break. The int id becomes its package:type/name resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
