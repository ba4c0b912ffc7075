/*
 * Shows a dialog listing student names in a five-column grid under a title, which touches outside
 * the window do not close. Callers build it through one of two factories that store the values in
 * fragment arguments. onCreateDialog reads them back, binds the views and wraps the inflated
 * layout in a MaterialDialog, then setupViews fills the views. When no title is supplied, the
 * title is built from the group name, the segment name and the number of names.
 */
package com.belderen.teacher.newreport.reportdetail.ui.dialog;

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
 * 显示学生名单列表弹框界面.
 *
 */

public class StudentListDialog extends DialogFragment {

    /**
     * Argument keys shared by the factories and onCreateDialog; a key that was never put reads
     * back as null.
     */
    public static final String TITLE_KEY = "title";
    public static final String GROUP_NAME_KEY = "groupName";
    public static final String SEGMENT_NAME_KEY = "segmentName";
    public static final String STUDENT_LIST_KEY = "studentList";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private Context context;
    private StudentNameAdapter adapter;
    private String title;
    private String groupName;
    private String segmentName;
    private List<String> studentList;

    /**
     * Leaves TITLE_KEY unset, so setupViews builds the title from the group, the segment and the
     * list size instead.
     */
    public static StudentListDialog newGroupInstance(
            String groupName, String segmentName, ArrayList<String> studentList) {
        StudentListDialog dialog = new StudentListDialog();
        Bundle bundle = new Bundle();
        bundle.putString(GROUP_NAME_KEY, groupName);
        bundle.putString(SEGMENT_NAME_KEY, segmentName);
        bundle.putStringArrayList(STUDENT_LIST_KEY, studentList);
        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * Supplies a ready title, so the group and segment names stay null and are never read, because
     * setupViews only formats a title when title is null.
     */
    public static StudentListDialog newInstance(String title, ArrayList<String> studentList) {
        StudentListDialog dialog = new StudentListDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, title);
        bundle.putStringArrayList(STUDENT_LIST_KEY, studentList);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_students_layout, null, false);

        context = requireContext();
        // Arguments are read again each time the dialog is created, so a recreated fragment gets
        // the same values from the arguments it keeps.
        if (getArguments() != null) {
            title = getArguments().getString(TITLE_KEY);
            groupName = getArguments().getString(GROUP_NAME_KEY);
            segmentName = getArguments().getString(SEGMENT_NAME_KEY);
            studentList = getArguments().getStringArrayList(STUDENT_LIST_KEY);
        }

        // Binding must come before setupViews, which writes to mTvTitle and mRecyclerView; both
        // are null until bind runs.
        ButterKnife.bind(this, view);
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(view, false)
                .build();
        // Touches outside the window do not close it, so the close icon, through onClick, is the
        // way to dismiss it from the layout.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.5f);
        }

        setupViews();

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super.onDismiss runs only while the fragment is still attached to a FragmentManager.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    private void setupViews() {
        // A missing list becomes an empty one, so the count is 0 and the adapter still gets a
        // non-null list.
        if (studentList == null) {
            studentList = new ArrayList<>();
        }
        int studentCount = studentList.size();
        // Example: groupName "G1", segmentName "S2" and three names pass the format arguments
        // ("G1", "S2", 3) to the string resource.
        if (title == null) {
            title = context.getString(R.string.text_group_segment_student_count,
                    groupName, segmentName, studentCount);
        }
        mTvTitle.setText(title);
        mRecyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new StudentNameAdapter(studentList);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Each row holds one name, written into tv_name of the item layout.
     */
    private static class StudentNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public StudentNameAdapter(List<String> data) {
            super(R.layout.item_absent_student_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
        }
    }
}
