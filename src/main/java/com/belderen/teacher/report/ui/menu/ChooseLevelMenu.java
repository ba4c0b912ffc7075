/*
 * Shows a right-aligned popup of check boxes for report layer options numbered 1 to 6 and returns
 * the checked numbers through LevelCallback. show must be called first. It binds the layout's
 * views, sizes the window and places it below the anchor. initCheckBoxes then restores the boxes
 * and wires listeners that stop the last checked box among options 1 to 3 from being cleared. OK
 * gathers the checked numbers for onSelected and closes the window. Every close runs onDismiss,
 * which notifies the callback and releases the view bindings.
 */
package com.belderen.teacher.report.ui.menu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择层次配置项的菜单
 */

public class ChooseLevelMenu implements PopupWindow.OnDismissListener {

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.cb_first)
    CheckBox mCbFirst;
    @BindView(R.id.cb_second)
    CheckBox mCbSecond;
    @BindView(R.id.cb_third)
    CheckBox mCbThird;
    @BindView(R.id.cb_double)
    CheckBox mCbDouble;
    @BindView(R.id.cb_cumulative)
    CheckBox mCbCumulative;
    @BindView(R.id.cb_completed)
    CheckBox mCbCompleted;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    /**
     * Set by show and cleared by dismiss(). A close by outside touch leaves it set, so isShowing
     * asks the window itself.
     */
    private PopupWindow popupWindow;
    private Activity activity;
    private LevelCallback callback;
    private Unbinder unbinder;

    /**
     * Only the value 2 is tested: it hides option 4.
     */
    private int reportType;
    // 配置层次项，1：一级，2：二级，3：三级，4：双向细目表，5：每小题累积得分率，6：完成率
    private List<Integer> selectedList;

    /**
     * Needs the bound views and selectedList from show. The listeners are attached only after
     * every box is restored, so restoring the starting state does not fire them. If none of 1 to 3
     * is in selectedList, no box is locked.
     */
    private void initCheckBoxes() {
        mCbFirst.setChecked(selectedList.contains(1));
        mCbSecond.setChecked(selectedList.contains(2));
        mCbThird.setChecked(selectedList.contains(3));
        // 仅剩一个层次被选中时，禁止取消该层次
        if (!mCbSecond.isChecked() && !mCbThird.isChecked() && mCbFirst.isChecked()) {
            mCbFirst.setEnabled(false);
        }
        if (!mCbFirst.isChecked() && !mCbThird.isChecked() && mCbSecond.isChecked()) {
            mCbSecond.setEnabled(false);
        }
        if (!mCbFirst.isChecked() && !mCbSecond.isChecked() && mCbThird.isChecked()) {
            mCbThird.setEnabled(false);
        }
        if (reportType == 2) {// reportType 为 2 时隐藏双向细目表
            mCbDouble.setVisibility(View.GONE);
        } else {
            // Option 4's checked state is restored only when visible; when hidden, the box keeps
            // whatever state the layout gives it.
            mCbDouble.setVisibility(View.VISIBLE);
            mCbDouble.setChecked(selectedList.contains(4));
        }
        mCbCumulative.setChecked(selectedList.contains(5));
        mCbCompleted.setChecked(selectedList.contains(6));
        // Unchecking option 1 leaves each of the other two enabled only if its partner is still
        // checked, so a lone survivor cannot be cleared. Example: 1 and 2 checked, 3 unchecked;
        // clearing 1 disables 2 (3 is off) and enables 3 (2 is on). Checking 1 again unlocks both.
        mCbFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    mCbSecond.setEnabled(mCbThird.isChecked());
                    mCbThird.setEnabled(mCbSecond.isChecked());
                } else {
                    mCbSecond.setEnabled(true);
                    mCbThird.setEnabled(true);
                }
            }
        });
        // Same rule as option 1, with option 2 as the box being changed.
        mCbSecond.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    mCbFirst.setEnabled(mCbThird.isChecked());
                    mCbThird.setEnabled(mCbFirst.isChecked());
                } else {
                    mCbFirst.setEnabled(true);
                    mCbThird.setEnabled(true);
                }
            }
        });

        // Same rule with option 3 as the box being changed.
        mCbThird.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    mCbSecond.setEnabled(mCbFirst.isChecked());
                    mCbFirst.setEnabled(mCbSecond.isChecked());
                } else {
                    mCbSecond.setEnabled(true);
                    mCbFirst.setEnabled(true);
                }
            }
        });
    }

    /**
     * popupWindow.dismiss() fires onDismiss through the listener set in show, so the bindings are
     * already released when it returns. Clearing the field makes a second call a no-op.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        } else {
            return false;
        }
    }

    /**
     * Example with screen height 1920, status bar 60, 40 dp = 120 px and anchor height 144: the
     * window is 1596 px tall and its top is placed at y = 324. The same sum sets both, so the
     * window reaches the bottom of the screen.
     */
    public void show(Activity activity, int reportType, List<Integer> selectedList, View anchorView, LevelCallback callback) {
        this.activity = activity;
        this.reportType = reportType;
        this.selectedList = selectedList;
        this.callback = callback;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.menu_choose_level_layout, null);
        unbinder = ButterKnife.bind(this, contentView);
        // 初始化一个PopupWindow
        int width = DensityUtils.dp2px(this.activity, 240.0F);
        int screenHeight = DensityUtils.getScreenHeight(this.activity);
        int statusBarHeight = DensityUtils.getStatusBarHeight(this.activity);
        int topHeight = DensityUtils.dp2px(this.activity, 40.0F);
        int anchorViewHeight = anchorView.getHeight();
        int height = screenHeight - statusBarHeight - topHeight - anchorViewHeight;
        // A focusable window takes key and touch input; together with the background and
        // setOutsideTouchable, a touch outside closes it.
        popupWindow = new PopupWindow(contentView, width, height, true);

        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);

        //设置外部点击即可关闭pop
        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(this);
        //设置进入退出动画
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        // 靠右显示，纵向偏移到锚点视图下方
        int x = 0;
        int y = statusBarHeight + topHeight + anchorViewHeight;
        popupWindow.showAtLocation(anchorView, Gravity.RIGHT, x, y);

        // 初始化CheckBox布局
        initCheckBoxes();

    }

    /**
     * Has no effect before show or after dismiss().
     */
    public void update(int width, int height) {
        if (popupWindow != null) {
            popupWindow.update(width, height);
        }
    }

    /**
     * Runs for every close: cancel, OK, outside touch. The binding's unbind throws
     * IllegalStateException if called twice; that case is caught and logged.
     */
    @Override
    public void onDismiss() {
        if (callback != null) {
            callback.onDismiss();
        }
        try {
            unbinder.unbind();
        } catch (Exception e) {
            Logger.d("ConfigMenu:", "Bindings already cleared.");
        }
    }

    /**
     * Cancel closes without calling onSelected. OK does nothing at all, and does not close the
     * window, when no callback was given.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                if (callback != null) {
                    // Numbers are added in fixed order 1 to 6, whatever order the boxes were
                    // ticked in.
                    List<Integer> checkedList = new ArrayList<>();
                    if (mCbFirst.isChecked()) {
                        checkedList.add(1);
                    }
                    if (mCbSecond.isChecked()) {
                        checkedList.add(2);
                    }
                    if (mCbThird.isChecked()) {
                        checkedList.add(3);
                    }
                    if (mCbDouble.isChecked()) {
                        checkedList.add(4);
                    }
                    if (mCbCumulative.isChecked()) {
                        checkedList.add(5);
                    }
                    if (mCbCompleted.isChecked()) {
                        checkedList.add(6);
                    }
                    // The boxes are read before dismiss(), because dismissing unbinds and sets the
                    // check box fields to null. onDismiss reaches the callback after onSelected.
                    callback.onSelected(checkedList);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * On OK the callback gets onSelected followed by onDismiss; on any other close it gets only
     * onDismiss.
     */
    public interface LevelCallback {
        /**
         * 回调配置选项
         *
         * @param levelOptionList 选中的配置项（1 到 6）
         */
        void onSelected(List<Integer> levelOptionList);

        void onDismiss();
    }
}
