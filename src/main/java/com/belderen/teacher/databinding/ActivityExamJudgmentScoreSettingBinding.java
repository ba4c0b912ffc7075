/*
 * Binds the six views of the exam judgment score setting layout to typed fields. The inflate
 * overloads inflate R.layout.activity_exam_judgment_score_setting and pass the root to bind. bind
 * looks up each id under that root and either returns a fully populated instance or throws, naming
 * the first missing id.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityExamJudgmentScoreSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox ckOnlyShow;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerViewStep;

  @NonNull
  public final RecyclerView recyclerViewValue;

  @NonNull
  public final TextView tvTips;

  private ActivityExamJudgmentScoreSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull CheckBox ckOnlyShow, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView recyclerViewStep, @NonNull RecyclerView recyclerViewValue,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ckOnlyShow = ckOnlyShow;
    this.llContainer = llContainer;
    this.recyclerViewStep = recyclerViewStep;
    this.recyclerViewValue = recyclerViewValue;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamJudgmentScoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamJudgmentScoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here and done below when requested, so bind always receives the
    // inflated layout's own root.
    View root = inflater.inflate(R.layout.activity_exam_judgment_score_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamJudgmentScoreSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // Labelled block: any failed lookup jumps past the return to the throw, carrying the failing
    // value in id.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ck_only_show;
      CheckBox ckOnlyShow = rootView.findViewById(id);
      if (ckOnlyShow == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_step;
      RecyclerView recyclerViewStep = rootView.findViewById(id);
      if (recyclerViewStep == null) {
        break missingId;
      }

      id = R.id.recycler_view_value;
      RecyclerView recyclerViewValue = rootView.findViewById(id);
      if (recyclerViewValue == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root itself must be a LinearLayout for the
      // cast to succeed.
      return new ActivityExamJudgmentScoreSettingBinding((LinearLayout) rootView, btnSave,
          ckOnlyShow, llContainer, recyclerViewStep, recyclerViewValue, tvTips);
    }
    // Reports the resource name, for example one ending in id/btn_save when the first lookup
    // failed, rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
