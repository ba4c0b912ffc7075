/*
 * Lets the teacher tick classes from a list passed in the intent and returns the ticked ones as
 * the activity result. onCreate reads the group type, the groups and any preselected groups, then
 * hands both lists to the adapter. Each row tap in onGroupClick toggles membership in
 * selectedGroups and shows or hides the confirm bar. The confirm button sends selectedGroups back
 * with RESULT_OK.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.exercisebank.entity.GroupInfo;
import com.belderen.teacher.exercisebank.ui.adapter.SelectHandOutClassAdapter;

import java.util.ArrayList;

/**
 * 描述：选择下发班级。
 */
public class SelectHandOutClassActivity extends LoginBaseActivity implements SelectHandOutClassAdapter.OnClassClickListener {

    /**
     * Intent keys: the group type drives the title, groups fills the list, and selectedGroups
     * carries the selection both in the intent and in the result.
     */
    public static final String EXTRA_GROUP_TYPE = "groupType";

    public static final String EXTRA_GROUPS = "groups";

    public static final String EXTRA_SELECTED_GROUPS = "selectedGroups";

    private int groupType;

    /**
     * Holds the current selection; onGroupClick edits it, and the confirm button returns it.
     */
    private ArrayList<GroupInfo> selectedGroups = new ArrayList<>();
    private ArrayList<GroupInfo> groups = new ArrayList<>();

    @BindView(R.id.ll_select_hand_out_class_container)
    LinearLayout mLlSelectHandOutClassContainer;
    @BindView(R.id.rv_hand_out_classes)
    RecyclerView mRvHandOutClasses;
    @BindView(R.id.rl_bottom_bar_container)
    RelativeLayout mRlBottomBarContainer;
    @BindView(R.id.tv_bottom_bar_left_btn)
    TextView mTvBottomBarLeftBtn;
    @BindView(R.id.tv_bottom_bar_right_btn)
    TextView mTvBottomBarRightBtn;

    private SelectHandOutClassAdapter adapter;

    /**
     * Maps the group type codes 11, 22 and 21 to titles; any other value, including the default 0
     * when the extra is missing, uses the generic class label.
     */
    private int getTitleResId() {
        int resourceId;
        switch (groupType) {
            case 11:
                resourceId = R.string.class_type_admin;
                break;
            case 22:
                resourceId = R.string.class_type_teaching;
                break;
            case 21:
                resourceId = R.string.class_type_virtual;
                break;
            default:
                resourceId = R.string.class_label;
                break;
        }
        return resourceId;
    }

    /**
     * The bar starts hidden, even when groups are preselected, and only its left button is used,
     * as the confirm button.
     */
    private void initBottomBar() {
        mRlBottomBarContainer.setVisibility(View.GONE);
        mTvBottomBarRightBtn.setVisibility(View.GONE);
        mTvBottomBarLeftBtn.setText(R.string.text_ok);
    }

    private void initToolbar() {
        toolbar.setTitle(getTitleResId());
        setSupportActionBar(toolbar);
    }

    @Override
    public void onGroupClick(int position) {
        // A null group from the adapter is ignored. Otherwise the tap toggles membership: an
        // unselected group is added and a selected one is removed.
        GroupInfo group = adapter.getGroup(position);
        if (group != null) {
            if (selectedGroups.contains(group)) {
                selectedGroups.remove(group);
            } else {
                selectedGroups.add(group);
            }
            // Redraws only the tapped row. The bar then shows when one or more groups are
            // selected, for example after one tap, and hides again after that group is tapped off.
            adapter.notifyItemChanged(position);
            mRlBottomBarContainer.setVisibility(selectedGroups.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.tv_bottom_bar_left_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bottom_bar_left_btn:
                // onCreate never leaves selectedGroups null, so the result, an empty list
                // included, is always sent.
                if (selectedGroups != null) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra(EXTRA_SELECTED_GROUPS, selectedGroups);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_hand_out_class);

        groupType = getIntent().getIntExtra(SelectHandOutClassActivity.EXTRA_GROUP_TYPE, 0);
        // The intent lists replace the initial empty lists, so a missing groups extra leaves that
        // field null, while a missing selection starts empty.
        groups = getIntent().getParcelableArrayListExtra(SelectHandOutClassActivity.EXTRA_GROUPS);
        selectedGroups = getIntent().getParcelableArrayListExtra(SelectHandOutClassActivity.EXTRA_SELECTED_GROUPS);
        // A missing selection extra becomes an empty list so onGroupClick and the result can use
        // it directly.
        if (selectedGroups == null) {
            selectedGroups = new ArrayList<>();
        }

        initToolbar();
        initBottomBar();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvHandOutClasses.setLayoutManager(layoutManager);

        mRvHandOutClasses.setItemAnimator(new DefaultItemAnimator());

        adapter = new SelectHandOutClassAdapter(this);
        adapter.setOnClassClickListener(this);
        mRvHandOutClasses.setAdapter(adapter);

        // Called after the adapter and listener are set, giving it the full list and the selection
        // it uses to mark rows.
        adapter.setData(groups, selectedGroups);
    }

    @Override
    public View getStatusTargetView() {
        // Status views are placed on the outer container rather than on the list.
        return mLlSelectHandOutClassContainer;
    }

}
