/*
 * Opens the score log screen. startSelf launches it, and the base class hands over the toolbar
 * helper in initToolbar. initActivity needs that helper already stored: it sets the title and a
 * menu entry for the score introduction, then adds a new ScoreLogFragment to the layout's fragment
 * container.
 */
package cn.galtalor.summer.feature.level;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.AppConfigCenter;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class ScoreLogActivity extends BaseNoInjectActvity {
    private ScoreLogFragment fragment;
    ToolbarHelper mToolbarHelper;
	public static void startSelf(Context context) {
		context.startActivity(new Intent(context, ScoreLogActivity.class));
	}

	@Override
	protected void initToolbar(ToolbarHelper mToolbarHelper) {
	    this.mToolbarHelper = mToolbarHelper;
	}

	@Override
	protected void initActivity(Bundle savedInstanceState) {
		mToolbarHelper.setTitle("小红心");
		mToolbarHelper.setMenuTitle("小红心说明", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The introduction page opens only once the app config holds its introduction
				// URLs; until then a tap does nothing.
				if (AppConfigCenter.getInstance().getLevelIntroducationUrls() == null) return;
				LevelIntroductionActivity.startSelf(ScoreLogActivity.this, LevelIntroductionActivity.TAB_SCORE);
			}
		});
		mToolbarHelper.hideMenuTitleEdge();

		fragment = ScoreLogFragment.newInstance();
		ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
	}


	@Override
	protected int getContentViewId() {
		return R.layout.activity_layout;
	}

}
