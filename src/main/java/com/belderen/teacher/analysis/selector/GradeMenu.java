/*
 * Shows a full-width popup list of grades below an anchor view, marks the current grade, and
 * reports a pick or a dismissal to a GradeSelectListener. show stores the context, selection and
 * list, inflates the layout, builds the PopupWindow and adapter, then drops the window under the
 * anchor. A tap on a row or on the background view closes it. setListener has to be called before
 * any row tap or dismissal, since both paths call the listener without a null check.
 */
package com.belderen.teacher.analysis.selector;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GradeMenu implements PopupWindow.OnDismissListener, View.OnClickListener {

    private GradeSelectListener listener;
    private Context context;
    private PopupWindow popupWindow;
    private List<GradeItem> grades = new ArrayList<>();
    private GradeAdapter adapter;

    private RecyclerView recyclerView;
    private TextView background;

    /**
     * Grade id to highlight; copied into the adapter when the list is built and matched by id, not
     * by position.
     */
    private int selectedGradeId;

    public static class GradeItem {
        private String name;
        private int id;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public interface GradeSelectListener {
        void onGradeSelected(int gradeId, String gradeName);

        void onDismiss();
    }

    /**
     * The null check makes a repeat call a no-op. Clearing the field means each show builds a new
     * window, and dismissing runs onDismiss below through the listener set in show.
     */
    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Relies on show having already set context, grades, selectedGradeId and recyclerView.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);

        adapter = new GradeAdapter(grades);
        adapter.setSelectedId(selectedGradeId);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                dismissPopup();
                // Reads the item at the tapped position from the adapter. The popup field has
                // already been cleared by dismissPopup at this point, but the adapter and its data
                // are still held.
                int gradeId = adapter.getItem(i).getId();
                String gradeName = adapter.getItem(i).getName();
                listener.onGradeSelected(gradeId, gradeName);
            }
        });
    }

    public void setListener(GradeSelectListener listener) {
        this.listener = listener;
    }

    public void show(Context context, View anchor, int selectedGradeId, List<GradeItem> grades) {
        this.context = context;
        this.selectedGradeId = selectedGradeId;
        // Kept by reference and handed to the adapter as its data, so size and items are those of
        // the caller's list.
        this.grades = grades;
        View view = LayoutInflater.from(context).inflate(R.layout.menu_grade_layout, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        // More than five grades caps the list at 220dp so it scrolls; with five or fewer the
        // inflated layout params stay as they are.
        if (this.grades.size() > 5) {
            int height = ScreenUtils.dp2px(this.context, 220);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            recyclerView.setLayoutParams(lp);
        }

        background = view.findViewById(R.id.tv_bg);
        background.setOnClickListener(this);

        int width = ScreenUtils.getScreenWidth(this.context);
        int height = ScreenUtils.getScreenHeight(this.context);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this.context);

        // Starts at screen width by screen height less the status bar, focusable. The transparent
        // background and outside-touchable flag let an outside touch dismiss it.
        popupWindow = new PopupWindow(view, width, height - statusBarHeight, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.popup_window_alpha);
        Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.fade_in);
        background.startAnimation(animation);
        setupRecyclerView();
        // On Android N and later the height is reset to the space from the anchor's visible bottom
        // to the display bottom. For example, a 1920 px display with the anchor bottom at 300
        // gives 1620 px, so the window fits below the anchor.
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
        // Only the background view is registered with this listener, and a tap on it closes the
        // popup.
        switch (v.getId()) {
            case R.id.tv_bg: {
                dismissPopup();
                break;
            }
        }
    }

    /**
     * Runs for every dismissal, whether from a row, the background or an outside touch. It fades
     * the background out and passes the event to the listener.
     */
    @Override
    public void onDismiss() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        background.startAnimation(animation);
        listener.onDismiss();
    }

    /**
     * Each row shows the grade name. The row whose id equals selectedId shows its icon in blue
     * text, and every other row hides the icon and uses the gray text color.
     */
    class GradeAdapter extends BaseQuickAdapter<GradeItem, BaseViewHolder> {

        private int selectedId;

        public GradeAdapter(List<GradeItem> data) {
            super(R.layout.item_grade_menu, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GradeItem item) {
            helper.setText(R.id.tv_name, item.getName());
            if (item.getId() == selectedId) {
                helper.setVisible(R.id.icon, true);
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
            } else {
                helper.setVisible(R.id.icon, false);
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
            }
        }

        /**
         * Only sets the field and does not redraw rows already bound, which is why
         * setupRecyclerView calls it before setAdapter.
         */
        public void setSelectedId(int gradeId) {
            selectedId = gradeId;
        }
    }
}
