/*
 * Lets the user tick which subjects to export from a list passed in as a parcelable list extra,
 * shown in a five-column grid. Tapping a cell flips that subject's check flag. The tv_choose text
 * checks or unchecks every subject, and its label follows the allChosen flag. Save returns all
 * subjects, each with its flag, as the activity result, but only when at least one is ticked;
 * otherwise a toast is shown.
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
import com.belderen.teacher.newreport.reportexport.entity.SubjectInfo;
import com.belderen.teacher.report.ui.adapter.ExportSubjectAdapter;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示可以导出的学科
 */
public class ExportSubjectsActivity extends LoginBaseActivity {

    //学科信息
    public static final String SUBJECT_INFOS = "subjectInfos";
    @BindView(R.id.tv_choose)
    TextView mTvChoose;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private List<SubjectInfo> subjectInfos;
    private ExportSubjectAdapter adapter;

    // 全选标志位
    private boolean allChosen = true;

    @Override
    public View getContentView() {
        // Returns null because the layout is set directly in onCreate.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init works on this layout's views, so the layout must be set before init runs.
        setContentView(R.layout.activity_export_groups);
        init();
    }

    private void init() {
        // Null when the extra is missing; the loop is then skipped and allChosen stays true.
        subjectInfos = getIntent().getParcelableArrayListExtra(SUBJECT_INFOS);
        // allChosen starts true and becomes false at the first unchecked subject, so an empty list
        // also leaves it true.
        if (subjectInfos != null) {
            for (SubjectInfo subjectInfo : subjectInfos) {
                if (!subjectInfo.isCheck()) {
                    allChosen = false;
                    break;
                }
            }
        }
        // Some subject unchecked gives text_all_choose, all checked gives text_all_not_choose; the
        // tv_choose branch of onClick keeps the same pairing.
        if (!allChosen) {
            mTvChoose.setText(R.string.text_all_choose);
        } else {
            mTvChoose.setText(R.string.text_all_not_choose);
        }

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(30, ContextCompat.getColor(this, R.color.white)));

        adapter = new ExportSubjectAdapter(subjectInfos);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the activity's adapter field because the callback's adapter parameter
                // shadows it.
                SubjectInfo subjectInfo = ExportSubjectsActivity.this.adapter.getItem(position);
                boolean chosen = subjectInfo.isCheck();
                subjectInfo.setCheck(!chosen);
                // Only this cell is redrawn; allChosen and the label are left as they are.
                ExportSubjectsActivity.this.adapter.notifyItemChanged(position);
            }
        });
    }


    @OnClick({R.id.btn_save, R.id.tv_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // With nothing ticked the screen stays open and a toast is shown instead of
                // returning a result.
                if (hasSelectedSubject()) {
                    Intent intent = new Intent();
                    // The result is returned under the same SUBJECT_INFOS key the input was read
                    // from.
                    intent.putParcelableArrayListExtra(SUBJECT_INFOS, collectSelectedSubjects());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast(R.string.text_choose_subject_tips);
                }
                break;
            case R.id.tv_choose:
                // Sets every subject to the opposite of the current allChosen value, flips the
                // label to match, then redraws the whole grid.
                if (allChosen) {
                    allChosen = false;
                    for (SubjectInfo subjectInfo : adapter.getData()) {
                        subjectInfo.setCheck(false);
                    }
                    mTvChoose.setText(R.string.text_all_choose);
                    adapter.notifyDataSetChanged();
                } else {
                    allChosen = true;
                    for (SubjectInfo subjectInfo : adapter.getData()) {
                        subjectInfo.setCheck(true);
                    }
                    mTvChoose.setText(R.string.text_all_not_choose);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * 判断是否有选项被打勾
     *
     * @return false 无选中项或没有可选学科
     */
    private boolean hasSelectedSubject() {
        // Scans the adapter's current data, so an empty list gives false.
        List<SubjectInfo> subjectInfos = adapter.getData();
        for (SubjectInfo subjectInfo : subjectInfos) {
            if (subjectInfo.isCheck()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 收集全部学科（含各自的选中状态）
     */
    private ArrayList<SubjectInfo> collectSelectedSubjects() {
        List<SubjectInfo> subjectInfos = adapter.getData();
        // Copies the list into an ArrayList for putParcelableArrayListExtra. Unchecked subjects
        // are included too, so the caller gets each subject's isCheck flag rather than a filtered
        // list.
        return new ArrayList<>(subjectInfos);
    }
}
