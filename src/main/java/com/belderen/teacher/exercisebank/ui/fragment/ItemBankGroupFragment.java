/*
 * Shows the question-bank groups for one education stage in a pull-to-refresh list. The stage id
 * comes in through the fragment arguments, is read in initView, and is sent with every group
 * request. onLazyLoad, onRefresh and the retry actions all go through loadGroups. Its callback
 * stops the spinner, hides loading, and then either fills the adapter or shows a status view with
 * a retry action. The call field holds only the newest request, and tapping a group with a
 * positive id opens SelectExerciseActivity for that group.
 */
package com.belderen.teacher.exercisebank.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApiService;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.exercisebank.entity.ItemBankGroupEntity;
import com.belderen.teacher.exercisebank.request.EduStageIdRequestParam;
import com.belderen.teacher.exercisebank.ui.activity.SelectExerciseActivity;
import com.belderen.teacher.exercisebank.ui.adapter.ItemBankGroupAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 题库模块-分组列表Fragment
 */
public class ItemBankGroupFragment extends BaseFragment implements ItemBankGroupAdapter.OnGroupClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_item_bank_group)
    RecyclerView mRvItemBankGroup;
    @BindView(R.id.srl_item_bank_group)
    SwipeRefreshLayout mSrlItemBankGroup;

    private static final String ARG_EDU_STAGE_ID = "arg_edu_stage_id";
    private int eduStageId;

    private ItemBankGroupAdapter adapter;

    private List<ItemBankGroupEntity.GroupBean> groups;

    /**
     * True while a pull-to-refresh request is in flight; onRefresh ignores further pulls until
     * stopRefreshing clears it in the request callback.
     */
    private boolean refreshing;

    /**
     * The latest request, kept so onDestroy can cancel it. Each loadGroups call cancels the
     * previous request before replacing it.
     */
    private Call<ResponseEntity<ItemBankGroupEntity>> call;

    /**
     * 创建Fragment
     *
     * @return Fragment
     */
    public static ItemBankGroupFragment newInstance(int eduStageId) {
        // Stores the education stage id in the fragment arguments under ARG_EDU_STAGE_ID, where
        // initView reads it back.
        ItemBankGroupFragment fragment = new ItemBankGroupFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        bundle.putInt(ARG_EDU_STAGE_ID, eduStageId);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        showLoading();
        loadGroups();
    }

    @Override
    public View getStatusTargetView() {
        return mSrlItemBankGroup;
    }

    @Override
    public void initView() {
        // loadGroups sends eduStageId with every request, so it must be read here before the first
        // load; a fragment not built through newInstance has no such argument.
        eduStageId = getArguments().getInt(ARG_EDU_STAGE_ID);
        mSrlItemBankGroup.setOnRefreshListener(this);
        mRvItemBankGroup.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvItemBankGroup.setLayoutManager(linearLayoutManager);
        mRvItemBankGroup.setItemAnimator(new DefaultItemAnimator());
        adapter = new ItemBankGroupAdapter(getContext());
        adapter.setOnGroupClickListener(this);
        mRvItemBankGroup.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_bank, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Stops a pending request when the fragment goes away; onFailure sees isCanceled and
        // returns without touching the views.
        if (call != null) {
            call.cancel();
            call = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        if (!refreshing) {
            refreshing = true;
            mSrlItemBankGroup.setRefreshing(true);
            loadGroups();
        }
    }

    /**
     * 加载分组列表数据
     */
    private void loadGroups() {
        // Cancels the previous request so only the newest one updates the list; the cancelled one
        // reaches onFailure, sees isCanceled and returns quietly.
        if (call != null) {
            call.cancel();
        }
        call = ApiClient.createTeacherApi(TeacherApiService.class).fetchLibraryGroup(new EduStageIdRequestParam(eduStageId));
        call.enqueue(new Callback<ResponseEntity<ItemBankGroupEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ItemBankGroupEntity>> call, Response<ResponseEntity<ItemBankGroupEntity>> response) {
                stopRefreshing();
                hideLoading();
                // A status of 0 in the body means success; any other status, or a missing body,
                // leads to the status view with a retry action.
                if (response.body() != null && response.body().getStatus() == 0) {
                    showGroups(response.body().getData());
                } else {
                    // Example: a null body gives an empty title, which becomes the
                    // common_data_empty string; a body with status 5 and message "No groups" shows
                    // "No groups".
                    String title = response.body() == null ? "" : response.body().getMsg();
                    title = TextUtils.isEmpty(title) ? getString(R.string.common_data_empty) : title;
                    // The retry action shows the loading indicator again and issues a fresh
                    // request, which cancels nothing because this one has already finished.
                    showStatusView(0, title, "", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            loadGroups();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ItemBankGroupEntity>> call, Throwable t) {
                // The parameter shadows the field, so this checks the request that actually
                // failed; one cancelled by a newer loadGroups or by onDestroy leaves the views to
                // whatever replaced it.
                if (call.isCanceled()) {
                    return;
                }
                stopRefreshing();
                hideLoading();
                showStatusView(0, "", "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        loadGroups();
                    }
                });
            }
        });
    }

    /**
     * 显示分组
     *
     * @param itemBankGroupEntity 数据
     */
    private void showGroups(ItemBankGroupEntity itemBankGroupEntity) {
        // A null entity leaves groups unchanged, so the empty view below appears only if no groups
        // were loaded before.
        if (itemBankGroupEntity != null) {
            groups = itemBankGroupEntity.getGroup();
            adapter.setGroups(groups);
            adapter.notifyDataSetChanged();
        }
        // A null list and an empty list both show the empty message; this status view has no retry
        // action.
        if (groups == null || groups.size() == 0) {
            showStatusView(0, getString(R.string.common_data_empty), "", null);
        }
    }

    /**
     * 停止刷新
     */
    private void stopRefreshing() {
        // The flag is cleared even if the refresh view field is null, so later pulls are accepted
        // again.
        refreshing = false;
        if (mSrlItemBankGroup != null) {
            mSrlItemBankGroup.setRefreshing(false);
        }
    }

    @Override
    public void onGroupClick(long groupId, int position) {
        // Ids of zero or less are ignored; a positive id is passed on as select_id.
        if (groupId > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);// 分组模式
            bundle.putLong("select_id", groupId);
            startActivityWithBundle(SelectExerciseActivity.class, bundle);
        }
    }
}
