/*
 * Opens a side panel of report catalog entries, 220 dp wide, at the top-right just below an anchor
 * view, and dims the rest of the activity while it is open. show() stores the type, current
 * address and callback, binds the layout and opens the window, then calls setupRecycler().
 * setupRecycler() loads the flattened template tree for that type, marks the current address and
 * expands the tree there. A tap on an entry with a non-empty address closes the panel and reports
 * the address and template id. Any dismissal restores full window opacity, notifies the callback
 * and unbinds the views.
 */
package com.belderen.teacher.newreport.customreport.ui.menu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.customreport.entity.ReportTemplateInfoEntity;
import com.belderen.teacher.newreport.customreport.ui.adapter.CustomReportTemplateAdapter;
import com.belderen.teacher.report.util.ReportConfigHelper;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.log.LogUtils;

import java.util.List;

public class ReportCatalogMenu implements PopupWindow.OnDismissListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private Unbinder mUnbinder;
    private PopupWindow mPopupWindow;
    private Activity mActivity;

    private CatalogCallback mCallback;

    private CustomReportTemplateAdapter mAdapter;

    // 报告类型
    private int mType;
    /**
     * Address of the currently selected entry; it is highlighted in the list and used to find
     * where to expand.
     */
    private String mAddress;

    /**
     * Changes the alpha of the whole activity window: 0.5 while the panel is shown, back to 1.0 in
     * onDismiss().
     */
    private void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams languageParams = mActivity.getWindow().getAttributes();
        languageParams.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(languageParams);
    }

    /**
     * 初始化目录选项列表
     */
    private void setupRecycler() {
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        List<MultiItemEntity> items = ReportConfigHelper.getFlatTemplateItems(mType);
        int maxLevel = ReportConfigHelper.getMaxLevel(mType);
        mAdapter = new CustomReportTemplateAdapter(items, maxLevel);
        mAdapter.setSelectedAddress(mAddress);
        mRecyclerView.setAdapter(mAdapter);

        // The position of the current address in the flat list decides which branch is expanded
        // when the panel opens.
        int index = ReportConfigHelper.findIndexOfAddress(mType, false, mAddress);
        mAdapter.expandAll(index, true);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity type = mAdapter.getItem(position);

                if (type == null) {
                    return;
                }

                // Assumes every tapped item is a ReportTemplateInfoEntity; any other
                // MultiItemEntity type here would throw ClassCastException.
                ReportTemplateInfoEntity templateEntity = (ReportTemplateInfoEntity) type;
                String address = templateEntity.getAddress();
                long id = templateEntity.getId();

                // Entries without an address are ignored. The panel is dismissed before the
                // callback runs, so the selection is handled after the menu has closed.
                if (mCallback != null && !TextUtils.isEmpty(address)) {
                    dismissMenu();
                    mCallback.onCatalogItemSelected(address, id);
                }
            }
        });
    }

    public void dismissMenu() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    public boolean isMenuShowing() {
        if (mPopupWindow != null) {
            return mPopupWindow.isShowing();
        }
        return false;
    }

    public void show(Activity activity, View anchor, int type, String address,
                     CatalogCallback callback) {
        this.mActivity = activity;
        this.mAddress = address;
        this.mType = type;
        this.mCallback = callback;

        View view = LayoutInflater.from(activity).inflate(R.layout.menu_report_catalog_layout, null);
        mUnbinder = ButterKnife.bind(this, view);

        int width = ScreenUtils.dp2px(mActivity, 220);
        // The panel fills the screen height minus the anchor, e.g. 2340 − 168 = 2172 px for a 168
        // px anchor.
        int height = ScreenUtils.getRealScreenHeight(mActivity) - anchor.getHeight();
        mPopupWindow = new PopupWindow(view, width, height, true);

        ColorDrawable dw = new ColorDrawable(-1);
        mPopupWindow.setBackgroundDrawable(dw);

        setWindowAlpha(0.5f);

        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.setAnimationStyle(R.style.AnimationRightFade);

        // 在PopupWindow对应View最下方弹出来，且占满剩下的空间
        mPopupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, 0, anchor.getHeight());

        setupRecycler();
    }

    public void updateSize(int width, int height) {
        if (mPopupWindow != null) {
            mPopupWindow.update(width, height);
        }
    }

    @Override
    public void onDismiss() {
        // Undoes the dimming applied in show(); this runs on every dismissal path.
        setWindowAlpha(1.0f);

        if (mCallback != null) {
            mCallback.onDismiss();
        }

        try {
            mUnbinder.unbind();
        } catch (Exception e) {
            LogUtils.d("reportCatalogMenu:", "Bindings already cleared.");
        }
    }

    public interface CatalogCallback {

        void onCatalogItemSelected(String address, long templateId);

        void onDismiss();
    }
}
