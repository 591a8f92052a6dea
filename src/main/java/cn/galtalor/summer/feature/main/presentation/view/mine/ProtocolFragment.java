/*
 * Displays the agreement text in a TextView that scrolls its own content rather than sitting
 * inside a scroll container.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;

public class ProtocolFragment extends BaseFragment {

    TextView contentTV;

    public static ProtocolFragment newInstance(){
        return new ProtocolFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // contentTV must already have been assigned by ProtocolFragment_ViewBinding, or this call
        // throws NullPointerException.
        contentTV.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_protocol;
    }
}
