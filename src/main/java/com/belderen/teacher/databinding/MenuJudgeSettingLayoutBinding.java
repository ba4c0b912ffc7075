/*
 * Wraps an inflated settings menu layout whose root is a LinearLayout, and holds direct references
 * to ten of its descendant views plus a nested binding for the divider under mid_line. A caller
 * gets an instance from inflate, which inflates menu_judge_setting_layout and then delegates to
 * bind, or from bind on an already inflated view. bind resolves every required id in a fixed
 * order. It either builds the object in one constructor call or throws, so a returned instance
 * never has a null view field.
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

public final class MenuJudgeSettingLayoutBinding implements ViewBinding {
  
  /**
   * The root passed to bind, kept private and exposed only through getRoot; bind casts it to
   * LinearLayout, so a root of another class fails with ClassCastException before this field is
   * set.
   */
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final View line;
  
  @NonNull
  public final LinearLayout llKeyboardPanel;
  
  @NonNull
  public final LinearLayout llKeyboardPanel2;
  
  /**
   * Holds the binding returned by DividerStyle1Binding.bind for the view found under mid_line, not
   * that raw view, so its inner views are reached through this object.
   */
  @NonNull
  public final DividerStyle1Binding midLine;
  
  @NonNull
  public final TextView tvDoubleKeyboardPanel;
  
  @NonNull
  public final TextView tvJudgeScoreSetting;
  
  @NonNull
  public final TextView tvKeyboardPanel;
  
  @NonNull
  public final TextView tvSingleKeyboardPanel;
  
  @NonNull
  public final TextView tvStepKeyboardPanel;
  
  @NonNull
  public final TextView tvSubmitSetting;
  
  @NonNull
  public final TextView tvTips;
  
  /**
   * Private, so the only way to construct an instance is bind, which passes the views only after
   * each lookup returned non-null.
   */
  private MenuJudgeSettingLayoutBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llKeyboardPanel, @NonNull LinearLayout llKeyboardPanel2,
      @NonNull DividerStyle1Binding midLine, @NonNull TextView tvDoubleKeyboardPanel,
      @NonNull TextView tvJudgeScoreSetting, @NonNull TextView tvKeyboardPanel,
      @NonNull TextView tvSingleKeyboardPanel, @NonNull TextView tvStepKeyboardPanel,
      @NonNull TextView tvSubmitSetting, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.line = line;
    this.llKeyboardPanel = llKeyboardPanel;
    this.llKeyboardPanel2 = llKeyboardPanel2;
    this.midLine = midLine;
    this.tvDoubleKeyboardPanel = tvDoubleKeyboardPanel;
    this.tvJudgeScoreSetting = tvJudgeScoreSetting;
    this.tvKeyboardPanel = tvKeyboardPanel;
    this.tvSingleKeyboardPanel = tvSingleKeyboardPanel;
    this.tvStepKeyboardPanel = tvStepKeyboardPanel;
    this.tvSubmitSetting = tvSubmitSetting;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root parameters are not resolved against any
   * container and the returned root stays detached until the caller adds it.
   */
  @NonNull
  public static MenuJudgeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated with attachToParent false and then added by hand, so parent still
   * shapes layout parameters while bind receives the layout's own root rather than the parent;
   * when attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static MenuJudgeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_judge_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuJudgeSettingLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id first, so a break out of this labeled block leaves id naming the
    // view that was not found; the checks run in declaration order, so if both tv_keyboard_panel
    // and tv_tips are absent the error names tv_keyboard_panel.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_keyboard_panel;
      LinearLayout llKeyboardPanel = rootView.findViewById(id);
      if (llKeyboardPanel == null) {
        break missingId;
      }

      id = R.id.ll_keyboard_panel2;
      LinearLayout llKeyboardPanel2 = rootView.findViewById(id);
      if (llKeyboardPanel2 == null) {
        break missingId;
      }

      id = R.id.mid_line;
      View midLine = rootView.findViewById(id);
      if (midLine == null) {
        break missingId;
      }
      // The nested bind runs only after mid_line was found, and any exception it throws propagates
      // from here unchanged.
      DividerStyle1Binding binding_midLine = DividerStyle1Binding.bind(midLine);

      id = R.id.tv_double_keyboard_panel;
      TextView tvDoubleKeyboardPanel = rootView.findViewById(id);
      if (tvDoubleKeyboardPanel == null) {
        break missingId;
      }

      id = R.id.tv_judge_score_setting;
      TextView tvJudgeScoreSetting = rootView.findViewById(id);
      if (tvJudgeScoreSetting == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_panel;
      TextView tvKeyboardPanel = rootView.findViewById(id);
      if (tvKeyboardPanel == null) {
        break missingId;
      }

      id = R.id.tv_single_keyboard_panel;
      TextView tvSingleKeyboardPanel = rootView.findViewById(id);
      if (tvSingleKeyboardPanel == null) {
        break missingId;
      }

      id = R.id.tv_step_keyboard_panel;
      TextView tvStepKeyboardPanel = rootView.findViewById(id);
      if (tvStepKeyboardPanel == null) {
        break missingId;
      }

      id = R.id.tv_submit_setting;
      TextView tvSubmitSetting = rootView.findViewById(id);
      if (tvSubmitSetting == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new MenuJudgeSettingLayoutBinding((LinearLayout) rootView, line, llKeyboardPanel,
          llKeyboardPanel2, binding_midLine, tvDoubleKeyboardPanel, tvJudgeScoreSetting,
          tvKeyboardPanel, tvSingleKeyboardPanel, tvStepKeyboardPanel, tvSubmitSetting, tvTips);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
