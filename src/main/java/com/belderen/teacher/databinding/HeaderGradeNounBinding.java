/*
 * Binds layout header_grade_noun, a RelativeLayout root with an AutoNextLineLinearLayout named
 * llNounList and a TextView named tvIsShow. inflate creates the tree and passes it to bind, which
 * finds both children by ID. bind throws a NullPointerException naming the first missing one, and
 * casts the root only after both are found.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.AutoNextLineLinearLayout;

public final class HeaderGradeNounBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoNextLineLinearLayout llNounList;

  @NonNull
  public final TextView tvIsShow;

  private HeaderGradeNounBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoNextLineLinearLayout llNounList, @NonNull TextView tvIsShow) {
    this.rootView = rootView;
    this.llNounList = llNounList;
    this.tvIsShow = tvIsShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderGradeNounBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderGradeNounBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so the parent lends layout params only; the explicit addView below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_grade_noun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderGradeNounBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_noun_list;
      AutoNextLineLinearLayout llNounList = rootView.findViewById(id);
      if (llNounList == null) {
        break missingId;
      }

      id = R.id.tv_is_show;
      TextView tvIsShow = rootView.findViewById(id);
      if (tvIsShow == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of another type that still has both children
      // fails here with ClassCastException.
      return new HeaderGradeNounBinding((RelativeLayout) rootView, llNounList, tvIsShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
