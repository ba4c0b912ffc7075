/*
 * Shows a full-width drop-down popup below an anchor that lists grades. The grade whose id matches
 * the given selection gets an icon and blue text. show inflates the layout, builds the popup,
 * wires the list through setupRecycler and then shows it below the anchor. A row tap dismisses the
 * popup and reports that grade's id and name, a background tap only dismisses, and every dismissal
 * fades the background and calls the listener's onDismiss.
 */
package com.belderen.teacher.examination.ui.menu;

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
import com.belderen.teacher.examination.entity.GradeEntity;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GradeMenu implements PopupWindow.OnDismissListener, View.OnClickListener {
    private PopupWindow popupWindow;
    /**
     * Must be set through setCallBack before show, since both row clicks and onDismiss call it
     * without a null check.
     */
    private OnGradeSelectListener listener;
    private TextView backgroundView;
    private RecyclerView recyclerView;
    private Context context;
    private List<GradeEntity> gradeList = new ArrayList<>();
    private GradeAdapter adapter;
    private int selectedGradeId;

    /**
     * Nulling the field makes repeat calls no-ops; PopupWindow.dismiss leads to onDismiss.
     */
    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Needs recyclerView, gradeList and selectedGradeId from show. The selected id is handed to
     * the adapter once, so the highlight changes only with a new show.
     */
    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setHasFixedSize(true);
        adapter = new GradeAdapter(gradeList);
        adapter.setSelectedId(selectedGradeId);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismissPopup();
                // GradeMenu.this is needed because the callback parameter named adapter hides the
                // field.
                int gradeId = GradeMenu.this.adapter.getItem(position).getGradeId();
                String name = GradeMenu.this.adapter.getItem(position).getGradeName();
                listener.onGradeSelected(gradeId, name);
            }
        });
    }

    public void setCallBack(OnGradeSelectListener callBack) {
        listener = callBack;
    }

    /**
     * gradeList is kept by reference, and each call inflates a new layout and popup.
     */
    public void show(Context context, View anchor, int selectedGradeId, List<GradeEntity> gradeList) {
        this.context = context;
        this.selectedGradeId = selectedGradeId;
        this.gradeList = gradeList;

        View layout = LayoutInflater.from(context).inflate(R.layout.menu_grade_layout, null);
        recyclerView = layout.findViewById(R.id.recycler_view);
        backgroundView = layout.findViewById(R.id.tv_bg);
        backgroundView.setOnClickListener(this);
        int width = ScreenUtils.getScreenWidth(this.context);
        int height = ScreenUtils.getScreenHeight(this.context);
        int statusBar = ScreenUtils.getStatusBarHeight(this.context);
        // Focusable popup as wide as the screen and as tall as the screen less the status bar; on
        // N and above the height is replaced below.
        popupWindow = new PopupWindow(layout, width, height - statusBar, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        /*picker popupwindow click outside dismiss*/
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.popup_window_alpha);

        Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.fade_in);
        backgroundView.startAnimation(animation);

        setupRecycler();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // limit the popup to the space below the anchor
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Space from the anchor's visible bottom edge to the bottom of the display; a 1920 px
            // display with the anchor ending at 300 gives 1620.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(anchor);
        } else {
            popupWindow.showAsDropDown(anchor);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_bg) {
            dismissPopup();
        }
    }

    @Override
    public void onDismiss() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        backgroundView.startAnimation(animation);
        listener.onDismiss();
    }

    /**
     * The row whose grade id equals selectedId shows the icon and blue text, and the others hide
     * it and use gray. selectedId is 0 until setSelectedId runs.
     */
    class GradeAdapter extends BaseQuickAdapter<GradeEntity, BaseViewHolder> {

        private int selectedId;

        public GradeAdapter(List<GradeEntity> data) {
            super(R.layout.item_grade_menu, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GradeEntity item) {
            helper.setText(R.id.tv_name, item.getGradeName());
            if (item.getGradeId() == selectedId) {
                helper.setVisible(R.id.icon, true);
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));

            } else {
                helper.setVisible(R.id.icon, false);
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
            }
        }

        public void setSelectedId(int selectedId) {
            this.selectedId = selectedId;
        }
    }

    public interface OnGradeSelectListener {
        void onGradeSelected(int id, String name);

        void onDismiss();
    }
}
