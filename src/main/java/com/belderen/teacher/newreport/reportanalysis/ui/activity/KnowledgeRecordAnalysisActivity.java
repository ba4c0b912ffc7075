/*
 * Shows one knowledge-point record set from the list held by ReportAnalysisCache as a chart and an
 * expandable tree, and a dropdown switches which set is shown. onCreate inflates the binding and
 * calls initView, which reads the intent extras and then calls init to render the set at the
 * chosen position. A new pick from the menu repeats the same steps for the new index: titles,
 * chart, tree, then the scroll container. The value "groupWhole" in analysisType picks group
 * wording, average-score labels and the group chart; any other value picks the student versions
 * and adds a student suffix to names.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.analysis.KnowledgeRecordInfo;
import com.belderen.teacher.analysis.KnowledgeRecordInfo.KnowledgeRecord;
import com.belderen.teacher.analysis.ReportAnalysisCache;
import com.belderen.teacher.analysis.chart.ChartOptionsBuilder;
import com.belderen.teacher.analysis.selector.GradeMenu;
import com.belderen.teacher.analysis.selector.GradeMenu.GradeItem;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.databinding.ActivityKnowledgeRecordAnalysisBinding;
import com.belderen.teacher.newreport.reportanalysis.ui.view.KnowledgeRecordLevelNodeViewBinderFactory;
import com.belderen.teacher.newreport.view.treeview.TreeNode2;
import com.belderen.teacher.newreport.view.treeview.TreeView;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAOptions;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeRecordAnalysisActivity extends BaseActivity {

    public static final String KEY_POSITION = "position";
    public static final String KEY_TITLE_NAME = "titleName";
    public static final String KEY_ANALYSIS_TYPE = "analysisType";

    private int position;
    private String titleName;
    private String analysisType;//"groupWhole"为团体，其他为学生

    private List<KnowledgeRecordInfo> analysisInfos;
    private ActivityKnowledgeRecordAnalysisBinding binding;

    /**
     * Replaced with a new instance on every refreshTree call, so expand/collapse and the scroll
     * container always act on the tree that is currently shown.
     */
    private TreeView treeViewAdapter;
    /**
     * Decides whether the next tv_expand click expands or collapses every node; cleared when a
     * different set is picked.
     */
    private boolean expanded;

    /**
     * Callers must supply KEY_ANALYSIS_TYPE and KEY_TITLE_NAME, because later methods call equals
     * and endsWith on them directly; position defaults to 0. The binding must already exist, so
     * this runs only after setContentView in onCreate.
     */
    public void initView() {
        position = getIntent().getIntExtra(KEY_POSITION, 0);
        titleName = getIntent().getStringExtra(KEY_TITLE_NAME);
        analysisType = getIntent().getStringExtra(KEY_ANALYSIS_TYPE);
        updateScoreLabel();
        init();
    }

    /**
     * Each menu item's id is its index in analysisInfos, so the id returned on selection can be
     * used directly as the new position. The current position is passed so the menu marks the set
     * now shown.
     */
    private void showTypeSelector() {
        GradeMenu gradeMenu = new GradeMenu();
        List<GradeItem> gradeItems = new ArrayList<>();
        if (analysisInfos != null) {
            int size = analysisInfos.size();
            for (int i = 0; i < size; i++) {
                KnowledgeRecordInfo info = analysisInfos.get(i);
                GradeItem item = new GradeItem();
                item.setId(i);
                item.setName(info.getName());
                gradeItems.add(item);
            }
        }

        gradeMenu.show(this, binding.llMenu, position, gradeItems);
        gradeMenu.setListener(new GradeMenu.GradeSelectListener() {
            @Override
            public void onGradeSelected(int id, String name) {
                // Picking the set already shown does nothing, so the chart and tree are not
                // rebuilt.
                if (position != id) {
                    position = id;
                    expanded = false;
                    setSubtitleText(name);
                    updateTitle(name);
                    KnowledgeRecordInfo info = analysisInfos.get(position);
                    updateDetailText(name);
                    drawChart(info);
                    refreshTree(info.getRecords());
                    // refreshTree made a new TreeView, so the scrollable layout must be pointed at
                    // its view again.
                    binding.scrollableLayout.getHelper().setCurrentScrollableContainer(treeViewAdapter.getView());
                }
            }

            @Override
            public void onDismiss() {
                Animation animation = AnimationUtils.loadAnimation(KnowledgeRecordAnalysisActivity.this, R.anim.rotation_down);
                animation.setInterpolator(new LinearInterpolator());
                binding.ivMenu.startAnimation(animation);
            }
        });
        // Rotates the menu icon up when the menu opens; onDismiss plays the matching downward
        // rotation.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotation_up);
        animation.setInterpolator(new LinearInterpolator());
        binding.ivMenu.startAnimation(animation);
    }

    /**
     * A null or empty cache list renders nothing, so no chart or tree is shown. Otherwise position
     * is used as an index without a range check, so it must be valid for the cached list.
     */
    private void init() {
        analysisInfos = ReportAnalysisCache.getInstance().getKnowledgeRecords();
        if (analysisInfos != null && analysisInfos.size() > 0) {
            KnowledgeRecordInfo info = analysisInfos.get(position);
            drawChart(info);
            setSubtitleText(info.getName());
            updateTitle(info.getName());
            updateDetailText(info.getName());
            refreshTree(info.getRecords());
            binding.scrollableLayout.getHelper().setCurrentScrollableContainer(treeViewAdapter.getView());
        }
    }

    /**
     * Depth-first: each record becomes a TreeNode2 at the given level, and its children are built
     * under it at level + 1 before it is added to the parent. For example, A with children B and C
     * gives A at level 0 and B, C at level 1 under A. A record with null or empty children is a
     * leaf.
     */
    private void buildTree(List<KnowledgeRecord> data, TreeNode2 parent, int level) {
        for (KnowledgeRecord kt : data) {
            TreeNode2 node = new TreeNode2(kt);
            node.setLevel(level);
            List<KnowledgeRecord> childTrees = kt.getChildren();
            if (childTrees != null && !childTrees.isEmpty()) {
                buildTree(childTrees, node, level + 1);
            }
            parent.addChild(node);
        }
    }

    /**
     * Clears the container, builds the tree from a fresh root at level 0, and adds the new
     * TreeView's view filling the container.
     */
    private void refreshTree(List<KnowledgeRecord> data) {
        binding.rlTreeViewContainer.removeAllViews();
        TreeNode2 root = TreeNode2.createRoot();
        buildTree(data, root, 0);
        treeViewAdapter = new TreeView(root, this, new KnowledgeRecordLevelNodeViewBinderFactory());
        View view = treeViewAdapter.getView();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.rlTreeViewContainer.addView(view);
    }

    /**
     * The chart title goes through appendStudentSuffix, and the boolean passed to the builder is
     * true only for "groupWhole".
     */
    private void drawChart(KnowledgeRecordInfo analysisInfo) {
        String name = analysisInfo.getName();
        AAOptions aaOptions;
        if (analysisType.equals("groupWhole")) {
            aaOptions = ChartOptionsBuilder.buildKnowledgePointChart(appendStudentSuffix(name), analysisInfo.getRecords(), true);
        } else {
            aaOptions = ChartOptionsBuilder.buildKnowledgePointChart(appendStudentSuffix(name), analysisInfo.getRecords(), false);
        }
        binding.AAChartView.aa_drawChartWithChartOptions(aaOptions);
    }

    private void setSubtitleText(String name) {
        binding.tvMenu.setText(name);
    }

    private void updateDetailText(String name) {
        if (analysisType.equals("groupWhole")) {
            binding.tvTitle.setText(getString(R.string.text_group_knowledge_avg_score_detail, appendStudentSuffix(name)));
        } else {
            binding.tvTitle.setText(getString(R.string.text_student_knowledge_score_detail, appendStudentSuffix(name)));
        }
    }

    /**
     * Group mode returns the name unchanged. Otherwise the trimmed, lower-cased name is tested for
     * a trailing "班": "3班 " is returned as given, while "Alex" becomes "Alex同学". The original
     * string is returned or extended, not the trimmed copy.
     */
    private String appendStudentSuffix(String inputString) {
        if (analysisType.equals("groupWhole")) {
            return inputString;
        }
        String lowerCaseInputString = inputString.trim().toLowerCase();
        boolean status = lowerCaseInputString.endsWith("班");
        if (status) {
            return inputString;
        } else {
            return inputString + "同学";
        }
    }

    /**
     * Label over the score column: an average score for groups, a plain score for students.
     */
    private void updateScoreLabel() {
        if (analysisType.equals("groupWhole")) {
            binding.tvScore.setText(R.string.text_avg_score);
        } else {
            binding.tvScore.setText(R.string.text_score);
        }
    }

    /**
     * Strips a trailing copy of name from titleName before joining the two with "-". For example,
     * "ExamMath" with "Math" gives "Exam-Math", and "Exam" with "Math" gives "Exam-Math". If
     * titleName equals name, the remainder is empty and the title is just name.
     */
    private void updateTitle(String name) {
        String back;
        if (titleName.endsWith(name)) {
            back = titleName.substring(0, titleName.length() - name.length());
        } else {
            back = titleName;
        }
        if (back.isEmpty()) {
            binding.toolbar.setTitle(name);
        } else {
            binding.toolbar.setTitle(back + "-" + name);
        }
        // Set again after every title change so the action bar uses the updated toolbar.
        setSupportActionBar(binding.toolbar);
    }

    /**
     * ll_menu opens the set selector; tv_expand flips between expanding and collapsing all nodes
     * and swaps its label to the opposite action.
     */
    @OnClick({R.id.ll_menu, R.id.tv_expand})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_menu:
                showTypeSelector();
                break;
            case R.id.tv_expand:
                if (!expanded) {
                    expanded = true;
                    binding.tvExpand.setText(R.string.text_all_collapse);
                    treeViewAdapter.expandAll();
                } else {
                    expanded = false;
                    binding.tvExpand.setText(R.string.text_all_expand);
                    treeViewAdapter.collapseAll();
                }
                break;
        }
    }

    /**
     * The binding is inflated and set as the content view before initView, since every later step
     * reads views through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKnowledgeRecordAnalysisBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns null, so this activity supplies no status target view to BaseActivity.
     */
    @Override
    public View getStatusTargetView() {
        return null;
    }
}
