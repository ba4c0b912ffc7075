/*
 * Shows a full-width drop-down popup below an anchor view for picking a grade filter. It has two
 * modes, in-school grades or graduated enter-year groups, and two tabs at the top switch between
 * them. show stores the current selection and source lists and builds the popup; setupViews then
 * fills the shared itemList through buildItems and wires list and tab clicks. Tapping a tab
 * rebuilds itemList in place for the other mode, tapping a row dismisses the popup and reports the
 * row to OnFilterSelectListener, and tapping the dimmed background dismisses without a choice.
 * Every dismissal runs onDismiss, which fades the background, notifies the listener and drops the
 * binding.
 */
package com.belderen.teacher.examination.ui.menu;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.databinding.MenuChooseGradeLayoutBinding;
import com.belderen.teacher.examination.entity.GradeEntity;
import com.belderen.teacher.live.entity.EnterYearEntity;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GradeFilterMenu implements PopupWindow.OnDismissListener, View.OnClickListener {

    private PopupWindow popupWindow;
    private OnFilterSelectListener listener;
    private Context context;
    private MenuChooseGradeLayoutBinding binding;
    /**
     * True while the graduated tab is active. It is set by show and flipped by the tabs, and it
     * decides which source list buildItems reads and which ids a row click reports.
     */
    private boolean isGraduated;
    /**
     * Selection handed to show, where -1 marks the "all" row. These values only set the checked
     * marks and are not updated when a tab is switched or a row is picked.
     */
    private int selectedGradeId;
    private int selectedEnterYear;
    private int selectedStage;
    private FilterAdapter adapter;
    private List<GradeEntity> gradeList = new ArrayList<>();
    private List<EnterYearEntity> enterYearList = new ArrayList<>();
    /**
     * Final and refilled in place by buildItems, so the adapter created over it in setupViews
     * shows the rebuilt rows after notifyDataSetChanged.
     */
    private final List<FilterItem> itemList = new ArrayList<>();

    /**
     * Rebuilds itemList for the current mode: an "all" row with id -1 first, then one row per
     * source entity in list order. Fields a mode does not use keep the int default 0.
     */
    private void buildItems() {
        itemList.clear();
        if (isGraduated) {
            FilterItem filterItem = new FilterItem();
            filterItem.setEnterYear(-1);
            filterItem.setStage(-1);
            filterItem.setName(context.getString(R.string.text_all_graduated));
            // The all-graduated row is checked only when both selected values are -1.
            filterItem.setChecked(selectedEnterYear == -1 && selectedStage == -1);
            itemList.add(filterItem);

            for (EnterYearEntity enterYearEntity : enterYearList) {
                FilterItem item = new FilterItem();
                item.setEnterYear(enterYearEntity.getEnterYear());
                item.setStage(enterYearEntity.getEducationStage());
                item.setName(enterYearEntity.getGradeName());
                // Both values must match, so with selectedEnterYear 2019 and selectedStage 2, an
                // entity with enter year 2019 and stage 3 stays unchecked.
                item.setChecked(enterYearEntity.getEnterYear() == selectedEnterYear && enterYearEntity.getEducationStage() == selectedStage);
                itemList.add(item);
            }
        } else {
            FilterItem filterItem = new FilterItem();
            filterItem.setGradeId(-1);
            filterItem.setChecked(selectedGradeId == -1);
            filterItem.setName(context.getString(R.string.text_all_in_school));
            itemList.add(filterItem);

            for (GradeEntity gradeEntity : gradeList) {
                FilterItem gradeItem = new FilterItem();
                gradeItem.setGradeId(gradeEntity.getGradeId());
                gradeItem.setName(gradeEntity.getGradeName());
                gradeItem.setChecked(gradeEntity.getGradeId() == selectedGradeId);
                itemList.add(gradeItem);
            }
        }
    }

    /**
     * Must run after show has set binding and context. It colors the active tab, fills itemList,
     * then attaches the tab and background clicks and the adapter; onClick relies on the adapter
     * being set here.
     */
    private void setupViews() {
        if (isGraduated) {
            binding.tvGraduated.setTextColor(ContextCompat.getColor(context, R.color.blue_color_selector));
            binding.tvInSchool.setTextColor(ContextCompat.getColor(context, R.color.black_light_text));
        } else {
            binding.tvInSchool.setTextColor(ContextCompat.getColor(context, R.color.blue_color_selector));
            binding.tvGraduated.setTextColor(ContextCompat.getColor(context, R.color.black_light_text));
        }
        buildItems();

        binding.tvBg.setOnClickListener(this);
        binding.tvInSchool.setOnClickListener(this);
        binding.tvGraduated.setOnClickListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        adapter = new FilterAdapter(itemList);
        // Adds a blank 32dp footer below the last row.
        adapter.addFooterView(createDivider());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback parameter named adapter hides the field, hence the qualified access
                // to this menu's FilterAdapter.
                FilterItem item = GradeFilterMenu.this.adapter.getItem(position);
                // Without a listener a row tap does nothing, not even dismiss the popup.
                if (listener != null) {
                    dismissPopup();
                    String itemName = item.getName();
                    if (isGraduated) {
                        int enterYear = item.getEnterYear();
                        int stage = item.getStage();
                        // -2 fills the ids that do not apply to the mode, distinct from the -1 of
                        // the "all" rows; picking the all-graduated row reports (true, -2, -1, -1,
                        // name).
                        listener.onFilterSelected(true, -2,
                                enterYear, stage, itemName);
                    } else {
                        int gradeId = item.getGradeId();
                        listener.onFilterSelected(false, gradeId,
                                -2, -2, itemName);
                    }
                }
            }
        });
    }

    /**
     * Blank full-width view, 32dp tall, used as spacing under the list.
     */
    private View createDivider() {
        View divider = new View(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(context, 32f));
        divider.setLayoutParams(layoutParams);
        return divider;
    }

    /**
     * Nulling the field makes repeat calls no-ops; PopupWindow.dismiss leads to onDismiss.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public void setCallBack(OnFilterSelectListener callBack) {
        listener = callBack;
    }

    /**
     * flag picks the starting mode, true for graduated. Both lists are kept by reference and read
     * again on every rebuild, and each call inflates a new binding and popup.
     */
    public void show(Context context, View anchor, boolean flag, int selectedGradeId,
                     int selectedEnterYear, int selectedStage, List<GradeEntity> gradeList,
                     List<EnterYearEntity> enterYearList) {
        this.context = context;
        this.isGraduated = flag;
        this.selectedGradeId = selectedGradeId;
        this.selectedEnterYear = selectedEnterYear;
        this.selectedStage = selectedStage;
        this.gradeList = gradeList;
        this.enterYearList = enterYearList;
        binding = MenuChooseGradeLayoutBinding.inflate(LayoutInflater.from(context));
        int width = ScreenUtils.getScreenWidth(this.context);
        int height = ScreenUtils.getScreenHeight(this.context);
        int statusBar = ScreenUtils.getStatusBarHeight(this.context);

        // Focusable popup sized to the screen width and the screen height less the status bar; on
        // N and above the height is replaced below.
        popupWindow = new PopupWindow(binding.getRoot(), width, height - statusBar, true);
        // Color 0 is a fully transparent window background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        /*picker popupwindow click outside dismiss*/
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.popup_window_alpha);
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
        Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.fade_in);
        binding.tvBg.startAnimation(animation);
        // Runs after the popup is shown; setup only needs the binding inflated above.
        setupViews();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the tab that is already active does nothing. Switching changes only the mode, so
        // checked marks still come from the selection given to show.
        if (id == R.id.tv_in_school) {
            if (isGraduated) {
                isGraduated = false;
                binding.tvInSchool.setTextColor(ContextCompat.getColor(context, R.color.blue_color_selector));
                binding.tvGraduated.setTextColor(ContextCompat.getColor(context, R.color.black_light_text));

                buildItems();
                adapter.notifyDataSetChanged();
            }
        } else if (id == R.id.tv_graduated) {
            if (!isGraduated) {
                isGraduated = true;

                binding.tvGraduated.setTextColor(ContextCompat.getColor(context, R.color.blue_color_selector));
                binding.tvInSchool.setTextColor(ContextCompat.getColor(context, R.color.black_light_text));
                buildItems();
                adapter.notifyDataSetChanged();
            }
        } else if (id == R.id.tv_bg) {
            // Dismisses without reporting a selection.
            dismissPopup();
        }
    }

    @Override
    public void onDismiss() {
        // The binding is cleared after the fade starts; a later show inflates a fresh one.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        binding.tvBg.startAnimation(animation);
        if (listener != null) {
            listener.onDismiss();
        }
        binding = null;
    }

    public interface OnFilterSelectListener {
        /**
         * gradType is true for a graduated pick, with gradeId -2; otherwise enterYear and stage
         * are -2.
         */
        void onFilterSelected(boolean gradType, int gradeId, int enterYear, int stage, String itemName);

        void onDismiss();
    }

    /**
     * Draws each FilterItem name, blue when checked and gray otherwise; the cb_icon view is always
     * hidden.
     */
    static class FilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {

        public FilterAdapter(List<FilterItem> data) {
            super(R.layout.item_config_menu, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterItem item) {
            holder.setText(R.id.tv_name, item.getName());
            holder.setVisible(R.id.cb_icon, false);
            if (item.isChecked()) {
                holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
            } else {
                holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
            }
        }
    }

    /**
     * One list row: in-school rows carry gradeId, graduated rows carry enterYear and stage, and
     * checked drives the row color.
     */
    public static class FilterItem {
        private String name;
        private boolean checked;
        private int gradeId;
        private int enterYear;
        private int stage;

        public int getEnterYear() {
            return enterYear;
        }

        public int getGradeId() {
            return gradeId;
        }

        public String getName() {
            return name;
        }

        public int getStage() {
            return stage;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setEnterYear(int enterYear) {
            this.enterYear = enterYear;
        }

        public void setGradeId(int gradeId) {
            this.gradeId = gradeId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }
    }
}
