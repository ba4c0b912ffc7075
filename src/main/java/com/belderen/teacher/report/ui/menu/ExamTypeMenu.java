/*
 * Shows a full-width popup list of exam types below an anchor view, marks the type whose id equals
 * the given selected id, and reports a tapped type to the Listener. show builds the layout, the
 * adapter and the click handlers, then hands the layout to showBelow, which creates and opens the
 * window. The window's dismiss listener is this object, so every close ends in onDismiss, whether
 * it comes from a tap on the dimmed background, a tap outside or a pick. SubjectMenu opens its
 * window through the same showBelow. show must run before onDismiss, which uses the background
 * view that show stores.
 */
package com.belderen.teacher.report.ui.menu;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.ExamTypeEntity;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.List;

/**
 * 考试类型下拉菜单：点选一项即回调类型 id 与名称并关闭。
 */
public class ExamTypeMenu implements PopupWindow.OnDismissListener {
    /**
     * Set at the end of show; the click handlers read it only when a tap arrives, and by then the
     * window is open and assigned.
     */
    private PopupWindow popupWindow;
    /**
     * The dimmed area of the current layout; it fades in when shown and fades out in onDismiss.
     */
    private View backgroundView;
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show(Context context, View anchor, final int selectedId, List<ExamTypeEntity.TypeEntity> types) {
        View layout = LayoutInflater.from(context).inflate(R.layout.menu_exam_type_layout, null);
        backgroundView = layout.findViewById(R.id.tv_bg);
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        RecyclerView recyclerView = layout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter<ExamTypeEntity.TypeEntity, BaseViewHolder> adapter =
                new BaseQuickAdapter<ExamTypeEntity.TypeEntity, BaseViewHolder>(R.layout.item_type_menu, types) {
                    @Override
                    protected void convert(BaseViewHolder helper, ExamTypeEntity.TypeEntity item) {
                        // Example: with selectedId 3, only the row whose id is 3 shows the icon
                        // and blue text; if no id matches, no row is marked.
                        boolean selected = item.getExamTypeId() == selectedId;
                        helper.setText(R.id.tv_name, item.getExamTypeName())
                                .setVisible(R.id.icon, selected)
                                .setTextColor(R.id.tv_name, ContextCompat.getColor(mContext,
                                        selected ? R.color.blue : R.color.gray_dark_text));
                    }
                };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExamTypeEntity.TypeEntity type = (ExamTypeEntity.TypeEntity) adapter.getItem(position);
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onExamTypeSelected(type.getExamTypeId(), type.getExamTypeName());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        popupWindow = showBelow(context, anchor, layout, backgroundView, this);
    }

    /**
     * Full-width window over the area below the anchor, the dimmed background fading in.
     */
    static PopupWindow showBelow(Context context, View anchor, View layout, View background,
                                 PopupWindow.OnDismissListener dismissListener) {
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        // The height is the display height minus the anchor's bottom edge on screen, so the window
        // fills the space below the anchor; a 1920-pixel display with the anchor ending at 300
        // gives 1620.
        PopupWindow window = new PopupWindow(layout, ScreenUtils.getScreenWidth(context),
                anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom, true);
        // A transparent background drawable, together with outside touches being enabled, lets a
        // tap outside the window close it.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        // Every dismissal reaches this listener, whatever caused it.
        window.setOnDismissListener(dismissListener);
        window.setAnimationStyle(R.style.popup_window_alpha);
        background.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        window.showAsDropDown(anchor);
        return window;
    }

    @Override
    public void onDismiss() {
        backgroundView.startAnimation(AnimationUtils.loadAnimation(backgroundView.getContext(), R.anim.fade_out));
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface Listener {
        void onExamTypeSelected(int examType, String examTypeName);

        void onDismiss();
    }
}
