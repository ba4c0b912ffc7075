/*
 * Fills each homework list row from a task entry, in one of two display modes chosen by the
 * mutable mode value. convert() sets the title, then sends the row either to the date,
 * judge-status and dark-colour path (mode 1) or to the creation-date and online/offline colour
 * path (any other mode). It then fills the recipient area from the push type: group names with a
 * group icon, or student names with up to four avatars. Because BaseQuickAdapter reuses view
 * holders, each binder sets visibility on the views it owns so that a reused row does not keep the
 * other path's state.
 */
package com.belderen.teacher.homework.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belderen.teacher.R
import com.belderen.teacher.homework.entity.HomeworkEntity
import com.belderen.teacher.homework.entity.StudentInfo
import com.belderen.teacher.utils.CommonUtils

/**
 * The mode is read on every bind by getGroupIcon, bindGroupName and convert, so its current value
 * decides how each row looks at the moment it is bound.
 */
class HomeworkAdapterKt(private var mode: Int): BaseQuickAdapter<HomeworkEntity.TaskInfoBean, BaseViewHolder>(R.layout.item_homework_layout) {

    /**
     * 获取群组图标
     * @param groupType Int
     * @return Int
     */
    private fun getGroupIcon(groupType: Int): Int {
        // A value of 0 means no drawable, and bindGroupName skips setImageResource in that case.
        var resId = 0
        // Mode 1 takes the normal circle icons and every other mode takes the disable variants; a
        // group type other than 11, 21 or 22 returns 0 in either mode.
        if (mode == 1) {
            when(groupType) {
                11 -> {
                    resId = R.drawable.ic_class_admin_circle
                }
                21 -> {
                    resId = R.drawable.ic_class_virtual_circle
                }
                22 -> {
                    resId = R.drawable.ic_class_teaching_circle
                }
            }
        } else {
            when(groupType) {
                11 -> {
                    resId = R.drawable.ic_class_admin_circle_disable
                }
                21 -> {
                    resId = R.drawable.ic_class_virtual_circle_disable
                }
                22 -> {
                    resId = R.drawable.ic_class_teaching_circle_disable
                }
            }
        }
        return resId
    }

    /**
     * Produces an empty builder for a null or empty list, the bare name for one student, and for
     * several students the first name with a leading marker and a count, e.g. three students Ann,
     * Bob and Cy give "···Ann等3人".
     */
    private fun buildStudentNames(studentsInfo: List<StudentInfo>?): StringBuilder {
        val nameBuilder = StringBuilder()
        studentsInfo?.let {
            if (studentsInfo.isNotEmpty()) {
                val size = studentsInfo.size
                nameBuilder.append(studentsInfo[0].studentName)
                if (size > 1) {
                    // Inserting at index 0 after appending the first name puts the marker in front
                    // of that name.
                    nameBuilder.insert(0, "···")
                    nameBuilder.append("等${size}人")
                }
            }
        }
        return nameBuilder
    }

    /**
     * 绑定群组名称和图标
     * @param helper BaseViewHolder
     * @param item TaskInfoBean
     */
    private fun bindGroupName(helper: BaseViewHolder, item: HomeworkEntity.TaskInfoBean) {
        // Hides the avatar group that bindStudents may have shown earlier on this reused holder,
        // and brings back the single icon.
        helper.setVisible(R.id.fl_image_group, false)
                .setVisible(R.id.iv_icon, true)
        val groupsName = item.groupsName
        val groupType = item.groupType
        val groupIcon = getGroupIcon(groupType)
        // With an unmatched group type no image is set, so iv_icon keeps whatever drawable it
        // already had.
        if (groupIcon > 0) {
            helper.setImageResource(R.id.iv_icon, groupIcon)
        }
        // When groupsName is null or empty, tv_name is not written and keeps its earlier text.
        if (!groupsName.isNullOrEmpty()) {
            // Mode 1 shows only the first group, e.g. ["A","B"] gives "A"; any other mode joins
            // all of them.
            if (mode == 1) {
                helper.setText(R.id.tv_name, groupsName[0])
            } else {
                val groupsNameBuilder = StringBuilder()
                val nameSize = groupsName.size
                if (nameSize > 0) {
                    var index = 0
                    while (true) {
                        groupsNameBuilder.append(groupsName[index])
                        // The separator is skipped after the last entry, so ["A","B","C"] becomes
                        // "A | B | C".
                        if (index != (nameSize - 1)) {
                            groupsNameBuilder.append(" | ")
                        }
                        if (++index >= nameSize) {
                            break
                        }
                    }
                }
                helper.setText(R.id.tv_name, groupsNameBuilder.toString())
            }
        }
    }

    /**
     * 设置深色文字颜色
     */
    private fun setDarkTextColors(helper: BaseViewHolder) {
        // These colours match the online branch of applyTextColors; mode 1 always uses them,
        // whether or not the homework is online.
        helper.setTextColor(R.id.tv_homework_name, ContextCompat.getColor(mContext, R.color.gray_dark_text))
                .setTextColor(R.id.tv_dateline, ContextCompat.getColor(mContext, R.color.white))
                .setTextColor(R.id.tv_date1, ContextCompat.getColor(mContext, R.color.gray_normal_text))
                .setTextColor(R.id.tv_date2, ContextCompat.getColor(mContext, R.color.gray_normal_text))
                .setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text))
    }

    /**
     * 绑定日期数据
     * @param helper BaseViewHolder
     * @param item TaskInfoBean
     */
    private fun bindDates(helper: BaseViewHolder, item: HomeworkEntity.TaskInfoBean, isOnline: Boolean) {
        // Both branches show the push date first; they differ only in the wording of the second
        // date and in the label drawable.
        if (isOnline) {
            val pushDate = mContext.getString(R.string.text_homework_push_date, item.pushDate)
            // When nothing has been committed, a fixed string is shown and lastCommitDate is not
            // read.
            val submitDate = if (item.isCommit) {
                mContext.getString(R.string.text_homework_submit_date, item.lastCommitDate)
            } else {
                mContext.getString(R.string.text_homework_not_submit_date)
            }
            // tv_dateline visibility follows isDeadline on every bind, so a reused row cannot keep
            // a stale deadline badge.
            helper.setVisible(R.id.tv_dateline, item.isDeadline)
                    .setText(R.id.tv_date1, pushDate)
                    .setText(R.id.tv_date2, submitDate)
                    .setImageResource(R.id.iv_label, R.drawable.ic_homework_list_online)
        } else {
            val pushDate = mContext.getString(R.string.text_homework_push_date, item.pushDate)
            val submitDate = if (item.isCommit) {
                mContext.getString(R.string.text_homework_scan_date, item.lastCommitDate)
            } else {
                mContext.getString(R.string.text_homework_not_scan_date)
            }
            helper.setVisible(R.id.tv_dateline, item.isDeadline)
                    .setText(R.id.tv_date1, pushDate)
                    .setText(R.id.tv_date2, submitDate)
                    .setImageResource(R.id.iv_label, R.drawable.ic_homework_list_offline)
        }
    }

    /**
     * 绑定学生数据
     * @param helper BaseViewHolder
     * @param item TaskInfoBean
     */
    private fun bindStudents(helper: BaseViewHolder, item: HomeworkEntity.TaskInfoBean) {
        val studentsInfo = item.studentsInfo
        // Hides the group icon so that only the avatars from showAvatars stand for the recipients.
        helper.setVisible(R.id.iv_icon, false)
                .setText(R.id.tv_name, buildStudentNames(studentsInfo))
        showAvatars(studentsInfo, helper)
    }

    /**
     * 设置文字颜色
     * @param helper BaseViewHolder
     * @param isOnline Boolean 是否为线上作业
     */
    private fun applyTextColors(helper: BaseViewHolder, isOnline: Boolean) {
        // Offline rows in non-1 modes are drawn entirely in the light grey colour, tv_dateline
        // included.
        if (isOnline) {
            helper.setTextColor(R.id.tv_homework_name, ContextCompat.getColor(mContext, R.color.gray_dark_text))
                    .setTextColor(R.id.tv_dateline, ContextCompat.getColor(mContext, R.color.white))
                    .setTextColor(R.id.tv_date1, ContextCompat.getColor(mContext, R.color.gray_normal_text))
                    .setTextColor(R.id.tv_date2, ContextCompat.getColor(mContext, R.color.gray_normal_text))
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text))
        } else {
            helper.setTextColor(R.id.tv_homework_name, ContextCompat.getColor(mContext, R.color.gray_light_text))
                    .setTextColor(R.id.tv_dateline, ContextCompat.getColor(mContext, R.color.gray_light_text))
                    .setTextColor(R.id.tv_date1, ContextCompat.getColor(mContext, R.color.gray_light_text))
                    .setTextColor(R.id.tv_date2, ContextCompat.getColor(mContext, R.color.gray_light_text))
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_light_text))
        }
    }

    /**
     * 绑定创建日期数据
     * @param helper BaseViewHolder
     * @param item TaskInfoBean
     * @param isOnline Boolean 是否为线上作业
     */
    private fun bindCreateDates(helper: BaseViewHolder, item: HomeworkEntity.TaskInfoBean, isOnline: Boolean) {
        val createDate: String
        val finalDate: String
        // In non-1 modes the first date is always the creation date. The second is the push date
        // for online work and the last receive date for offline work.
        if (isOnline) {
            createDate = mContext.getString(R.string.text_homework_create_date, item.createDate)
            finalDate = mContext.getString(R.string.text_homework_push_date, item.pushDate)
            helper.setVisible(R.id.tv_dateline, item.isDeadline)
                    .setText(R.id.tv_date1, createDate)
                    .setText(R.id.tv_date2, finalDate)
                    .setImageResource(R.id.iv_label, R.drawable.ic_homework_list_online)
        } else {
            createDate = mContext.getString(R.string.text_homework_create_date, item.createDate)
            finalDate = mContext.getString(R.string.text_homework_receive_date, item.lastReceiveDate)
            helper.setVisible(R.id.tv_dateline, item.isDeadline)
                    .setText(R.id.tv_date1, createDate)
                    .setText(R.id.tv_date2, finalDate)
                    .setImageResource(R.id.iv_label, R.drawable.ic_homework_list_offline_disable)
        }
    }

    /**
     * 绑定批改状态
     * @param helper BaseViewHolder
     * @param item TaskInfoBean
     */
    private fun bindJudgeStatus(helper: BaseViewHolder, item: HomeworkEntity.TaskInfoBean) {
        // Set visible here because convert hides tv_judge_status in the other mode and the holder
        // may be reused.
        helper.setVisible(R.id.tv_judge_status, true)
        // judgeRate is passed as the format argument of the string resource.
        val judgeStatus = mContext.getString(R.string.text_homework_judge_status, item.judgeRate)
        helper.setText(R.id.tv_judge_status, judgeStatus)
    }

    private fun showAvatars(studentsInfo: List<StudentInfo>?, helper: BaseViewHolder) {
        if (!studentsInfo.isNullOrEmpty()) {
            // All four slots are hidden first, so a row that had more students before shows only
            // as many as the current list.
            helper.setVisible(R.id.fl_image_group, true)
                    .setVisible(R.id.iv_img_1, false)
                    .setVisible(R.id.iv_img_2, false)
                    .setVisible(R.id.iv_img_3, false)
                    .setVisible(R.id.iv_img_4, false)
            // The count is capped at 4 because there are exactly four image slots; five students
            // still show four avatars.
            var count = if (studentsInfo.size > 4) {
                4
            } else {
                studentsInfo.size
            }
            var index = 0
            if (count > 0) {
                while (true) {
                    when(index) {
                        0 -> {
                            helper.setVisible(R.id.iv_img_1, true)
                            CommonUtils.loadDefaultAvatar(mContext, helper.getView(R.id.iv_img_1), studentsInfo[index].avatar)
                        }
                        1 -> {
                            helper.setVisible(R.id.iv_img_2, true)
                            CommonUtils.loadDefaultAvatar(mContext, helper.getView(R.id.iv_img_2), studentsInfo[index].avatar)
                        }
                        2 -> {
                            helper.setVisible(R.id.iv_img_3, true)
                            CommonUtils.loadDefaultAvatar(mContext, helper.getView(R.id.iv_img_3), studentsInfo[index].avatar)
                        }
                        3 -> {
                            helper.setVisible(R.id.iv_img_4, true)
                            CommonUtils.loadDefaultAvatar(mContext, helper.getView(R.id.iv_img_4), studentsInfo[index].avatar)
                        }
                    }
                    // The post-increment compares the old index, so with count 3 the loop handles
                    // indices 0, 1 and 2 and then stops.
                    if ((index++) >= (count - 1)) {
                        break
                    }
                }
            }
            // A new RelativeLayout.LayoutParams has no alignment rules or margins, so wrap-content
            // sizing replaces any rules or margins the layout XML gave fl_image_group.
            val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            helper.getView<View>(R.id.fl_image_group).layoutParams = layoutParams
        } else {
            helper.setVisible(R.id.fl_image_group, false)
        }
    }

    override fun convert(helper: BaseViewHolder, item: HomeworkEntity.TaskInfoBean) {
        helper.setText(R.id.tv_homework_name, "[${item.taskTypeName}]${item.taskName}")
        // The code treats an onlineOrOffline value of 12 as online work; any other value, unknown
        // ones included, takes the offline branches.
        val isOnlineHomework = item.onlineOrOffline == 12
        if (mode == 1) {
            bindDates(helper, item, isOnlineHomework)
            bindJudgeStatus(helper, item)
            setDarkTextColors(helper)
        } else {
            bindCreateDates(helper, item, isOnlineHomework)
            helper.setVisible(R.id.tv_judge_status, false)
            applyTextColors(helper, isOnlineHomework)
        }
        // A push type other than 21 or 11 runs neither binder, so tv_name, iv_icon and the avatar
        // group keep whatever the holder showed when it was last bound.
        if (item.pushType == 21) {
            bindGroupName(helper, item)
        } else if (item.pushType == 11) {
            bindStudents(helper, item)
        }
    }

    /**
     * This only changes the field; rows already on screen keep their old look until they are bound
     * again.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

}
