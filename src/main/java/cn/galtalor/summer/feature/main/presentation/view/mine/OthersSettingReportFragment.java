/*
 * Lets the user pick one of six report reasons and hands the choice to the publish screen.
 * initView reads the target id and room flag from the arguments and wires each reason row to one
 * shared listener. The listener maps the tapped row to a string resource and resolves it to text.
 * It then opens PublishActivity's room or regular report entry with the id and reason, and
 * finishes the hosting activity.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;

public class OthersSettingReportFragment extends BaseLoadFragment {

    private String mId;
    /**
     * Selects PublishActivity.startReportRoom over startReport; stays false unless the host was
     * launched through startReportRoom.
     */
    private boolean isRoom;
    public static OthersSettingReportFragment newInstance() {
        return new OthersSettingReportFragment();
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        // getArguments() must be non-null here; the host activity sets it from its launch extras
        // before adding the fragment.
        mId = getArguments().getString("id");
        isRoom = getArguments().getBoolean("isRoom", false);
        root.findViewById(R.id.report_ad_ll).setOnClickListener(onClickListener);
        root.findViewById(R.id.report_illegal_ll).setOnClickListener(onClickListener);
        root.findViewById(R.id.report_porn_ll).setOnClickListener(onClickListener);
        root.findViewById(R.id.report_rumor_ll).setOnClickListener(onClickListener);
        root.findViewById(R.id.report_fake_ll).setOnClickListener(onClickListener);
        root.findViewById(R.id.report_abuse_ll).setOnClickListener(onClickListener);

    }



    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_others_setting_report;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int stringResId;
            if (v.getId() == R.id.report_ad_ll) {
                stringResId = R.string.report_ad;
            } else if (v.getId() == R.id.report_illegal_ll) {
                stringResId = R.string.report_illegal;
            } else if (v.getId() == R.id.report_porn_ll) {
                stringResId = R.string.report_porn;
            } else if (v.getId() == R.id.report_rumor_ll) {
                stringResId = R.string.report_rumor;
            } else if (v.getId() == R.id.report_fake_ll) {
                stringResId = R.string.report_fake;
            } else {
                stringResId = R.string.report_abuse;
            }
            if (isRoom) {
                PublishActivity.startReportRoom(getContext(), mId, getString(stringResId));
            } else {
                PublishActivity.startReport(getContext(), mId, getString(stringResId));
            }
            // Finishing the host removes the reason list, so leaving the publish screen does not
            // return to it.
            getActivity().finish();
        }
    };
}
