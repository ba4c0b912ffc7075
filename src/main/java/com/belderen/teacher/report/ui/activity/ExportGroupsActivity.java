/*
 * Lets the user tick, in a five-column grid, which groups to export, then returns the list to the
 * caller. The groups arrive as a parcelable extra, and a tap or the select-all button flips each
 * group's check flag in place. Save returns the full list with RESULT_OK. selectAll follows the
 * bulk button's label: init derives it from the incoming flags, and after that only that button
 * flips it.
 */
package com.belderen.teacher.report.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.report.datasource.GroupInfo;
import com.belderen.teacher.report.ui.adapter.ExportGroupAdapter;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 导出分层
 */
public class ExportGroupsActivity extends LoginBaseActivity {

    public static final String EXTRA_GROUP_INFOS = "groupInfos";

    @BindView(R.id.tv_choose)
    TextView mTvChoose;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ExportGroupAdapter adapter;
    private List<GroupInfo> groupInfos;
    /**
     * True means the bulk button offers to uncheck everything. It stays true for a null, empty or
     * fully checked list.
     */
    private boolean selectAll = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_groups);
        init();
    }

    @Override
    public View getContentView() {
        return null;
    }

    private void init() {
        groupInfos = getIntent().getParcelableArrayListExtra(EXTRA_GROUP_INFOS);
        if (groupInfos != null) {
            // Breaks at the first unchecked group. For example, flags true, true, false give
            // selectAll false, and the button shows text_all_choose.
            for (GroupInfo info : groupInfos) {
                if (!info.isCheck()) {
                    selectAll = false;
                    break;
                }
            }
        }
        if (!selectAll) {
            mTvChoose.setText(R.string.text_all_choose);
        } else {
            mTvChoose.setText(R.string.text_all_not_choose);
        }
        mRecyclerView.setHasFixedSize(true);
        // Five columns, with dividers of size 30 in white.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(30, ContextCompat.getColor(this, R.color.white)));
        adapter = new ExportGroupAdapter(groupInfos);
        mRecyclerView.setAdapter(adapter);

        // A tap toggles that one group and refreshes only its cell. The bulk button's state and
        // label are left as they were.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupInfo info = ExportGroupsActivity.this.adapter.getItem(position);
                info.setCheck(!info.isCheck());
                ExportGroupsActivity.this.adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Shared handler for both bound views, told apart by view id.
     */
    @OnClick({R.id.tv_choose, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose:
                // Every group is set to !selectAll, after which selectAll and the label flip, so
                // two taps restore the previous state for every group.
                if (selectAll) {
                    selectAll = false;
                    for (GroupInfo info : adapter.getData()) {
                        info.setCheck(false);
                    }
                    mTvChoose.setText(R.string.text_all_choose);
                    adapter.notifyDataSetChanged();
                } else {
                    selectAll = true;
                    for (GroupInfo info : adapter.getData()) {
                        info.setCheck(true);
                    }
                    mTvChoose.setText(R.string.text_all_not_choose);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_save:
                // At least one group must be checked; otherwise a toast explains and the activity
                // stays open.
                if (hasSelectedGroup()) {
                    Intent intent = new Intent();
                    // The returned list carries unchecked groups too, so the receiver has to check
                    // each flag.
                    intent.putParcelableArrayListExtra(EXTRA_GROUP_INFOS, getSelectedGroups());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast(R.string.text_choose_group_tips);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true on the first checked group. An empty list gives false, and save then shows the
     * toast.
     */
    private boolean hasSelectedGroup() {
        for (GroupInfo info : adapter.getData()) {
            if (info.isCheck()) {
                return true;
            }
        }
        return false;
    }

    // returns all groups with their check state
    private ArrayList<GroupInfo> getSelectedGroups() {
        List<GroupInfo> groups = adapter.getData();
        return new ArrayList<>(groups);
    }

}
