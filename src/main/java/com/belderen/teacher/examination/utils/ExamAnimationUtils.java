/*
 * Static helpers for the marking screen: they show tip dialogs, run view animations and build the
 * score button lists. Dialogs go through ExamJudgeTipsDialog or QuestionProblemDialog with a
 * fragment tag, except the exit confirmation, which is a MaterialDialog. The menu animators and
 * the menuOpen and rightPanelOpen flags are shared static state: animateMenuWidth or
 * animateMenuWidthFromState must build the animators first. After that, cancelOpenAnimation and
 * cancelCloseAnimation play them and flip menuOpen, and resetMenuState clears everything.
 * collapseAppBar and expandAppBar move the app bar by its own height and shift the other views by
 * the same amount.
 */
package com.belderen.teacher.examination.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.nineoldandroids.animation.ValueAnimator;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.belderen.teacher.R;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.event2.TranslationState;
import com.belderen.teacher.examination.ui.dialog.ExamJudgeTipsDialog;
import com.belderen.teacher.examination.ui.dialog.QuestionProblemDialog;
import com.belderen.teacher.judge.cache.JudgeOptionEntity;
import com.belderen.teacher.judge.cache.SettingValueEntity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.view.stretchviewpager.StretchPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 评阅界面的动画及对话框工具
 */
public class ExamAnimationUtils {

    /**
     * Set only by cancelOpenAnimation, cancelCloseAnimation and resetMenuState, at the moment an
     * animation starts rather than when it ends.
     */
    private static boolean menuOpen = false;
    /**
     * Set by showRightPanel and hideRightPanel as soon as the slide starts; resetMenuState clears
     * it.
     */
    private static boolean rightPanelOpen = false;

    /**
     * Menu width animators from 0 to the target width and back, rebuilt on every animateMenuWidth
     * or animateMenuWidthFromState call; null until then and after resetMenuState.
     */
    private static ValueAnimator expandAnimator;
    private static ValueAnimator collapseAnimator;


    // dialog

    /**
     * 弹出切换评阅方式的对话框
     */
    public static void showChangeAssignTypeDialog(AppCompatActivity activity) {
        ExamJudgeTipsDialog dialog = ExamJudgeTipsDialog.newInstance(ExamJudgeTipsDialog.TYPE_CHANGE_ASSIGN);
        dialog.showDialog(activity.getSupportFragmentManager(), "change_assign_type");
    }

    /**
     * 弹出没有学生可评阅的对话框
     */
    public static void showNoStudentDialog(AppCompatActivity activity) {
        ExamJudgeTipsDialog dialog = ExamJudgeTipsDialog.newInstance(ExamJudgeTipsDialog.TYPE_CONTINUE_TIPS);
        dialog.showDialog(activity.getSupportFragmentManager(), "no_student");
    }

    /**
     * 弹出阅卷人被删除的对话框
     */
    public static void showMarkerDeletedDialog(AppCompatActivity activity, String message) {
        ExamJudgeTipsDialog dialog = ExamJudgeTipsDialog.newInstanceWithMessage(ExamJudgeTipsDialog.TYPE_ACKNOWLEDGE, message);
        dialog.showDialog(activity.getSupportFragmentManager(), "marker_deleted");
    }

    /**
     * 弹出阅卷人被删除的提示对话框
     */
    public static void showMarkerDeletedNoticeDialog(AppCompatActivity activity, String message) {
        // Shares the "marker_deleted" fragment tag with showMarkerDeletedDialog; only the dialog
        // type constant differs.
        ExamJudgeTipsDialog dialog = ExamJudgeTipsDialog.newInstanceWithMessage(ExamJudgeTipsDialog.TYPE_OK, message);
        dialog.showDialog(activity.getSupportFragmentManager(), "marker_deleted");
    }

    /**
     * 弹出退出评阅的确认对话框
     */
    public static void showExitJudgeDialog(final Activity activity) {
        // Inflated with no parent, so the layout's root layout params are not applied; the
        // dialog's custom view frame sizes it.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_judge_layout, null, false);
        // Not cancelable, so Back and outside taps do nothing; only the three buttons below
        // dismiss it.
        final MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .cancelable(false)
                .customView(view, false).build();
        dialog.show();
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only the OK button finishes the activity; close and cancel just dismiss the
                // dialog.
                activity.finish();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 弹出超过限制时间的提示对话框
     */
    public static void showTimeoutDialog(AppCompatActivity activity) {
        ExamJudgeTipsDialog dialog = ExamJudgeTipsDialog.newInstance(ExamJudgeTipsDialog.TYPE_TIMEOUT);
        dialog.showDialog(activity.getSupportFragmentManager(), "timeout");
    }

    /**
     * 弹出已标记问题的提示对话框
     */
    public static void showMarkedProblemDialog(AppCompatActivity activity) {
        ExamJudgeTipsDialog dialog = ExamJudgeTipsDialog.newInstance(ExamJudgeTipsDialog.TYPE_MARKED_PROBLEM);
        dialog.showDialog(activity.getSupportFragmentManager(), "marked_problem");
    }

    /**
     * 弹出上报试题问题对话框
     */
    public static void showProblemDialog(AppCompatActivity activity) {
        QuestionProblemDialog dialog = QuestionProblemDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "problem");
    }

    /**
     * 弹出重新分配学生的提示对话框
     */
    public static void showReAssignStudentDialog(AppCompatActivity activity) {
        ExamJudgeTipsDialog dialog = ExamJudgeTipsDialog.newInstance(ExamJudgeTipsDialog.TYPE_UPDATE_TASK);
        dialog.showDialog(activity.getSupportFragmentManager(), "re_assign_student");
    }

    /**
     * 弹出重新分配学生数量的提示对话框
     */
    public static void showReAssignStudentNumDialog(AppCompatActivity activity) {
        ExamJudgeTipsDialog dialog = ExamJudgeTipsDialog.newInstance(ExamJudgeTipsDialog.TYPE_UPDATE_TASK_NUM);
        dialog.showDialog(activity.getSupportFragmentManager(), "re_assign_student_num");
    }

    /**
     * 淡入动画
     */
    public static void fadeIn(final View view) {
        // Goes from 0 to 0.4 alpha, not full opacity, for a dimmed overlay look; the view becomes
        // VISIBLE only once the animation starts.
        view.setAlpha(0.0f);
        view.animate().alpha(0.4f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setVisibility(View.VISIBLE);
            }
        }).setDuration(200l).start();
    }

    public static void setToolbarTitleStyle(Context context, Toolbar mToolbar) {
        // A null toolbar is ignored; otherwise the title style depends on the current orientation.
        if (null != mToolbar) {
            if (ScreenUtils.isLandscape(context)) {
                mToolbar.setTitleTextAppearance(context, R.style.ToolbarTitle);
            } else {
                mToolbar.setTitleTextAppearance(context, R.style.NormalToolbarTitle);
            }
        }
    }

    /**
     * view向下移动
     *
     * @param translationUp view将要移动的距离
     * @param needOffset    移动的时候是否需要加上8dp的偏移量
     */
    public static void slideViewDown(Context context, final View view, int translationUp, boolean needOffset) {
        // Passes no keyboard container and isKeyboard false, so no padding listener is attached.
        ExamAnimationUtils.slideViewDownWithKeyboard(context, null, translationUp, view, needOffset, false);
    }

    /**
     * view向下移动
     *
     * @param translationUp view将要移动的距离
     */
    public static void slideViewDownWithKeyboard(Context context, final FrameLayout keyboardContainer, final int translationUp,
                                                 final View view, boolean needOffset, boolean isKeyboard) {
        // Optional 8dp base offset. With translationUp 120, needOffset true and density 2, offset
        // is 16 and translationY animates 16 to 136 over 300 ms.
        int offset = needOffset ? ScreenUtils.dp2px(context, 8) : 0;
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", offset, offset + translationUp).setDuration(300);
        // Both a container and isKeyboard are needed; at the end, the container's bottom padding
        // becomes translationUp.
        if (null != keyboardContainer && isKeyboard) {
            addKeyboardPaddingListener(keyboardContainer, translationUp, translationAnimator);
        }
        translationAnimator.start();
    }

    /**
     * view向上移动
     *
     * @param translationDown view将要移动的距离
     */
    public static void slideViewUp(Context context, final View view, int translationDown, boolean needOffset) {
        ExamAnimationUtils.slideViewUpWithKeyboard(context, null, translationDown, view, needOffset, false);
    }

    /**
     * view向上移动
     *
     * @param translationDown view将要移动的距离
     */
    public static void slideViewUpWithKeyboard(Context context, final FrameLayout keyboardContainer, int translationDown, final View view,
                                               boolean needOffset, boolean isKeyboard) {
        int offset = needOffset ? ScreenUtils.dp2px(context, 8) : 0;
        // Reverse of the downward slide: translationY runs from translationDown+offset back to
        // offset, for example 136 to 16 with the numbers above.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", translationDown + offset, offset).setDuration(300);
        if (null != keyboardContainer && isKeyboard) {
            // On the way up, the keyboard container's bottom padding returns to 0 when the slide
            // ends.
            addKeyboardPaddingListener(keyboardContainer, 0, translationAnimator);
        }
        translationAnimator.start();
    }

    // animation

    public static void collapseAppBar(Context context, AppBarLayout abl, FrameLayout flKeyboardContainer, View vRHS, View vReport) {
        // The height is read at call time, so a bar not yet laid out gives 0 and nothing visibly
        // moves.
        int translationUp = abl.getHeight();
        ObjectAnimator mTranslationAnim = ObjectAnimator.ofFloat(abl, "translationY", 0, -translationUp).setDuration(300);
        mTranslationAnim.start();

        // 通知标题栏的位移状态
        ClientHolder.getClient().post(new TranslationState(translationUp, true));
        // vRHS keeps the 8dp offset and ends at translationY 8dp; vReport and the keyboard
        // container end at 0, filling the space the bar left.
        ExamAnimationUtils.slideViewUpWithKeyboard(context, flKeyboardContainer, translationUp, vRHS, true, false);
        if (null != vReport) {
            ExamAnimationUtils.slideViewUpWithKeyboard(context, flKeyboardContainer, translationUp, vReport, false, false);
        }
        // The container moves itself, and isKeyboard true resets its bottom padding to 0 when the
        // slide ends.
        ExamAnimationUtils.slideViewUpWithKeyboard(context, flKeyboardContainer, translationUp, flKeyboardContainer, false, true);
    }

    public static void expandAppBar(Context context, AppBarLayout abl, FrameLayout flKeyboardContainer, View vRHS, View vReport) {
        // Mirror of collapseAppBar: the bar slides from minus its height back to 0 while the other
        // views are pushed down by that height.
        int translationDown = abl.getHeight();
        ObjectAnimator mTranslationAnim = ObjectAnimator.ofFloat(abl, "translationY", -translationDown, 0).setDuration(300);
        mTranslationAnim.start();

        // 通知标题栏的位移状态
        ClientHolder.getClient().post(new TranslationState(translationDown, false));
        ExamAnimationUtils.slideViewDownWithKeyboard(context, flKeyboardContainer, translationDown, vRHS, true, false);
        if (null != vReport) {
            ExamAnimationUtils.slideViewDownWithKeyboard(context, flKeyboardContainer, translationDown, vReport, false, false);
        }
        // After this slide the container's bottom padding becomes the bar height, so its content
        // area is raised by the same amount it was pushed down.
        ExamAnimationUtils.slideViewDownWithKeyboard(context, flKeyboardContainer, translationDown, flKeyboardContainer, false, true);
    }

    public static void rotateArrowDown(Context context, ImageView mRHSIndicator) {
        // The linear interpolator set next replaces whatever interpolator the rotation_down
        // resource defines.
        Animation iconAnimation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.rotation_down);
        LinearInterpolator lin = new LinearInterpolator();
        iconAnimation.setInterpolator(lin);
        mRHSIndicator.startAnimation(iconAnimation);
    }

    public static void rotateArrowUp(Context context, ImageView mRHSIndicator) {
        Animation iconAnimation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.rotation_up);
        LinearInterpolator lin = new LinearInterpolator();
        iconAnimation.setInterpolator(lin);
        mRHSIndicator.startAnimation(iconAnimation);
    }

    public static void cancelCloseAnimation() {
        // Plays the width-to-0 animator and marks the menu closed; does nothing until a width
        // animator has been built.
        if (null != collapseAnimator) {
            collapseAnimator.start();
            menuOpen = false;
        }
    }

    public static void cancelOpenAnimation() {
        // Plays the 0-to-width animator and marks the menu open; does nothing until
        // animateMenuWidth or animateMenuWidthFromState has run.
        if (null != expandAnimator) {
            expandAnimator.start();
            menuOpen = true;
        }
    }

    public static void resetMenuState() {
        // Dropping both animators makes the two play methods no-ops until the menu width is
        // animated again.
        collapseAnimator = null;
        expandAnimator = null;
        menuOpen = false;
        rightPanelOpen = false;
    }

    /**
     * Returns the ordered score buttons. Values parsed from the comma-separated cache come first,
     * cut down to those still offered by menuValues or by the step scale. With needCache false,
     * newly offered scores not already cached are appended after them. Entries are matched with
     * equals.
     */
    public static List<JudgeOptionEntity> createScoreItems(boolean needCache, String valueString, float mStep, float totalScore, List<Float> menuValues) {
        List<JudgeOptionEntity> cacheItems = new ArrayList<>();
        List<JudgeOptionEntity> items = new ArrayList<>();

        /*
           有缓存数据
         */
        if (null != valueString && !"".equals(valueString)) {
            String[] commonValues = valueString.split(",");
            // The try wraps the whole loop, so parsing stops at the first non-numeric value but
            // keeps earlier ones: "1,x,2" yields only 1.
            try {
                for (String value : commonValues) {
                    JudgeOptionEntity item = new JudgeOptionEntity();
                    float score = Float.parseFloat(value);
                    item.setScore(score);
                    item.setAction(CommonUtils.formatOneDecimal(score));
                    cacheItems.add(item);
                }
            } catch (NumberFormatException e) {
                Logger.log("后台返回的数据格式不是数字啊啊啊");
            }
        }

        /*
          *****************************判断菜单内容变化******************************
         */
        // 传入了分值列表
        if (null != menuValues && menuValues.size() > 0) {
            for (Float value : menuValues) {
                JudgeOptionEntity item = new JudgeOptionEntity();
                item.setScore(value);
                item.setAction(CommonUtils.formatOneDecimal(value));
                items.add(item);
            }

            // 缓存中不在列表里的为脏数据，清除
            for (int i = cacheItems.size() - 1; i >= 0; i--) {
                if (!items.contains(cacheItems.get(i))) {
                    cacheItems.remove(i);
                }
            }

            // 显示需要显示分数的按钮
            if (needCache) {
                return cacheItems;
            }

            // 不显示需要显示分数的按钮
            for (int i = items.size() - 1; i >= 0; i--) {
                JudgeOptionEntity item = items.get(i);
                if (cacheItems.contains(item)) {
                    // 此按钮已经在缓存中，可移除
                    items.remove(i);
                } else {
                    cacheItems.remove(item);
                }
            }
            // 剩余为新的按键，需要存储起来
            cacheItems.addAll(items);
        } else {
            /*
            没有分值列表，按步长生成
             */
            List<JudgeOptionEntity> set = new ArrayList<>();

            // A zero step would divide by zero below, so it falls back to 1.
            if (mStep == 0) {
                mStep = 1.0f;
            }
            // 计算出最多可以设置几份
            int setCount = (int) (totalScore / mStep);
            // 计算出结果最后是否要加单独的总分作为按钮
            float end = totalScore % mStep;
            // 计算出可以增设按钮分数
            for (int i = 0; i <= setCount; i++) {
                JudgeOptionEntity newEntity = new JudgeOptionEntity();
                float score = i * mStep;
                newEntity.setScore(score);
                newEntity.setAction(CommonUtils.formatOneDecimal(score));
                set.add(newEntity);
            }
            if (end != 0) {
                JudgeOptionEntity newEntity = new JudgeOptionEntity();
                float score = setCount * mStep + end;
                newEntity.setScore(score);
                newEntity.setAction(CommonUtils.formatOneDecimal(score));
                set.add(newEntity);
            }

            // 缓存中不在列表里的为脏数据，清除
            for (int i = cacheItems.size() - 1; i >= 0; i--) {
                if (!set.contains(cacheItems.get(i))) {
                    cacheItems.remove(i);
                }
            }

            // 显示需要显示分数的按钮
            if (needCache) {
                return cacheItems;
            }

            // 不显示需要显示分数的按钮
            for (int i = set.size() - 1; i >= 0; i--) {
                JudgeOptionEntity item = set.get(i);
                if (cacheItems.contains(item)) {
                    // 此按钮已经在缓存中，可移除
                    set.remove(i);
                }
            }
            // 剩余为新的按键，需要存储起来
            cacheItems.addAll(set);
        }

        return cacheItems;
    }

    /**
     * Same merge as createScoreItems for the settings list. Cached values are marked checked and
     * keep their order at the front. Values offered by menuList or the step scale but not cached
     * follow them unchecked.
     */
    public static List<SettingValueEntity> createValueEntities(String commonString, float mStep, float totalScore, List<Float> menuList) {
        List<SettingValueEntity> cacheSet = new ArrayList<>();
        List<SettingValueEntity> set;

        // 是否包含缓存数据
        if (null != commonString && !"".equals(commonString)) {
            // Unlike createScoreItems, parsing is not wrapped in a try, so a non-numeric entry
            // throws NumberFormatException to the caller.
            String[] commonValues = commonString.split(",");
            for (String value : commonValues) {
                SettingValueEntity newEntity = new SettingValueEntity();
                newEntity.setValue(Float.valueOf(value));
                newEntity.setCheck(true);
                cacheSet.add(newEntity);
            }
        }

        // 是否传入了分值列表
        if (null != menuList && menuList.size() > 0) {
            set = new ArrayList<>();
            for (Float value : menuList) {
                SettingValueEntity newEntity = new SettingValueEntity();
                newEntity.setValue(value);
                newEntity.setCheck(false);
                set.add(newEntity);
            }

            // 查去缓存中脏数据
            for (int i = cacheSet.size() - 1; i >= 0; i--) {
                // Cached entries survive only if equals finds a match among the offered values;
                // the rest are removed from the back to keep indexes valid.
                if (set.contains(cacheSet.get(i))) {
                    continue;
                }

                cacheSet.remove(i);
            }

            // 增添新数据
            for (int i = set.size() - 1; i >= 0; i--) {
                if (cacheSet.contains(set.get(i))) {
                    set.remove(i);
                }
            }

            cacheSet.addAll(set);
        } else {
            // 没有分值列表则按照默认步长进行计算
            set = new ArrayList<>();

            // Same step fallback and remainder rule as createScoreItems: total 10 with step 4
            // gives 0, 4, 8 and then 10.
            if (mStep == 0) {
                mStep = 1.0f;
            }
            // 计算出最多可以设置几份
            int setCount = (int) (totalScore / mStep);
            // 计算出结果最后是否要加单独的总分作为按钮
            float end = totalScore % mStep;
            // 计算出可以增设按钮分数
            for (int i = 0; i <= setCount; i++) {
                SettingValueEntity newEntity = new SettingValueEntity();
                newEntity.setValue(i * mStep);
                newEntity.setCheck(false);
                set.add(newEntity);
            }
            if (end != 0) {
                SettingValueEntity newEntity = new SettingValueEntity();
                newEntity.setValue(setCount * mStep + end);
                newEntity.setCheck(false);
                set.add(newEntity);
            }

            // 查去缓存中脏数据
            for (int i = cacheSet.size() - 1; i >= 0; i--) {
                if (set.contains(cacheSet.get(i))) {
                    continue;
                }

                cacheSet.remove(i);
            }

            // 增添新数据
            for (int i = set.size() - 1; i >= 0; i--) {
                if (cacheSet.contains(set.get(i))) {
                    set.remove(i);
                }
            }

            cacheSet.addAll(set);
        }

        return cacheSet;
    }

    /**
     * 淡出动画
     */
    public static void fadeOut(final View view) {
        // Reverse of fadeIn, from 0.4 to 0 alpha; the view becomes GONE only after the fade ends,
        // so it stays visible while fading.
        view.setAlpha(0.4f);
        view.animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                view.setVisibility(View.GONE);
            }
        }).setDuration(200l).start();
    }

    /**
     * Builds but does not start the animators, replacing any earlier ones. Each visible icon adds
     * 36dp, so the default 104dp with both icons visible grows to 176dp. ivRange must be non-null,
     * while ivProblem may be null.
     */
    public static void animateMenuWidth(Context context, int width, ImageView ivRange, ImageView ivProblem, final LinearLayout llMenu) {
        if (ivRange.getVisibility() == View.VISIBLE) {
            width += ScreenUtils.dp2px(context, 36);
        }
        if (null != ivProblem && ivProblem.getVisibility() == View.VISIBLE) {
            width += ScreenUtils.dp2px(context, 36);
        }
        expandAnimator = ValueAnimator.ofInt(0, width).setDuration(200L);
        expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (llMenu != null) {
                    ViewGroup.LayoutParams layoutParams = llMenu.getLayoutParams();
                    // Each frame writes the animated int straight into the menu's layout width and
                    // reapplies the params to trigger a relayout.
                    layoutParams.width = (Integer) animation.getAnimatedValue();
                    llMenu.setLayoutParams(layoutParams);
                }
            }
        });
        collapseAnimator = ValueAnimator.ofInt(width, 0).setDuration(200L);
        collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (llMenu != null) {
                    ViewGroup.LayoutParams layoutParams = llMenu.getLayoutParams();
                    layoutParams.width = (Integer) animation.getAnimatedValue();
                    llMenu.setLayoutParams(layoutParams);
                }
            }
        });
    }

    public static void animateMenuDefaultWidth(Context context, ImageView ivRange, ImageView ivProblem, final LinearLayout llMenu) {
        // Starts from a 104dp base before the icon widths are added.
        animateMenuWidth(context, ScreenUtils.dp2px(context, 104), ivRange, ivProblem, llMenu);
    }

    public static boolean isMenuOpen() {
        return menuOpen;
    }

    public static boolean isRightPanelOpen() {
        return rightPanelOpen;
    }

    public static void addKeyboardPaddingListener(final FrameLayout flKeyboardContainer, final int translationUp, ObjectAnimator translationAnimator) {
        final int leftPadding = ScreenUtils.dp2px(flKeyboardContainer.getContext(), 3);
        // The left padding is fixed at 3dp, matching setKeyboardContainerWidth, and only the
        // bottom padding changes at the end of the slide.
        translationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The bottom padding is set only when the animation ends, so during the slide the
                // container keeps its previous padding.
                if (null != flKeyboardContainer) {
                    flKeyboardContainer.setPadding(leftPadding, 0, 0, translationUp);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public static void rotateIconUp(Context context, ImageView iconView) {
        // Uses the same rotation_up resource as rotateArrowUp, with a linear interpolator forced
        // over it.
        Animation iconAnimation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.rotation_up);
        LinearInterpolator lin = new LinearInterpolator();
        iconAnimation.setInterpolator(lin);
        iconView.startAnimation(iconAnimation);
    }

    public static void rotateIconDown(Context context, ImageView iconView) {
        Animation iconAnimation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.rotation_down);
        LinearInterpolator lin = new LinearInterpolator();
        iconAnimation.setInterpolator(lin);
        iconView.startAnimation(iconAnimation);
    }

    public static List<SettingValueEntity> reorderValueEntities(List<SettingValueEntity> list, SettingValueEntity valueEntity) {
        // 当前点选对象
        if (!valueEntity.isCheck()) {
            boolean isReordered = false;
            float value = valueEntity.getValue();
            // Removal uses equals, and the list passed in is changed in place and returned.
            list.remove(valueEntity);

            int count = list.size();
            for (int i = 0; i < count; i++) {
                float itemValue = list.get(i).getValue();
                // 遍历到非Check的位置，有现在这个新位置合适的话
                if (!list.get(i).isCheck() && itemValue >= value) {
                    isReordered = true;
                    valueEntity.setCheck(false);
                    list.add(i, valueEntity);
                    break;
                }
            }

            // No unchecked item is large enough, so the entity goes to the end.
            if (!isReordered) {
                list.add(count, valueEntity);
            }
        } else {
            // 保持Check标记
            list.remove(valueEntity);
            // A checked entity moves to the front, so the most recently checked value comes first.
            valueEntity.setCheck(true);
            // 移动到首项
            list.add(0, valueEntity);
        }
        return list;
    }


    /**
     * 根据横屏及是否处于填涂模式设置viewpager的偏移量
     */
    public static void setViewPagerOffset(Context context, StretchPager mVpTopicContent, boolean isDoingFillpaperMode) {
        // The wider 96dp offset applies only in landscape outside fill mode; every other case gets
        // 48dp.
        if (ScreenUtils.isLandscape(context) && !isDoingFillpaperMode) {
            mVpTopicContent.setOffset(ScreenUtils.dp2px(context, 96));
        } else {
            mVpTopicContent.setOffset(ScreenUtils.dp2px(context, 48));
        }

    }

    /**
     * 从当前状态的动画显示
     */
    public static void animateMenuWidthFromState(Context context, int width, ImageView ivRange, ImageView ivProblem, final LinearLayout llMenu) {
        if (ivRange.getVisibility() == View.VISIBLE) {
            width += ScreenUtils.dp2px(context, 36);
        }
        if (null != ivProblem && ivProblem.getVisibility() == View.VISIBLE) {
            width += ScreenUtils.dp2px(context, 36);
        }
        // 菜单已打开时直接设置为目标宽度
        if (ExamAnimationUtils.isMenuOpen() && llMenu != null) {
            ViewGroup.LayoutParams layoutParams = llMenu.getLayoutParams();
            layoutParams.width = width;
            llMenu.setLayoutParams(layoutParams);
        }
        // The animators are still rebuilt for the new width, exactly as in animateMenuWidth.
        expandAnimator = ValueAnimator.ofInt(0, width).setDuration(200L);
        expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (llMenu != null) {
                    ViewGroup.LayoutParams layoutParams = llMenu.getLayoutParams();
                    layoutParams.width = (Integer) animation.getAnimatedValue();
                    llMenu.setLayoutParams(layoutParams);
                }
            }
        });
        collapseAnimator = ValueAnimator.ofInt(width, 0).setDuration(200L);
        collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (llMenu != null) {
                    ViewGroup.LayoutParams layoutParams = llMenu.getLayoutParams();
                    layoutParams.width = (Integer) animation.getAnimatedValue();
                    llMenu.setLayoutParams(layoutParams);
                }
            }
        });
    }

    public static void animateMenuDefaultWidthFromState(Context context, ImageView ivRange, ImageView ivProblem, final LinearLayout llMenu) {
        // Same 104dp base as animateMenuDefaultWidth, but applied from the current open state.
        animateMenuWidthFromState(context, ScreenUtils.dp2px(context, 104), ivRange, ivProblem, llMenu);
    }

    public static void hideRightPanel(FrameLayout mFlRightPanelContainer) {
        // Slides the panel right by its own width, moving it fully past its right edge; the flag
        // changes at once, not when the slide ends.
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(mFlRightPanelContainer, "translationX", 0, mFlRightPanelContainer.getWidth()).setDuration(300);
        translationAnim.start();
        rightPanelOpen = false;
    }

    public static void showRightPanel(FrameLayout mFlRightPanelContainer) {
        // Starts one panel width to the right and slides back to 0; a width of 0 before layout
        // means no visible motion.
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(mFlRightPanelContainer, "translationX", mFlRightPanelContainer.getWidth(), 0).setDuration(300);
        translationAnim.start();
        rightPanelOpen = true;
    }

    public static void setKeyboardContainerWidth(Context context, FrameLayout flKeyboardContainer, int dip) {
        int leftPadding = ScreenUtils.dp2px(context, 3);
        int width = ScreenUtils.dp2px(context, dip);
        // The extra 3dp becomes the left padding below, so the usable content width stays exactly
        // dip.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width + leftPadding, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.RIGHT;
        flKeyboardContainer.setLayoutParams(params);
        // The current bottom padding is kept, so any padding set after a keyboard slide survives a
        // width change.
        flKeyboardContainer.setPadding(leftPadding, 0, 0, flKeyboardContainer.getPaddingBottom());
    }

    public static void setToolbarLayoutMargin(Context context, LinearLayout llAction, int dip) {
        // New Toolbar params with right gravity place the action layout at the toolbar's right
        // side, dip away from its edge.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.rightMargin = ScreenUtils.dp2px(context, dip);
        layoutParams.gravity = Gravity.RIGHT;
        llAction.setLayoutParams(layoutParams);
    }

    public static void setTextWithRightMargin(Context context, TextView mIvLHS, int resId, int dip) {
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.rightMargin = ScreenUtils.dp2px(context, dip);
        layoutParams.gravity = Gravity.RIGHT;
        // The text is set from the resource before the new right-aligned params with their margin
        // are applied.
        mIvLHS.setText(resId);
        mIvLHS.setLayoutParams(layoutParams);
    }

}
