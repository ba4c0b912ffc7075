/*
 * Binds a sectioned course list. Header entries show a title, and the other entries wrap a
 * CourseInfo row drawn as in CourseAdapter: icon-prefixed name, time range and grade, teacher,
 * colored status and three action buttons. BaseSectionQuickAdapter sends header entries to
 * convertHead and the rest to convert, using the two layout ids passed to the constructor. Button
 * text and enabled states depend on the course status and type, together with the viewer flags
 * from setLiveManager and setCurrentSubAccountId, which are read on each bind.
 */
package com.belderen.teacher.live.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.live.entity.CourseInfo;
import com.belderen.teacher.live.entity.CourseSection;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.linkify.CenteredImageSpan;

import java.util.List;

/**
 * desc   : 直播课程
 */

public class SectionCourseAdapter extends BaseSectionQuickAdapter<CourseSection, BaseViewHolder> {

    //是否是直播管理员
    private boolean liveManager;
    //用于判断是否是课程老师的账号id
    private long currentSubAccountId;

    /**
     * The caller supplies both the row layout and the header layout. convert and convertHead look
     * up ids such as tv_name and header in them, so those layouts must contain these views.
     */
    public SectionCourseAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSection item) {
        // Taps on these three buttons go to the item-child click listener rather than the row
        // click.
        helper.addOnClickListener(R.id.tv_player)
                .addOnClickListener(R.id.tv_evaluate)
                .addOnClickListener(R.id.tv_teacher);
        // The library calls convert only for non-header entries, whose course is held in t.
        CourseInfo courseInfo = item.t;
        String courseName = courseInfo.getCourseName();
        int courseType = courseInfo.getCourseTypeCode();
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        setNameWithIcon(mContext, courseType, tvName, courseName);
        String grade = courseInfo.getGrade();
        long startTime = courseInfo.getStartTime();
        long endTime = courseInfo.getEndTime();
        // Shows only the time of day; for example, 14:30 and 15:15 are passed with the grade into
        // the time-grade format string.
        String startString = CommonUtils.formatTimestamp(startTime, "HH:mm");
        String endString = CommonUtils.formatTimestamp(endTime, "HH:mm");
        String timeGrade = mContext.getString(R.string.live_text_course_time_grade, startString, endString, grade);
        String subjectName = courseInfo.getSubjectName();
        String teacherName = courseInfo.getTeacherName();
        String teacherDes= mContext.getString(R.string.live_teacher_des,teacherName);
        helper.setText(R.id.tv_subject, subjectName)
                .setText(R.id.tv_time_grade, timeGrade)
                .setText(R.id.tv_teacher, teacherDes);

        int courseStatus = courseInfo.getCourseStatusCode();
        String courseStatusName = courseInfo.getCourseStatusName();
        // With currentSubAccountId left at 0, only courses whose teacher id is 0 count as taught
        // by the viewer.
        boolean currentTeacher = currentSubAccountId == courseInfo.getTeacherSubAccountId();
        String playerTitle = getPlayerText(courseStatus, currentTeacher);
        helper.setText(R.id.tv_status, courseStatusName)
                .setText(R.id.tv_player, playerTitle);
        helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, getStatusColor(courseStatus)));
        TextView playerView = (TextView) helper.getView(R.id.tv_player);
        TextView evaluateView = (TextView) helper.getView(R.id.tv_evaluate);
        TextView teacherView = (TextView) helper.getView(R.id.tv_teacher);
        courseInfo.isAllowComment();
        updateButtonStates(teacherView, playerView, evaluateView, courseType, courseStatus, currentTeacher, courseInfo.isPlaybackExpired());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final CourseSection item) {
        // Header entries carry only their title text, which goes into the header view.
        helper.setText(R.id.header, item.header);
    }

    public void setLiveManager(boolean liveManager) {
        // Rows already on screen keep their button text and states until they are rebound.
        this.liveManager = liveManager;
    }

    public void setCurrentSubAccountId(long currentSubAccountId) {
        this.currentSubAccountId = currentSubAccountId;
    }

    private int getStatusColor(int courseStatus) {
        int textColor = R.color.gray_light_text;
        // Codes 1 to 4 map to gray, blue, green and red; unknown codes stay gray.
        if (courseStatus == 1) {
            textColor = R.color.gray_light_text;
        } else if (courseStatus == 2) {
            textColor = R.color.text_blue;
        } else if (courseStatus == 3) {
            textColor = R.color.green2;
        } else if (courseStatus == 4) {
            textColor = R.color.red4;
        }
        return textColor;
    }

    private String getPlayerText(int courseStatus, boolean currentTeacher) {
        String playerTitle = "";
        // Example: status 1, and a live manager who teaches the course, so currentTeacher is true
        // and the title is class-in rather than listen. Status 4 always shows playback.
        if (courseStatus == 4) {
            playerTitle = mContext.getString(R.string.live_text_player);
        } else {
            if (liveManager && !currentTeacher) {
                playerTitle = mContext.getString(R.string.live_text_listen);
            } else {
                playerTitle = mContext.getString(R.string.live_text_class_in);
            }
        }
        return playerTitle;
    }

    private void updateButtonStates(TextView teacherView, TextView playerView, TextView evaluateView, int courseType,
                                    int courseStatus, boolean currentTeacher, boolean playBackExpired) {
        // Example: status 1, recorded course, manager gives player disabled, evaluate disabled and
        // teacher button enabled. Codes outside 1 to 4 set no state, so recycled rows keep their
        // previous one.
        if (courseStatus == 1) {
            if (courseType == 1) {
                //直播课
                playerView.setEnabled(true);
            } else {
                //录播课
                playerView.setEnabled(false);
            }
            evaluateView.setEnabled(false);
            teacherView.setEnabled(liveManager);
        } else if (courseStatus == 2 || courseStatus == 3) {
            if (courseType == 1) {
                //直播课
                playerView.setEnabled(true);
            } else {
                //录播课
                playerView.setEnabled(liveManager && !currentTeacher);
            }
            evaluateView.setEnabled(false);
            teacherView.setEnabled(false);
        } else if (courseStatus == 4) {
            //课程回放
            playerView.setEnabled(!playBackExpired);
            evaluateView.setEnabled(true);
            teacherView.setEnabled(false);
        }
    }

    //设置标题前面前边的图标
    private void setNameWithIcon(Context mContext, int type, TextView textView, String simpleName) {
        int firstIndex = 0;
        // The first of the two spaces is covered by the icon span (index 0 to 1), and the second
        // separates the icon from the name.
        String content = "  " + simpleName;
        SpannableString name = new SpannableString(content);
        Drawable drawable;
        if (type == 1) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_live);
        } else {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_record);
        }

        // A drawable that fails to load leaves the TextView's previous text in place.
        if (drawable != null) {
            // The bounds start empty and the drawable draws into them, so they are set to its
            // intrinsic width and height.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
            SpannableString spannableString = name;
            spannableString.setSpan(imageSpan, firstIndex, 1, 1);
            textView.setText(spannableString);
        }
    }

}
