/*
 * Connects ExamExportSettingActivity's annotated fields to the views in its layout and routes
 * clicks to its onClick. The constructor looks up each view by id, casts it to the field's type
 * and stores it on the target. The six level checkboxes and the Save button also get a
 * DebouncingOnClickListener that forwards the clicked view to target.onClick. Those seven views
 * are kept here so unbind can remove their listeners after clearing the target's fields; unbind
 * may run only once.
 */
package com.belderen.teacher.mine.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExamExportSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private ExamExportSettingActivity target;

    /**
     * Click-bound views are kept only so unbind can detach their listeners; views bound without a
     * click need no such reference.
     */
    private View viewExamLevelOne;
    private View viewExamLevelTwo;
    private View viewExamLevelThree;
    private View viewHomeworkLevelOne;
    private View viewHomeworkLevelTwo;
    private View viewHomeworkLevelThree;
    private View viewSave;

    @UiThread
    public ExamExportSettingActivity_ViewBinding(ExamExportSettingActivity target) {
        // Binds against the window's decor view, so each id is searched in the whole activity
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamExportSettingActivity_ViewBinding(final ExamExportSettingActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw with the quoted field description when an id is missing or
        // the view has another type, so a layout mismatch fails at bind time rather than leaving a
        // null field.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mRadioGroupAbsent = Utils.findRequiredViewAsType(source, R.id.radio_group_absent, "field 'mRadioGroupAbsent'", RadioGroup.class);
        target.mRbAbsentInclude = Utils.findRequiredViewAsType(source, R.id.rb_absent_include, "field 'mRbAbsentInclude'", RadioButton.class);
        target.mRbAbsentNotIncluded = Utils.findRequiredViewAsType(source, R.id.rb_absent_not_included, "field 'mRbAbsentNotIncluded'", RadioButton.class);
        // Click-bound views are fetched once as a plain View, which is used for the listener and,
        // after a cast, for the field.
        view = Utils.findRequiredView(source, R.id.ck_exam_level_one, "field 'mCkExamLevelOne' and method 'onClick'");
        target.mCkExamLevelOne = Utils.castView(view, R.id.ck_exam_level_one, "field 'mCkExamLevelOne'", CheckBox.class);
        viewExamLevelOne = view;
        // Forwards to the activity's single onClick, which dispatches on the view id; the
        // debouncing base class filters out rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ck_exam_level_two, "field 'mCkExamLevelTwo' and method 'onClick'");
        target.mCkExamLevelTwo = Utils.castView(view, R.id.ck_exam_level_two, "field 'mCkExamLevelTwo'", CheckBox.class);
        viewExamLevelTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ck_exam_level_three, "field 'mCkExamLevelThree' and method 'onClick'");
        target.mCkExamLevelThree = Utils.castView(view, R.id.ck_exam_level_three, "field 'mCkExamLevelThree'", CheckBox.class);
        viewExamLevelThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ck_homework_level_one, "field 'mCkHomeworkLevelOne' and method 'onClick'");
        target.mCkHomeworkLevelOne = Utils.castView(view, R.id.ck_homework_level_one, "field 'mCkHomeworkLevelOne'", CheckBox.class);
        viewHomeworkLevelOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ck_homework_level_two, "field 'mCkHomeworkLevelTwo' and method 'onClick'");
        target.mCkHomeworkLevelTwo = Utils.castView(view, R.id.ck_homework_level_two, "field 'mCkHomeworkLevelTwo'", CheckBox.class);
        viewHomeworkLevelTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ck_homework_level_three, "field 'mCkHomeworkLevelThree' and method 'onClick'");
        target.mCkHomeworkLevelThree = Utils.castView(view, R.id.ck_homework_level_three, "field 'mCkHomeworkLevelThree'", CheckBox.class);
        viewHomeworkLevelThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRadioGroupRank = Utils.findRequiredViewAsType(source, R.id.radio_group_rank, "field 'mRadioGroupRank'", RadioGroup.class);
        target.mRbRankInclude = Utils.findRequiredViewAsType(source, R.id.rb_rank_include, "field 'mRbRankInclude'", RadioButton.class);
        target.mRbRankNotIncluded = Utils.findRequiredViewAsType(source, R.id.rb_rank_not_included, "field 'mRbRankNotIncluded'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
        target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamExportSettingActivity target = this.target;
        // A second call fails at once instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNestedScrollView = null;
        target.mRadioGroupAbsent = null;
        target.mRbAbsentInclude = null;
        target.mRbAbsentNotIncluded = null;
        target.mCkExamLevelOne = null;
        target.mCkExamLevelTwo = null;
        target.mCkExamLevelThree = null;
        target.mCkHomeworkLevelOne = null;
        target.mCkHomeworkLevelTwo = null;
        target.mCkHomeworkLevelThree = null;
        target.mRadioGroupRank = null;
        target.mRbRankInclude = null;
        target.mRbRankNotIncluded = null;
        target.mBtnSave = null;

        // Removing the listeners drops the anonymous classes' captured references to the target;
        // then the view references themselves are released.
        viewExamLevelOne.setOnClickListener(null);
        viewExamLevelOne = null;
        viewExamLevelTwo.setOnClickListener(null);
        viewExamLevelTwo = null;
        viewExamLevelThree.setOnClickListener(null);
        viewExamLevelThree = null;
        viewHomeworkLevelOne.setOnClickListener(null);
        viewHomeworkLevelOne = null;
        viewHomeworkLevelTwo.setOnClickListener(null);
        viewHomeworkLevelTwo = null;
        viewHomeworkLevelThree.setOnClickListener(null);
        viewHomeworkLevelThree = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
