/*
 * Renders an editable list of score-rate bands. Each row's start and end are typed as whole
 * percents and stored on its entity as fractions, so 60 becomes 0.6. An entity flagged as add
 * renders only an add button, which is greyed and disabled once the add row reaches position 5 or
 * the previous band ends at 100%. Every bind swaps in fresh TextWatchers that write edits straight
 * into the bound entity. End edits on a focused field report the row position through
 * IntervalChangeListener so the host can update other rows.
 */
package com.belderen.teacher.newreport.reportsetting.ui.adapter;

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
import com.belderen.teacher.newreport.reportsetting.entity.ScoreIntervalGroupEntity;

import java.util.List;

public class CustomScoreIntervalGroupAdapter extends BaseQuickAdapter<ScoreIntervalGroupEntity
        .ScoreSectionInfoEntity, BaseViewHolder> {


    //最多定义5个档次
    private static final int maxRows = 5;


    public CustomScoreIntervalGroupAdapter(List<ScoreIntervalGroupEntity.ScoreSectionInfoEntity>
                                                   data) {
        super(R.layout.item_custom_score_rate_group, data);
    }


    /**
     * Recycled rows reuse the same EditText, so the watcher kept in its tag is removed first.
     * Otherwise the old watcher would keep writing into the entity the view showed before.
     */
    private void bindStartWatcher(final EditText editText, final ScoreIntervalGroupEntity
            .ScoreSectionInfoEntity entity) {

        // 先移除原来的
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {
                    // Digits are read as a whole percent and divided by 100, so "45" stores 0.45.
                    // Clearing the field stores null.
                    Integer value = Integer.valueOf(s.toString());
                    entity.setStart(value / 100.0F);
                } else {
                    entity.setStart(null);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        editText.addTextChangedListener(watcher);

        // 保存对应关系
        editText.setTag(watcher);
    }


    /**
     * position is fixed when the row is bound, and it is the value the listener receives.
     */
    private void bindEndWatcher(final int position, final EditText editText, final
    ScoreIntervalGroupEntity.ScoreSectionInfoEntity entity) {

        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {
                    int end = Integer.valueOf(s.toString());
                    entity.setEnd(end / 100.0F);
                } else {
                    entity.setEnd(null);

                }


                // 当前联动刷新
                if (editText.hasFocus() && changeListener != null && position != (getItemCount() -
                        1)) {
                    // Because of the focus check, text set by convert on an unfocused field does
                    // not notify. The last item in the list never notifies.
                    changeListener.onRateItemChanged(position);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        editText.addTextChangedListener(watcher);

        // 保存对应关系
        editText.setTag(watcher);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreIntervalGroupEntity.ScoreSectionInfoEntity
                                   sectionsEntity) {


        // These are stored as fractions and are multiplied back to percents below for display.
        Float start = sectionsEntity.getStart();
        Float end = sectionsEntity.getEnd();


        // 设置当前交互监听
        if (sectionsEntity.isAdd()) {

            helper.setVisible(R.id.ll_container, false);
            helper.setVisible(R.id.btn_add, true);
            helper.addOnClickListener(R.id.btn_add);

            // This reads the entry just before the add row, or the add row itself when it is first.
            int addPosition = helper.getLayoutPosition();
            ScoreIntervalGroupEntity.ScoreSectionInfoEntity lastSection = mData.get(addPosition > 0
                    ? addPosition - 1 : addPosition);

            if (lastSection != null) {
                Float lastEnd = lastSection.getEnd();

                // The add row at layout position 5 (maxRows) is blocked, and so is any add row
                // whose previous band ends at 1.0, i.e. "100" typed. A null previous end never
                // blocks.
                boolean limited = lastEnd != null && lastEnd > 0 && lastEnd >= 1;

                // 达到最多行数,或者末尾值不小于满分,都禁止添加
                if (helper.getLayoutPosition() == maxRows || limited) {
                    // Both branches load the same icon and differ only in tint, text colour and
                    // whether the button is enabled.
                    TextView addValueView = helper.getView(R.id
                            .btn_add);


                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_add_green);
                    if (drawable != null) {


                        // 处理着色
                        Drawable tintDrawable = DrawableCompat.wrap(drawable);
                        DrawableCompat.setTint(tintDrawable, ContextCompat.getColor(mContext, R
                                .color.gray_light_text));

                        addValueView.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                                null, null);

                    }

                    addValueView.setTextColor(ContextCompat.getColor(mContext,
                            R.color.gray_light_text));

                    // A disabled view does not deliver clicks, so the add handler the host
                    // registered for btn_add is not reached.
                    addValueView.setEnabled(false);

                } else { // 添加
                    TextView addValueView = helper.getView
                            (R.id.btn_add);

                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_add_green);

                    if (drawable != null) {


                        // 处理着色
                        Drawable tintDrawable = DrawableCompat.wrap(drawable);
                        DrawableCompat.setTint(tintDrawable, ContextCompat.getColor(mContext, R
                                .color.green_dark2));

                        addValueView.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                                null, null);

                    }

                    addValueView.setTextColor(ContextCompat.getColor(mContext, R.color
                            .green_dark2));


                    addValueView.setEnabled(true);
                }
            }


        } else {

            helper.setVisible(R.id.ll_container, true);
            helper.setVisible(R.id.btn_add, false);
            helper.addOnClickListener(R.id.btn_delete);

            EditText startValueView = helper.getView(R.id.et_start_value);
            EditText endValueView = helper.getView(R.id.et_end_value);


            // Only the first band's start is editable. Later starts are locked and keep whatever
            // their entity holds.
            if (helper.getLayoutPosition() == 0) {
                startValueView.setEnabled(true);
                startValueView.setBackgroundResource(R.drawable
                        .shape_gray_light_stroke_white_rectangle);
            } else {
                startValueView.setEnabled(false);
                startValueView.setBackgroundResource(R.drawable.shape_gray_normal_stroke_gray_rectangle);
            }

            // Watchers are bound before the saved values are written back. The setText calls below
            // therefore run through them and store the same value again in this entity.
            bindStartWatcher(startValueView, sectionsEntity);
            bindEndWatcher(helper.getLayoutPosition(), endValueView, sectionsEntity);


            // 处理默认数据
            if (start != null) {
                // The int cast truncates. For example, a stored 0.755 shows as 75, and the watcher
                // then stores 0.75.
                helper.setText(R.id.et_start_value, (int) (start * 100.0F) + "");
            } else {
                helper.setText(R.id.et_start_value, "");
            }


            if (end != null) {
                helper.setText(R.id.et_end_value, (int) (end * 100.0F) + "");
            } else {
                helper.setText(R.id.et_end_value, "");
            }
        }


    }


    /**
     * Implemented by the host to react when the user edits a band's end value.
     */
    public interface IntervalChangeListener {


        void onRateItemChanged(int position);
    }

    private IntervalChangeListener changeListener;

    /**
     * Replaces any earlier listener. Passing null turns notification off, because the watcher
     * checks for null.
     */
    public void setChangeListener(IntervalChangeListener callback) {

        this.changeListener = callback;
    }
}
