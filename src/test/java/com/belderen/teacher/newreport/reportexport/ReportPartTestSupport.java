package com.belderen.teacher.newreport.reportexport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.login.AccountTestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.Duration;

/**
 * The account support (server, sign-in of the math teacher, waiting) and the extras the report
 * screen hands to the settings, export and custom report screens (exam E901, grade 7).
 */
public final class ReportPartTestSupport extends AccountTestSupport {

    private ReportPartTestSupport() {
    }

    /** The extras SimpleReportActivity puts in for the exam report E901 of grade 7. */
    public static Bundle examReportExtras() {
        Bundle bundle = new Bundle();
        bundle.putInt("reportType", 1);
        bundle.putBoolean("hasForeignLanguage", false);
        bundle.putString("examNo", "E901");
        bundle.putLong("taskId", 0);
        bundle.putString("name", "七年级第一次月考");
        bundle.putInt("gradeId", 7);
        bundle.putString("gradeName", "七年级");
        return bundle;
    }

    /** Lets the main looper run a little, for a step that must not reach the server. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** Rows in the lists shown under the view. */
    public static int rows(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter.getItemCount();
        }
        int rows = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            rows += rows(((ViewGroup) view).getChildAt(i));
        }
        return rows;
    }
}
