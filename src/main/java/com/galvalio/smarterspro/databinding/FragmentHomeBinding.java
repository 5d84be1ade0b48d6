/*
 * Holds typed references to the views of the fragment_home layout so callers avoid repeated ID
 * lookups. A caller gets an instance either from inflate, which inflates the layout and passes its
 * root to bind, or from bind directly with an already inflated root. bind finds each required
 * descendant by ID, casts it, and hands all of them to the private constructor, which stores them
 * in public final fields. If any required ID is absent, bind throws a NullPointerException naming
 * the first missing resource, so an instance exists only when every field refers to a real view.
 * The root must be a ConstraintLayout, since bind casts it.
 */
package com.galvalio.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.galvalio.smarterspro.R;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances never change after construction: every field is final and assigned once in the
 * constructor, which only bind calls.
 */
public final class FragmentHomeBinding {
  /**
   * Root of the bound layout and the same object as the public field layout; kept private and
   * returned through getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView despite its name, so bind casts the view with this ID to TextView, and any
   * other view type there throws ClassCastException.
   */
  @NonNull
  public final TextView button;

  /** A <code>LinearLayout</code> */
  @NonNull
  public final LinearLayout buttonContainer;

  /** A <code>ConstraintLayout</code> */
  @NonNull
  public final ConstraintLayout containerSliderText;

  /** A <code>ConstraintLayout</code> */
  @NonNull
  public final ConstraintLayout containerSliderTvRating;

  /** A <code>ConstraintLayout</code> */
  @NonNull
  public final ConstraintLayout containerTopPicks;

  /**
   * Guideline is a ConstraintLayout positioning helper, yet bind still treats it as required and
   * fails if it is absent or of another type.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /** A <code>Guideline</code> */
  @NonNull
  public final Guideline guidelineShadowCenter;

  /** A <code>Guideline</code> */
  @NonNull
  public final Guideline guidelineSlider;

  /**
   * Looked up under R.id.imageView2, the ID spelled the same as the field; its role is not set by
   * any code here.
   */
  @NonNull
  public final ImageView imageView2;

  /** A <code>RadioGroup</code> */
  @NonNull
  public final RadioGroup indicatorGroup;

  /** A <code>ConstraintLayout</code> */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Spelled TopPics to follow the ID movie_genre_top_pics; the layout must declare a TextView
   * there for the cast in bind to succeed.
   */
  @NonNull
  public final TextView movieGenreTopPics;

  @NonNull
  public final TextView movieNameTopPics;

  /** A <code>View</code> */
  @NonNull
  public final View palleteOverlayView;

  /** A <code>View</code> */
  @NonNull
  public final View posterBGColorPalleteView;

  /** A <code>DpadRecyclerView</code> */
  @NonNull
  public final DpadRecyclerView rvMainContent;

  /** A <code>DpadRecyclerView</code> */
  @NonNull
  public final DpadRecyclerView rvTopAdded;

  /** A <code>LinearLayout</code> */
  @NonNull
  public final LinearLayout sliderContainerGenreDirector;

  /** A <code>LinearLayout</code> */
  @NonNull
  public final LinearLayout sliderContainerRatingDuration;

  /** A <code>ImageView</code> */
  @NonNull
  public final ImageView sliderImageView1;

  /** A <code>ImageView</code> */
  @NonNull
  public final ImageView sliderIvRatingStar;

  /** A <code>TextView</code> */
  @NonNull
  public final TextView sliderMovieDescription;

  /** A <code>TextView</code> */
  @NonNull
  public final TextView sliderMovieTitle;

  /** A <code>TextView</code> */
  @NonNull
  public final TextView sliderTvDirector;

  /** A <code>TextView</code> */
  @NonNull
  public final TextView sliderTvDirectorTitle;

  /** A <code>TextView</code> */
  @NonNull
  public final TextView sliderTvDuration;

  /** A <code>TextView</code> */
  @NonNull
  public final TextView sliderTvGenre;

  /** A <code>TextView</code> */
  @NonNull
  public final TextView sliderTvGenreTitle;

  /** A <code>TextView</code> */
  @NonNull
  public final TextView sliderTvRating;

  /** A <code>TextView</code> */
  @NonNull
  public final TextView sliderTvReleaseDate;

  /** A <code>TextView</code> */
  @NonNull
  public final TextView textView4;

  /** A <code>TextView</code> */
  @NonNull
  public final TextView tvAudioQualityName;

  /** A <code>TextView</code> */
  @NonNull
  public final TextView tvContinueWatching;

  /** A <code>TextView</code> */
  @NonNull
  public final TextView tvTopPicks;

  /**
   * Found, like every field here, anywhere below the root rather than only among its direct
   * children, because the lookup walks each child's own subtree.
   */
  @NonNull
  public final TextView tvVideoQualityName;

  /** A <code>View</code> */
  @NonNull
  public final View view;

  /** A <code>View</code> */
  @NonNull
  public final View viewGradientShadowSolid;

  /** A <code>View</code> */
  @NonNull
  public final View viewMainShadow;

  /** A <code>View</code> */
  @NonNull
  public final View viewMainShadowBottomUp;

  /** A <code>View</code> */
  @NonNull
  public final View viewMainShadowTopDown;

  /** A <code>View</code> */
  @NonNull
  public final View viewParentBottomShadow;

  /** A <code>View</code> */
  @NonNull
  public final View viewParentTopShadow;

  /**
   * Takes views that bind has already found and checked, and does no lookups or null checks of its
   * own, so the NonNull annotations rest on bind. The argument order must match the call in bind
   * exactly: many parameters share a type, so a swapped pair would still compile and bind the
   * wrong views.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull LinearLayout buttonContainer, @NonNull ConstraintLayout containerSliderText,
      @NonNull ConstraintLayout containerSliderTvRating,
      @NonNull ConstraintLayout containerTopPicks, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineShadowCenter,
      @NonNull Guideline guidelineSlider, @NonNull ImageView imageView2,
      @NonNull RadioGroup indicatorGroup, @NonNull ConstraintLayout layout2,
      @NonNull TextView movieGenreTopPics, @NonNull TextView movieNameTopPics,
      @NonNull View palleteOverlayView, @NonNull View posterBGColorPalleteView,
      @NonNull DpadRecyclerView rvMainContent, @NonNull DpadRecyclerView rvTopAdded,
      @NonNull LinearLayout sliderContainerGenreDirector,
      @NonNull LinearLayout sliderContainerRatingDuration, @NonNull ImageView sliderImageView1,
      @NonNull ImageView sliderIvRatingStar, @NonNull TextView sliderMovieDescription,
      @NonNull TextView sliderMovieTitle, @NonNull TextView sliderTvDirector,
      @NonNull TextView sliderTvDirectorTitle, @NonNull TextView sliderTvDuration,
      @NonNull TextView sliderTvGenre, @NonNull TextView sliderTvGenreTitle,
      @NonNull TextView sliderTvRating, @NonNull TextView sliderTvReleaseDate,
      @NonNull TextView textView4, @NonNull TextView tvAudioQualityName,
      @NonNull TextView tvContinueWatching, @NonNull TextView tvTopPicks,
      @NonNull TextView tvVideoQualityName, @NonNull View view,
      @NonNull View viewGradientShadowSolid, @NonNull View viewMainShadow,
      @NonNull View viewMainShadowBottomUp, @NonNull View viewMainShadowTopDown,
      @NonNull View viewParentBottomShadow, @NonNull View viewParentTopShadow) {
    // Plain assignments of references, so each field points at the live view in the inflated tree.
    this.rootView = rootView;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.containerSliderText = containerSliderText;
    this.containerSliderTvRating = containerSliderTvRating;
    this.containerTopPicks = containerTopPicks;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineShadowCenter = guidelineShadowCenter;
    this.guidelineSlider = guidelineSlider;
    this.imageView2 = imageView2;
    this.indicatorGroup = indicatorGroup;
    // The parameter named layout2 feeds the field named layout; both refer to the root view.
    this.layout = layout2;
    this.movieGenreTopPics = movieGenreTopPics;
    this.movieNameTopPics = movieNameTopPics;
    this.palleteOverlayView = palleteOverlayView;
    this.posterBGColorPalleteView = posterBGColorPalleteView;
    this.rvMainContent = rvMainContent;
    this.rvTopAdded = rvTopAdded;
    this.sliderContainerGenreDirector = sliderContainerGenreDirector;
    this.sliderContainerRatingDuration = sliderContainerRatingDuration;
    this.sliderImageView1 = sliderImageView1;
    this.sliderIvRatingStar = sliderIvRatingStar;
    this.sliderMovieDescription = sliderMovieDescription;
    this.sliderMovieTitle = sliderMovieTitle;
    this.sliderTvDirector = sliderTvDirector;
    this.sliderTvDirectorTitle = sliderTvDirectorTitle;
    this.sliderTvDuration = sliderTvDuration;
    this.sliderTvGenre = sliderTvGenre;
    this.sliderTvGenreTitle = sliderTvGenreTitle;
    this.sliderTvRating = sliderTvRating;
    this.sliderTvReleaseDate = sliderTvReleaseDate;
    this.textView4 = textView4;
    this.tvAudioQualityName = tvAudioQualityName;
    this.tvContinueWatching = tvContinueWatching;
    this.tvTopPicks = tvTopPicks;
    this.tvVideoQualityName = tvVideoQualityName;
    this.view = view;
    this.viewGradientShadowSolid = viewGradientShadowSolid;
    this.viewMainShadow = viewMainShadow;
    this.viewMainShadowBottomUp = viewMainShadowBottomUp;
    this.viewMainShadowTopDown = viewMainShadowTopDown;
    this.viewParentBottomShadow = viewParentBottomShadow;
    this.viewParentTopShadow = viewParentTopShadow;
  }

  /**
   * Returns the root ConstraintLayout of the layout; the same object is also exposed as layout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    // Always returns the same object, since rootView is final.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent-derived layout parameters and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is handed to the inflater so the root's layout parameters are generated for
   * that parent's type. attachToParent set to true requires a non-null parent, because the parent
   * is then dereferenced.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than the
    // parent, which bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent before binding; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    // Binding runs after attaching, so if an ID is missing, bind throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree; a tree not inflated from fragment_home fails at its first absent ID or
   * mismatched type. The lookups stop at the first null, so the error names only that ID even if
   * several are missing.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched for. It is set before each lookup so that, after a
    // break, the code following the labeled block can still read which ID failed.
    int id;
    // Labeled block used as a forward jump. Each break leaves it and falls through to the error at
    // the end, while the success path returns from inside, so the code after the block runs only
    // on failure.
    missingId: {
      id = R.id.button;
      // findChildViewById searches the root's descendants, not the root itself. The cast throws
      // ClassCastException if the found view has another type, a failure separate from the null
      // check that follows.
      TextView button = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.container_slider_text;
      ConstraintLayout containerSliderText = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerSliderText == null) {
        break missingId;
      }

      id = R.id.container_slider_tv_rating;
      ConstraintLayout containerSliderTvRating = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerSliderTvRating == null) {
        break missingId;
      }

      id = R.id.container_top_picks;
      ConstraintLayout containerTopPicks = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerTopPicks == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_shadow_center;
      Guideline guidelineShadowCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineShadowCenter == null) {
        break missingId;
      }

      id = R.id.guideline_slider;
      Guideline guidelineSlider = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineSlider == null) {
        break missingId;
      }

      // Worked failure: if imageView2 is absent, the nine lookups above succeed, id holds
      // R.id.imageView2 when the break runs, and the thrown message ends with that ID's resource
      // name.
      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.indicator_group;
      RadioGroup indicatorGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (indicatorGroup == null) {
        break missingId;
      }

      // No lookup for layout: the root view itself is this field, so the cast assumes the
      // inflated layout's root is a ConstraintLayout, and a different root type fails here with
      // ClassCastException rather than the missing-ID error.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      // Lookups run in alphabetical order of field name, matching the constructor's parameters;
      // the order only decides which ID is reported when several are missing.
      id = R.id.movie_genre_top_pics;
      TextView movieGenreTopPics = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (movieGenreTopPics == null) {
        break missingId;
      }

      id = R.id.movie_name_top_pics;
      TextView movieNameTopPics = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (movieNameTopPics == null) {
        break missingId;
      }

      id = R.id.palleteOverlayView;
      // No cast here: a plain View field accepts whatever view type carries this ID, so only
      // absence can fail.
      View palleteOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (palleteOverlayView == null) {
        break missingId;
      }

      id = R.id.posterBGColorPalleteView;
      View posterBGColorPalleteView = ViewBindings.findChildViewById(rootView, id);
      if (posterBGColorPalleteView == null) {
        break missingId;
      }

      id = R.id.rv_main_content;
      // The cast requires the layout to declare the dpadrecyclerview library's DpadRecyclerView,
      // or a subclass, under this ID.
      DpadRecyclerView rvMainContent = (DpadRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMainContent == null) {
        break missingId;
      }

      id = R.id.rv_top_added;
      DpadRecyclerView rvTopAdded = (DpadRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTopAdded == null) {
        break missingId;
      }

      id = R.id.slider_container_genre_director;
      LinearLayout sliderContainerGenreDirector = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sliderContainerGenreDirector == null) {
        break missingId;
      }

      id = R.id.slider_container_rating_duration;
      LinearLayout sliderContainerRatingDuration = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sliderContainerRatingDuration == null) {
        break missingId;
      }

      id = R.id.sliderImageView1;
      ImageView sliderImageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sliderImageView1 == null) {
        break missingId;
      }

      id = R.id.slider_iv_rating_star;
      ImageView sliderIvRatingStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sliderIvRatingStar == null) {
        break missingId;
      }

      id = R.id.slider_movie_description;
      TextView sliderMovieDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sliderMovieDescription == null) {
        break missingId;
      }

      id = R.id.slider_movie_title;
      TextView sliderMovieTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sliderMovieTitle == null) {
        break missingId;
      }

      id = R.id.slider_tv_director;
      TextView sliderTvDirector = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sliderTvDirector == null) {
        break missingId;
      }

      id = R.id.slider_tv_director_title;
      TextView sliderTvDirectorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sliderTvDirectorTitle == null) {
        break missingId;
      }

      id = R.id.slider_tv_duration;
      TextView sliderTvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sliderTvDuration == null) {
        break missingId;
      }

      id = R.id.slider_tv_genre;
      TextView sliderTvGenre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sliderTvGenre == null) {
        break missingId;
      }

      id = R.id.slider_tv_genre_title;
      TextView sliderTvGenreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sliderTvGenreTitle == null) {
        break missingId;
      }

      id = R.id.slider_tv_rating;
      TextView sliderTvRating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sliderTvRating == null) {
        break missingId;
      }

      id = R.id.slider_tv_release_date;
      TextView sliderTvReleaseDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sliderTvReleaseDate == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_audio_quality_name;
      TextView tvAudioQualityName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudioQualityName == null) {
        break missingId;
      }

      // The ID mixes cases as tv_Continue_watching while the field is tvContinueWatching; renaming
      // the ID in the layout changes the R constant this line depends on.
      id = R.id.tv_Continue_watching;
      TextView tvContinueWatching = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContinueWatching == null) {
        break missingId;
      }

      id = R.id.tvTopPicks;
      TextView tvTopPicks = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopPicks == null) {
        break missingId;
      }

      id = R.id.tv_video_quality_name;
      TextView tvVideoQualityName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoQualityName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewGradientShadowSolid;
      View viewGradientShadowSolid = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientShadowSolid == null) {
        break missingId;
      }

      id = R.id.viewMainShadow;
      View viewMainShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewMainShadow == null) {
        break missingId;
      }

      id = R.id.viewMainShadowBottomUp;
      View viewMainShadowBottomUp = ViewBindings.findChildViewById(rootView, id);
      if (viewMainShadowBottomUp == null) {
        break missingId;
      }

      id = R.id.viewMainShadowTopDown;
      View viewMainShadowTopDown = ViewBindings.findChildViewById(rootView, id);
      if (viewMainShadowTopDown == null) {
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

      // Reached only when every lookup succeeded. rootView is cast again and passed both as the
      // root and, through layout2, as the layout field, so both refer to one object.
      return new FragmentHomeBinding((ConstraintLayout) rootView, button, buttonContainer,
          containerSliderText, containerSliderTvRating, containerTopPicks, guidelineLeft,
          guidelineRight, guidelineShadowCenter, guidelineSlider, imageView2, indicatorGroup,
          layout2, movieGenreTopPics, movieNameTopPics, palleteOverlayView, posterBGColorPalleteView,
          rvMainContent, rvTopAdded, sliderContainerGenreDirector, sliderContainerRatingDuration,
          sliderImageView1, sliderIvRatingStar, sliderMovieDescription, sliderMovieTitle,
          sliderTvDirector, sliderTvDirectorTitle, sliderTvDuration, sliderTvGenre,
          sliderTvGenreTitle, sliderTvRating, sliderTvReleaseDate, textView4, tvAudioQualityName,
          tvContinueWatching, tvTopPicks, tvVideoQualityName, view, viewGradientShadowSolid,
          viewMainShadow, viewMainShadowBottomUp, viewMainShadowTopDown, viewParentBottomShadow,
          viewParentTopShadow);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/entry, so
    // the message shows the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing by exception rather than returning null means callers of bind and inflate never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
