/*
 * Fills homework list rows from TaskInfoBean items, and the mode field, set through setMode,
 * chooses between two ways of showing the same row. B sets the task name and derives isOnline from
 * getOnlineOrOffline() == 12. In mode 1 it then calls bindTeacherDates, bindJudgeStatus and
 * setTeacherTextColors; in any other mode it calls bindCreateDates and setTextColorsByState. The
 * push type then picks bindGroupNames (21) or bindStudentAvatars (11), and the latter builds its
 * label with buildStudentNames and its images with bindAvatarGroup. The only shared state is mode,
 * which getIconRes, bindGroupNames and B read, so a change to it reaches only rows bound
 * afterwards.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.homework.entity.HomeworkEntity;
import com.belderen.teacher.homework.entity.StudentInfo;
import com.belderen.teacher.utils.ImageLoader;

import java.util.List;

public class HomeworkAdapter extends BaseQuickAdapter<HomeworkEntity.TaskInfoBean, BaseViewHolder> {
    /**
     * Read on every bind and 0 until setMode is called; only the value 1 is singled out, so any
     * other value takes the non-1 branches.
     */
    private int mode;

    /**
     * Passes only the row layout id, so items must reach the adapter later through the base class.
     */
    public HomeworkAdapter() {
        super(R.layout.item_homework_layout);
    }

    /**
     * Mode 1 gets the plain admin, virtual or teaching circle for group types 11, 21 and 22, and
     * other modes get the _disable variants. Any other type returns 0, which bindGroupNames treats
     * as no icon.
     */
    private int getIconRes(int groupType) {
        if (mode == 1) {
            if (groupType == 11) {
                return R.drawable.ic_class_admin_circle;
            } else if (groupType == 21) {
                return R.drawable.ic_class_virtual_circle;
            } else if (groupType == 22) {
                return R.drawable.ic_class_teaching_circle;
            }
        } else {
            if (groupType == 11) {
                return R.drawable.ic_class_admin_circle_disable;
            } else if (groupType == 21) {
                return R.drawable.ic_class_virtual_circle_disable;
            } else if (groupType == 22) {
                return R.drawable.ic_class_teaching_circle_disable;
            }
        }

        return 0;
    }

    /**
     * Reads the integer before the first '%' of getJudgeRate(), so "85%" gives 85. Null, empty or
     * '%'-less text gives 0, and so does a prefix that is not an integer, such as "%" or "8.5%",
     * through the swallowed NumberFormatException.
     */
    private int parseJudgeRate(HomeworkEntity.TaskInfoBean item) {
        int judgeRate = 0;
        String judgeRateStr = item.getJudgeRate();
        if (!TextUtils.isEmpty(judgeRateStr) && judgeRateStr.contains("%")) {
            int index = judgeRateStr.indexOf("%");
            String rate = judgeRateStr.substring(0, index);

            try {
                judgeRate = Integer.valueOf(rate);
            } catch (NumberFormatException e) {
            }

        }
        return judgeRate;
    }

    /**
     * Uses only the first student's name: a single student A gives "A", while three students
     * starting with A give "···A等3人", with the prefix inserted at index 0 and the count appended.
     * A null or empty list gives an empty builder.
     */
    private StringBuilder buildStudentNames(List<StudentInfo> students) {
        StringBuilder builder = new StringBuilder();
        if (students != null && students.size() > 0) {
            int size = students.size();
            builder.append(students.get(0).getStudentName());

            if (size > 1) {
                builder.insert(0, "···");
                builder.append("等" + size + "人");
            }
        }

        return builder;
    }

    /**
     * Used for push type 21. It passes false for fl_image_group and true for iv_icon, the reverse
     * of what the student path passes, and it sets the type icon only when getIconRes found one.
     */
    private void bindGroupNames(BaseViewHolder holder, HomeworkEntity.TaskInfoBean item) {
        holder.O(R.id.fl_image_group, false)
              .O(R.id.iv_icon, true);
        List<String> groupNames = item.getGroupsName();
        int groupType = item.getGroupType();
        int iconRes = getIconRes(groupType);
        if (iconRes > 0) {
            holder.t(R.id.iv_icon, iconRes);
        }
        // A null or empty name list gives tv_name no new text. Mode 1 shows only the first group;
        // other modes join all of them with " | ", so [A, B, C] becomes "A | B | C", with the
        // separator skipped after the last index.
        if (groupNames != null && groupNames.size() > 0) {
            if (mode == 1) {
                holder.K(R.id.tv_name, groupNames.get(0));
            } else {
                StringBuilder builder = new StringBuilder();
                int size = groupNames.size();
                for (int i = 0; i < size; i++) {
                    builder.append(groupNames.get(i));
                    if (i != size - 1) {
                        builder.append(" | ");
                    }
                }
                holder.K(R.id.tv_name, builder.toString());
            }
        }
    }

    /**
     * Mode 1 colours, the same as the online branch of setTextColorsByState, applied whether or
     * not the task is online.
     */
    private void setTeacherTextColors(BaseViewHolder holder) {
        holder.L(R.id.tv_homework_name, ContextCompat.getColor(this.s, R.color.gray_dark_text));
        holder.L(R.id.tv_dateline, ContextCompat.getColor(this.s, R.color.white));
        holder.L(R.id.tv_date1, ContextCompat.getColor(this.s, R.color.gray_normal_text));
        holder.L(R.id.tv_date2, ContextCompat.getColor(this.s, R.color.gray_normal_text));
        holder.L(R.id.tv_name, ContextCompat.getColor(this.s, R.color.gray_dark_text));
    }

    /**
     * Mode 1 dates. tv_date1 carries the push date in both branches. tv_date2 carries the last
     * commit date when isCommit() is true, worded as submitted for online and scanned for offline,
     * or else the matching not-submitted or not-scanned string. isDeadline() drives tv_dateline,
     * and the label takes the online or offline list icon.
     */
    private void bindTeacherDates(BaseViewHolder holder, HomeworkEntity.TaskInfoBean item, boolean isOnline) {
        if (isOnline) {
            String push = this.s.getString(R.string.text_homework_push_date, item.getPushDate());
            String finishDate;
            if (item.isCommit()) {
                finishDate = this.s.getString(R.string.text_homework_submit_date, item.getLastCommitDate());
            } else {
                finishDate = this.s.getString(R.string.text_homework_not_submit_date);
            }

            holder.O(R.id.tv_dateline, item.isDeadline())
                  .K(R.id.tv_date1, push)
                  .K(R.id.tv_date2, finishDate)
                  .t(R.id.iv_label, R.drawable.ic_homework_list_online);
        } else {
            String push = this.s.getString(R.string.text_homework_push_date, item.getPushDate());
            String finishDate;
            if (item.isCommit()) {
                finishDate = this.s.getString(R.string.text_homework_scan_date, item.getLastCommitDate());
            } else {
                finishDate = this.s.getString(R.string.text_homework_not_scan_date);
            }

            holder.O(R.id.tv_dateline, item.isDeadline())
                  .K(R.id.tv_date1, push)
                  .K(R.id.tv_date2, finishDate)
                  .t(R.id.iv_label, R.drawable.ic_homework_list_offline);
        }
    }

    /**
     * Used for push type 11. It passes false for iv_icon, gives tv_name the buildStudentNames
     * label and leaves the images to bindAvatarGroup.
     */
    private void bindStudentAvatars(BaseViewHolder holder, HomeworkEntity.TaskInfoBean item) {
        List<StudentInfo> students = item.getStudentsInfo();
        holder.O(R.id.iv_icon, false)
              .K(R.id.tv_name, buildStudentNames(students));
        bindAvatarGroup(students, holder);
    }

    /**
     * Colours for non-1 modes: online rows use dark and normal gray with a white tv_dateline, and
     * offline rows put all five text views in gray_light_text.
     */
    private void setTextColorsByState(BaseViewHolder holder, boolean isOnline) {
        if (isOnline) {
            holder.L(R.id.tv_homework_name, ContextCompat.getColor(this.s, R.color.gray_dark_text));
            holder.L(R.id.tv_dateline, ContextCompat.getColor(this.s, R.color.white));
            holder.L(R.id.tv_date1, ContextCompat.getColor(this.s, R.color.gray_normal_text));
            holder.L(R.id.tv_date2, ContextCompat.getColor(this.s, R.color.gray_normal_text));
            holder.L(R.id.tv_name, ContextCompat.getColor(this.s, R.color.gray_dark_text));
        } else {
            holder.L(R.id.tv_homework_name, ContextCompat.getColor(this.s, R.color.gray_light_text));
            holder.L(R.id.tv_dateline, ContextCompat.getColor(this.s, R.color.gray_light_text));
            holder.L(R.id.tv_date1, ContextCompat.getColor(this.s, R.color.gray_light_text));
            holder.L(R.id.tv_date2, ContextCompat.getColor(this.s, R.color.gray_light_text));
            holder.L(R.id.tv_name, ContextCompat.getColor(this.s, R.color.gray_light_text));
        }
    }

    /**
     * Dates for non-1 modes. tv_date1 carries the create date in both branches, and tv_date2
     * carries the push date online or the last receive date offline. Offline rows get the _disable
     * offline label, not the plain one that bindTeacherDates uses.
     */
    private void bindCreateDates(BaseViewHolder holder, HomeworkEntity.TaskInfoBean item, boolean isOnline) {
        if (isOnline) {
            String create = this.s.getString(R.string.text_homework_create_date, item.getCreateDate());
            String push = this.s.getString(R.string.text_homework_push_date, item.getPushDate());
            holder.O(R.id.tv_dateline, item.isDeadline())
                  .K(R.id.tv_date1, create)
                  .K(R.id.tv_date2, push)
                  .t(R.id.iv_label, R.drawable.ic_homework_list_online);
        } else {
            String create = this.s.getString(R.string.text_homework_create_date, item.getCreateDate());
            String redate = this.s.getString(R.string.text_homework_receive_date, item.getLastReceiveDate());
            holder.O(R.id.tv_dateline, item.isDeadline())
                  .K(R.id.tv_date1, create)
                  .K(R.id.tv_date2, redate)
                  .t(R.id.iv_label, R.drawable.ic_homework_list_offline_disable);
        }
    }

    /**
     * Formats the raw getJudgeRate() string into text_homework_judge_status, so "85%" goes in as
     * text and not through parseJudgeRate.
     */
    private void bindJudgeStatus(BaseViewHolder holder, HomeworkEntity.TaskInfoBean item) {
        holder.O(R.id.tv_judge_status, true);
        holder.K(R.id.tv_judge_status, s.getString(R.string.text_homework_judge_status, item.getJudgeRate()));
    }

    /**
     * A null or empty list only passes false for fl_image_group. Otherwise all four image slots
     * first get false, and then only the slots used in this bind get true along with an avatar.
     */
    private void bindAvatarGroup(List<StudentInfo> students, BaseViewHolder holder) {
        if (students != null && students.size() > 0) {
            holder.O(R.id.fl_image_group, true)
                  .O(R.id.iv_img_1, false)
                  .O(R.id.iv_img_2, false)
                  .O(R.id.iv_img_3, false)
                  .O(R.id.iv_img_4, false);

            // at most four avatars are shown
            int size = students.size();
            if (size > 4) {
                size = 4;
            } else {
                size = students.size();
            }

            // Index i maps to iv_img_(i+1). With 6 students, size is clamped to 4 and indices 0 to
            // 3 fill iv_img_1 to iv_img_4; with 2 students, only iv_img_1 and iv_img_2 get true.
            for (int i = 0; i < size; i++) {
                if (i == 3) {
                    holder.O(R.id.iv_img_4, true);
                    ImageLoader.load(this.s, (ImageView) holder.j(R.id.iv_img_4), students.get(i).getAvatar());
                } else if (i == 2) {
                    holder.O(R.id.iv_img_3, true);
                    ImageLoader.load(this.s, (ImageView) holder.j(R.id.iv_img_3), students.get(i).getAvatar());
                } else if (i == 1) {
                    holder.O(R.id.iv_img_2, true);
                    ImageLoader.load(this.s, (ImageView) holder.j(R.id.iv_img_2), students.get(i).getAvatar());
                } else {
                    holder.O(R.id.iv_img_1, true);
                    ImageLoader.load(this.s, (ImageView) holder.j(R.id.iv_img_1), students.get(i).getAvatar());
                }
            }
            // Replaces the group's layout params with new wrap-content RelativeLayout params, so
            // margins or rules it had before are not kept.
            View view = holder.j(R.id.fl_image_group);
            view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                 ViewGroup.LayoutParams.WRAP_CONTENT));

        } else {
            holder.O(R.id.fl_image_group, false);
        }
    }

    /**
     * Binds one row in three steps: the task name, then the mode-dependent dates, judge status and
     * colours, then the group or student area chosen by push type. Push types other than 21 and 11
     * run neither binder.
     */
    @Override
    protected void B(BaseViewHolder baseViewHolder, HomeworkEntity.TaskInfoBean taskInfoBean) {
        baseViewHolder.K(R.id.tv_homework_name, taskInfoBean.getTaskName());
        // 12 marks online homework
        boolean isOnline = taskInfoBean.getOnlineOrOffline() == 12;
        if (mode == 1) {
            bindTeacherDates(baseViewHolder, taskInfoBean, isOnline);
            bindJudgeStatus(baseViewHolder, taskInfoBean);
            setTeacherTextColors(baseViewHolder);
        } else {
            bindCreateDates(baseViewHolder, taskInfoBean, isOnline);
            // Rows in non-1 modes pass false for tv_judge_status, the counterpart of
            // bindJudgeStatus passing true in mode 1.
            baseViewHolder.O(R.id.tv_judge_status, false);
            setTextColorsByState(baseViewHolder, isOnline);
        }
        // 21: pushed to groups, 11: pushed to students
        if (taskInfoBean.getPushType() == 21) {
            bindGroupNames(baseViewHolder, taskInfoBean);
        } else if (taskInfoBean.getPushType() == 11) {
            bindStudentAvatars(baseViewHolder, taskInfoBean);
        }

    }

    /**
     * Rows already bound keep what they were given until they are bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
