/*
 * Binds the list of problem reports a teacher raised. Each row shows the question number, the
 * creation date with the exception type, and a status label. Handled reports also show the
 * handling date and handler name.
 */
package com.belderen.teacher.examination.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.examination.entity.MyProblemExamEntity;

import java.util.List;

public class MyProblemExamAdapter extends BaseQuickAdapter<MyProblemExamEntity, BaseViewHolder> {

    public MyProblemExamAdapter(List<MyProblemExamEntity> resultEntities) {
        super(R.layout.item_my_problem_exam_layout, resultEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyProblemExamEntity item) {
        boolean handled = item.isHandle();
        String questionNo = item.getQuestionNo();
        String createDate = item.getCreateDate();
        String exceptionTypeName = item.getExceptionTypeName();
        // The handle date and handler name are read for every row but used only when the report is
        // handled.
        String handleDate = item.getHandleDate();
        String handlerName = item.getHandlerName();
        String questionNoText = mContext.getString(R.string.question_index_text, questionNo);
        String createInfo = mContext.getString(R.string.text_create_problem_info, createDate, exceptionTypeName);
        helper.setText(R.id.tv_question_index, questionNoText)
                .setText(R.id.tv_create_info, createInfo);
        // Both branches set the label text, its background and the handle-info visibility, so a
        // recycled row never carries a handled report's info onto an unhandled one.
        if (handled) {
            String handledInfo = mContext.getString(R.string.text_handle_problem_info, handleDate, handlerName);
            helper.setVisible(R.id.tv_handle_info, true);
            helper.setText(R.id.tv_type, mContext.getString(R.string.text_handled))
                    .setText(R.id.tv_handle_info, handledInfo);
            helper.setBackgroundRes(R.id.tv_type, R.drawable.bg_blue_label);
        } else {//未处理
            helper.setVisible(R.id.tv_handle_info, false);
            helper.setText(R.id.tv_type, mContext.getString(R.string.text_to_be_handle));
            helper.setBackgroundRes(R.id.tv_type, R.drawable.bg_red_label);
        }

    }
}
