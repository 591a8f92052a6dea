/*
 * Shows the fragment_link layout and adds nothing beyond BaseFragment's own behaviour.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;

public class LinkFragment extends BaseFragment {

    public static LinkFragment newInstance(){
        return new LinkFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_link;
    }
}
