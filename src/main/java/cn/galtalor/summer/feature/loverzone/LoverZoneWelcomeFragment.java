/*
 * Shows the lover zone welcome screen, where the user can create a zone, join one, or leave.
 * Create and join work the same way: each opens a new dialog and gives it a listener. When that
 * dialog confirms with a non-null LoverZoneInfo, the host activity is asked to open that zone's
 * detail. Clicks on create_tv, join_tv and back_iv reach these methods through the debouncing
 * listeners set up by the matching view binding.
 */
package cn.galtalor.summer.feature.loverzone;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.feature.loverzone.model.LoverZoneInfo;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;

public class LoverZoneWelcomeFragment extends BaseLoadFragment {

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // The base setup runs first, and then the page-view key is reported each time initView
        // runs.
        super.initView(v, savedInstanceState);
        ThrdStatisticsAPI.submitLog("pv_love_zone_welcome_page");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lover_zone_welcome;
    }

    @OnClick(R.id.create_tv)
    public void onCreateClicked() {
        CreateLoverZoneDialogFragment dialog = CreateLoverZoneDialogFragment.newInstance();
        // The listener is attached before show, so it is already in place by the time the user can
        // confirm.
        dialog.setConfirmListener(new CreateLoverZoneDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm(LoverZoneInfo loverZoneInfo) {
                // A null result is ignored and the user stays on this screen. The cast requires
                // the fragment to be hosted by LoverZoneMainActivity, or it throws
                // ClassCastException.
                if (loverZoneInfo != null) {
                    ((LoverZoneMainActivity) getActivity()).gotoDetail(loverZoneInfo);
                }
            }

            // Cancelling needs no action, so the welcome screen stays as it is.
            @Override
            public void onCancel() {

            }
        });
        // The create dialog is shown under its own fixed tag, separate from the join dialog's tag.
        dialog.show(getFragmentManager(), "create_lover_zone_dialog");
    }

    @OnClick(R.id.join_tv)
    public void onJoinClicked() {
        // This follows the same path as onCreateClicked but uses the join dialog.
        JoinLoverZoneDialogFragment dialog = JoinLoverZoneDialogFragment.newInstance();
        dialog.setConfirmListener(new JoinLoverZoneDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm(LoverZoneInfo loverZoneInfo) {
                if (loverZoneInfo != null) {
                    ((LoverZoneMainActivity) getActivity()).gotoDetail(loverZoneInfo);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getFragmentManager(), "join_lover_zone_dialog");
    }

    @OnClick(R.id.back_iv)
    public void goback() {
        // Back finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    public static LoverZoneWelcomeFragment newInstance() {
        return new LoverZoneWelcomeFragment();
    }

}
