/*
 * Binds the fragment_select_group layout: an OK button, header and footer LinearLayouts, a
 * RecyclerView and six TextViews, all exposed as final fields. inflate builds the tree and passes
 * it to bind, which is the only caller of the private constructor. bind searches the IDs one by
 * one and reports the first missing one with a NullPointerException. Unlike the other fields,
 * container is not looked up by ID. It is the root view, so container and getRoot() return the
 * same object.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentSelectGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okButton;

  /**
   * Same object as rootView, so changing its children, padding or visibility affects the whole
   * fragment layout rather than a nested section.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView allArtText;

  @NonNull
  public final TextView allScienceText;

  @NonNull
  public final TextView cleanText;

  @NonNull
  public final TextView groupTypeNameText;

  @NonNull
  public final TextView teachText;

  private FragmentSelectGroupBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llHeader, @NonNull RecyclerView recyclerView, @NonNull TextView tvAll,
      @NonNull TextView tvAllArt, @NonNull TextView tvAllScience, @NonNull TextView tvClean,
      @NonNull TextView tvGroupTypeName, @NonNull TextView tvTeach) {
    this.rootView = rootView;
    this.okButton = btnOk;
    this.container = llContainer;
    this.footer = llFooter;
    this.header = llHeader;
    this.recycler = recyclerView;
    this.allText = tvAll;
    this.allArtText = tvAllArt;
    this.allScienceText = tvAllScience;
    this.cleanText = tvClean;
    this.groupTypeNameText = tvGroupTypeName;
    this.teachText = tvTeach;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached. Attaching happens only
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_ok is checked first, so if it is absent the message names it even when other views are
      // missing too.
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // The container is the root layout itself
      LinearLayout llContainer = (LinearLayout) rootView;

      // The root cast for container runs just before this lookup. A root that is not a
      // LinearLayout therefore fails with ClassCastException once btn_ok is found, before
      // ll_footer or any later ID is checked.
      id = R.id.ll_footer;
      LinearLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_all_art;
      TextView tvAllArt = rootView.findViewById(id);
      if (tvAllArt == null) {
        break missingId;
      }

      id = R.id.tv_all_science;
      TextView tvAllScience = rootView.findViewById(id);
      if (tvAllScience == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_group_type_name;
      TextView tvGroupTypeName = rootView.findViewById(id);
      if (tvGroupTypeName == null) {
        break missingId;
      }

      id = R.id.tv_teach;
      TextView tvTeach = rootView.findViewById(id);
      if (tvTeach == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object already held as llContainer, so the
      // rootView and container fields end up pointing at one view.
      return new FragmentSelectGroupBinding((LinearLayout) rootView, btnOk, llContainer, llFooter,
          llHeader, recyclerView, tvAll, tvAllArt, tvAllScience, tvClean, tvGroupTypeName, tvTeach);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
