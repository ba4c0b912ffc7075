/*
 * Shows one wrong-answer exercise, which arrives as JSON in the fragment arguments. initView
 * decodes the JSON, then calls fillContent and initLogList in that order. fillContent joins the
 * exercise text, its question items, their options and one level of sub-questions into a single
 * string for a rich text view. It estimates the rendered height, and when that exceeds 180dp it
 * clips the view and shows the tv_more toggle, which onClick flips through expand and close.
 * initLogList lists each answer log. Objective answers appear as text and other answers as a photo
 * grid whose taps open an image preview.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.daquexian.flexiblerichtextview.LaTeXtView;
import com.google.gson.Gson;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.report.entity.StudentErrorsEntity;
import com.belderen.teacher.report.ui.menu.ImagePreviewer;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.view.MultiImageView;

import java.util.List;

/**
 * Desc: 错题详情统计
 */
public class WrongQuestionDetailStatFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the exercise as a Gson JSON string and initView
     * reads it back.
     */
    private static final String exerciseInfoKey = "exerciseInfo";

    @BindView(R.id.nest_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_exercise_content)
    FlexibleRichTextView mTvExerciseContent;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Decoded exercise. It stays null when the arguments carry no JSON, and then nothing is
     * filled.
     */
    private StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity exerciseInfo;
    /**
     * Whether the content view is currently at full height. It starts false, so the first tap on
     * tv_more expands.
     */
    private boolean expanded;
    /**
     * Content TextView折叠时的高度
     */
    private int collapsedHeight;

    /**
     * 折叠TextView的内容
     */
    private void close() {
        // Restores the fixed height that fillContent stored in collapsedHeight and switches the
        // toggle back to the "more" label with the up arrow.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, collapsedHeight);
        mTvExerciseContent.setLayoutParams(params);
        mTvMore.setText(R.string.text_exercise_more);
        mTvMore.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_arrow_blue_up, 0);
    }

    /**
     * Builds a 60dp-high image with a 10dp left margin. When avg is true it adds weight 1, so
     * images in a horizontal LinearLayout split the spare width evenly. Otherwise each image keeps
     * its wrap-content width.
     */
    private ImageView createImageView(boolean avg) {
        ImageView imageView = new ImageView(getFragmentContext());
        if (avg) {
            int height = DensityUtils.dip2px(getFragmentContext(), 60);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            params.leftMargin = DensityUtils.dip2px(getFragmentContext(), 10);
            params.weight = 1;
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(params);
        } else {
            int height = DensityUtils.dip2px(getFragmentContext(), 60);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            params.leftMargin = DensityUtils.dip2px(getFragmentContext(), 10);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(params);
        }
        return imageView;
    }

    /**
     * Appends the sub-questions of one item. It adds a leading newline, then for each child its
     * qIndex and content with no separator, followed by that child's options, with newlines
     * between children but none after the last. For example, children "(1)A" and "(2)B" without
     * options add "\n(1)A\n(2)B". Deeper levels of getQuestions are not visited.
     */
    private void appendQuestions(StringBuilder stringBuilder, StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QItemsEntity parentEntity) {
        List<StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QItemsEntity> childEntities = parentEntity.getQuestions();
        if (childEntities != null && childEntities.size() > 0) {
            stringBuilder.append("\n");
            int size = childEntities.size();
            int index = 0;
            for (StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QItemsEntity childEntity : childEntities) {
                index++;
                String qIndex = childEntity.getQIndex();
                String content = childEntity.getQContent();
                stringBuilder.append(qIndex).append(content);
                appendOptions(stringBuilder, childEntity.getOptions());
                if (size != index) {
                    stringBuilder.append("\n");
                }
            }
        }
    }

    /**
     * Appends a newline, then one "name    content" line per option, with no newline after the
     * last. For example, A/x and B/y give "\nA    x\nB    y". A null or empty list appends
     * nothing.
     */
    private void appendOptions(StringBuilder stringBuilder, List<StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QItemsEntity.OptionsEntity> optionsEntities) {
        if (optionsEntities != null && optionsEntities.size() > 0) {
            stringBuilder.append("\n");
            int optionSize = optionsEntities.size();
            for (int m = 0; m < optionSize; m++) {
                String optionName = optionsEntities.get(m).getName();
                String optionContent = optionsEntities.get(m).getContent();
                stringBuilder.append(optionName).append("    ").append(optionContent);
                if (m != optionSize - 1) {
                    stringBuilder.append("\n");
                }
            }
        }
    }

    /**
     * A null entity leaves the key out of the bundle, so initView finds no JSON and leaves the
     * views empty.
     */
    public static WrongQuestionDetailStatFragment newInstance(StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity exerciseInfoViewsEntities) {
        WrongQuestionDetailStatFragment fragment = new WrongQuestionDetailStatFragment();
        Bundle bundle = new Bundle();
        if (exerciseInfoViewsEntities != null) {
            bundle.putString(exerciseInfoKey, new Gson().toJson(exerciseInfoViewsEntities));
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 展开TextView
     */
    private void expand() {
        // Releases the height limit so the whole content shows, and switches the toggle to the
        // close label with the down arrow.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvExerciseContent.setLayoutParams(params);
        mTvMore.setText(R.string.text_exercise_more_close);
        mTvMore.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_arrow_blue_down, 0);
    }

    /**
     * Builds the text in this order: exercise content plus a newline, then for each item "qIndex
     * content", its options and its sub-questions, with newlines between items. For example,
     * content "Read", and items "1." "Q1" and "2." "Q2" with no options, give "Read\n1.  Q1\n2.
     * Q2".
     */
    private void fillContent() {
        StringBuilder stringBuilder = new StringBuilder();
        String exerciseContent = exerciseInfo.getExerciseContent();
        if (!TextUtils.isEmpty(exerciseContent)) {
            stringBuilder.append(exerciseContent).append("\n");
        }
        List<StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QItemsEntity> items = exerciseInfo.getQItems();
        if (items != null && items.size() > 0) {
            int size = items.size();
            int index = 0;
            for (StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QItemsEntity itemsEntity : items) {
                index++;
                String qIndex = itemsEntity.getQIndex();
                String content = itemsEntity.getQContent();
                stringBuilder.append(qIndex).append("  ").append(content);
                appendOptions(stringBuilder, itemsEntity.getOptions());
                appendQuestions(stringBuilder, itemsEntity);
                if (size != index) {
                    stringBuilder.append("\n");
                }
            }
        } else {
            // With no items and no content, a placeholder message replaces the text and the toggle
            // is hidden. isAdded guards getString, which needs an attached fragment. When the
            // fragment is detached, execution falls through and an empty string is set instead.
            if (TextUtils.isEmpty(exerciseContent) && isAdded()) {
                String content = getString(R.string.text_excise_un_complete);
                mTvExerciseContent.setText(content);
                mTvMore.setVisibility(View.GONE);
                return;
            }
        }
        mTvExerciseContent.setText(stringBuilder.toString());

        // Estimates the rendered height without a layout pass. Each LaTeXtView child counts as
        // (font spacing × character count / screen width) lines, and each line is font spacing
        // plus 4dp. For example, with 40px spacing, 54 characters, a 1080px screen and 4dp = 12px,
        // the child counts as 2.0 lines × 52px = 104px. Other child types add nothing.
        int screenWidth = DensityUtils.getScreenWidth(getFragmentContext());

        // The collapsed height is stored in the field so that close and the scroll in onClick
        // reuse the same value.
        collapsedHeight = DensityUtils.dip2px(getFragmentContext(), 180);
        int lineMarginExtra = DensityUtils.dip2px(getFragmentContext(), 4);
        int desHeight = 0;
        int count = mTvExerciseContent.getChildCount();
        for (int m = 0; m < count; m++) {
            //判断所有子布局中，LaTeXtView的大小
            View child = mTvExerciseContent.getChildAt(m);
            if (child instanceof LaTeXtView) {
                LaTeXtView childText = (LaTeXtView) child;
                float child_text_size = childText.getPaint().getFontSpacing();
                //预留间距
                float eachTextWidth = child_text_size + lineMarginExtra;
                float lineNum = child_text_size * childText.getText().length() / screenWidth;
                desHeight += (int) (lineNum * eachTextWidth);
            }
        }

        // Only content estimated above 180dp is clipped and gets the visible toggle. Shorter
        // content wraps and hides the toggle.
        if (desHeight > collapsedHeight) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, collapsedHeight);
            mTvExerciseContent.setLayoutParams(params);
            mTvMore.setVisibility(View.VISIBLE);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mTvExerciseContent.setLayoutParams(params);
            mTvMore.setVisibility(View.GONE);
        }
    }

    /**
     * 作答日志
     */
    private void initLogList() {
        // One row per answer log of this exercise, rendered by QuestionTernInfoAdapter.
        List<StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QuestionLog> dataList = exerciseInfo.getQuestionLogs();
        LinearLayoutManager manager = new LinearLayoutManager(getFragmentContext());
        mRecyclerView.setLayoutManager(manager);
        QuestionTernInfoAdapter adapter = new QuestionTernInfoAdapter(dataList);
        mRecyclerView.setAdapter(adapter);
        // Stops the list from scrolling on its own, so the enclosing NestedScrollView scrolls the
        // exercise text and the logs as one page.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 图片预览
     */
    private void previewImage(View itemView, int viewerPosition,
                              List<String> photos) {
        // Opens a preview of the photo list at the tapped position. The tapped view is passed
        // along with the photos.
        ImagePreviewer imagePreviewer = new ImagePreviewer();
        imagePreviewer.preview(getFragmentContext(), itemView, photos,
                viewerPosition);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void resetData() {
        super.resetData();
    }

    @Override
    public void initView() {
        // The JSON is absent when newInstance received null. In that case exerciseInfo stays null
        // and both fill steps are skipped.
        String exerciseInfoJson = getArguments().getString(exerciseInfoKey);
        if (exerciseInfoJson != null) {
            exerciseInfo = new Gson().fromJson(exerciseInfoJson, StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.class);
        }
        if (exerciseInfo != null) {
            fillContent();
            initLogList();
        }
    }

    @OnClick(R.id.tv_more)
    public void onClick(View v) {
        if (!expanded) {
            expanded = true;
            expand();
        } else {
            expanded = false;
            close();
            mNestedScrollView.scrollTo(0, collapsedHeight);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_wrong_question_detail_stat, container, false);
    }

    @Override
    public View getContentView() {
        return null;
    }

    /**
     * Renders each QuestionLog with the item_wrong_question_term layout. Because it is an inner
     * class, it can call the fragment's getString and previewImage.
     */
    public class QuestionTernInfoAdapter extends BaseQuickAdapter<StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QuestionLog, BaseViewHolder> {

        public QuestionTernInfoAdapter(List<StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QuestionLog> data) {
            super(R.layout.item_wrong_question_term, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QuestionLog item) {
            TextView answerView = helper.getView(R.id.tv_answer);
            MultiImageView imageView = helper.getView(R.id.multi_answer);
            boolean isObjective = item.isObjective();
            String textAnswer = item.getUserAnswer();
            List<String> photos = item.getPhotos();
            boolean isEmptyTextAnswer = TextUtils.isEmpty(textAnswer);
            boolean isEmptyImageAnswer = photos == null || photos.isEmpty();
            helper.setVisible(R.id.tv_question_index, true);
            helper.setText(R.id.tv_question_index, item.getqIndex());
            if (isObjective) {
                answerView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                if (isEmptyTextAnswer) {
                    answerView.setText(getString(R.string.text_no_student_answer));
                } else {
                    answerView.setText(textAnswer);
                }
            } else {
                if (isEmptyImageAnswer) {
                    answerView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    answerView.setText(getString(R.string.text_no_student_answer));
                } else {
                    answerView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setAverageImageWand(true);
                    imageView.setAverageImage(true);
                    imageView.setPxMargin(DensityUtils.dip2px(mContext, 2));
                    imageView.setList(photos);
                    // The listener captures this row's photos list, so a tap previews the images
                    // of the row that was tapped.
                    imageView.setOnItemClickListener(new MultiImageView.OnImageClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            previewImage(view, position, photos);
                        }
                    });
                }

            }
        }
    }
}
