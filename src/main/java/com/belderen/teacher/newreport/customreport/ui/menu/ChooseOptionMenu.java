/*
 * Shows a full-width popup below an anchor view that lets the user pick report options, either by
 * tapping one row or by ticking several and confirming. show() stores the caller's settings,
 * inflates and binds the layout, and opens the window. It then calls setupRecycler(), which needs
 * the bound views to size the list, pre-check the ids passed in and attach the adapter. Row taps,
 * the four buttons and the window's dismissal all report back through one OptionCallback.
 * Dismissing also unbinds the views, so each opening needs its own show() call.
 */
package com.belderen.teacher.newreport.customreport.ui.menu;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.customreport.entity.ConfigOptionInfo;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.ToastUtils;
import com.belderen.teacher.utils.log.LogUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义报告，选择选项菜单
 */
public class ChooseOptionMenu implements PopupWindow.OnDismissListener {

    /**
     * Values for mType. TYPE_SCORE, in single mode, replaces the caller's options with a fixed
     * pair. TYPE_SINGLE decides which callback the OK button and single-mode row taps use.
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTIPLE = 2;
    public static final int TYPE_SCORE = 3;

    @BindView(R.id.ll_top_container)
    LinearLayout mLlTopContainer;
    @BindView(R.id.ll_bottom_container)
    LinearLayout mLlBottomContainer;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_ok)
    TextView mTvOk;

    private Unbinder mUnbinder;
    private PopupWindow mPopupWindow;
    private Activity mActivity;

    // Menu选项
    private List<ConfigOptionInfo> mOptions;
    private OptionCallback mCallback;
    private Adapter mAdapter;
    private int mType;
    /**
     * Ids to show as already checked; may be null. Each option's long id is autoboxed and matched
     * against these Long values.
     */
    private List<Long> mSelectedIds;
    // 是否单选
    private boolean mSingle = false;

    /**
     * 是否存在选中项
     */
    private boolean hasCheckedOption() {
        // Returns false when the adapter is not built yet or holds no data, so the menu counts as
        // having nothing checked before setupRecycler() has run.
        if (mAdapter != null) {
            List<ConfigOptionInfo> options = mAdapter.getData();
            if (options != null) {
                for (ConfigOptionInfo option : options) {
                    if (option.isCheck()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 初始化选项列表
     */
    private void setupRecycler() {
        // Single mode hides the top and bottom bars that hold select-all, select-none, cancel and
        // OK, so a row tap is the only way to choose.
        if (mSingle) {
            mLlTopContainer.setVisibility(View.GONE);
            mLlBottomContainer.setVisibility(View.GONE);

            // For TYPE_SCORE the caller's list is discarded and replaced by two fixed options with
            // ids 0 and 1, named from string resources. The list wraps its content because it has
            // only two rows.
            if (mType == TYPE_SCORE) {
                mOptions = new ArrayList<>();

                // 分数
                ConfigOptionInfo option1 = new ConfigOptionInfo();
                option1.setId((long) 0);
                option1.setName(mActivity.getString(R.string.text_score_prefix));
                mOptions.add(option1);

                // 排名
                ConfigOptionInfo option2 = new ConfigOptionInfo();
                option2.setId((long) 1);
                option2.setName(mActivity.getString(R.string.text_rank_prefix));
                mOptions.add(option2);

                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                mRecyclerView.setLayoutParams(params);
                mRecyclerView.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                mRecyclerView.setLayoutManager(layoutManager);
            } else {
                // Other lists get a fixed height of 3 * 46 = 138 dp in a two-column grid; longer
                // lists scroll inside that height.
                int height = ScreenUtils.dp2px(mActivity, 3 * 46);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                height);
                mRecyclerView.setLayoutParams(params);
                mRecyclerView.setHasFixedSize(true);
                GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
                mRecyclerView.setLayoutManager(layoutManager);
            }
        } else {
            int height = ScreenUtils.dp2px(mActivity, 3 * 46);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            height);
            mRecyclerView.setLayoutParams(params);
            mLlTopContainer.setVisibility(View.VISIBLE);
            mLlBottomContainer.setVisibility(View.VISIBLE);

            mRecyclerView.setHasFixedSize(true);
            GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
            mRecyclerView.setLayoutManager(layoutManager);
        }

        // Only sets checks, never clears them: an option already marked checked stays checked even
        // if its id is not in mSelectedIds. Example: with mSelectedIds [5, 9], options 5 and 9
        // become checked. Requires mOptions to be non-null.
        for (ConfigOptionInfo option : mOptions) {
            long id = option.getId();

            if (mSelectedIds != null && mSelectedIds.contains(id)) {
                option.setCheck(true);
            }
        }

        // The layout is inflated anew in every show(), so this decoration is added once per list
        // view.
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(mActivity)
                        .drawable(R.drawable.line_shape_divider)
                        .marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal)
                        .build());

        mAdapter = new Adapter(mOptions);
        mRecyclerView.setAdapter(mAdapter);

        // While mCallback is null, taps do nothing at all, not even toggling a check.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCallback != null) {
                    ConfigOptionInfo option = mAdapter.getItem(position);
                    long id = option.getId();
                    String name = option.getName();

                    // TYPE_SCORE reports at once through onItemChosenByType and closes.
                    // TYPE_SINGLE in single mode reports through onSingleItemChosen and closes.
                    // Every other case only flips the row's check and recomputes whether OK may be
                    // pressed.
                    if (mType == TYPE_SCORE) {
                        mCallback.onItemChosenByType(id, name);
                        dismissMenu();
                    } else {
                        if (mType == TYPE_SINGLE && mSingle) {
                            mCallback.onSingleItemChosen(id, name);
                            dismissMenu();
                        } else {
                            option.setCheck(!option.isCheck());
                            mAdapter.notifyItemChanged(position);
                            mTvOk.setEnabled(hasCheckedOption());
                        }
                    }
                }
            }
        });

        // In multi-select mode, OK starts enabled only if at least one preselected id matched an
        // option.
        if (!mSingle) {
            mTvOk.setEnabled(hasCheckedOption());
        }
    }

    /**
     * Nulling the window turns repeated calls into no-ops. dismiss() triggers onDismiss(), which
     * notifies the callback and unbinds the views.
     */
    public void dismissMenu() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    /**
     * Returns false before the first show() and after dismissMenu().
     */
    public boolean isMenuShowing() {
        if (mPopupWindow != null) {
            return mPopupWindow.isShowing();
        }
        return false;
    }

    public void show(Activity activity, View anchor, int type, List<Long> selectedIds,
                     boolean single, List<ConfigOptionInfo> options, OptionCallback callBack) {
        this.mActivity = activity;
        this.mSingle = single;
        this.mOptions = options;
        this.mCallback = callBack;
        this.mType = type;
        this.mSelectedIds = selectedIds;

        View view = LayoutInflater.from(activity).inflate(R.layout.menu_choose_option_layout, null);
        mUnbinder = ButterKnife.bind(this, view);

        // The window spans the full screen width.
        int width = ScreenUtils.getScreenWidth(mActivity);
        mPopupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ColorDrawable dw = new ColorDrawable(0);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.setAnimationStyle(R.style.popup_window_alpha);

        // 设置位置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and later the height is set to the space between the anchor's visible
            // bottom and the bottom of the display, e.g. 1920 − 400 = 1520 px. Older versions keep
            // the wrap-content height.
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels -
                    visibleFrame.bottom;
            mPopupWindow.setHeight(height);
            mPopupWindow.showAsDropDown(anchor);
        } else {
            mPopupWindow.showAsDropDown(anchor);
        }

        // Must run after the binding above, since it uses the bound views and mActivity.
        setupRecycler();
    }

    /**
     * Has no effect once the window has been dismissed.
     */
    public void updateSize(int width, int height) {
        if (mPopupWindow != null) {
            mPopupWindow.update(width, height);
        }
    }

    @OnClick({
            R.id.tv_all,
            R.id.tv_all_not,
            R.id.tv_cancel,
            R.id.tv_ok
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // Enables OK even for an empty list. Pressing OK then still finds nothing checked, so
            // it shows the hint toast instead of calling back.
            case R.id.tv_all:
                if (mAdapter != null) {
                    List<ConfigOptionInfo> options = mAdapter.getData();
                    if (options != null) {
                        for (ConfigOptionInfo config : options) {
                            config.setCheck(true);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    mTvOk.setEnabled(true);
                }
                break;
            case R.id.tv_all_not:
                if (mAdapter != null) {
                    List<ConfigOptionInfo> options = mAdapter.getData();
                    if (options != null) {
                        for (ConfigOptionInfo config : options) {
                            config.setCheck(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    mTvOk.setEnabled(false);
                }
                break;
            case R.id.tv_cancel:
                dismissMenu();
                break;
            // Collects the ids and names of checked rows in list order, so the two lists stay
            // index-aligned. TYPE_SINGLE reports through onItemsConfirmed and other types through
            // onItemsChosen, then the menu closes. With no row checked, the menu stays open and
            // shows a hint.
            case R.id.tv_ok:
                if (hasCheckedOption()) {
                    if (mAdapter != null && mCallback != null) {
                        List<ConfigOptionInfo> options = mAdapter.getData();
                        if (options != null) {
                            List<Long> selectedIds = new ArrayList<>();
                            List<String> selectedNames = new ArrayList<>();
                            for (ConfigOptionInfo config : options) {
                                if (config.isCheck()) {
                                    selectedIds.add(config.getId());
                                    selectedNames.add(config.getName());
                                }
                            }

                            if (mType == TYPE_SINGLE) {
                                mCallback.onItemsConfirmed(selectedIds, selectedNames);
                            } else {
                                mCallback.onItemsChosen(selectedIds, selectedNames);
                            }

                            dismissMenu();
                        }
                    }
                } else {
                    String tips = mActivity.getString(R.string.text_choose_tips);
                    ToastUtils.show(mActivity, tips);
                }
                break;
        }
    }

    @Override
    public void onDismiss() {
        if (mCallback != null) {
            mCallback.onDismiss();
        }
        // unbind() throws IllegalStateException if the bindings were already cleared; that case is
        // caught and only logged.
        try {
            mUnbinder.unbind();
        } catch (Exception e) {
            LogUtils.d("ChooseOptionMenu:", "Bindings already cleared.");
        }
    }

    /**
     * Renders each row from its check flag. Single mode hides the checkbox and colours the name
     * blue when checked, dark gray otherwise. Multi mode shows the checkbox ticked to match the
     * flag.
     */
    public class Adapter extends BaseQuickAdapter<ConfigOptionInfo, BaseViewHolder> {

        public Adapter(List<ConfigOptionInfo> data) {
            super(R.layout.item_config_menu, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConfigOptionInfo item) {
            helper.setText(R.id.tv_name, item.getName());

            if (mSingle) {
                helper.setVisible(R.id.cb_icon, false);

                if (item.isCheck()) {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
                } else {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
                }
            } else {
                helper.setVisible(R.id.cb_icon, true);
                helper.setChecked(R.id.cb_icon, item.isCheck());
            }
        }
    }

    /**
     * Receives the menu's results: one item from a row tap (onSingleItemChosen or
     * onItemChosenByType), or index-aligned id and name lists from OK (onItemsConfirmed for
     * TYPE_SINGLE, onItemsChosen otherwise). onDismiss follows whenever the window closes,
     * including after those calls.
     */
    public interface OptionCallback {

        void onSingleItemChosen(long id, String value);

        void onItemsChosen(List<Long> ids, List<String> values);

        void onItemsConfirmed(List<Long> ids, List<String> values);

        void onItemChosenByType(long id, String value);

        void onDismiss();
    }
}
