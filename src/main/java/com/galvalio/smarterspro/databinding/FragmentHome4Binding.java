/*
 * Binds the views of the fragment_home_4 layout to typed fields, so callers reach them without
 * their own findViewById calls. Both inflate overloads inflate the layout, optionally add it to a
 * parent, and hand the root to bind. bind can also be given a root that was inflated elsewhere.
 * bind resolves each required ID under the root in a fixed order and passes the results to the
 * private constructor, which only stores them. The first missing ID aborts binding with a
 * NullPointerException naming that ID, so a returned binding never has a null field.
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
import androidx.viewbinding.ViewBinding;

import com.galvalio.smarterspro.R;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable holders. All 44 fields are final and set once in the constructor, and
 * the class keeps no other state.
 */
public final class FragmentHome4Binding implements ViewBinding {
  /**
   * rootView is private and read through getRoot, which ViewBinding requires. The public layout
   * field holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout containerSliderText;

  @NonNull
  public final ConstraintLayout containerSliderTvRating;

  @NonNull
  public final ConstraintLayout containerTopPicks;

  /**
   * The four Guideline fields are ConstraintLayout helpers. They are bound like the other views,
   * so removing one from the XML makes bind fail rather than leaving the field null.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineShadowCenter;

  @NonNull
  public final Guideline guidelineSlider;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RadioGroup indicatorGroup;

  /**
   * layout is the only public field not found by an ID lookup. bind fills it by casting the root,
   * so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView movieGenreTopPics;

  @NonNull
  public final TextView movieNameTopPics;

  @NonNull
  public final View palleteOverlayView;

  @NonNull
  public final View posterBGColorPalleteView;

  /**
   * Both DpadRecyclerView fields come from the com.rubensousa.dpadrecyclerview library. bind
   * resolves them by ID the same way as plain views, and their type is checked only by the cast on
   * assignment.
   */
  @NonNull
  public final DpadRecyclerView rvMainContent;

  @NonNull
  public final DpadRecyclerView rvTopAdded;

  @NonNull
  public final LinearLayout sliderContainerGenreDirector;

  @NonNull
  public final LinearLayout sliderContainerRatingDuration;

  @NonNull
  public final ImageView sliderImageView1;

  @NonNull
  public final ImageView sliderIvRatingStar;

  @NonNull
  public final TextView sliderMovieDescription;

  @NonNull
  public final TextView sliderMovieTitle;

  @NonNull
  public final TextView sliderTvDirector;

  @NonNull
  public final TextView sliderTvDirectorTitle;

  @NonNull
  public final TextView sliderTvDuration;

  @NonNull
  public final TextView sliderTvGenre;

  @NonNull
  public final TextView sliderTvGenreTitle;

  @NonNull
  public final TextView sliderTvRating;

  @NonNull
  public final TextView sliderTvReleaseDate;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAudioQualityName;

  @NonNull
  public final TextView tvContinueWatching;

  @NonNull
  public final TextView tvTopPicks;

  @NonNull
  public final TextView tvVideoQualityName;

  /**
   * view is declared as a plain View, so any widget carrying R.id.view satisfies it; no narrower
   * type is demanded.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewGradientShadowSolid;

  @NonNull
  public final View viewMainShadow;

  @NonNull
  public final View viewMainShadowBottomUp;

  @NonNull
  public final View viewMainShadowTopDown;

  @NonNull
  public final View viewParentBottomShadow;

  @NonNull
  public final View viewParentTopShadow;

  /**
   * The constructor is private, so bind is the only route to an instance, and bind is what
   * guarantees non-null arguments; the constructor itself checks nothing. The parameter order must
   * match the argument order in bind's return statement. Many neighbouring parameters share a
   * type, so a swap would still compile but bind the wrong views.
   */
  private FragmentHome4Binding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull LinearLayout buttonContainer, @NonNull ConstraintLayout containerSliderText,
      @NonNull ConstraintLayout containerSliderTvRating,
      @NonNull ConstraintLayout containerTopPicks, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineShadowCenter,
      @NonNull Guideline guidelineSlider, @NonNull ImageView imageView2,
      @NonNull RadioGroup indicatorGroup, @NonNull ConstraintLayout layout,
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
    // Each argument is stored as given. The only object that arrives twice is the root, once as
    // rootView and again as layout.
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
    this.layout = layout;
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
   * The return type is narrowed from View to ConstraintLayout, which Java allows through covariant
   * returns. Callers holding the concrete class get the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view the binding was made from. This is the same object as layout.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams until the view is added to some container.
   */
  @NonNull
  public static FragmentHome4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent. With a null parent, the call fails with a
   * NullPointerException at addView after the layout has already been inflated.
   */
  @NonNull
  public static FragmentHome4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for attachment.
    // Passing parent still lets it build LayoutParams for the root that suit the parent's type.
    // Attaching is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_home_4, parent, false);
    // The view is added at the end of parent's children, using the LayoutParams made during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a lookup failure throws with the root already attached to
    // parent.
    return bind(root);
  }

  /**
   * This can be called on a view that was inflated elsewhere, as long as every listed ID is
   * present under it and it is a ConstraintLayout. It fails with NullPointerException on the first
   * ID that ViewBindings.findChildViewById yields null for.
   */
  @NonNull
  public static FragmentHome4Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed. Each step assigns id before its lookup for that same reason.
    int id;
    // The labeled block has one normal exit, the return at its end. Every break skips to the
    // message building after the block, so those closing lines run only when a view is missing.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several IDs are missing
      // only the earliest is reported. Example: if button and tvTopPicks are both absent, the
      // exception names button, and tvTopPicks is never searched.
      id = R.id.button;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when the root is not a ViewGroup. A non-ViewGroup root therefore fails
      // here, naming button, before the ConstraintLayout cast is reached. The result is cast to
      // the declared type on assignment, so a view with this ID but another class throws
      // ClassCastException instead.
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.container_slider_text;
      ConstraintLayout containerSliderText = ViewBindings.findChildViewById(rootView, id);
      if (containerSliderText == null) {
        break missingId;
      }

      id = R.id.container_slider_tv_rating;
      ConstraintLayout containerSliderTvRating = ViewBindings.findChildViewById(rootView, id);
      if (containerSliderTvRating == null) {
        break missingId;
      }

      id = R.id.container_top_picks;
      ConstraintLayout containerTopPicks = ViewBindings.findChildViewById(rootView, id);
      if (containerTopPicks == null) {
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

      id = R.id.guideline_shadow_center;
      Guideline guidelineShadowCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineShadowCenter == null) {
        break missingId;
      }

      id = R.id.guideline_slider;
      Guideline guidelineSlider = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSlider == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.indicator_group;
      RadioGroup indicatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (indicatorGroup == null) {
        break missingId;
      }

      // layout is not looked up. It is the root view itself, so the binding holds the same
      // object in rootView and layout. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException before any later lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Lookups from here on run only when the root is a ConstraintLayout. A FrameLayout root
      // holding every ID would pass the eleven lookups above and then stop at the cast with a
      // ClassCastException, whose message names no resource.
      id = R.id.movie_genre_top_pics;
      TextView movieGenreTopPics = ViewBindings.findChildViewById(rootView, id);
      if (movieGenreTopPics == null) {
        break missingId;
      }

      id = R.id.movie_name_top_pics;
      TextView movieNameTopPics = ViewBindings.findChildViewById(rootView, id);
      if (movieNameTopPics == null) {
        break missingId;
      }

      // This view and posterBGColorPalleteView only need to be some View. Their R.id names keep
      // the XML spelling, so a rename in the layout XML must be matched here, or this reference
      // stops compiling.
      id = R.id.palleteOverlayView;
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
      DpadRecyclerView rvMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMainContent == null) {
        break missingId;
      }

      id = R.id.rv_top_added;
      DpadRecyclerView rvTopAdded = ViewBindings.findChildViewById(rootView, id);
      if (rvTopAdded == null) {
        break missingId;
      }

      id = R.id.slider_container_genre_director;
      LinearLayout sliderContainerGenreDirector = ViewBindings.findChildViewById(rootView, id);
      if (sliderContainerGenreDirector == null) {
        break missingId;
      }

      id = R.id.slider_container_rating_duration;
      LinearLayout sliderContainerRatingDuration = ViewBindings.findChildViewById(rootView, id);
      if (sliderContainerRatingDuration == null) {
        break missingId;
      }

      id = R.id.sliderImageView1;
      ImageView sliderImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (sliderImageView1 == null) {
        break missingId;
      }

      id = R.id.slider_iv_rating_star;
      ImageView sliderIvRatingStar = ViewBindings.findChildViewById(rootView, id);
      if (sliderIvRatingStar == null) {
        break missingId;
      }

      id = R.id.slider_movie_description;
      TextView sliderMovieDescription = ViewBindings.findChildViewById(rootView, id);
      if (sliderMovieDescription == null) {
        break missingId;
      }

      id = R.id.slider_movie_title;
      TextView sliderMovieTitle = ViewBindings.findChildViewById(rootView, id);
      if (sliderMovieTitle == null) {
        break missingId;
      }

      id = R.id.slider_tv_director;
      TextView sliderTvDirector = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvDirector == null) {
        break missingId;
      }

      id = R.id.slider_tv_director_title;
      TextView sliderTvDirectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvDirectorTitle == null) {
        break missingId;
      }

      id = R.id.slider_tv_duration;
      TextView sliderTvDuration = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvDuration == null) {
        break missingId;
      }

      id = R.id.slider_tv_genre;
      TextView sliderTvGenre = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvGenre == null) {
        break missingId;
      }

      id = R.id.slider_tv_genre_title;
      TextView sliderTvGenreTitle = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvGenreTitle == null) {
        break missingId;
      }

      id = R.id.slider_tv_rating;
      TextView sliderTvRating = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvRating == null) {
        break missingId;
      }

      id = R.id.slider_tv_release_date;
      TextView sliderTvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvReleaseDate == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_audio_quality_name;
      TextView tvAudioQualityName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioQualityName == null) {
        break missingId;
      }

      // This R.id name mixes case, tv_Continue_watching, while the field is tvContinueWatching.
      // The search compares the numeric R.id value, so only the R.id name has to agree with the
      // XML.
      id = R.id.tv_Continue_watching;
      TextView tvContinueWatching = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueWatching == null) {
        break missingId;
      }

      id = R.id.tvTopPicks;
      TextView tvTopPicks = ViewBindings.findChildViewById(rootView, id);
      if (tvTopPicks == null) {
        break missingId;
      }

      id = R.id.tv_video_quality_name;
      TextView tvVideoQualityName = ViewBindings.findChildViewById(rootView, id);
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

      // This is the last check. Reaching the return below means all 42 looked-up views were found
      // and the root was a ConstraintLayout.
      id = R.id.viewParentTopShadow;
      View viewParentTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewParentTopShadow == null) {
        break missingId;
      }

      // This is the same root cast as for layout. It does not fail here, because that earlier
      // cast already succeeded.
      return new FragmentHome4Binding((ConstraintLayout) rootView, button, buttonContainer,
          containerSliderText, containerSliderTvRating, containerTopPicks, guidelineLeft,
          guidelineRight, guidelineShadowCenter, guidelineSlider, imageView2, indicatorGroup,
          layout, movieGenreTopPics, movieNameTopPics, palleteOverlayView, posterBGColorPalleteView,
          rvMainContent, rvTopAdded, sliderContainerGenreDirector, sliderContainerRatingDuration,
          sliderImageView1, sliderIvRatingStar, sliderMovieDescription, sliderMovieTitle,
          sliderTvDirector, sliderTvDirectorTitle, sliderTvDuration, sliderTvGenre,
          sliderTvGenreTitle, sliderTvRating, sliderTvReleaseDate, textView4, tvAudioQualityName,
          tvContinueWatching, tvTopPicks, tvVideoQualityName, view, viewGradientShadowSolid,
          viewMainShadow, viewMainShadowBottomUp, viewMainShadowTopDown, viewParentBottomShadow,
          viewParentTopShadow);
    }
    // Reached only through a break. getResourceName turns the saved numeric ID into its full name
    // in package:type/entry form, for example one ending in id/textView4, so the message points at
    // the XML ID rather than a number. It throws Resources.NotFoundException instead if the ID has
    // no name in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause. The message is the
    // fixed prefix joined to the resource name with concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
