/*
 * Drives a grading-settings list of subject header rows, per-grade detail rows and add-button
 * footer rows, where every typed value is written straight back into its GradingDetailsEntity. The
 * header's gradingType selects which grading columns are titled: total rank rate, specific rank,
 * or origin score limits. Its scoreType selects grading score limits or a single current grading
 * score. Each detail row applies the same rules from its own entity's codes to decide which inputs
 * are shown. Header dropdown clicks go to the optional GradingActionListener, while delete and add
 * clicks go through the base adapter's child-click listener.
 */
package com.belderen.teacher.newreport.reportsetting.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportsetting.entity.ReportGradingSettingEntity;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

/**
 * ModuleName: com.belderen.teacher.newreport.reportsetting.ui.adapter
 * Description:成绩报告分层设置adapter
 */

public class ReportGradingSettingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each entity must return one of these view types from getItemType; convert casts the item to
     * the entity class that matches the type.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_GRADING = 2;
    public static final int TYPE_FOOTER = 3;
    /**
     * Optional; while it is null, the header dropdown clicks do nothing.
     */
    private GradingActionListener listener;

    public ReportGradingSettingAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEADER, R.layout.item_grading_setting_header);
        addItemType(TYPE_GRADING, R.layout.item_grading_setting_layout);
        addItemType(TYPE_FOOTER, R.layout.item_grading_setting_footer);
    }

    /**
     * 动态绑定TextWatcher，解决EditText复用Tag问题
     */
    @SuppressWarnings("WeakerAccess")
    private void attachWatcher(final EditText editText, final ReportGradingSettingEntity.GradingInfosEntity.GradingDetailsEntity detailsEntity) {
        // The watcher from this view's previous row is removed first, so later edits and the
        // setText calls during binding cannot write into the wrong entity.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The EditText id decides which field of detailsEntity receives the text; ids that are
            // not listed are ignored.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                int id = editText.getId();
                // The name is stored exactly as typed, so clearing the field stores an empty
                // string, not null.
                if (id == R.id.et_grading_name) {
                    detailsEntity.setGradingName(text);
                } else if (id == R.id.et_total_rank_rate) {
                    if (text.length() > 0) {
                        try {
                            // parseDouble accepts text such as "12.5". Partial input such as "-"
                            // or "." throws, and the field is then cleared and the value set to
                            // null.
                            double value = Double.parseDouble(text);
                            detailsEntity.setValue(value);
                        } catch (NumberFormatException e) {
                            // setText("") re-enters this watcher with empty text, so the null is
                            // written again; the outcome is the same.
                            editText.setText("");
                            detailsEntity.setValue(null);
                        }
                    } else {
                        detailsEntity.setValue(null);
                    }
                } else if (id == R.id.et_specific_rank) {
                    if (text.length() > 0) {
                        try {
                            double value = Double.parseDouble(text);
                            detailsEntity.setValue(value);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            detailsEntity.setValue(null);
                        }
                    } else {
                        detailsEntity.setValue(null);
                    }
                } else if (id == R.id.et_origin_score_upper_limit) {
                    // The origin score upper limit maps to maxValue and the lower limit to
                    // minValue, the same fields that feed the range tips in convertDetail.
                    if (text.length() > 0) {
                        try {
                            double value = Double.parseDouble(text);
                            detailsEntity.setMaxValue(value);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            detailsEntity.setMaxValue(null);
                        }
                    } else {
                        detailsEntity.setMaxValue(null);
                    }
                } else if (id == R.id.et_origin_score_lower_limit) {
                    if (text.length() > 0) {
                        try {
                            double value = Double.parseDouble(text);
                            detailsEntity.setMinValue(value);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            detailsEntity.setMinValue(null);
                        }
                    } else {
                        detailsEntity.setMinValue(null);
                    }
                } else if (id == R.id.et_grading_score_upper_limit) {
                    // Grading score limits map to the assignScoreMax and assignScoreMin pair, and
                    // the single current score maps to assignScore.
                    if (text.length() > 0) {
                        try {
                            double value = Double.parseDouble(text);
                            detailsEntity.setAssignScoreMax(value);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            detailsEntity.setAssignScoreMax(null);
                        }
                    } else {
                        detailsEntity.setAssignScoreMax(null);
                    }
                } else if (id == R.id.et_grading_score_lower_limit) {
                    if (text.length() > 0) {
                        try {
                            double value = Double.parseDouble(text);
                            detailsEntity.setAssignScoreMin(value);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            detailsEntity.setAssignScoreMin(null);
                        }
                    } else {
                        detailsEntity.setAssignScoreMin(null);
                    }
                } else if (id == R.id.et_current_grading_score) {
                    if (text.length() > 0) {
                        try {
                            double value = Double.parseDouble(text);
                            detailsEntity.setAssignScore(value);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            detailsEntity.setAssignScore(null);
                        }
                    } else {
                        detailsEntity.setAssignScore(null);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(textWatcher);
        // The tag holds the active watcher so the next attachWatcher on this view can detach it.
        editText.setTag(textWatcher);
    }

    /**
     * Binds one grade row: a number label, a name, the grading-type inputs, the score-type inputs,
     * range tips and an optional delete icon.
     */
    private void convertDetail(BaseViewHolder helper, ReportGradingSettingEntity.GradingInfosEntity.GradingDetailsEntity detailsEntity) {
        helper.setText(R.id.tv_grading, String.valueOf(detailsEntity.getGradingNo()));
        final EditText etGradingName, etTotalRankRate, etSpecificRank, etOriginScoreUpperLimit, etOriginScoreLowerLimit, etGradingScoreUpperLimit, etGradingScoreLowerLimit, etCurrentGradingScore;
        final LinearLayout llTotalRankRate, llSpecificRank;
        final TextView tvRankRateTips, tvSpecificRankTips;
        // All values are read before any setText, because each setText fires a watcher that
        // rewrites the entity field. Reading afterwards could pick up values already rewritten
        // during this bind.
        Double value = detailsEntity.getValue();
        Double scoreUpperLimit = detailsEntity.getAssignScoreMax();
        Double scoreLowerLimit = detailsEntity.getAssignScoreMin();
        Double originScoreUpperLimit = detailsEntity.getMaxValue();
        Double originScoreLowerLimit = detailsEntity.getMinValue();
        Double currentGradingScore = detailsEntity.getAssignScore();

        etGradingName = helper.getView(R.id.et_grading_name);
        llTotalRankRate = helper.getView(R.id.ll_total_rank_rate);
        tvRankRateTips = helper.getView(R.id.tv_rank_rate_tips);
        etTotalRankRate = helper.getView(R.id.et_total_rank_rate);
        llSpecificRank = helper.getView(R.id.ll_specific_rank);
        tvSpecificRankTips = helper.getView(R.id.tv_specific_rank_tips);
        etSpecificRank = helper.getView(R.id.et_specific_rank);
        etOriginScoreUpperLimit = helper.getView(R.id.et_origin_score_upper_limit);
        etOriginScoreLowerLimit = helper.getView(R.id.et_origin_score_lower_limit);
        etGradingScoreUpperLimit = helper.getView(R.id.et_grading_score_upper_limit);
        etGradingScoreLowerLimit = helper.getView(R.id.et_grading_score_lower_limit);
        etCurrentGradingScore = helper.getView(R.id.et_current_grading_score);

        // Tips appear only when both origin limits exist. The rank-rate tip opens with "(" and the
        // specific-rank tip with "[", both as upper limit then lower limit; if either limit is
        // null, both tips are cleared.
        if (originScoreUpperLimit != null && originScoreLowerLimit != null) {
            String originScoreUpperLimitValueStr = CommonUtils.formatOneDecimal(originScoreUpperLimit);
            String originScoreLowerLimitValueStr = CommonUtils.formatOneDecimal(originScoreLowerLimit);
            tvRankRateTips.setText("(" + originScoreUpperLimitValueStr + "，" + originScoreLowerLimitValueStr + "]");
            tvSpecificRankTips.setText("[" + originScoreUpperLimitValueStr + "，" + originScoreLowerLimitValueStr + "]");
        } else {
            tvRankRateTips.setText("");
            tvSpecificRankTips.setText("");
        }
        bindGradingName(detailsEntity, etGradingName);
        int gradingType = detailsEntity.getGradingType();
        int scoreType = detailsEntity.getScoreType();
        // Grading type 1 shows only the total rank rate block, 2 shows only the specific rank
        // block, and any other code shows the two origin score limit fields. Hidden fields still
        // get their text and watchers.
        if (gradingType == 1) {
            bindValueWithContainer(true, value, detailsEntity, etTotalRankRate, llTotalRankRate);
            bindValueWithContainer(false, value, detailsEntity, etSpecificRank, llSpecificRank);
            // Both origin limits are still bound while hidden, so their setText writes each limit
            // back through its watcher, as formatted text parsed again.
            bindValueField(false, originScoreUpperLimit, detailsEntity, etOriginScoreUpperLimit);
            bindValueField(false, originScoreLowerLimit, detailsEntity, etOriginScoreLowerLimit);
        } else if (gradingType == 2) {
            bindValueWithContainer(false, value, detailsEntity, etTotalRankRate, llTotalRankRate);
            bindValueWithContainer(true, value, detailsEntity, etSpecificRank, llSpecificRank);
            bindValueField(false, originScoreUpperLimit, detailsEntity, etOriginScoreUpperLimit);
            bindValueField(false, originScoreLowerLimit, detailsEntity, etOriginScoreLowerLimit);
        } else {
            bindValueWithContainer(false, value, detailsEntity, etTotalRankRate, llTotalRankRate);
            bindValueWithContainer(false, value, detailsEntity, etSpecificRank, llSpecificRank);
            bindValueField(true, originScoreUpperLimit, detailsEntity, etOriginScoreUpperLimit);
            bindValueField(true, originScoreLowerLimit, detailsEntity, etOriginScoreLowerLimit);
        }
        // Score type 1 shows the grading score upper and lower limits; any other code shows only
        // the current grading score field.
        if (scoreType == 1) {
            bindValueField(true, scoreUpperLimit, detailsEntity, etGradingScoreUpperLimit);
            bindValueField(true, scoreLowerLimit, detailsEntity, etGradingScoreLowerLimit);
            bindValueField(false, currentGradingScore, detailsEntity, etCurrentGradingScore);
        } else {
            bindValueField(false, scoreUpperLimit, detailsEntity, etGradingScoreUpperLimit);
            bindValueField(false, scoreLowerLimit, detailsEntity, etGradingScoreLowerLimit);
            bindValueField(true, currentGradingScore, detailsEntity, etCurrentGradingScore);
        }

        // The delete icon is shown only for deletable grades. Its click is registered as a child
        // click, so the handler set on the adapter gets it with this row's position.
        helper.setVisible(R.id.ic_delete, detailsEntity.isCanDelete());
        helper.addOnClickListener(R.id.ic_delete);
    }

    /**
     * Sets header column titles by the same gradingType and scoreType rules convertDetail uses for
     * inputs. The header uses the info's codes and each row uses its own, so they must match for
     * titles and inputs to line up.
     */
    private void convertInfoVisibility(BaseViewHolder helper, ReportGradingSettingEntity.GradingInfosEntity info) {
        TextView tvTotalRankRate = helper.getView(R.id.tv_total_rank_rate);
        TextView tvSpecificRank = helper.getView(R.id.tv_specific_rank);
        TextView tvOriginScoreLimit = helper.getView(R.id.tv_origin_score_limit);
        TextView tvGradingScoreLimit = helper.getView(R.id.tv_grading_score_limit);
        TextView tvCurrentGradingScore = helper.getView(R.id.tv_current_grading_score);
        int gradingType = info.getGradingType();
        int scoreType = info.getScoreType();
        if (gradingType == 1) {
            setTextVisible(true, tvTotalRankRate);
            setTextVisible(false, tvSpecificRank);
            setTextVisible(false, tvOriginScoreLimit);
        } else if (gradingType == 2) {
            setTextVisible(false, tvTotalRankRate);
            setTextVisible(true, tvSpecificRank);
            setTextVisible(false, tvOriginScoreLimit);
        } else {
            setTextVisible(false, tvTotalRankRate);
            setTextVisible(false, tvSpecificRank);
            setTextVisible(true, tvOriginScoreLimit);
        }
        if (scoreType == 1) {
            setTextVisible(true, tvGradingScoreLimit);
            setTextVisible(false, tvCurrentGradingScore);
        } else {
            setTextVisible(false, tvGradingScoreLimit);
            setTextVisible(true, tvCurrentGradingScore);
        }
    }

    /**
     * The watcher is attached before setText, so setting the text writes the same name back into
     * the entity, or an empty string when it was null.
     */
    private void bindGradingName(ReportGradingSettingEntity.GradingInfosEntity.GradingDetailsEntity detailsEntity, EditText etName) {
        String gradingName = detailsEntity.getGradingName();
        attachWatcher(etName, detailsEntity);
        if (gradingName != null) {
            etName.setText(gradingName);
        } else {
            etName.setText("");
        }
    }

    /**
     * Attaches the watcher and then sets the text, which formats the value with formatOneDecimal.
     * The entity therefore ends up holding whatever that formatted text parses back to, or null
     * when the value was null.
     */
    private void bindValueField(boolean visible, Double value, ReportGradingSettingEntity.GradingInfosEntity.GradingDetailsEntity detailsEntity, EditText etName) {
        attachWatcher(etName, detailsEntity);
        if (value != null) {
            etName.setText(CommonUtils.formatOneDecimal(value));
        } else {
            etName.setText("");
        }
        if (visible) {
            etName.setVisibility(View.VISIBLE);
        } else {
            etName.setVisibility(View.GONE);
        }
    }

    /**
     * Same binding as bindValueField, but visibility is applied to the surrounding container as
     * well, so its tip and label hide with the field.
     */
    private void bindValueWithContainer(boolean visible, Double value, ReportGradingSettingEntity.GradingInfosEntity.GradingDetailsEntity detailsEntity, EditText etName, View container) {
        attachWatcher(etName, detailsEntity);
        if (value != null) {
            etName.setText(CommonUtils.formatOneDecimal(value));
        } else {
            etName.setText("");
        }
        if (visible) {
            container.setVisibility(View.VISIBLE);
            etName.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
            etName.setVisibility(View.GONE);
        }
    }

    private void setTextVisible(boolean visible, TextView tvName) {
        if (visible) {
            tvName.setVisibility(View.VISIBLE);
        } else {
            tvName.setVisibility(View.GONE);
        }
    }

    /**
     * The view type picks the branch; a type without a case leaves the row unbound.
     */
    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_HEADER:
                final ReportGradingSettingEntity.GradingInfosEntity info = (ReportGradingSettingEntity.GradingInfosEntity) item;
                String subjectName = info.getSubjectName();
                String gradingTypeName = info.getGradingTypeName();
                String scoreTypeName = info.getScoreTypeName();
                helper.setText(R.id.tv_name, subjectName);
                helper.setText(R.id.tv_grading_name, gradingTypeName);
                helper.setText(R.id.tv_score_name, scoreTypeName);
                // The click passes the row position, the tapped container, its arrow icon and the
                // current type code, so the listener can anchor a picker and rotate the icon.
                helper.getView(R.id.ll_grading_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The layout position is read at click time, because rows added or
                            // deleted above this header shift it after binding.
                            int adapterPosition = helper.getLayoutPosition();
                            View llGradingName = helper.getView(R.id.ll_grading_name);
                            View icGrading = helper.getView(R.id.icon_grading);
                            listener.onGradingNameClick(adapterPosition, llGradingName, icGrading, info.getGradingType());
                        }
                    }
                });
                helper.getView(R.id.ll_score_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            int adapterPosition = helper.getLayoutPosition();
                            View llScore = helper.getView(R.id.ll_score_name);
                            View icScore = helper.getView(R.id.icon_score);
                            listener.onScoreNameClick(adapterPosition, llScore, icScore, info.getScoreType());
                        }
                    }
                });
                convertInfoVisibility(helper, info);
                break;
            case TYPE_GRADING:
                convertDetail(helper, (ReportGradingSettingEntity.GradingInfosEntity.GradingDetailsEntity) item);
                break;
            case TYPE_FOOTER:
                // Footer taps reach the adapter's child-click listener; adding a grade happens
                // there, not in this adapter.
                helper.addOnClickListener(R.id.tv_add);
                break;
        }
    }

    public void setListener(GradingActionListener callback) {
        this.listener = callback;
    }

    /**
     * Callbacks for the two header dropdowns; type is the header's current gradingType or
     * scoreType code.
     */
    public interface GradingActionListener {
        void onGradingNameClick(int adapterPosition, View llGradingName, View icGrading, int type);

        void onScoreNameClick(int adapterPosition, View llScoreName, View icScore, int type);
    }
}
