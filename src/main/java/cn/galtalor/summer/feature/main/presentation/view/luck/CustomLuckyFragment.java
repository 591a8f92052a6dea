/*
 * Shows the custom-lucky layout, whose age and constellation rows each open
 * SelectLuckyProfileActivity. The row passes TYPE_AGE or TYPE_CONSTELLATION, so that screen lists
 * ages or constellations.
 */
package cn.galtalor.summer.feature.main.presentation.view.luck;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;

public class CustomLuckyFragment extends BaseLoadFragment {

    public static CustomLuckyFragment newInstance() {
        return new CustomLuckyFragment();
    }

    @Override
    protected void initView(View fragmentView, Bundle savedInstanceState) {
        // Only defers to the base class, because this screen has no view state of its own to set
        // up.
        super.initView(fragmentView, savedInstanceState);
    }

    @OnClick(R.id.age_ll)
    public void onAgeClicked() {
        SelectLuckyProfileActivity.startSelf(getContext(), SelectLuckyProfileActivity.TYPE_AGE);
    }

    @OnClick(R.id.constellation_ll)
    public void getConstellation() {
        SelectLuckyProfileActivity.startSelf(getContext(), SelectLuckyProfileActivity.TYPE_CONSTELLATION);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_custom_lucky;
    }
}
