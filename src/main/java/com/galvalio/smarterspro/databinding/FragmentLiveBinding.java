/*
 * Connects the views of the fragment_live layout to typed, final fields that callers use in place
 * of their own view lookups. Both inflate overloads inflate that layout and then hand the root to
 * bind, and bind also accepts a root inflated elsewhere. bind checks each required child in a
 * fixed order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. Compared with FragmentLive2Binding in the same
 * package, this layout has no cl_categories, et_search, iv_arrow_right or rv_channels, and adds
 * guideline_categories_and_channels and v_horizontal_line_categories.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvalio.smarterspro.R;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

/**
 * Every field is final and assigned once, so a binding stays tied to the root it was built from; a
 * new root needs a new call to inflate or bind.
 */
public final class FragmentLiveBinding implements ViewBinding {
  /**
   * Private, returned by getRoot; bind supplies the same view as layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like each public field below, this is a view found under the root by its id and is never null,
   * because bind throws rather than construct the object with a missing view.
   */
  @NonNull
  public final ConstraintLayout clCategoriesChannels;

  @NonNull
  public final ConstraintLayout clEpg;

  /**
   * The view with id cl_player must be a FrameLayout or a subclass of it, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout clPlayer;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineCategoriesAndChannels;

  @NonNull
  public final Guideline guidelineCenterHorizontal;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guildelineTop;

  @NonNull
  public final ImageView ivChannelLogo;

  @NonNull
  public final ImageView ivFavUnfav;

  @NonNull
  public final ImageView ivSearchCategories;

  /**
   * The root itself rather than a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final DpadRecyclerView rvCategories;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime4;

  @NonNull
  public final View vHorizontalLine;

  @NonNull
  public final View vHorizontalLineCategories;

  /**
   * Private, so instances come only from bind, which has already rejected every missing view; no
   * checks are repeated here. The parameter order must match the call in bind, so a layout change
   * means editing the fields, parameters, assignments and that call together.
   */
  private FragmentLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategoriesChannels, @NonNull ConstraintLayout clEpg,
      @NonNull FrameLayout clPlayer, @NonNull Guideline guideline5,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineCategoriesAndChannels,
      @NonNull Guideline guidelineCenterHorizontal, @NonNull Guideline guidelineCenterVertical,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guildelineTop, @NonNull ImageView ivChannelLogo,
      @NonNull ImageView ivFavUnfav, @NonNull ImageView ivSearchCategories,
      @NonNull ConstraintLayout layout, @NonNull DpadRecyclerView rvCategories,
      @NonNull TextView textView7, @NonNull TextView tvCategories, @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc2, @NonNull TextView tvDesc3, @NonNull TextView tvDesc4,
      @NonNull TextView tvTime1, @NonNull TextView tvTime2, @NonNull TextView tvTime3,
      @NonNull TextView tvTime4, @NonNull View vHorizontalLine,
      @NonNull View vHorizontalLineCategories) {
    this.rootView = rootView;
    this.clCategoriesChannels = clCategoriesChannels;
    this.clEpg = clEpg;
    this.clPlayer = clPlayer;
    this.guideline5 = guideline5;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCategoriesAndChannels = guidelineCategoriesAndChannels;
    this.guidelineCenterHorizontal = guidelineCenterHorizontal;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guildelineTop = guildelineTop;
    this.ivChannelLogo = ivChannelLogo;
    this.ivFavUnfav = ivFavUnfav;
    this.ivSearchCategories = ivSearchCategories;
    this.layout = layout;
    this.rvCategories = rvCategories;
    this.textView7 = textView7;
    this.tvCategories = tvCategories;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTime4 = tvTime4;
    this.vHorizontalLine = vHorizontalLine;
    this.vHorizontalLineCategories = vHorizontalLineCategories;
  }

  /**
   * Returns the layout root, which is the same object stored in layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root, so a container that later
    // adds it must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than the
    // parent; parent only helps build LayoutParams, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with false, parent may be
      // null.
      parent.addView(root);
    }
    // The root is added to parent before the lookups, so a missing view throws after the root is
    // already attached.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the id whose lookup
    // failed.
    int id;
    // Any break skips the return and falls through to the error code after the block. Example: if
    // cl_epg is the first id not found, id equals R.id.cl_epg at the break and the thrown message
    // names it.
    missingId: {
      id = R.id.cl_categories_channels;
      // findChildViewById looks only at views below the root, never the root itself; a view of the
      // wrong class under this id fails the cast with ClassCastException rather than breaking out.
      ConstraintLayout clCategoriesChannels = ViewBindings.findChildViewById(rootView, id);
      if (clCategoriesChannels == null) {
        break missingId;
      }

      id = R.id.cl_epg;
      ConstraintLayout clEpg = ViewBindings.findChildViewById(rootView, id);
      if (clEpg == null) {
        break missingId;
      }

      id = R.id.cl_player;
      FrameLayout clPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayer == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      // This guideline is looked up by fragment_live but not by fragment_live_2, so the two
      // layouts cannot share one binding class.
      id = R.id.guideline_categories_and_channels;
      Guideline guidelineCategoriesAndChannels = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCategoriesAndChannels == null) {
        break missingId;
      }

      id = R.id.guideline_center_horizontal;
      Guideline guidelineCenterHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_center_vertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guildeline_top;
      Guideline guildelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guildelineTop == null) {
        break missingId;
      }

      id = R.id.iv_channel_logo;
      ImageView ivChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelLogo == null) {
        break missingId;
      }

      id = R.id.iv_fav_unfav;
      ImageView ivFavUnfav = ViewBindings.findChildViewById(rootView, id);
      if (ivFavUnfav == null) {
        break missingId;
      }

      id = R.id.iv_search_categories;
      ImageView ivSearchCategories = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCategories == null) {
        break missingId;
      }

      // layout is the root itself, cast rather than looked up, so it needs no null check; the
      // cast fails if the layout root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.rv_categories;
      DpadRecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      // Each description and time view is checked separately; when several are missing, only the
      // first in this order is named.
      id = R.id.tv_desc_1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_desc_4;
      TextView tvDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.tv_time_1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time_2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time_3;
      TextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tv_time_4;
      TextView tvTime4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime4 == null) {
        break missingId;
      }

      id = R.id.v_horizontal_line;
      View vHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (vHorizontalLine == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every child id was found.
      id = R.id.v_horizontal_line_categories;
      View vHorizontalLineCategories = ViewBindings.findChildViewById(rootView, id);
      if (vHorizontalLineCategories == null) {
        break missingId;
      }

      // The cast root and layout are the same view, so getRoot and layout refer to one object.
      return new FragmentLiveBinding((ConstraintLayout) rootView, clCategoriesChannels, clEpg,
          clPlayer, guideline5, guidelineBottom, guidelineCategoriesAndChannels,
          guidelineCenterHorizontal, guidelineCenterVertical, guidelineLeft, guidelineRight,
          guildelineTop, ivChannelLogo, ivFavUnfav, ivSearchCategories, layout, rvCategories,
          textView7, tvCategories, tvDesc1, tvDesc2, tvDesc3, tvDesc4, tvTime1, tvTime2, tvTime3,
          tvTime4, vHorizontalLine, vHorizontalLineCategories);
    }
    // getResourceName maps the numeric id to its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees callers never receive a partly built binding;
    // callers that must survive a missing view have to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
