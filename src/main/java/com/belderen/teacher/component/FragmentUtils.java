/*
 * Static helpers that each run a single FragmentManager transaction. Each one null-checks its
 * arguments, begins a transaction, performs one add, remove or replace, and commits it. Callers
 * choose between commit(), which schedules the transaction to run later on the main thread, and
 * commitNow(), which runs it before returning. addFragment always uses the scheduled form.
 */
package com.belderen.teacher.component;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.internal.$Gson$Preconditions;

public class FragmentUtils {

    /**
     * Add fragment with out commit now.
     */
    public static void addFragment(@NonNull FragmentManager fragmentManager,
                                   @NonNull Fragment fragment, int frameId) {
        // checkNotNull throws NullPointerException on a null argument, so no transaction is begun
        // for bad input.
        $Gson$Preconditions.checkNotNull(fragmentManager);
        $Gson$Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }

    /**
     * With commitImmediate true, the fragment is attached before this returns, so callers can use
     * its views right away; otherwise it attaches on a later main-thread pass.
     */
    public static void addFragmentWithCommit(FragmentManager fragmentManager,
                                             Fragment fragment,
                                             int frameId,
                                             boolean commitImmediate) {
        $Gson$Preconditions.checkNotNull(fragmentManager);
        $Gson$Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        if (commitImmediate) {
            transaction.commitNow();
        } else {
            transaction.commit();
        }

    }


    public static void removeFragment(FragmentManager fragmentManager, Fragment fragment, boolean commitNow) {
        $Gson$Preconditions.checkNotNull(fragmentManager);
        $Gson$Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Removing a fragment that this manager does not hold changes nothing in the container.
        transaction.remove(fragment);
        if (commitNow) {
            transaction.commitNow();
        } else {
            transaction.commit();
        }

    }

    /**
     * Replace an existing fragment that was added to a container.
     */
    public static void replaceFragment(FragmentManager fragmentManager,
                                       Fragment fragment,
                                       int frameId,
                                       boolean commitNow) {
        $Gson$Preconditions.checkNotNull(fragmentManager);
        $Gson$Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes every fragment already added to frameId and then adds this one, so the
        // container ends up holding only the new fragment.
        transaction.replace(frameId, fragment);
        if (commitNow) {
            transaction.commitNow();
        } else {
            transaction.commit();
        }
    }
}
