/*
 * Shows nearby rooms in a two-column grid with pull-to-refresh and a live countdown. refresh()
 * turns on the spinner and asks LocationManager for a location, and its callback runs
 * getNearbies(). That request uses the current user's stored coordinates and sends its result, or
 * null on error, to onNearbiesGeted(), which toggles the empty view and fills the adapter. The
 * first non-empty result starts a runnable that reposts itself each second and calls the adapter's
 * notifyDataSetChangedWithTime(). Between onCreate and onDestroy the fragment is registered on the
 * default EventBus, and room events remove, delete or update entries in the adapter.
 */
package cn.galtalor.summer.feature.groupchat;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.LocationManager;
import cn.galtalor.summer.common.animation.ThreadUtils;
import cn.galtalor.summer.feature.groupchat.domain.GetNearbyLightningRoomsUseCase;
import cn.galtalor.summer.feature.groupchat.event.DestroyGroupChatEvent;
import cn.galtalor.summer.feature.groupchat.event.GroupChatEvent;
import cn.galtalor.summer.feature.groupchat.model.GetNearbyChatReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.main.data.NearbyRepo;

import com.amap.api.location.AMapLocation;
import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class GroupChatLightningFragment extends
                                               BaseLoadFragment implements
                                                               SummerSwipeRefreshLayout.OnRefreshListener{

    RecyclerView rv;

    SummerSwipeRefreshLayout srl;
    GroupChatLightningAdapter mAdapter;
    TextView createTV;
    View emptyView;
    /**
     * Set on the first non-empty result and never cleared, so the countdown runnable is posted
     * only once; without it every refresh would start another self-reposting chain and the ticks
     * would multiply.
     */
    private boolean dataGeted = false;

    public static GroupChatLightningFragment newInstance() {
        return new GroupChatLightningFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lightning_chat;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The create button opens the creation screen with this fragment and type 0, the same
        // value GroupChatMainFragment passes as TAB_LIGHTNING for this page.
        createTV.setText("立即创建聊天室");
        createTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateGroupChatMainActivity.startCreate(GroupChatLightningFragment.this, 0);
            }
        });
        GridLayoutManager mLayoutMgr = new GridLayoutManager(getContext(), 2);
        rv.setLayoutManager(mLayoutMgr);
        srl.setOnRefreshListener(this);
        mAdapter = new GroupChatLightningAdapter(this, rv);

        rv.setAdapter(mAdapter);
        // Loading starts only after the views and adapter above exist, since refresh() touches srl
        // and the result handler uses mAdapter.
        refresh();

    }

    private void getNearbies() {
        // Coordinates come from the current user's stored lat/lng, not from the location delivered
        // to refresh()'s listener, and the third request argument is fixed at 0.
        User user = SummerApplication.getInstance().getCurrentUser();
        new GetNearbyLightningRoomsUseCase(new NearbyRepo()).execute(new GetNearbyChatReq(user.getLat(), user.getLng(), 0), new UseCase.UseCaseCallback<List<GroupChat>>() {
            @Override
            public void onSuccess(List<GroupChat> data) {
                srl.setRefreshing(false);
                onNearbiesGeted(data);
            }

            @Override
            public void onError(CodeMessageResp error) {
                srl.setRefreshing(false);
                onNearbiesGeted(null);
                showErrorToast(error.getMessage());
            }
        });
    }

    @Override
    public void onRefresh() {
        refresh();

    }

    private void onNearbiesGeted(List<GroupChat> groupChats) {
        // Null and empty lists both take the else branch, which only shows the empty view and
        // leaves the adapter's items as they were; notifyDataSetChanged still runs in both cases.
        if(groupChats != null && groupChats.size() > 0){
            emptyView.setVisibility(View.GONE);
            mAdapter.setItems(groupChats);
            if(!dataGeted){
                dataGeted = true;
                ThreadUtils.postOnUIThread(countDownTimer, 1000);

            }
        }else{
            emptyView.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        // Rebinds the rows when the fragment resumes; the null check covers a resume before
        // initView has created the adapter.
        super.onResume();
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the UI thread about once a second, first posted from onNearbiesGeted, and asks the
     * adapter to redraw its time-based content.
     */
    Runnable countDownTimer = new Runnable() {
        @Override
        public void run() {
            if(mAdapter != null){
                mAdapter.notifyDataSetChangedWithTime();
            }
            // The runnable reposts itself every 1000 ms until the fragment is detached, removed or
            // destroyed.
            if(isAdded()){
                ThreadUtils.postOnUIThread(countDownTimer, 1000);
            }

        }
    };

    private void refresh() {
        // getNearbies' callbacks turn the spinner off; when no location arrives it is cleared
        // early, yet the room query still runs with the user's stored coordinates.
        srl.setRefreshing(true);
        LocationManager.getInstance().requestLocation((Activity) getContext(), new LocationManager.OnLocationListener() {
            @Override
            public void onLocation(AMapLocation aMapLocation) {
                if(aMapLocation == null){
                    srl.setRefreshing(false);
                }
                getNearbies();
            }
        });
    }


    /**
     * Removes a room by id when a DestroyGroupChatEvent is posted; EventBus calls
     * onEventMainThread methods on the main thread, and only while this fragment is registered.
     */
    public void onEventMainThread(DestroyGroupChatEvent event){
        if(mAdapter != null){
            mAdapter.removeItemIfContain(event.groupId);
        }
    }

    public void onEventMainThread(GroupChatEvent groupChatEvent){
        // Only group type 0 is handled here. EVENT_DELETE removes the room, and every other event
        // type updates it in place.
        if(groupChatEvent.groupType == 0){
            if(groupChatEvent.eventType == GroupChatEvent.EVENT_DELETE){
                if(mAdapter != null){
                    mAdapter.deleteItem(groupChatEvent.groupChat);
                }
            }else{
                if(mAdapter != null){
                    mAdapter.updateItem(groupChatEvent.groupChat);
                }
            }
        }
    }
}
