/*
 * Shows an objective question's options and turns taps into a string of checked option labels.
 * setOptionAnswers hands in the caller's own OptionAnswer list, and taps write their checked flags
 * straight into it, so the caller sees the new choice. Each tap first asks the listener whether
 * choosing is allowed, then reports the labels of all checked options in list order.
 */
package com.belderen.teacher.correct.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.homework.entity.MarkingStdAnswerEntity.OptionAnswer;

import java.util.List;

/**
 * The options of an objective question on the score panel: a tap checks one (single choice) or
 * toggles it, and tells the listener the options now checked.
 */
public class MarkingOptionAdapter extends RecyclerView.Adapter<MarkingOptionAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final OptionSelectListener listener;
    /**
     * Null until setOptionAnswers is called; getItemCount then reports 0 rows.
     */
    private List<OptionAnswer> options;
    private boolean singleChoice;

    public MarkingOptionAdapter(Context context, OptionSelectListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setOptionAnswers(List<OptionAnswer> options, boolean singleChoice) {
        this.options = options;
        this.singleChoice = singleChoice;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_objective_option, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OptionAnswer option = options.get(position);
        holder.name.setText(option.getOption());
        holder.content.setText(option.getContent());
        // The row's selected state mirrors the option's checked flag at bind time.
        holder.itemView.setSelected(option.isChecked());
        holder.itemView.setOnClickListener(v -> {
            if (!listener.isOptionSelectable()) {
                return;
            }
            // The new state is read before single choice clears all flags, so tapping the checked
            // option unchecks it. Example, single choice with A checked: tapping A gives "" and
            // tapping B gives "B".
            boolean checked = !option.isChecked();
            if (singleChoice) {
                for (OptionAnswer each : options) {
                    each.setChecked(false);
                }
            }
            option.setChecked(checked);
            // Labels are joined without separators; with A and C checked in multiple choice, the
            // listener gets "AC".
            StringBuilder selected = new StringBuilder();
            for (OptionAnswer each : options) {
                if (each.isChecked()) {
                    selected.append(each.getOption());
                }
            }
            listener.onOptionSelected(selected.toString());
        });
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.rt_content);
        }
    }

    public interface OptionSelectListener {
        void onOptionSelected(String option);

        boolean isOptionSelectable();
    }
}
