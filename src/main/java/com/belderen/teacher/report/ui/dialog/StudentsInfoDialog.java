/*
 * Shows the students for one report item in a four-column grid inside a Material dialog, with the
 * students' share shown above it when a rate is given. newInstance stores all inputs directly into
 * fields. onCreateDialog finds the views, sets the proportion text and calls setupStudentList,
 * which for mark types 1 and 2 also asks a homework report presenter for groups. onGroupsLoaded
 * fills a drop-down group list, or hides the selector when there are none. Picking a group fades
 * the grid out and has a GroupPresenter reload the students, which arrive in onInfoLoaded and fade
 * the grid back in.
 */
package com.belderen.teacher.report.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belderen.statistics.Statistics;
import com.belderen.teacher.R;
import com.belderen.teacher.mvp.contract.GroupContract;
import com.belderen.teacher.mvp.contract.ReportContract;
import com.belderen.teacher.mvp.presenter.GroupPresenter;
import com.belderen.teacher.mvp.presenter.HomeworkReportPresenterImpl2;
import com.belderen.teacher.report.datasource.ReportGroup;
import com.belderen.teacher.report.entity.ExcellentInfoEntity;
import com.belderen.teacher.report.entity.StudentInfoEntity;
import com.belderen.teacher.report.ui.activity.ExamAnswerCardActivity;
import com.belderen.teacher.utils.CollectionUtils;
import com.belderen.teacher.utils.ToastUtils;

import java.util.List;

/**
 * 类的描述：学生列表的Dialog
 */
public class StudentsInfoDialog extends DialogFragment
        implements View.OnClickListener, ReportContract.View2, GroupContract.View2 {

    /**
     * Values for mModelType. MODE_ALTERNATE is sent to the answer card as isHomework true.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALTERNATE = 1;

    TextView mProportionView;
    RecyclerView mStudentsRecycler;

    RelativeLayout mGroupSelectLayout;
    TextView mGroupNameView;
    ImageView mArrowView;
    View mShadeView;
    RecyclerView mGroupRecycler;
    GroupAdapter mGroupAdapter;

    private Context mDialogContext;
    private StudentAdapter mStudentsAdapter;
    private ReportContract.Presenter mInfoPresenter;
    private GroupContract.Presenter mGroupPresenter;

    /**
     * Replaced in onInfoLoaded after a group switch, so a later student tap sends the current
     * group's list.
     */
    private List<StudentInfoEntity> mStudentInfos;
    private List<ReportGroup> mGroups;

    private String mGroupName;
    //题号索引
    private String mExerciseIndex;
    //学生占比
    private String mStudentRate;

    private String mPvid;
    private String mExamNo;

    private long mTaskId;
    private long mQuestionId;

    private int mGradeId;

    private int mModelType;
    private int mMarkType;
    private int mReportType;

    private boolean mObjective;

    /**
     * Starts the shade and group list invisible, with the list 30 pixels higher. Over 200 ms it
     * then fades the shade to 0.4, slides the list down to 0 and turns the arrow from 0 to 180
     * degrees.
     */
    private void expandGroupPanel() {
        mShadeView.setAlpha(0f);
        mShadeView.setVisibility(View.VISIBLE);
        mGroupRecycler.setAlpha(0f);
        mGroupRecycler.setTranslationY(-30);
        mGroupRecycler.setVisibility(View.VISIBLE);
        mArrowView.setRotation(0);

        mShadeView.animate().alpha(0.4f).setDuration(200).start();
        mGroupRecycler.animate().alpha(1.0f).translationY(0).setDuration(200).start();
        mArrowView.animate()
                .rotation(180)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                })
                .setDuration(200).start();
    }

    /**
     * Resets the start state to fully shown, then fades the list and slides it back up by 30 while
     * the arrow turns to 360. Because 360 looks the same as 0, the next expansion's reset to 0
     * causes no visible jump.
     */
    private void collapseGroupPanel() {
        mShadeView.setAlpha(0.4f);
        mGroupRecycler.setAlpha(1f);
        //位置默认在布局内
        mGroupRecycler.setTranslationY(0);
        mShadeView.animate().alpha(0).setDuration(200).start();
        mGroupRecycler.animate().alpha(0f).translationY(-30).setDuration(200).start();
        mArrowView.animate()
                .rotation(360)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The shade and list are hidden only when the arrow animation ends; all
                        // three animations last 200 ms. Until then the list counts as visible for
                        // toggleGroupPanel.
                        mShadeView.setVisibility(View.GONE);
                        mGroupRecycler.setVisibility(View.GONE);
                    }
                })
                .setDuration(200).start();
    }

    /**
     * Expands when the list is gone. Otherwise it collapses only when the list sits at translation
     * 0, that is, fully expanded, so a tap while the list is mid-slide does nothing.
     */
    private void toggleGroupPanel() {
        if (mGroupRecycler.getVisibility() == View.GONE) {
            expandGroupPanel();
        } else if (mGroupRecycler.getTranslationY() == 0) {
            collapseGroupPanel();
        }
    }

    private void setupStudentList() {
        mGroupNameView.setText(mGroupName);
        // Four columns of student cells.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        mStudentsRecycler.setLayoutManager(manager);
        mStudentsAdapter = new StudentAdapter(mStudentInfos);
        mStudentsRecycler.setAdapter(mStudentsAdapter);
        mStudentsRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored in objective mode, and while the grid is faded to alpha 0
                // during a group reload.
                if (mObjective || mStudentsRecycler.getAlpha() == 0f) {
                    return;
                }
                trackClick(mReportType);
                // The answer card gets the whole current list as JSON plus the tapped position,
                // not a single student.
                Gson gson = new Gson();
                String studentInfoJson = gson.toJson(mStudentInfos);
                Bundle bundle = new Bundle();
                bundle.putInt("type", mMarkType);
                bundle.putString("entity", studentInfoJson);
                bundle.putString("exerciseIndex", mExerciseIndex);
                bundle.putInt("position", position);
                bundle.putBoolean("isHomework", mModelType == MODE_ALTERNATE);
                bundle.putLong("taskId", mTaskId);
                bundle.putLong("questionId", mQuestionId);
                Intent intent = new Intent(getActivity(), ExamAnswerCardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Only mark types 1 and 2 attach a presenter and request the task's groups; the result
        // arrives in onGroupsLoaded.
        boolean homeWork = mMarkType == 1 || mMarkType == 2;
        if (!homeWork) {
            return;
        }
        mInfoPresenter = new HomeworkReportPresenterImpl2();
        mInfoPresenter.attachView(this);
        mInfoPresenter.loadGroups(mTaskId, false);
    }

    /**
     * Values go into fields, not an arguments bundle. A null studentRate is stored as an empty
     * string, which onCreateDialog treats as no rate.
     */
    public static StudentsInfoDialog newInstance(int reportType, String pvid,
                                                 String groupName,
                                                 int gradeId,
                                                 String examNo,
                                                 long taskId,
                                                 long questionId,
                                                 int modelType,
                                                 int markType,
                                                 String studentRate,
                                                 List<StudentInfoEntity> studentInfos,
                                                 String exerciseIndex,
                                                 boolean isObjective) {
        StudentsInfoDialog fragment = new StudentsInfoDialog();
        fragment.mReportType = reportType;
        fragment.mPvid = pvid;
        fragment.mGroupName = groupName;
        fragment.mStudentInfos = studentInfos;
        fragment.mStudentRate = studentRate == null ? "" : studentRate;
        fragment.mGradeId = gradeId;
        fragment.mExamNo = examNo;
        fragment.mTaskId = taskId;
        fragment.mQuestionId = questionId;
        fragment.mModelType = modelType;
        fragment.mMarkType = markType;
        fragment.mExerciseIndex = exerciseIndex;
        fragment.mObjective = isObjective;
        return fragment;
    }

    public void trackClick(int reportType) {
        // Both branches send the same event values except the fourth: it is 1 for report type 1
        // and 2 for any other type.
        if (reportType == 1) {
            Statistics.onClickEvent(24, 119, 1, 1, mExamNo, mTaskId, mGradeId, mPvid);
        } else {
            Statistics.onClickEvent(24, 119, 1, 2, mExamNo, mTaskId, mGradeId, mPvid);
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    @Override
    public void onInfoLoaded(final ExcellentInfoEntity entities) {
        // A null result changes nothing.
        if (entities == null) {
            return;
        }
        mStudentInfos = entities.getStudentInfos();
        // The concatenation stores the mark type name as a String, which is later sent to the
        // answer card as exerciseIndex.
        mExerciseIndex = entities.getMarkTypeName() + "";
        mStudentsAdapter.setNewData(mStudentInfos);
        // Fades the grid back in from the alpha 0 set when a group was picked, which also lets
        // student taps through again.
        mStudentsRecycler.animate()
                .alpha(1.0f)
                .setDuration(100)
                .start();
    }

    @Override
    public void setInfoPresenter(ReportContract.Presenter presenter) {

    }

    @Override
    public void setGroupPresenter(GroupContract.Presenter presenter) {

    }

    @Override
    public void onGroupsLoaded(List<ReportGroup> entities) {
        // With an empty group list, the selector is hidden and no group list is built.
        if (CollectionUtils.isEmpty(entities)) {
            mGroupSelectLayout.setVisibility(View.GONE);
            return;
        }
        mGroups = entities;
        mGroupRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mGroupAdapter = new GroupAdapter(mGroups);
        mGroupRecycler.setAdapter(mGroupAdapter);
        mGroupRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Shows the picked group's name at once, before the students for that group
                // arrive.
                mGroupNameView.setText(mGroups.get(position).getGroupName());
                collapseGroupPanel();
                mStudentsRecycler.animate().alpha(0f).setDuration(100).start();
                // Created on the first pick and reused for later picks; onDestroy releases it.
                if (mGroupPresenter == null) {
                    mGroupPresenter = new GroupPresenter();
                    mGroupPresenter.attachView(StudentsInfoDialog.this);
                }
                mGroupPresenter.loadStudentInfo(mTaskId, mQuestionId, mGroups.get(position).getGroupId(), mModelType, mMarkType);
            }
        });
        mGroupSelectLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    @OnClick({R.id.iv_close})
    public void onClick(View v) {
        // rl_select_group and view_shade reach this method through listeners set in
        // onCreateDialog. The close icon also gets its own listener there, which dismisses the
        // dialog directly.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_select_group:
            case R.id.view_shade:
                toggleGroupPanel();
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_student_info_layout, null, false);
        mProportionView = view.findViewById(R.id.tv_proportion);
        mStudentsRecycler = view.findViewById(R.id.recycler_view);
        mGroupSelectLayout = view.findViewById(R.id.rl_select_group);
        mGroupNameView = view.findViewById(R.id.tv_group_name);
        mArrowView = view.findViewById(R.id.iv_arrow);
        mShadeView = view.findViewById(R.id.view_shade);
        mGroupRecycler = view.findViewById(R.id.recycler_group);
        // Both the shade and the selector row toggle the group panel, so tapping the shade outside
        // the list closes it.
        mShadeView.setOnClickListener(this);
        mGroupSelectLayout.setOnClickListener(this);
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .cancelable(true)
                .customView(view, false)
                .build();

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Mark types 1 and 2 show no proportion text; this is the same condition setupStudentList
        // uses to load groups. For other types, an empty rate also leaves the text blank.
        boolean objective = mMarkType == 1 || mMarkType == 2;
        if (objective || "".equals(mStudentRate)) {
            mProportionView.setText("");
        } else {
            String studentRate = getString(R.string.text_student_proportion, mStudentRate);
            mProportionView.setText(studentRate);
        }
        // Runs after the views are found, because it sets the group name and attaches adapters to
        // them.
        setupStudentList();
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases whichever presenters were created; either may still be null.
        if (mInfoPresenter != null) {
            mInfoPresenter.destroy();
        }
        if (mGroupPresenter != null) {
            mGroupPresenter.destroy();
        }
    }

    /**
     * Student cells. Both modes show the same name text through text_student_name_score and differ
     * only in style. The blue stroked style is the one used when a tap opens the answer card.
     */
    private class StudentAdapter extends BaseQuickAdapter<StudentInfoEntity, BaseViewHolder> {

        public StudentAdapter(List<StudentInfoEntity> entities) {
            super(R.layout.dialog_item_student_info_layout, entities);
        }

        @Override
        protected void convert(BaseViewHolder helper, StudentInfoEntity item) {
            if (mObjective) {
                String studentInfo = item.getStudentName();
                helper.setText(R.id.tv_name, mContext.getString(R.string.text_student_name_score, studentInfo));
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
                helper.setBackgroundColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
            } else {
                String studentInfo = item.getStudentName();
                helper.setText(R.id.tv_name, mContext.getString(R.string.text_student_name_score, studentInfo));
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_shape_blue_rectangle_stroke_normal);
            }
        }
    }

    /**
     * One row per group, showing the group's name.
     */
    private class GroupAdapter extends BaseQuickAdapter<ReportGroup, BaseViewHolder> {

        public GroupAdapter(List<ReportGroup> entities) {
            super(R.layout.dialog_item_group_layout, entities);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportGroup item) {
            helper.setText(R.id.tv_name, item.getGroupName());
        }
    }
}
