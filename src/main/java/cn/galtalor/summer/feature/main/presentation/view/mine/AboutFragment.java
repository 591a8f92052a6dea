/*
 * Shows the app's version name and opens a non-cancelable debug info dialog after a burst of quick
 * logo taps, tracked across clicks by clickTimes and mLastClickTime.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.util.ToolUtils;

public class AboutFragment extends BaseFragment {

    @BindView(R.id.ver_tv)
    TextView verTV;
    private int clickTimes = 0;
    private long mLastClickTime;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_about;
    }


    @Override
    protected void initData() {
        super.initData();
        String version = ToolUtils.getVersionName(getContext());
        verTV.setText(version);
    }


    @OnClick(R.id.logo_iv)
    public void onLogoClicked() {
        showBuildInfoIfNeeded();

    }

    // Nine quick taps on the logo open the debug info dialog
    private void showBuildInfoIfNeeded() {
        clickTimes ++;
        // The count is raised before this check, so a tap more than 500 ms after the previous one
        // resets it to 0, and a run of ten quick taps reaches 9.
        if (System.currentTimeMillis() - mLastClickTime > 500) {
            clickTimes = 0;
        }
        mLastClickTime = System.currentTimeMillis();

        // Equality, not >=, so the dialog opens once per run, and taps past the tenth raise the
        // count beyond 9 without reopening it.
        if (clickTimes == 9) {
            DebugInfoDialogFragment fragment = DebugInfoDialogFragment.newInstance();
            fragment.show(getFragmentManager(), "app_info_confirm");
            fragment.setCancelable(false);
        }
    }
}
