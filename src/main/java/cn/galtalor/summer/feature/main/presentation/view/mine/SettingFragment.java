/*
 * Backs the settings page: four switches mirror stored notification preferences, and the rows open
 * sub-settings pages, web pages, an update check or logout. Stored values are loaded into the
 * switches before the listener is attached, and each later toggle is written back through
 * onCheckedChanged by switch id. Logout clears the token and the current user, closes the
 * activity, broadcasts a local logout intent and logs out of the chat SDK. When a floating room
 * service is running, logout instead only posts a close-room event.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.feature.room.AppUtils;
import cn.galtalor.summer.feature.room.rxbus.Event;
import cn.galtalor.summer.feature.room.rxbus.EventCodes;
import cn.galtalor.summer.feature.room.rxbus.RxBus;
import cn.galtalor.summer.feature.room.view.MyFloatRoom;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.ease.EaseUserManger;
import cn.galtalor.summer.util.CacheUtils;
import cn.galtalor.summer.util.UpdateUtils;

public class SettingFragment extends BaseLoadFragment implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.vibrate_sc)
    SwitchCompat vibrateSC;
    @BindView(R.id.notify_sc)
    SwitchCompat notifySC;
    @BindView(R.id.night_silent_sc)
    SwitchCompat silentSC;
    @BindView(R.id.notify_detail_sc)
    SwitchCompat detailSC;

    @BindView(R.id.cache_size_tv)
    TextView cacheSizeTV;

    public SettingFragment() {
    }

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_setting;
    }


    @Override
    protected void initView(View root, @Nullable Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        this.vibrateSC.setChecked(SummerKeeper.readSetVibrate());
        this.notifySC.setChecked(SummerKeeper.readSetNotify());
        this.silentSC.setChecked(SummerKeeper.readSetSilent());
        this.detailSC.setChecked(SummerKeeper.readSetDetail());
        // Listeners are attached after setChecked, so the initial load does not write the same
        // values straight back.
        this.vibrateSC.setOnCheckedChangeListener(this);
        this.notifySC.setOnCheckedChangeListener(this);
        this.silentSC.setOnCheckedChangeListener(this);
        this.detailSC.setOnCheckedChangeListener(this);
        cacheSizeTV.setText(CacheUtils.getAppCacheSize(getContext()));
    }

    @OnClick(R.id.clean_memory_ll)
    public void onCleanMemoryClicked() {
        // Cleaning runs only when a size is shown. Any exception from it is ignored, and the toast
        // and the 0.00K label follow either way.
        if (!TextUtils.isEmpty(cacheSizeTV.getText().toString())) {
            try {
                CacheUtils.cleanAppCache(getContext());
            } catch (Exception e) {

            }
            showErrorToast("缓存已清除");
            // The label is set directly rather than by measuring the cache again.
            cacheSizeTV.setText("0.00K");
        }
    }

    @OnClick(R.id.about_ll)
    public void onAboutLlClicked() {
        SubSettingActivity.startSelf(getContext(), SubSettingActivity.TYPE_ABOUT);
    }

    @OnClick(R.id.contract_us_ll)
    public void onPrivacyClicked() {
        Router.route(getContext(), "https://app.example/secretProtect/index.html");
    }

    @OnClick(R.id.link_ll)
    public void onLinkLLClicked() {
        SubSettingActivity.startSelf(getContext(), SubSettingActivity.TYPE_CONTACT_US);
    }

    @OnClick(R.id.logout_tv)
    public void onLogoutTVClicked() {

        // While the floating room service is running, only a CLOSE_ROOM event is posted and logout
        // is not called in this branch.
        if (AppUtils.isServiceRunnig(SummerApplication.getInstance(),MyFloatRoom.class.getName())){
            RxBus.getDefault().post(new Event<>(EventCodes.CLOSE_ROOM, 1));
        }else{
            logout();
        }

    }

    private void logout(){
        // The token and the user are cleared before the activity closes and before the broadcast,
        // so receivers see a logged-out state.
        ServiceGenerator.refreshAuthToken(null);
        SummerApplication.getInstance().setUser(null);
        getActivity().finish();

        // finish only schedules the teardown, so getContext still returns the attached context for
        // this broadcast.
        Intent intent = new Intent("cn.summer.action_logout");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        //关闭环信
        EaseUserManger.getInstance().logout();
    }

    @OnClick(R.id.feedback_ll)
    public void onFeedbackClicked() {
        SubSettingActivity.startSelf(getContext(), SubSettingActivity.TYPE_FEEDBACK);
    }

    @OnClick(R.id.update_ll)
    public void onUpdateLLClicked() {
        UpdateUtils.checkUpdate(true);
    }

    @OnClick(R.id.SDKNote)
    public void onSDKNote() {
        Router.route(getContext(), "https://app.example/secretProtect/html/sdkExplain.html");
    }

    @OnClick(R.id.vipRule)
    public void onVipRule() {
        Router.route(getContext(), "https://app.example/summer_Beginners/html/summerVip.html");

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the four switches register this listener; an id not listed here falls through
        // without writing anything.
        switch (compoundButton.getId()) {
            case R.id.vibrate_sc:
                SummerKeeper.writeSetVibrate(b);
                break;
            case R.id.notify_sc:
                SummerKeeper.writeSetNotify(b);
                break;
            case R.id.night_silent_sc:
                SummerKeeper.writeSetSilent(b);
                break;
            case R.id.notify_detail_sc:
                SummerKeeper.writeSetDetail(b);
                break;
        }
    }

    @OnClick(R.id.welcome_view)
    public void onWelcomeClicked() {
        // Unlike the other web links, this one opens CommonWebActivity directly instead of going
        // through Router, and it also logs a page view.
        CommonWebActivity.startSelf(getContext(), "https://app.example/summer_Beginners/index.html");
        ThrdStatisticsAPI.submitLog("pv_novice_boot");
    }

    @OnClick(R.id.account_mannage_ll)
    public void onAccount_Manage_clicked() {
        SubSettingActivity.startSelf(getContext(), SubSettingActivity.TYPE_ACCOUNT_MANAGER);
    }
}
