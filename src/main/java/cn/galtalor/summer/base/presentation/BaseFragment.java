/*
 * Subclasses give the layout and override initView and initData. onCreate reads the arguments
 * before any view exists. onCreateView inflates, binds and then runs the two hooks in that order.
 * Visibility is reported through onVisibilityChangedToUser by combining the pager's user-visible
 * hint with the resume state. The loading dialog is one fragment, reused across calls.
 */
package cn.galtalor.summer.base.presentation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;

import cn.galtalor.summer.common.LoadingDialogFragment;
import cn.galtalor.summer.util.ToastUtils;

/**
 * fragment基类: inflates getLayoutResId(), binds the views, then calls initView and initData. It
 * also holds the loading dialog, the statistics page names and the action type that screens pass
 * on when they open a user.
 */
public abstract class BaseFragment extends Fragment {

    /** The page that opened this one, from the "key_from_page" argument. */
    protected String stFromPage;
    /** From the "action_type" argument, or set by the adapter that hosts this page. */
    protected String actionType;

    /**
     * Created on the first show and reused afterwards, so repeated calls show the same dialog
     * instance.
     */
    private LoadingDialogFragment mLoadingDialogFragment;

    protected abstract int getLayoutResId();

    protected void initView(View rootView, Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            stFromPage = args.getString(BaseNoInjectActvity.KEY_FROM_PAGE);
            actionType = args.getString("action_type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, rootView);
        // initView runs after ButterKnife.bind, so bound fields are already set. initData runs
        // after initView, so it can fill views that initView prepared.
        initView(rootView, savedInstanceState);
        initData();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a resumed page reports here; onResume reports a hint that was set before resume.
        // For example, a pager selecting an already resumed page gets true here at once. A page
        // that is not yet resumed gets its true from onResume instead.
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports false only for the page that was visible; an unselected page in the pager stays
        // silent on pause.
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false);
        }
    }

    /**
     * Called when the page becomes visible to the user (resumed and selected in its pager) and when
     * it stops being so.
     */
    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
    }

    public String getSTPageName() {
        return getClass().getSimpleName();
    }

    public String getSTFromPageName() {
        return stFromPage;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void showLoadingDialog() {
        showLoadingDialog((String) null);
    }

    public void showLoadingDialog(String message) {
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        // This path leaves the arguments alone, so any "can_cancel" value stored by an earlier
        // call still applies.
        mLoadingDialogFragment.show(getFragmentManager(), "loading_dialog", message);
    }

    public void showLoadingDialog(boolean canCancel) {
        showLoadingDialog(null, canCancel);
    }

    public void showLoadingDialog(String message, boolean canCancel) {
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        Bundle bundle = mLoadingDialogFragment.getArguments();
        // Sets arguments only when the fragment has none; an existing bundle is updated in place.
        if (bundle == null) {
            bundle = new Bundle();
            mLoadingDialogFragment.setArguments(bundle);
        }
        bundle.putBoolean("can_cancel", canCancel);
        mLoadingDialogFragment.show(getFragmentManager(), "loading_dialog", message);
    }

    public void hideLoadingDialog() {
        if (mLoadingDialogFragment != null) {
            // Uses dismissAllowingStateLoss so that hiding after onSaveInstanceState does not
            // throw. Does nothing if the dialog was never shown.
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
    }

    public void showErrorToast(String str) {
        ToastUtils.showErrorMsg(getContext(), str);
    }

    protected boolean isVip() {
        User user = SummerApplication.getInstance().getCurrentUser();
        // False when no user is signed in.
        return user != null && user.isVip();
    }
}
