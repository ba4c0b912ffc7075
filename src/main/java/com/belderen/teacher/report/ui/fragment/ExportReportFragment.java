/*
 * Collects an export request for one exam. The user picks groups, subjects and content types in
 * separate picker activities, enters an email address, and confirms. The starting group and
 * subject lists come from the arguments set by newInstance, while content types are built from a
 * string array resource. Each picker receives the current list and returns a list that
 * onActivityResult stores and summarises as text. On confirm, the summaries and email are
 * validated, the checked IDs are packed into a bundle and a report activity is started; its OK
 * result finishes the host activity.
 */
package com.belderen.teacher.report.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.report.datasource.ExportContentInfo;
import com.belderen.teacher.report.datasource.GroupInfo;
import com.belderen.teacher.newreport.reportexport.entity.SubjectInfo;
import com.belderen.teacher.report.ui.activity.ExportContentActivity;
import com.belderen.teacher.report.ui.activity.ExportGroupsActivity;
import com.belderen.teacher.report.ui.activity.ExportReportContentActivity;
import com.belderen.teacher.report.ui.activity.ExportSubjectsActivity;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.ArrayList;
import java.util.List;

public class ExportReportFragment extends BaseFragment {

    /**
     * Bundle keys shared with the picker activities, both when launching them and when reading
     * their results, so they must match on both sides.
     */
    public static final String EXAM_NO_KEY = "examNo";
    public static final String GROUP_INFOS_KEY = "groupInfos";
    public static final String SUBJECT_INFOS_KEY = "subjectInfos";
    /**
     * Request codes let onActivityResult tell which picker or the report screen returned a result.
     */
    private static final int REQUEST_GROUPS = 100;
    private static final int REQUEST_SUBJECTS = 200;
    private static final int REQUEST_CONTENTS = 300;
    private static final int REQUEST_REPORT = 400;

    @BindView(R.id.tv_export_class)
    TextView mTvExportClass;
    @BindView(R.id.tv_export_subject)
    TextView mTvExportSubject;
    @BindView(R.id.tv_export_content)
    TextView mTvExportContent;
    @BindView(R.id.et_email)
    EditText mEtEmail;

    /**
     * Exam number from the arguments, forwarded unchanged to the report activity on confirm.
     */
    private String examNo;
    /**
     * Full list of groups with per-item check flags, not only the checked ones; each group picker
     * result replaces it wholesale.
     */
    private ArrayList<GroupInfo> selectedGroups;
    private ArrayList<SubjectInfo> selectedSubjects;
    /**
     * Content types built locally in loadExportContents, then replaced by the content picker's
     * result.
     */
    private ArrayList<ExportContentInfo> selectedContents;

    /**
     * Validates the displayed summary texts rather than the lists. Those texts stay empty until a
     * picker returns with at least one checked item. Checks run in a fixed order: group, subject,
     * content, email present, then email format. Only the first failure's toast is shown and false
     * is returned.
     */
    private boolean isInputValid() {
        String groupText = mTvExportClass.getText().toString();
        String subjectText = mTvExportSubject.getText().toString();
        String contentText = mTvExportContent.getText().toString();
        String email = mEtEmail.getText().toString().trim();
        if (TextUtils.isEmpty(groupText)) {
            showToastRes(R.string.text_choose_group_tips);
            return false;
        }
        if (TextUtils.isEmpty(subjectText)) {
            showToastRes(R.string.text_choose_subject_tips);
            return false;
        }
        if (TextUtils.isEmpty(contentText)) {
            showToastRes(R.string.text_choose_type_tips);
            return false;
        }
        if (TextUtils.isEmpty(email)) {
            showToastRes(R.string.text_email_empty);
            return false;
        }
        // Format is checked only after emptiness, so an empty field gets the empty-email message
        // rather than the format message.
        if (!ScoreUtils.isEmail(email)) {
            showToastRes(R.string.text_email_error);
            return false;
        }
        return true;
    }

    /**
     * Builds the content-type list from the exam_report_array resource, giving each entry an id
     * equal to its index plus one; a three-item array yields ids 1, 2 and 3.
     * getSelectedContentTypes later sends these ids as types.
     */
    private void loadExportContents() {
        selectedContents = new ArrayList<>();
        String[] array = getResources().getStringArray(R.array.exam_report_array);
        int length = array.length;
        for (int i = 0; i < length; i++) {
            ExportContentInfo info = new ExportContentInfo();
            info.setId(i + 1);
            info.setName(array[i]);
            selectedContents.add(info);
        }
    }

    /**
     * Gathers the checked group IDs into a list first, because the count is unknown until the scan
     * ends. It then copies them into a primitive long array for Bundle.putLongArray; with nothing
     * checked the result is an empty array.
     */
    private long[] getSelectedGroupIds() {
        List<Long> groupIds = new ArrayList<>();
        for (GroupInfo groupInfo : selectedGroups) {
            if (groupInfo.isCheck()) {
                groupIds.add(groupInfo.getGroupId());
            }
        }
        long[] selectedGroupIds = new long[groupIds.size()];
        int length = groupIds.size();
        for (int i = 0; i < length; i++) {
            selectedGroupIds[i] = groupIds.get(i);
        }
        return selectedGroupIds;
    }

    /**
     * Returns the subject IDs of checked entries in list order; the result is empty when none are
     * checked.
     */
    private ArrayList<Integer> getSelectedSubjectIds() {
        ArrayList<Integer> subjectIds = new ArrayList<>();
        for (SubjectInfo subjectInfo : selectedSubjects) {
            if (subjectInfo.isCheck()) {
                subjectIds.add(subjectInfo.getSubjectId());
            }
        }
        return subjectIds;
    }

    /**
     * Returns the 1-based ids of checked content entries, as assigned in loadExportContents.
     */
    private ArrayList<Integer> getSelectedContentTypes() {
        ArrayList<Integer> types = new ArrayList<>();
        for (ExportContentInfo contentInfo : selectedContents) {
            if (contentInfo.isCheck()) {
                types.add(contentInfo.getId());
            }
        }
        return types;
    }

    /**
     * Packs the exam number and both lists into fragment arguments so that initView can read them
     * back; arguments survive fragment recreation.
     */
    public static ExportReportFragment newInstance(String examNo, ArrayList<GroupInfo> groupInfos,
                                                   ArrayList<SubjectInfo> subjectInfos) {
        ExportReportFragment exportReportFragment = new ExportReportFragment();
        Bundle args = new Bundle();
        args.putString(EXAM_NO_KEY, examNo);
        args.putParcelableArrayList(GROUP_INFOS_KEY, groupInfos);
        args.putParcelableArrayList(SUBJECT_INFOS_KEY, subjectInfos);
        exportReportFragment.setArguments(args);
        return exportReportFragment;
    }

    @Override
    public void initView() {
        // Assumes the fragment was created through newInstance; otherwise getArguments returns
        // null and the next line fails.
        Bundle bundle = getArguments();
        examNo = bundle.getString(EXAM_NO_KEY);
        selectedGroups = bundle.getParcelableArrayList(GROUP_INFOS_KEY);
        selectedSubjects = bundle.getParcelableArrayList(SUBJECT_INFOS_KEY);
        // Content types are not passed in, so they are rebuilt from resources each time the view
        // is initialised.
        loadExportContents();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker leaves the stored list and its summary
        // text unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_GROUPS) {
                // Replaces the stored list with the returned one, then joins the names of checked
                // groups with "、". The count tells whether a separator is needed, so A (checked),
                // B (unchecked), C (checked) gives "A、C". With none checked the text is empty,
                // which isInputValid rejects.
                selectedGroups = data.getParcelableArrayListExtra(GROUP_INFOS_KEY);
                StringBuilder builder = new StringBuilder();
                int count = 0;
                for (int i = 0, size = selectedGroups.size(); i < size; i++) {
                    if (selectedGroups.get(i).isCheck()) {
                        if (count != 0) {
                            builder.append("、");
                        }
                        count++;
                        builder.append(selectedGroups.get(i).getGroupName());
                    }
                }
                mTvExportClass.setText(builder.toString());
            } else if (requestCode == REQUEST_SUBJECTS) {
                // Same summary logic as for groups, applied to subject names.
                selectedSubjects = data.getParcelableArrayListExtra(SUBJECT_INFOS_KEY);
                StringBuilder builder = new StringBuilder();
                int count = 0;
                for (int i = 0, size = selectedSubjects.size(); i < size; i++) {
                    if (selectedSubjects.get(i).isCheck()) {
                        if (count != 0) {
                            builder.append("、");
                        }
                        count++;
                        builder.append(selectedSubjects.get(i).getSubjectName());
                    }
                }
                mTvExportSubject.setText(builder.toString());
            } else if (requestCode == REQUEST_CONTENTS) {
                // Uses the literal key contentInfos, which must match the key used when launching
                // the content picker in onClick.
                selectedContents = data.getParcelableArrayListExtra("contentInfos");
                StringBuilder builder = new StringBuilder();
                int count = 0;
                for (int i = 0, size = selectedContents.size(); i < size; i++) {
                    if (selectedContents.get(i).isCheck()) {
                        if (count != 0) {
                            builder.append("、");
                        }
                        count++;
                        builder.append(selectedContents.get(i).getName());
                    }
                }
                mTvExportContent.setText(builder.toString());
            } else if (requestCode == REQUEST_REPORT) {
                // Once the report activity returns OK, the host activity is finished, ending the
                // export flow; the null check covers a detached fragment.
                if (getHostActivity() != null) {
                    getHostActivity().finish();
                }
            }
        }
    }

    /**
     * Each picker row passes its current list, check flags included, to its picker activity under
     * the same key that onActivityResult reads back.
     */
    @OnClick({R.id.ll_export_class, R.id.ll_export_subject, R.id.ll_export_content, R.id.btn_ok})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_export_class:
                bundle.putParcelableArrayList(GROUP_INFOS_KEY, selectedGroups);
                startActivityForResultWithBundle(ExportGroupsActivity.class, REQUEST_GROUPS, bundle);
                break;
            case R.id.ll_export_subject:
                bundle.putParcelableArrayList(SUBJECT_INFOS_KEY, selectedSubjects);
                startActivityForResultWithBundle(ExportSubjectsActivity.class, REQUEST_SUBJECTS, bundle);
                break;
            case R.id.ll_export_content:
                bundle.putParcelableArrayList("contentInfos", selectedContents);
                startActivityForResultWithBundle(ExportContentActivity.class, REQUEST_CONTENTS, bundle);
                break;
            // Starts the report activity only when validation passes. It receives the exam number,
            // the email text, the checked group IDs as a long array, and the subject IDs and
            // content type ids as integer lists.
            case R.id.btn_ok:
                if (isInputValid()) {
                    bundle.putString(EXAM_NO_KEY, examNo);
                    bundle.putString("email", mEtEmail.getText().toString());
                    bundle.putLongArray("groups", getSelectedGroupIds());
                    bundle.putIntegerArrayList("subjects", getSelectedSubjectIds());
                    bundle.putIntegerArrayList("types", getSelectedContentTypes());
                    startActivityForResultWithBundle(ExportReportContentActivity.class, REQUEST_REPORT, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the fragment layout without attaching it; the container adds it.
        return inflater.inflate(R.layout.fragment_export_report, container, false);
    }

    @Override
    public View getContentView() {
        // Returns null; the layout comes from onCreateView instead.
        return null;
    }
}
