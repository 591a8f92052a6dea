/*
 * Builds a titleless dialog with a transparent window that shows the current user's count of
 * today's visitors and closes on confirm. The count is read from SummerApplication's current user
 * when the view is created, so it does not update while the dialog is open.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.base.presentation.model.User;

/**
 * Tells what today's visitor count on the visitors page means, with the current count.
 */
public class TodayVisitorsDialogFragment extends BaseDialogFragment {

    public static TodayVisitorsDialogFragment newInstance() {
        return new TodayVisitorsDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so that the dialog is built without a title bar.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_today_visitors, container, false);
        User user = SummerApplication.getInstance().getCurrentUser();
        // With no current user the count shows as zero.
        int count = user == null ? 0 : user.getToday_visitors_count();
        ((TextView) view.findViewById(R.id.today_visitors_num)).setText("+" + (count > 999 ? 999 : count));
        view.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes even if the host has already saved its state, where plain dismiss would
                // throw.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
