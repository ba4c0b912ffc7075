/*
 * Wraps a small drop-down popup that lists judges with their scores. The constructor builds the
 * window and a RecyclerView with its adapter. setEntities hands the list to the adapter, and the
 * show methods place the window under an anchor view. Each row shows a one-based index, the
 * teacher name, the score to one decimal place, and an icon when the judge is marked excellent.
 */
package com.belderen.teacher.examination.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belderen.teacher.R;
import com.belderen.teacher.examination.entity.ArbitrateJudgeInfo;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出窗口的公共方法
 * 包括：参与评卷列表弹窗
 */
public class PopupWindowUtil {
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    private RecyclerPopupWindowAdapter adapter;
    private List<ArbitrateJudgeInfo> entities;

    public PopupWindowUtil(Context context) {
        // Default size is a width of dp2px(160) and a height that wraps the rows;
        // showAsDropDownAligned relies on this width.
        this(context, ScreenUtils.dp2px(context, 160.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public PopupWindowUtil(Context context, int width, int height) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_judge_info_view, null);
        popupWindow = new PopupWindow(contentView, width, height, true);
        // The transparent background drawable, together with setOutsideTouchable, lets outside
        // touches dismiss the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerPopupWindowAdapter(context);
        // entities is still null here, so the adapter's items become null and getItemCount reports
        // 0 until setEntities is called.
        adapter.setItems(entities);
        recyclerView.setAdapter(adapter);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Replaces the list and refreshes every row; the adapter holds this same list reference.
     */
    public void setEntities(List<ArbitrateJudgeInfo> entities) {
        this.entities = entities;
        adapter.setItems(entities);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(listener);
        }
    }

    public void showAsDropDownAligned(View anchor) {
        // Shifts the popup left so that its right edge meets the anchor's right edge. With a 300
        // px anchor and a dp2px(160) of 320 px, xoff is -20. This lines up only when the popup
        // uses the default width.
        showAsDropDown(anchor, anchor.getWidth() - ScreenUtils.dp2px(anchor.getContext(), 160.0F), 0);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public class RecyclerPopupWindowAdapter extends RecyclerView.Adapter<RecyclerPopupWindowAdapter.PopupItemViewHolder> {
        private Context context;
        private List<ArbitrateJudgeInfo> items;

        public RecyclerPopupWindowAdapter(Context context) {
            this.context = context;
            items = new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            // Guards against the null list left by the constructor before setEntities is called.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(PopupItemViewHolder holder, int position) {
            if (holder == null) {
                return;
            }
            // getItem returns null for a null list or an out-of-range position, and such rows are
            // left unbound.
            if (getItem(position) == null) {
                return;
            }
            ArbitrateJudgeInfo data = getItem(position);
            // Positions are zero-based, so the first row passes 1 into text_judge_index.
            String indexString = context.getString(R.string.text_judge_index, position + 1);
            holder.mTvIndex.setText(indexString);
            holder.mTvTeacherName.setText(data.getTeacherName());
            float judgeScore = data.getJudgeScore();
            String scoreNumStr = context.getString(R.string.text_score_num, CommonUtils.formatOneDecimal(judgeScore));
            holder.mTvScore.setText(scoreNumStr);
            // INVISIBLE rather than GONE keeps the icon's space in the row layout whether or not
            // the judge is excellent.
            holder.mIvIcon.setVisibility(data.isExcellent() ? View.VISIBLE : View.INVISIBLE);
        }

        public ArbitrateJudgeInfo getItem(int position) {
            if (items != null && items.size() > position) {
                return items.get(position);
            } else {
                return null;
            }
        }

        @Override
        public PopupItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_judge_info_popup, parent, false);
            return new PopupItemViewHolder(view);
        }

        public void setItems(List<ArbitrateJudgeInfo> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        public class PopupItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_index)
            TextView mTvIndex;
            @BindView(R.id.tv_teacher_name)
            TextView mTvTeacherName;
            @BindView(R.id.tv_score)
            TextView mTvScore;
            @BindView(R.id.iv_icon)
            ImageView mIvIcon;

            public PopupItemViewHolder(View itemView) {
                super(itemView);
                // Fills the @BindView fields by view id; a missing view throws at this point.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
