/*
 * Shows a bottom sheet with an invite row and an exit row, and hands their clicks to a
 * DelegatePage. The page supplies the Context used to inflate the sheet's layout and the
 * FragmentManager used to show it. Construct the dialog first, then call show() or dissmiss().
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.view.SummerBottomSheet;

public class WallMySchoolManagerMoreDialog {

    private View rootView;
    private SummerBottomSheet bottomSheet;
    private DelegatePage page;
    public WallMySchoolManagerMoreDialog(DelegatePage page) {
        this.page = page;
        bottomSheet = new SummerBottomSheet();
        // The layout is inflated with no parent and without attaching, because the bottom sheet
        // hosts it through setView.
        rootView = LayoutInflater.from(page.getContext()).inflate(R.layout.view_wall_my_school_manger_more_dialog, null, false);
        bottomSheet.setView(rootView);
        View inivte = rootView.findViewById(R.id.rl_invite);
        View exit = rootView.findViewById(R.id.rl_exit);
        inivte.setOnClickListener(view -> page.onClickInivteNewStudent());
        exit.setOnClickListener(view -> page.onClickExitManager());
    }

    public void show() {
        // The sheet is shown as a fragment under the tag "anonymous_id_select".
        bottomSheet.show(page.getFragmentManager(), "anonymous_id_select");
    }

    public void dissmiss() {
        bottomSheet.dismiss();
    }
    /**
     * Callbacks and Android handles the dialog needs from its host; the click lambdas call into
     * this page directly.
     */
    public interface DelegatePage {
        void onClickInivteNewStudent();
        void onClickExitManager();
        Context getContext();
        FragmentManager getFragmentManager();
    }
}
