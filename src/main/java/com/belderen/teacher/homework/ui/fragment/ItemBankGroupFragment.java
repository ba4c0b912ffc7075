/*
 * Shows the item-bank groups for one education stage in a pull-to-refresh list and opens the
 * exercise picker for a tapped group. newInstance stores the stage id in the arguments. initViews
 * reads it back and wires the list, adapter and refresh listener, and the first time the page
 * becomes visible to the user a load starts. loadData sends one request through ItemBankApi. Both
 * its success and failure callbacks end any refresh and loading state, then either fill the
 * adapter through showData or show a message view whose button retries. The pending call is kept
 * in a field so onDestroy can cancel it.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.api.ApiServiceFactory;
import com.belderen.teacher.api.ItemBankApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.homework.entity.ItemBankGroupEntity;
import com.belderen.teacher.homework.request.EduStageIdRequestParam;
import com.belderen.teacher.homework.ui.activity.SelectExerciseActivity;
import com.belderen.teacher.homework.ui.adapter.ItemBankGroupAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItemBankGroupFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ItemBankGroupAdapter.OnGroupClickListener {

    /**
     * Bundle key under which newInstance stores the education stage id and initViews reads it.
     */
    private static final String ARG_EDU_STAGE_ID = "arg_edu_stage_id";

    @BindView(R.id.rv_item_bank_group)
    RecyclerView mRvItemBankGroup;
    @BindView(R.id.srl_item_bank_group)
    SwipeRefreshLayout mSrlItemBankGroup;

    private ItemBankGroupAdapter adapter;
    /**
     * Set when a pull-to-refresh load starts and cleared in stopRefreshing, so a second pull while
     * one is running does not send another request.
     */
    private boolean refreshing;
    /**
     * Most recent call made by loadData, kept so onDestroy can cancel it; each run of loadData
     * replaces it.
     */
    private Call<ResponseEntity<ItemBankGroupEntity>> request;
    /**
     * Last group list received. showData keeps it when a response carries no data, so the empty
     * check then looks at the earlier list.
     */
    private List<ItemBankGroupEntity.GroupBean> groups;

    private int eduStageId;

    public static ItemBankGroupFragment newInstance(int eduStageId) {
        ItemBankGroupFragment fragment = new ItemBankGroupFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        args.putInt(ARG_EDU_STAGE_ID, eduStageId);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_bank, container, false);
        return rootView;
    }

    @Override
    public void initViews() {
        // getInt gives 0 when the argument is missing.
        eduStageId = getArguments().getInt(ARG_EDU_STAGE_ID);
        mSrlItemBankGroup.setOnRefreshListener(this);
        mRvItemBankGroup.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvItemBankGroup.setLayoutManager(layoutManager);
        mRvItemBankGroup.setItemAnimator(new DefaultItemAnimator());
        adapter = new ItemBankGroupAdapter(getContext());
        adapter.setOnGroupClickListener(this);
        mRvItemBankGroup.setAdapter(adapter);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        showLoading();
        loadData();
    }

    @Override
    public void onDestroy() {
        if (request != null) {
            request.cancel();
            request = null;
        }
        super.onDestroy();
    }

    @Override
    public View getContainerView() {
        return mSrlItemBankGroup;
    }

    @Override
    public void onGroupClick(long groupId, int position) {
        // Only positive ids open the exercise picker. Type 2 and select_id tell
        // SelectExerciseActivity which group to list.
        if (groupId > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putLong("select_id", groupId);
            launchActivity(SelectExerciseActivity.class, bundle);
        }
    }

    @Override
    public void onRefresh() {
        if (!refreshing) {
            refreshing = true;
            mSrlItemBankGroup.setRefreshing(true);
            loadData();
        }
    }

    private void stopRefreshing() {
        refreshing = false;
        // The view field can be null once its binding is cleared, and a network callback may
        // arrive after that, so the reset is guarded.
        if (mSrlItemBankGroup != null) {
            mSrlItemBankGroup.setRefreshing(false);
        }
    }

    private void loadData() {
        // Each call builds a new API service and a new request for the current eduStageId.
        request = ApiServiceFactory.create(ItemBankApi.class).getItemBankGroups(new EduStageIdRequestParam(eduStageId));
        request.enqueue(new Callback<ResponseEntity<ItemBankGroupEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ItemBankGroupEntity>> call, Response<ResponseEntity<ItemBankGroupEntity>> response) {
                stopRefreshing();
                hideLoading();
                // A present body with status 0 counts as success; any other status or a missing
                // body goes to the message branch.
                if (response.body() != null && response.body().getStatus() == 0) {
                    showData(response.body().getData());
                } else {
                    // With no body, or a body whose message is empty, the common empty-data text
                    // is shown instead. The retry button shows the loading state and loads again.
                    String msg = (response.body() == null ? "" : response.body().getMsg());
                    if (TextUtils.isEmpty(msg)) {
                        msg = getString(R.string.common_data_empty);
                    }
                    showMessageView(0, msg, "", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            loadData();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ItemBankGroupEntity>> call, Throwable t) {
                stopRefreshing();
                hideLoading();
                // Network or conversion failures show a message view with no text of its own, plus
                // a retry.
                showMessageView(0, "", "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        loadData();
                    }
                });
            }
        });
    }

    private void showData(ItemBankGroupEntity data) {
        if (data != null) {
            groups = data.getGroup();
            adapter.setGroups(groups);
            adapter.notifyDataSetChanged();
        }
        // A null or empty group list shows the empty-data message with no retry action.
        if (groups == null || groups.size() == 0) {
            showMessageView(0, getString(R.string.common_data_empty), "", null);
        }
    }
}
