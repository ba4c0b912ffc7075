/*
 * Shows a modal dialog with a title and a vertical list of rank records that closes through its
 * close icon. newInstance packs the title and a copy of the record list into the arguments.
 * onCreateDialog unpacks them, binds the views with ButterKnife and then calls initViews, which
 * sets the title and attaches a RankStudentInfoAdapter over the list.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.analysis.ScoreRankSubjectInfo;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.RankStudentInfoAdapter;
import com.belderen.teacher.view.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：排名学生信息列表弹窗
 */
public class RankStudentInfoDialog extends DialogFragment {

    public static final String TITLE_KEY = "title";
    private static final String STUDENT_INFO_LIST_KEY = "student_info_list";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private Context mContext;
    private String mTitle;
    /**
     * The list read back from the arguments and handed straight to the adapter. It stays null when
     * the dialog has no arguments.
     */
    private List<ScoreRankSubjectInfo.ScoreRankSubjectRecord> mStudentInfoList;
    private RankStudentInfoAdapter mAdapter;

    /**
     * 初始化界面
     */
    private void initViews() {
        // Needs both the bound views and the unpacked arguments, so onCreateDialog calls it only
        // after both are in place.
        mTvTitle.setText(mTitle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        FlexibleDividerDecoration.Builder<HorizontalDividerItemDecoration.Builder> builder = new HorizontalDividerItemDecoration.Builder(mContext);
        // Rows are separated by horizontal dividers in the divider colour.
        mRecyclerView.addItemDecoration(builder
                .color(ContextCompat.getColor(mContext, R.color.divider))
                .build());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new RankStudentInfoAdapter(mStudentInfoList);
        mRecyclerView.setAdapter(mAdapter);
    }

    public static RankStudentInfoDialog newInstance(String title, List<ScoreRankSubjectInfo.ScoreRankSubjectRecord> studentInfoList) {
        RankStudentInfoDialog dialog = new RankStudentInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, title);
        // Wrapping the list in an ArrayList gives putSerializable a Serializable container and
        // shields the dialog from later additions or removals on the caller's list. The records
        // themselves must be serializable for the bundle to be saved.
        bundle.putSerializable(STUDENT_INFO_LIST_KEY, new ArrayList<>(studentInfoList));
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {

        // Bound only to the close icon, so the clicked view is not inspected.
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rank_student_info_layout, null, false);
        mContext = getContext();
        // With no arguments, the title and list stay null and initViews still runs with them.
        if (getArguments() != null) {
            mTitle = getArguments().getString(TITLE_KEY);
            mStudentInfoList = (List<ScoreRankSubjectInfo.ScoreRankSubjectRecord>) getArguments().getSerializable(STUDENT_INFO_LIST_KEY);
        }
        ButterKnife.bind(this, view);
        Dialog dialog = new MaterialDialog.Builder(mContext)
                .customView(view, false).build();
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.5F);
        }
        initViews();
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The superclass dismiss handling runs only while a fragment manager is still attached.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }
}
