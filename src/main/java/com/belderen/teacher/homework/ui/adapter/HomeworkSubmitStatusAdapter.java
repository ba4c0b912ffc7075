/*
 * Binds a plain list of students, showing each one's name and circular avatar. The avatar is
 * requested with the size tag "P256", and the default student picture is passed for both of
 * loadCircleImage's fallback image arguments.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.homework.entity.StudentInfo;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

public class HomeworkSubmitStatusAdapter extends BaseQuickAdapter<StudentInfo, BaseViewHolder> {

    public HomeworkSubmitStatusAdapter(List<StudentInfo> data) {
        super(R.layout.item_homework_submit_status_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentInfo item) {
        helper.setText(R.id.tv_name, item.getStudentName());
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        CommonUtils.loadCircleImage(mContext, ivAvatar,
                item.getAvatar(), "P256", R.drawable.ic_default_avatar_student,
                R.drawable.ic_default_avatar_student);
    }
}
