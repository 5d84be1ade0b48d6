/*
 * Binds the activity_import_data layout. bind looks up the six views with ids below a FrameLayout
 * root in a fixed order and returns an instance holding them, or throws a NullPointerException
 * naming the first id it cannot find. inflate builds the tree from the layout, adds it to a parent
 * when asked, and passes it to bind.
 */
package com.galvalio.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvalio.smarterspro.R;

/**
 * Typed references to the views of activity_import_data: the logo, the import progress bar with
 * its percentage, the movies and series done indicators and the shadow shown under dialogs.
 */
public final class ActivityImportDataBinding implements ViewBinding {
  /**
   * The root that bind received, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ProgressBar pbImport;

  @NonNull
  public final TextView tvProgressPercent;

  @NonNull
  public final View vMoviesDone;

  @NonNull
  public final View vSeriesDone;

  @NonNull
  public final View viewDialogShadow;

  /**
   * Private, so instances come only from bind once all six views are found.
   */
  private ActivityImportDataBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ProgressBar pbImport, @NonNull TextView tvProgressPercent, @NonNull View vMoviesDone,
      @NonNull View vSeriesDone, @NonNull View viewDialogShadow) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.pbImport = pbImport;
    this.tvProgressPercent = tvProgressPercent;
    this.vMoviesDone = vMoviesDone;
    this.vSeriesDone = vSeriesDone;
    this.viewDialogShadow = viewDialogShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root, which is what bind needs; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_import_data, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view. If
    // v_movies_done is absent, id is R.id.v_movies_done and the method throws instead of
    // returning.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pb_import;
      ProgressBar pbImport = ViewBindings.findChildViewById(rootView, id);
      if (pbImport == null) {
        break missingId;
      }

      id = R.id.tv_progress_percent;
      TextView tvProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      id = R.id.v_movies_done;
      View vMoviesDone = ViewBindings.findChildViewById(rootView, id);
      if (vMoviesDone == null) {
        break missingId;
      }

      id = R.id.v_series_done;
      View vSeriesDone = ViewBindings.findChildViewById(rootView, id);
      if (vSeriesDone == null) {
        break missingId;
      }

      id = R.id.viewDialogShadow;
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ActivityImportDataBinding((FrameLayout) rootView, ivLogo, pbImport,
          tvProgressPercent, vMoviesDone, vSeriesDone, viewDialogShadow);
    }
    // The message carries the full resource name, such as
    // com.galvalio.smarterspro:id/v_movies_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
