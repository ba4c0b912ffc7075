/*
 * Renders an editable list of score ranges in raw points, storing each typed whole number on its
 * entity as a float without scaling. An entity flagged as add renders only an add button. The
 * button is greyed and disabled once the add row reaches position 8, or once the previous range
 * ends at or above the total score passed to the constructor. Each bind swaps in fresh
 * TextWatchers that write edits into the bound entity. End edits on a focused field report the row
 * position through RangeChangeListener so the host can adjust other rows.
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

public class CustomScoreRangeAdapter extends BaseQuickAdapter<ScoreIntervalGroupEntity
        .ScoreSectionInfoEntity, BaseViewHolder> {


    //最多定义8个档次
    private static final int maxRows = 8;

    /**
     * Upper bound for a range's end when deciding whether adding is allowed, fixed at
     * construction.
     */
    private int totalScore;

    public CustomScoreRangeAdapter(List<ScoreIntervalGroupEntity.ScoreSectionInfoEntity> data, int maxScore) {
        super(R.layout.item_custom_score_range, data);

        this.totalScore = maxScore;
    }


    /**
     * Removes the watcher kept in the tag before adding a new one. Recycled rows reuse the
     * EditText, and the old watcher would otherwise still write to the previously bound entity.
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
                    Integer value = Integer.valueOf(s.toString());
                    // Stores the typed number as points, so "85" becomes 85.0. An empty field
                    // stores null.
                    entity.setStart((float) value.intValue());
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
                    entity.setEnd((float) end);

                } else {
                    entity.setEnd(null);

                }


                // 当前联动刷新
                if (editText.hasFocus() && changeListener != null && position != (getItemCount() -
                        1)) {
                    // Notifies only while the field has focus, so text set during convert on an
                    // unfocused field is silent. The last item in the list never notifies.
                    changeListener.onItemChanged(position);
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


        // Null values display as 0. Since the watchers are bound before setText, binding a row
        // with a null start or end writes 0 back into the entity.
        int start = sectionsEntity.getStart() == null ? 0 : (int) sectionsEntity.getStart().floatValue();
        int end = sectionsEntity.getEnd() == null ? 0 : (int) sectionsEntity.getEnd().floatValue();


        // 设置当前交互监听
        if (sectionsEntity.isAdd()) {

            helper.setVisible(R.id.ll_container, false);
            helper.setVisible(R.id.btn_add, true);
            helper.addOnClickListener(R.id.btn_add);
            // An add row at position 0 reads its own entity instead of a previous range.
            int currentPos = helper.getLayoutPosition() == 0 ? 0 : helper.getLayoutPosition() - 1;
            ScoreIntervalGroupEntity.ScoreSectionInfoEntity lastSection = mData.get(currentPos);

            if (lastSection != null) {
                int lastEnd = lastSection.getEnd() == null ? 0 : (int) lastSection.getEnd()
                        .floatValue();

                // The add row at layout position 8 (maxRows) is blocked. With a total of 150, a
                // previous end of 150 or more also blocks. An end of 0 or null never blocks, even
                // when the total is 0.
                boolean limited = lastEnd > 0 && lastEnd >= totalScore;

                // 达到最多行数,或者最后一次的末尾值不小于总分,都禁止添加
                if (helper.getLayoutPosition() == maxRows || limited) {
                    // This greyed branch and the active branch below differ only in tint, text
                    // colour and the enabled flag, which decides whether btn_add clicks reach the
                    // host.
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


            // Only the first range's start is editable. Later starts are disabled and show
            // whatever their entity holds.
            if (helper.getLayoutPosition() == 0) {
                startValueView.setEnabled(true);
                startValueView.setBackgroundResource(R.drawable
                        .shape_gray_light_stroke_white_rectangle);
            } else {
                startValueView.setEnabled(false);
                startValueView.setBackgroundResource(R.drawable.shape_gray_normal_stroke_gray_rectangle);
            }

            bindStartWatcher(startValueView, sectionsEntity);
            bindEndWatcher(helper.getLayoutPosition(), endValueView, sectionsEntity);


            // 处理默认数据
            helper.setText(R.id.et_start_value, String.valueOf(start));
            // Both fields show String.valueOf of the truncated int, so a stored 59.5 would display
            // as 59 and be stored back as 59.0 by the watcher.
            helper.setText(R.id.et_end_value, String.valueOf(end));
        }


    }


    /**
     * Implemented by the host to react when the user edits a range's end value.
     */
    public interface RangeChangeListener {


        void onItemChanged(int position);
    }

    private RangeChangeListener changeListener;

    /**
     * Replaces any earlier listener. Passing null stops notifications, because the watcher checks
     * for null.
     */
    public void setChangeListener(RangeChangeListener callback) {

        this.changeListener = callback;
    }
}
