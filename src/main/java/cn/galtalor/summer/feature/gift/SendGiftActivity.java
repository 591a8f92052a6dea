/*
 * Screen that hosts SendGiftFragment for a chosen recipient. Its two entry points differ only in
 * whether a secret id rides along, and initActivity sets a title based on the recipient's gender
 * before passing the intent's extras to the fragment as arguments.
 */
package cn.galtalor.summer.feature.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class SendGiftActivity extends BaseNoInjectActvity {
    public static final String USER_KEY = "user";
    public static final String SECRET_KEY = "secret";
    ToolbarHelper mToolbarHelper;

    private SendGiftFragment fragment;

    public static void startSelf(Context context, User user){
        Intent intent = new Intent(context, SendGiftActivity.class);
        intent.putExtra(USER_KEY, user);
        context.startActivity(intent);
    }

    /**
     * Adds SECRET_KEY to the intent; the fragment reads it as the sign of anonymous mode.
     */
    public static void startSecret(Context context, User user, String secretId){
        Intent intent = new Intent(context, SendGiftActivity.class);
        intent.putExtra(USER_KEY, user);
        intent.putExtra(SECRET_KEY, secretId);
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Both entry points always put a User into the intent. Launching this activity any other
        // way leaves user null, and the next line fails.
        User user = (User) getIntent().getSerializableExtra(USER_KEY);
        // A gender of 1 selects the first title wording, and every other value selects the second.
        if(1 == user.getGender()){
            mToolbarHelper.setTitle("送他礼物");
        }else {
            mToolbarHelper.setTitle("送她礼物");
        }
        fragment = SendGiftFragment.newInstance();
        // The fragment reads USER_KEY and SECRET_KEY from these forwarded extras.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(this.getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }
}
