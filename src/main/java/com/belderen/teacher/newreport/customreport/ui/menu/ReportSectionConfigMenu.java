/*
 * Shows a popup on the left where the user enters a start, end and step for either a score range
 * or a rank range, and returns accepted values through RangeCallback. show binds the layout,
 * places the popup below two views and calls setupInputs. setupInputs attaches a text watcher to
 * each field, then labels and prefills the fields for the chosen mode. The watchers copy every
 * edit into the score or rank strings and keep OK enabled only while all three are filled. OK then
 * validates the strings and, if they pass, reports them and closes the popup.
 */
package com.belderen.teacher.newreport.customreport.ui.menu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.ToastUtils;
import com.belderen.teacher.utils.log.LogUtils;

/**
 * des:设置区间菜单
 */
public class ReportSectionConfigMenu implements PopupWindow.OnDismissListener {

  /**
   * Tell the shared text watcher which of the three strings an edit belongs to.
   */
  private static final int INPUT_START = 1;
  private static final int INPUT_END = 2;
  private static final int INPUT_STEP = 3;
  /**
   * Minimum gap between two accepted OK taps; taps inside the gap are ignored.
   */
  private static final long CLICK_INTERVAL_MS = 3000L;

  @BindView(R.id.et_end_value)
  EditText mEtEndValue;
  @BindView(R.id.et_step_value)
  EditText mEtStepValue;
  @BindView(R.id.et_start_value)
  EditText mEtStartValue;
  @BindView(R.id.tv_start)
  TextView mTvStart;
  @BindView(R.id.tv_end)
  TextView mTvEnd;
  @BindView(R.id.tv_step)
  TextView mTvStep;
  @BindView(R.id.tv_ok)
  TextView mTvOk;

  private int type;
  private String address;
  /**
   * Prefill values from show, written to the fields only when the step is greater than zero.
   */
  private int startValue;
  private int endValue;
  private int stepValue;
  /**
   * Current field text in score mode, kept as strings so that an empty field can be told apart
   * from zero.
   */
  private String scoreStart;
  private String scoreEnd;
  private String scoreStep;
  /**
   * Rank-mode counterparts; only the set that matches type is ever written.
   */
  private String rankStart;
  private String rankEnd;
  private String rankStep;
  private Activity activity;
  private PopupWindow popupWindow;
  private RangeCallback callback;
  private Unbinder unbinder;
  /**
   * Zero lets the first OK tap through, since the current time is far past 3000 ms.
   */
  private long lastClickTime = 0L;

  /**
   * 显示
   */
  public void show(Activity activity, int reportType, String address, View anchorView,
      View statusBarView, int startValue, int endValue, int stepValue, RangeCallback callback) {
    this.activity = activity;
    this.type = reportType;
    this.address = address;
    this.startValue = startValue;
    this.endValue = endValue;
    this.stepValue = stepValue;
    this.callback = callback;
    View view = LayoutInflater.from(activity).inflate(R.layout.menu_report_section_config_layout,
        null);
    unbinder = ButterKnife.bind(this, view);
    int menuWidth = ScreenUtils.dp2px(activity, 220.0F);// 对话框宽度
    int windowHeight = ScreenUtils.getRealScreenHeight(activity);
    int statusHeight = anchorView.getHeight();
    int toolberHeight = statusBarView.getHeight();
    // The popup fills the screen height left below the anchor and the status bar view, and is
    // drawn at that same offset.
    int menuHeight = windowHeight - statusHeight - toolberHeight;// 对话框高度
    popupWindow = new PopupWindow(view, menuWidth, menuHeight, true);
    ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
    popupWindow.setBackgroundDrawable(colorDrawable);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setOnDismissListener(this);
    popupWindow.setAnimationStyle(R.style.AnimationLeftFade);
    popupWindow.showAtLocation(anchorView, Gravity.LEFT | Gravity.TOP, 0, statusHeight + toolberHeight);
    // Must come after bind, because the watchers and labels go on the bound views.
    setupInputs();
  }

  /**
   * 关闭
   */
  public void dismiss() {
    if (null != popupWindow) {
      popupWindow.dismiss();
      // Nulling the field makes isShowing return false and makes repeat calls do nothing.
      popupWindow = null;
    }
  }

  /**
   * 判断是否是显示状态
   */
  public boolean isShowing() {
    if (null != popupWindow) {
      return popupWindow.isShowing();
    }
    return false;
  }

  /**
   * 更新尺寸
   */
  public void updateSize(int width, int height) {
    if (null != popupWindow) {
      popupWindow.update(width, height);
    }
  }

  @Override
  public void onDismiss() {
    // Runs on every dismissal: it notifies the callback, then unbinds, and swallows the error that
    // a repeat unbind raises.
    if (callback != null) {
      callback.onDismiss();
    }
    try {
      unbinder.unbind();
    } catch (Exception e) {
      LogUtils.debug("ReportSectionConfigMenu:", "Bindings already cleared.");
    }
  }

  /**
   * 区间回调
   */
  public interface RangeCallback {

    /**
     * 分数区间回调
     */
    void onScoreRangeSet(String scoreStart, String scoreEnd, String scoreStep);

    /**
     * 名次区间回调
     */
    void onRankRangeSet(String rankStart, String rankEnd, String rankStep);

    /**
     * 关闭回调
     */
    void onDismiss();
  }

  @OnClick({R.id.tv_cancel, R.id.tv_ok})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_cancel:
        dismiss();
        break;
      case R.id.tv_ok:
        // An accepted tap at time T blocks every OK tap up to T + 3000 ms, even if that tap failed
        // validation. A corrected entry made within three seconds therefore needs another tap
        // after the gap.
        if(System.currentTimeMillis() - lastClickTime > CLICK_INTERVAL_MS){
          if (callback != null) {
            // Report type 60 uses the score strings and checks, and any other type uses the rank
            // ones, matching the choice made in setupInputs.
            if (type == 60) {
              if (validateScoreRange()) {
                callback.onScoreRangeSet(scoreStart, scoreEnd, scoreStep);
                dismiss();
              }
            } else {
              if (validateRankRange()) {
                callback.onRankRangeSet(rankStart, rankEnd, rankStep);
                dismiss();
              }
            }
          }
          // Set after every attempt that passed the gap, whether or not validation succeeded.
          lastClickTime = System.currentTimeMillis();
        }
        break;
    }
  }

  /**
   * 添加输入监听
   */
  private void addInputWatcher(EditText editText, final int index) {
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Stores the raw text, so " 5" or "abc" counts as filled and is judged only later, by
        // validation.
        String text = s.toString();
        if (type == 60) {
          if (index == INPUT_START) {
            scoreStart = text;
          } else if (index == INPUT_END) {
            scoreEnd = text;
          } else if (index == INPUT_STEP) {
            scoreStep = text;
          }
          mTvOk.setEnabled(isScoreInputFilled());
        } else {
          if (index == INPUT_START) {
            rankStart = text;
          } else if (index == INPUT_END) {
            rankEnd = text;
          } else if (index == INPUT_STEP) {
            rankStep = text;
          }
          mTvOk.setEnabled(isRankInputFilled());
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  /**
   * 初始化输入框
   */
  private void setupInputs() {
    // Watchers go on before the prefill so that the setText calls in the setup methods also run
    // through them; this works because type is already set.
    addInputWatcher(mEtStartValue, INPUT_START);
    addInputWatcher(mEtEndValue, INPUT_END);
    addInputWatcher(mEtStepValue, INPUT_STEP);
    if (type == 60) {
      setupScoreInputs();
    } else {
      setupRankInputs();
    }
  }

  /**
   * 检查名次输入是否已填充
   */
  private boolean isRankInputFilled() {
    return !TextUtils.isEmpty(rankStart) && !TextUtils.isEmpty(rankEnd) && !TextUtils
        .isEmpty(rankStep);
  }

  /**
   * 验证名次范围是否有效
   */
  private boolean validateRankRange() {
    // Text that does not parse, such as "abc" or " 5", stays 0 and is checked as 0 below.
    int start = 0, end = 0, step = 0;
    try {
      start = Integer.valueOf(rankStart);
    } catch (NumberFormatException e) {
    }
    try {
      end = Integer.valueOf(rankEnd);
    } catch (NumberFormatException e) {
    }
    try {
      step = Integer.valueOf(rankStep);
    } catch (NumberFormatException e) {
    }

    // Ranks must rise from start to end. With start 1, end 10 and step 3, every check passes. Step
    // 10 fails against the span of 9, step 9 is accepted, and start 10 with end 10 fails the first
    // check.
    if (start >= end) {
      ToastUtils.show(activity, "结束名次必须大于起始名次");
      return false;
    } else if (step <= 0) {
      ToastUtils.show(activity, "步长必须大于0");
      return false;
    } else if (step > end - start) {
      ToastUtils.show(activity, "步长必须小于起始名次和结束名次之差");
      return false;
    }
    return true;
  }

  /**
   * 检查分数输入是否已填充
   */
  private boolean isScoreInputFilled() {
    return !TextUtils.isEmpty(scoreStart) && !TextUtils.isEmpty(scoreEnd) && !TextUtils
        .isEmpty(scoreStep);
  }

  /**
   * 验证分数范围是否有效
   */
  private boolean validateScoreRange() {
    int start = 0, end = 0, step = 0;
    try {
      start = Integer.valueOf(scoreStart);
    } catch (NumberFormatException e) {
    }
    try {
      end = Integer.valueOf(scoreEnd);
    } catch (NumberFormatException e) {
    }
    try {
      step = Integer.valueOf(scoreStep);
    } catch (NumberFormatException e) {
    }

    // Scores must fall from start to end, the reverse of ranks. With start 100, end 60 and step
    // 10, every check passes. Step 50 fails against the span of 40, and start 60 with end 100
    // fails the first check.
    if (start <= end) {
      ToastUtils.show(activity, "起始分数必须大于结束分数");
      return false;
    } else if (step <= 0) {
      ToastUtils.show(activity, "步长必须大于0");
      return false;
    } else if (step > start - end) {
      ToastUtils.show(activity, "步长必须小于起始分数和结束分数之差");
      return false;
    }
    return true;
  }

  /**
   * 设置分数输入
   */
  private void setupScoreInputs() {
    mTvStart.setText(R.string.text_start_score);
    mTvEnd.setText(R.string.text_end_score);
    mTvStep.setText(R.string.text_score_step);
    mEtStartValue.setHint(R.string.text_input_start_score_tips);
    mEtEndValue.setHint(R.string.text_input_end_score_tips);
    mEtStepValue.setHint(R.string.text_input_score_step_tips);
    // With a step of zero or less, the fields stay empty and OK stays disabled until the user
    // types all three values.
    if (stepValue > 0) {
      scoreStart = String.valueOf(startValue);
      scoreEnd = String.valueOf(endValue);
      scoreStep = String.valueOf(stepValue);
      mEtStartValue.setText(scoreStart);
      mEtEndValue.setText(scoreEnd);
      mEtStepValue.setText(scoreStep);
    }
    // Covers the case with no prefill, where no watcher has fired yet.
    mTvOk.setEnabled(isScoreInputFilled());
  }

  /**
   * 设置名次输入
   */
  private void setupRankInputs() {
    mTvStart.setText(R.string.text_start_rank);
    mTvEnd.setText(R.string.text_end_rank);
    mTvStep.setText(R.string.text_rank_step);
    mEtStartValue.setHint(R.string.text_input_start_rank_tips);
    mEtEndValue.setHint(R.string.text_input_end_rank_tips);
    mEtStepValue.setHint(R.string.text_input_rank_step_tips);

    // Same rule as in setupScoreInputs: prefill only when a positive step was given.
    if (stepValue > 0) {
      rankStart = String.valueOf(startValue);
      rankEnd = String.valueOf(endValue);
      rankStep = String.valueOf(stepValue);
      mEtStartValue.setText(rankStart);
      mEtEndValue.setText(rankEnd);
      mEtStepValue.setText(rankStep);
    }
    mTvOk.setEnabled(isRankInputFilled());
  }

}
