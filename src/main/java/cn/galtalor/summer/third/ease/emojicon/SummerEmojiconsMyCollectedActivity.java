/*
 * Screen listing the user's collected emojicons in a fragment. The title counts the entries in the
 * shared keeper, and a toolbar label switches manage mode on and off. The fragment reports changes
 * through a listener, which counts again and retitles the screen. A close button bound by view id
 * finishes the screen.
 */
package cn.galtalor.summer.third.ease.emojicon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.third.ease.emojicon.keeper.SummerEmojiconsKeeper;
import cn.galtalor.summer.third.ease.emojicon.model.SummerEmojiconEntity;
import cn.galtalor.summer.util.ActivityUtils;

import java.util.List;
import java.util.Locale;

public class SummerEmojiconsMyCollectedActivity extends BaseNoInjectActvity {
    TextView toolbar_title;
    TextView toolbar_menu_title;

    private SummerEmojiconsMyCollectedFragment mFragment;
    /**
     * Stored in a field and set on the menu title; each click flips manage mode.
     */
    private View.OnClickListener manageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            manageEmjicons();
        }
    };
    /**
     * Starts false, which matches the manage label set in initActivity.
     */
    private boolean isManaging = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_summer_emojicons_my_collected;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The title is set before the fragment exists, from the keeper's current list.
        updateTitle();
        mFragment = new SummerEmojiconsMyCollectedFragment();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout
                , mFragment);
        toolbar_menu_title.setText(getString(R.string.collected_manage));
        toolbar_menu_title.setOnClickListener(manageListener);

        // Registered after the fragment is added; the title changes only when the fragment reports
        // through this callback.
        mFragment.setOnEmojiconsUpdateListener(new SummerEmojiconsMyCollectedFragment.OnEmojiconsUpdateListener() {
            @Override
            public void updateCollectedCount() {
                updateTitle();
            }
        });
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // needless
    }

    public void updateTitle(){
        int count = 0;
        List<SummerEmojiconEntity> entities = SummerEmojiconsKeeper.getInstance().getEmojiconEntities();
        // A null list counts as zero, so the title shows the label followed by (0).
        if(entities != null){
            count = entities.size();
        }
        toolbar_title.setText(String.format(Locale.getDefault(), "%s(%d)", getString(R.string.collected_add_one_emojicon), count));
    }

    private void manageEmjicons() {
        // The label names what the next tap will do: finished while managing, manage otherwise.
        isManaging = !isManaging;

        if(isManaging){
            toolbar_menu_title.setText(getString(R.string.collected_finished));
        }else{
            toolbar_menu_title.setText(getString(R.string.collected_manage));
        }

        // The fragment gets the new state on every toggle so it can switch its own display.
        mFragment.setManaging(isManaging);
    }

    public static void startSelf(Activity activity) {
        activity.startActivity(new Intent(activity, SummerEmojiconsMyCollectedActivity.class));
    }

    void onClickColose(View v) {
        finish();
    }
}
