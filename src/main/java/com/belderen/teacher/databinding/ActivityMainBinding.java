/*
 * Holds typed references to the views of the activity_main layout, so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated tree to bind. Both paths end in bind, which finds every
 * required child by id and hands them to the private constructor. All references are final and set
 * once, so a binding always reflects the tree it was built from, and getRoot exposes that tree's
 * root as the ViewBinding interface requires.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * 首页
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * 容器
   */
  @NonNull
  public final FrameLayout content;

  /**
   * 考试
   */
  @NonNull
  public final ImageView examIcon;

  /**
   * 作业
   */
  @NonNull
  public final ImageView homeworkIcon;

  /**
   * 学情分析
   */
  @NonNull
  public final ImageView learnAnalysisIcon;

  /**
   * 我的
   */
  @NonNull
  public final ImageView mineIcon;

  /**
   * Bound from the ll_container id.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * 考试
   */
  @NonNull
  public final LinearLayout examLayout;

  /**
   * 作业
   */
  @NonNull
  public final LinearLayout homeworkLayout;

  /**
   * 学情分析
   */
  @NonNull
  public final LinearLayout learnAnalysisLayout;

  /**
   * tab
   */
  @NonNull
  public final LinearLayout mainBottomTab;

  /**
   * 我的
   */
  @NonNull
  public final LinearLayout mineLayout;

  /**
   * 我的
   */
  @NonNull
  public final FrameLayout mineContainer;

  /**
   * 考试
   */
  @NonNull
  public final TextView examLabel;

  /**
   * 作业
   */
  @NonNull
  public final TextView homeworkLabel;

  /**
   * 学情分析
   */
  @NonNull
  public final TextView learnAnalysisLabel;

  /**
   * 我的
   */
  @NonNull
  public final TextView mineLabel;

  /**
   * 未读消息数
   */
  @NonNull
  public final TextView unreadCountLabel;

  /**
   * Private, so instances come only from bind. Each argument is stored unchanged under a field
   * name that differs from the id-based parameter name; for example ivExam becomes examIcon and
   * the FrameLayout rlMine becomes mineContainer.
   */
  private ActivityMainBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout content, @NonNull ImageView ivExam, @NonNull ImageView ivHomework,
      @NonNull ImageView ivLearnAnalysis, @NonNull ImageView ivMine,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llExam,
      @NonNull LinearLayout llHomework, @NonNull LinearLayout llLearnAnalysis,
      @NonNull LinearLayout llMainBottomTab, @NonNull LinearLayout llMine,
      @NonNull FrameLayout rlMine, @NonNull TextView tvExam, @NonNull TextView tvHomework,
      @NonNull TextView tvLearnAnalysis, @NonNull TextView tvMine,
      @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.content = content;
    this.examIcon = ivExam;
    this.homeworkIcon = ivHomework;
    this.learnAnalysisIcon = ivLearnAnalysis;
    this.mineIcon = ivMine;
    this.containerLayout = llContainer;
    this.examLayout = llExam;
    this.homeworkLayout = llHomework;
    this.learnAnalysisLayout = llLearnAnalysis;
    this.mainBottomTab = llMainBottomTab;
    this.mineLayout = llMine;
    this.mineContainer = rlMine;
    this.examLabel = tvExam;
    this.homeworkLabel = tvHomework;
    this.learnAnalysisLabel = tvLearnAnalysis;
    this.mineLabel = tvMine;
    this.unreadCountLabel = tvUnreadCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root neither gets layout params from a parent nor is attached
   * anywhere; the caller decides where getRoot goes.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
   * return the parent instead of the layout's own root. Inflating first and adding afterwards
   * keeps root as the layout root that bind expects, while parent still supplies layout params.
   * When attachToParent is true, parent is used directly and must be non-null.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child with findViewById, which searches rootView and its descendants,
   * and builds the binding only when all seventeen are found. Lookups run in the order below, so
   * when several views are missing only the first one is reported.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it without
    // nesting; a successful pass leaves only through the return at its end.
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_exam;
      ImageView ivExam = rootView.findViewById(id);
      if (ivExam == null) {
        break missingId;
      }

      id = R.id.iv_homework;
      ImageView ivHomework = rootView.findViewById(id);
      if (ivHomework == null) {
        break missingId;
      }

      id = R.id.iv_learn_analysis;
      ImageView ivLearnAnalysis = rootView.findViewById(id);
      if (ivLearnAnalysis == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = rootView.findViewById(id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_exam;
      LinearLayout llExam = rootView.findViewById(id);
      if (llExam == null) {
        break missingId;
      }

      id = R.id.ll_homework;
      LinearLayout llHomework = rootView.findViewById(id);
      if (llHomework == null) {
        break missingId;
      }

      id = R.id.ll_learn_analysis;
      LinearLayout llLearnAnalysis = rootView.findViewById(id);
      if (llLearnAnalysis == null) {
        break missingId;
      }

      id = R.id.ll_main_bottom_tab;
      LinearLayout llMainBottomTab = rootView.findViewById(id);
      if (llMainBottomTab == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout llMine = rootView.findViewById(id);
      if (llMine == null) {
        break missingId;
      }

      // rl_mine is read as a FrameLayout; a view of another class under this id fails with a
      // ClassCastException at the assignment, before the null check.
      id = R.id.rl_mine;
      FrameLayout rlMine = rootView.findViewById(id);
      if (rlMine == null) {
        break missingId;
      }

      id = R.id.tv_exam;
      TextView tvExam = rootView.findViewById(id);
      if (tvExam == null) {
        break missingId;
      }

      id = R.id.tv_homework;
      TextView tvHomework = rootView.findViewById(id);
      if (tvHomework == null) {
        break missingId;
      }

      id = R.id.tv_learn_analysis;
      TextView tvLearnAnalysis = rootView.findViewById(id);
      if (tvLearnAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = rootView.findViewById(id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // Casts the root unchecked, so a root that is not a CoordinatorLayout throws
      // ClassCastException here even when every child was found.
      return new ActivityMainBinding((CoordinatorLayout) rootView,
          content, ivExam, ivHomework, ivLearnAnalysis, ivMine, llContainer, llExam, llHomework,
          llLearnAnalysis, llMainBottomTab, llMine, rlMine, tvExam, tvHomework, tvLearnAnalysis,
          tvMine, tvUnreadCount);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, a
    // missing tv_unread_count gives a message ending in id/tv_unread_count.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the layout id, not the Java field, so the layout XML is where to look for
    // the gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
