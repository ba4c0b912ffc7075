/*
 * Bridges FlutterBoost navigation to the Android side. pushNativeRoute turns a Flutter page name
 * and its argument map into an Intent for a native activity, pushFlutterRoute opens another
 * FlutterBoostActivity on the cached engine, and popRoute keeps the delegate's default. Every
 * launch goes through FlutterBoost.instance().currentActivity(), so a foreground activity must
 * exist when Flutter asks for a route. Argument values are cast straight to boxed types, so the
 * Flutter side must send each key with the exact type its branch reads.
 */
package com.belderen.teacher.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;


import com.belderen.teacher.base.ActivityStack;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.examination.ui.activity.ExamJudgmentProgressActivity;
import com.belderen.teacher.examination.ui.activity.ExamJudgmentScoreSettingActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkJudgmentStatActivity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.utils.NotificationUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.List;
import java.util.Map;

public class FlutterRouteHandler implements FlutterBoostDelegate {

    @Override
    public void pushNativeRoute(FlutterBoostRouteOptions openRoute) {
        //原生路由
        String routerName = openRoute.pageName();
        // Route names are matched exactly and case-sensitively; a name that matches no branch is
        // ignored and nothing is launched.
        Map<String, Object> arguments = openRoute.arguments();
        if ("ExamReport".equals(routerName)) {//查看报告
            // subjectId is optional: when it is absent the report opens with subject code 0.
            // examNo and examName may be missing and are then passed on as null strings.
            int subjectCode = arguments.get("subjectId") != null ? (int)arguments.get("subjectId") : 0;
            String examNo = (String) arguments.get("examNo");
            String taskName = (String) arguments.get("examName");
            Bundle bundle = new Bundle();
            bundle.putInt("reportType", 1);
            bundle.putString("examNo", examNo);
            bundle.putString("taskName", taskName);
            bundle.putInt("subjectCode", subjectCode);
            bundle.putString("taskName",taskName);
            Intent intent = new Intent(FlutterBoost.instance().currentActivity(), SimpleReportActivity.class);
            // With CLEAR_TOP, if the target activity is already in the task, the activities above
            // it are closed instead of another copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            FlutterBoost.instance().currentActivity().startActivity(intent);
        } else if ("Login".equals(routerName)) {
            // Taken once so that the same activity starts the login screen and is finished
            // afterward, after the session, the notifications and the activity stack have been
            // cleared in that order.
            Activity activity = FlutterBoost.instance().currentActivity();
            //清除用户信息
            SessionManager.getInstance().clearSession();
            NotificationUtils.cancelAllNotifications(activity);
            ActivityStack.getInstance().finishAll();
            //跳转到登录
            Intent intent = new Intent();
            // Login is reached through an implicit action rather than a class, and NEW_TASK lets
            // it start in its own task while the launching activity finishes right after.
            intent.setAction("com.belderen.client.teacher.login");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else if ("JudgeScoreSetting".equals(routerName)) {
            Activity activity = FlutterBoost.instance().currentActivity();
            // isHomework, taskInfoId, questionId, totalScore and panelType are required here: each
            // cast unboxes, so the map must hold Boolean, Long, Double and Integer values for
            // them.
            boolean isHomework = (boolean) arguments.get("isHomework");
            long taskInfoId = (long) arguments.get("taskInfoId");
            long questionId = (long) arguments.get("questionId");
            double totalScore = (double) arguments.get("totalScore");
            int panelType = (int) arguments.get("panelType");
            List<String> scoreAwardStr = (List<String>) arguments.get("scoreAwardList");
            Bundle bundle = new Bundle();
            // Orientation is encoded as 2 for landscape and 1 otherwise, so a device held sideways
            // sends 2.
            bundle.putInt("screenOrientation", ScreenUtils.isLandscape(activity) ? 2 : 1);
            bundle.putBoolean("fromFlutter", true);
            bundle.putBoolean("isHomework", isHomework);
            bundle.putLong("taskInfoId", taskInfoId);
            bundle.putLong("questionId", questionId);
            // totalScore arrives as a double and is narrowed to float, so 100.0 becomes 100.0f.
            bundle.putFloat("totalScore", (float) totalScore);
            bundle.putInt("panelType", panelType);
            // scoreAwardList is optional and holds numbers as strings. ["0.5", "2"] becomes {0.5f,
            // 2.0f}, a non-numeric entry makes parseFloat throw NumberFormatException, and a null
            // list leaves the scoreAward key out of the bundle.
            if (scoreAwardStr != null) {
                int size = scoreAwardStr.size();
                float[] scoreAward = new float[size];
                for (int i = 0; i < size; i++) {
                    scoreAward[i] = Float.parseFloat(scoreAwardStr.get(i));
                }
                bundle.putFloatArray("scoreAward", scoreAward);
            }
            Intent intent = new Intent(FlutterBoost.instance().currentActivity(), ExamJudgmentScoreSettingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            FlutterBoost.instance().currentActivity().startActivity(intent);

        } else if ("examJudgeProgress".equals(routerName)) {
            Activity activity = FlutterBoost.instance().currentActivity();
            long taskInfoId = (long) arguments.get("taskInfoId");
            long questionId = (long) arguments.get("questionId");
            Bundle bundle = new Bundle();
            bundle.putInt("screenOrientation", ScreenUtils.isLandscape(activity) ? 2 : 1);
            bundle.putBoolean("fromFlutter", true);
            bundle.putLong("taskInfoId", taskInfoId);
            bundle.putLong("questionId", questionId);
            // arbitrate and examJudgeType are fixed values for this route rather than read from
            // the Flutter arguments.
            bundle.putBoolean("arbitrate", false);
            bundle.putInt("examJudgeType", 1);
            Intent intent = new Intent(FlutterBoost.instance().currentActivity(), ExamJudgmentProgressActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            FlutterBoost.instance().currentActivity().startActivity(intent);
        } else if ("homeworkJudgeProgress".equals(routerName)) {
            Activity activity = FlutterBoost.instance().currentActivity();
            long taskInfoId = (long) arguments.get("taskInfoId");
            long questionId = (long) arguments.get("questionId");
            // Unlike the ids above, groupId is sent as a string and parsed, so "42" becomes 42L; a
            // missing or non-numeric value makes parseLong throw NumberFormatException.
            long groupId = Long.parseLong((String) arguments.get("groupId"));
            int scoringMode = (int) arguments.get("scoringMode");
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromFlutter", true);
            bundle.putInt("scoringMode", scoringMode);
            bundle.putLong("taskInfoId", taskInfoId);
            bundle.putLong("questionId", questionId);
            bundle.putLong("groupId", groupId);
            bundle.putInt("screenOrientation", ScreenUtils.isLandscape(activity) ? 2 : 1);
            Intent intent = new Intent(FlutterBoost.instance().currentActivity(), HomeworkJudgmentStatActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            FlutterBoost.instance().currentActivity().startActivity(intent);
        }
    }

    @Override
    public void pushFlutterRoute(FlutterBoostRouteOptions openRoute) {
        //Flutter 容器
        Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBoostActivity.class)
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                .destroyEngineWithActivity(false)
                .uniqueId(openRoute.uniqueId())
                .url(openRoute.pageName())
                .urlParams(openRoute.arguments()).build(FlutterBoost.instance().currentActivity());
        FlutterBoost.instance().currentActivity().startActivity(intent);
    }

    @Override
    public boolean popRoute(FlutterBoostRouteOptions openRoute) {
        // Keeps the interface's default pop handling.
        return FlutterBoostDelegate.super.popRoute(openRoute);
    }
}
