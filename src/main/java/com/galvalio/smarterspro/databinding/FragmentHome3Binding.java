/*
 * Binds the fragment_home_3 layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each required child by id, casts it to its
 * expected type, and passes them all, with the root, to a private constructor. bind stops at the
 * first id it cannot find and throws NullPointerException naming that id's resource, so a binding
 * object exists only when every listed view was found. The fields are final and set once, so
 * callers read views straight from them instead of searching the tree again.
 */
package com.galvalio.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.galvalio.smarterspro.R;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per bound view plus the root, and nothing else. Adding a view means
 * changing three places in step: a field, a constructor parameter with its assignment, and a
 * lookup in bind whose result is passed at the matching argument position.
 */
public final class FragmentHome3Binding {
    /**
     * Typed as TextView, so bind casts the view with id button to TextView. A Button would pass
     * that cast because Button extends TextView, while a view outside that hierarchy would throw
     * ClassCastException.
     */
    public final TextView button;
    public final LinearLayout buttonContainer;
    public final ConstraintLayout containerSliderText;
    public final ConstraintLayout containerSliderTvRating;
    public final ConstraintLayout containerTopPicks;
    /**
     * The four Guideline fields use ConstraintLayout's Guideline class, and bind requires each
     * one. Removing a guideline from the layout without also removing its field and lookup makes
     * every bind call throw.
     */
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final Guideline guidelineShadowCenter;
    public final Guideline guidelineSlider;
    /**
     * Bound to the view with id imageView2. Inside bind that view is held in the local named
     * imageView, while the local named imageView2 holds the view that ends up in sliderImageView1.
     */
    public final ImageView imageView2;
    /**
     * bind casts the indicator_group view to RadioGroup, so the layout must use RadioGroup or a
     * subclass under that id.
     */
    public final RadioGroup indicatorGroup;
    /**
     * Filled from the same root view that becomes rootView, so layout and getRootLayout() are one
     * object for every binding bind builds.
     */
    public final ConstraintLayout layout;
    public final TextView movieGenreTopPics;
    public final TextView movieNameTopPics;
    /**
     * View-typed fields, including the shadow views further down, get no cast in bind. Any view
     * class under those ids is accepted, and only its presence is checked.
     */
    public final View palleteOverlayView;
    public final View posterBGColorPalleteView;
    /**
     * rvMainContent and rvTopAdded are typed as DpadRecyclerView, so bind casts to that class. The
     * layout must declare those ids with DpadRecyclerView or a subclass.
     */
    public final DpadRecyclerView rvMainContent;
    public final DpadRecyclerView rvTopAdded;
    public final LinearLayout sliderContainerGenreDirector;
    public final LinearLayout sliderContainerRatingDuration;
    public final ImageView sliderImageView1;
    public final ImageView sliderIvRatingStar;
    public final TextView sliderMovieDescription;
    public final TextView sliderMovieTitle;
    public final TextView sliderTvDirector;
    public final TextView sliderTvDirectorTitle;
    public final TextView sliderTvDuration;
    public final TextView sliderTvGenre;
    public final TextView sliderTvGenreTitle;
    public final TextView sliderTvRating;
    public final TextView sliderTvReleaseDate;
    /**
     * Bound to id textView4, which bind finds into its local textView13. The local textView4 in
     * bind is the slider description view, so bind's local names do not line up with field names.
     */
    public final TextView textView4;
    public final TextView tvAudioQualityName;
    public final TextView tvContinueWatching;
    public final TextView tvTopPicks;
    public final TextView tvVideoQualityName;
    /**
     * Plain View bound to the id named view. In the constructor it is filled from the parameter
     * view3, not from the parameter named view.
     */
    public final View view;
    public final View viewGradientShadowSolid;
    public final View viewMainShadow;
    public final View viewMainShadowBottomUp;
    public final View viewMainShadowTopDown;
    public final View viewParentBottomShadow;
    public final View viewParentTopShadow;
    /**
     * The root is kept private and exposed only through getRoot and getRootLayout, while the child
     * views are public fields.
     */
    private final ConstraintLayout rootView;

    /**
     * Inflates without a parent, so layout_* attributes on the root are not applied from any
     * parent and the root is not attached. The caller must add getRoot() to a container itself.
     */
    public static FragmentHome3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always asks the inflater not to attach, then calls addView itself only when attachToParent
     * is true. Passing parent to the inflater still lets the root's layout params be generated
     * from that parent. When attachToParent is true, parent must be non-null, since addView is
     * called on it directly; when it is false, parent may be null.
     */
    public static FragmentHome3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_3, parent, false);
        if (attachToParent) {
            // This runs before bind. If bind then throws for a missing view, the inflated root has
            // already been added to parent.
            parent.addView(root);
        }
        // Every inflated tree goes through the same bind checks, so a layout missing a required id
        // fails here with bind's exception.
        return bind(root);
    }

    /**
     * Private, so instances come only from bind. Parameters are positional: the first is the root,
     * and the rest follow the order of the assignments below. Long runs of neighbouring parameters
     * share a type, such as the TextViews, so swapping two arguments in bind still compiles but
     * wires a field to the wrong view.
     */
    private FragmentHome3Binding(ConstraintLayout constraintLayout, TextView textView, LinearLayout linearLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, ImageView imageView, RadioGroup radioGroup, ConstraintLayout constraintLayout5, TextView textView2, TextView textView3, View view, View view2, DpadRecyclerView dpadRecyclerView, DpadRecyclerView dpadRecyclerView2, LinearLayout linearLayout2, LinearLayout linearLayout3, ImageView imageView2, ImageView imageView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, View view3, View view4, View view5, View view6, View view7, View view8, View view9) {
        this.rootView = constraintLayout;
        this.button = textView;
        this.buttonContainer = linearLayout;
        this.containerSliderText = constraintLayout2;
        this.containerSliderTvRating = constraintLayout3;
        this.containerTopPicks = constraintLayout4;
        this.guidelineLeft = guideline;
        this.guidelineRight = guideline2;
        this.guidelineShadowCenter = guideline3;
        this.guidelineSlider = guideline4;
        this.imageView2 = imageView;
        this.indicatorGroup = radioGroup;
        this.layout = constraintLayout5;
        this.movieGenreTopPics = textView2;
        this.movieNameTopPics = textView3;
        // The parameter named view is stored in palleteOverlayView, not in the field view. From
        // here on, the View parameter numbers sit one behind the order in which bind declared its
        // locals.
        this.palleteOverlayView = view;
        this.posterBGColorPalleteView = view2;
        // The two DpadRecyclerView parameters keep their order from bind: the first found,
        // rv_main_content, becomes rvMainContent.
        this.rvMainContent = dpadRecyclerView;
        this.rvTopAdded = dpadRecyclerView2;
        this.sliderContainerGenreDirector = linearLayout2;
        this.sliderContainerRatingDuration = linearLayout3;
        this.sliderImageView1 = imageView2;
        this.sliderIvRatingStar = imageView3;
        this.sliderMovieDescription = textView4;
        this.sliderMovieTitle = textView5;
        this.sliderTvDirector = textView6;
        this.sliderTvDirectorTitle = textView7;
        this.sliderTvDuration = textView8;
        this.sliderTvGenre = textView9;
        this.sliderTvGenreTitle = textView10;
        this.sliderTvRating = textView11;
        this.sliderTvReleaseDate = textView12;
        // The TextView parameters are numbered by position, not by field name. Parameter
        // textView13 fills field textView4, while parameter textView4 filled
        // sliderMovieDescription above.
        this.textView4 = textView13;
        this.tvAudioQualityName = textView14;
        this.tvContinueWatching = textView15;
        this.tvTopPicks = textView16;
        this.tvVideoQualityName = textView17;
        // Field view receives parameter view3, which bind filled from its local view4 found under
        // id view, so the three names differ for the same view.
        this.view = view3;
        this.viewGradientShadowSolid = view4;
        this.viewMainShadow = view5;
        this.viewMainShadowBottomUp = view6;
        this.viewMainShadowTopDown = view7;
        this.viewParentBottomShadow = view8;
        this.viewParentTopShadow = view9;
    }

    /**
     * Returns the same object as getRootLayout, widened to View for callers that need only the generic
     * type.
     */
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Typed accessor for the root. Callers that need ConstraintLayout methods use this instead of
     * casting the result of getRoot.
     */
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Binds an already inflated tree whose root must be a ConstraintLayout. Each lookup first
     * records its id and then searches for it. A null result falls out of every nested if, and the
     * code after the nest uses the last recorded id to report the first missing view. Lookups past
     * the first missing one never run, so the message names one view even if several are absent.
     */
    public static FragmentHome3Binding bind(View view) {
        // Reassigned before each lookup so that, when a lookup returns null, id still holds the id
        // that failed once control reaches the throw. For example, if button and button_container
        // are found but container_slider_text is not, id equals R.id.container_slider_text at the
        // throw.
        int id = R.id.button;
        // findChildViewById returns null when no view with this id is found under view. Casting
        // null succeeds in Java, so a missing view reaches the null check. A found view of an
        // incompatible class throws ClassCastException at the cast instead of taking the
        // missing-view path.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.button);
        if (textView != null) {
            id = R.id.button_container;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.button_container);
            if (linearLayout != null) {
                id = R.id.container_slider_text;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container_slider_text);
                if (constraintLayout != null) {
                    id = R.id.container_slider_tv_rating;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container_slider_tv_rating);
                    if (constraintLayout2 != null) {
                        id = R.id.container_top_picks;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container_top_picks);
                        if (constraintLayout3 != null) {
                            id = R.id.guideline_left;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_left);
                            if (guideline != null) {
                                id = R.id.guideline_right;
                                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_right);
                                if (guideline2 != null) {
                                    id = R.id.guideline_shadow_center;
                                    Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_shadow_center);
                                    if (guideline3 != null) {
                                        id = R.id.guideline_slider;
                                        Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_slider);
                                        if (guideline4 != null) {
                                            id = R.id.imageView2;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
                                            if (imageView != null) {
                                                id = R.id.indicator_group;
                                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.indicator_group);
                                                if (radioGroup != null) {
                                                    // The root view is cast here and reused as layout,
                                                    // so layout and the root returned by getRootLayout are
                                                    // the same object. If the view passed to bind is not
                                                    // a ConstraintLayout, this cast throws
                                                    // ClassCastException, but only after the lookups
                                                    // above have succeeded.
                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) view;
                                                    // The layout field needs no lookup of its own, so no
                                                    // id is recorded for it. The next recorded id after
                                                    // indicator_group is movie_genre_top_pics.
                                                    id = R.id.movie_genre_top_pics;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.movie_genre_top_pics);
                                                    if (textView2 != null) {
                                                        id = R.id.movie_name_top_pics;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.movie_name_top_pics);
                                                        if (textView3 != null) {
                                                            id = R.id.palleteOverlayView;
                                                            // No cast here, so the overlay view only has to
                                                            // exist. Its local view2 goes to the constructor's
                                                            // view parameter and ends up in palleteOverlayView.
                                                            View view2 = ViewBindings.findChildViewById(view, R.id.palleteOverlayView);
                                                            if (view2 != null) {
                                                                id = R.id.posterBGColorPalleteView;
                                                                View view3 = ViewBindings.findChildViewById(view, R.id.posterBGColorPalleteView);
                                                                if (view3 != null) {
                                                                    id = R.id.rv_main_content;
                                                                    // Cast to DpadRecyclerView, so any other class
                                                                    // registered under rv_main_content throws
                                                                    // ClassCastException here rather than producing the
                                                                    // missing-view message.
                                                                    DpadRecyclerView dpadRecyclerView = (DpadRecyclerView) ViewBindings.findChildViewById(view, R.id.rv_main_content);
                                                                    if (dpadRecyclerView != null) {
                                                                        id = R.id.rv_top_added;
                                                                        DpadRecyclerView dpadRecyclerView2 = (DpadRecyclerView) ViewBindings.findChildViewById(view, R.id.rv_top_added);
                                                                        if (dpadRecyclerView2 != null) {
                                                                            id = R.id.slider_container_genre_director;
                                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.slider_container_genre_director);
                                                                            if (linearLayout2 != null) {
                                                                                id = R.id.slider_container_rating_duration;
                                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.slider_container_rating_duration);
                                                                                if (linearLayout3 != null) {
                                                                                    id = R.id.sliderImageView1;
                                                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.sliderImageView1);
                                                                                    if (imageView2 != null) {
                                                                                        id = R.id.slider_iv_rating_star;
                                                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.slider_iv_rating_star);
                                                                                        if (imageView3 != null) {
                                                                                            id = R.id.slider_movie_description;
                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.slider_movie_description);
                                                                                            if (textView4 != null) {
                                                                                                id = R.id.slider_movie_title;
                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.slider_movie_title);
                                                                                                if (textView5 != null) {
                                                                                                    id = R.id.slider_tv_director;
                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.slider_tv_director);
                                                                                                    if (textView6 != null) {
                                                                                                        id = R.id.slider_tv_director_title;
                                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.slider_tv_director_title);
                                                                                                        if (textView7 != null) {
                                                                                                            id = R.id.slider_tv_duration;
                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.slider_tv_duration);
                                                                                                            if (textView8 != null) {
                                                                                                                id = R.id.slider_tv_genre;
                                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.slider_tv_genre);
                                                                                                                if (textView9 != null) {
                                                                                                                    id = R.id.slider_tv_genre_title;
                                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.slider_tv_genre_title);
                                                                                                                    if (textView10 != null) {
                                                                                                                        id = R.id.slider_tv_rating;
                                                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.slider_tv_rating);
                                                                                                                        if (textView11 != null) {
                                                                                                                            id = R.id.slider_tv_release_date;
                                                                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.slider_tv_release_date);
                                                                                                                            if (textView12 != null) {
                                                                                                                                id = R.id.textView4;
                                                                                                                                // The id textView4 is found into local textView13.
                                                                                                                                // The constructor's textView13 parameter then stores
                                                                                                                                // it in the field textView4.
                                                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.textView4);
                                                                                                                                if (textView13 != null) {
                                                                                                                                    id = R.id.tv_audio_quality_name;
                                                                                                                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_audio_quality_name);
                                                                                                                                    if (textView14 != null) {
                                                                                                                                        id = R.id.tv_Continue_watching;
                                                                                                                                        TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_Continue_watching);
                                                                                                                                        if (textView15 != null) {
                                                                                                                                            id = R.id.tvTopPicks;
                                                                                                                                            TextView textView16 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTopPicks);
                                                                                                                                            if (textView16 != null) {
                                                                                                                                                id = R.id.tv_video_quality_name;
                                                                                                                                                TextView textView17 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_video_quality_name);
                                                                                                                                                if (textView17 != null) {
                                                                                                                                                    id = R.id.view;
                                                                                                                                                    // Local view4 is found under id view and becomes the
                                                                                                                                                    // field view. Locals view2 and view3 hold the
                                                                                                                                                    // overlay and poster palette views.
                                                                                                                                                    View view4 = ViewBindings.findChildViewById(view, R.id.view);
                                                                                                                                                    if (view4 != null) {
                                                                                                                                                        id = R.id.viewGradientShadowSolid;
                                                                                                                                                        View view5 = ViewBindings.findChildViewById(view, R.id.viewGradientShadowSolid);
                                                                                                                                                        if (view5 != null) {
                                                                                                                                                            id = R.id.viewMainShadow;
                                                                                                                                                            View view6 = ViewBindings.findChildViewById(view, R.id.viewMainShadow);
                                                                                                                                                            if (view6 != null) {
                                                                                                                                                                id = R.id.viewMainShadowBottomUp;
                                                                                                                                                                View view7 = ViewBindings.findChildViewById(view, R.id.viewMainShadowBottomUp);
                                                                                                                                                                if (view7 != null) {
                                                                                                                                                                    id = R.id.viewMainShadowTopDown;
                                                                                                                                                                    View view8 = ViewBindings.findChildViewById(view, R.id.viewMainShadowTopDown);
                                                                                                                                                                    if (view8 != null) {
                                                                                                                                                                        id = R.id.viewParentBottomShadow;
                                                                                                                                                                        View view9 = ViewBindings.findChildViewById(view, R.id.viewParentBottomShadow);
                                                                                                                                                                        if (view9 != null) {
                                                                                                                                                                            id = R.id.viewParentTopShadow;
                                                                                                                                                                            View view10 = ViewBindings.findChildViewById(view, R.id.viewParentTopShadow);
                                                                                                                                                                            if (view10 != null) {
                                                                                                                                                                                // Reached only when every lookup above returned
                                                                                                                                                                                // non-null. The root is cast again for the rootView
                                                                                                                                                                                // parameter, while constraintLayout4 fills layout,
                                                                                                                                                                                // and both are view. Arguments are positional. For
                                                                                                                                                                                // example, local constraintLayout (id
                                                                                                                                                                                // container_slider_text) lands in the constructor's
                                                                                                                                                                                // constraintLayout2 slot and ends up in
                                                                                                                                                                                // containerSliderText. Local and parameter numbers
                                                                                                                                                                                // are off by one for ConstraintLayouts and plain
                                                                                                                                                                                // Views, but they line up for TextViews, ImageViews,
                                                                                                                                                                                // LinearLayouts, Guidelines and the recycler views.
                                                                                                                                                                                return new FragmentHome3Binding((ConstraintLayout) view, textView, linearLayout, constraintLayout, constraintLayout2, constraintLayout3, guideline, guideline2, guideline3, guideline4, imageView, radioGroup, constraintLayout4, textView2, textView3, view2, view3, dpadRecyclerView, dpadRecyclerView2, linearLayout2, linearLayout3, imageView2, imageView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, view4, view5, view6, view7, view8, view9, view10);
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null, with id holding that view's id.
        // getResourceName returns the full resource name of the id, including its package and
        // type, and the message appends it so the log shows which layout entry is absent.
        String resourceName = view.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException. inflate does not catch it, so it
        // propagates to whoever inflated or bound the layout, and no partially filled binding is
        // ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
