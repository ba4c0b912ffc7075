/*
 * Shows report modules as a list that can be dragged into order, where tapping a row switches it
 * on or off, and saves the order and switches through a presenter. initView reads the report type
 * and task id from the arguments and builds the list. onLazyLoad creates the presenter and asks it
 * for the config, which comes back through showNavbarConfigs or showLoadError. Save and reset both
 * go through onClick, and the outcome is reported to showSaveSuccess or showSaveError. One module,
 * picked out by its value, is held apart from the list and appended unchanged to every save.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.databinding.FragmentReportNavbarSettingBinding;
import com.belderen.teacher.report.model.ReportEmptyModel;
import com.belderen.teacher.reportsetting.contract.ReportNavbarSettingContract;
import com.belderen.teacher.reportsetting.presenter.NavbarConfigPresenter;
import com.belderen.teacher.newreport.reportdetail.request.SaveReportModuleConfigParam;
import com.belderen.teacher.newreport.reportsetting.entity.ReportNavbarConfigEntity;
import com.belderen.teacher.newreport.reportsetting.ui.adapter.ReportNavbarSettingAdapter;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.TipsDialog;
import com.belderen.teacher.view.recyclerviewflexibledivider.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ReportNavbarSettingFragment extends BaseFragment implements ReportNavbarSettingContract.View {
    /**
     * Argument keys are written by newInstance and read back in initView.
     */
    private static final String ARG_REPORT_TYPE = "reportType";
    public static final String ARG_TASK_ID = "taskId";
    private FragmentReportNavbarSettingBinding mBinding;
    private ReportNavbarSettingAdapter mAdapter;
    private ReportNavbarSettingContract.Presenter mPresenter;
    private int mReportType;
    private long mTaskId;
    /**
     * Config type passed to every presenter call; set in initView from mReportType, and left at 0
     * when the fragment has no arguments.
     */
    private int mModuleType;
    /**
     * Entity held out of the visible list by showNavbarConfigs and appended to the save
     * parameters. It stays null when no loaded entity has the matching value, and it keeps its
     * earlier value if a later load has none.
     */
    private ReportNavbarConfigEntity mSpecialConfigEntity;

    /**
     * Puts both values in the arguments bundle so that initView can restore them.
     */
    public static ReportNavbarSettingFragment newInstance(int reportType, long taskId) {
        ReportNavbarSettingFragment fragment = new ReportNavbarSettingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REPORT_TYPE, reportType);
        args.putLong(ARG_TASK_ID, taskId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentReportNavbarSettingBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadConfig();
    }

    private void loadConfig() {
        // The presenter is created once and reused; onDestroy detaches and drops it.
        if (mPresenter == null) {
            mPresenter = new NavbarConfigPresenter();
            mPresenter.attachView(this);
        }
        showLoading();

        // The third argument is false for a normal load; only the reset button passes true.
        mPresenter.loadNavbarConfig(mModuleType, mTaskId, false);
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            mReportType = getArguments().getInt(ARG_REPORT_TYPE);
            mTaskId = getArguments().getLong(ARG_TASK_ID);
            // report type 1 uses config type 3, every other report type uses 4
            if (mReportType == 1) {
                mModuleType = 3;
            } else {
                mModuleType = 4;
            }
        }
        mBinding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // Adds 10dp of spacing between rows.
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dp2px(getContext(), 10.0F)));
        mAdapter = new ReportNavbarSettingAdapter(null);

        // Drag is limited to up and down and swipe is turned off, so rows can be reordered but not
        // removed; the adapter's data order after a drag is the order that gets saved.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemDragAndSwipeCallback.setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        itemTouchHelper.attachToRecyclerView(mBinding.recyclerView);
        mAdapter.disableSwipeItem();
        mAdapter.enableDragItem(itemTouchHelper);
        // highlight the item while it is being dragged
        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                viewHolder.itemView.setBackgroundResource(R.drawable.bg_blue_light_shape_rectangle_normal);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Restores the normal row background once the drag ends.
                viewHolder.itemView.setBackgroundResource(R.drawable.bg_grey_rectangle);
            }
        });

        mBinding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row flips its enable flag in place and redraws only that row; the
                // change stays local until save. A null item is ignored.
                ReportNavbarConfigEntity entity = mAdapter.getItem(position);
                if (entity != null) {
                    entity.setEnable(!entity.isEnable());
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        // Blank footer adds 16dp of space below the last row.
        mAdapter.addFooterView(createFooterView(getBaseActivity()));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private View createFooterView(Activity activity) {
        View view = new View(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(activity, 16.0F));
        view.setLayoutParams(layoutParams);
        return view;
    }

    @OnClick({R.id.tv_reset_default, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset_default:
                showLoading();
                // Reloads with the reset flag set to true; the result arrives in showNavbarConfigs
                // just like a normal load.
                mPresenter.loadNavbarConfig(mModuleType, mTaskId, true);
                break;
            case R.id.btn_save:
                List<ReportNavbarConfigEntity> data = mAdapter.getData();
                // Only visible rows are checked, so the held-apart entity does not count toward
                // the at-least-one rule.
                boolean hasEnable = hasEnabledItem(data);
                // at least one module has to stay enabled
                if (hasEnable) {
                    showProgressDialog();
                    List<SaveReportModuleConfigParam.EnableParam> paramList = new ArrayList<>();
                    // Builds one parameter per row, in the current list order, carrying just the
                    // enable flag and value. For example, three rows plus the held-apart entity
                    // give four parameters, with that entity last.
                    for (ReportNavbarConfigEntity entity : data) {
                        SaveReportModuleConfigParam.EnableParam enableParam = new SaveReportModuleConfigParam.EnableParam();
                        enableParam.setEnable(entity.isEnable());
                        enableParam.setValue(entity.getValue());
                        paramList.add(enableParam);
                    }
                    if (mSpecialConfigEntity != null) {
                        SaveReportModuleConfigParam.EnableParam enableParam = new SaveReportModuleConfigParam.EnableParam();
                        enableParam.setEnable(mSpecialConfigEntity.isEnable());
                        enableParam.setValue(mSpecialConfigEntity.getValue());
                        paramList.add(enableParam);
                    }
                    mPresenter.saveModuleConfig(mModuleType, paramList);
                } else {
                    // Nothing is sent when every row is off or the list is empty.
                    showSaveTipsDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns on the first enabled entity; an empty list gives false.
     */
    private boolean hasEnabledItem(List<ReportNavbarConfigEntity> data) {
        for (ReportNavbarConfigEntity entity : data) {
            if (entity.isEnable()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showNavbarConfigs(List<ReportNavbarConfigEntity> configEntities) {
        hideLoading();
        // the module with value 12 is kept out of the list and saved separately
        for (ReportNavbarConfigEntity entity : configEntities) {
            // Only the first match is held apart; any further entity with the same value stays in
            // the list.
            if (entity.getValue() == 12) {
                mSpecialConfigEntity = entity;
                break;
            }
        }
        if (mSpecialConfigEntity != null) {
            // Removes it from the list that was handed in, so the presenter must pass a list that
            // allows removal.
            configEntities.remove(mSpecialConfigEntity);
        }

        mAdapter.setNewData(configEntities);

        // The binding is null after onDestroyView, so a result arriving later skips the bottom
        // bar.
        if (mBinding != null) {
            // Shows again, after each load, the bottom bar that showSaveSuccess hides.
            mBinding.rlBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getStatusTargetView() {
        return mBinding.recyclerView;
    }

    @Override
    public void showSaveError(String message) {
        dismissProgressDialog();
        showToast(message);
    }

    @Override
    public void showLoadError(String message) {
        dismissProgressDialog();
        showToast(message);
        // Posts a ReportEmptyModel event through the client from ClientHolder, in addition to the
        // toast.
        ClientHolder.getClient().post(new ReportEmptyModel());
    }

    @Override
    public void showSaveSuccess(String message) {
        dismissProgressDialog();
        // After a successful save, the list area is replaced by an empty view whose click reloads
        // with the reset flag false, and the bottom bar with the buttons is hidden.
        showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                mPresenter.loadNavbarConfig(mModuleType, mTaskId, false);
            }
        });
        if (mBinding != null) {
            mBinding.rlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the view hierarchy is not held after destruction; later callbacks check for
        // null before using it.
        mBinding = null;
    }

    private void showSaveTipsDialog() {
        // The dialog is shown only while the fragment is attached, since getString and the
        // fragment manager need a host.
        if (isAdded()) {
            TipsDialog.newInstance(getString(R.string.text_save_module_config_tips))
                    .showDialog(getActivityFragmentManager(), "tips");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this fragment from the presenter and drops it, so a later loadConfig would
        // create a new one.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }
}
