/*
 * Binds the views of the fragment_homework_overview_stat layout to typed final fields: a
 * ScrollView root holding twelve LinearLayouts, one ScrollablePanel and twenty-five TextViews. The
 * inflate methods inflate the layout and pass it to bind, which also accepts a tree inflated
 * elsewhere. bind looks the thirty-eight children up by id in alphabetical order of id name and
 * builds an instance only when every lookup finds a view. Otherwise the first missing id is
 * reported by resource name in a NullPointerException.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

/**
 * All thirty-eight public fields and root are final and assigned once in the private constructor.
 */
public final class FragmentHomeworkOverviewStatBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the layout; distinct from rootLayout, which is the LinearLayout
   * found under ll_root.
   */
  @NonNull
  private final ScrollView root;

  /**
   * This field and the *Container fields after it, except contentContainer, each hold the
   * LinearLayout around one statistic, ten in all. Each has a matching value text field below.
   */
  @NonNull
  public final LinearLayout avgScoreContainer;

  @NonNull
  public final LinearLayout bestRateContainer;

  /**
   * Filled from ll_container; unlike the other containers, it has no matching statistic text.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout fullScoreContainer;

  @NonNull
  public final LinearLayout goodRateContainer;

  @NonNull
  public final LinearLayout homeworkRankContainer;

  /**
   * Comes from ll_judge_rate, while its value text, judgingRateText, comes from tv_judging_rate;
   * the two ids differ in form.
   */
  @NonNull
  public final LinearLayout judgeRateContainer;

  @NonNull
  public final LinearLayout maxScoreContainer;

  @NonNull
  public final LinearLayout midScoreContainer;

  @NonNull
  public final LinearLayout minScoreContainer;

  @NonNull
  public final LinearLayout passRateContainer;

  /**
   * Found by id beneath the ScrollView; not the binding root returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Bound from scrollable_panel, the same id that FragmentHomeworkOverviewTableStatBinding reads.
   */
  @NonNull
  public final ScrollablePanel panel;

  @NonNull
  public final TextView avgScoreText;

  /**
   * Seven statistics (avg, best, good, max, mid, min and pass) have such a *NameText field beside
   * their value text; full score, homework rank and judging rate have none.
   */
  @NonNull
  public final TextView avgScoreNameText;

  @NonNull
  public final TextView bestRateText;

  @NonNull
  public final TextView bestRateNameText;

  /**
   * Full score has only a container and this value text, with no name or grade text.
   */
  @NonNull
  public final TextView fullScoreText;

  @NonNull
  public final TextView goodRateText;

  @NonNull
  public final TextView goodRateNameText;

  /**
   * The seven grade* fields come from tv_grade_ ids and cover the same seven statistics that have
   * name texts.
   */
  @NonNull
  public final TextView gradeAvgScoreText;

  @NonNull
  public final TextView gradeBestRateText;

  @NonNull
  public final TextView gradeGoodRateText;

  @NonNull
  public final TextView gradeMaxScoreText;

  @NonNull
  public final TextView gradeMidScoreText;

  @NonNull
  public final TextView gradeMinScoreText;

  @NonNull
  public final TextView gradePassRateText;

  @NonNull
  public final TextView homeworkRankText;

  @NonNull
  public final TextView judgingRateText;

  @NonNull
  public final TextView maxScoreText;

  @NonNull
  public final TextView maxScoreNameText;

  @NonNull
  public final TextView midScoreText;

  @NonNull
  public final TextView midScoreNameText;

  @NonNull
  public final TextView minScoreText;

  @NonNull
  public final TextView minScoreNameText;

  /**
   * Has no container field of its own, unlike the statistic value texts.
   */
  @NonNull
  public final TextView overviewMoreText;

  @NonNull
  public final TextView passRateText;

  @NonNull
  public final TextView passRateNameText;

  /**
   * Thirty-nine positional parameters, thirty-seven of them LinearLayout or TextView, so swapping
   * two of the same type still compiles but binds the wrong views; the order must match the call
   * in bind.
   */
  private FragmentHomeworkOverviewStatBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llAvgScore, @NonNull LinearLayout llBestRate,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llFullScore,
      @NonNull LinearLayout llGoodRate, @NonNull LinearLayout llHomeworkRank,
      @NonNull LinearLayout llJudgeRate, @NonNull LinearLayout llMaxScore,
      @NonNull LinearLayout llMidScore, @NonNull LinearLayout llMinScore,
      @NonNull LinearLayout llPassRate, @NonNull LinearLayout llRoot, @NonNull ScrollablePanel scrollablePanel,
      @NonNull TextView tvAvgScore, @NonNull TextView tvAvgScoreName,
      @NonNull TextView tvBestRate, @NonNull TextView tvBestRateName,
      @NonNull TextView tvFullScore, @NonNull TextView tvGoodRate,
      @NonNull TextView tvGoodRateName, @NonNull TextView tvGradeAvgScore,
      @NonNull TextView tvGradeBestRate, @NonNull TextView tvGradeGoodRate,
      @NonNull TextView tvGradeMaxScore, @NonNull TextView tvGradeMidScore,
      @NonNull TextView tvGradeMinScore, @NonNull TextView tvGradePassRate,
      @NonNull TextView tvHomeworkRank, @NonNull TextView tvJudgingRate,
      @NonNull TextView tvMaxScore, @NonNull TextView tvMaxScoreName, @NonNull TextView tvMidScore,
      @NonNull TextView tvMidScoreName, @NonNull TextView tvMinScore,
      @NonNull TextView tvMinScoreName, @NonNull TextView tvOverviewMore,
      @NonNull TextView tvPassRate, @NonNull TextView tvPassRateName) {
    this.root = rootView;
    this.avgScoreContainer = llAvgScore;
    this.bestRateContainer = llBestRate;
    this.contentContainer = llContainer;
    this.fullScoreContainer = llFullScore;
    this.goodRateContainer = llGoodRate;
    this.homeworkRankContainer = llHomeworkRank;
    this.judgeRateContainer = llJudgeRate;
    this.maxScoreContainer = llMaxScore;
    this.midScoreContainer = llMidScore;
    this.minScoreContainer = llMinScore;
    this.passRateContainer = llPassRate;
    this.rootLayout = llRoot;
    this.panel = scrollablePanel;
    this.avgScoreText = tvAvgScore;
    this.avgScoreNameText = tvAvgScoreName;
    this.bestRateText = tvBestRate;
    this.bestRateNameText = tvBestRateName;
    this.fullScoreText = tvFullScore;
    this.goodRateText = tvGoodRate;
    this.goodRateNameText = tvGoodRateName;
    this.gradeAvgScoreText = tvGradeAvgScore;
    this.gradeBestRateText = tvGradeBestRate;
    this.gradeGoodRateText = tvGradeGoodRate;
    this.gradeMaxScoreText = tvGradeMaxScore;
    this.gradeMidScoreText = tvGradeMidScore;
    this.gradeMinScoreText = tvGradeMinScore;
    this.gradePassRateText = tvGradePassRate;
    this.homeworkRankText = tvHomeworkRank;
    this.judgingRateText = tvJudgingRate;
    this.maxScoreText = tvMaxScore;
    this.maxScoreNameText = tvMaxScoreName;
    this.midScoreText = tvMidScore;
    this.midScoreNameText = tvMidScoreName;
    this.minScoreText = tvMinScore;
    this.minScoreNameText = tvMinScoreName;
    this.overviewMoreText = tvOverviewMore;
    this.passRateText = tvPassRate;
    this.passRateNameText = tvPassRateName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Inflates detached with no parent, so layout_ attributes on the ScrollView root have nothing to
   * resolve against.
   */
  @NonNull
  public static FragmentHomeworkOverviewStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkOverviewStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching stays false so inflate returns the
    // ScrollView itself; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_homework_overview_stat, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView, or the cast that builds the instance throws ClassCastException;
   * findViewById also matches rootView itself.
   */
  @NonNull
  public static FragmentHomeworkOverviewStatBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, its id is reported below the block.
    int id;
    // Lookups run in alphabetical order of id name, so when several views are missing only the
    // earliest is reported. With ll_best_rate and tv_pass_rate both absent, the message names
    // ll_best_rate, and tv_pass_rate is never searched.
    missingId: {
      id = R.id.ll_avg_score;
      LinearLayout llAvgScore = rootView.findViewById(id);
      if (llAvgScore == null) {
        break missingId;
      }

      id = R.id.ll_best_rate;
      LinearLayout llBestRate = rootView.findViewById(id);
      if (llBestRate == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_full_score;
      LinearLayout llFullScore = rootView.findViewById(id);
      if (llFullScore == null) {
        break missingId;
      }

      id = R.id.ll_good_rate;
      LinearLayout llGoodRate = rootView.findViewById(id);
      if (llGoodRate == null) {
        break missingId;
      }

      id = R.id.ll_homework_rank;
      LinearLayout llHomeworkRank = rootView.findViewById(id);
      if (llHomeworkRank == null) {
        break missingId;
      }

      id = R.id.ll_judge_rate;
      LinearLayout llJudgeRate = rootView.findViewById(id);
      if (llJudgeRate == null) {
        break missingId;
      }

      id = R.id.ll_max_score;
      LinearLayout llMaxScore = rootView.findViewById(id);
      if (llMaxScore == null) {
        break missingId;
      }

      id = R.id.ll_mid_score;
      LinearLayout llMidScore = rootView.findViewById(id);
      if (llMidScore == null) {
        break missingId;
      }

      id = R.id.ll_min_score;
      LinearLayout llMinScore = rootView.findViewById(id);
      if (llMinScore == null) {
        break missingId;
      }

      id = R.id.ll_pass_rate;
      LinearLayout llPassRate = rootView.findViewById(id);
      if (llPassRate == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      // The only lookup that is neither a LinearLayout nor a TextView; a view of another type
      // under scrollable_panel fails with a ClassCastException rather than the missing-view
      // message.
      id = R.id.scrollable_panel;
      ScrollablePanel scrollablePanel = rootView.findViewById(id);
      if (scrollablePanel == null) {
        break missingId;
      }

      // From here on come the twenty-five TextView lookups; any one returning null aborts the
      // whole bind.
      id = R.id.tv_avg_score;
      TextView tvAvgScore = rootView.findViewById(id);
      if (tvAvgScore == null) {
        break missingId;
      }

      id = R.id.tv_avg_score_name;
      TextView tvAvgScoreName = rootView.findViewById(id);
      if (tvAvgScoreName == null) {
        break missingId;
      }

      id = R.id.tv_best_rate;
      TextView tvBestRate = rootView.findViewById(id);
      if (tvBestRate == null) {
        break missingId;
      }

      id = R.id.tv_best_rate_name;
      TextView tvBestRateName = rootView.findViewById(id);
      if (tvBestRateName == null) {
        break missingId;
      }

      id = R.id.tv_full_score;
      TextView tvFullScore = rootView.findViewById(id);
      if (tvFullScore == null) {
        break missingId;
      }

      id = R.id.tv_good_rate;
      TextView tvGoodRate = rootView.findViewById(id);
      if (tvGoodRate == null) {
        break missingId;
      }

      id = R.id.tv_good_rate_name;
      TextView tvGoodRateName = rootView.findViewById(id);
      if (tvGoodRateName == null) {
        break missingId;
      }

      id = R.id.tv_grade_avg_score;
      TextView tvGradeAvgScore = rootView.findViewById(id);
      if (tvGradeAvgScore == null) {
        break missingId;
      }

      id = R.id.tv_grade_best_rate;
      TextView tvGradeBestRate = rootView.findViewById(id);
      if (tvGradeBestRate == null) {
        break missingId;
      }

      id = R.id.tv_grade_good_rate;
      TextView tvGradeGoodRate = rootView.findViewById(id);
      if (tvGradeGoodRate == null) {
        break missingId;
      }

      id = R.id.tv_grade_max_score;
      TextView tvGradeMaxScore = rootView.findViewById(id);
      if (tvGradeMaxScore == null) {
        break missingId;
      }

      id = R.id.tv_grade_mid_score;
      TextView tvGradeMidScore = rootView.findViewById(id);
      if (tvGradeMidScore == null) {
        break missingId;
      }

      id = R.id.tv_grade_min_score;
      TextView tvGradeMinScore = rootView.findViewById(id);
      if (tvGradeMinScore == null) {
        break missingId;
      }

      id = R.id.tv_grade_pass_rate;
      TextView tvGradePassRate = rootView.findViewById(id);
      if (tvGradePassRate == null) {
        break missingId;
      }

      id = R.id.tv_homework_rank;
      TextView tvHomeworkRank = rootView.findViewById(id);
      if (tvHomeworkRank == null) {
        break missingId;
      }

      id = R.id.tv_judging_rate;
      TextView tvJudgingRate = rootView.findViewById(id);
      if (tvJudgingRate == null) {
        break missingId;
      }

      id = R.id.tv_max_score;
      TextView tvMaxScore = rootView.findViewById(id);
      if (tvMaxScore == null) {
        break missingId;
      }

      id = R.id.tv_max_score_name;
      TextView tvMaxScoreName = rootView.findViewById(id);
      if (tvMaxScoreName == null) {
        break missingId;
      }

      id = R.id.tv_mid_score;
      TextView tvMidScore = rootView.findViewById(id);
      if (tvMidScore == null) {
        break missingId;
      }

      id = R.id.tv_mid_score_name;
      TextView tvMidScoreName = rootView.findViewById(id);
      if (tvMidScoreName == null) {
        break missingId;
      }

      id = R.id.tv_min_score;
      TextView tvMinScore = rootView.findViewById(id);
      if (tvMinScore == null) {
        break missingId;
      }

      id = R.id.tv_min_score_name;
      TextView tvMinScoreName = rootView.findViewById(id);
      if (tvMinScoreName == null) {
        break missingId;
      }

      id = R.id.tv_overview_more;
      TextView tvOverviewMore = rootView.findViewById(id);
      if (tvOverviewMore == null) {
        break missingId;
      }

      id = R.id.tv_pass_rate;
      TextView tvPassRate = rootView.findViewById(id);
      if (tvPassRate == null) {
        break missingId;
      }

      id = R.id.tv_pass_rate_name;
      TextView tvPassRateName = rootView.findViewById(id);
      if (tvPassRateName == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups succeeded; the arguments follow the
      // constructor's parameter order exactly.
      return new FragmentHomeworkOverviewStatBinding((ScrollView) rootView, llAvgScore, llBestRate,
          llContainer, llFullScore, llGoodRate, llHomeworkRank, llJudgeRate, llMaxScore, llMidScore,
          llMinScore, llPassRate, llRoot, scrollablePanel, tvAvgScore, tvAvgScoreName, tvBestRate,
          tvBestRateName, tvFullScore, tvGoodRate, tvGoodRateName, tvGradeAvgScore, tvGradeBestRate,
          tvGradeGoodRate, tvGradeMaxScore, tvGradeMidScore, tvGradeMinScore, tvGradePassRate,
          tvHomeworkRank, tvJudgingRate, tvMaxScore, tvMaxScoreName, tvMidScore, tvMidScoreName,
          tvMinScore, tvMinScoreName, tvOverviewMore, tvPassRate, tvPassRateName);
    }
    // id still holds the value written just before the failed lookup, so the message names that
    // view rather than the last one found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout lacking any of these views fails at once rather than at
    // that view's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
