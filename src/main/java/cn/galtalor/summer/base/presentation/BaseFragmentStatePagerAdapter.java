/*
 * Fragment state pager adapter base whose saveState returns null, so the adapter hands back no
 * saved page state.
 */
package cn.galtalor.summer.base.presentation;

import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public abstract class BaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public BaseFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * 不保存状态
     */
    @Override
    public Parcelable saveState() {
        // With no Parcelable returned, there is no page state for the adapter to restore later.
        return null;
    }
}
