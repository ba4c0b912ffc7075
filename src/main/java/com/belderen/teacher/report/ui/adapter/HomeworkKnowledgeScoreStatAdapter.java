/*
 * Shows a tree of knowledge points, with grade and class scoring figures on each row. All three
 * item types use one layout and fill their texts the same way through bindScores, which also binds
 * the name and the related names. The types differ only in the left icon and its indent. Root and
 * branch rows with children show a plus or minus icon that expands or collapses them through the
 * base adapter. Branch rows without children and all leaf rows show a dot, while root rows without
 * children hide the icon. A tap on the related-names text goes to the adapter's child-click
 * listener, and a cut-off name opens a popup with the full name.
 */
package com.belderen.teacher.report.ui.adapter;

import android.text.Layout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.GradeExamReportEntity;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.popupwindow.TipPopupWindow;

import java.util.List;

/**
 * convert casts every item to KnowledgePointEntity, so every item in the list must be of that
 * class, and its getItemType must return one of the TYPE_ values below to pick a case.
 */
public class HomeworkKnowledgeScoreStatAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,
        BaseViewHolder> {

    /**
     * 知识点
     */
    public static final int TYPE_ROOT = 0;
    /**
     * 非最后一层
     */
    public static final int TYPE_BRANCH = 1;
    /**
     * 最后一层
     */
    public static final int TYPE_LEAF = 2;

    public static final int LEVEL_ROOT = 0;
    public static final int LEVEL_MIDDLE = 1;
    public static final int LEVEL_LEAF = 2;


    /**
     * All three types map to the same layout, but RecyclerView still pools holders per view type.
     * A root holder is therefore never reused for a branch or leaf, which is why the other types
     * need not undo the root's GONE icon or plain margin.
     */
    public HomeworkKnowledgeScoreStatAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_ROOT, R.layout.item_homework_knowledge_score_stat);
        addItemType(TYPE_BRANCH, R.layout.item_homework_knowledge_score_stat);
        addItemType(TYPE_LEAF, R.layout.item_homework_knowledge_score_stat);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        // The case is picked by the holder's view type, which the base adapter takes from the
        // item's getItemType.
        switch (holder.getItemViewType()) {
            case TYPE_ROOT: {
                final GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity entity =
                        ((GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity) item);
                bindScores(holder, entity);

                //只有儿子结点的时候， 才显示 + -
                if (entity.isHasChildren()) {
                    ((ImageView) holder.getView(R.id.iv_left_icon)).setVisibility(View.VISIBLE);
                    // The icon follows the current expanded state: minus while expanded, plus
                    // while collapsed.
                    holder.setImageResource(R.id.iv_left_icon, entity.isExpanded() ? R.drawable.ic_choice_reduce :
                            R.drawable.ic_choice_plus);
                    ((ImageView) holder.getView(R.id.iv_left_icon)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at tap time rather than at bind time, because
                            // expanding or collapsing earlier rows shifts this row.
                            int pos = holder.getAdapterPosition();
                            if (entity.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });
                } else {
                    ((ImageView) holder.getView(R.id.iv_left_icon)).setVisibility(View.GONE);
                }

                break;
            }

            case TYPE_BRANCH: {
                final GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity entity =
                        ((GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity) item);
                bindScores(holder, entity);
                //1. 调整图标距离左边的距离
                ImageView iconView = holder.getView(R.id.iv_left_icon);
                LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
                // Branch and leaf icons are indented by spacing_normal, and the root keeps the
                // layout's margin, which gives the tree its visual levels.
                iconParams.leftMargin = (int) (mContext.getResources().getDimension(R.dimen.spacing_normal));
                iconView.setLayoutParams(iconParams);


                //有儿子结点的时候显示 + -， 没有儿子结点的时候只显示一个小圆点
                if (entity.isHasChildren()) {
                    holder.setImageResource(R.id.iv_left_icon, entity.isExpanded() ?
                            R.drawable.ic_choice_reduce : R.drawable.ic_choice_plus);
                    ((ImageView) holder.getView(R.id.iv_left_icon)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = holder.getAdapterPosition();
                            if (entity.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });
                } else {
                    // A branch without children gets only the dot. The icon is not made clickable
                    // in this case.
                    holder.setImageResource(R.id.iv_left_icon, R.drawable.ic_ewrong_report_point);
                }
                break;

            }
            case TYPE_LEAF: {
                final GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity
                        entity = ((GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity) item);
                bindScores(holder, entity);
                //1. 调整图标距离左边的距离
                ImageView iconView = holder.getView(R.id.iv_left_icon);
                LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
                iconParams.leftMargin = (int) (mContext.getResources().getDimension(R.dimen.spacing_normal));
                iconView.setLayoutParams(iconParams);
                // Leaves never expand, so they get the dot and no click listener.
                holder.setImageResource(R.id.iv_left_icon, R.drawable.ic_ewrong_report_point);
                break;
            }
        }

    }

    /**
     * 各知识点 Names
     */
    private void bindName(BaseViewHolder holder,
                          final GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity entity) {
        final String name = entity.getName();
        // With an empty name, the bind leaves the name view untouched.
        if (!TextUtils.isEmpty(name)) {
            final TextView nameView = holder.getView(R.id.tv_name);
            holder.setText(R.id.tv_name, name);

            // The check runs in a posted Runnable because a TextView has a Layout only after it
            // has been laid out. If getLayout still returns null, the view's colour, size and
            // listener are left as they were.
            nameView.post(new Runnable() {
                @Override
                public void run() {
                    Layout layout = nameView.getLayout();
                    if (layout != null) {
                        int lines = layout.getLineCount();
                        if (lines > 0) {
                            // A non-zero ellipsis count on the last line means the name was cut.
                            // The name then turns blue and becomes tappable, showing the full name
                            // in a popup below it.
                            if (layout.getEllipsisCount(lines - 1) > 0) {
                                nameView.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color_selector));
                                nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                                //显示弹窗
                                nameView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        (new TipPopupWindow(name)).showBelowAnchor(v);
                                    }
                                });
                                return;
                            }
                        }
                        // An uncut name gets the plain colour and loses any listener, since the
                        // holder may earlier have shown a cut name. Both paths set the size to 12
                        // sp.
                        nameView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark_text));
                        nameView.setOnClickListener(null);
                        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    }
                }
            });
        }
    }

    /**
     * 各知识点的各个相关名称
     */
    private void bindRelateNames(BaseViewHolder holder, GradeExamReportEntity.SubjectKnowledgePointEntity
            .KnowledgePointEntity entity) {
        List<String> relateNames = entity.getRelateNames();
        StringBuilder nameBuilder = new StringBuilder();
        // Joins the names with "、". For example, ["A", "B", "C"] becomes "A、B、C" and ["A"] stays
        // "A".
        int size = relateNames.size();
        for (int i = 0; i < size; i++) {
            nameBuilder.append(relateNames.get(i));
            if (i != size - 1) {
                nameBuilder.append("、");
            }
        }
        String names = nameBuilder.toString();
        // An empty list gives an empty string, so the text is cleared and its child click is left
        // unset.
        if (!TextUtils.isEmpty(names)) {
            holder.setText(R.id.tv_question_relate, names);
            //增加点击事件
            holder.addOnClickListener(R.id.tv_question_relate);
        } else {
            holder.setText(R.id.tv_question_relate, "");
        }
    }

    /**
     * 成绩区间
     */
    private void bindScores(BaseViewHolder holder, GradeExamReportEntity.SubjectKnowledgePointEntity
            .KnowledgePointEntity entity) {

        // Name and related names are bound here, so each item type gets them through this single
        // call.
        bindName(holder, entity);
        bindRelateNames(holder, entity);

        List<GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity.GroupRateEntity> groupRates =
                entity.getGroupRates();
        // Needs at least two entries: index 0 holds the grade figures and index 1 the class
        // figures. With fewer, every score view shows the blank placeholder.
        if (groupRates != null && groupRates.size() > 1) {

            //设置年级成绩
            TextView gradeFullScoreCountView = holder.getView(R.id.tv_grade_full_score_count);
            TextView gradeFullScoreProportionView = holder.getView(R.id.tv_grade_full_score_proportion);
            TextView gradeScoreRateView = holder.getView(R.id.tv_grade_score_rate);

            // The right count is shown as it comes, with no placeholder for negative values.
            gradeFullScoreCountView.setText(String.valueOf(groupRates.get(0).getGroupRightCount()));
            double gradeFullScoreProportion = groupRates.get(0).getGroupFullRate();
            double gradeScoreRate = groupRates.get(0).getGroupRate();
            String gradeScoreRateStr;

            // A negative rate shows the blank placeholder. Otherwise the fraction is scaled to a
            // percentage first, so 0.856 becomes ScoreUtils.format(85.6), which is placed into
            // text_rate_str_format.
            if (gradeScoreRate < 0) {
                gradeScoreRateStr = mContext.getString(R.string.text_score_blank);
            } else {
                gradeScoreRateStr = mContext.getString(R.string.text_rate_str_format, ScoreUtils.format(gradeScoreRate
                        * 100));
            }

            // The full-score proportion follows the same rule: negative shows the placeholder,
            // otherwise it is multiplied by 100 and formatted as a rate.
            gradeFullScoreProportionView.setText(gradeFullScoreProportion < 0 ?
                    mContext.getString(R.string.text_score_blank) : mContext.getString(R.string.text_rate_str_format,
                    ScoreUtils.format(gradeFullScoreProportion * 100)));

            gradeScoreRateView.setText(gradeScoreRateStr);

            //设置班级成绩
            TextView classFullScoreCountView = holder.getView(R.id.tv_class_full_score_count);
            TextView classFullScoreProportionView = holder.getView(R.id.tv_class_full_score_proportion);
            TextView classScoreRateView = holder.getView(R.id.tv_class_score_rate);


            // Class figures come from index 1, with the same count, negative-value and percentage
            // rules as the grade figures.
            classFullScoreCountView.setText(String.valueOf(groupRates.get(1).getGroupRightCount()));
            double classFullScoreProportion = groupRates.get(1).getGroupFullRate();
            double classScoreRate = groupRates.get(1).getGroupRate();
            String classScoreRateStr;
            if (classScoreRate < 0) {
                classScoreRateStr = mContext.getString(R.string.text_score_blank);
            } else {
                classScoreRateStr = mContext.getString(R.string.text_rate_str_format, ScoreUtils.format(classScoreRate *
                        100));
            }
            classFullScoreProportionView.setText(classFullScoreProportion < 0 ?
                    mContext.getString(R.string.text_score_blank) : mContext.getString(R.string.text_rate_str_format,
                    ScoreUtils.format(classFullScoreProportion * 100)));
            classScoreRateView.setText(classScoreRateStr);

        } else {
            // All six score views are blanked, so a reused holder shows no figures from an earlier
            // item.
            String blank = mContext.getString(R.string.text_score_blank);
            holder.setText(R.id.tv_grade_full_score_count, blank);
            holder.setText(R.id.tv_grade_full_score_proportion, blank);
            holder.setText(R.id.tv_grade_score_rate, blank);
            holder.setText(R.id.tv_class_full_score_count, blank);
            holder.setText(R.id.tv_class_full_score_proportion, blank);
            holder.setText(R.id.tv_class_score_rate, blank);
        }
    }


}
