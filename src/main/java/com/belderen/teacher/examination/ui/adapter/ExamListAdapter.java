/*
 * Binds the exam list. Each row shows the exam name with a label image and the date, chooses which
 * of the report, tools and operation entries appear and are enabled, and adds one subject chip per
 * paper. Choices come from the archived flag, the union-exam model, the manager flags and two
 * config values from AppConfigPrefs. isPaperOperable judges each paper and drives both the action
 * choice and the chip style. The owner sets the user id, subject id and graduated flag through the
 * setters before rows bind, since they default to 0 and false.
 */
package com.belderen.teacher.examination.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.examination.entity.ExamListEntity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.linkify.CenteredImageSpan;
import com.belderen.teacher.view.AutoNextLineLinearLayout;

import java.util.List;

public class ExamListAdapter extends BaseQuickAdapter<ExamListEntity.ExamEntity, BaseViewHolder> {

    /**
     * Compared with each exam's creator id to decide whether a normal exam's tools entry is
     * enabled.
     */
    long currentUserId;//教师用户Id

    /**
     * Tested against each paper's subject id list inside isPaperOperable.
     */
    int ownSubjectId;//教师科目

    boolean graduated;//是否毕业

    public ExamListAdapter(List<ExamListEntity.ExamEntity> resultEntities) {
        super(R.layout.item_exam_list_layout, resultEntities);
    }

    /**
     * 判读试卷是否能查看和操作
     *
     * @param isSuperManagePower
     * @param subjectId
     * @param paperInfoEntity
     * @return
     */
    private boolean isPaperOperable(boolean isSuperManagePower, int subjectId, ExamListEntity.ExamEntity.PaperInfoEntity paperInfoEntity) {
        // Both config values are read on every call and only the value 2 counts as on. A changed
        // pref therefore shows on the next bind.
        int t120009 = AppConfigPrefs.getInstance().getT120009();
        boolean isCloudMarking = t120009 == 2;

        int t120010 = AppConfigPrefs.getInstance().getT120010();
        boolean isPrintMarking = t120010 == 2;
        List<Integer> subjectIds = paperInfoEntity.getSubjectIds();
        boolean isOwnPaper = subjectIds.contains(subjectId);

        int status = paperInfoEntity.getExamPaperStatusCode();
        // With full power, only status 71 papers qualify, and only when t120009 is 2 and either
        // the paper is own or t120010 is also 2. Example: status 71, not own, both values 2 gives
        // true; the same paper with t120009 at 0 gives false.
        if (isSuperManagePower) {//具有全部权限
            if (status == 71 && ((isOwnPaper && isCloudMarking) || (isPrintMarking && isCloudMarking))) {//可以操作
                return true;
            } else {//不可操作
                return false;
            }
        } else {//不具有全部权限
            // Without full power, statuses 51 and 61 pass when t120010 is 2 alone, or when the
            // paper is own and t120009 is 2. Status 71 uses the full-power test, and every other
            // status fails.
            if (status == 51 || status == 61) {//评卷中或评卷完成
                if (isPrintMarking || (isOwnPaper && isCloudMarking)) {
                    return true;
                } else {
                    return false;
                }
            } else if (status == 71) {//已发布
                if ((isOwnPaper && isCloudMarking) || (isPrintMarking && isCloudMarking)) {//可以操作
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }

        }
    }

    /**
     * 绑定考试名称试卷标签（加1个空格，目的文本和标签不能粘在一起,图片占1个字符长度 ）
     *
     * @param context
     * @param examModel
     * @param textView
     * @param paperName
     */
    private void bindExamNameLabel(Context context, int examModel, TextView textView, String paperName) {
        // Two spaces precede the name, so the image span over index 0 leaves index 1 as a gap. If
        // the drawable cannot be loaded, the text view is not updated.
        String text = "  " + paperName;
        SpannableString spanText = new SpannableString(text);
        Drawable drawable;
        if (examModel == 1) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_union_exam_label);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_normal_exam_label);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            spanText.setSpan(span, 0, 1, 1);
            textView.setText(spanText);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListEntity.ExamEntity item) {
        long creatorId = item.getCreatorId();
        String examTypeName = item.getExamTypeName();
        String examNameNoType = item.getExamName();
        int examModel = item.getExamModel();

        String examName = mContext.getString(R.string.text_exam_name, examTypeName, examNameNoType);
        String examTime = CommonUtils.formatTimestamp(item.getExamTime(), "yyyy-MM-dd");
        String time = mContext.getString(R.string.text_exam_time, examTime);
        TextView tvName = helper.getView(R.id.tv_name);
        bindExamNameLabel(mContext, examModel, tvName, examName);
        helper.setText(R.id.tv_time, time);

        boolean isTeacherManage = item.isExamManageUser();//是否考试管理员
        boolean isSuperManage = item.isHasSuperManageUser();//是否有全局权限
        boolean isUnionExam = (examModel == 1);//是否联考
        int t120009 = AppConfigPrefs.getInstance().getT120009();
        int t120010 = AppConfigPrefs.getInstance().getT120010();

        boolean isUnionPower = (t120009 == 2 || t120010 == 2);
        // An unarchived normal exam always takes this branch. An unarchived union exam takes it
        // for a manager or when neither config value is 2; otherwise it falls through to the
        // per-paper check below.
        if (!item.isArchived() && (!isUnionExam || isTeacherManage || !isUnionPower)) {//未归档，且非联考、考试管理员或无阅卷配置
            helper.setVisible(R.id.tv_report, false)
                    .setVisible(R.id.tv_tools, true)
                    .setVisible(R.id.tv_operation, true);
            helper.addOnClickListener(R.id.tv_tools)
                    .addOnClickListener(R.id.tv_operation);
        } else {
            List<ExamListEntity.ExamEntity.PaperInfoEntity> paperInfoEntityList = item.getPaperInfos();
            boolean isOperable = false;
            // The loop stops at the first operable paper; a null or empty paper list leaves
            // isOperable false.
            if (paperInfoEntityList != null && paperInfoEntityList.size() > 0) {
                for (ExamListEntity.ExamEntity.PaperInfoEntity paperInfoEntity : paperInfoEntityList) {
                    if (isPaperOperable(isSuperManage, ownSubjectId, paperInfoEntity)) {
                        isOperable = true;
                        break;
                    }
                }
            }

            boolean isArchived = item.isArchived();
            // Only this combination shows the operation entry alone. Every other case, including
            // unarchived union exams for non-managers, shows the report entry.
            if (isArchived && isOperable && item.isHasSuperManageUser() && !graduated) {//已归档、有可操作试卷、拥有全局权限且非毕业
                helper.setVisible(R.id.tv_report, false)
                        .setVisible(R.id.tv_tools, false)
                        .setVisible(R.id.tv_operation, true);
                helper.addOnClickListener(R.id.tv_operation);
            } else {
                helper.setVisible(R.id.tv_report, true)
                        .setVisible(R.id.tv_tools, false)
                        .setVisible(R.id.tv_operation, false);
                helper.addOnClickListener(R.id.tv_report);
                boolean editable = item.isCanOperateManageUser();
                // The report entry stays visible even when disabled, so the row always shows one
                // action. It is enabled by the manage-operate flag or by any operable paper.
                helper.getView(R.id.tv_report).setEnabled(editable || isOperable);
            }
        }


        helper.setVisible(R.id.iv_archived, item.isArchived());


        // These enabled states are applied even to entries hidden above. For a normal exam,
        // operation is always enabled, and tools is enabled for the creator or when the global
        // exam config is set.
        if (isUnionExam) {//联考
            helper.getView(R.id.tv_operation).setEnabled(isTeacherManage);
            helper.getView(R.id.tv_tools).setEnabled(isTeacherManage);
        } else {//普通考试
            boolean isOwn = creatorId == currentUserId;
            boolean published = AppConfigPrefs.getInstance().isExamGlobalConfig();
            helper.getView(R.id.tv_operation).setEnabled(true);
            helper.getView(R.id.tv_tools).setEnabled(isOwn || published);
        }


        AutoNextLineLinearLayout llSubject = (AutoNextLineLinearLayout) helper.getView(R.id.ll_subject);
        // Recycled rows still hold the chips of an earlier exam, so they are cleared before one
        // chip is added per paper.
        llSubject.removeAllViews();
        List<ExamListEntity.ExamEntity.PaperInfoEntity> paperInfoEntityList = item.getPaperInfos();
        if (paperInfoEntityList != null && paperInfoEntityList.size() > 0) {
            for (ExamListEntity.ExamEntity.PaperInfoEntity paperInfoEntity : paperInfoEntityList) {
                LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_exam_subject_layout, null);
                TextView subText = layout.findViewById(R.id.tv_subject);
                subText.setText(paperInfoEntity.getSubjectMajorName());

                // This is the same per-paper test as the action choice above, so a greyed chip
                // marks a paper that does not make the exam operable.
                if (isPaperOperable(isSuperManage, ownSubjectId, paperInfoEntity)) {
                    subText.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark_text));
                    subText.setBackgroundResource(R.drawable.bg_blue_dark1_rectangle_normal);
                } else {
                    subText.setTextColor(ContextCompat.getColor(mContext, R.color.gray_light));
                    subText.setBackgroundResource(R.drawable.bg_blue_dark1_rectangle_disable_normal);//置灰背景
                }
                llSubject.addView(layout);
            }
        }

    }

    public void setGraduated(boolean graduated) {
        this.graduated = graduated;
    }

    public void setOwnSubjectId(int ownSubjectId) {
        this.ownSubjectId = ownSubjectId;
    }

    public void setCurrentUserId(long currentUserId) {
        this.currentUserId = currentUserId;
    }

}
