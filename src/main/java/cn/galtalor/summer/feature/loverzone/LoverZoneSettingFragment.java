/*
 * Shows a lover zone's name, start date and visibility, and sends changes to the date or
 * visibility, or a request to close the zone, through UpdateLoverZoneUseCase. One request object,
 * rebuilt from the displayed info on each refresh, collects the edited field before each update.
 * Results are not applied directly: each returned zone is posted on EventBus and comes back
 * through onEventMainThread. That handler refreshes the view, or finishes the activity when the
 * zone is closed. A name change made in the name fragment arrives by the same route.
 */
package cn.galtalor.summer.feature.loverzone;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.DatePickerDialogFragment;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.loverzone.domain.UpdateLoverZoneUseCase;
import cn.galtalor.summer.feature.loverzone.model.LoverZoneInfo;
import cn.galtalor.summer.feature.loverzone.model.UpdateLoverZoneReq;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ToastUtils;

import de.greenrobot.event.EventBus;
import de.mrapp.android.bottomsheet.BottomSheet;

public class LoverZoneSettingFragment extends BaseLoadFragment {

    /**
     * Read from the "data" argument in initView, then replaced by each zone that arrives on the
     * bus.
     */
    private LoverZoneInfo loverZoneInfo;
    TextView nameTV;
    TextView startTimeTV;
    TextView whoCanSeeTV;

    public static LoverZoneSettingFragment newInstance() {
        return new LoverZoneSettingFragment();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lover_zone_setting;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        // The argument must be read before refreshInfo, because refreshInfo dereferences it and
        // builds req from it.
        loverZoneInfo = (LoverZoneInfo) getArguments().getSerializable("data");
        refreshInfo();
        EventBus.getDefault().register(this);
    }

    private void refreshInfo() {
        nameTV.setText(loverZoneInfo.name);
        startTimeTV.setText(loverZoneInfo.love_date);
        // Any scope other than "global", including null, is shown as visible only to the couple.
        if ("global".equals(loverZoneInfo.scope_status)) {
            whoCanSeeTV.setText("所有人可见");
        } else {
            whoCanSeeTV.setText("仅彼此可见");
        }
        // The request is rebuilt from the latest info on each refresh. A field other than status
        // set for an edit that failed stays in req until the next event arrives.
        req = new UpdateLoverZoneReq(loverZoneInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it, the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted LoverZoneInfo, whether it comes from
     * this fragment's updates or from the name fragment.
     */
    public void onEventMainThread(LoverZoneInfo t) {
        if (t == null) {
            return;
        }
        // A closed zone ends the settings screen instead of refreshing it.
        if ("closed".equals(t.status)) {
            getActivity().finish();
            return;
        }
        loverZoneInfo = t;
        refreshInfo();
    }

    public void onNameClicked() {
        LoverZoneSettingActivity.startSetName(getContext(), loverZoneInfo);
    }

    public void onStartTimeClicked() {
        // The first three entries of the date array go to the picker in order, as year, month and
        // day.
        int[] dateArr = DateUtils.getDateArr(loverZoneInfo.love_date);
        DatePickerDialogFragment fragment = DatePickerDialogFragment.newInstance(dateArr[0], dateArr[1], dateArr[2]);
        fragment.setOnDatePickedListener((year, month, dayOfMonth) -> {
            // Only love_date changes on req. Every other field keeps the value it had after the
            // last refresh.
            req.love_date = DateUtils.getDateStr(year, month, dayOfMonth);
            updateLoverZone();
        });
        fragment.show(getFragmentManager(), "date_picker");
    }

    private UpdateLoverZoneReq req;

    public void onWhoCanSeeClicked() {
        final BottomSheet.Builder builder = new BottomSheet.Builder(getContext());
        View v = LayoutInflater.from(getContext()).inflate(R.layout.sheet_lover_zone_who_can_see, null, false);
        builder.setView(v);
        final BottomSheet bottomSheet = builder.create();
        bottomSheet.maximize();
        // One listener serves all three options, and every tap dismisses the sheet. cancel_tv
        // matches neither id, so tapping it only dismisses.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                if (v.getId() == R.id.all_tv) {
                    req.scope_status = "global";
                    updateLoverZone();

                } else if (v.getId() == R.id.each_other_tv) {
                    req.scope_status = "couple";
                    updateLoverZone();
                }
            }
        };
        v.findViewById(R.id.all_tv).setOnClickListener(l);
        v.findViewById(R.id.each_other_tv).setOnClickListener(l);
        v.findViewById(R.id.cancel_tv).setOnClickListener(l);
        bottomSheet.show();
        bottomSheet.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public void onCancelLoveZoneClicked() {
        final ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstanceV2(null, "解除情侣关系后，情侣动态将自动删除，确定要解除吗？", "取消", "确定");
        fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                // Closing is sent as a status change through the same update path. If the returned
                // zone's status is "closed", onEventMainThread finishes the activity.
                req.status = "closed";
                updateLoverZone();
            }

            @Override
            public void cancel() {

            }
        });
        fragment.show(getFragmentManager(), "cancel_confirm_dialog");
    }

    /**
     * Shows the loading dialog and sends the current req. On success the dialog is hidden and the
     * returned zone is posted, so the view updates through onEventMainThread.
     */
    private void updateLoverZone() {
        showLoadingDialog();
        new UpdateLoverZoneUseCase(new CommonRepo()).execute(req, new UseCase.UseCaseCallback<LoverZoneInfo>() {

            @Override
            public void onSuccess(LoverZoneInfo loverZoneInfo) {
                hideLoadingDialog();
                EventBus.getDefault().post(loverZoneInfo);
            }

            @Override
            public void onError(CodeMessageResp error) {
                // Clearing status after a failure stops a failed close from being sent again with
                // the next date or visibility edit.
                req.status = null;
                ToastUtils.show(error.getMessage());
                hideLoadingDialog();
            }
        });
    }
}
