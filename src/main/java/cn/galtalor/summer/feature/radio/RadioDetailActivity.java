/*
 * Hosts a RadioDetailFragment that fills the whole screen. Callers start it with either a station
 * id under "id" or a full RadioStation under "data". The intent extras are passed unchanged as the
 * fragment's arguments, so the fragment receives whichever key the caller used.
 */
package cn.galtalor.summer.feature.radio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.radio.model.RadioStation;
import cn.galtalor.summer.util.ActivityUtils;

import com.gyf.immersionbar.ImmersionBar;

public class RadioDetailActivity extends BaseNoInjectActvity {
    private RadioDetailFragment mFragment;
    /**
     * Used only by the fragment-based launcher, which starts the activity for a result so that the
     * calling fragment receives the result.
     */
    public static final int REQ_RADIO_DETAIL = 1036;

    ToolbarHelper mToolbarHelper;

    public static void startSelf(Context context, String id) {
        Intent intent = new Intent(context, RadioDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void startSelf(Fragment fragment, RadioStation radioStation) {
        Intent intent = new Intent(fragment.getContext(), RadioDetailActivity.class);
        intent.putExtra("data", radioStation);
        fragment.startActivityForResult(intent, REQ_RADIO_DETAIL);
    }

    public static void startSelf(Context context, RadioStation radioStation) {
        Intent intent = new Intent(context, RadioDetailActivity.class);
        intent.putExtra("data", radioStation);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        // Kept so initActivity can hide the toolbar. initActivity therefore needs this method to
        // have run first, or mToolbarHelper is null there.
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The status bar is made transparent with dark icons, and the toolbar is hidden, so the
        // fragment's own layout draws from the top of the screen.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        mToolbarHelper.hide();
        mFragment = RadioDetailFragment.newInstance();
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

}
