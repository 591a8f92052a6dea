/*
 * Shows the comments of one radio station. The station arrives as the Serializable "data" extra;
 * its comment count goes into the title, and all intent extras are forwarded unchanged to
 * RadioCommentsFragment. Back presses go to the fragment first.
 */
package cn.galtalor.summer.feature.radio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.radio.model.RadioStation;
import cn.galtalor.summer.util.ActivityUtils;

public class RadioCommentsActivity extends BaseNoInjectActvity {


    ToolbarHelper mToolbarHelper;
    private RadioCommentsFragment fragment;

    public static void startSelf(Context context, RadioStation radioStation) {
        Intent intent = new Intent(context, RadioCommentsActivity.class);
        intent.putExtra("data", radioStation);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(final ToolbarHelper helper) {
        mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        RadioStation radio = (RadioStation) getIntent().getSerializableExtra("data");
        // The "data" extra must be present, because updateTitle dereferences it.
        updateTitle(radio);

        fragment = RadioCommentsFragment.newInstance();
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }

    public void updateTitle(RadioStation radio) {
        // A station with comments_count 12 gives the title "评论(12)"; as a public method it can be
        // called again with an updated station.
        mToolbarHelper.setTitle("评论(" + radio.comments_count + ")");
    }


    @Override
    public void onBackPressed() {
        // When the fragment returns true it has consumed the back press, and the activity stays
        // open.
        if (fragment.onBackPressed()) return;
        super.onBackPressed();
    }
}
