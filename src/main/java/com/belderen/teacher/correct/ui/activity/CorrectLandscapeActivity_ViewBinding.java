/*
 * Connects CorrectLandscapeActivity's view fields to views in its window, and sends clicks on six
 * of them to the activity's onClick. The constructor looks up each view by id, casts it to the
 * field's type and stores it in the activity. Where a click handler is wanted, it also attaches a
 * debouncing click listener. unbind later nulls all those fields and detaches the listeners. It
 * may run once per binding; a second call throws.
 */
package com.belderen.teacher.correct.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CorrectLandscapeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private CorrectLandscapeActivity target;

    /**
     * Views that were given a click listener, kept so unbind can remove those listeners. The other
     * bound views get no listener and need no such reference.
     */
    private View viewStdList;
    private View viewExercise;
    private View viewMarkingGuideCover;
    private View viewClose;
    private View viewSubTitleLeft;
    private View viewSubTitleRight;

    /**
     * Binds against the window's decor view, so each id is searched across the whole window
     * hierarchy. The content view must already be set, since a missing id throws.
     */
    @UiThread
    public CorrectLandscapeActivity_ViewBinding(CorrectLandscapeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CorrectLandscapeActivity_ViewBinding(final CorrectLandscapeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error. castView then throws if the view is not of the requested
        // class, so a layout mismatch surfaces at bind time.
        view = Utils.findRequiredView(source, R.id.tv_std_list, "field 'mTvStdList' and method 'onClick'");
        target.mTvStdList = Utils.castView(view, R.id.tv_std_list, "field 'mTvStdList'", TextView.class);
        viewStdList = view;
        // Every bound control's clicks go to the same target.onClick, so the passed view is all
        // that tells them apart. The debouncing listener ignores a further click on any debouncing
        // listener until the current one has been handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exercise, "field 'mTvExercise' and method 'onClick'");
        target.mTvExercise = Utils.castView(view, R.id.tv_exercise, "field 'mTvExercise'", TextView.class);
        viewExercise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handler are found and cast in one step by findRequiredViewAsType. A
        // missing or mistyped view throws the same way.
        target.mVpCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.vp_correct_answer, "field 'mVpCorrectAnswer'", ViewPager.class);
        target.mFlScorePanelContainer = Utils.findRequiredViewAsType(source, R.id.fl_score_panel_container, "field 'mFlScorePanelContainer'", FrameLayout.class);
        target.mRvQuestionsQuestion = Utils.findRequiredViewAsType(source, R.id.rv_questions_question, "field 'mRvQuestionsQuestion'", RecyclerView.class);
        target.mLlQuestionsQuestion = Utils.findRequiredViewAsType(source, R.id.ll_questions_question, "field 'mLlQuestionsQuestion'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_marking_guide_cover, "field 'mLlMarkingGuideCover' and method 'onClick'");
        // The field is typed as RelativeLayout, so the layout's view with this id must be a
        // RelativeLayout or a subclass of it.
        target.mLlMarkingGuideCover = Utils.castView(view, R.id.ll_marking_guide_cover, "field 'mLlMarkingGuideCover'", RelativeLayout.class);
        viewMarkingGuideCover = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mAblCorrect = Utils.findRequiredViewAsType(source, R.id.abl_correct, "field 'mAblCorrect'", AppBarLayout.class);
        target.mAblRecorrect = Utils.findRequiredViewAsType(source, R.id.abl_recorrect, "field 'mAblRecorrect'", RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTvMainTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sub_title_left, "field 'mTvSubTitleLeft' and method 'onClick'");
        target.mTvSubTitleLeft = Utils.castView(view, R.id.tv_sub_title_left, "field 'mTvSubTitleLeft'", TextView.class);
        viewSubTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sub_title_right, "field 'mTvSubTitleRight' and method 'onClick'");
        target.mTvSubTitleRight = Utils.castView(view, R.id.tv_sub_title_right, "field 'mTvSubTitleRight'", TextView.class);
        viewSubTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared before anything else. A second
        // unbind therefore finds null and throws instead of touching the activity again.
        CorrectLandscapeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to the bound views.
        target.mTvStdList = null;
        target.mTvExercise = null;
        target.mVpCorrectAnswer = null;
        target.mFlScorePanelContainer = null;
        target.mRvQuestionsQuestion = null;
        target.mLlQuestionsQuestion = null;
        target.mLlMarkingGuideCover = null;
        target.mLlContainer = null;
        target.mAblCorrect = null;
        target.mAblRecorrect = null;
        target.mToolbar = null;
        target.mTvMainTitle = null;
        target.mIvClose = null;
        target.mTvSubTitleLeft = null;
        target.mTvSubTitleRight = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener. The field is then nulled so the binding holds no views either.
        viewStdList.setOnClickListener(null);
        viewStdList = null;
        viewExercise.setOnClickListener(null);
        viewExercise = null;
        viewMarkingGuideCover.setOnClickListener(null);
        viewMarkingGuideCover = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewSubTitleLeft.setOnClickListener(null);
        viewSubTitleLeft = null;
        viewSubTitleRight.setOnClickListener(null);
        viewSubTitleRight = null;
    }
}
