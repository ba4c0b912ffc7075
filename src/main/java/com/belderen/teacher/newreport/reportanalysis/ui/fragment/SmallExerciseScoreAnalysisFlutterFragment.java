package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import com.idlefish.flutterboost.containers.FlutterBoostFragment;

/**
 * The Flutter page "smallExerciseScoreAnalysis" that SmallExerciseScoreAnalysisFragment embeds per tab (built with
 * FlutterBoostFragment.CachedEngineFragmentBuilder).
 */
public class SmallExerciseScoreAnalysisFlutterFragment extends FlutterBoostFragment {
}
