/*
 * Inflates or wraps the exercise-detail layout and exposes its views as non-null final fields
 * under a NestedScrollView root. Both inflate overloads end in bind. bind looks up each required
 * child by id in a fixed order and either builds the binding through the private constructor or
 * throws, naming the first id it could not find. Each inflated tree gets its own holder, no state
 * is shared between instances, and no field can be reassigned after bind returns.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;

/**
 * 题目详情。
 */
public final class FragmentExerciseDetailBinding implements ViewBinding {
  /**
   * Set to the same view that bind received, so it is the very object also held in nestScrollView.
   */
  @NonNull
  private final NestedScrollView root;

  /**
   * 滚动容器
   */
  @NonNull
  public final NestedScrollView nestScrollView;

  /**
   * 难度值
   */
  @NonNull
  public final RatingBar rbDifficultDegree;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * 题目解析内容
   */
  @NonNull
  public final FlexibleRichTextView tvAnalysisInfo;

  /**
   * 题目答案内容
   */
  @NonNull
  public final FlexibleRichTextView tvAnswerInfo;

  /**
   * 空布局提示文字
   */
  @NonNull
  public final TextView tvEmpty;

  /**
   * 题目内容
   */
  @NonNull
  public final FlexibleRichTextView tvExerciseContent;

  /**
   * 题目概述
   */
  @NonNull
  public final TextView tvExerciseOverview;

  /**
   * 知识点信息
   */
  @NonNull
  public final TextView tvKnowledgeInfo;

  /**
   * 更多
   */
  @NonNull
  public final TextView tvMore;

  /**
   * 来源信息
   */
  @NonNull
  public final TextView tvSource;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned non-null.
   */
  private FragmentExerciseDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nestScrollView, @NonNull RatingBar rbDifficultDegree,
      @NonNull RecyclerView recyclerView, @NonNull FlexibleRichTextView tvAnalysisInfo,
      @NonNull FlexibleRichTextView tvAnswerInfo, @NonNull TextView tvEmpty,
      @NonNull FlexibleRichTextView tvExerciseContent, @NonNull TextView tvExerciseOverview,
      @NonNull TextView tvKnowledgeInfo, @NonNull TextView tvMore, @NonNull TextView tvSource) {
    this.root = rootView;
    this.nestScrollView = nestScrollView;
    this.rbDifficultDegree = rbDifficultDegree;
    this.recyclerView = recyclerView;
    this.tvAnalysisInfo = tvAnalysisInfo;
    this.tvAnswerInfo = tvAnswerInfo;
    this.tvEmpty = tvEmpty;
    this.tvExerciseContent = tvExerciseContent;
    this.tvExerciseOverview = tvExerciseOverview;
    this.tvKnowledgeInfo = tvKnowledgeInfo;
    this.tvMore = tvMore;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Convenience form with no parent. With no parent, the inflater creates no LayoutParams for the
   * root, so the root's layout attributes take effect only once it is added to a container.
   */
  @NonNull
  public static FragmentExerciseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams type is used, but attaching is always false, so the
    // inflater returns the layout root itself and attaching is done by hand with addView.
    View root = inflater.inflate(R.layout.fragment_exercise_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The scroll view is the root itself, taken by cast rather than by id lookup. A layout whose
      // root has another type therefore fails here with ClassCastException before any id is
      // checked.
      NestedScrollView nestScrollView = (NestedScrollView) rootView;

      id = R.id.rb_difficult_degree;
      // findViewById searches the root and its descendants, and the typed assignment casts the
      // result. A view that exists under this id but has another type throws ClassCastException
      // rather than taking the missing-view path.
      RatingBar rbDifficultDegree = rootView.findViewById(id);
      if (rbDifficultDegree == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_analysis_info;
      FlexibleRichTextView tvAnalysisInfo = rootView.findViewById(id);
      if (tvAnalysisInfo == null) {
        break missingId;
      }

      id = R.id.tv_answer_info;
      FlexibleRichTextView tvAnswerInfo = rootView.findViewById(id);
      if (tvAnswerInfo == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_exercise_content;
      FlexibleRichTextView tvExerciseContent = rootView.findViewById(id);
      if (tvExerciseContent == null) {
        break missingId;
      }

      id = R.id.tv_exercise_overview;
      TextView tvExerciseOverview = rootView.findViewById(id);
      if (tvExerciseOverview == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_info;
      TextView tvKnowledgeInfo = rootView.findViewById(id);
      if (tvKnowledgeInfo == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      return new FragmentExerciseDetailBinding((NestedScrollView) rootView, nestScrollView,
          rbDifficultDegree, recyclerView, tvAnalysisInfo, tvAnswerInfo, tvEmpty,
          tvExerciseContent, tvExerciseOverview, tvKnowledgeInfo, tvMore, tvSource);
    }
    // Reached only by a break, when id still holds the failing lookup. For example, if
    // rb_difficult_degree is found but recycler_view is not, id is R.id.recycler_view and the
    // message ends with its full name in package:id/recycler_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
