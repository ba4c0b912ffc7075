/*
 * Shows a list of stage items in a full-width popup below an anchor view, highlights the current
 * stage and reports a different choice to a listener. show stores the list and the current id and
 * builds the window; setupRecyclerView then sets up the adapter and item clicks. A tap on the
 * backdrop, on an item or outside the popup closes it, and onDismiss fades the backdrop out and
 * notifies the listener. show must run first, since clicks and onDismiss use the views and context
 * it sets.
 */
package com.belderen.teacher.link;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.exercisebank.entity.EduStageEntity;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 教学阶段选择弹框
 *
 */
public class StagePopupMenu implements PopupWindow.OnDismissListener,
        View.OnClickListener {
    private Context context;

    //PopupWindow来作为菜单
    private PopupWindow popupWindow;

    private TextView backgroundView;
    private RecyclerView recyclerView;
    /**
     * Replaced by the caller's list in show; the adapter is built on that list.
     */
    private List<EduStageEntity.StageInfoItem> stageList = new ArrayList<>();
    private StageAdapter adapter;

    /**
     * Id of the current stage: tapping the item with this id closes the popup without a callback.
     */
    private int selectedStageId;

    //菜单事件的监听器
    private StageSelectListener listener;

    public interface StageSelectListener {
        void onStageSelected(int stageId, String stageName);

        void onDismiss();
    }

    public StagePopupMenu() {

    }

    /**
     * 隐藏弹出菜单
     */
    private void dismissPopup() {
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 初始化recyclerView
     */
    private void setupRecyclerView() {
        // With a null list the RecyclerView gets no adapter and no click handling, so the popup
        // shows only its backdrop.
        if (null == stageList) {
            return;
        }
        //设置LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        //使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        recyclerView.setHasFixedSize(true);
        //设置分割线
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .drawable(R.drawable.line_shape_divider)
                .marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal)
                .build());
        adapter = new StageAdapter(stageList);
        // The adapter keeps its own copy of the id, set once here, to decide which row is blue.
        adapter.setSelectedStageId(selectedStageId);
        //设置adapter
        recyclerView.setAdapter(adapter);
        //事件监听
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Closes on every item tap, whether or not the selection changes.
                dismissPopup();
                int selectedId = adapter.getItem(i).getStageId();
                if (selectedId == selectedStageId) {
                    return;
                }
                // The stored id changes only when a listener is set, so without one later taps are
                // still compared with the first id.
                if (null != listener) {
                    String stageName = adapter.getItem(i).getStageName();
                    selectedStageId = selectedId;
                    listener.onStageSelected(selectedId, stageName);
                }
            }
        });
    }

    /**
     * 设置点击监听的方法
     */
    public void setOnStageSelectListener(StageSelectListener callBack) {
        listener = callBack;
    }

    /**
     * 显示菜单
     */
    public void show(Context context, View view,
                     List<EduStageEntity.StageInfoItem> phaseList, int selectedPhaseId) {
        this.context = context;
        // show replaces the list and id on each call, so each opening reflects what the caller
        // passes.
        this.stageList = phaseList;
        this.selectedStageId = selectedPhaseId;
        //加载布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.menu_type_layout, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        backgroundView = (TextView) contentView.findViewById(R.id.tv_bg);
        backgroundView.setOnClickListener(this);
        //宽度和高度
        int width = ScreenUtils.getScreenWidth(this.context);
        int height = ScreenUtils.getScreenHeight(this.context);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this.context);
        // Full screen height minus the status bar; devices below N keep this height.
        height = height - statusBarHeight;
        //设置弹出窗体
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        //设置动画
        popupWindow.setAnimationStyle(R.style.popup_window_alpha);
        //设置数据，初始化recyclerView
        setupRecyclerView();
        // On N and later, the height becomes the space below the anchor: a display 2000 px high
        // with the anchor's bottom at 400 px gives 1600.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //高度设为View下方的屏幕剩余高度
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            int popHeight = view.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(popHeight);
            popupWindow.showAsDropDown(view);
        } else {
            //在View的正下方
            popupWindow.showAsDropDown(view);
        }
        // The backdrop fades in here and fades out in onDismiss.
        Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.fade_in);
        backgroundView.startAnimation(animation);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bg:
                dismissPopup();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss() {
        // Runs for a backdrop tap, an item tap and an outside touch, since each of these closes
        // the window.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        backgroundView.startAnimation(animation);
        if (null != listener) {
            listener.onDismiss();
        }
    }

    /**
     * adapter
     */
    class StageAdapter extends BaseQuickAdapter<EduStageEntity.StageInfoItem, BaseViewHolder> {
        /**
         * Copy of the outer selected id, used only for coloring rows.
         */
        private int selectedStageId;

        public StageAdapter(List<EduStageEntity.StageInfoItem> list) {
            super(R.layout.item_type2_menu, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, EduStageEntity.StageInfoItem item) {
            String stageName = item.getStageName();
            int stageId = item.getStageId();
            helper.setText(R.id.tv_name, stageName);
            // Only rows whose id equals the selected id are blue; with selected id 3, only stage 3
            // is blue and the rest are dark gray.
            if (stageId == selectedStageId) {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
            } else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
            }
        }

        public void setSelectedStageId(int selectedStageId) {
            this.selectedStageId = selectedStageId;
        }
    }
}
