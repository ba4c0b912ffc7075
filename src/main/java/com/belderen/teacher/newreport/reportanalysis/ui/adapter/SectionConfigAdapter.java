/*
 * Edits a list of score bands, each with a start and an end value, plus a row that acts as an add
 * button. Band rows bind EditTexts whose watchers write every change straight into the item, so
 * the data list holds the typed values. Edits to an end value are reported through
 * SectionChangeListener. The add row reads the previous band's end and disables itself once that
 * end reaches the limit set by setMaxValue. Add and delete taps are only forwarded as child clicks
 * for the host to handle.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.SectionConfigEntity;

import java.util.List;

public class SectionConfigAdapter extends BaseQuickAdapter<SectionConfigEntity.SectionEntity, BaseViewHolder> {

    /**
     * Starts at 0. With 0, any positive end on the band before the add row disables the button.
     */
    private int maxValue;  // 段位设置的最大值
    /**
     * Receives the position of a band whose end was typed. It may stay null, and the watcher
     * checks for that.
     */
    private SectionChangeListener callback;

    public SectionConfigAdapter(List<SectionConfigEntity.SectionEntity> data) {
        super(R.layout.item_section_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionConfigEntity.SectionEntity item) {
        Integer start = item.getStart();
        Integer end = item.getEnd();

        // setVisible uses INVISIBLE rather than GONE, so the hidden part still takes its space in
        // the row.
        if (item.isAdd()) {
            helper.setVisible(R.id.ll_container, false);
            helper.setVisible(R.id.btn_add, true);
            helper.addOnClickListener(R.id.btn_add);

            // Reads the row just before this one. At position 0 the clamp makes it read this same
            // item.
            SectionConfigEntity.SectionEntity section = mData.get(Math.max(helper.getLayoutPosition() - 1, 0));
            if (section != null) {
                Integer value = section.getEnd();
                TextView textView = helper.getView(R.id.btn_add);
                Drawable addDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_add_green);
                // Example with maxValue 100: an end of 100 or 120 turns the button gray and
                // disables it, while 80, 0 or an empty end keeps it green and enabled.
                if (value != null && value > 0 && value >= maxValue) {
                    if (addDrawable != null) {
                        DrawableCompat.setTint(DrawableCompat.wrap(addDrawable), ContextCompat.getColor(mContext, R.color.gray_light_text));
                        textView.setCompoundDrawablesWithIntrinsicBounds(addDrawable, null, null, null);
                    }
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_light_text));
                    textView.setEnabled(false);
                } else {
                    if (addDrawable != null) {
                        DrawableCompat.setTint(DrawableCompat.wrap(addDrawable), ContextCompat.getColor(mContext, R.color.green_dark2));
                        textView.setCompoundDrawablesWithIntrinsicBounds(addDrawable, null, null, null);
                    }
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.green_dark2));
                    textView.setEnabled(true);
                }
            }
        } else {
            helper.setVisible(R.id.ll_container, true);
            helper.setVisible(R.id.btn_add, false);
            helper.addOnClickListener(R.id.btn_delete);

            final EditText startEditText = helper.getView(R.id.et_start_value);
            final EditText endEditText = helper.getView(R.id.et_end_value);

            // Only the first band's start can be typed. Later starts are disabled and drawn with a
            // gray box.
            if (helper.getLayoutPosition() == 0) {
                startEditText.setEnabled(true);
                startEditText.setBackgroundResource(R.drawable.shape_gray_light_stroke_white_rectangle);
            } else {
                startEditText.setEnabled(false);
                startEditText.setBackgroundResource(R.drawable.shape_gray_normal_stroke_gray_rectangle);
            }

            // The watchers are bound before the setText calls below. Binding first removes the old
            // watcher, which still points at the item this recycled view showed before, so filling
            // in the new values cannot overwrite that item. The new watcher then sees the bind's
            // own text and writes back the same value.
            bindStartWatcher(startEditText, item);
            bindEndWatcher(helper.getLayoutPosition(), endEditText, item);

            // A null value clears the box, and the watcher turns the empty text back into null.
            if (start != null) {
                helper.setText(R.id.et_start_value, String.valueOf(start));
            } else {
                helper.setText(R.id.et_start_value, "");
            }

            if (end != null) {
                helper.setText(R.id.et_end_value, String.valueOf(end));
            } else {
                helper.setText(R.id.et_end_value, "");
            }
        }
    }

    /**
     * 对段位输入框监听值的变化，随时更改数据的段位数值
     */
    private void bindStartWatcher(final EditText startEditText, final SectionConfigEntity.SectionEntity entity) {
        // The tag holds the watcher from this view's last bind. Removing it keeps one watcher per
        // EditText.
        if (startEditText.getTag() instanceof TextWatcher) {
            startEditText.removeTextChangedListener(((TextWatcher) startEditText.getTag()));
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box stores null. Otherwise the whole text is read as an int, so "60"
                // stores 60.
                if (s.length() > 0) {
                    int value = Integer.valueOf(s.toString());
                    entity.setStart(value);
                } else {
                    entity.setStart(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        startEditText.addTextChangedListener(textWatcher);
        startEditText.setTag(textWatcher);
    }

    /**
     * 对段位输入框监听值的变化，随时更改数据的段位数值
     */
    private void bindEndWatcher(final int position, final EditText endEditText,
                                final SectionConfigEntity.SectionEntity entity) {

        if (endEditText.getTag() instanceof TextWatcher) {
            endEditText.removeTextChangedListener(((TextWatcher) endEditText.getTag()));
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    int value = Integer.valueOf(s.toString());
                    entity.setEnd(value);
                } else {
                    entity.setEnd(null);
                }
                // Changes are reported only while the box has focus, so text set while binding an
                // unfocused row does not reach the callback. The row at the last adapter position
                // is never reported: with 4 items, positions 0 to 2 report and position 3 does
                // not. The position is the one captured when the row was bound.
                if (endEditText.hasFocus() && callback != null && position != getItemCount() - 1) {
                    callback.onSectionChanged(position);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        endEditText.addTextChangedListener(textWatcher);
        endEditText.setTag(textWatcher);
    }

    /**
     * Optional. Without it, end edits still update the data but nothing is notified.
     */
    public void setCallback(SectionChangeListener callback) {
        this.callback = callback;
    }

    /**
     * Only stored. The add row's state changes when that row is next bound.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public interface SectionChangeListener {
        void onSectionChanged(int position);
    }
}
