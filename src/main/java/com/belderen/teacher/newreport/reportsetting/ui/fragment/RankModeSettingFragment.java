/*
 * Screen for choosing one report ranking mode for an exam or task, within the current school and
 * grade. Arguments from newInstance are read in initView, which also builds a four-column grid
 * with single selection. The presenter, created in onActivityCreated or onLazyLoad (whichever runs
 * first), loads the modes and calls back into showRankModeList or onLoadRankModeFailed, and
 * reports saves through the two save callbacks. The useSystemDefault flag is shared by reset, lazy
 * load and retry, so system defaults keep being requested until a list arrives. Both buttons are
 * blocked until the presenter grants edit permission.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.databinding.FragmentRankModeSettingBinding;
import com.belderen.teacher.module.reportsetting.contract.RankModeContract;
import com.belderen.teacher.module.reportsetting.presenter.RankModePresenterImpl;
import com.belderen.teacher.newreport.reportsetting.entity.RankModeEntity;
import com.belderen.teacher.newreport.reportsetting.ui.adapter.RankModeAdapter;

import java.util.List;

public class RankModeSettingFragment extends BaseFragment implements RankModeContract.RankModeView {

    public static final String KEY_EXAM_NO = "examNo";
    public static final String KEY_TASK_ID = "taskId";
    public static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_GRADE_ID = "gradeId";
    private FragmentRankModeSettingBinding binding;
    private RankModeAdapter rankModeAdapter;
    private RankModeContract.RankModePresenter presenter;
    private String examNo;
    private long taskId;
    private long schoolId;
    private int reportType;
    private int gradeId;
    private boolean useSystemDefault;
    /**
     * Stays false until the presenter calls setEditPermission(true), so until then onClick rejects
     * both reset and save.
     */
    private boolean ownEditPermission;

    public static RankModeSettingFragment newInstance(int reportType, String examNo, long taskId,
                                                      int gradeId) {
        Bundle args = new Bundle();
        RankModeSettingFragment fragment = new RankModeSettingFragment();
        args.putInt(KEY_REPORT_TYPE, reportType);
        args.putString(KEY_EXAM_NO, examNo);
        args.putLong(KEY_TASK_ID, taskId);
        args.putInt(KEY_GRADE_ID, gradeId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The request id depends on report type: type 1 sends examNo, and any other type sends taskId
     * as text, so taskId 42 is sent as "42".
     */
    private void loadRankModes(boolean querySysDefault) {
        if (reportType == 1) {
            presenter.loadRankModeConfig(examNo, schoolId, gradeId, querySysDefault);
        } else {
            presenter.loadRankModeConfig(String.valueOf(taskId), schoolId, gradeId, querySysDefault);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // onActivityCreated may already have created the presenter; this check keeps a second one
        // from being attached.
        if (presenter == null) {
            presenter = new RankModePresenterImpl();
            presenter.attachView(this);
        }
        showLoading();
        // Passes the current flag, so a lazy load that follows a reset that has not yet finished
        // still asks for system defaults.
        loadRankModes(useSystemDefault);
    }

    private void initRankModeList() {
        // Starts with no data; rows arrive later through showRankModeList.
        rankModeAdapter = new RankModeAdapter(null);
        configureLayoutManager(binding.recyclerView);
        binding.recyclerView.setAdapter(rankModeAdapter);
        binding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: only the tapped item stays selected
                List<RankModeEntity.RankModeConfigEntity> list = rankModeAdapter.getData();
                // Clears every other row by index, so after any tap exactly one entity is
                // selected, and save reads the first selected one.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setSelect(true);
                    } else {
                        list.get(i).setSelect(false);
                    }
                }
                // Redraws all rows, because any of them may have changed state.
                rankModeAdapter.notifyDataSetChanged();
            }
        });
    }

    private void configureLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRankModeSettingBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            examNo = getArguments().getString(KEY_EXAM_NO);
            // A missing key reads as 0 here and for the other numeric arguments, and a missing
            // examNo reads as null.
            taskId = getArguments().getLong(KEY_TASK_ID);
            gradeId = getArguments().getInt(KEY_GRADE_ID);
        }
        // Read from the session each time the view is set up, not passed in through the arguments.
        schoolId = UserSession.getInstance().getSchoolId();
        initRankModeList();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter == null) {
            presenter = new RankModePresenterImpl();
            presenter.attachView(this);
        }
    }

    @Override
    public void showRankModeList(List<RankModeEntity.RankModeConfigEntity> list) {
        // A successful load ends reset mode, so later retries and lazy loads ask for the saved
        // configuration again.
        useSystemDefault = false;
        showContentView();
        // Selection state comes from the entities themselves, so whatever the server marks as
        // selected shows as selected.
        rankModeAdapter.setNewData(list);
    }

    @Override
    public void setEditPermission(boolean ownEditPermission) {
        this.ownEditPermission = ownEditPermission;
    }

    @Override
    public void onLoadRankModeFailed(String msg) {
        showErrorLayout(msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                // Retry repeats what the failed request asked for: system defaults only while
                // reset mode is still on.
                loadRankModes(useSystemDefault);
            }
        });
    }

    @Override
    public View getLoadingTargetView() {
        // The loading, content and error states are drawn over this container rather than over the
        // whole root view.
        return binding.llContainer;
    }

    @Override
    public void onSaveRankModeSuccess(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void onSaveRankModeFailed(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @OnClick({R.id.tv_reset_default, R.id.btn_save})
    public void onClick(View view) {
        // The permission check runs before the view id is checked, so it blocks reset as well as
        // save.
        if (!ownEditPermission) {
            showToastRes(R.string.text_report_setting_operation_authority_tips);
            return;
        }
        if (view.getId() == R.id.btn_save) {
            Integer rankModeCode = null;
            // Takes the code of the first selected row. The tap handler allows at most one, but
            // server data could mark several.
            for (RankModeEntity.RankModeConfigEntity entity : rankModeAdapter.getData()) {
                if (entity.isSelect()) {
                    rankModeCode = entity.getRankModeCode();
                    break;
                }
            }
            // Returns before showProgressDialog, so no dialog is left open when nothing is
            // selected.
            if (rankModeCode == null) {
                showToast("至少选择一个");
                return;
            }
            showProgressDialog();

            // The footer checkbox state is sent along with the chosen mode and is read only at
            // save time.
            final boolean saveTips = binding.llFooter.checkBox.isChecked();
            if (reportType == 1) {
                presenter.saveRankModeConfig(examNo, schoolId, gradeId, saveTips, rankModeCode);
            } else {
                presenter.saveRankModeConfig(String.valueOf(taskId), schoolId, gradeId, saveTips, rankModeCode);
            }
        } else if (view.getId() == R.id.tv_reset_default) {
            // Set before loading so that a failure retry also requests the defaults. The flag
            // resets only when showRankModeList runs.
            useSystemDefault = true;
            showLoading();
            loadRankModes(useSystemDefault);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
        // The presenter is null if neither onActivityCreated nor onLazyLoad ran, so detachView is
        // skipped in that case.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }
}
