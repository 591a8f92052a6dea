/*
 * Hosts SendSlipFragment under a toolbar titled for dropping a slip, and passes the launch message
 * and images through to it. startSelf puts them in the intent under "message" and "images".
 * initActivity then hands the whole extras Bundle to the fragment as its arguments before adding
 * it to fragment_container_layout.
 */
package cn.galtalor.summer.feature.maprecent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.util.ActivityUtils;

import java.util.ArrayList;

public class SendSlipActivity extends BaseNoInjectActvity {
    ToolbarHelper mToolbarHelper;

    private SendSlipFragment fragment;

    public static void startSelf(Context context, String message, ArrayList<ImageExt> imageExts) {
        Intent intent = new Intent(context, SendSlipActivity.class);
        intent.putExtra("message", message);
        intent.putParcelableArrayListExtra("images", imageExts);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        // Stored for initActivity, which sets the title through it; if initActivity ran first,
        // this field would still be null.
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("丢张小纸条");
        fragment = SendSlipFragment.newInstance();
        // The arguments are set before the fragment is added, so the keys from startSelf can be
        // read once the fragment starts.
        fragment.setArguments(getIntent().getExtras());

        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, fragment);
    }
}
