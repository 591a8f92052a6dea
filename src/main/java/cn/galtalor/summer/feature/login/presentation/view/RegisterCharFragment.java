/*
 * BaseFragment subclass whose only member reports its layout id through getLayoutResId.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import cn.galtalor.summer.base.presentation.BaseFragment;

public class RegisterCharFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return 0;
    }
}
