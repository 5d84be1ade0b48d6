/*
 * Holds typed references to the views of the search screen's layout, so callers use fields instead
 * of findViewById. inflate builds the view tree and hands its root to bind. bind looks up five
 * required children by id in a fixed order. It then either constructs the binding or throws,
 * naming the first id it could not find. The root ConstraintLayout is stored twice, once behind
 * getRoot and once as the public field layout.
 */
package com.galvalio.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvalio.smarterspro.R;
import com.galvalio.smarterspro.utils.SpeechOrbViewCustom;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

/**
 * Binds the views of the fragment_master_search layout (fragment_master_search_2 carries the same
 * ids for the results ConstraintSet).
 */
public final class FragmentMasterSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerNoContent;

  @NonNull
  public final EditText etSearch;

  /**
   * Always the same instance as rootView; bind takes it from the root by a cast, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View posterBGColorPalleteView;

  @NonNull
  public final DpadRecyclerView rvSearchedRecords;

  @NonNull
  public final SpeechOrbViewCustom searchOrb;

  private FragmentMasterSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerNoContent, @NonNull EditText etSearch,
      @NonNull ConstraintLayout layout, @NonNull View posterBGColorPalleteView,
      @NonNull DpadRecyclerView rvSearchedRecords, @NonNull SpeechOrbViewCustom searchOrb) {
    this.rootView = rootView;
    this.containerNoContent = containerNoContent;
    this.etSearch = etSearch;
    this.layout = layout;
    this.posterBGColorPalleteView = posterBGColorPalleteView;
    this.rvSearchedRecords = rvSearchedRecords;
    this.searchOrb = searchOrb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params for, so the root's layout_
    // attributes from the XML are ignored, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root and not the parent, which
    // is the view bind expects. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_master_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it searched for, so
    // the code after the block reports exactly that one. Order decides which name appears. For
    // example, if both et_search and search_orb are absent, the message names et_search.
    missingId: {
      id = R.id.container_no_content;
      LinearLayout containerNoContent = ViewBindings.findChildViewById(rootView, id);
      if (containerNoContent == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The root is cast only after the first two lookups pass. A root of another type therefore
      // throws ClassCastException here, before the later ids are checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.posterBGColorPalleteView;
      View posterBGColorPalleteView = ViewBindings.findChildViewById(rootView, id);
      if (posterBGColorPalleteView == null) {
        break missingId;
      }

      id = R.id.rv_searched_records;
      DpadRecyclerView rvSearchedRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchedRecords == null) {
        break missingId;
      }

      id = R.id.search_orb;
      SpeechOrbViewCustom searchOrb = ViewBindings.findChildViewById(rootView, id);
      if (searchOrb == null) {
        break missingId;
      }

      return new FragmentMasterSearchBinding((ConstraintLayout) rootView, containerNoContent,
          etSearch, layout, posterBGColorPalleteView, rvSearchedRecords, searchOrb);
    }
    // Runs only after a break, never on success. getResourceName turns the int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
