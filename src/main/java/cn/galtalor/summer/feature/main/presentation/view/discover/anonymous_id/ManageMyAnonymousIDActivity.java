/*
 * Opens the management screen for one SelectAnonymousIdentity, carrying it as an intent extra into
 * ManageMyAnonymousIDFragment inside the shared container layout. The toolbar's menu title opens
 * MyAnonymousSuffixesActivity in browse-only mode. startSelf does nothing for a null model, so
 * starting it through this entry point never hands the fragment a null identity.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.SelectAnonymousIdentity;
import cn.galtalor.summer.util.ActivityUtils;

public class ManageMyAnonymousIDActivity extends BaseNoInjectActvity {

    /**
     * Extra key written by startSelf and read back in initActivity; both sides must use this same
     * constant.
     */
    public static final String ID_MODEL = "id_model";


    public static void startSelf(Context context, SelectAnonymousIdentity idModel) {
        if (idModel == null) {
            return;
        }
        Intent intent = new Intent(context, ManageMyAnonymousIDActivity.class);
        intent.putExtra(ID_MODEL, idModel);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        mToolbarHelper.setTitle(getString(R.string.manage_my_anon_nick));
        mToolbarHelper.hideMenuTitleEdge();
        mToolbarHelper.setMenuTitle("我的后缀", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing false lets the suffix list be viewed but not selected from this screen.
                MyAnonymousSuffixesActivity.startSelf(ManageMyAnonymousIDActivity.this, false);
            }
        });
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The cast relies on startSelf having stored a SelectAnonymousIdentity under ID_MODEL. If
        // the activity is started without that extra, this yields null and the fragment receives
        // null.
        SelectAnonymousIdentity idModel = (SelectAnonymousIdentity) intent.getSerializableExtra(ID_MODEL);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, ManageMyAnonymousIDFragment.newInstance(idModel));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

}
