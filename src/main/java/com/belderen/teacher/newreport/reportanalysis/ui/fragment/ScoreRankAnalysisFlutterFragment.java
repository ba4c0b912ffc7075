package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import com.idlefish.flutterboost.containers.FlutterBoostFragment;

/**
 * The Flutter page "scoreRankAnalysis" that ScoreRankAnalysisFragment embeds per tab (built with
 * FlutterBoostFragment.CachedEngineFragmentBuilder).
 */
public class ScoreRankAnalysisFlutterFragment extends FlutterBoostFragment {
}
