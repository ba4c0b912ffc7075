/*
 * Binds the score interval group layout, a LinearLayout root with Cancel and Save buttons, a
 * CheckBox, an EditText, two RecyclerViews, five TextViews and two LinearLayouts. Both inflate
 * overloads lead to bind. bind resolves every child except llContent, which it takes to be the
 * root itself, then builds the instance through the private constructor. A binding therefore
 * exists only once every field is non-null.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentCustomScoreIntervalGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * The same object as the root that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewScoreRange;

  @NonNull
  public final TextView tvFixScoreSectionSetting;

  @NonNull
  public final TextView tvResetToSystemSettings;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUseScoreRange;

  @NonNull
  public final TextView tvUseScoreRateSetting;

  /**
   * Private, so instances come only from bind; parameter order matters because several views share
   * a type.
   */
  private FragmentCustomScoreIntervalGroupBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull CheckBox checkbox,
      @NonNull EditText etValue, @NonNull LinearLayout llContainer, @NonNull LinearLayout llContent,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewScoreRange,
      @NonNull TextView tvFixScoreSectionSetting, @NonNull TextView tvResetToSystemSettings,
      @NonNull TextView tvTips, @NonNull TextView tvUseScoreRange,
      @NonNull TextView tvUseScoreRateSetting) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.checkbox = checkbox;
    this.etValue = etValue;
    this.llContainer = llContainer;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.recyclerViewScoreRange = recyclerViewScoreRange;
    this.tvFixScoreSectionSetting = tvFixScoreSectionSetting;
    this.tvResetToSystemSettings = tvResetToSystemSettings;
    this.tvTips = tvTips;
    this.tvUseScoreRange = tvUseScoreRange;
    this.tvUseScoreRateSetting = tvUseScoreRateSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomScoreIntervalGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only provides layout parameters, then adds the root by
   * hand when asked; a true attachToParent with a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentCustomScoreIntervalGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_score_interval_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomScoreIntervalGroupBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it on the failed view; with et_value absent,
    // id holds R.id.et_value.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_value;
      EditText etValue = rootView.findViewById(R.id.et_value);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingId;
      }

      // llContent is not looked up but cast from the root, so it cannot take the error path and
      // leaves id unchanged. If the root is not a LinearLayout, this throws ClassCastException
      // before any later lookup runs.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The two RecyclerViews are told apart only by their IDs; with recycler_view found but this
      // one missing, id moves on and the error names recycler_view_score_range.
      id = R.id.recycler_view_score_range;
      RecyclerView recyclerViewScoreRange = rootView.findViewById(R.id.recycler_view_score_range);
      if (recyclerViewScoreRange == null) {
        break missingId;
      }

      id = R.id.tv_fix_score_section_setting;
      TextView tvFixScoreSectionSetting = rootView.findViewById(R.id.tv_fix_score_section_setting);
      if (tvFixScoreSectionSetting == null) {
        break missingId;
      }

      id = R.id.tv_reset_to_system_settings;
      TextView tvResetToSystemSettings = rootView.findViewById(R.id.tv_reset_to_system_settings);
      if (tvResetToSystemSettings == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_use_score_range;
      TextView tvUseScoreRange = rootView.findViewById(R.id.tv_use_score_range);
      if (tvUseScoreRange == null) {
        break missingId;
      }

      id = R.id.tv_use_score_rate_setting;
      TextView tvUseScoreRateSetting = rootView.findViewById(R.id.tv_use_score_rate_setting);
      if (tvUseScoreRateSetting == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. There are two Buttons, two LinearLayouts,
      // two RecyclerViews and five TextViews, so swapping a pair would compile yet bind the wrong
      // views. The root is passed both as rootView and as llContent.
      return new FragmentCustomScoreIntervalGroupBinding((LinearLayout) rootView, btnCancel,
          btnSave, checkbox, etValue, llContainer, llContent, recyclerView, recyclerViewScoreRange,
          tvFixScoreSectionSetting, tvResetToSystemSettings, tvTips, tvUseScoreRange,
          tvUseScoreRateSetting);
    }
    // getResourceName turns the failed ID into its full package:type/entry name, which ends the
    // NullPointerException message; a missing tv_tips gives a message ending in id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
