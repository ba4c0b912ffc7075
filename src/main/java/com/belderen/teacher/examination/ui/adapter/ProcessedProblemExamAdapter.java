/*
 * Shows a two-level expandable list: exception-question headers, each with the students flagged
 * under it. The multi-item adapter uses each item's type to choose between the header layout and
 * the student layout. Headers show the question number and a handled or pending count. Tapping a
 * header goes through the base adapter's expand and collapse, and expandedPosition and
 * expandedCount remember the single open header, so opening one closes the other. Student rows
 * show name and creation info, and in MODE_HANDLED they also show who handled the problem and
 * when. resetExpansion clears the remembered state.
 */
package com.belderen.teacher.examination.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.R;
import com.belderen.teacher.examination.entity.ProcessedProblemExamEntity;
import com.belderen.teacher.examination.utils.ExamAnimationUtils;

import java.util.List;

/**
 * 学生问题考试列表适配器
 *
 */

public class ProcessedProblemExamAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Only MODE_HANDLED lets student rows show handler info.
     */
    public static final int MODE_HANDLED = 1;
    public static final int MODE_UNHANDLED = 2;

    /**
     * Item-type keys registered with layouts in the constructor; any item with another type falls
     * into the default case and draws nothing.
     */
    public static final int TYPE_EXCEPTION_QUESTION = 1;
    public static final int TYPE_EXCEPTION_STUDENT = 2;

    private int mode;
    /**
     * Adapter position of the open header and the number of child rows it inserted. Both are 0
     * when nothing is open, so position 0 also stands for none.
     */
    private int expandedPosition = 0;
    private int expandedCount = 0;


    public ProcessedProblemExamAdapter(List<MultiItemEntity> data, int mode) {
        super(data);
        this.mode = mode;
        addItemType(ProcessedProblemExamAdapter.TYPE_EXCEPTION_QUESTION, R.layout.item_processed_problem_exam_header);
        addItemType(ProcessedProblemExamAdapter.TYPE_EXCEPTION_STUDENT, R.layout.item_processed_problem_exam_layout);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_EXCEPTION_QUESTION:
                final ProcessedProblemExamEntity.ExceptionQuestion question = (ProcessedProblemExamEntity.ExceptionQuestion) item;
                String questionNo = question.getQuestionNo();
                List<ProcessedProblemExamEntity.ExceptionQuestion.ExceptionStudent> exceptionStudentList = question.getExceptionStudentList();
                // A null student list counts as 0.
                int count = exceptionStudentList != null ? exceptionStudentList.size() : 0;
                String countText;
                if (question.isHandle()) {
                    countText = mContext.getString(R.string.text_handled_problem_exam, count);
                } else {
                    countText = mContext.getString(R.string.text_to_be_handle_problem_exam, count);
                }

                helper.setText(R.id.tv_question_index, mContext.getString(R.string.question_index_text, questionNo))
                        .setText(R.id.tv_count, countText);

                final ImageView imageView = helper.getView(R.id.icon);
                // The listener reads the position at click time, not at bind time, because a
                // header's position shifts as groups above it open and close.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = helper.getAdapterPosition();
                        // Tapping the open header closes it and clears the remembered state.
                        if (question.isExpanded()) {
                            collapse(position);
                            expandedPosition = 0;
                            expandedCount = 0;
                        } else {
                            //先关闭，后展开，要防止没有足够的子条目而引起索引越界
                            collapse(expandedPosition);
                            // A header above the open one does not move when that group collapses,
                            // so it keeps its position. A header below moves up by expandedCount.
                            // For example, with header 0 open and 3 children, a tap at position 5
                            // becomes position 2 after the collapse. When nothing is open,
                            // expandedCount is 0 and the position stays as it is.
                            int targetPosition = 0;
                            if (position <= expandedPosition) {
                                targetPosition = position;
                                expand(targetPosition);
                                // Remembers how many rows this group adds, so the next tap can
                                // shift positions by that amount.
                                expandedCount = question.getExceptionStudentList() != null ? question.getExceptionStudentList().size() : 0;
                                expandedPosition = targetPosition;
                            } else {
                                targetPosition = position - expandedCount;
                                if (targetPosition < 0) {
                                    targetPosition = 0;
                                }
                                expand(targetPosition);
                                expandedCount = question.getExceptionStudentList() != null ? question.getExceptionStudentList().size() : 0;
                                expandedPosition = targetPosition;
                            }
                        }
                    }
                });

                //箭头旋转
                if (question.isExpanded()) {
                    // The divider line shows only while the group is open.
                    helper.setVisible(R.id.line, true);
                    ExamAnimationUtils.rotateArrowUp(mContext, imageView);
                } else {
                    helper.setVisible(R.id.line, false);
                    ExamAnimationUtils.rotateArrowDown(mContext, imageView);
                }
                break;
            case TYPE_EXCEPTION_STUDENT:
                ProcessedProblemExamEntity.ExceptionQuestion.ExceptionStudent student =
                        (ProcessedProblemExamEntity.ExceptionQuestion.ExceptionStudent) item;
                String studentName = student.getStudentName();
                String createDate = student.getCreateDate();
                String exceptionTypeName = student.getExceptionTypeName();
                String handlerDate = student.getHandleDate();
                String handlerName = student.getHandlerName();

                String studentNameText = mContext.getString(R.string.text_handle_student_name, studentName);
                String createInfoText = mContext.getString(R.string.text_create_problem_info, createDate, exceptionTypeName);
                helper.setText(R.id.tv_student_name, studentNameText)
                        .setText(R.id.tv_create_info, createInfoText);

                // Handler info shows only in handled mode and only when both date and name are
                // non-empty. Otherwise it is hidden, so a reused row drops any old text.
                if (mode == MODE_HANDLED && (!TextUtils.isEmpty(handlerDate) && !TextUtils.isEmpty(handlerName))) {
                    String handleInfoText = mContext.getString(R.string.text_handle_problem_info, handlerDate, handlerName);
                    helper.setVisible(R.id.tv_handle_info, true);
                    helper.setText(R.id.tv_handle_info, handleInfoText);
                } else {
                    helper.setVisible(R.id.tv_handle_info, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns to the nothing-open state, in which the next tap collapses position 0 and shifts by
     * nothing.
     */
    public void resetExpansion() {
        this.expandedPosition = 0;
        this.expandedCount = 0;

    }
}
