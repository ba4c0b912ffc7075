/*
 * Binds the excellent-rate setting item layout: a LinearLayout root holding a NounSectionView and
 * two text views. Both inflate overloads hand the new root to bind, which finds the three children
 * by ID in the order nsvScorePassage, tvSubjectName, tvTotalScore. It throws NullPointerException
 * naming the first one absent, so a returned binding never holds a null field.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.nounsection.NounSectionView;

public final class ItemExcellentRateSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's NounSectionView; the assignment in bind casts to this type, so the element
   * with this ID must be that view or a subclass.
   */
  @NonNull
  public final NounSectionView nsvScorePassage;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvTotalScore;

  private ItemExcellentRateSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NounSectionView nsvScorePassage, @NonNull TextView tvSubjectName,
      @NonNull TextView tvTotalScore) {
    this.rootView = rootView;
    this.nsvScorePassage = nsvScorePassage;
    this.tvSubjectName = tvSubjectName;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExcellentRateSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExcellentRateSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it, not the parent, comes back; with attachToParent true
    // it is then appended as the parent's last child via addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_excellent_rate_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExcellentRateSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If nsv_score_passage is missing, the block exits at once and the two text views are never
    // looked up.
    missingId: {
      id = R.id.nsv_score_passage;
      NounSectionView nsvScorePassage = rootView.findViewById(id);
      if (nsvScorePassage == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = rootView.findViewById(id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // The root is cast here, after all three lookups succeed, so a root of another type surfaces
      // as ClassCastException rather than a missing-ID error.
      return new ItemExcellentRateSettingLayoutBinding((LinearLayout) rootView, nsvScorePassage,
          tvSubjectName, tvTotalScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
