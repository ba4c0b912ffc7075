/*
 * Holds typed references to a custom NounSectionView and a TextView inside
 * item_custom_score_passage, whose root is a RelativeLayout. Both inflate overloads hand the
 * inflated view to bind, and bind builds the object only after finding both children.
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
import com.belderen.teacher.view.nounsection.NounSectionView;

public final class ItemCustomScorePassageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final NounSectionView nsvScorePassage;

  @NonNull
  public final TextView tvSubjectName;

  private ItemCustomScorePassageBinding(@NonNull RelativeLayout rootView,
      @NonNull NounSectionView nsvScorePassage, @NonNull TextView tvSubjectName) {
    this.root = rootView;
    this.nsvScorePassage = nsvScorePassage;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCustomScorePassageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomScorePassageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes the root's layout params. attachToParent
    // set to true requires the parent to be non-null for addView.
    View root = inflater.inflate(R.layout.item_custom_score_passage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomScorePassageBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.nsv_score_passage;
      // The assignment casts to NounSectionView, so a child with this id but of another class
      // throws ClassCastException instead of the missing-view error.
      NounSectionView nsvScorePassage = rootView.findViewById(id);
      if (nsvScorePassage == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      return new ItemCustomScorePassageBinding((RelativeLayout) rootView, nsvScorePassage,
          tvSubjectName);
    }
    // Example: if nsv_score_passage is found and tv_subject_name is not, id is
    // R.id.tv_subject_name and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
