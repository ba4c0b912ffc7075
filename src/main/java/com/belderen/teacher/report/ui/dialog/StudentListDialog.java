/*
 * Displays a read-only list of student names in a five-column grid under a title, closed by the
 * close icon or by back. Two factories fill the arguments: one passes an explicit title, the other
 * passes group and segment names from which the title is built. onCreateDialog reads all four
 * argument keys, binds the views and builds the MaterialDialog. setupList then turns the stored
 * list into the title text and grid adapter, and it must run after binding because it writes to
 * the bound views.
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
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生名单
 */
public class StudentListDialog extends DialogFragment {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_GROUP_NAME = "groupName";
    public static final String EXTRA_SEGMENT_NAME = "segmentName";
    public static final String EXTRA_STUDENT_LIST = "studentList";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Context context;
    private StudentAdapter adapter;
    private String title;
    private String groupName;
    private String segmentName;
    private List<String> studentList;

    public StudentListDialog() {
    }

    /**
     * A null list becomes an empty one so the count and adapter still work. The title falls back
     * to a formatted string holding group, segment and list size only when no explicit title was
     * passed; for example, 12 names give a count of 12 in that text.
     */
    private void setupList() {
        if (studentList == null) {
            studentList = new ArrayList<>();
        }
        int size = studentList.size();
        if (title == null) {
            title = context.getString(R.string.text_group_segment_student_count, groupName, segmentName, size);
        }

        mTvTitle.setText(title);
        mRecyclerView.setHasFixedSize(true);
        // Five names per row, so 12 names fill three rows, the last holding two.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new StudentAdapter(studentList);
        mRecyclerView.setAdapter(adapter);
    }

    public static StudentListDialog newInstance(String groupName, String segmentName, ArrayList<String> studentList) {
        StudentListDialog studentListDialog = new StudentListDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_GROUP_NAME, groupName);
        args.putString(EXTRA_SEGMENT_NAME, segmentName);
        args.putStringArrayList(EXTRA_STUDENT_LIST, studentList);
        studentListDialog.setArguments(args);
        return studentListDialog;
    }

    /**
     * Group and segment are left unset, so setupList shows the given title as it stands. A null
     * title here falls back to the count-based title built from null names.
     */
    public static StudentListDialog newTitleInstance(String title, ArrayList<String> studentList) {
        StudentListDialog studentListDialog = new StudentListDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putStringArrayList(EXTRA_STUDENT_LIST, studentList);
        studentListDialog.setArguments(args);
        return studentListDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_students_layout, null, false);
        context = getActivity();
        if (getArguments() != null) {
            title = getArguments().getString(EXTRA_TITLE);
            groupName = getArguments().getString(EXTRA_GROUP_NAME);
            segmentName = getArguments().getString(EXTRA_SEGMENT_NAME);
            studentList = getArguments().getStringArrayList(EXTRA_STUDENT_LIST);
        }
        ButterKnife.bind(this, layout);
        Dialog dialog = new MaterialDialog.Builder(context)
                .customView(layout, false).build();
        dialog.setCanceledOnTouchOutside(false);
        setupList();
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    /**
     * Each row layout shows one student name in its tv_name view.
     */
    private static class StudentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public StudentAdapter(List<String> data) {
            super(R.layout.item_absent_student_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
        }
    }
}
