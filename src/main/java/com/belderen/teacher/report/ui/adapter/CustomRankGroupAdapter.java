/*
 * Binds sectioned rank bands, showing the start and end rank for each row plus an add row with a
 * button. Only the end rank is editable, through a text watcher that writes into the band entity
 * and reports the row position to the listener when the user types. Section headers show a spacer
 * above every header except the one at the top of the list.
 */
package com.belderen.teacher.report.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.RankGroupEntity;
import com.belderen.teacher.report.entity.RankGroupSection;

import java.util.List;

public class CustomRankGroupAdapter extends BaseSectionQuickAdapter<RankGroupSection,
        BaseViewHolder> {
    private OnRankChangedListener rankListener;

    public void setRankListener(OnRankChangedListener rankListener) {
        this.rankListener = rankListener;
    }

    public CustomRankGroupAdapter(int layoutResId, int sectionHeadResId, List<RankGroupSection>
            data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankGroupSection item) {
        // The isAdd flag on the entity chooses between showing the add button and showing the rank
        // inputs with a delete button.
        RankGroupEntity.RankingInfosEntity.RankSectionsEntity scoreSectionInfoEntity = item.t;
        final Integer startValue = scoreSectionInfoEntity.getStartRank();
        final Integer endValue = scoreSectionInfoEntity.getEndRank();
        boolean isAdd = scoreSectionInfoEntity.isAdd();
        if (isAdd) {
            helper.setVisible(R.id.ll_container, false);
            helper.setVisible(R.id.btn_add, true);
            helper.addOnClickListener(R.id.btn_add);
        } else {
            helper.setVisible(R.id.ll_container, true);
            helper.setVisible(R.id.btn_add, false);
            helper.addOnClickListener(R.id.btn_delete);
            final EditText etEndValue = helper.getView(R.id.et_end_value);
            // The watcher is bound before the text is set, so the fill-in below writes the same
            // end rank back into the entity. The start rank is only displayed and has no watcher.
            bindEndRankWatcher(helper.getLayoutPosition(), etEndValue, scoreSectionInfoEntity);
            if (startValue != null) {
                helper.setText(R.id.et_start_value, String.valueOf(startValue));
            } else {
                helper.setText(R.id.et_start_value, "");
            }
            if (endValue != null) {
                helper.setText(R.id.et_end_value, String.valueOf(endValue));
            } else {
                helper.setText(R.id.et_end_value, "");
            }
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final RankGroupSection item) {
        // The header at position 0 hides its spacer, so the list starts without a gap.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.header_space, false);
        } else {
            helper.setVisible(R.id.header_space, true);
        }
        helper.setText(R.id.header, item.header);
    }

    private void bindEndRankWatcher(final int position, final EditText etEndValue, final
    RankGroupEntity.RankingInfosEntity.RankSectionsEntity scoreSectionInfoEntity) {
        // Removes the watcher left in the tag by this recycled view's previous binding, so each
        // field updates only its current entity.
        if (etEndValue.getTag() instanceof TextWatcher) {
            etEndValue.removeTextChangedListener(((TextWatcher) etEndValue.getTag()));
        }
        TextWatcher endWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    Integer endScore = Integer.valueOf(s.toString());
                    scoreSectionInfoEntity.setEndRank(endScore);
                } else {
                    scoreSectionInfoEntity.setEndRank(null);
                }
                // Only focused edits notify, so programmatic fills are ignored. Here the
                // second-to-last position is skipped: with 6 items, typing at position 4 updates
                // the entity without notifying.
                if (etEndValue.hasFocus() && rankListener != null) {
                    // 不是最后一个名次段时通知监听器
                    if (position != getItemCount() - 2) {
                        rankListener.onRankEdited(position);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etEndValue.addTextChangedListener(endWatcher);
        etEndValue.setTag(endWatcher);
    }

    /**
     * Called with the layout position of a band whose end rank the user has typed.
     */
    public interface OnRankChangedListener {
        void onRankEdited(int position);
    }
}
