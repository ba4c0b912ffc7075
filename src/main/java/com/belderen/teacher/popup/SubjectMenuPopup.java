/*
 * Shows a drop-down list of subjects below an anchor view and reports the tapped subject's id and
 * name to a listener. It reuses the grade menu's layout and row layout. setListener must be called
 * before show, because both a row tap and the window's dismiss callback call the listener without
 * a null check. show stores the context, selection and list, builds a full-width window, binds the
 * list through initRecyclerView and opens the window under the anchor. A row tap or a background
 * tap closes it through dismissPopup, and onDismiss fades the background out and notifies the
 * listener.
 */
package com.belderen.teacher.popup;

import android.content.Context;
import android.graphics.Color;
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
import com.belderen.teacher.newreport.reportexport.entity.SubjectInfo;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SubjectMenuPopup implements PopupWindow.OnDismissListener, View.OnClickListener {

    public interface OnSubjectSelectListener {
        void onSubjectSelected(int subjectId, String name);

        void onDismiss();
    }

    private Context context;
    private PopupWindow popupWindow;

    private OnSubjectSelectListener listener;
    private TextView bgView;
    private RecyclerView recyclerView;
    private SubjectAdapter adapter;
    private List<SubjectInfo> subjects = new ArrayList<>();
    /**
     * Compared with each item's subject id in SubjectAdapter.convert to mark the selected row.
     */
    private int selectedSubjectId;

    /**
     * Clearing the field makes repeated calls harmless once the window is gone.
     */
    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        adapter = new SubjectAdapter(subjects);
        // Set before the adapter is attached so the first bind marks the selected subject.
        adapter.setSelectedSubjectId(selectedSubjectId);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter field is used below, since the callback's own adapter
                // parameter shadows it. Closing first does not affect getItem, which still reads
                // the held list.
                dismissPopup();
                int subjectId = SubjectMenuPopup.this.adapter.getItem(position).getSubjectId();
                String name = SubjectMenuPopup.this.adapter.getItem(position).getSubjectName();
                listener.onSubjectSelected(subjectId, name);
            }
        });
    }

    public void setListener(OnSubjectSelectListener callBack) {
        listener = callBack;
    }

    public void show(Context context, View anchor, int subjectIdSelected, List<SubjectInfo> subjectEntities) {
        this.context = context;
        this.selectedSubjectId = subjectIdSelected;
        // This list is the one SubjectAdapter is built with in initRecyclerView.
        this.subjects = subjectEntities;
        View layout = LayoutInflater.from(context).inflate(R.layout.menu_grade_layout, null);
        recyclerView = layout.findViewById(R.id.recycler_view);
        bgView = layout.findViewById(R.id.tv_bg);
        bgView.setOnClickListener(this);

        int screenWidth = ScreenUtils.getScreenWidth(this.context);
        int screenHeight = ScreenUtils.getScreenHeight(this.context);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this.context);
        // Initial size is the full screen width by screen height minus status bar height. The
        // window is focusable, so it takes touches and the back key.
        popupWindow = new PopupWindow(layout, screenWidth, screenHeight - statusBarHeight, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.popup_window_alpha);
        Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.fade_in);
        // Paired with the fade_out started in onDismiss.
        bgView.startAnimation(animation);

        initRecyclerView();

        // From API 24 the height is cut to the display height minus the anchor's visible bottom
        // edge, for example 1920 - 300 = 1620, so the window fills only the area below the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(anchor);
        } else {
            popupWindow.showAsDropDown(anchor);
        }
    }

    @Override
    public void onClick(View v) {
        // The background view is the only view given this click listener.
        switch (v.getId()) {
            case R.id.tv_bg:
                dismissPopup();
                break;
        }
    }

    @Override
    public void onDismiss() {
        // Called for any close of the window, not just dismissPopup, so it relies on bgView and
        // listener being set.
        Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.fade_out);
        bgView.startAnimation(animation);
        listener.onDismiss();
    }

    class SubjectAdapter extends BaseQuickAdapter<SubjectInfo, BaseViewHolder> {

        private int selectedSubjectId;

        public SubjectAdapter(List<SubjectInfo> items) {
            super(R.layout.item_grade_menu, items);
        }

        @Override
        protected void convert(BaseViewHolder helper, SubjectInfo item) {
            helper.setText(R.id.tv_name, item.getSubjectName());
            // The matching row shows the icon in blue text; every other row hides it and uses
            // gray, and setting both cases keeps recycled rows correct.
            if (item.getSubjectId() == selectedSubjectId) {
                helper.setVisible(R.id.icon, true);
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
            } else {
                helper.setVisible(R.id.icon, false);
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
            }
        }

        public void setSelectedSubjectId(int typeIdSelected) {
            selectedSubjectId = typeIdSelected;
        }
    }
}
