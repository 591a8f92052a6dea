/*
 * Shows nine chat backgrounds in a three-column grid and saves the chosen one for the chat partner
 * named by the "toUserId" argument. On each resume, the background stored for that partner is read
 * from the first matching ChatInfo row, parsed as a resource id and mapped to its grid position.
 * save stores the selected id as a decimal string through EaseUtils, which initSelected can parse
 * back, and then always closes the host activity.
 */
package cn.galtalor.summer.third.ease;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.third.litepal.ChatInfo;
import cn.galtalor.summer.util.UnitUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ChooseBackgroundFragment extends BaseLoadFragment {

    RecyclerView rv;

    public static ChooseBackgroundFragment newInstance() {
        return new ChooseBackgroundFragment();
    }

    List<Integer> images;

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        ButterKnife.bind(this, rootView);
        init();
        // init does not use toUserId; it is first needed in onResume, which runs after the view is
        // set up.
        toUserId = getArguments().getString("toUserId");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_choose_chat_background;
    }

    ChooseBackgroundAdapter adapter;

    String toUserId;

    public void save() {
        // With no valid selection nothing is saved, but the activity still closes.
        if (adapter.getSelectedIndex() >= 0 && adapter.getSelectedIndex() < images.size()) {
            int resId = images.get(adapter.getSelectedIndex());
            // The resource id is stored as a decimal string, which initSelected parses back.
            EaseUtils.saveChatBackground(toUserId, resId+"");
        }
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        initSelected();
    }

    private void initSelected() {
        // Only the first matching row is used when several exist.
        List<ChatInfo> infoList = DataSupport.where("toUserId = ?", toUserId).find(ChatInfo.class);
        String background = null;
        if (infoList.size() > 0) {
            background = infoList.get(0).background;
        }
        SLog.d("!!!!!!", "get background -->" + background);
        if (TextUtils.isEmpty(background)) {
            adapter.setSelectedIndex(-1);
        } else {
            int resId = 0;
            try {
                // A value that fails to parse leaves resId at 0, which means no selection.
                resId = Integer.parseInt(background);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (resId > 0) {
                // An id missing from the list gives indexOf -1, which also means no selection.
                adapter.setSelectedIndex(images.indexOf(resId));
            } else {
                adapter.setSelectedIndex(-1);
            }
        }
    }

    private void init() {
        images = new ArrayList<>();
        // The first entry is stored and selected like any other drawable.
        images.add(R.drawable.choose_chat_background_none);
        images.add(R.drawable.wallpaper2);
        images.add(R.drawable.wallpaper3);
        images.add(R.drawable.wallpaper4);
        images.add(R.drawable.wallpaper5);
        images.add(R.drawable.wallpaper6);
        images.add(R.drawable.wallpaper7);
        images.add(R.drawable.wallpaper8);
        images.add(R.drawable.wallpaper9);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rv.setLayoutManager(manager);
        adapter = new ChooseBackgroundAdapter(images, rv);
        rv.setAdapter(adapter);

        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A 3 dp offset on each side of every item makes gaps between items 6 dp and 3 dp
                // at the grid edges.
                outRect.left = UnitUtils.dip2px(3);
                outRect.top = UnitUtils.dip2px(3);
                outRect.right = UnitUtils.dip2px(3);
                outRect.bottom = UnitUtils.dip2px(3);
            }
        });
    }
}
