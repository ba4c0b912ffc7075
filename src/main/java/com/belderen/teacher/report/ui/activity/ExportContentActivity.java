/*
 * Lets the user tick, in a five-column grid, which export content items to include, then returns
 * the list to the caller. The items arrive as a parcelable extra, and each item's own check flag
 * is flipped in place by a tap or by the bulk button. Save sends the full list back with
 * RESULT_OK. selectAll mirrors the bulk button's label: init sets it from the incoming flags, and
 * after that only the bulk button changes it.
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
import com.belderen.teacher.report.datasource.ExportContentInfo;
import com.belderen.teacher.report.ui.adapter.ExportContentAdapter;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ExportContentActivity extends LoginBaseActivity {

    public static final String EXTRA_CONTENT_INFOS = "contentInfos";

    @BindView(R.id.tv_choose)
    TextView mTvChoose;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ExportContentAdapter adapter;
    private List<ExportContentInfo> contentInfos;
    /**
     * True means the bulk button currently offers to clear everything. It starts true, so a null,
     * empty or fully checked list shows text_all_not_choose.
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
        contentInfos = getIntent().getParcelableArrayListExtra(EXTRA_CONTENT_INFOS);
        if (contentInfos != null) {
            // Stops at the first unchecked item. For example, flags true, false, true leave
            // selectAll false, and the button shows text_all_choose.
            for (ExportContentInfo info : contentInfos) {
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
        adapter = new ExportContentAdapter(contentInfos);
        mRecyclerView.setAdapter(adapter);
        // A tap flips only that item and redraws only its position. selectAll and the button label
        // are not recomputed here.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExportContentInfo info = ExportContentActivity.this.adapter.getItem(position);
                info.setCheck(!info.isCheck());
                ExportContentActivity.this.adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Both views route here, and the id decides between the bulk toggle and saving.
     */
    @OnClick({R.id.tv_choose, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose:
                // Sets every item to the opposite of selectAll, then flips selectAll and the label
                // so the next tap reverses the action.
                if (selectAll) {
                    selectAll = false;
                    for (ExportContentInfo info : adapter.getData()) {
                        info.setCheck(false);
                    }
                    mTvChoose.setText(R.string.text_all_choose);
                    adapter.notifyDataSetChanged();
                } else {
                    selectAll = true;
                    for (ExportContentInfo info : adapter.getData()) {
                        info.setCheck(true);
                    }
                    mTvChoose.setText(R.string.text_all_not_choose);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_save:
                // Saving needs at least one checked item; otherwise a toast appears and the screen
                // stays open.
                if (hasSelectedItem()) {
                    Intent intent = new Intent();
                    // The result includes unchecked items, so the receiver has to filter them by
                    // isCheck.
                    intent.putParcelableArrayListExtra(EXTRA_CONTENT_INFOS, getSelectedItems());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast(R.string.text_choose_type_tips);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns at the first checked item. An empty list yields false, which leads to the toast in
     * onClick.
     */
    private boolean hasSelectedItem() {
        for (ExportContentInfo info : adapter.getData()) {
            if (info.isCheck()) {
                return true;
            }
        }
        return false;
    }

    // returns all items with their check state
    private ArrayList<ExportContentInfo> getSelectedItems() {
        List<ExportContentInfo> contentInfos = adapter.getData();
        return new ArrayList<>(contentInfos);
    }

}
