/*
 * Hosts a ChooseMusicFragment on a screen that hands one chosen Music back to its caller. Callers
 * open it through startRadioMusic from a fragment or startVideoMusic from an activity; both use
 * REQ_CODE and put the mode into the "type" extra. initActivity sets the title through
 * mToolbarHelper, so it relies on initToolbar having stored the helper first. It then passes the
 * launch extras on to the fragment as its arguments. onMusicSelected puts the Music under "music",
 * sets RESULT_OK and closes the screen.
 */
package cn.galtalor.summer.feature.radio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.util.ActivityUtils;

public class ChooseMusicActivity extends BaseNoInjectActvity{

    /**
     * Both launch methods share this request code, so the caller's result handler cannot tell the
     * two modes apart by code alone.
     */
    public static final int REQ_CODE = 1035;
    public static final int TYPE_RADIO_MUSIC = 0;
    public static final int TYPE_VIDEO_MUSIC = 1;

    private ToolbarHelper mToolbarHelper;

    /**
     * The result is delivered to this fragment's onActivityResult rather than to its host
     * activity.
     */
    public static void startRadioMusic(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), ChooseMusicActivity.class);
        intent.putExtra("type", TYPE_RADIO_MUSIC);
        fragment.startActivityForResult(intent, REQ_CODE);
    }

    public static void startVideoMusic(Activity activity){
        Intent intent = new Intent(activity, ChooseMusicActivity.class);
        intent.putExtra("type", TYPE_VIDEO_MUSIC);
        activity.startActivityForResult(intent, REQ_CODE);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("选择配乐");
        ChooseMusicFragment chooseMusicFragment = ChooseMusicFragment.newInstance();
        // The whole extras bundle is forwarded, so the fragment reads "type" from its arguments.
        chooseMusicFragment.setArguments(getIntent().getExtras());
        FragmentManager fragmentManager = getSupportFragmentManager();
        ActivityUtils.addFragmentToActivity(fragmentManager, R.id.fragment_container_layout, chooseMusicFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    /**
     * putExtra with a Music object compiles only because Music is Parcelable or Serializable; the
     * caller reads it back under the key "music".
     */
    public void onMusicSelected(Music music) {
        Intent intent = new Intent();
        intent.putExtra("music", music);
        setResult(RESULT_OK, intent);
        finish();
    }
}
