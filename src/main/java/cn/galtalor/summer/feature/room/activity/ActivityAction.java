/*
 * Lets a host find its Activity by unwrapping its Context one layer at a time.
 */
package cn.galtalor.summer.feature.room.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Gives the Activity behind the host's Context.
 */
public interface ActivityAction {

    Context getContext();

    default Activity getActivity() {
        Context context = getContext();
        // The walk stops at the first context that is not a ContextWrapper, so the result is null
        // when no Activity lies on the chain.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
