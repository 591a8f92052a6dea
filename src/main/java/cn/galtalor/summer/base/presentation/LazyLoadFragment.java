/*
 * Fragment that calls lazyLoad once, the first time it becomes visible to the user; isLoad stops
 * later calls unless a subclass resets it.
 */
package cn.galtalor.summer.base.presentation;

public abstract class LazyLoadFragment extends BaseLoadFragment {

    protected boolean isLoad = false;

    @Override
    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        super.onVisibilityChangedToUser(isVisibleToUser);
        if (isVisibleToUser && !isLoad) {
            lazyLoad();
            isLoad = true;
        }
    }

    protected void lazyLoad() {

    }
}
