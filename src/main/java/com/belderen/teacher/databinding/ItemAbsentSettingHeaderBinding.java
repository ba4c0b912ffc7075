/*
 * Binds a LinearLayout header with a title, a tips TextView, and two CheckBox/LinearLayout pairs.
 * Each of the six children is looked up by id inside the labeled block. The first lookup that
 * returns null ends the search, and the code after the block throws using that id. Only when all
 * six are found is the binding built, with the root cast to LinearLayout. Both inflate overloads
 * end in bind, so a layout missing any of these ids fails at inflation time.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * ViewBinding for R.layout.item_absent_setting_header
 */
public final class ItemAbsentSettingHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSingleSubjectAbsent;

  @NonNull
  public final CheckBox cbSingleSubjectScore;

  @NonNull
  public final LinearLayout llSingleSubjectAbsent;

  @NonNull
  public final LinearLayout llSingleSubjectScore;

  @NonNull
  public final TextView tvSingleSubjectScoreTips;

  @NonNull
  public final TextView tvTitle;

  private ItemAbsentSettingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSingleSubjectAbsent, @NonNull CheckBox cbSingleSubjectScore,
      @NonNull LinearLayout llSingleSubjectAbsent, @NonNull LinearLayout llSingleSubjectScore,
      @NonNull TextView tvSingleSubjectScoreTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbSingleSubjectAbsent = cbSingleSubjectAbsent;
    this.cbSingleSubjectScore = cbSingleSubjectScore;
    this.llSingleSubjectAbsent = llSingleSubjectAbsent;
    this.llSingleSubjectScore = llSingleSubjectScore;
    this.tvSingleSubjectScoreTips = tvSingleSubjectScoreTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbsentSettingHeaderBinding bind(@NonNull View rootView) {

    // Declared outside the block so the throw below can read the id of whichever lookup failed.
    int id;
    // Checks run in declaration order. With cb_single_subject_absent present but
    // cb_single_subject_score absent, the break leaves id as R.id.cb_single_subject_score, and the
    // remaining four lookups are skipped.
    missingId: {
      id = R.id.cb_single_subject_absent;
      CheckBox cbSingleSubjectAbsent = rootView.findViewById(id);
      if (cbSingleSubjectAbsent == null) {
        break missingId;
      }

      id = R.id.cb_single_subject_score;
      CheckBox cbSingleSubjectScore = rootView.findViewById(id);
      if (cbSingleSubjectScore == null) {
        break missingId;
      }

      id = R.id.ll_single_subject_absent;
      LinearLayout llSingleSubjectAbsent = rootView.findViewById(id);
      if (llSingleSubjectAbsent == null) {
        break missingId;
      }

      id = R.id.ll_single_subject_score;
      LinearLayout llSingleSubjectScore = rootView.findViewById(id);
      if (llSingleSubjectScore == null) {
        break missingId;
      }

      id = R.id.tv_single_subject_score_tips;
      TextView tvSingleSubjectScoreTips = rootView.findViewById(id);
      if (tvSingleSubjectScoreTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new ItemAbsentSettingHeaderBinding((LinearLayout) rootView, cbSingleSubjectAbsent,
          cbSingleSubjectScore, llSingleSubjectAbsent, llSingleSubjectScore,
          tvSingleSubjectScoreTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAbsentSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbsentSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is added to parent before bind runs. A bind failure
    // therefore leaves the view already attached.
    View root = inflater.inflate(R.layout.item_absent_setting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
