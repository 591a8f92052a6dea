/*
 * Lets the user pick a navigation bar theme from a locally held list, showing a large sample image
 * of the highlighted theme. Unlike the chat bubble screen, it uses no network request. getWidgets
 * copies NavBarManager's themes into data synchronously, and saving stores the chosen id through
 * NavBarManager instead of sending a profile update.
 */
package cn.galtalor.summer.feature.vip;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.vip.model.NavBar;
import cn.galtalor.summer.util.ToastUtils;

public class SetNavBarFragment extends BasePersonalizedSettingFragment<NavBar> {
    ImageView bigSampleIV;

    public static SetNavBarFragment newInstance() {
        return new SetNavBarFragment();
    }

    @Override
    public boolean isSelectDefault(int index) {
        return data.get(index).id == 0;
    }

    @Override
    protected void saveSettings(int index) {
        // Only the theme id is persisted, and the toast is shown without any check on the save.
        NavBarManager.getInstance().saveCurrentThemeId(data.get(index).id);
        ToastUtils.show("设置成功");
    }

    @Override
    public void getWidgets() {
        data.clear();
        data.addAll(NavBarManager.getInstance().getAllNavBars());
        adapter.notifyDataSetChanged();

        initSelected();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        setActionType("main_tab_theme");

        // Previews the theme currently in use before the list is filled; bigSampleImage holds the
        // drawable resource id passed to setImageResource.
        updatePreview(NavBarManager.getInstance().getCurrentNavBar().bigSampleImage);

        adapter = new ChooseNavBarAdapter(data, rv, new BaseChoosePersonalizedAdapter.OnSelectedListener() {
            @Override
            public void onSelected(int index, Object item) {
                updatePreview(((NavBar) item).bigSampleImage);
            }
        });
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        // getWidgets runs synchronously and calls adapter methods, so the adapter must be created
        // and attached first.
        getWidgets();
    }

    @Override
    public UpdateUserInfoReq genUpdateReq(int selectIndex) {
        // No profile request is built for this setting; saveSettings stores the choice instead.
        return null;
    }

    private void updatePreview(int bigSampleRes) {
        bigSampleIV.setImageResource(bigSampleRes);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_set_nav_bar;
    }

    private void initSelected() {
        // If no theme id matches the saved id, index 0 is selected. With duplicate ids, the last
        // match wins.
        int selectIndex = 0;
        if (data != null && data.size() > 0) {
            int selectId = NavBarManager.getInstance().getCurrentThemeId();
            for (int i = 0; i < data.size(); i++) {
                if (selectId == data.get(i).id) {
                    selectIndex = i;
                }
            }

            adapter.setSelectedIndex(selectIndex);
        }
    }
}
