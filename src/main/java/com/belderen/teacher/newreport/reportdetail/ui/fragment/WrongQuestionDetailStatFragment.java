/*
 * Shows one exercise from a student's error list. The exercise arrives as a JSON string in the
 * fragment arguments and is parsed back in initView. It is then drawn as one block of text plus a
 * list of the student's answers. showContent flattens the exercise text, each item's index and
 * content, its options and its nested questions into a single string for the expandable text view.
 * When nothing has content, it shows a fixed message at a 110dp height instead. initAdapter hands
 * the question logs to the inner adapter, which shows either a text answer or a photo grid whose
 * images open a preview when tapped. Every view access goes through binding, which exists only
 * between onCreateView and onDestroyView.
 */
package com.belderen.teacher.newreport.reportdetail.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentWrongQuestionDetailStatBinding;
import com.belderen.teacher.newreport.reportdetail.entity.StudentErrorsEntity;
import com.belderen.teacher.photo.preview.ImagePreviewer;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.MultiImageView;
import com.belderen.teacher.view.expandrichtext.ExpandRichTextView;

import java.util.List;

/**
 * @descripiton 错题看板内容信息Fragment */
public class WrongQuestionDetailStatFragment extends BaseFragment {


    /**
     * Argument key under which newInstance stores the exercise JSON and initView reads it back.
     */
    private static final String EXERCISE_INFO = "exerciseInfo";
    private FragmentWrongQuestionDetailStatBinding binding;
    /**
     * Parsed exercise. It stays null when the argument key is absent, and then initView draws
     * nothing at all.
     */
    private StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity exerciseInfo;


    @Override
    public View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    /**
     * Appends an item's sub-questions after a leading newline, with newlines between them and none
     * after the last. Each is written as index directly followed by content, with no spacing, then
     * its options. Only one level is flattened: a sub-question's own questions are not appended.
     */
    private void appendQuestions(StringBuilder sb, StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QItemsEntity itemsEntity) {
        List<StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QItemsEntity> questions = itemsEntity.getQuestions();
        if (questions != null && questions.size() > 0) {
            sb.append("\n");
            int size = questions.size();
            int i = 0;
            for (StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QItemsEntity entity : questions) {
                i += 1;
                String qIndex = entity.getQIndex();
                String qContent = entity.getQContent();
                sb.append(qIndex).append(qContent);
                appendOptions(sb, entity.getOptions());
                if (size != i) {
                    sb.append("\n");
                }
            }
        }
    }

    /**
     * Writes each option on its own line as name, four spaces and content. For example, options A
     * and B give "\nA    x\nB    y". A null or empty list appends nothing, not even the newline.
     */
    private void appendOptions(StringBuilder sb, List<StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QItemsEntity.OptionsEntity> options) {
        if (options != null && options.size() > 0) {
            sb.append("\n");
            int size = options.size();
            for (int i = 0; i < size; i++) {
                String name = options.get(i).getName();
                String content = options.get(i).getContent();
                sb.append(name).append("    ").append(content);
                if (i != size - 1) {
                    sb.append("\n");
                }
            }
        }
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // newInstance always sets a Bundle, but it leaves this key out when it was given null
        // info.
        String infoJson = arguments.getString(EXERCISE_INFO);
        if (infoJson != null) {
            Gson gson = new Gson();
            // Gson builds a fresh object graph, so this page works on its own copy of the exercise
            // rather than the caller's instance.
            exerciseInfo = gson.fromJson(infoJson, StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.class);
        }

        if (exerciseInfo != null) {
            showContent();
            initAdapter();
        }
    }


    /**
     * Converting the exercise to JSON lets the arguments Bundle carry it as a plain string that
     * survives fragment recreation.
     */
    public static WrongQuestionDetailStatFragment newInstance(StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity info) {
        WrongQuestionDetailStatFragment detailStatFragment = new WrongQuestionDetailStatFragment();
        Bundle data = new Bundle();
        if (info != null) {
            Gson gson = new Gson();
            data.putString(EXERCISE_INFO, gson.toJson(info));
        }
        detailStatFragment.setArguments(data);
        return detailStatFragment;
    }

    private void showContent() {
        String content;

        StringBuilder sb = new StringBuilder();
        // hasItems becomes true only for non-empty exercise content or a non-empty content on some
        // top-level item. Indices, options and sub-questions alone do not count: two items with
        // empty content but filled options still get the fallback message.
        boolean hasItems = false;
        String exerciseContent = exerciseInfo.getExerciseContent();
        if (!TextUtils.isEmpty(exerciseContent)) {
            sb.append(exerciseContent).append("\n");
            hasItems = true;
        }
        List<StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QItemsEntity> qItems = exerciseInfo.getQItems();

        if (qItems != null && qItems.size() > 0) {
            int size = qItems.size();
            int ii = 0;
            for (StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QItemsEntity itemsEntity : qItems) {
                ii += 1;
                String qIndex = itemsEntity.getQIndex();
                String qContent = itemsEntity.getQContent();
                if (!TextUtils.isEmpty(qContent)) {
                    hasItems = true;
                }
                // Top-level items put two spaces between index and content, unlike sub-questions,
                // which put none.
                sb.append(qIndex).append("  ").append(qContent);
                appendOptions(sb, itemsEntity.getOptions());
                appendQuestions(sb, itemsEntity);
                // ii counts items so the separator newline goes between items but not after the
                // last one.
                if (size != ii) {
                    sb.append("\n");
                }
            }
        }

        if (hasItems) {
            binding.tvExerciseContent.setText(sb.toString());
            // Scrolls the surrounding NestedScrollView down by whatever height the text view
            // reports through this callback.
            binding.tvExerciseContent.setCallback(new ExpandRichTextView.HeightCallback() {
                @Override
                public void onHeight(int height) {
                    binding.nestedScrollView.smoothScrollBy(0, height);
                }
            });
        } else {
            binding.tvExerciseContent.hideMoreButton();
            // getString and requireActivity need an attached fragment, so the fallback layout is
            // applied only while added.
            if (isAdded()) {
                content = getString(R.string.text_excise_un_complete);
                binding.tvExerciseContent.setText(content);
                // Replaces the view's layout params with a full-width, fixed 110dp box, converted
                // to pixels for the current screen density.
                int height = ScreenUtils.dp2px(requireActivity(), 110.0F);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                binding.tvExerciseContent.setVerticalGravity(Gravity.CENTER_VERTICAL);
                binding.tvExerciseContent.setLayoutParams(layoutParams);
            }

        }

    }

    private void initAdapter() {
        List<StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QuestionLog> questionLogs = exerciseInfo.getQuestionLogs();

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        QuestionTernInfoAdapter adapter = new QuestionTernInfoAdapter(questionLogs);
        binding.recyclerView.setAdapter(adapter);
        // With nested scrolling off, the list moves together with the NestedScrollView instead of
        // scrolling on its own.
        binding.recyclerView.setNestedScrollingEnabled(false);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWrongQuestionDetailStatBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; any later access must expect
        // null.
        binding = null;
    }

    /**
     * Opens the previewer on the whole photo list, starting at the tapped index and anchored to
     * the tapped view.
     */
    private void onImageClick(View view, int index, List<String> list) {
        ImagePreviewer imagePreviewer = new ImagePreviewer();
        imagePreviewer.preview(requireActivity(), view, list, index);

    }


    /**
     * Builds one item_wrong_question_term row per QuestionLog, showing its question index and the
     * student's answer.
     */
    public class QuestionTernInfoAdapter extends BaseQuickAdapter<StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QuestionLog, BaseViewHolder> {


        public QuestionTernInfoAdapter(@Nullable List<StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QuestionLog> data) {
            super(R.layout.item_wrong_question_term, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QuestionLog item) {
            TextView tvAnswer = (TextView) helper.getView(R.id.tv_answer);
            MultiImageView multiAnswer = (MultiImageView) helper.getView(R.id.multi_answer);

            boolean objective = item.isObjective();
            String userAnswer = item.getUserAnswer();
            List<String> photos = item.getPhotos();

            helper.setVisible(R.id.tv_question_index, true);
            helper.setText(R.id.tv_question_index, item.getqIndex());
            boolean emptyAnswer = TextUtils.isEmpty(userAnswer);
            boolean emptyPhotos = (photos == null || photos.isEmpty());
            // Objective questions show userAnswer as text and ignore photos. Other questions show
            // the photos and ignore userAnswer. Either kind falls back to the no-answer string
            // when its source is empty.
            if (objective) {
                // Each branch sets the visibility of both views, because recycled rows may carry
                // the previous row's state.
                tvAnswer.setVisibility(View.VISIBLE);
                multiAnswer.setVisibility(View.GONE);
                if (emptyAnswer) {
                    tvAnswer.setText(getString(R.string.text_no_student_answer));
                } else {
                    tvAnswer.setText(userAnswer);
                }

            } else {
                if (emptyPhotos) {
                    tvAnswer.setVisibility(View.VISIBLE);
                    multiAnswer.setVisibility(View.GONE);
                    tvAnswer.setText(getString(R.string.text_no_student_answer));
                } else {
                    tvAnswer.setVisibility(View.GONE);
                    multiAnswer.setVisibility(View.VISIBLE);
                    multiAnswer.setAverageImageWand(true);
                    multiAnswer.setAverageImage(true);
                    // A 2dp gap between images, converted to pixels with the adapter's context.
                    multiAnswer.setPxMargin(ScreenUtils.dp2px(mContext, 2.0F));
                    multiAnswer.setList(photos);
                    multiAnswer.setOnItemClickListener(new MultiImageView.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The listener captures this row's own photo list, so a tap previews
                            // the images of the row that was clicked.
                            onImageClick(view, position, photos);
                        }
                    });
                }
            }
        }
    }
}
