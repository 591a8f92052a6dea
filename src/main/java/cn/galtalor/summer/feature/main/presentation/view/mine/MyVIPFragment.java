/*
 * Displays the current user's level name with its icon and offers two rows that open the gifts and
 * level screens; the click handlers are wired by MyVIPFragment_ViewBinding.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.gift.MyGiftsActivity;
import cn.galtalor.summer.feature.level.LevelUtil;
import cn.galtalor.summer.feature.level.MyLevelActivity;

public class MyVIPFragment extends BaseLoadFragment {

    TextView levelTV;

    public static MyVIPFragment newInstance() {
        MyVIPFragment fragment = new MyVIPFragment();
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // Level data is read once from the cached user when the view is built, so a level change
        // elsewhere shows only after the view is built again.
        User user = SummerApplication.getInstance().getCurrentUser();
        levelTV.setText(user.level.name);
        // The icon resource from LevelUtil is placed to the left of the text; the three zeros
        // leave the top, right and bottom sides empty.
        levelTV.setCompoundDrawablesWithIntrinsicBounds(LevelUtil.getLevelIcon(user.level.level), 0, 0, 0);
    }

    public void onMyGiftClicked() {
        MyGiftsActivity.startSelf(getContext(), 0);
    }

    public void onMyLevelClicked() {
        MyLevelActivity.startSelf(getContext());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_vip;
    }
}
