/*
 * Lists per-student grading records for one subject at a time, taken from the subject list held by
 * the ReportAnalysisCache singleton. There is no chart here, only the name label, the title, a
 * detail heading and the record list. The starting index comes from the intent. loadData fills the
 * views and builds the adapter once. The popup menu lists all subjects, and choosing a different
 * one refreshes the texts and swaps the adapter's data.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.analysis.GradingScoreSubjectInfo;
import com.belderen.teacher.analysis.ReportAnalysisCache;
import com.belderen.teacher.analysis.selector.GradeMenu;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.databinding.ActivityGradingScoreSubjectAnalysisBinding;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.GradingScoreSubjectAnalysisAdapter;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GradingScoreSubjectAnalysisActivity extends BaseActivity{

    public static final String EXTRA_POSITION = "position";
    private ActivityGradingScoreSubjectAnalysisBinding binding;

    private List<GradingScoreSubjectInfo> subjectList;
    private GradingScoreSubjectAnalysisAdapter adapter;
    /**
     * Index into subjectList. It starts from the intent extra (default 0) and is replaced by the
     * popup selection.
     */
    private int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGradingScoreSubjectAnalysisBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    public void initView() {
        selectedPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);

        loadData();

    }

    /**
     * If the cached list is null or empty, the views stay unfilled and adapter stays null.
     * Otherwise selectedPosition must be below the list size, or get throws
     * IndexOutOfBoundsException.
     */
    private void loadData() {
        subjectList = ReportAnalysisCache.getInstance().getGradingScoreSubjects();
        if (subjectList != null && subjectList.size() > 0) {
            GradingScoreSubjectInfo subjectInfo = subjectList.get(selectedPosition);

            showSubjectName(subjectInfo.getSubjectName());
            updateTitle(subjectInfo.getSubjectName());
            updateDetailText(subjectInfo.getSubjectName());

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setNestedScrollingEnabled(false);
            HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(this);
            builder.margin(ScreenUtils.dp2px(this, 16f));
            binding.recyclerView.addItemDecoration(builder.color(ContextCompat.getColor(this, R.color.divider)).build());

            // The adapter is built once here; a later selection only calls setNewData on it.
            adapter = new GradingScoreSubjectAnalysisAdapter(subjectInfo.getRecords());
            adapter.addFooterView(createFooterView());
            binding.recyclerView.setAdapter(adapter);

        }

    }

    /**
     * Adds a blank footer 32dp tall that spans the full width (-1 is MATCH_PARENT), leaving space
     * under the last row.
     */
    private View createFooterView() {
        View view = new View(this);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, ScreenUtils.dp2px(this, 32f)));
        return view;
    }

    private void showSubjectName(String itemName) {
        binding.menuText.setText(itemName);
    }

    private void updateDetailText(String itemName) {
        binding.titleText.setText(getString(R.string.text_subject_grading_score_student_detail, itemName));
    }

    /**
     * The title is the subject name plus a fixed suffix, for example "Math-学生明细". No base title
     * from the intent is used.
     */
    private void updateTitle(String itemName) {
        binding.toolbar.setTitle(itemName + "-学生明细");
        setSupportActionBar(binding.toolbar);
    }

    /**
     * Each menu item's id is its list index and its name is the subject name, so the position
     * passed back indexes subjectList. The menu opens anchored to menuIcon with the current index
     * marked. menuLayout rotates up on open and back down on dismiss.
     */
    private void showSubjectPopup() {
        GradeMenu gradeMenu = new GradeMenu();

        List<GradeMenu.GradeItem> gradeItems = new ArrayList<>();
        int itemCount;
        if (subjectList != null) {
            itemCount = subjectList.size();
            for (int i = 0; i < itemCount; i++) {
                GradingScoreSubjectInfo infoItem = subjectList.get(i);
                GradeMenu.GradeItem gradeItem = new GradeMenu.GradeItem();
                gradeItem.setId(i);
                gradeItem.setName(infoItem.getSubjectName());
                gradeItems.add(gradeItem);
            }
        }
        gradeMenu.show(this, binding.menuIcon, selectedPosition, gradeItems);
        gradeMenu.setListener(new GradeMenu.GradeSelectListener() {
            @Override
            public void onGradeSelected(int position, String text) {

                // Picking the row that is already selected does nothing.
                if (selectedPosition != position) {
                    selectedPosition = position;

                    showSubjectName(text);
                    updateTitle(text);

                    GradingScoreSubjectInfo subjectInfo = subjectList.get(selectedPosition);

                    updateDetailText(text);
                    adapter.setNewData(subjectInfo.getRecords());

                }

            }

            @Override
            public void onDismiss() {
                Animation anim = AnimationUtils.loadAnimation(GradingScoreSubjectAnalysisActivity.this, R.anim.rotation_down);
                LinearInterpolator lin = new LinearInterpolator();
                anim.setInterpolator(lin);
                binding.menuLayout.startAnimation(anim);
            }
        });
        Animation anim = AnimationUtils.loadAnimation(GradingScoreSubjectAnalysisActivity.this, R.anim.rotation_up);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        binding.menuLayout.startAnimation(anim);

    }

    @OnClick({R.id.ll_menu})

    public void onClick(View v) {
        if (v.getId() == R.id.ll_menu) {
            showSubjectPopup();
        }
    }
}
