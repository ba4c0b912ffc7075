/*
 * Lets the user edit per-subject grading dimensions for a report and save them through a
 * presenter. The list is flat: for each subject there is a header item carrying its grading and
 * score types, then its detail rows, then an empty footer row, and every routine that edits the
 * list relies on that order. initView reads the arguments and wires up the adapter, onLazyLoad
 * creates the presenter and loads the subjects, and the presenter answers through the show
 * methods. Changing a header's type reloads that subject and splices new rows in at the stored
 * header position. Saving validates every row, then regroups the rows under their headers into
 * request params.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.report.event.GradingSettingChangedEvent;
import com.belderen.teacher.reportsetting.contract.ReportGradingSettingContract;
import com.belderen.teacher.reportsetting.presenter.GradingSettingPresenter;
import com.belderen.teacher.reportsetting.widget.TypeChoosePopup;
import com.belderen.teacher.newreport.reportsetting.entity.ReportGradingSettingEntity;
import com.belderen.teacher.newreport.reportsetting.entity.ReportGradingSettingEntity.GradingInfosEntity;
import com.belderen.teacher.newreport.reportsetting.entity.ReportGradingSettingEntity.GradingInfosEntity.GradingDetailsEntity;
import com.belderen.teacher.newreport.reportsetting.request.ReportGradingSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.SubjectsGradingSettingParam;
import com.belderen.teacher.newreport.reportsetting.ui.adapter.ReportGradingSettingAdapter;
import com.belderen.teacher.newreport.reportsetting.ui.dialog.BatchGradingSettingDialog;
import com.belderen.teacher.utils.TipsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the grading contract: the presenter's replies arrive through the show
 * methods below.
 */
public class ReportGradingSettingFragment extends BaseFragment implements ReportGradingSettingContract.View {
    private static final String ARG_REPORT_TYPE = "reportType";
    private static final String ARG_GRADE_ID = "gradeId";
    private static final String ARG_EXAM_NO = "examNo";
    private static final String ARG_TASK_ID = "taskId";
    private static final String ARG_HAS_FOREIGN_LANGUAGE = "hasForeignLanguage";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.checkbox)
    CheckBox mCbDefault;
    @BindView(R.id.ll_total_score_rank_type)
    LinearLayout mLlTotalScoreRankType;
    @BindView(R.id.radio_group_type)
    RadioGroup mRadioGroupType;
    @BindView(R.id.rb_three_one_two)
    RadioButton mRbThreeOneTwo;
    @BindView(R.id.rb_other_three)
    RadioButton mRbOtherThree;
    @BindView(R.id.ll_foreign_language_grading_score)
    LinearLayout mLlForeignLanguageGradingScore;
    @BindView(R.id.radio_grading_score)
    RadioGroup mRadioGradingScore;
    @BindView(R.id.rb_no)
    RadioButton mRbNo;
    @BindView(R.id.rb_yes)
    RadioButton mRbYes;
    /**
     * Created in onLazyLoad and cleared in onDestroy; every load and save request goes through it.
     */
    private ReportGradingSettingContract.Presenter presenter;
    private ReportGradingSettingAdapter adapter;
    /**
     * Last list built by buildItems and handed to the adapter; later edits change the adapter's
     * data directly.
     */
    private List<MultiItemEntity> items;
    /**
     * Position of the header whose type menu was last used; showGradingInfo reads it to find which
     * header and rows to replace.
     */
    private int selectedPosition;
    private int reportType;
    private int gradeId;
    /**
     * Exam number sent with every request; for report type 2, initView replaces it with the task
     * id as text.
     */
    private String examNo;
    private long taskId;
    /**
     * Starts empty so that showReportType and the batch dialog still work before the presenter
     * sends the subjects.
     */
    private List<ReportGradingSettingEntity.SubjectsEntity> subjects = new ArrayList<>();
    /**
     * Sent on save: 1 when the first rank button is checked, 2 when the other one is.
     */
    private int totalRankType;
    private boolean hasForeignLanguage;
    /**
     * Sent on save as 1 or 0; set by showGradingLevel and by the yes/no buttons.
     */
    private boolean needWeightedScore = false;
    private long schoolId;

    /**
     * 判断打分维度输入信息是否有效
     *
     * @return 有效返回true, 无效返回false
     */
    private boolean isGradingInputValid() {
        // Without an adapter there is nothing to check, so saving is refused.
        if (adapter == null) {
            return false;
        }
        for (MultiItemEntity multiItemEntity : adapter.getData()) {
            // Only items of type 2 are checked and the others are skipped; the cast below relies
            // on type 2 items being detail rows.
            if (multiItemEntity.getItemType() != 2) {
                continue;
            }
            GradingDetailsEntity gradingDetail = (GradingDetailsEntity) multiItemEntity;
            String gradingName = gradingDetail.getGradingName();
            if (gradingName == null || gradingName.isEmpty()) {
                showToastRes(R.string.text_input_grading_name);
                return false;
            }
            // Grading types 1 and 2 need a single value, and any other grading type needs a min
            // and max range. Within each case, score type 1 needs an assigned score range and
            // other score types need a single assigned score. The first row with a missing number
            // shows one toast and stops the check.
            int gradingType = gradingDetail.getGradingType();
            int scoreType = gradingDetail.getScoreType();
            if (gradingType == 1 ||
                    gradingType == 2) {
                if (scoreType == 1) {
                    Double value = gradingDetail.getValue();
                    Double assignScoreMax = gradingDetail.getAssignScoreMax();
                    Double assignScoreMin = gradingDetail.getAssignScoreMin();
                    if (value == null || assignScoreMax == null || assignScoreMin == null) {
                        showToastRes(R.string.text_input_number);
                        return false;
                    }
                } else {
                    Double value = gradingDetail.getValue();
                    Double assignScore = gradingDetail.getAssignScore();
                    if (value == null || assignScore == null) {
                        showToastRes(R.string.text_input_number);
                        return false;
                    }
                }
            } else {
                if (scoreType == 1) {
                    Double minValue = gradingDetail.getMinValue();
                    Double maxValue = gradingDetail.getMaxValue();
                    Double assignScoreMax = gradingDetail.getAssignScoreMax();
                    Double assignScoreMin = gradingDetail.getAssignScoreMin();
                    if (minValue == null || maxValue == null || assignScoreMax == null || assignScoreMin == null) {
                        showToastRes(R.string.text_input_number);
                        return false;
                    }
                } else {
                    Double minValue = gradingDetail.getMinValue();
                    Double maxValue = gradingDetail.getMaxValue();
                    Double assignScore = gradingDetail.getAssignScore();
                    if (minValue == null || maxValue == null || assignScore == null) {
                        showToastRes(R.string.text_input_number);
                        return false;
                    }
                }
            }
        }
        // Also true when the list holds no detail rows, so an empty configuration passes.
        return true;
    }

    //构建 打分维度数据
    private ArrayList<MultiItemEntity> buildItems(List<GradingInfosEntity> gradingInfos) {
        // Sets item types and copied fields on the given entities themselves. Example: two
        // subjects with 3 and 1 detail rows give 1+3+1 plus 1+1+1, which is eight items.
        ArrayList<MultiItemEntity> items = new ArrayList<>();
        for (GradingInfosEntity gradingInfo : gradingInfos) {
            gradingInfo.setItemType(ReportGradingSettingAdapter.TYPE_HEADER);
            items.add(gradingInfo);
            List<GradingDetailsEntity> gradingDetails = gradingInfo.getGradingDetails();
            int size = gradingDetails.size();
            for (int i = 0; i < size; i++) {
                GradingDetailsEntity detailsEntity = gradingDetails.get(i);
                // Each row copies its header's types so that the adapter and the validation can
                // read them per row.
                detailsEntity.setGradingType(gradingInfo.getGradingType());
                detailsEntity.setScoreType(gradingInfo.getScoreType());
                detailsEntity.setItemType(ReportGradingSettingAdapter.TYPE_GRADING);
                // Only the last row of a group with more than one row is deletable: with three
                // rows only the third, with one row none. The delete and add handlers keep this
                // rule as rows change.
                detailsEntity.setCanDelete(size > 1 && i == size - 1);
                items.add(detailsEntity);
            }
            // The footer placeholder marks the end of the group; showGradingInfo stops at it, and
            // the add handler treats its index as the insert point.
            GradingDetailsEntity end = new GradingDetailsEntity();
            end.setItemType(ReportGradingSettingAdapter.TYPE_FOOTER);
            items.add(end);
        }
        return items;
    }

    //构建 打分维度设置参数对象
    private List<ReportGradingSettingParam.GradingConfigParam> buildGradingParams() {
        List<ReportGradingSettingParam.GradingConfigParam> gradingConfigParams = new ArrayList<>();
        // Walks the flat list once. Each header opens a new config with its own detail list, each
        // detail row is added to the list of the most recent header, and footers add nothing.
        List<MultiItemEntity> data = adapter.getData();
        List<ReportGradingSettingParam.GradingConfigParam.GradingDetailParam> gradingDetailParams = new ArrayList<>();
        // Only a placeholder until the first header replaces it; buildItems always puts a header
        // first.
        ReportGradingSettingParam.GradingConfigParam gradingConfigParam = new ReportGradingSettingParam.GradingConfigParam();
        for (MultiItemEntity multiItemEntity : data) {
            if (multiItemEntity.getItemType() == ReportGradingSettingAdapter.TYPE_HEADER) {
                gradingConfigParam = new ReportGradingSettingParam.GradingConfigParam();
                gradingDetailParams = new ArrayList<>();
                GradingInfosEntity gradingInfo = (GradingInfosEntity) multiItemEntity;
                gradingConfigParam.setSubjectId(gradingInfo.getSubjectId());
                gradingConfigParam.setGradingType(gradingInfo.getGradingType());
                gradingConfigParam.setScoreType(gradingInfo.getScoreType());
                //这里复制不能用同一个对象
                gradingConfigParam.setGradingDetails(gradingDetailParams);
                gradingConfigParams.add(gradingConfigParam);
            } else if (multiItemEntity.getItemType() == ReportGradingSettingAdapter.TYPE_GRADING) {
                // Fields are copied as they are, including nulls, so the save handler runs
                // isGradingInputValid before building these params.
                GradingDetailsEntity gradingDetail = (GradingDetailsEntity) multiItemEntity;
                ReportGradingSettingParam.GradingConfigParam.GradingDetailParam detailParam = new ReportGradingSettingParam.GradingConfigParam.GradingDetailParam();
                detailParam.setId(gradingDetail.getId());
                detailParam.setGradingNo(gradingDetail.getGradingNo());
                detailParam.setGradingName(gradingDetail.getGradingName());
                detailParam.setValue(gradingDetail.getValue());
                detailParam.setAssignScoreMax(gradingDetail.getAssignScoreMax());
                detailParam.setAssignScoreMin(gradingDetail.getAssignScoreMin());
                detailParam.setAssignScore(gradingDetail.getAssignScore());
                detailParam.setMaxValue(gradingDetail.getMaxValue());
                detailParam.setMinValue(gradingDetail.getMinValue());
                gradingConfigParam.getGradingDetails().add(detailParam);
            }
        }
        return gradingConfigParams;
    }

    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @param reportType 报告类型
     * @return A new instance of fragment ReportGradingSettingFragment.
     */
    public static ReportGradingSettingFragment newInstance(int reportType, boolean hasForeignLanguage, int gradeId, String examNo, long taskId) {
        // Stores the values as fragment arguments so they survive recreation; initView reads them
        // back with the same keys.
        ReportGradingSettingFragment fragment = new ReportGradingSettingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REPORT_TYPE, reportType);
        args.putBoolean(ARG_HAS_FOREIGN_LANGUAGE, hasForeignLanguage);
        args.putInt(ARG_GRADE_ID, gradeId);
        args.putString(ARG_EXAM_NO, examNo);
        args.putLong(ARG_TASK_ID, taskId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(ReportGradingSettingContract.Presenter presenter) {

    }

    // menuType 为 1 时选择打分类型，否则选择分数类型
    private void showGradingOptions(int position, View view, View arrow, int checkedId, int menuType){
        // Opens either the type menu or the score menu on the anchor view, with the current choice
        // checked, and rotates the arrow up. Dismissing the menu rotates the arrow back.
        TypeChoosePopup popup = new TypeChoosePopup();
        if (menuType==1) {
            popup.showTypeMenu(getHostActivity(), view, checkedId);
        } else {
            popup.showScoreMenu(getHostActivity(), view, checkedId);
        }
        popup.setCallback(new TypeChoosePopup.ChooseCallback() {
            @Override
            public void onItemSelected(int type, String typeName) {
                // Saved so that showGradingInfo can find this header once the presenter replies.
                selectedPosition = position;
                MultiItemEntity multiItemEntity = adapter.getItem(position);
                // Only header items trigger a reload; the progress dialog stays open until a reply
                // closes it.
                if (multiItemEntity instanceof GradingInfosEntity) {
                    GradingInfosEntity gradingInfo = (GradingInfosEntity) multiItemEntity;
                    int subjectId = gradingInfo.getSubjectId();
                    int gradingType = gradingInfo.getGradingType();
                    int scoreType = gradingInfo.getScoreType();
                    showProgressDialog();
                    // The choice replaces the grading type when it comes from menu 1 and the score
                    // type when it comes from the other menu; the remaining type is kept from the
                    // header.
                    if (menuType == 1){
                        presenter.loadGradingSetting(schoolId, examNo, subjectId, type, scoreType);
                    } else {
                        presenter.loadGradingSetting(schoolId, examNo, subjectId, gradingType, type);
                    }

                }
            }

            @Override
            public void onDismiss() {
                if (arrow != null) {
                    Animation rotateBack = AnimationUtils.loadAnimation(getHostActivity(),
                            R.anim.rotation_down);
                    rotateBack.setInterpolator(new LinearInterpolator());
                    arrow.startAnimation(rotateBack);
                }
            }
        });
        Animation rotateUp = AnimationUtils.loadAnimation(getHostActivity(),
                R.anim.rotation_up);
        rotateUp.setInterpolator(new LinearInterpolator());
        arrow.startAnimation(rotateUp);
    }

    @Override
    public void showLoadError(String errorMsg) {
        // The foreign-language row is hidden behind the error view, and the retry reloads the
        // subject list from the start.
        mLlForeignLanguageGradingScore.setVisibility(View.GONE);
        showEmptyView(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                presenter.loadSubjectsGrading(schoolId, examNo);
            }
        });
    }

    @Override
    public void showGradingInfo(GradingInfosEntity gradingInfos) {
        dismissProgressDialog();
        // The header at selectedPosition takes the returned types and names; its rows are then
        // removed and replaced.
        MultiItemEntity multiItemEntity = adapter.getItem(selectedPosition);
        if (multiItemEntity instanceof GradingInfosEntity) {
            GradingInfosEntity gradingInfo = (GradingInfosEntity) multiItemEntity;
            gradingInfo.setGradingType(gradingInfos.getGradingType());
            gradingInfo.setGradingTypeName(gradingInfos.getGradingTypeName());
            gradingInfo.setScoreType(gradingInfos.getScoreType());
            gradingInfo.setScoreTypeName(gradingInfos.getScoreTypeName());
            adapter.notifyItemChanged(selectedPosition);
        }
        // Counts the rows from just after the header up to the footer. Example: header at 4, rows
        // at 5 to 7 and footer at 8 give start 5 and toRemove 3.
        int start = selectedPosition + 1;
        List<MultiItemEntity> data = adapter.getData();
        int size = data.size();
        int toRemove = 0;
        for (int i = start; i < size; i++) {
            MultiItemEntity item = data.get(i);
            if (item.getItemType() == ReportGradingSettingAdapter.TYPE_FOOTER) {
                break;
            } else {
                toRemove++;
            }
        }
        // Clearing the sublist removes those rows from the adapter's own data; in the example,
        // indexes 5 to 7 go and the footer moves to 5.
        List<MultiItemEntity> subList = data.subList(start, start + toRemove);
        subList.clear();
        adapter.notifyItemRangeRemoved(start, toRemove);
        List<MultiItemEntity> detailList = new ArrayList<>();
        List<GradingDetailsEntity> gradingDetails = gradingInfos.getGradingDetails();
        int size1 = gradingDetails.size();
        for (int i = 0; i < size1; i++) {
            GradingDetailsEntity detailsEntity = gradingInfos.getGradingDetails().get(i);
            detailsEntity.setItemType(ReportGradingSettingAdapter.TYPE_GRADING);
            detailsEntity.setGradingType(gradingInfos.getGradingType());
            detailsEntity.setScoreType(gradingInfos.getScoreType());
            // Same delete rule as buildItems: only the last of several rows can be deleted. Two
            // new rows inserted at 5 sit at 5 and 6, and the footer moves to 7.
            detailsEntity.setCanDelete(size1 > 1 && i == size1 - 1);
            detailList.add(detailsEntity);
        }
        data.addAll(start, detailList);
        adapter.notifyItemRangeInserted(start, detailList.size());
    }

    @Override
    public void showSubjectsGrading(List<ReportGradingSettingEntity.SubjectsEntity> subjects) {
        // Replaces the default empty list. showReportType and the batch dialog read it, so the
        // subjects must arrive before showReportType for the rank row to be shown correctly.
        this.subjects = subjects;
    }

    @Override
    public void showSaveError(String errorMsg) {
        mLlForeignLanguageGradingScore.setVisibility(View.GONE);
        // Also used after grading is closed for all subjects. The message argument is ignored; the
        // tips text fills the empty view, and its retry reloads the subjects.
        showEmptyView(getString(R.string.text_open_grading_subject_tips), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                presenter.loadSubjectsGrading(schoolId, examNo);
            }
        });
    }

    /**
     * 显示打分科目的设置对话框
     */
    public void showBatchSettingDialog() {
        // The dialog starts from the stored subjects, and its callback receives the chosen subject
        // ids.
        BatchGradingSettingDialog dialog = BatchGradingSettingDialog.newInstance(subjects);
        dialog.show(getActivityFragmentManager(), "batch");
        dialog.setCallback(new BatchGradingSettingDialog.SubjectSelectCallback() {
            @Override
            public void onSubjectsSelected(List<Integer> subjects) {
                // An empty choice means turning grading off, so the user is asked to confirm
                // first.
                if (subjects.isEmpty()) {
                    //取消打分
                    TipsDialog dialog = TipsDialog.newInstanceWithButton(getString(R.string.text_close_subject_grading_setting), getString(R.string.action_close));
                    dialog.show(getActivityFragmentManager(), "tips");
                    dialog.setCallback(new TipsDialog.Callback2() {
                        @Override
                        public void onConfirm() {
                            // The empty view replaces the list, then an empty config list is saved
                            // together with the current rank type and weighted flag.
                            showSaveError("");
                            showProgressDialog();
                            List<ReportGradingSettingParam.GradingConfigParam> gradingParams = new ArrayList<>();
                            presenter.saveGradingSetting(examNo, totalRankType, needWeightedScore ? 1 : 0, gradingParams);
                        }
                    });
                } else {
                    // Each newly selected subject starts with grading type 1 and score type 1. The
                    // false flag marks this load as not being a reset to defaults.
                    showLoading();
                    List<SubjectsGradingSettingParam.SubjectSettingInfo> subjectSettingInfos = new ArrayList<>();
                    for (Integer subject : subjects) {
                        SubjectsGradingSettingParam.SubjectSettingInfo settingInfo = new SubjectsGradingSettingParam.SubjectSettingInfo();
                        settingInfo.setSubjectId(subject);
                        settingInfo.setGradingType(1);
                        settingInfo.setScoreType(1);
                        subjectSettingInfos.add(settingInfo);
                    }
                    presenter.batchLoadGradingSetting(schoolId, examNo, false, subjectSettingInfos);
                }
            }
        });
    }

    @Override
    public View getStatusTargetView() {
        return mRecyclerView;
    }

    @Override
    public void showSaveSuccess(String message) {
        dismissProgressDialog();
        showToast(message);
    }

    @Override
    public void showGradingLevel(int needWeightedScore) {
        // Only 1 turns the weighted score on, and any other value turns it off. The checked button
        // is drawn blue and the other one gray.
        this.needWeightedScore = needWeightedScore == 1;
        if (this.needWeightedScore) {
            mRbYes.setChecked(true);
            mRbNo.setChecked(false);
            mRbYes.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.blue));
            mRbNo.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.gray_dark_text));
        } else {
            mRbYes.setChecked(false);
            mRbNo.setChecked(true);
            mRbNo.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.blue));
            mRbYes.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.gray_dark_text));
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // A presenter kept from earlier is reused; after onDestroy it is null and is created
        // again.
        if (presenter == null) {
            presenter = new GradingSettingPresenter();
        }
        // Attached before the load so that replies reach this view; the load uses the schoolId and
        // examNo filled in by initView.
        presenter.attachView(this);
        showLoading();
        presenter.loadSubjectsGrading(schoolId, examNo);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void showReportType(int totalRankType) {
        this.totalRankType = totalRankType;
        // Rank type 1 checks the first button and any other value checks the second, while the
        // field keeps the value it was given.
        if (this.totalRankType == 1) {
            mRbThreeOneTwo.setChecked(true);
            mRbOtherThree.setChecked(false);
            mRbThreeOneTwo.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.blue));

            mRbOtherThree.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.gray_dark_text));
        } else {
            mRbThreeOneTwo.setChecked(false);
            mRbOtherThree.setChecked(true);
            mRbOtherThree.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.blue));
            mRbThreeOneTwo.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.gray_dark_text));
        }
        // The rank row is shown and its first button enabled only when the subject ids include
        // both 4 and 7; otherwise the row is hidden and that button disabled.
        List<Integer> subjectIds = new ArrayList<>();
        for (ReportGradingSettingEntity.SubjectsEntity subject : subjects) {
            subjectIds.add(subject.getSubjectId());
        }
        if (subjectIds.contains(4) &&
                subjectIds.contains(7)) {
            mLlTotalScoreRankType.setVisibility(View.VISIBLE);
            mRbThreeOneTwo.setEnabled(true);
        } else {
            mLlTotalScoreRankType.setVisibility(View.GONE);
            mRbThreeOneTwo.setEnabled(false);
        }
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // Without arguments nothing below runs and the adapter stays null; isGradingInputValid and
        // notifyDataChanged check for that.
        if (arguments == null) {
            return;
        }
        reportType = arguments.getInt(ARG_REPORT_TYPE);
        gradeId = arguments.getInt(ARG_GRADE_ID);
        examNo = arguments.getString(ARG_EXAM_NO);
        taskId = arguments.getLong(ARG_TASK_ID);
        hasForeignLanguage = arguments.getBoolean(ARG_HAS_FOREIGN_LANGUAGE);
        //如果有外语科目
        mRbYes.setEnabled(hasForeignLanguage);
        // The yes and no buttons can be used only when the report has a foreign-language subject.
        mRbNo.setEnabled(hasForeignLanguage);
        //报告类型为 2 时以任务 id 作为考试编号
        if (reportType == 2) {
            examNo = String.valueOf(taskId);
        }
        // The school id is read once here and passed with every load and save request.
        schoolId = UserSession.getInstance().getSchoolId();
        // These rows stay hidden until data arrives: showReportType decides on the rank row and
        // showGradingInfos on the foreign-language row.
        mCbDefault.setVisibility(View.GONE);
        mLlTotalScoreRankType.setVisibility(View.GONE);
        mLlForeignLanguageGradingScore.setVisibility(View.GONE);
        // Both groups use the same listener class, which tells the buttons apart by their ids.
        mRadioGroupType.setOnCheckedChangeListener(new RadioCheckedListener());
        mRadioGradingScore.setOnCheckedChangeListener(new RadioCheckedListener());
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Starts with no data; showGradingInfos fills it.
        adapter = new ReportGradingSettingAdapter(null);
        // The score name opens the score menu (2) and the grading name opens the type menu (1) for
        // the header at that position.
        adapter.setListener(new ReportGradingSettingAdapter.GradingActionListener() {
            @Override
            public void onScoreNameClick(int position, View view, View arrow, int checkedId) {
                showGradingOptions(position,view,arrow,checkedId,2);
            }

            @Override
            public void onGradingNameClick(int position, View view, View arrow, int checkedId) {
                showGradingOptions(position,view,arrow,checkedId,1);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Delete is offered only on the last row of a group, so after the removal the row
                // at position - 1 is the new last row and position - 2 is the one before it.
                // Example: header 0, rows 1 to 3 and footer 4; deleting row 3 leaves row 2 last,
                // and since row 1 is a detail row, row 2 becomes deletable.
                if (view.getId() == R.id.ic_delete) {
                    ReportGradingSettingFragment.this.adapter.getData().remove(position);
                    ReportGradingSettingFragment.this.adapter.notifyItemRemoved(position);
                    // If position - 2 is the header instead, only one row is left and it stays
                    // undeletable, so each subject keeps at least one row.
                    MultiItemEntity beforeDelete = ReportGradingSettingFragment.this.adapter.getData().get(position - 2);
                    if (beforeDelete != null && beforeDelete.getItemType() == ReportGradingSettingAdapter.TYPE_GRADING) {
                        List<MultiItemEntity> data = ReportGradingSettingFragment.this.adapter.getData();
                        MultiItemEntity afterDelete = data.get(position - 1);
                        if (afterDelete instanceof GradingDetailsEntity) {
                            ((GradingDetailsEntity) afterDelete).setCanDelete(true);
                            ReportGradingSettingFragment.this.adapter.notifyItemChanged(position - 1);
                        }
                    }
                } else if (view.getId() == R.id.tv_add) {
                    // position is treated as the footer index and position - 1 as the current last
                    // row. Example: rows numbered 1 and 2 at indexes 1 and 2 and the footer at 3;
                    // a row numbered 3 goes in at 3, the footer moves to 4, and row 2 loses its
                    // delete button.
                    List<MultiItemEntity> data = ReportGradingSettingFragment.this.adapter.getData();
                    MultiItemEntity afterAdd = data.get(position - 1);
                    // If the item above is not a detail row, nothing is added.
                    if (afterAdd instanceof GradingDetailsEntity) {
                        GradingDetailsEntity existItem = (GradingDetailsEntity) ReportGradingSettingFragment.this.adapter.getData().get(position - 1);
                        // The previous last row loses its delete button so that only the new row
                        // has one.
                        if (existItem.getItemType() == ReportGradingSettingAdapter.TYPE_GRADING) {
                            existItem.setCanDelete(false);
                            ReportGradingSettingFragment.this.adapter.notifyItemChanged(position - 1);
                        }
                        GradingDetailsEntity detailsEntity = new GradingDetailsEntity();
                        detailsEntity.setItemType(ReportGradingSettingAdapter.TYPE_GRADING);
                        // The new row continues the numbering and takes the group's types from the
                        // row above.
                        detailsEntity.setGradingNo(existItem.getGradingNo() + 1);
                        detailsEntity.setGradingType(existItem.getGradingType());
                        detailsEntity.setScoreType(existItem.getScoreType());
                        detailsEntity.setCanDelete(true);
                        ReportGradingSettingFragment.this.adapter.getData().add(position, detailsEntity);
                        ReportGradingSettingFragment.this.adapter.notifyItemInserted(position);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showGradingInfos(List<GradingInfosEntity> gradingInfos) {
        hideLoading();
        // Only report type 1 shows the foreign-language weighted-score row.
        if (this.reportType == 1) {
            mLlForeignLanguageGradingScore.setVisibility(View.VISIBLE);
        }
        // The cast holds because buildItems returns an ArrayList.
        items = buildItems(gradingInfos);
        adapter.setNewData((ArrayList<MultiItemEntity>) items);
    }

    public void notifyDataChanged() {
        // Does nothing before initView has created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick({R.id.tv_reset_default, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            // Sends each header's subject with its current types and the reset flag set to true;
            // the reloaded settings come back through the show methods.
            case R.id.tv_reset_default:
                //恢复默认，提交所有科目默认信息
                showLoading();
                List<SubjectsGradingSettingParam.SubjectSettingInfo> subjectSettingInfos = new ArrayList<>();
                List<MultiItemEntity> data = adapter.getData();
                for (MultiItemEntity multiItemEntity : data) {
                    if (multiItemEntity.getItemType() == ReportGradingSettingAdapter.TYPE_HEADER) {
                        GradingInfosEntity gradingInfo = (GradingInfosEntity) multiItemEntity;
                        SubjectsGradingSettingParam.SubjectSettingInfo settingInfo = new SubjectsGradingSettingParam.SubjectSettingInfo();
                        settingInfo.setSubjectId(gradingInfo.getSubjectId());
                        settingInfo.setGradingType(gradingInfo.getGradingType());
                        settingInfo.setScoreType(gradingInfo.getScoreType());
                        subjectSettingInfos.add(settingInfo);
                    }
                }
                presenter.batchLoadGradingSetting(schoolId, examNo, true, subjectSettingInfos);
                break;
            case R.id.btn_save:
                //保存打分维度信息：验证正确性并提交
                if (isGradingInputValid()) {
                    showProgressDialog();
                    // The weighted flag is sent as 1 or 0, the same encoding that showGradingLevel
                    // reads.
                    presenter.saveGradingSetting(examNo, totalRankType, needWeightedScore ? 1 : 0, buildGradingParams());
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_grading_setting, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching and then clearing the field lets onLazyLoad build a fresh presenter if the
        // fragment is used again.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void showNoGradingInfos(String message) {
        // Closes the progress dialog opened for a type change or a save and shows the message.
        dismissProgressDialog();
        showToast(message);
        // Posts a change event even without grading infos, so other listeners refresh their
        // grading settings.
        ClientHolder.getClient().post(new GradingSettingChangedEvent());
    }

    @Override
    public void showLoadingError(String message) {
        dismissProgressDialog();
        showToast(message);
    }

    /**
     * Keeps totalRankType and needWeightedScore in step with the buttons the user checks,
     * colouring the checked button blue and its partner gray.
     */
    private class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // The first rank button stands for 1 and the other for 2, the same values that
            // showReportType reads.
            if (checkedId == mRbThreeOneTwo.getId()) {
                totalRankType = 1;
                mRbThreeOneTwo.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.blue));
                mRbOtherThree.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.gray_dark_text));
            } else if (checkedId == mRbOtherThree.getId()) {
                totalRankType = 2;
                mRbOtherThree.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.blue));
                mRbThreeOneTwo.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.gray_dark_text));
            } else if (checkedId == mRbNo.getId()) {
                needWeightedScore = false;
                mRbNo.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.blue));
                mRbYes.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.gray_dark_text));
            } else if (checkedId == mRbYes.getId()) {
                needWeightedScore = true;
                mRbYes.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.blue));
                mRbNo.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.gray_dark_text));
            }
        }
    }
}
