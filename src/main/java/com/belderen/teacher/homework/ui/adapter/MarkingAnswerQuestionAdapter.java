/*
 * Shows a row of question index labels for marking and tracks one selected index. The list comes
 * in through setOptions, and bindItemViewHolder draws each row from its option and the current
 * selection. A tap goes through ItemViewHolder.onClick to setSelectedPosition, which repaints the
 * old and new rows and tells the listener. Selection is a plain index, not tied to option objects,
 * so it keeps its value when setOptions replaces the list.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.homework.entity.MarkingStdAnswerEntity;

import java.util.List;

public class MarkingAnswerQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * 题目列表
     */
    private List<MarkingStdAnswerEntity.QuestionOption> options;
    /**
     * 选择监听器
     */
    private OnQuestionSelectedListener listener;

    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted before any
     * tap.
     */
    private int selectedPosition;

    public MarkingAnswerQuestionAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        selectedPosition = 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder.
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_marking_answer_question, parent, false);
        ItemViewHolder holder = new ItemViewHolder(convertView);
        return holder;
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        Logger.debug("MarkingAnswerQuestionAdapter, bind position: " + position);
        MarkingStdAnswerEntity.QuestionOption option = getOption(position);
        // The background is reset first so a recycled holder that last showed the blue circle goes
        // back to plain gray.
        holder.mTvQuestionIndex.setBackgroundColor(ContextCompat.getColor(context, R.color.background_light_gray));
        if (null != option) {
            holder.mTvQuestionIndex.setText(option.getQuestionEditIndex());
            if (selectedPosition == position) {
                holder.mTvQuestionIndex.setTextColor(ContextCompat.getColor(context, R.color.blue));
                // The selected style takes precedence over the score color: blue text on a light
                // blue circle.
                holder.mTvQuestionIndex.setBackgroundResource(R.drawable.shape_blue_light_circle);
            } else {
                // A non-null score other than Integer.MIN_VALUE shows blue; null or that
                // value shows gray.
                if (null != option.getJudgeScore() && option.getJudgeScore() != Integer.MIN_VALUE) {
                    holder.mTvQuestionIndex.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
                } else {
                    holder.mTvQuestionIndex.setTextColor(ContextCompat.getColor(context, R.color.text_gray_normal));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    /**
     * 获取题目选项
     */
    public MarkingStdAnswerEntity.QuestionOption getOption(int position) {
        // Returns null for a null list, a negative index, or an index at or past the end.
        return options != null && options.size() > position && position >= 0 ? options.get(position) : null;
    }

    /**
     * 设置题目选项
     */
    public void setOptions(List<MarkingStdAnswerEntity.QuestionOption> options) {
        // The list is kept by reference, not copied, and a full refresh redraws every row.
        this.options = options;
        notifyDataSetChanged();
    }

    /**
     * 设置选择监听器
     */
    public void setOnQuestionSelectedListener(OnQuestionSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 题目选择监听器
     */
    public interface OnQuestionSelectedListener {
        /**
         * 选择了题目
         */
        void onQuestionSelected(int questionPosition);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_question_index)
        TextView mTvQuestionIndex;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_marking_answer_question)
        public void onClick(View v) {
            if (v.getId() == R.id.ll_marking_answer_question) {
                // getLayoutPosition gives the row's place in the current layout, which is used as
                // the index into options.
                setSelectedPosition(getLayoutPosition());
            }
        }

    }

    public void setSelectedPosition(int selectedPosition) {
        // Choosing the current row again does nothing and fires no callback.
        if (this.selectedPosition != selectedPosition) {
            // The old index must be notified before it is overwritten so that row redraws without
            // the circle. Example: moving from 2 to 5 repaints row 2 by score color, the listener
            // gets 5, then row 5 gets the circle.
            notifyItemChanged(this.selectedPosition);
            this.selectedPosition = selectedPosition;
            if (null != listener) {
                // Also fires when the selection is set from code, not only from taps.
                listener.onQuestionSelected(this.selectedPosition);
            }
            notifyItemChanged(this.selectedPosition);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
