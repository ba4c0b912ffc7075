/*
 * Lists the answer options of a question, one row per term from a list supplied through
 * setTermInfos. Each row shows the option name, a per-person count and a background that marks the
 * right answer. Tapping a row posts an AnalysisOptionEvent on the app's event bus, carrying the
 * row position and the homework and group ids given at construction. When that option has no
 * students, a toast is shown instead.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.ToastUtils;
import com.belderen.teacher.component.EventBusManager;
import com.belderen.teacher.homework.event.AnalysisOptionEvent;
import com.belderen.teacher.homework.entity.StudentAnswerAnalysisEntity;

import java.util.List;

/**
 * @description 试题选项答案分析
 */
public class HomeworkAnswerAnalysisAdapter extends RecyclerView.Adapter {

    /**
     * Stays null until setTermInfos is called; getItemCount then returns 0.
     */
    private List<StudentAnswerAnalysisEntity.AnalysisTermInfosEntity> mTermInfos;
    private Context mContext;
    private LayoutInflater mInflater;
    private int mHomeworkId;
    private int mGroupId;

    public HomeworkAnswerAnalysisAdapter(Context context, int homeworkId, int groupId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);
        this.mHomeworkId = homeworkId;
        this.mGroupId = groupId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_homework_answer_analysis, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        StudentAnswerAnalysisEntity.AnalysisTermInfosEntity termInfo = getTermInfo(position);
        if (termInfo != null) {
            // The term count is formatted into the unit_person string resource, so the resource
            // decides how the number is worded.
            viewHolder.mTvScoring.setText(mContext.getString(R.string.unit_person, termInfo.getTermCount()));
            viewHolder.mTvAnswerOption.setText(termInfo.getTermName());
            // getDimensionPixelSize already returns pixels, so the size is set in COMPLEX_UNIT_PX
            // to avoid scaling it a second time.
            viewHolder.mTvAnswerOption.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_large));
            if (termInfo.isRightAnswer()) {
                viewHolder.mTvAnswerOption.setBackgroundResource(R.drawable.bg_shape_blue_light_solid_blue_stroke_circle);
            } else{
                viewHolder.mTvAnswerOption.setBackgroundResource(R.drawable.bg_shape_blue_stroke_white_cycle);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mTermInfos == null ? 0 : mTermInfos.size();
    }

    public StudentAnswerAnalysisEntity.AnalysisTermInfosEntity getTermInfo(int position) {
        // Returns null for any position outside the list. This includes -1 from getLayoutPosition
        // when a row has no layout position, so callers check for null instead of catching an
        // exception.
        return position >= 0 && position < getItemCount() ? mTermInfos.get(position) : null;
    }

    public void setTermInfos(List<StudentAnswerAnalysisEntity.AnalysisTermInfosEntity> termInfos) {
        // Keeps the given list itself and redraws every row.
        this.mTermInfos = termInfos;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_answer_option)
        TextView mTvAnswerOption;
        @BindView(R.id.tv_scoring)
        TextView mTvScoring;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_item_answer_analysis)
        public void onClick(View view) {
            StudentAnswerAnalysisEntity.AnalysisTermInfosEntity termInfo = getTermInfo(getLayoutPosition());
            // A term with an empty student list gets the no-student toast instead of an event.
            // Otherwise the event's position is the layout position, so the third row posts 2.
            if (termInfo != null && termInfo.getStudentAnalysisInfos().size() > 0){
                AnalysisOptionEvent event = new AnalysisOptionEvent();
                event.position = getLayoutPosition();
                event.homeworkId = mHomeworkId;
                event.groupId = mGroupId;
                EventBusManager.getInstance().post(event);
            }else{
                String text = mContext.getString(R.string.text_no_student);
                ToastUtils.show(mContext, text);
            }
        }
    }
}
