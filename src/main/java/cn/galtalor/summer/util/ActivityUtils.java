/*
 * Thin static helpers for navigation: one starts an activity by its class, and four each commit
 * one fragment transaction that adds or replaces a fragment in a container view, optionally
 * pushing the change onto the back stack.
 */
package cn.galtalor.summer.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class ActivityUtils {


    /**
     * Builds an explicit intent for the class and starts it from the same context, with no extras
     * or flags added.
     */
    public static void startActivity(Context context, Class activityClass){
        Intent intent = new Intent(context, activityClass);
        context.startActivity(intent);
    }

    /**
     * The {@code fragment} is added to the container view with id {@code frameId}. The operation is
     * performed by the {@code fragmentManager}.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager,
                                             int frameId, Fragment fragment) {
        // Each fragment helper commits with commitAllowingStateLoss, so it may run after the
        // activity has saved its state, at the cost that the change can be lost if that state is
        // restored.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commitAllowingStateLoss();
    }

    public static void addFragmentToActivityBack(FragmentManager fragmentManager,
                                             int frameId, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        // A null back-stack name lets the Back button undo just this add.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    public static void replaceFragmentToActivity(FragmentManager fragmentManager,
                                             int frameId, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes the fragments already in the container before adding the new one.
        transaction.replace(frameId, fragment);
        transaction.commitAllowingStateLoss();
    }

    public static void replaceFragmentToActivityBack(FragmentManager fragmentManager,
                                             int frameId, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(frameId, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

}
