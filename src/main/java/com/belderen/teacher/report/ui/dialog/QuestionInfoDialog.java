/*
 * Shows a list of exercise info entries for a task and group, limited to a set of related ids,
 * loaded either by question type or by knowledge point. onCreateDialog reads the arguments, binds
 * views with ButterKnife, wraps the layout in a MaterialDialog and shows the loading view.
 * onActivityCreated then creates the presenter, attaches this fragment as its view and starts the
 * load chosen by the type string. The presenter answers through showQuestionInfo, showEmpty or
 * showError, and an error makes the message tappable to retry the same query.
 */
package com.belderen.teacher.report.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.mvp.contract.ReportAnalysisContract;
import com.belderen.teacher.mvp.presenter.ReportAnalysisPresenterImpl;
import com.belderen.teacher.newreport.reportanalysis.entity.ExamPaperAnalysisEntity;
import com.belderen.teacher.report.ui.adapter.QuestionInfoAdapter;
import com.belderen.teacher.view.progress.CircularProgressBar;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class QuestionInfoDialog extends DialogFragment implements ReportAnalysisContract.ReportAnalysisContractView {

    @BindView(R.id.loading)
    View mLoading;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.loading_progress)
    CircularProgressBar mProgressBar;
    @BindView(R.id.loading_msg)
    TextView mTvMsg;
    /**
     * 查询时的类型(questionType--题型，knowledge--知识点)
     */
    private String type = "questionType";
    /**
     * Passed unchanged to every presenter load, together with groupId.
     */
    private long taskId;
    private long groupId;
    //相关题维度的ID
    private List<Long> relateIds;
    private Context context;
    /**
     * Created in onActivityCreated; setPresenter ignores any presenter supplied from outside.
     */
    private ReportAnalysisContract.ReportAnalysisContractPresenter presenter;
    private QuestionInfoAdapter adapter;
    /**
     * The type argument must equal one of these two values for any load to start; any other value
     * leaves the loading view showing.
     */
    public static final String KEY_QUESTION_TYPE = "questionType";
    public static final String KEY_KNOWLEDGE = "knowledge";
    public static final String KEY_RELATE_IDS = "relateIds";
    public static final String KEY_TASK_ID = "taskId";
    public static final String KEY_GROUP_ID = "groupId";
    public static final String KEY_TYPE = "type";

    /**
     * Needs the views bound and context set, so it runs at the end of onCreateDialog. The list
     * starts empty and the loading view stays visible until data arrives.
     */
    private void initViews() {
        mLoading.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(context).color(ContextCompat.getColor(context, R.color.divider)).build();
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new QuestionInfoAdapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    public static QuestionInfoDialog newInstance(String type, long taskId, long groupId, List<Long> relateIds) {
        QuestionInfoDialog fragment = new QuestionInfoDialog();
        Bundle args = new Bundle();
        args.putLong(KEY_TASK_ID, taskId);
        args.putLong(KEY_GROUP_ID, groupId);
        // The ids are stored as a primitive long array. A null list, or a null element that fails
        // to unbox, throws a NullPointerException here.
        long[] keyIds = new long[relateIds.size()];
        for (int i = 0; i < keyIds.length; i++) {
            keyIds[i] = relateIds.get(i);
        }
        args.putLongArray(KEY_RELATE_IDS, keyIds);
        args.putString(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showEmpty(String description) {
        mProgressBar.setVisibility(View.GONE);
        // While attached, the app's own empty-data text replaces the presenter's description.
        // mLoading is not hidden here.
        mTvMsg.setText(isAdded() ? getString(R.string.common_data_empty) : description);
    }

    @Override
    public void showError(String description) {
        mProgressBar.setVisibility(View.GONE);
        mTvMsg.setText(description);
        // Each error installs a fresh listener that shows progress again and repeats the request
        // with the same task, group and ids.
        mTvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressBar.setVisibility(View.VISIBLE);
                mTvMsg.setText(R.string.loading);
                if (KEY_QUESTION_TYPE.equals(type)) {
                    presenter.loadQuestionInfoByType(taskId, groupId, relateIds);
                } else if (KEY_KNOWLEDGE.equals(type)) {
                    presenter.loadQuestionInfoByKnowledge(taskId, groupId, relateIds);
                }
            }
        });
    }


    @Override
    public void setPresenter(ReportAnalysisContract.ReportAnalysisContractPresenter presenter) {

    }

    @Override
    public void showQuestionInfo(List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> data) {
        mLoading.setVisibility(View.GONE);
        // setNewData replaces whatever list the adapter held.
        adapter.setNewData(data);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A presenter is created only when none is held; onDestroy clears it.
        if (presenter == null) {
            presenter = new ReportAnalysisPresenterImpl();
            presenter.attachView(this);
        }

        // Uses the same dispatch as the retry in showError.
        if (KEY_QUESTION_TYPE.equals(type)) {
            presenter.loadQuestionInfoByType(taskId, groupId, relateIds);
        } else if (KEY_KNOWLEDGE.equals(type)) {
            presenter.loadQuestionInfoByKnowledge(taskId, groupId, relateIds);
        }
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        // Bound to the close icon by the generated binding class.
        dismiss();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the MaterialDialog hosts the view.
        View contentView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_question_info_layout, null, false);
        context = requireContext();
        // Assumes arguments were set, as newInstance does; without them, getArguments() returns
        // null and these calls throw.
        type = getArguments().getString(KEY_TYPE);
        taskId = getArguments().getLong(KEY_TASK_ID);
        groupId = getArguments().getLong(KEY_GROUP_ID);
        long[] ids = getArguments().getLongArray(KEY_RELATE_IDS);
        relateIds = new ArrayList<>();
        if (ids != null) {
            for (long id : ids) {
                relateIds.add(id);
            }
        }
        // Must come before initViews, which uses the bound fields.
        ButterKnife.bind(this, contentView);

        Dialog mMainFrameDialog = new MaterialDialog.Builder(context).customView(contentView, false).build();
        // Outside taps do not dismiss the dialog; the close icon does.
        mMainFrameDialog.setCanceledOnTouchOutside(false);

        initViews();
        return mMainFrameDialog;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter, then clears the field so a later
        // onActivityCreated builds a new presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The superclass dismissal handling is skipped while the fragment has no fragment manager.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }

    }
}
