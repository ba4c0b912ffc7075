/*
 * RecyclerView adapter that shows one labelled row per question option and keeps one row
 * highlighted as selected. setQuestions replaces the list and the label prefix, then redraws. A
 * tap goes through the holder's onClick to setSelectedPosition, which stores the position, redraws
 * every row so only that row is highlighted, and reports the position to the listener.
 * selectedPosition starts at 0, so the first row is highlighted before any tap.
 */
package com.belderen.teacher.correct.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belderen.teacher.R;
import com.belderen.teacher.homework.entity.MarkingStdAnswerEntity;
import com.belderen.teacher.view.CustomTextView;

import java.util.List;

public class QsQuestionLandAdapter extends RecyclerView.Adapter<QsQuestionLandAdapter.ItemViewHolder> {
    private LayoutInflater inflater;
    private Context context;

    private String indexPrefix;

    /**
     * Index of the highlighted row. It is not checked against the list size, so a value outside
     * the list highlights nothing.
     */
    private int selectedPosition;

    private List<MarkingStdAnswerEntity.QuestionOption> questions;

    private OnQuestionSelectedListener listener;

    public QsQuestionLandAdapter(Context context, OnQuestionSelectedListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.item_correct_qs_question_land, parent, false);
        ItemViewHolder holder = new ItemViewHolder(contentView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        MarkingStdAnswerEntity.QuestionOption option = getQuestionOption(position);
        if (option != null) {
            // The label is the prefix, a dash and the option's edit index. For example, prefix "3"
            // with index 2 shows "3 - 2".
            holder.mTvQsQuestionIndex.setText(indexPrefix + " - " + option.getQuestionEditIndex());
            // Both branches set a colour because rows are recycled, and a reused row must lose any
            // highlight it had before.
            if (selectedPosition == position) {
                holder.mTvQsQuestionIndex.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_light));
            } else {
                holder.mTvQsQuestionIndex.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
        }
    }

    @Override
    public int getItemCount() {
        return questions == null ? 0 : questions.size();
    }

    public MarkingStdAnswerEntity.QuestionOption getQuestionOption(int position) {
        // The bounds check turns a stale or negative position into null instead of an exception.
        // bindItemViewHolder then leaves that row unchanged.
        if (questions != null && questions.size() > position && position >= 0) {
            return questions.get(position);
        }
        return null;
    }

    public void setQuestions(List<MarkingStdAnswerEntity.QuestionOption> questions, String indexPrefix) {
        this.questions = questions;
        this.indexPrefix = indexPrefix;
        notifyDataSetChanged();

    }

    public void setSelectedPosition(int selectedPosition) {
        // Re-selecting the current row does nothing, so the listener hears only changes. For
        // example, selecting 2 while 2 is already selected neither redraws nor calls the listener.
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            // A full redraw is used so that both the old row and the new row repaint.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onQuestionSelected(this.selectedPosition);
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * This is an inner, non-static class, so its click handler can call the adapter's
     * setSelectedPosition.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_qs_question_index)
        CustomTextView mTvQsQuestionIndex;
        private Unbinder unbinder;

        public ItemViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tv_qs_question_index})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_qs_question_index:
                    // getLayoutPosition is the row's place as currently shown. If the holder has
                    // no position it returns -1, which clears the highlight and is passed on to
                    // the listener.
                    setSelectedPosition(getLayoutPosition());
                    break;
                default:
                    break;
            }
        }

        /**
         * Calling this again does nothing, because unbinder is cleared after the first unbind.
         */
        public void releaseBindings() {
            if (unbinder != null) {
                unbinder.unbind();
                unbinder = null;
            }
        }

    }

    public interface OnQuestionSelectedListener {
        void onQuestionSelected(int position);
    }


}
