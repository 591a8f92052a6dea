/*
 * Inflates fragment_pic through the base fragment and, in initView, hands the image address to
 * ImageUtils to draw into largeImageView.
 */
package cn.galtalor.summer.feature.level;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.util.ImageUtils;

/**
 * One description picture, loaded from the "url" argument.
 */
public class PicFragment extends BaseFragment {

    ImageView largeImageView;

    /**
     * Sets no arguments, so a caller must add a "url" bundle itself or nothing is loaded.
     */
    public static PicFragment newInstance() {
        return new PicFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pic;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Null arguments or an empty url skip the load and leave the view as the layout defines
        // it.
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (!TextUtils.isEmpty(url)) {
            ImageUtils.load(getContext(), largeImageView, Uri.parse(url));
        }
    }
}
