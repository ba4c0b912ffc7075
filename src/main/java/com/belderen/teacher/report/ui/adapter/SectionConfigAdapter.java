/*
 * Renders an editable list of numeric ranges. Ordinary rows hold a start field and an end field,
 * and a row flagged by isAdd shows only an add button. Typing into a field parses the number
 * straight into that row's entity, or stores null when the field is emptied. While an end field
 * has focus, an edit on any row but the one at the final adapter position passes that row's
 * position to the registered listener. The add button is greyed and disabled once the row above it
 * has a positive end that is at least the value given to setMaxValue.
 */
package com.belderen.teacher.report.ui.adapter;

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
import com.belderen.teacher.report.entity.SectionConfigEntity;

import java.util.List;

public class SectionConfigAdapter extends BaseQuickAdapter<SectionConfigEntity.SectionEntity, BaseViewHolder> {

    /**
     * Receives end-field edits; while it is null, edits only update the entities.
     */
    private OnEndChangedListener callback;
    /**
     * Bound for the previous row's end when enabling the add button; until setMaxValue is called
     * it stays 0, so any positive end disables the button.
     */
    private int maxValue;

    public SectionConfigAdapter(List<SectionConfigEntity.SectionEntity> data) {
        super(R.layout.item_section_group, data);
    }

    /**
     * Views are recycled, so the watcher from an earlier bind is kept in the EditText's tag and
     * removed here; otherwise it would keep writing into the entity of a row this view no longer
     * shows. The position is captured at bind time.
     */
    private void bindEndWatcher(final int position, final EditText editText, final SectionConfigEntity.SectionEntity entity) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        TextWatcher endWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // The text must parse as an int, since Integer.valueOf throws
                    // NumberFormatException otherwise; typing "25" stores 25 as the end.
                    Integer value = Integer.valueOf(s.toString());
                    entity.setEnd(value);
                } else {
                    entity.setEnd(null);
                }
                // The focus check means the setText calls in convert, which pass through this
                // watcher, never notify; only a focused field does.
                if (editText.hasFocus() && callback != null && position != getItemCount() - 1) {
                    callback.onEndChanged(position);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(endWatcher);
        // Keeping the watcher in the tag is what lets the next bind of this view find and remove
        // it.
        editText.setTag(endWatcher);
    }

    /**
     * Same recycling pattern as bindEndWatcher, but start edits only update the entity and never
     * reach the listener.
     */
    private void bindStartWatcher(final EditText editText, final SectionConfigEntity.SectionEntity entity) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        TextWatcher startWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    Integer value = Integer.valueOf(s.toString());
                    entity.setStart(value);
                } else {
                    entity.setStart(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(startWatcher);
        editText.setTag(startWatcher);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SectionConfigEntity.SectionEntity item) {
        // Read before the watchers are attached; the setText calls below fire the new watchers,
        // which write these same values back.
        final Integer start = item.getStart();
        final Integer end = item.getEnd();
        if (item.isAdd()) {
            helper.setVisible(R.id.ll_container, false);
            helper.setVisible(R.id.btn_add, true);
            helper.addOnClickListener(R.id.btn_add);

            // The button state follows the row just above; at position 0 the index clamps to 0.
            // Example: an add row at position 3 reads mData.get(2), and an end of 100 with
            // maxValue 100 disables the button.
            final int preIndex = Math.max(helper.getLayoutPosition() - 1, 0);
            SectionConfigEntity.SectionEntity preSentity = mData.get(preIndex);
            if (preSentity != null) {
                Integer preEnd = preSentity.getEnd();
                TextView btnAdd = helper.getView(R.id.btn_add);
                Drawable drawAdd = ContextCompat.getDrawable(mContext, R.drawable.ic_add_green);
                // A null or zero end always leaves the button enabled, whatever maxValue is.
                if (preEnd != null && preEnd > 0 && preEnd >= maxValue) {
                    if (drawAdd != null) {
                        DrawableCompat.setTint(DrawableCompat.wrap(drawAdd), ContextCompat.getColor(mContext, R.color.gray_light_text));
                        btnAdd.setCompoundDrawablesWithIntrinsicBounds(drawAdd, null, null, null);
                    }
                    btnAdd.setTextColor(ContextCompat.getColor(mContext, R.color.gray_light_text));
                    btnAdd.setEnabled(false);
                } else {
                    if (drawAdd != null) {
                        DrawableCompat.setTint(DrawableCompat.wrap(drawAdd), ContextCompat.getColor(mContext, R.color.green_dark2));
                        btnAdd.setCompoundDrawablesWithIntrinsicBounds(drawAdd, null, null, null);
                    }
                    btnAdd.setTextColor(ContextCompat.getColor(mContext, R.color.green_dark2));
                    btnAdd.setEnabled(true);
                }
            }
        } else {
            helper.setVisible(R.id.ll_container, true);
            helper.setVisible(R.id.btn_add, false);
            // Delete taps reach the host through the adapter's child-click listener.
            helper.addOnClickListener(R.id.btn_delete);

            final EditText etStart = helper.getView(R.id.et_start_value);
            final EditText etEnd = helper.getView(R.id.et_end_value);

            // Only the first row's start can be edited; later rows show a read-only start with a
            // grey background.
            if (helper.getLayoutPosition() == 0) {
                etStart.setEnabled(true);
                etStart.setBackgroundResource(R.drawable.shape_gray_light_stroke_white_rectangle);
            } else {
                etStart.setEnabled(false);
                etStart.setBackgroundResource(R.drawable.shape_gray_normal_stroke_gray_rectangle);
            }
            // Watchers are attached before the text is set, so the entity and the fields agree
            // after every bind.
            bindStartWatcher(etStart, item);
            bindEndWatcher(helper.getLayoutPosition(), etEnd, item);

            // A null value shows an empty field, which the watcher turns back into null.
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

    public void setCallback(OnEndChangedListener callback) {
        this.callback = callback;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Receives the adapter position of a row whose end field the user edited.
     */
    public interface OnEndChangedListener {
        void onEndChanged(int position);
    }
}
