/*
 * Static helpers for report views: they animate row heights, arrow icons and a dimming cover, add
 * filter parameters to request URLs, turn an overview entity into display rows, pick a default
 * group or a matching subject, and format ranks and values for TextViews. The class keeps no state
 * of its own, and pickDefaultGroup also reads the admin class list from the ClassListProvider
 * singleton. buildOverviewModules formats its values through formatValue and toDisplayString, and
 * appendQuestions passes each child question's options to appendOptions. The four URL builders
 * follow one pattern: each list is joined with commas, and each parameter starts with '&' and is
 * added only when it has data.
 */
package com.belderen.teacher.report.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nineoldandroids.animation.ValueAnimator;

import com.belderen.teacher.R;
import com.belderen.teacher.classes.entity.ClassEntityKt;
import com.belderen.teacher.classes.entity.ClassListProvider;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.ExamPaperAnalysisEntity;
import com.belderen.teacher.newreport.reportdetail.entity.OverviewModuleInfo;
import com.belderen.teacher.newreport.reportdetail.entity.ReportOverviewModuleEntity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 报告相关工具类
 */
public class ReportUtils {

    /**
     * 展开条目
     *
     * @param v            View
     * @param targetHeight v的目标高度
     */
    public static void expandHeight(View v, int targetHeight) {
        // The animation always starts from zero height, whatever the view's current height is, and
        // reaches targetHeight after 300 ms. Each frame writes the animated int straight into the
        // layout params. For example, targetHeight 200 runs the height from 0 to 200.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, targetHeight).setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // v is a captured parameter that never changes, so this check passes on every
                // frame or on none. When v is null, the animator still runs for its full 300 ms
                // and does nothing.
                if (v != null) {
                    ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                    layoutParams.height = (int) valueAnimator.getAnimatedValue();
                    // setLayoutParams is called after the field is changed so that the view
                    // requests a new layout with the new height. Changing the field alone does not
                    // trigger one.
                    v.setLayoutParams(layoutParams);
                }
            }
        });
        // The animation runs asynchronously, so code that reads v's height right after this call
        // still sees the old value.
        valueAnimator.start();
    }

    /**
     * 收缩条目
     *
     * @param v            View
     * @param currentHeight v的原有高度
     */
    public static void collapseHeight(View v, int currentHeight) {
        // This mirrors expandHeight, going from currentHeight down to exactly 0 over 300 ms. The
        // view ends with zero height but keeps its visibility, so it stays in the layout. For
        // example, currentHeight 180 ends at height 0.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(currentHeight, 0).setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (v != null) {
                    ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                    layoutParams.height = (int) valueAnimator.getAnimatedValue();
                    v.setLayoutParams(layoutParams);
                }
            }
        });
        // Like expandHeight, this returns before the first frame is applied.
        valueAnimator.start();
    }

    /**
     * 在URL后拼接学科、班级、专业及名次分段参数
     *
     * @param url        接口基础URL
     * @param subjectIds 学科列表
     * @param classIds   班级列表
     * @param groupIds   年级班级列表
     * @param category   专业列表，只保留0、1、2
     * @param startRank  起始名次
     * @param endRank    结束名次
     * @param step       名次步长
     */
    public static String buildRankUrl(String url, List<Long> subjectIds, List<Long> classIds,
                                      List<Long> groupIds, List<Long> category, int startRank,
                                      int endRank, int step) {

        // Every parameter below starts with '&', so url is expected to already carry a query
        // string. Nothing here adds a '?' or encodes values, and a null or empty input leaves its
        // parameter out.
        StringBuilder buffer = new StringBuilder();

        buffer.append(url);
        int subjectLen;
        int groupLen;

        // 学科
        if (subjectIds != null && subjectIds.size() > 0) {
            subjectLen = subjectIds.size();
            // Ids are joined with commas and no spaces. For example, [3, 5] yields
            // '&subject_list=3,5'.
            buffer.append("&subject_list=");
            for (int index = 0; index < subjectLen; index++) {
                if (index == 0) {
                    buffer.append(subjectIds.get(index));
                } else {
                    buffer.append(",");
                    buffer.append(subjectIds.get(index));
                }
            }
        }

        // 班级
        List<Long> groups = new ArrayList<>();
        // Class ids and grade group ids go into one group_list, with classIds first, and
        // duplicates are kept. For example, classIds [10] and groupIds [10, 20] give
        // '&group_list=10,10,20'.
        if (classIds != null) {
            groups.addAll(classIds);
        }
        if (groupIds != null) {
            groups.addAll(groupIds);
        }
        // Only the merged list is checked, so one null list plus one non-empty list still produces
        // the parameter.
        if (groups.size() > 0) {
            groupLen = groups.size();
            buffer.append("&group_list=");
            for (int index = 0; index < groupLen; index++) {
                if (index == 0) {
                    buffer.append(groups.get(index));
                } else {
                    buffer.append(",");
                    buffer.append(groups.get(index));
                }
            }
        }

        // 专业
        if (category != null && category.size() > 0) {
            int len = 0;
            List<Long> temp = new ArrayList<>();
            for (Long item : category) {
                // Only the values 0, 1 and 2 pass this filter, and each Long is unboxed for the
                // comparison. For example, [0, 2, 5] becomes '&major_list=0,2'.
                if (item == 0 || item == 1 || item == 2) {
                    temp.add(item);
                }
            }
            len = temp.size();
            // The key is written whenever category is non-empty, even if the filter removed every
            // value. For example, [5] produces '&major_list=' with nothing after it.
            buffer.append("&major_list=");
            for (int index = 0; index < len; index++) {
                if (index == 0) {
                    buffer.append(temp.get(index));
                } else {
                    buffer.append(",");
                    buffer.append(temp.get(index));
                }
            }
        }

        // 名次分段
        if (step > 0) {
            // The whole rank block depends on step > 0, so with step 0 the start and end are
            // dropped too. A negative bound leaves out just that bound, so -1 works as unset. For
            // example, start 1, end 50, step 10 gives '&start_rank=1&end_rank=50&step_rank=10'.
            if (startRank >= 0) {
                buffer.append("&start_rank=");
                buffer.append(startRank);
            }
            if (endRank >= 0) {
                buffer.append("&end_rank=");
                buffer.append(endRank);
            }

            buffer.append("&step_rank=");
            buffer.append(step);
        }
        return buffer.toString();
    }

    /**
     * 在URL后拼接学科、班级、专业及分数分段参数
     *
     * @param url        接口基础URL
     * @param subjectIds 学科列表
     * @param classIds   班级列表
     * @param groupIds   年级班级列表
     * @param category   专业列表，只保留0、1、2
     * @param startScore 起始分数
     * @param endScore   结束分数
     * @param step       分数步长
     */
    public static String buildScoreUrl(String url, List<Long> subjectIds, List<Long> classIds,
                                      List<Long> groupIds, List<Long> category, int startScore,
                                      int endScore, int step) {

        // This writes the same subject, group and major parameters as buildRankUrl, in the same
        // order, and then a score range instead of a rank range.
        StringBuilder buffer = new StringBuilder();

        buffer.append(url);
        int subjectLen;
        int groupLen;

        // 学科
        if (subjectIds != null && subjectIds.size() > 0) {
            subjectLen = subjectIds.size();
            buffer.append("&subject_list=");
            for (int index = 0; index < subjectLen; index++) {
                if (index == 0) {
                    buffer.append(subjectIds.get(index));
                } else {
                    buffer.append(",");
                    buffer.append(subjectIds.get(index));
                }
            }
        }

        // 班级
        List<Long> groups = new ArrayList<>();
        if (classIds != null) {
            groups.addAll(classIds);
        }
        if (groupIds != null) {
            groups.addAll(groupIds);
        }
        // As in buildRankUrl, classIds come before groupIds in the merged list, and a value
        // present in both lists appears twice.
        if (groups.size() > 0) {
            groupLen = groups.size();
            buffer.append("&group_list=");
            for (int index = 0; index < groupLen; index++) {
                if (index == 0) {
                    buffer.append(groups.get(index));
                } else {
                    buffer.append(",");
                    buffer.append(groups.get(index));
                }
            }
        }

        // 专业
        if (category != null && category.size() > 0) {
            int len = 0;
            List<Long> temp = new ArrayList<>();
            for (Long item : category) {
                // The same 0, 1 and 2 filter applies here, so the key can again be written with an
                // empty value.
                if (item == 0 || item == 1 || item == 2) {
                    temp.add(item);
                }
            }
            len = temp.size();
            buffer.append("&major_list=");
            for (int index = 0; index < len; index++) {
                if (index == 0) {
                    buffer.append(temp.get(index));
                } else {
                    buffer.append(",");
                    buffer.append(temp.get(index));
                }
            }
        }

        // 分数分段
        if (step > 0) {
            // Nothing in the range is sent unless step > 0, and a negative bound is left out.
            // Because the test is >= 0, zero is a valid start. For example, start 0, end 100, step
            // 20 gives '&start_score=0&end_score=100&step_score=20'.
            if (startScore >= 0) {
                buffer.append("&start_score=");
                buffer.append(startScore);
            }
            if (endScore >= 0) {
                buffer.append("&end_score=");
                buffer.append(endScore);
            }

            buffer.append("&step_score=");
            buffer.append(step);
        }

        return buffer.toString();
    }

    /**
     * 在URL后拼接学科、班级、专业及学生参数
     *
     * @param url        接口基础URL
     * @param subjectIds 学科列表
     * @param classIds   班级列表
     * @param groupIds   年级班级列表
     * @param category   专业列表，只保留0、1、2
     * @param studentId  学生id
     */
    public static String buildStudentUrl(String url, List<Long> subjectIds, List<Long> classIds,
                                         List<Long> groupIds, List<Long> category,
                                         long studentId) {

        // This shares the subject, group and major steps with buildRankUrl and ends with a student
        // id instead of a range.
        StringBuilder buffer = new StringBuilder();

        buffer.append(url);
        int subjectLen;
        int groupLen;

        // 学科
        if (subjectIds != null && subjectIds.size() > 0) {
            subjectLen = subjectIds.size();
            buffer.append("&subject_list=");
            for (int index = 0; index < subjectLen; index++) {
                if (index == 0) {
                    buffer.append(subjectIds.get(index));
                } else {
                    buffer.append(",");
                    buffer.append(subjectIds.get(index));
                }
            }
        }

        // 班级
        List<Long> groups = new ArrayList<>();
        if (classIds != null) {
            groups.addAll(classIds);
        }
        if (groupIds != null) {
            groups.addAll(groupIds);
        }
        if (groups.size() > 0) {
            groupLen = groups.size();
            buffer.append("&group_list=");
            for (int index = 0; index < groupLen; index++) {
                if (index == 0) {
                    buffer.append(groups.get(index));
                } else {
                    buffer.append(",");
                    buffer.append(groups.get(index));
                }
            }
        }

        // 专业
        if (category != null && category.size() > 0) {
            int len = 0;
            List<Long> temp = new ArrayList<>();
            for (Long item : category) {
                if (item == 0 || item == 1 || item == 2) {
                    temp.add(item);
                }
            }
            len = temp.size();
            buffer.append("&major_list=");
            for (int index = 0; index < len; index++) {
                if (index == 0) {
                    buffer.append(temp.get(index));
                } else {
                    buffer.append(",");
                    buffer.append(temp.get(index));
                }
            }
        }

        // 学生
        if (studentId > 0) {
            // Only a positive id is sent. An id of 0 or below leaves student_id out of the URL.
            buffer.append("&student_id=");
            buffer.append(studentId);
        }

        return buffer.toString();
    }

    /**
     * 在URL后拼接学科、班级及任课老师参数
     *
     * @param url        接口基础URL
     * @param subjectIds 学科列表
     * @param groupIds   班级列表
     * @param teacherId  任课老师id
     */
    public static String buildTeacherUrl(String url, List<Integer> subjectIds, List<Long> groupIds,
                                         long teacherId) {

        // Unlike the other builders, subject ids here are Integers and groupIds is the only group
        // source. There is no classIds merge and no major filter.
        StringBuilder buffer = new StringBuilder();

        buffer.append(url);
        int subjectLen;
        int groupLen;

        // 学科
        if (subjectIds != null && subjectIds.size() > 0) {
            subjectLen = subjectIds.size();
            buffer.append("&subject_list=");
            for (int index = 0; index < subjectLen; index++) {
                if (index == 0) {
                    buffer.append(subjectIds.get(index));
                } else {
                    buffer.append(",");
                    buffer.append(subjectIds.get(index));
                }
            }
        }

        // 班级
        if (groupIds != null && groupIds.size() > 0) {
            // groupIds are joined as given, with no filtering. For example, [4, 9] gives
            // '&group_list=4,9'.
            groupLen = groupIds.size();
            buffer.append("&group_list=");
            for (int index = 0; index < groupLen; index++) {
                if (index == 0) {
                    buffer.append(groupIds.get(index));
                } else {
                    buffer.append(",");
                    buffer.append(groupIds.get(index));
                }
            }
        }

        // 任课老师
        if (teacherId > 0) {
            // teacher_id is added only for a positive id. With 0 the URL ends after the subject
            // and group parameters.
            buffer.append("&teacher_id=");
            buffer.append(teacherId);
        }
        return buffer.toString();
    }

    /**
     * 展开箭头动画
     *
     * @param context  Context
     * @param ivArrow 需要做动画的ImageView
     */
    public static void rotateArrowDown(Context context, ImageView ivArrow) {
        // Both arguments are checked, so a missing context or view makes this call do nothing.
        if (context != null && ivArrow != null) {
            // The angles, duration and whether the arrow keeps its end position all come from the
            // rotation_down animation resource.
            Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotation_down);
            // Setting the interpolator after loading replaces any interpolator declared in the
            // resource, so the rotation always runs at constant speed.
            rotateAnimation.setInterpolator(new LinearInterpolator());
            ivArrow.startAnimation(rotateAnimation);
        }
    }

    /**
     * 收缩箭头动画
     *
     * @param context  Context
     * @param ivArrow 需要做动画的ImageView
     */
    public static void rotateArrowUp(Context context, ImageView ivArrow) {
        if (context != null && ivArrow != null) {
            // This pairs with rotateArrowDown. Each call starts a fresh animation, so the arrow's
            // final angle depends only on what rotation_up declares.
            Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotation_up);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            ivArrow.startAnimation(rotateAnimation);
        }
    }

    /**
     * 根据概述数据，解析出各个模块的显示数据
     *
     * @param context Context
     * @param entity  报告的概述页面数据实体
     * @return 每行显示的数据
     */
    public static List<OverviewModuleInfo> buildOverviewModules(Context context,
                                                                ReportOverviewModuleEntity entity) {
        int type;
        // The result has exactly one OverviewModuleInfo for each entry of entity.getModuleSorts(),
        // in the same order, carrying that entry's type and show flag. The type selects which
        // entity fields fill desc01 and desc02. entity must be non-null because it is dereferenced
        // at once.
        List<OverviewModuleInfo> infos = new ArrayList<>();
        for (ReportOverviewModuleEntity.ModuleSortsEntity item : entity.getModuleSorts()) {
            type = item.getType();

            // desc01 is only reassigned for types 1 to 12, so types 13, 14 and unknown types keep
            // an empty desc01.
            String desc01 = "";
            String desc02;
            OverviewModuleInfo info = new OverviewModuleInfo();
            boolean checked = item.getShow();
            info.setType(type);
            info.setChecked(checked);
            if (type == 1) {    // 阅卷进度
                Integer progressValue = entity.getTaskOrderNum();
                Integer progressMax = entity.getAllTaskNum();
                // Type 1 puts two counts into one text_double_format_des line, and formatValue
                // turns a null count into '--'. For example, 12 of 30 passes the strings '12' and
                // '30' to the format.
                desc01 = context.getString(R.string.text_double_format_des, formatValue(progressValue),
                        formatValue(progressMax));
                desc02 = "";
                info.setDesc01(desc01);
                info.setDesc02(desc02);
            } else if (type == 2) {    // 判卷率
                // toDisplayString uses the value's own toString, and a null rate becomes '--'.
                desc01 = toDisplayString(entity.getJudgeRate());
                desc02 = "";
                info.setDesc01(desc01);
                info.setDesc02(desc02);
            } else if (type == 3) {    // 本学科概况
                Integer studentTotalNum = entity.getStudentNum();
                Integer allTestStudentNum = entity.getAttendNum();
                Integer abstainNum = entity.getAbsentNum();
                // Type 3 puts three counts into one text_score_des line, and each null count is
                // shown as '--'.
                desc01 = context.getString(R.string.text_score_des, formatValue(studentTotalNum),
                        formatValue(allTestStudentNum), formatValue(abstainNum));
                desc02 = "";
                info.setDesc01(desc01);
                info.setDesc02(desc02);

            } else if (type == 4) { // 本学科总分
                Float totalScore = entity.getFullScore();
                // Float scores go through toDisplayString, which uses Float.toString without
                // rounding. For example, 120.0f shows as '120.0' and null shows as '--'.
                desc01 = toDisplayString(totalScore);
                desc02 = "";
                info.setDesc01(desc01);
                info.setDesc02(desc02);
            } else if (type == 5) { // 最高分
                Float myClassMaxScore = entity.getGroupMaxScore();
                String myGradeName = entity.getGradeName();
                Float myGradeMaxScore = entity.getGradeMaxScore();

                // Types 5 to 12 share one shape: desc01 holds the class value in
                // text_group_score_tips, and desc02 holds the grade name and the grade value in
                // text_grade_score_des. The grade name is passed without a '--' fallback.
                desc01 = context.getString(R.string.text_group_score_tips, toDisplayString(myClassMaxScore));
                desc02 = context.getString(R.string.text_grade_score_des, myGradeName,
                        toDisplayString(myGradeMaxScore));

                info.setDesc01(desc01);
                info.setDesc02(desc02);

            } else if (type == 6) { // 最低分
                Float myClassMinScore = entity.getGroupMinScore();
                String myGradeName = entity.getGradeName();
                Float myGradeMinScore = entity.getGradeMinScore();

                desc01 = context.getString(R.string.text_group_score_tips, toDisplayString(myClassMinScore));
                desc02 = context.getString(R.string.text_grade_score_des, myGradeName,
                        toDisplayString(myGradeMinScore));

                info.setDesc01(desc01);
                info.setDesc02(desc02);
            } else if (type == 7) { // 平均分
                Float myClassAvgScore = entity.getGroupAvgScore();
                String myGradeName = entity.getGradeName();
                Float myGradeAvgScore = entity.getGradeAvgScore();

                desc01 = context.getString(R.string.text_group_score_tips, toDisplayString(myClassAvgScore));
                desc02 = context.getString(R.string.text_grade_score_des, myGradeName,
                        toDisplayString(myGradeAvgScore));

                info.setDesc01(desc01);
                info.setDesc02(desc02);
            } else if (type == 8) { // 中位数
                Float myClassMedianScore = entity.getGroupMidScore();
                String myGradeName = entity.getGradeName();
                Float myGradeMedianScore = entity.getGradeMidScore();

                desc01 = context.getString(R.string.text_group_score_tips, toDisplayString(myClassMedianScore));
                desc02 = context.getString(R.string.text_grade_score_des, myGradeName,
                        toDisplayString(myGradeMedianScore));

                info.setDesc01(desc01);
                info.setDesc02(desc02);

            } else if (type == 9) { // 优秀率
                String myClassExcellentRate = entity.getGroupExcellentRate();
                String myGradeName = entity.getGradeName();
                String myGradeExcellentRate = entity.getGradeExcellentRate();

                // Rates for types 9 to 12 arrive as Strings and go through formatValue, which
                // leaves a non-null String unchanged and turns null into '--'. The Float scores of
                // types 5 to 8 use toDisplayString instead.
                desc01 = context.getString(R.string.text_group_score_tips, formatValue(myClassExcellentRate));
                desc02 = context.getString(R.string.text_grade_score_des, myGradeName,
                        formatValue(myGradeExcellentRate));

                info.setDesc01(desc01);
                info.setDesc02(desc02);
            } else if (type == 10) { // 良好率
                String myGoodRate = entity.getGroupGoodRate();
                String myGradeName = entity.getGradeName();
                String myGradeGoodRate = entity.getGradeGoodRate();

                desc01 = context.getString(R.string.text_group_score_tips, formatValue(myGoodRate));
                desc02 = context.getString(R.string.text_grade_score_des, myGradeName, formatValue(myGradeGoodRate));
                info.setDesc01(desc01);
                info.setDesc02(desc02);

            } else if (type == 11) { // 及格率
                String myPassRate = entity.getGroupPassRate();
                String myGradeName = entity.getGradeName();
                String myGradePassRate = entity.getGradePassRate();

                desc01 = context.getString(R.string.text_group_score_tips, formatValue(myPassRate));
                desc02 = context.getString(R.string.text_grade_score_des, myGradeName,
                        formatValue(myGradePassRate));
                info.setDesc01(desc01);
                info.setDesc02(desc02);
            } else if (type == 12) { // 不及格率
                String myFailureRate = entity.getGroupFailureRate();
                String myGradeName = entity.getGradeName();
                String myGradeFailureRate = entity.getGradeFailureRate();

                desc01 = context.getString(R.string.text_group_score_tips, formatValue(myFailureRate));
                desc02 = context.getString(R.string.text_grade_score_des, myGradeName,
                        formatValue(myGradeFailureRate));

                info.setDesc01(desc01);
                info.setDesc02(desc02);

            } else if (type == 13) { // 区分度
                // Types 13 and 14 put their single value into desc02 and leave desc01 empty. The
                // empty assignment here is always replaced by the branch below.
                desc02 = "";
                Float distinction = entity.getDistinction();
                if (distinction != null) {
                    // Float.toString gives the plain float text, so 0.35f shows as '0.35', with no
                    // decimal rounding as in formatValue.
                    desc02 = distinction.toString();
                } else {
                    desc02 = "--";
                }
                info.setDesc01(desc01);
                info.setDesc02(desc02);
            } else if (type == 14) { // 信度
                desc02 = "";
                Float reliability = entity.getReliability();
                if (reliability != null) {
                    // This is the same null handling as for the distinction: a missing value shows
                    // '--' in desc02.
                    desc02 = reliability.toString();
                } else {
                    desc02 = "--";
                }
                info.setDesc01(desc01);
                info.setDesc02(desc02);
            } else {
                // Unknown types still produce an entry with two empty descriptions, so the
                // result's length always equals the number of module sorts.
                desc02 = "";
                info.setDesc01(desc01);
                info.setDesc02(desc02);
            }
            infos.add(info);
        }
        return infos;
    }

    /**
     * 筛选默认显示的班级
     *
     * @param groupEntities 返回的所有班级
     * @return 默认显示的班级
     */
    public static ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity pickDefaultGroup(
            List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> groupEntities) {
        // The fallback is a new group with id 0 named '年级'. It is returned when the list is null,
        // empty, or has no group with a positive id.
        ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity defaultGroup =
                new ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity();
        defaultGroup.setGroupId(0L);
        defaultGroup.setGroupName("年级");
        if (groupEntities != null && groupEntities.size() > 0) {
            // 先尝试查找行政班
            List<ClassEntityKt> adminClassList = ClassListProvider.INSTANCE.getAdminClass();
            for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity group : groupEntities) {
                // Groups with an id of 0 or below are never chosen, in either pass.
                if (group.getGroupId() > 0) {
                    for (ClassEntityKt adminClass : adminClassList) {
                        // Admin classes with a null group id are skipped, and the comparison
                        // unboxes the id to a long.
                        if (adminClass.getGroupId() != null
                                && group.getGroupId() == adminClass.getGroupId().longValue()) {
                            defaultGroup = group;
                            // This break leaves only the inner loop. The check below ends the
                            // outer loop once a match has replaced the id-0 fallback, whose id is
                            // 0.
                            break;
                        }
                    }
                    // 找到就退出
                    if (defaultGroup.getGroupId() > 0) {
                        break;
                    }
                }
            }
            // 没有行政班，就取第一个有效班级
            if (defaultGroup.getGroupId() <= 0) {
                // This second pass runs only when no admin class matched, and it takes the first
                // group with a positive id in list order. For example, ids [0, 12, 15] with admin
                // classes [15] return 15 from the first pass, while with admin classes [99] this
                // pass returns 12.
                for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity group : groupEntities) {
                    if (group.getGroupId() > 0) {
                        defaultGroup = group;
                        break;
                    }
                }
            }
        }
        // When a group is found, the returned object is the list's own entry, not a new one.
        return defaultGroup;
    }

    /**
     * The result is the group matching the earliest id in ids, not the earliest group in groups,
     * because ids drives the outer loop. For example, ids [7, 3] with groups ordered 3 then 7
     * return the group with id 7. The method returns null when either list is null or nothing
     * matches.
     */
    public static ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity findGroupById(List<Long> ids,
                                                                                      List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> groups) {
        if (ids != null && groups != null) {
            for (Long id : ids) {
                for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity group : groups) {
                    if (id.longValue() == group.getGroupId()) {
                        return group;
                    }
                }
            }
        }
        return null;
    }

    /**
     * This is the same lookup for subjects: priority follows the order of ids, ids are compared as
     * ints, and the result is null when either list is null or nothing matches.
     */
    public static ReportSubjectEntity.SubjectAndMajorEntity findSubjectById(List<Integer> ids,
                                                                            List<ReportSubjectEntity.SubjectAndMajorEntity> subjects) {
        if (ids != null && subjects != null) {
            for (Integer id : ids) {
                for (ReportSubjectEntity.SubjectAndMajorEntity subject : subjects) {
                    if (id.intValue() == subject.getSubjectId()) {
                        return subject;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Null becomes '--', Double and Float values go to CommonUtils.formatOneDecimal, and
     * everything else uses toString. For example, Integer 42 shows as '42' and the String '85%'
     * stays '85%'.
     */
    public static String formatValue(Object value) {
        String displayStr;
        if (value == null) {
            displayStr = "--";
        } else {
            if (value instanceof Double) {
                displayStr = CommonUtils.formatOneDecimal((Double) value);
            } else if (value instanceof Float) {
                displayStr = CommonUtils.formatOneDecimal(((Float) value).floatValue());
            } else {
                displayStr = value.toString();
            }

        }
        return displayStr;
    }

    /**
     * 处理所有类型的题目
     *
     * @param builder  StringBuilder
     * @param question 题目数据
     */
    public static void appendQuestions(StringBuilder builder,
                                       ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity question) {
        // Only the child questions of question are written, not its own index or content. question
        // must be non-null.
        List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> acQuestions =
                question.getQuestions();
        if (acQuestions != null && acQuestions.size() > 0) {
            // One newline goes before the first child, so the children start on a new line after
            // whatever the builder already holds.
            builder.append("\n");
            int acSize = acQuestions.size();
            int index = 0;
            for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity acQuestion : acQuestions) {
                // index counts from 1, so it equals acSize on the last child, where the separating
                // newline is skipped and the output ends without one.
                index++;
                String acQIndex = acQuestion.getQIndex();
                String acQContent = acQuestion.getQContent();
                // Index and content are joined with no separator. For example, children '1.' 'foo'
                // with options A 'x' and '2.' 'bar' without options give '\n1.foo\nA    x\n2.bar'.
                builder.append(acQIndex);
                builder.append(acQContent);
                List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity.OptionsEntity> options
                        = acQuestion.getOptions();
                // Each child's options follow it directly, starting on their own line.
                ReportUtils.appendOptions(builder, options);
                if (acSize != index) {
                    builder.append("\n");
                }
            }
        }
    }

    /**
     * 处理选项
     *
     * @param builder 拼接用的StringBuilder
     * @param options 数据实体
     */
    public static void appendOptions(StringBuilder builder,
                                     List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity.OptionsEntity> options) {
        if (options != null && options.size() > 0) {
            // One newline is written first. Each option then becomes its name, four spaces and its
            // content, with newlines between options and none after the last. For example, A 'x'
            // and B 'y' give '\nA    x\nB    y'. Null or empty options add nothing.
            builder.append("\n");
            int optionsLen = options.size();
            for (int index = 0; index < optionsLen; index++) {
                String optionName = options.get(index).getName();
                String optionContent = options.get(index).getContent();
                builder.append(optionName);
                builder.append("    ");
                builder.append(optionContent);
                if (index != optionsLen - 1) {
                    builder.append("\n");
                }
            }
        }
    }


    /**
     * 渐显遮罩View
     *
     * @param coverView 需要显示的View
     */
    public static void showCover(final View coverView) {
        if (coverView != null) {
            // Alpha is reset to 0 before the view becomes visible, so it fades in from transparent
            // instead of appearing at its earlier alpha.
            coverView.setAlpha(0.0f);
            coverView.setVisibility(View.VISIBLE);
            // The cover stops at half opacity, which is the level hideCover starts from.
            coverView.animate().alpha(0.5f).setDuration(200).start();
        }
    }

    /**
     * 隐藏遮罩View
     *
     * @param coverView View
     */
    public static void hideCover(final View coverView) {
        if (coverView != null) {
            // Alpha is forced to 0.5 first, so the fade always starts from the level that
            // showCover ends at.
            coverView.setAlpha(0.5f);
            coverView.animate().alpha(0).setDuration(200).start();
            // Visibility is set to GONE in this same call, right after the fade starts, not from
            // an animation end callback.
            coverView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置名次升降的显示效果
     *
     * @param textView     显示升降的TextView
     * @param score        名次
     * @param scoreChanges 升降变化
     */
    public static void setRankDistText(TextView textView, Integer score, Integer scoreChanges) {
        // There are four cases, chosen by which values are null. Both null shows the blank text, a
        // missing change shows only the rank, and a missing rank shows only the change. Only when
        // both exist is the styled text with an icon built. textView must be non-null.
        if (score == null && scoreChanges == null) {
            textView.setText(R.string.text_score_blank);
        } else if (scoreChanges == null) {
            textView.setText(textView.getContext().getString(R.string.text_rank_dist_empty, score));
        } else if (score == null) {
            textView.setText(textView.getContext().getString(R.string.text_rank_empty, scoreChanges));
        } else {
            int color;
            int proIcon;
            // Zero counts as a rise here: 0 gets the line_color0 color and the rise icon, while
            // negative values get red and the decline icon.
            if (scoreChanges >= 0) {
                color = ContextCompat.getColor(textView.getContext(), R.color.line_color0);
                proIcon = R.drawable.ic_rise_green;
            } else {
                color = ContextCompat.getColor(textView.getContext(), R.color.red);
                proIcon = R.drawable.ic_decline_red;
            }
            // The change is shown as its absolute value, and only the icon and color show its
            // direction. For example, -3 is displayed as 3 in red with the decline icon.
            String showTxt = textView.getContext().getString(R.string.text_rank_dist, score,
                    Math.abs(scoreChanges));
            SpannableString spannableString = new SpannableString(showTxt);
            // The icon replaces the last two characters of the formatted text, so text_rank_dist
            // is expected to end with two characters for it. The drawable gets bounds at its
            // intrinsic size so that the ImageSpan has a size to draw.
            Drawable proDrawable = textView.getContext().getResources().getDrawable(proIcon);
            // 设置显示尺寸
            proDrawable.setBounds(0, 0, proDrawable.getIntrinsicWidth(), proDrawable.getIntrinsicHeight());
            // 2: 居中对齐
            ImageSpan alignImageSpan = new ImageSpan(proDrawable, 2);
            //设置样式
            int showTxtLen = showTxt.length();
            // 最后两个位置放升降图标
            spannableString.setSpan(alignImageSpan, showTxtLen - 2, showTxtLen, Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);

            // 变化值的起止位置
            int scoreStartIndex = 2 + String.valueOf(score).length();
            // The offsets assume two characters before the rank in text_rank_dist and two
            // characters after the change that fall inside the styled range. For example, score 12
            // and change -3 give start 2+2=4 and end 4+1+2=7, so characters 4 to 6 get the color
            // and size.
            int scoreEnd = scoreStartIndex + String.valueOf(Math.abs(scoreChanges)).length() + 2;
            // 变化值分出来设置颜色
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(foregroundSpan, scoreStartIndex, scoreEnd, Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            // 12 dp is converted to pixels because AbsoluteSizeSpan(int) takes its size in pixels.
            int txtSize = ScreenUtils.dp2px(textView.getContext(), 12);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(txtSize);
            spannableString.setSpan(sizeSpan, scoreStartIndex, scoreEnd, Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

    /**
     * 设置名次升降的显示效果
     *
     * @param textView     显示的TextView
     * @param rank         名次
     * @param rankChanges 升降变化
     */
    public static void setRankStrDistText(TextView textView, String rank, Integer rankChanges) {
        int color;
        int proIcon;
        // Unlike setRankDistText, only a positive change gets line_color0 and the rise icon, and
        // zero takes the red decline style. rankChanges is unboxed here and rank.length() is read
        // below, so neither may be null.
        if (rankChanges > 0) {
            color = ContextCompat.getColor(textView.getContext(), R.color.line_color0);
            proIcon = R.drawable.ic_rise_green;
        } else {
            color = ContextCompat.getColor(textView.getContext(), R.color.red);
            proIcon = R.drawable.ic_decline_red;
        }
        // This uses text_rank_dist2, with the rank inserted as text and the change as its absolute
        // value.
        String showTxt = textView.getContext().getString(R.string.text_rank_dist2, rank,
                Math.abs(rankChanges));

        SpannableString spannableString = new SpannableString(showTxt);
        Drawable proDrawable = textView.getContext().getResources().getDrawable(proIcon);
        // 设置显示尺寸
        proDrawable.setBounds(0, 0, proDrawable.getIntrinsicWidth(), proDrawable.getIntrinsicHeight());
        // 2: 居中对齐
        ImageSpan alignImageSpan = new ImageSpan(proDrawable, 2);
        //设置样式
        int showTxtLen = showTxt.length();
        // 最后两个位置放升降图标
        spannableString.setSpan(alignImageSpan, showTxtLen - 2, showTxtLen, Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);

        // 变化值的起止位置
        int scoreStartIndex = 2 + rank.length();
        // This uses the same offset rule as setRankDistText, but with the rank string's length.
        // For example, rank '5/40' and change 12 give start 2+4=6 and end 6+2+2=10.
        int rankChangeEnd = scoreStartIndex + String.valueOf(Math.abs(rankChanges)).length() + 2;
        // 变化值分出来设置颜色
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundSpan, scoreStartIndex, rankChangeEnd, Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        // The changed part gets the same 12 dp pixel size as in setRankDistText.
        int txtSize = ScreenUtils.dp2px(textView.getContext(), 12);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(txtSize);
        spannableString.setSpan(sizeSpan, scoreStartIndex, rankChangeEnd, Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * 只有班级排名的显示方式
     *
     * @param textView 显示TextView
     * @param score    班级排名
     */
    public static void setRankDistEmptyText(TextView textView, int score) {
        // This gives the same output as the branch of setRankDistText where the change is null,
        // but it takes a primitive int rank.
        textView.setText(textView.getContext().getString(R.string.text_rank_dist_empty, score));
    }

    /**
     * 只有班级排名的显示方式
     *
     * @param textView 显示TextView
     * @param score    班级排名
     */
    public static void setRankStrEmptyText(TextView textView, String score) {
        // This is the String variant, using the separate text_rank_dist_empty2 format for ranks
        // that are already text.
        textView.setText(textView.getContext().getString(R.string.text_rank_dist_empty2, score));
    }

    /**
     * 设置数据显示，对空数据做处理
     *
     * @param data 需设置的数据
     * @return 带有默认值处理的字符串
     */
    public static String toDisplayString(Object data) {
        // Unlike formatValue, numbers are not rounded here, so 85.25f shows as '85.25'. Only null
        // is replaced, by '--'.
        String displayData = "--";
        if (data != null) {
            displayData = data.toString();
        }
        return displayData;
    }

    /**
     * 判断图表数据展示类型
     *
     * @param control 图表类型
     */
    public static boolean isStatControl(int control) {
        // This returns true only for the ten listed codes, 21 to 24 and 31 to 36. For example, 31
        // gives true, while 25 and 30 give false. None of these codes appears in the other control
        // checks, so a code matches at most one of them.
        return control == 31
                || control == 33
                || control == 32
                || control == 34
                || control == 35
                || control == 36
                || control == 21
                || control == 22
                || control == 23
                || control == 24;
    }

    /**
     * 判断图表数据展示类型
     *
     * @param control 图表类型
     */
    public static boolean isRateControl(int control) {
        // Only 70 and 80 match.
        return control == 70
                || control == 80;
    }

    /**
     * 判断图表数据展示类型
     *
     * @param control 图表类型
     */
    public static boolean isDistributionControl(int control) {
        // This matches 40, 41 and 43, but not 42.
        return control == 40
                || control == 41
                || control == 43;
    }

    /**
     * 判断图表数据展示类型
     *
     * @param control 图表类型
     */
    public static boolean isTrendControl(int control) {
        // Only 60 and 61 match.
        return control == 60
                || control == 61;
    }

    /**
     * 判断图表数据展示类型
     *
     * @param control 图表类型
     */
    public static boolean isExamControl(int control) {
        // This matches 11 to 18 and each of those times ten, from 110 to 180. For example, 19 and
        // 190 give false.
        return control == 11
                || control == 12
                || control == 13
                || control == 14
                || control == 15
                || control == 16
                || control == 17
                || control == 18
                || control == 110
                || control == 120
                || control == 130
                || control == 140
                || control == 150
                || control == 160
                || control == 170
                || control == 180;
    }
}
