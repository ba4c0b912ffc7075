/*
 * Lets the user pick a subject, view the compare exam set for each major group, reassign compare
 * exams to one or several groups, and save or reset them. initView reads the arguments, sets up
 * the list and the result launcher, and in compare mode calls loadData right away; otherwise
 * onLazyLoad calls it. loadData fetches subjects and groups into showSubjectGroup, and picking a
 * subject loads that subject's compare exams into showGroupCompareExams. A row tap or the
 * batch-modify dialog stores the chosen group ids in selectedGroupIds before launching
 * CompareExamListActivity, and the result callback writes the returned exam onto those rows. Save
 * sends every adapter row to the presenter, and the reply arrives in showSaveSuccess or
 * showSaveError.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentBatchCompareExamBinding;
import com.belderen.teacher.examination.entity.MenuItemInfo;
import com.belderen.teacher.examination.ui.menu.TypeMenu;
import com.belderen.teacher.reportexport.contract.SubmitCommonReportContract;
import com.belderen.teacher.reportexport.presenter.SubmitCommonReportPresenterImpl;
import com.belderen.teacher.reportsetting.contract.ReportCompareExamContract;
import com.belderen.teacher.reportsetting.presenter.CompareExamPresenter;
import com.belderen.teacher.newreport.reportexport.entity.CustomReportSubjectGroupEntity;
import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;
import com.belderen.teacher.newreport.reportexport.entity.SubjectInfo;
import com.belderen.teacher.newreport.reportsetting.entity.CompareExamEntity;
import com.belderen.teacher.newreport.reportsetting.request.SaveBatchCompareExamParam;
import com.belderen.teacher.newreport.reportsetting.ui.activity.CompareExamListActivity;
import com.belderen.teacher.newreport.reportsetting.ui.adapter.BatchCompareExamAdapter;
import com.belderen.teacher.newreport.reportsetting.ui.dialog.BatchCompareExamSettingDialog;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 批量设置对口组的对口考试
 */
public class BatchCompareExamFragment extends BaseFragment implements SubmitCommonReportContract.SubmitCommonReportView, ReportCompareExamContract.View {

    private static final String ARG_IS_COMPARE = "isCompare";
    public static final String ARG_GRADE_ID = "gradeId";
    public static final String ARG_EXAM_NO = "examNo";
    /**
     * gradeId and examNo are read from the arguments in initView and passed as extras to
     * CompareExamListActivity; examNo also goes with every presenter request.
     */
    private int gradeId;
    private String examNo;

    private FragmentBatchCompareExamBinding binding;
    private BatchCompareExamAdapter adapter;
    /**
     * Holds the groups that the next pick from CompareExamListActivity applies to. It is replaced
     * just before each launch, with one id from a row tap or the dialog's list, and read when the
     * result arrives.
     */
    private List<Long> selectedGroupIds;//已选择的对口组

    /**
     * When true, data loads as soon as the view is set up, and a successful save finishes the host
     * activity with RESULT_OK.
     */
    private boolean isCompare = false;
    /**
     * Stays -1 until a subject is chosen from the menu, and is sent unchanged with every load and
     * save.
     */
    private int selectedSubjectId = -1;// 选中的学科
    private String selectedSubjectName = "";// 选中的学科名称
    /**
     * Filled in showSubjectGroup with each group whose id is positive, and passed to every
     * compare-exam load.
     */
    private List<Long> groupIds = new ArrayList<>();// 所有对口组
    /**
     * Rebuilt in showSubjectGroup with positive ids only; it supplies row group names and the
     * dialog's choices.
     */
    private List<MajorGroupInfo> majorGroups = new ArrayList<>();// 所有对口组信息
    private List<SubjectInfo> subjects = new ArrayList<>();// 所有学科

    private ReportCompareExamContract.Presenter compareExamPresenter;
    private SubmitCommonReportContract.SubmitCommonReportPresenter reportPresenter;

    /**
     * Registered in registerListeners during initView, so it already exists when a row tap or the
     * dialog launches it.
     */
    private ActivityResultLauncher<Intent> compareExamLauncher;

    /**
     * Each presenter is created and attached only once, so calling this again (eager load, then
     * lazy load) reuses them. The request only fetches subjects and groups, and the answer arrives
     * in showSubjectGroup or showGroupError.
     */
    private void loadData() {
        final long schoolId = UserSession.getInstance().getSchoolId();
        final long teacherId = UserSession.getInstance().getTeacherId();

        if (compareExamPresenter == null) {
            compareExamPresenter = new CompareExamPresenter(schoolId, teacherId);
            compareExamPresenter.attachView(this);
        }

        if (reportPresenter == null) {
            reportPresenter = new SubmitCommonReportPresenterImpl(schoolId);
            reportPresenter.attachView(this);
        }

        showLoading();
        reportPresenter.loadSubjectGroup(examNo);
    }

    /**
     * Turns each subject into a menu item with its id and name, in list order; with no subjects
     * the menu is empty.
     */
    private List<MenuItemInfo> buildSubjectMenuItems() {
        List<MenuItemInfo> dataList = new ArrayList<>();
        for (SubjectInfo subjectInfo : subjects) {
            MenuItemInfo typeInfo = new MenuItemInfo();
            typeInfo.setId(subjectInfo.getSubjectId());
            typeInfo.setName(subjectInfo.getSubjectName());
            dataList.add(typeInfo);
        }
        return dataList;
    }

    private void registerListeners() {
        // The callback applies the result to whatever selectedGroupIds holds when it runs.
        compareExamLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A cancelled pick, or one without compareExamNo, leaves the rows
                        // unchanged.
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            String compareExamNo = result.getData().getStringExtra("compareExamNo");
                            String compareExamName = result.getData().getStringExtra("compareExamName");
                            if (compareExamNo != null) {
                                updateCompareExam(selectedGroupIds, compareExamNo, compareExamName);
                            }
                        }
                    }
                });

        binding.tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog offers majorGroups, and its confirmed ids replace selectedGroupIds,
                // so the returned exam is written to all of those rows.
                BatchCompareExamSettingDialog dialog = BatchCompareExamSettingDialog.newInstance(majorGroups);
                dialog.show(getActivityFragmentManager(), "batch");
                dialog.setCallback(new BatchCompareExamSettingDialog.GroupSelectCallback() {
                    @Override
                    public void onConfirm(List<Long> groupIdList) {
                        selectedGroupIds = groupIdList;
                        Intent intent = new Intent(getBaseActivity(), CompareExamListActivity.class);
                        intent.putExtra("gradeId", gradeId);
                        intent.putExtra("examNo", examNo);
                        compareExamLauncher.launch(intent);
                    }
                });

            }
        });
    }

    /**
     * Sets isCompare to false, so data waits for onLazyLoad.
     */
    public static BatchCompareExamFragment newInstance(int gradeId, String examNo) {
        return newInstance(false, gradeId, examNo);
    }

    /**
     * The values travel in the arguments bundle and are read back in initView.
     */
    public static BatchCompareExamFragment newInstance(boolean isCompare, int gradeId, String examNo) {
        BatchCompareExamFragment fragment = new BatchCompareExamFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_COMPARE, isCompare);
        bundle.putInt(ARG_GRADE_ID, gradeId);
        bundle.putString(ARG_EXAM_NO, examNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 显示学科菜单
     */
    private void showSubjectMenu(View anchor, final ImageView arrowView, int currentTypeId) {
        // Choosing a subject shows its name, then reloads compare exams in mode 0 for that subject
        // across all of groupIds.
        TypeMenu typeMenu = new TypeMenu();
        typeMenu.show(getBaseActivity(), anchor, currentTypeId, buildSubjectMenuItems());
        typeMenu.setCallBack(new TypeMenu.OnMenuSelectListener() {
            @Override
            public void onMenuItemSelected(int typeId, String typeName) {
                selectedSubjectId = typeId;
                selectedSubjectName = typeName;
                binding.tvSubject.setText(selectedSubjectName);

                showLoading();
                compareExamPresenter.loadCompareExams(0, examNo, selectedSubjectId, groupIds);
            }

            @Override
            public void onDismiss() {
                if (arrowView != null) {
                    Animation rotationDown = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.rotation_down);
                    rotationDown.setInterpolator(new LinearInterpolator());
                    arrowView.startAnimation(rotationDown);
                }
            }
        });

        // Rotates the arrow up when the menu opens; onDismiss rotates it back down.
        Animation rotationUp = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.rotation_up);
        rotationUp.setInterpolator(new LinearInterpolator());
        arrowView.startAnimation(rotationUp);

    }

    /**
     * Adds a blank row 16dp high after the last list item.
     */
    private View createFooterView(Activity activity) {
        View footerView = new View(activity);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(activity, 16.0F)));
        return footerView;
    }

    /**
     * Writes the exam number and name onto each row whose group id is in the given list, then
     * redraws. Example: with rows for groups 3, 5 and 8 and ids [5, 8], two rows change and group
     * 3 keeps its exam. The edits stay in the adapter until Save.
     */
    private void updateCompareExam(List<Long> selectedGroupIds, String compareExamNo, String compareExamName) {
        List<CompareExamEntity.GroupCompareExamEntity> groupCompareExamEntities = adapter.getData();
        for (CompareExamEntity.GroupCompareExamEntity groupCompareExamEntity : groupCompareExamEntities) {
            if (selectedGroupIds.contains(groupCompareExamEntity.getGroupId())) {
                groupCompareExamEntity.setExamNo(compareExamNo);
                groupCompareExamEntity.setExamName(compareExamName);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /*------------------------------------ MVP View 接口回调 ------------------------------------*/

    /**
     * 显示对口组信息
     *
     * @param majorGroups 对口组信息
     */
    @Override
    public void showMajorGroups(List<MajorGroupInfo> majorGroups) {

    }

    /**
     * 显示对口考试
     *
     * @param groupCompareExamEntities 对口考试
     */
    @Override
    public void showGroupCompareExams(List<CompareExamEntity.GroupCompareExamEntity> groupCompareExamEntities) {
        hideLoading();
        // Each row takes its group name from the first majorGroups entry with the same id; a row
        // with no match keeps its own name.
        for (CompareExamEntity.GroupCompareExamEntity compareExam : groupCompareExamEntities) {
            long groupId = compareExam.getGroupId();
            for (MajorGroupInfo majorGroup : majorGroups) {
                if (majorGroup.getGroupId() == groupId) {
                    compareExam.setGroupName(majorGroup.getGroupName());
                    break;
                }
            }
        }
        // Replaces the rows, then shows the container, divider and bottom bar and enables the
        // batch-modify link that initView disabled.
        adapter.setNewData(groupCompareExamEntities);

        binding.llContainer.setVisibility(View.VISIBLE);
        binding.divider.setVisibility(View.VISIBLE);
        binding.rlBottom.setVisibility(View.VISIBLE);
        binding.tvModify.setEnabled(true);
    }

    /**
     * 显示加载状态的视图
     */
    @Override
    public View getStatusTargetView() {
        return binding.recyclerView;
    }

    /**
     * 对口考试加载失败，可点击重试
     *
     * @param message 提示信息
     */
    @Override
    public void showLoadError(String message) {
        // Tapping the error view retries the same mode-0 load. Until a load succeeds, the bottom
        // bar stays hidden and batch modify stays disabled.
        showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                compareExamPresenter.loadCompareExams(0, examNo, selectedSubjectId, groupIds);
            }
        });
        binding.rlBottom.setVisibility(View.GONE);
        binding.tvModify.setEnabled(false);
    }

    /**
     * 保存完成后提示，isCompare 为 true 时结束页面
     *
     * @param message 提示信息
     */
    @Override
    public void showSaveSuccess(String message) {
        // Closes the progress dialog opened by Save. In compare mode it also returns RESULT_OK
        // with an empty intent and finishes the host, but skips this if getBaseActivity returns
        // null.
        dismissProgressDialog();
        showToast(message);
        if (isCompare) {
            if (getBaseActivity() == null) {
                return;
            }
            Intent intent = new Intent();
            getBaseActivity().setResult(Activity.RESULT_OK, intent);
            getBaseActivity().finish();
        }
    }

    /**
     * The presenters are created in loadData, so the one passed here is not used.
     */
    @Override
    public void setPresenter(SubmitCommonReportContract.SubmitCommonReportPresenter presenter) {

    }

    /**
     * The submit and last-config callbacks are empty, so nothing on screen changes when they are
     * called.
     */
    @Override
    public void showSubmitSuccess(String successMsg) {
    }

    @Override
    public void showSubmitError(String errorMsg) {
    }

    @Override
    public void showLastConfigError(String s) {

    }

    @Override
    public void showLastConfig(String secondLastSettingEntity) {

    }

    @Override
    public void showSubjectGroup(CustomReportSubjectGroupEntity subjectGroupEntity) {
        // 处理学科信息
        if (subjectGroupEntity.getSubjectList() != null && subjectGroupEntity.getSubjectList().size() > 0) {
            // Subjects are replaced only if the response has some; a null or empty list keeps the
            // earlier ones.
            subjects = subjectGroupEntity.getSubjectList();
        }

        // 处理对口组信息
        if (subjectGroupEntity.getGroupInfos() != null && subjectGroupEntity.getGroupInfos().size() > 0) {
            // majorGroups is rebuilt each time but groupIds is appended to; groups with id 0 or
            // below go into neither.
            majorGroups = new ArrayList<>();
            for (MajorGroupInfo majorGroupInfo : subjectGroupEntity.getGroupInfos()) {
                if (majorGroupInfo.getGroupId() > 0L) {
                    majorGroups.add(majorGroupInfo);
                    groupIds.add(majorGroupInfo.getGroupId());
                }
            }
        }

        // No exams load yet; instead an empty view asks for a subject, and tapping it opens the
        // subject menu anchored on tvSubject.
        showEmptyView(getString(R.string.text_batch_modify_compare_exam_tips), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 显示学科选择菜单
                showSubjectMenu(binding.tvSubject, binding.ivArrow, selectedSubjectId);
            }
        });
    }

    @Override
    public void showGroupError(String e) {
        // Retry reloads subjects and groups, not compare exams.
        showEmptyView(e, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                reportPresenter.loadSubjectGroup(examNo);
            }
        });
    }

    /**
     * 清空列表并显示无数据，可点击重新加载
     */
    @Override
    public void showNoCompareExams(String message) {
        // Clears the rows. The empty view (retry in mode 0) shows only while the fragment is
        // added, but the bottom bar is hidden and batch modify disabled either way.
        adapter.setNewData(null);
        if (isAdded()) {
            showEmptyView(getString(R.string.common_data_empty), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    compareExamPresenter.loadCompareExams(0, examNo, selectedSubjectId, groupIds);
                }
            });
        }
        binding.rlBottom.setVisibility(View.GONE);
        binding.tvModify.setEnabled(false);
    }

    @Override
    public void showSaveError(String message) {
        // Closes the dialog and shows the message; local row edits remain, so Save can be pressed
        // again.
        dismissProgressDialog();
        showToast(message);
    }

    /*------------------------------------ MVP View ------------------------------------------*/

    /*------------------------------------ Fragment ------------------------------------------*/
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is valid from here until onDestroyView sets it to null.
        binding = FragmentBatchCompareExamBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Without arguments, gradeId stays 0, examNo null and isCompare false.
        if (getArguments() != null) {
            isCompare = getArguments().getBoolean(ARG_IS_COMPARE);
            gradeId = getArguments().getInt(ARG_GRADE_ID);
            examNo = getArguments().getString(ARG_EXAM_NO);
        }

        // Stays disabled until showGroupCompareExams has rows to change.
        binding.tvModify.setEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration
                .Builder(getBaseActivity())
                .color(ContextCompat.getColor(getBaseActivity(), R.color.divider))
                .build();
        binding.recyclerView.addItemDecoration(itemDecoration);

        // 设置适配器
        adapter = new BatchCompareExamAdapter(null);
        // A row's child click selects only that row's group, then opens the list activity; the
        // result is handled in the launcher callback.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转到对口考试列表
                List<Long> selectedGroupIdList = new ArrayList<>();
                CompareExamEntity.GroupCompareExamEntity groupCompareExamEntity = BatchCompareExamFragment.this.adapter.getItem(position);
                selectedGroupIdList.add(groupCompareExamEntity.getGroupId());
                selectedGroupIds = selectedGroupIdList;
                Intent intent = new Intent(getBaseActivity(), CompareExamListActivity.class);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("examNo", examNo);
                compareExamLauncher.launch(intent);
            }
        });
        adapter.addFooterView(createFooterView(getBaseActivity()));
        binding.recyclerView.setAdapter(adapter);

        // Runs after the adapter and binding exist, because the result callback writes into the
        // adapter and the modify listener is set on binding.tvModify.
        registerListeners();

        // In compare mode data loads here; otherwise onLazyLoad calls loadData.
        if (isCompare) {
            loadData();
        }
    }

    /**
     * Clicks reach this method through BatchCompareExamFragment_ViewBinding's debounced listeners.
     */
    @OnClick({R.id.ll_subject, R.id.tv_reset_default, R.id.btn_save})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_subject) {// 选择学科
            showSubjectMenu(view, binding.ivArrow, selectedSubjectId);
        } else if (id == R.id.tv_reset_default) {// 恢复默认设置
            showLoading();
            // Reset asks for compare exams in mode 1, while every other load passes 0; the reply
            // replaces the rows like any other load.
            compareExamPresenter.loadCompareExams(1, examNo, selectedSubjectId, groupIds);
        } else if (id == R.id.btn_save) {// 保存设置
            showProgressDialog();
            // Builds one entry per adapter row with its group id and current exam number and name,
            // including edits made by updateCompareExam.
            List<SaveBatchCompareExamParam.GroupCompareExamInfo> list = new ArrayList<>();
            SaveBatchCompareExamParam.GroupCompareExamInfo groupCompareExamInfo;
            for (CompareExamEntity.GroupCompareExamEntity compareExamEntity : adapter.getData()) {
                groupCompareExamInfo = new SaveBatchCompareExamParam.GroupCompareExamInfo();
                groupCompareExamInfo.setGroupId(compareExamEntity.getGroupId());
                groupCompareExamInfo.setExamNo(compareExamEntity.getExamNo());
                groupCompareExamInfo.setExamName(compareExamEntity.getExamName());
                list.add(groupCompareExamInfo);
            }

            compareExamPresenter.saveCompareExam(examNo, selectedSubjectId, list);
        }
    }

    @Override
    protected void onLazyLoad() {
        // If loadData already ran in compare mode, this call reuses the presenters and only
        // requests subjects and groups again.
        super.onLazyLoad();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding; the presenters stay attached until onDestroy.
        this.binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are detached here.
        if (this.compareExamPresenter != null) {
            compareExamPresenter.detachView();
        }
        // With the fields set to null, a later loadData would create and attach new presenters.
        this.compareExamPresenter = null;
        if (this.reportPresenter != null) {
            reportPresenter.detachView();
        }
        this.reportPresenter = null;
    }
    /*------------------------------------ Fragment ------------------------------------------*/
}
