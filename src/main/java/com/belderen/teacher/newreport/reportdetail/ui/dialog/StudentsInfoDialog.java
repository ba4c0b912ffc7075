/*
 * Shows the students for one group of a report question in a four-column grid, with an optional
 * proportion line. For mark types 1 and 2 it also shows a selector that slides down a list of
 * major groups. The factory stores its values both in fields and in arguments; onCreate restores
 * them from the arguments only when the fragment is recreated, and onCreateDialog builds the views
 * and the grid. For mark types 1 and 2 a GroupListPresenter loads the groups into showMajorGroups.
 * Picking a group fades the grid out, and an ExcellentAnswerPresenter reloads the students into
 * showExcellentInfo, which fades the grid back in. Tapping a student on a non-objective question
 * opens ExamAnswerCardActivity with the current list.
 */
package com.belderen.teacher.newreport.reportdetail.ui.dialog;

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
import com.google.gson.reflect.TypeToken;
import com.belderen.teacher.R;
import com.belderen.teacher.report.contract2.ExcellentInfoContract;
import com.belderen.teacher.report.contract2.MajorGroupListContract;
import com.belderen.teacher.report.presenter2.ExcellentAnswerPresenter;
import com.belderen.teacher.report.presenter2.GroupListPresenter;
import com.belderen.teacher.newreport.reportdetail.entity.ExcellentInfoEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentInfoEntity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.ExamAnswerCardActivity;
import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;
import com.belderen.teacher.utils.ToastUtils;
import com.belderen.teacher.utils.UiUtils;

import java.util.List;

/**
 * 获取各个职业学生列表信息.
 */

public class StudentsInfoDialog extends DialogFragment implements View.OnClickListener,
        MajorGroupListContract.View2, ExcellentInfoContract.View2 {
    /**
     * Report type codes. REPORT_TYPE_HOMEWORK is also compared against taskType when the answer
     * card is opened.
     */
    public static final int REPORT_TYPE_EXAM = 0;
    public static final int REPORT_TYPE_HOMEWORK = 1;

    /**
     * Views are looked up by id in onCreateDialog; before it runs, all of them are null.
     */
    TextView proportionText;
    RecyclerView studentRecycler;
    RelativeLayout groupSelector;
    TextView groupNameText;
    ImageView arrowImage;
    View shadeView;
    RecyclerView groupRecycler;

    private Context context;
    /**
     * groupPresenter is the ExcellentAnswerPresenter that reloads students for a picked group, and
     * studentPresenter is the GroupListPresenter that loads the group list. Both start null and
     * are created lazily.
     */
    private ExcellentInfoContract.Presenter groupPresenter;
    private MajorGroupListContract.Presenter studentPresenter;
    private StudentInfoAdapter studentAdapter;
    MajorGroupAdapter groupAdapter;
    /**
     * Set in showMajorGroups; group taps index into it by adapter position.
     */
    private List<MajorGroupInfo> groups;
    /**
     * Starts as the list passed to newInstance and is replaced by showExcellentInfo; a student tap
     * serializes whatever list is current.
     */
    private List<StudentInfoEntity> studentInfos;
    private int reportType;
    private String groupName;
    /**
     * 年级id.
     */
    private int gradeId;
    /**
     * 考试编号.
     */
    private String examNo;
    /**
     * 本次考试(作业)主键id.
     */
    private long taskId;
    private long questionId;
    /**
     * 0 when reportType is 1, otherwise 1; it is sent with the group reload and checked when the
     * answer card is opened.
     */
    private int taskType;
    /**
     * Mark types 1 and 2 enable the group selector and blank the proportion text.
     */
    private int markType;
    private String exerciseIndex;
    /**
     * When true, student cells are drawn grey on white and tapping them does nothing.
     */
    private boolean objective;
    /**
     * Never null once set through newInstance; an empty string leaves the proportion line blank.
     */
    private String studentRate;

    /**
     * Values are kept in fields and also copied into fragment arguments so that a recreated
     * dialog can restore them. markTapIndex becomes markType.
     */
    public static StudentsInfoDialog newInstance(int reportType, String groupName, int gradeId,
                                                 String examNo, long taskId, long questionId, int markTapIndex,
                                                 String rate, List<StudentInfoEntity> studentInfos,
                                                 String exerciseIndex, boolean objective) {
        StudentsInfoDialog dialog = new StudentsInfoDialog();
        dialog.reportType = reportType;
        dialog.groupName = groupName;
        dialog.studentInfos = studentInfos;
        // A null rate is stored as "", which is the value onCreateDialog checks before it leaves
        // the proportion blank.
        dialog.studentRate = rate == null ? "" : rate;
        dialog.gradeId = gradeId;
        dialog.examNo = examNo;
        dialog.taskId = taskId;
        dialog.questionId = questionId;
        // Example: reportType 1 gives taskType 0, and reportType 0 or any other value gives
        // taskType 1.
        dialog.taskType = reportType == 1 ? 0 : 1;
        dialog.markType = markTapIndex;
        dialog.exerciseIndex = exerciseIndex;
        dialog.objective = objective;

        Bundle args = new Bundle();
        args.putInt("reportType", dialog.reportType);
        args.putString("groupName", dialog.groupName);
        // The list is kept in the arguments as JSON text, and onCreate parses it back.
        args.putString("studentInfos", new Gson().toJson(dialog.studentInfos));
        args.putString("studentRate", dialog.studentRate);
        args.putInt("gradeId", dialog.gradeId);
        args.putString("examNo", dialog.examNo);
        args.putLong("taskId", dialog.taskId);
        args.putLong("questionId", dialog.questionId);
        args.putInt("taskType", dialog.taskType);
        args.putInt("markType", dialog.markType);
        args.putString("exerciseIndex", dialog.exerciseIndex);
        args.putBoolean("objective", dialog.objective);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // On first creation newInstance has already set the fields. The arguments are read only
        // when savedInstanceState shows that the system has rebuilt the fragment as a new instance
        // whose fields hold defaults.
        if (savedInstanceState != null && args != null) {
            reportType = args.getInt("reportType");
            groupName = args.getString("groupName");
            // The TypeToken carries the element type, so Gson builds StudentInfoEntity objects
            // instead of generic maps.
            studentInfos = new Gson().fromJson(args.getString("studentInfos"),
                    new TypeToken<List<StudentInfoEntity>>() { }.getType());
            studentRate = args.getString("studentRate");
            gradeId = args.getInt("gradeId");
            examNo = args.getString("examNo");
            taskId = args.getLong("taskId");
            questionId = args.getLong("questionId");
            taskType = args.getInt("taskType");
            markType = args.getInt("markType");
            exerciseIndex = args.getString("exerciseIndex");
            objective = args.getBoolean("objective");
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * The group selector and the shade, both registered in onCreateDialog, toggle the group panel;
     * iv_close dismisses the fragment.
     */
    @Override
    @OnClick(R.id.iv_close)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_select_group:
            case R.id.view_shade:
                toggleGroupPanel();
                break;

            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_student_info_layout, null, false);

        // setupStudentGrid, the panel animations and the callbacks all use these fields, so they
        // depend on these lookups having run.
        proportionText = view.findViewById(R.id.tv_proportion);
        studentRecycler = view.findViewById(R.id.recycler_view);
        groupSelector = view.findViewById(R.id.rl_select_group);
        groupNameText = view.findViewById(R.id.tv_group_name);
        arrowImage = view.findViewById(R.id.iv_arrow);
        shadeView = view.findViewById(R.id.view_shade);
        groupRecycler = view.findViewById(R.id.recycler_group);
        // Tapping the dark shade behaves like tapping the selector, which closes an open panel
        // through toggleGroupPanel.
        shadeView.setOnClickListener(this);
        groupSelector.setOnClickListener(this);

        final MaterialDialog dialog = new MaterialDialog.Builder(requireContext())
                .cancelable(true)
                .customView(view, false)
                .build();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.5f);
        }
        // This listener dismisses the MaterialDialog directly instead of calling the fragment's
        // dismiss.
        View closeView = view.findViewById(R.id.iv_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Example: markType 0 with rate "35%" shows the formatted proportion; markType 1 or 2, or
        // an empty rate, leaves the text blank.
        if (markType == 1 || markType == 2 || "".equals(studentRate)) {
            proportionText.setText("");
        } else {
            proportionText.setText(getString(R.string.text_student_proportion, studentRate));
        }

        // 显示学生名字的网格
        setupStudentGrid();

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either presenter may never have been created, so each is detached only when non-null.
        if (studentPresenter != null) {
            studentPresenter.detachView();
        }
        if (groupPresenter != null) {
            groupPresenter.detachView();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super.onDismiss runs only while the fragment is still attached to a FragmentManager.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    /**
     * Presenters are created and attached in this class, so this binding hook and bindPresenter do
     * nothing.
     */
    @Override
    public void bindMajorGroupListPresenter(MajorGroupListContract.Presenter presenter) {

    }

    @Override
    public void showMajorGroups(List<MajorGroupInfo> list) {
        // When UiUtils.isListEmpty reports the list empty, the selector is hidden. Otherwise the
        // list is kept in groups, shown in a one-column list, and the selector is made visible.
        if (UiUtils.isListEmpty(list)) {
            groupSelector.setVisibility(View.GONE);
        } else {
            groups = list;
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext());
            groupRecycler.setLayoutManager(layoutManager);
            groupAdapter = new MajorGroupAdapter(groups);
            groupRecycler.setAdapter(groupAdapter);
            // The tap handler reads groups at tap time, so position indexes the same list that the
            // adapter shows.
            groupRecycler.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    groupNameText.setText(groups.get(position).getGroupName());
                    hideGroupPanel();
                    // The grid fades out while the reload runs. Its alpha then stays 0, which also
                    // blocks student taps until showExcellentInfo fades it back in.
                    studentRecycler.animate().alpha(0f).setDuration(100).start();
                    // The reload presenter is created once, on the first pick, and reused for
                    // later picks.
                    if (groupPresenter == null) {
                        groupPresenter = new ExcellentAnswerPresenter();
                        groupPresenter.attachView(StudentsInfoDialog.this);
                    }
                    groupPresenter.loadExcellentInfo(taskId, questionId,
                            groups.get(position).getGroupId(), taskType, markType);
                }
            });

            groupSelector.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindPresenter(ExcellentInfoContract.Presenter presenter) {

    }

    @Override
    public void showExcellentInfo(ExcellentInfoEntity entities) {
        // A null result leaves the grid as it was, still at alpha 0 if a group pick had faded it
        // out.
        if (entities == null) {
            return;
        }
        studentInfos = entities.getStudentInfos();
        // Appending "" turns the name into the text that is later sent as the answer card's
        // exerciseIndex extra.
        exerciseIndex = entities.getMarkTypeName() + "";
        studentAdapter.setNewData(studentInfos);
        studentRecycler.animate().alpha(1f).setDuration(100).start();
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(getContext(), message);
    }

    /**
     * Errors from the group list load are dropped, and the selector keeps the visibility it
     * already had.
     */
    @Override
    public void showMajorGroupListError(String message) {

    }

    /**
     * A hidden panel opens. An open panel closes only after its slide-in has ended at translationY
     * 0, so taps during the opening animation are ignored.
     */
    private void toggleGroupPanel() {
        if (groupRecycler.getVisibility() == View.GONE) {
            showGroupPanel();
        } else {
            if (groupRecycler.getTranslationY() == 0f) {
                hideGroupPanel();
            }
        }
    }

    /**
     * The panel starts transparent and 30 pixels higher before it becomes visible. Over 200 ms it
     * then slides down while the shade darkens to 0.4 and the arrow turns from 0 to 180 degrees.
     */
    private void showGroupPanel() {
        shadeView.setAlpha(0f);
        shadeView.setVisibility(View.VISIBLE);
        groupRecycler.setAlpha(0f);
        groupRecycler.setTranslationY(-30f);
        groupRecycler.setVisibility(View.VISIBLE);
        arrowImage.setRotation(0f);
        shadeView.animate().alpha(.4f).setDuration(200).start();
        groupRecycler.animate().alpha(1f).translationY(0f)
                .setDuration(200).start();
        // setListener replaces the listener that hideGroupPanel left on the arrow's animator.
        // Without it, the end of this rotation would run the hide listener and set the panel back
        // to GONE.
        arrowImage.animate().rotation(180)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                })
                .setDuration(200).start();
    }

    /**
     * Starts from the fully open state. The shade and panel fade out while the panel slides up 30
     * pixels, and the arrow turns on to 360 degrees, which looks the same as 0.
     */
    private void hideGroupPanel() {
        shadeView.setAlpha(.4f);
        groupRecycler.setAlpha(1f);
        groupRecycler.setTranslationY(0f);
        shadeView.animate().alpha(0f).setDuration(200).start();
        groupRecycler.animate().alpha(0f).translationY(-30f)
                .setDuration(200).start();
        arrowImage.animate().rotation(360)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The views go GONE only when the 200 ms arrow turn ends, which lasts as
                        // long as the fades, so toggleGroupPanel sees GONE again only after the
                        // panel is fully hidden.
                        shadeView.setVisibility(View.GONE);
                        groupRecycler.setVisibility(View.GONE);
                    }
                })
                .setDuration(200).start();
    }

    private void setupStudentGrid() {
        // The selector label starts with the name passed to newInstance, and a group pick
        // overwrites it.
        groupNameText.setText(groupName);
        // Four students per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 4);
        studentRecycler.setLayoutManager(gridLayoutManager);
        studentAdapter = new StudentInfoAdapter(studentInfos);
        studentRecycler.setAdapter(studentAdapter);
        studentRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (objective) {
                    // 客观题不跳转到答题卡页面
                    return;
                }
                // Alpha is exactly 0 only after a fade-out has completed, so taps made while a
                // group reload is pending open nothing.
                if (studentRecycler.getAlpha() != 0f) {

                    // The whole current list is sent as JSON, together with the tapped position.
                    String strTemp = new Gson().toJson(studentInfos);

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", markType);
                    bundle.putString("entity", strTemp);
                    bundle.putString("exerciseIndex", exerciseIndex);
                    bundle.putInt("position", position);
                    bundle.putBoolean("isHomework", taskType == REPORT_TYPE_HOMEWORK);
                    bundle.putLong("taskId", taskId);
                    bundle.putLong("questionId", questionId);
                    Intent intent = new Intent(requireContext(), ExamAnswerCardActivity.class);
                    // With CLEAR_TOP, if an answer card activity is already in the task, the
                    // activities above it are closed instead of another one being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        // Only mark types 1 and 2 attach a GroupListPresenter and load the major groups for
        // taskId.
        if (markType == 1 || markType == 2) {
            studentPresenter = new GroupListPresenter();
            studentPresenter.attachView(this);
            studentPresenter.loadMajorGroups(taskId, false);
        }
    }

    /**
     * An inner class, so convert can read the dialog's objective flag. Both branches format the
     * name through the same string resource and differ only in text colour and background.
     */
    private class StudentInfoAdapter extends BaseQuickAdapter<StudentInfoEntity, BaseViewHolder> {

        public StudentInfoAdapter(List<StudentInfoEntity> data) {
            super(R.layout.dialog_item_student_info_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StudentInfoEntity item) {
            if (objective) {
                String text = item.getStudentName();
                helper.setText(R.id.tv_name,
                        mContext.getString(R.string.text_student_name_score, text));
                helper.setTextColor(R.id.tv_name,
                        ContextCompat.getColor(mContext, R.color.gray_dark_text));
                helper.setBackgroundColor(R.id.tv_name,
                        ContextCompat.getColor(mContext, R.color.white));
            } else {
                String text = item.getStudentName();
                helper.setText(R.id.tv_name,
                        mContext.getString(R.string.text_student_name_score, text));
                helper.setTextColor(R.id.tv_name,
                        ContextCompat.getColor(mContext, R.color.blue));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_shape_blue_rectangle_stroke_normal);
            }
        }
    }

    /**
     * One row per group showing its name; row taps are handled by the touch listener added in
     * showMajorGroups.
     */
    private class MajorGroupAdapter extends BaseQuickAdapter<MajorGroupInfo, BaseViewHolder> {

        public MajorGroupAdapter(List<MajorGroupInfo> data) {
            super(R.layout.dialog_item_group_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MajorGroupInfo item) {
            helper.setText(R.id.tv_name, item.getGroupName());
        }
    }
}
