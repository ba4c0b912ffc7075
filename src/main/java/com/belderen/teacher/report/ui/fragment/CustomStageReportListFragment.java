/*
 * Shows the stage report list page, which for now renders only an empty-state placeholder. It
 * inflates the shared common list layout and gives the swipe-refresh layout as its content view.
 * On initView it shows the data-building icon with the waiting message, no title and no button.
 * onLazyLoad and onDestroy add nothing to the base class.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;

/**
 * 阶段报告列表
 */
public class CustomStageReportListFragment extends BaseFragment {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The arguments Bundle is empty, so the fragment takes no parameters.
     */
    public static CustomStageReportListFragment newInstance() {
        CustomStageReportListFragment fragment = new CustomStageReportListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View getContentView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    public void initView() {
        int iconId = R.drawable.img_data_building;
        String messageTitle = "";
        String messageContent = getString(R.string.text_waiting);
        // A null button text is passed for the button argument of showEmptyLayout.
        String btnText = null;
        showEmptyLayout(iconId, messageTitle, messageContent, btnText);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_list, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
