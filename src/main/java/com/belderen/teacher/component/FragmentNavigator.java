/*
 * Shows a fragment inside a container through one transaction, adding it only the first time.
 */
package com.belderen.teacher.component;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Puts a fragment into a host's container.
 */
public class FragmentNavigator {

    /**
     * Shows the fragment in the container, adding it first if it is not there yet.
     */
    public static void showFragment(FragmentManager manager, Fragment fragment, int containerId, boolean allowStateLoss) {
        FragmentTransaction transaction = manager.beginTransaction();
        // A fragment that is already added is only shown again, so repeated calls do not add it to
        // the container twice.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        // commit() throws an IllegalStateException after the host has saved its state;
        // commitAllowingStateLoss() goes ahead and the change may be lost on restore.
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
