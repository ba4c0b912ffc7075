/*
 * Shows an expandable list of headers, each opening to one row per subject, where the user types
 * three threshold values. A header row toggles through the base adapter's expand and collapse,
 * using its position at click time, and its arrow icon is animated to match the header's expanded
 * state on each bind. Subject rows fill three EditText fields from the stored thresholds. They
 * attach watchers that parse every edit back into the same SubjectConfigInfo, storing null for an
 * empty or unparsable field. Items of type 1 must be UpperLineConfigInfo and items of type 2
 * SubjectConfigInfo, or the casts in convert fail.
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
import com.belderen.teacher.report.entity.ReportUpperLineSettingEntity;

import java.util.List;

public class ReportUpperLineSettingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type codes registered with addItemType; an item's reported type chooses both its layout
     * and its branch in convert.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_GROUP = 2;
    public static final int TYPE_HEADER_LEGACY = 1;
    public static final int TYPE_GROUP_LEGACY = 2;

    private int analysisDimension;

    public ReportUpperLineSettingAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEADER, R.layout.item_upper_line_setting_header);
        addItemType(TYPE_GROUP, R.layout.item_upper_line_setting_layout);
    }

    /**
     * Attaches one watcher to an EditText and branches on the field's id, so a single method
     * serves all three threshold fields. The watcher from the previous bind is stored in the view
     * tag and removed first. Without that, a recycled field would keep updating the subject it
     * showed before and would collect an extra watcher on each bind.
     */
    private void bindThresholdWatcher(final EditText editText, final ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo subjectConfig) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                int id = editText.getId();
                // A non-empty int is stored in the threshold chosen by the field id, and empty
                // text stores null. Example: typing "480" into et_first sets the first threshold
                // to 480, and deleting it stores null.
                if (id == R.id.et_first) {
                    if (text.length() > 0) {
                        try {
                            int threshold = Integer.valueOf(text);
                            subjectConfig.setFirstThreshold(threshold);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            subjectConfig.setFirstThreshold(null);
                        }
                    } else {
                        subjectConfig.setFirstThreshold(null);
                    }
                } else if (id == R.id.et_second) {
                    if (text.length() > 0) {
                        try {
                            int threshold = Integer.valueOf(text);
                            subjectConfig.setSecondThreshold(threshold);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            subjectConfig.setSecondThreshold(null);
                        }
                    } else {
                        subjectConfig.setSecondThreshold(null);
                    }
                } else if (id == R.id.et_third) {
                    if (text.length() > 0) {
                        try {
                            int threshold = Integer.valueOf(text);
                            subjectConfig.setThirdThreshold(threshold);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            subjectConfig.setThirdThreshold(null);
                        }
                    } else {
                        subjectConfig.setThirdThreshold(null);
                    }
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
        int type = helper.getItemViewType();
        switch (type) {
            case TYPE_HEADER:
                // Header rows show the config's name, read through getName rather than a subject
                // name.
                final ReportUpperLineSettingEntity.UpperLineConfigInfo config = (ReportUpperLineSettingEntity.UpperLineConfigInfo) item;
                helper.setText(R.id.tv_name, config.getName());
                ImageView icon1 = helper.getView(R.id.icon);
                // The expanded state is read each time the header is bound, so a recycled header's
                // arrow matches the item it now shows.
                if (config.isExpanded()) {
                    ArrowAnimator.animateExpand(mContext, icon1);
                } else {
                    ArrowAnimator.animateCollapse(mContext, icon1);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, since expanding or collapsing other
                        // headers shifts the rows after them.
                        int pos = helper.getAdapterPosition();
                        if (config.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_GROUP:
                ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo info = (ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo) item;
                String subjectName = info.getSubjectName();
                // The thresholds are captured before any watcher is bound, so the fields below
                // show the values stored when this bind started.
                Integer firstThreshold = info.getFirstThreshold();
                Integer secondThreshold = info.getSecondThreshold();
                Integer thirdThreshold = info.getThirdThreshold();
                // The divider line is hidden when the subject's index is 0 and shown for every
                // other index.
                if (info.getIndex() == 0) {
                    helper.setVisible(R.id.line, false);
                } else {
                    helper.setVisible(R.id.line, true);
                }
                // The subject name is set as it is, with no "--" placeholder for a blank name.
                helper.setText(R.id.tv_name, subjectName);
                EditText etFirst = helper.getView(R.id.et_first);
                EditText etSecond = helper.getView(R.id.et_second);
                EditText etThird = helper.getView(R.id.et_third);
                // Watchers are attached before the texts are set, so every setText below already
                // passes through them. They write the same value back into this info, or null for
                // an emptied field.
                bindThresholdWatcher(etFirst, info);
                bindThresholdWatcher(etSecond, info);
                bindThresholdWatcher(etThird, info);
                // A null threshold empties its field, so a recycled row never shows the previous
                // subject's value.
                if (firstThreshold != null) {
                    etFirst.setText(String.valueOf(firstThreshold));
                } else {
                    etFirst.setText("");
                }
                if (secondThreshold != null) {
                    etSecond.setText(String.valueOf(secondThreshold));
                } else {
                    etSecond.setText("");
                }
                if (thirdThreshold != null) {
                    etThird.setText(String.valueOf(thirdThreshold));
                } else {
                    etThird.setText("");
                }
                break;
        }
    }

    public void setAnalysisDimension(int analysisDimension) {
        this.analysisDimension = analysisDimension;
    }
}
