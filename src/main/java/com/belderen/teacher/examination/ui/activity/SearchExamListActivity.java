/*
 * Lets the user search the exam list: the screen hosts an ExamListFragment created in search mode
 * and passes the trimmed query text to it. The exam model from the intent picks the hint text and
 * is sent along with every search. The delete button clears the field; the search button hides the
 * keyboard and then searches, and an empty query only shows the hint as a toast.
 */
package com.belderen.teacher.examination.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.FragmentUtils;
import com.belderen.teacher.databinding.ActivitySearchExamListBinding;
import com.belderen.teacher.examination.ui.fragment.ExamListFragment;
import com.belderen.teacher.utils.KeyboardUtils;

/**
 * <pre>
 *     desc   : 搜索考试列表
 * </pre>
 */
public class SearchExamListActivity extends BaseActivity {

    public static final String EXTRA_EXAM_MODEL = "examModel";
    private int examModel;
    private ActivitySearchExamListBinding binding;
    private ExamListFragment examListFragment;

    @Override
    public View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchExamListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra gives 0, which selects the normal exam hint; any other value selects the
        // union exam hint.
        examModel = getIntent().getIntExtra(EXTRA_EXAM_MODEL, 0);
        String hintStr = examModel == 0 ? getString(R.string.text_input_normal_exam_hint) : getString(R.string.text_input_union_exam_hint);
        binding.etSearch.setHint(hintStr);
        // Kept in a field because searchExams calls the fragment directly.
        examListFragment = ExamListFragment.newSearchInstance(true);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), examListFragment, R.id.content, true);
    }

    @OnClick({R.id.iv_delete, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                binding.etSearch.setText("");
                break;
            case R.id.tv_search:
                KeyboardUtils.hideKeyboard(binding.etSearch);
                searchExams();
                break;
            default:
                break;
        }
    }

    private void searchExams() {
        // After the trim, whitespace-only input counts as empty and shows the same hint as the
        // field instead of searching.
        String search = binding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(search)) {
            String msg = examModel == 0 ? getString(R.string.text_input_normal_exam_hint) : getString(R.string.text_input_union_exam_hint);
            showToast2(msg);
        } else {
            examListFragment.searchExams(examModel, search);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is dropped on destroy, so nothing may use it after onDestroy.
        binding = null;
    }
}
