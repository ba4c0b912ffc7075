/*
 * Shows a tree of knowledge point names in an expandable list, where all three row types share
 * item_knowledge_name and differ in indentation, icon and click behaviour. Each row's name goes
 * through bindName, which waits for the text to be laid out; if the last line is cut off with an
 * ellipsis, the name turns blue and a tap shows the full text in a TipPopupWindow. Root and middle
 * rows with children toggle their sub items on a tap anywhere in the row, then report the position
 * to an optional ExpandListener. The listener and the showAll flag are held as state that convert
 * reads when each row is bound or tapped.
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
import com.belderen.teacher.view.popupwindow.TipPopupWindow;

import java.util.List;

/**
 * 多级知识点名称Adapter
 *
 */
public class KnowledgeNameAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These are the view types convert handles: item types 3, 4 and 5 map to root, middle and leaf
     * rows.
     */
    public static final int TYPE_ROOT_EXPANDABLE = 3;
    public static final int TYPE_MIDDLE_EXPANDABLE = 4;
    public static final int TYPE_LEAF_WITH_ICON = 5;

    /**
     * Optional; when it is null, taps still expand or collapse but no one is notified.
     */
    private ExpandListener expandListener;
    /**
     * Read only when a root row without children is bound; it is false by default, which hides the
     * icon on such rows.
     */
    private boolean showAll;
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;


    /**
     * All three types inflate the same layout, so convert alone sets the indent and icon for each
     * level.
     */
    public KnowledgeNameAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_ROOT_EXPANDABLE, R.layout.item_knowledge_name);
        addItemType(TYPE_MIDDLE_EXPANDABLE, R.layout.item_knowledge_name);
        addItemType(TYPE_LEAF_WITH_ICON, R.layout.item_knowledge_name);
    }

    /**
     * 绑定名称，代码是为了在文字末端出现“...”时，改变样式及设置可点击的
     */
    private void bindName(final BaseViewHolder helper,
                          GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity entity) {
        String name = entity.getName();
        // With a null or empty name, neither the text nor the style of tv_name is touched.
        if (!TextUtils.isEmpty(name)) {
            final TextView textView = helper.getView(R.id.tv_name);
            helper.setText(R.id.tv_name, name);
            final String finalName = name;
            // The check is posted because getLayout only reflects the new text after the TextView
            // has been measured and laid out; run immediately, it may see a null layout or the
            // previous text's lines.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    Layout layout = textView.getLayout();
                    if (layout != null) {
                        int count = layout.getLineCount();
                        if (count > 0) {
                            // getEllipsisCount on the last line is above zero only when the text
                            // was truncated there, e.g. a long name in a view limited to fewer
                            // lines; only then is the name styled as tappable.
                            if (layout.getEllipsisCount(count - 1) > 0) {
                                textView.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color_selector));
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // finalName is captured from this bind, so the popup shows
                                        // the full, untruncated name below the tapped TextView.
                                        TipPopupWindow tipPopupWindow = new TipPopupWindow(finalName);
                                        tipPopupWindow.showBelowAnchor(v);

                                    }
                                });
                                // Returning skips the reset below, which otherwise restores gray,
                                // non-clickable text for names that fit.
                                return;
                            }
                        }
                        // The reset matters because views are reused: a holder that once showed a
                        // truncated name would otherwise keep its blue colour and popup listener.
                        // If the layout is still null, nothing is changed.
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark_text));
                        textView.setOnClickListener(null);
                        textView.setClickable(false);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    }
                }
            });
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_ROOT_EXPANDABLE:
                final GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity parent =
                        (GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity) item;
                bindName(helper, parent);
                // The icon is made visible first because a reused root row may have had it hidden
                // by the showAll branch below.
                helper.getView(R.id.iv_left_icon).setVisibility(View.VISIBLE);
                //如果有子节点，设置为 可点击状态
                if (parent.isHasChildren()) {
                    //展开状态
                    helper.setImageResource(R.id.iv_left_icon,
                            parent.isExpanded() ? R.drawable.ic_choice_reduce : R.drawable.ic_choice_plus);


                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at tap time, since expanding or collapsing rows
                            // above shifts it; the listener receives that same position after the
                            // list has changed.
                            int pos = helper.getAdapterPosition();
                            if (parent.isExpanded()) {
                                collapse(pos);
                                if (expandListener != null) {
                                    expandListener.onCollapsed(pos);
                                }
                            } else {
                                expand(pos);
                                if (expandListener != null) {
                                    expandListener.onExpanded(pos);
                                }
                            }

                        }
                    });
                } else {
                    //没有子节点时，根据showAll决定显示圆点图标还是隐藏图标
                    if (showAll) {
                        // With showAll true, a childless root gets the dot icon like a leaf; with
                        // false, the icon is hidden entirely.
                        helper.setImageResource(R.id.iv_left_icon, R.drawable.ic_ewrong_report_point);
                    } else {
                        helper.getView(R.id.iv_left_icon).setVisibility(View.GONE);
                    }

                }
                break;
            case TYPE_MIDDLE_EXPANDABLE:
                final GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity children =
                        (GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity) item;

                bindName(helper, children);

                final ImageView mLeftIcon = helper.getView(R.id.iv_left_icon);
                //设置左边的图标的边距
                LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) mLeftIcon.getLayoutParams();
                // Middle and leaf rows both get the spacing_normal indent, so the two levels line
                // up and differ only in icon and tap behaviour.
                leftParams.leftMargin = (int) mContext.getResources().getDimension(R.dimen.spacing_normal);
                mLeftIcon.setLayoutParams(leftParams);


                //如果有子节点，设置为 可点击状态
                if (children.isHasChildren()) {
                    //展开状态
                    helper.setImageResource(R.id.iv_left_icon,
                            children.isExpanded() ? R.drawable.ic_choice_reduce : R.drawable.ic_choice_plus);


                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = helper.getAdapterPosition();
                            if (children.isExpanded()) {
                                collapse(pos);
                                if (expandListener != null) {
                                    expandListener.onCollapsed(pos);
                                }
                            } else {
                                expand(pos);
                                if (expandListener != null) {
                                    expandListener.onExpanded(pos);
                                }
                            }

                        }
                    });
                } else {
                    // A middle row without children looks like a leaf: dot icon and no toggle.
                    helper.setImageResource(R.id.iv_left_icon, R.drawable.ic_ewrong_report_point);
                }
                break;

            case TYPE_LEAF_WITH_ICON:
                GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity children2 =
                        (GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity) item;

                bindName(helper, children2);

                final ImageView mLeftIcon2 = helper.getView(R.id.iv_left_icon);
                //设置左边的图标的边距
                LinearLayout.LayoutParams leftParams2 = (LinearLayout.LayoutParams) mLeftIcon2.getLayoutParams();
                leftParams2.leftMargin = (int) mContext.getResources().getDimension(R.dimen.spacing_normal);
                mLeftIcon2.setLayoutParams(leftParams2);

                // Leaf rows never toggle and always show the dot icon.
                helper.setImageResource(R.id.iv_left_icon, R.drawable.ic_ewrong_report_point);
                break;
        }
    }

    /**
     * The field is read at click time, so a listener set or replaced after binding still receives
     * later taps.
     */
    public void setExpandListener(ExpandListener listener) {
        this.expandListener = listener;
    }

    /**
     * 设置没有子节点的根节点是否显示左侧圆点图标
     */
    public void setShowAll(boolean showAll) {
        // Only rows bound after this call see the new value; rows already on screen keep their
        // icon until the adapter rebinds them.
        this.showAll = showAll;
    }

    /**
     * Both callbacks fire after expand or collapse has run, with the adapter position of the
     * tapped row.
     */
    public interface ExpandListener {

        void onExpanded(int pos);

        void onCollapsed(int pos);
    }
}
