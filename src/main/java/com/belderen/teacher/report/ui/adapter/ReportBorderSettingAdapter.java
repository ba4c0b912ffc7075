/*
 * Binds an expandable list of border-student settings. Header rows are BorderConfigInfo groups
 * that expand or collapse on tap, and content rows are per-subject SubjectConfigInfo entries with
 * two number fields. The item type selects the layout, and convert casts each item to the entity
 * for its type, so header items must be BorderConfigInfo and content items SubjectConfigInfo.
 * Edits in the number fields go straight back into the bound entity through a watcher that is
 * replaced on every bind.
 */
package com.belderen.teacher.report.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.R;
import com.belderen.teacher.examination.utils.ArrowAnimator;
import com.belderen.teacher.report.entity.ReportBorderSettingEntity;

import java.util.List;

/**
 * 临界生界线设置
 * */
public class ReportBorderSettingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private int analysisDimensionCode;

    public static final int ITEM_TYPE_HEADER = 1;
    public static final int ITEM_TYPE_CONTENT = 2;

    /**
     * These carry the same values as the item types above.
     */
    public static final int BORDER_HEADER_TYPE = 1;
    public static final int BORDER_CONTENT_TYPE = 2;

    public ReportBorderSettingAdapter(List<MultiItemEntity> data) {
        super(data);
        // Type 1 items use the header layout and type 2 items the content layout.
        addItemType(ITEM_TYPE_HEADER, R.layout.item_border_setting_header);
        addItemType(ITEM_TYPE_CONTENT, R.layout.item_border_setting_layout);
    }

    /**
     * The previous watcher is found through the tag and removed, so a recycled field stops writing
     * into the subject it showed before.
     */
    private void bindTextWatcher(final EditText editText, final ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo subjectConfigInfo) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                int id = editText.getId();
                // The field id decides which value is set: the first field sets the left minus,
                // and the second sets the right addition.
                switch (id) {
                    case R.id.et_first:
                        if (input.length() > 0) {
                            // Text that is not an int, such as "-" or a value over int range,
                            // clears the field and stores null. The cleared text re-enters this
                            // watcher and stores null once more.
                            try {
                                int leftMinus = Integer.valueOf(input);
                                subjectConfigInfo.setLeftMinus(leftMinus);
                            } catch (NumberFormatException ex) {
                                editText.setText("");
                                subjectConfigInfo.setLeftMinus(null);
                            }
                        } else {
                            subjectConfigInfo.setLeftMinus(null);
                        }
                        break;
                    case R.id.et_second:
                        if (input.length() > 0) {
                            try {
                                int rightAddition = Integer.valueOf(input);
                                subjectConfigInfo.setRightAddition(rightAddition);
                            } catch (NumberFormatException ex) {
                                editText.setText("");
                                subjectConfigInfo.setRightAddition(null);
                            }
                        } else {
                            subjectConfigInfo.setRightAddition(null);
                        }
                        break;

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(textWatcher);
        editText.setTag(textWatcher);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_HEADER:
                final ReportBorderSettingEntity.BorderConfigInfo borderConfigInfo = (ReportBorderSettingEntity.BorderConfigInfo) item;
                helper.setText(R.id.tv_name, borderConfigInfo.getName());

                ImageView imageView = helper.getView(R.id.icon);
                // The arrow is rotated to match the stored expanded state on every bind, since a
                // recycled header may have shown the other state.
                if (borderConfigInfo.isExpanded()) {
                    ArrowAnimator.rotateToExpanded(mContext, imageView);
                } else {
                    ArrowAnimator.rotateToCollapsed(mContext, imageView);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, because expanding or collapsing
                        // other groups shifts rows after this one was bound.
                        int pos = helper.getAdapterPosition();
                        if (borderConfigInfo.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case ITEM_TYPE_CONTENT:
                final ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo subjectConfigInfo = (ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo) item;
                String subjectName = subjectConfigInfo.getSubjectName();
                Integer leftMinus = subjectConfigInfo.getLeftMinus();
                Integer rightAddition = subjectConfigInfo.getRightAddition();

                // The divider is hidden for the first subject of a group, at index 0, and shown
                // for the rest.
                if (subjectConfigInfo.getIndex() == 0) {
                    helper.setVisible(R.id.line, false);
                } else {
                    helper.setVisible(R.id.line, true);
                }
                helper.setText(R.id.tv_name, subjectName);

                EditText weakView = helper.getView(R.id.et_first);
                EditText strongView = helper.getView(R.id.et_second);
                // Watchers are attached before the fields are filled, so the fills below write the
                // same values back into this subject instead of into a previous one.
                bindTextWatcher(weakView, subjectConfigInfo);
                bindTextWatcher(strongView, subjectConfigInfo);
                if (leftMinus != null) {
                    weakView.setText(String.valueOf(leftMinus));
                } else {
                    weakView.setText("");
                }
                if (rightAddition != null) {
                    strongView.setText(String.valueOf(rightAddition));
                } else {
                    strongView.setText("");
                }

                break;
        }
    }

    public void setAnalysisDimensionCode(int analysisDimensionCode) {
        this.analysisDimensionCode = analysisDimensionCode;
    }
}
