/*
 * Shows a single-choice list in a full-width popup below an anchor view, with the rows chosen by
 * one of three menu kinds: handout status, homework mode or task mode. show stores the kind, the
 * current value and any extra task rows, createItems builds the rows, and setupRecyclerView sets
 * up the adapter and clicks. Picking a row whose value differs from the current one closes the
 * popup and calls the listener method for the menu kind. A tap on the backdrop or outside only
 * closes it, and onDismiss fades the backdrop and notifies the listener.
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
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业教学模式(过滤)菜单
 *
 */
public class TypeFilterPopup implements PopupWindow.OnDismissListener,
        View.OnClickListener {
    private Context context;

    /**
     * Menu kinds passed to show: each picks the rows createItems builds and the listener method a
     * click calls.
     */
    public static final int TYPE_HANDOUT = 1;
    public static final int TYPE_HOMEWORK_MODE = 2;
    public static final int TYPE_TASK_MODE = 3;

    //PopupWindow来作为菜单
    private PopupWindow popupWindow;

    private TextView backgroundView;
    private RecyclerView recyclerView;
    /**
     * Rows currently shown, rebuilt by createItems on each show.
     */
    private List<TypeItem> items = new ArrayList<>();
    /**
     * Rows supplied by the caller; only TYPE_TASK_MODE uses them, after its "all" row.
     */
    private List<TypeItem> extraItems = new ArrayList<>();
    private TypeAdapter2 adapter;

    /**
     * Value of the row to highlight; tapping a row with this value closes the popup without a
     * callback.
     */
    private int selectedType;
    /**
     * Menu kind given to show, checked again on click to pick the callback.
     */
    private int type;

    //菜单事件的监听器
    private TypeSelectListener listener;

    public interface TypeSelectListener {
        void onHomeworkModeSelected(int type, String name);

        void onTaskModeSelected(int type, String name);

        void onHandoutStatusSelected(int type, String name);

        void onDismiss();
    }

    public TypeFilterPopup() {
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
     * Builds rows in display order. Handout gives handed out (1), then waiting (0). Homework mode
     * gives all (0), online (12), offline (11). Task mode gives all (0), then each extraItems
     * entry. Any other type returns an empty list, so no rows appear. Uses context, so show must
     * set it first.
     */
    private List<TypeItem> createItems(int type) {
        List<TypeItem> list = new ArrayList<>();
        if (type == TYPE_HANDOUT) {
            TypeItem handed = new TypeItem();
            handed.setType(1);
            handed.setName(context.getString(R.string.text_handed_out));
            TypeItem waitHandOut = new TypeItem();
            waitHandOut.setType(0);
            waitHandOut.setName(context.getString(R.string.text_wait_hand_out));
            list.add(handed);
            list.add(waitHandOut);
        } else if (type == TYPE_HOMEWORK_MODE) {
            TypeItem allMode = new TypeItem();
            allMode.setType(0);
            allMode.setName(context.getString(R.string.text_homework_all_type));
            TypeItem onlineMode = new TypeItem();
            onlineMode.setType(12);
            onlineMode.setName(context.getString(R.string.text_homework_on_line));
            TypeItem offlineMode = new TypeItem();
            offlineMode.setType(11);
            offlineMode.setName(context.getString(R.string.text_homework_off_line));
            list.add(allMode);
            list.add(onlineMode);
            list.add(offlineMode);
        } else if (type == TYPE_TASK_MODE) {
            TypeItem allMode = new TypeItem();
            allMode.setType(0);
            allMode.setName(context.getString(R.string.text_task_all_type));
            list.add(allMode);
            // A task menu with two extra rows therefore shows three rows; an extra row with value
            // 0 would share the "all" row's value.
            list.addAll(extraItems);
        }
        return list;
    }

    /**
     * 初始化recyclerView
     */
    private void setupRecyclerView() {
        if (null == items) {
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
        adapter = new TypeAdapter2(items);
        // The adapter keeps its own copy of the value to decide which row is blue.
        adapter.setSelectedType(selectedType);
        //设置adapter
        recyclerView.setAdapter(adapter);
        //事件监听
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Closes on every row tap, even when no callback follows.
                dismissPopup();
                if (null != listener) {
                    TypeItem item = adapter.getItem(i);
                    // selectedType does not change on a click; the next show receives the current
                    // value from its caller.
                    if (item.getType() == selectedType) {
                        return;
                    }
                    // The menu kind picks the callback; a type other than the three constants gets
                    // no callback at all.
                    if (type == TYPE_HANDOUT) {
                        listener.onHandoutStatusSelected(item.getType(), item.getName());
                    } else if (type == TYPE_HOMEWORK_MODE) {
                        listener.onHomeworkModeSelected(item.getType(), item.getName());
                    } else if (type == TYPE_TASK_MODE) {
                        listener.onTaskModeSelected(item.getType(), item.getName());
                    }
                }
            }
        });
    }

    /**
     * 设置点击监听的方法
     */
    public void setOnTypeSelectListener(TypeSelectListener callBack) {
        listener = callBack;
    }

    /**
     * 显示菜单
     */
    public void show(Context context, View view, int type, int selectedType, List<TypeItem> itemInfoList) {
        this.context = context;
        this.type = type;
        this.selectedType = selectedType;
        // Must be set before createItems runs, because the task-mode list copies these rows.
        this.extraItems = itemInfoList;
        this.items = createItems(type);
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
        // On N and later, the height becomes the space below the anchor: a display 1920 px high
        // with the anchor's bottom at 500 px gives 1420.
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
        // Runs for a backdrop tap, a row tap and an outside touch, since each closes the window.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        backgroundView.startAnimation(animation);
        if (null != listener) {
            listener.onDismiss();
        }
    }

    /**
     * adapter
     */
    class TypeAdapter2 extends BaseQuickAdapter<TypeItem, BaseViewHolder> {
        /**
         * Copy of the outer selected value, used only to color rows.
         */
        private int selectedType;

        public TypeAdapter2(List<TypeItem> list) {
            super(R.layout.item_type2_menu, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, TypeItem item) {
            helper.setText(R.id.tv_name, item.getName());
            // Rows are matched by value, not position: with selectedType 12 in homework mode, the
            // online row is blue.
            if (item.getType() == selectedType) {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
            } else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
            }
        }

        public void setSelectedType(int selectedType) {
            this.selectedType = selectedType;
        }
    }

    /**
     * Row model: name is the shown label, and type is the value compared with selectedType and
     * passed to the listener.
     */
    public static class TypeItem {
        private String name;
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
