/*
 * Shows a map around the current user and fills it with three kinds of markers (nearby users,
 * nearby activities and slips), each loaded from its own use case. Loads happen on the first
 * location fix, on a five-second fallback, whenever the camera settles, and when a filter,
 * relocation or broadcast asks for one. Each marker carries its source object via setObject, and
 * clickMarker dispatches on that object's type to a greeting dialog, a routed URL or a slip fetch.
 * A danmu layer is fed one fetched item at a time at random sub-second intervals, and clicking an
 * item moves the camera to it. The load paths share curLat/curLng as the last loaded center, the
 * init flag, the gender filter and the three marker lists, all of which need initView to have
 * created mAMap and the danmu helper first.
 */
package cn.galtalor.summer.feature.maprecent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.SummerKeyboardRelativeLayout;
import cn.galtalor.summer.common.animation.ThreadUtils;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.groupchat.GroupChatDetailActivity;
import cn.galtalor.summer.feature.groupchat.GroupChatLightningAdapter;
import cn.galtalor.summer.feature.groupchat.PoiSearchActivity;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.data.NearbyRepo;
import cn.galtalor.summer.feature.main.domain.GetNearbyActiveUsersUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.GetNearbyActiveUsersReq;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.PaperActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicDetailActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.feature.maprecent.domain.DeleteNearbyActiveInfoUseCase;
import cn.galtalor.summer.feature.maprecent.domain.GetAllSlipsUseCase;
import cn.galtalor.summer.feature.maprecent.domain.GetMapDanMuUseCase;
import cn.galtalor.summer.feature.maprecent.domain.GetNearbyActivitiesUseCase;
import cn.galtalor.summer.feature.maprecent.domain.GetSlipUseCase;
import cn.galtalor.summer.feature.maprecent.domain.SendGreetingToAllUseCase;
import cn.galtalor.summer.feature.maprecent.domain.SendGreetingToSomeOneUseCase;
import cn.galtalor.summer.feature.maprecent.event.SlipEvent;
import cn.galtalor.summer.feature.maprecent.model.DanMuItem;
import cn.galtalor.summer.feature.maprecent.model.MapNearbyAct;
import cn.galtalor.summer.feature.maprecent.model.MapNearbyActReq;
import cn.galtalor.summer.feature.maprecent.model.SendSlipReq;
import cn.galtalor.summer.feature.maprecent.model.SlipPaper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.danmukulight.DanMuView;
import cn.galtalor.summer.third.danmukulight.model.DanMuEvent;
import cn.galtalor.summer.third.timeselector.Utils.TextUtil;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RecentUsersMapFragment extends BaseLoadFragment implements AMap.OnMyLocationChangeListener, AMap.OnCameraChangeListener {

    /**
     * Zoom level used by every camera move in this class: the initial one, relocation, POI jumps
     * and danmu clicks.
     */
    private static float MAP_DEFAULT_ZOOM_LEVEL = 15.0f;
    MapView mMapView;
    private AMap mAMap;
    View bottomBarLL;
    RelativeLayout danMuRL;
    DanMuView danMuView;
    ImageView danMuIV;
    private DanMuHelper mDanMuHelper;
    private static final String TAG = "RecentUsersMapFragment";
    /**
     * Center of the last nearby-users request. Both start at 0, which onFilter treats as "nothing
     * loaded yet"; slip reloads and broadcasts reuse this center.
     */
    private double curLat, curLng;
    SummerKeyboardRelativeLayout mRootLayout;
    View sendBroadcastLL;
    EditText mInput;
    private boolean keyboardShown = false;
    /**
     * Starts at 250dp and only ever grows to the largest height the keyboard listener reports.
     */
    private int keyboardShowHeight = UnitUtils.dip2px(250);
    private boolean isDanMuShown = true;
    /**
     * Clicking a danmu item moves the camera to that item's coordinates through moveCameraToItem.
     */
    private DanMuHelper.OnDaMuItemClickedListener danMuListener = new DanMuHelper.OnDaMuItemClickedListener() {
        @Override
        public void onItemClicked(DanMuItem item) {
            moveCameraToItem(item);
        }
    };
    /**
     * Sent with the users request and cleared right after the first one is dispatched; while it is
     * 1, the distance gate is bypassed, location fixes and the delayed task trigger a load, and a
     * loading dialog is shown.
     */
    private int init = 1; // 1-第一次, 0-否
    /**
     * Filter value sent with every nearby-users request; 0 until onFilter changes it.
     */
    private int gender = 0;
    /**
     * Markers are kept per kind so each refresh removes only its own kind and leaves the other two
     * on the map.
     */
    private List<Marker> slipMarkers = new ArrayList<>();
    private List<Marker> actMarkers = new ArrayList<>();
    private List<Marker> markers = new ArrayList<>();
    /**
     * Bumped on every user-marker refresh; avatar loads capture the value and drop their result if
     * it changed, so a slow image from an earlier response cannot add a stale marker to the new
     * set.
     */
    private int userMarkerGeneration = 0;
    SendSlipDialogFragment sendSlipDialog;

    /**
     * Swaps the bottom bar for the broadcast input and opens the keyboard; the keyboard listener
     * in initView keeps the two bars in step afterwards.
     */
    public void onBroadcastClicked() {
        bottomBarLL.setVisibility(View.GONE);
        sendBroadcastLL.setVisibility(View.VISIBLE);
        mInput.requestFocus();
        KeyboardUtils.showSoftInput(mInput);
    }

    public static RecentUsersMapFragment newInstance() {
        return new RecentUsersMapFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so both onEventMainThread handlers
        // receive events for the whole fragment lifetime, not only while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView's lifecycle calls are forwarded from the fragment's resume, pause and
        // destroy-view callbacks.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mMapView.onDestroy();
        super.onDestroyView();
    }

    /**
     * Passes the current state, so a shown layer gets hidden: with isDanMuShown true it calls
     * hideAllDanMuView(true), sets the closed icon and flips the flag to false.
     */
    public void onDanMuSwitchClicked() {
        danMuView.hideAllDanMuView(isDanMuShown);
        if (isDanMuShown) {
            danMuIV.setImageResource(R.drawable.icon_barrage_closed);
        } else {
            danMuIV.setImageResource(R.drawable.icon_barrage_default);
        }
        isDanMuShown = !isDanMuShown;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // The MapView must receive onCreate before getMap is used to configure it.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        UiSettings uiSettings=mAMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        // The my-location layer is enabled so onMyLocationChange fires. Its icon is a transparent
        // one-pixel image with no stroke or fill, and the follow type is told not to recenter, so
        // the camera stays where the user leaves it.
        mAMap.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.transparent_one_px));
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setOnMyLocationChangeListener(this);
        mAMap.setOnCameraChangeListener(this);
        // Returning true consumes the click, so the map's default marker-click handling is skipped
        // in favor of clickMarker.
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                clickMarker(marker);
                return true;
            }
        });
        // Keyboard shown means the broadcast input is visible and the bottom bar hidden; keyboard
        // hidden restores the bottom bar.
        mRootLayout.setSoftKeyboardListener(new SummerKeyboardRelativeLayout.OnSoftKeyboardListener() {
            @Override
            public void onSoftKeyboardChange(boolean shown, int keyboardHeight) {
                if (keyboardShowHeight < keyboardHeight) {
                    keyboardShowHeight = keyboardHeight;
                }
                if (shown) {
                    sendBroadcastLL.setVisibility(View.VISIBLE);
                    bottomBarLL.setVisibility(View.GONE);
                } else {
                    sendBroadcastLL.setVisibility(View.GONE);
                    bottomBarLL.setVisibility(View.VISIBLE);
                }
                keyboardShown = shown;
            }
        });
        // Only the Send action submits the broadcast; any other action returns false so the editor
        // handles it normally.
        mInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    onSendMessage();
                    return true;
                }
                return false;
            }
        });
        User user = SummerApplication.getInstance().getCurrentUser();
        // Starts at the stored user position; if either coordinate is not positive, only the zoom
        // is applied and the camera keeps its default position.
        CameraUpdate targetZoomLevel = CameraUpdateFactory.newLatLngZoom(new LatLng(user.getLat(), user.getLng()), MAP_DEFAULT_ZOOM_LEVEL);
        if (user.getLat() <= 0 || user.getLng() <= 0) {
           targetZoomLevel = CameraUpdateFactory.zoomTo(MAP_DEFAULT_ZOOM_LEVEL);
        }
        mAMap.moveCamera(targetZoomLevel);
        // Fallback load after five seconds at the stored user position. It only runs if init is
        // still 1, i.e. no location fix has already triggered the first load.
        ThreadUtils.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (init == 1) {
                    refreshUsersAndSlips(user.getLat(), user.getLng(), true);
                }
            }
        }, 5 * 1000);
        // The helper must exist and be attached to a prepared view before getDanMuData, because
        // its success path calls checkNext, which uses mDanMuHelper.
        mDanMuHelper = new DanMuHelper(getContext());
        danMuView.prepare();
        mDanMuHelper.add(danMuView);
        getDanMuData();
    }

    private void getDanMuData() {
        // On success the list becomes the queue and playback starts. Errors are ignored, so the
        // layer stays empty until a clear-all event triggers a refetch.
        new GetMapDanMuUseCase(new NearbyRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<List<DanMuItem>>() {
            @Override
            public void onSuccess(List<DanMuItem> danMuItems) {
                danMuData = danMuItems;
                danMuView.refreshChannelSpeed();
                startToSendDanMu();
            }

            @Override
            public void onError(CodeMessageResp error) {

            }
        });
    }

    /**
     * Queue of items not yet shown; checkNext consumes it from the front.
     */
    private List<DanMuItem> danMuData;

    private void startToSendDanMu() {
            if (danMuData != null) {
                checkNext();
        }
    }

    /**
     * Hands the head item to the helper, removes it and reschedules itself after 0–999 ms,
     * stopping once the list is empty. For example, three items are shown over at most about two
     * seconds, and the fourth scheduled check finds the list empty and ends the chain.
     */
    private void checkNext() {
        if (danMuData != null && danMuData.size() > 0) {
            DanMuItem d = danMuData.get(0);
            mDanMuHelper.addDanMu(d, danMuListener);
            danMuData.remove(d);

            ThreadUtils.postOnUIThread(new Runnable() {
                @Override
                public void run() {
                    checkNext();
                }
            }, getRandomInterval());
        }
    }

    Random random;

    /**
     * The Random is created lazily on first use; nextInt(1000) yields a delay from 0 to 999 ms.
     */
    private int getRandomInterval() {
        if (random == null) {
            random = new Random();
        }
        return random.nextInt(1000);
    }

    /**
     * When the danmu view reports it has cleared everything, the list is fetched again and
     * playback restarts from the first item.
     */
    public void onEventMainThread(DanMuEvent event) {
        if (event.type == DanMuEvent.TYPE_CLEAR_ALL) {
            SLog.d("!!!!!!!", "getDanMuData !!!!");
            getDanMuData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The POI search returns the chosen place as a "poi" PoiItem extra, and the camera jumps
        // there. Any other request code goes to the base class.
        if (requestCode == PoiSearchActivity.REQ_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                PoiItem poiItem = data.getParcelableExtra("poi");
                if (poiItem != null) {
                    travelTo(poiItem.getLatLonPoint());
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Jumps without animation to the chosen POI at the default zoom and logs the selection event.
     */
    private void travelTo(LatLonPoint latAndLng) {
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latAndLng.getLatitude(), latAndLng.getLongitude()), MAP_DEFAULT_ZOOM_LEVEL));
        ThrdStatisticsAPI.submitLog("ev_24h_sign_search_location_confirm_select");
    }

    /**
     * Ignores null items and items whose coordinates are not both positive.
     */
    private void moveCameraToItem(DanMuItem item) {
        if (item != null && item.lng > 0 && item.lat > 0) {
            CameraUpdate targetZoomLevel = CameraUpdateFactory.newLatLngZoom(new LatLng(item.lat, item.lng), MAP_DEFAULT_ZOOM_LEVEL);

            mAMap.moveCamera(targetZoomLevel);
        }
    }

    /**
     * The init flag is passed as force, so the first load always goes through and later loads face
     * the distance gate.
     */
    private void refreshUsersAndSlips(double lat, double lng, boolean init) {
        refreshRecentUsers(lat, lng, init);
        refreshSlips(lat, lng);
    }

    /**
     * The request carries only the coordinates, with the other fields null. Errors are ignored, so
     * existing slip markers stay in place.
     */
    private void refreshSlips(double lat, double lng) {
        new GetAllSlipsUseCase(new CommonRepo()).execute(new SendSlipReq(null, lat, lng, null), new UseCase.UseCaseCallback<List<SlipPaper>>() {
            @Override
            public void onSuccess(List<SlipPaper> paperList) {
                refreshSlipMarkers(paperList);
            }

            @Override
            public void onError(CodeMessageResp error) {

            }
        });
    }

    /**
     * Unforced calls after the first load are skipped if the center is unchanged or less than 100
     * m from the last one. For example, a camera settling 50 m from the last center is skipped,
     * while one settling 150 m away proceeds and becomes the new center.
     */
    private void refreshRecentUsers(double lat, double lng, boolean force) {
        if (!force && init != 1 && curLat == lat && curLng == lng) {
            SLog.d(TAG, "lat&lng not changed!!!");
            return;
        }
        float distance = AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(curLat, curLng));
        if (!force && init != 1 && distance < 100) {
            SLog.d(TAG, "distance[" + distance + "m] is too nearly!!!");
            return;
        }
        // The center is updated before the request is sent, so later distance checks measure from
        // here even if the request fails.
        curLat = lat;
        curLng = lng;

        // Activities reload only past this gate, like users, while slips are reloaded by
        // refreshUsersAndSlips on every call.
        refreshNearbyAct(curLat, curLng);

        if (init == 1) {
            // 第一次，弹出Dialog
            showLoadingDialog();
        }

        GetNearbyActiveUsersReq req = new GetNearbyActiveUsersReq(init, lat, lng, gender);
        new GetNearbyActiveUsersUseCase(new UserRepo()).execute(req, new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> users) {
                hideLoadingDialog();
                // Markers are replaced even when the list is empty, which clears the old ones; an
                // empty or null list also shows a toast saying there are no users here.
                refreshMarkers(users);
                if (users != null && users.size() > 0) {
                } else {
                    ToastUtils.show("这里暂时没有签到用户哦~\n换个地方试试吧");
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error);
            }
        });
        // From here on, location fixes and the delayed task stop triggering loads, and camera
        // moves go through the distance gate.
        init = 0;
    }

    private void refreshNearbyAct(double lat, double lng) {
        new GetNearbyActivitiesUseCase(new NearbyRepo()).execute(new MapNearbyActReq(lat, lng), new UseCase.UseCaseCallback<List<MapNearbyAct>>() {
            @Override
            public void onSuccess(List<MapNearbyAct> mapNearbyActs) {
                refreshActMarkers(mapNearbyActs);
            }

            @Override
            public void onError(CodeMessageResp error) {

            }
        });
    }

    /**
     * Builds a one-line, bold, white, centered label whose width is a third of the screen width
     * minus 40dp, and whose background color is chosen by position. If 40dp were 120px on a 1080px
     * screen, each label would be 320px wide. Every label after the first gets a 10dp left margin;
     * clicking it opens that chat's detail screen.
     */
    private TextView getLabel(int position, final GroupChat chat) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.getPaint().setFakeBoldText(true);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((ToolUtils.getScreenWidth() - UnitUtils.dip2px(40)) / 3, UnitUtils.dip2px(40));
        if (position != 0) {
            params.leftMargin = UnitUtils.dip2px(10);
        }
        textView.setPadding(UnitUtils.dip2px(10), 0, UnitUtils.dip2px(10), 0);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.lightning_room_item_bg);
        ((GradientDrawable) textView.getBackground()).setColor(GroupChatLightningAdapter.getBgColor(position));

        textView.setText(chat.description);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupChatDetailActivity.startSelf(
                        RecentUsersMapFragment.this,
                        0,
                        chat,
                        false
                );
            }
        });
        return textView;
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Only fixes with extras and positive coordinates are used. Each accepted fix updates the
        // current user's stored position, which relocation reads; only the first one triggers a
        // forced load.
        if (location != null && location.getExtras() != null && location.getLatitude() > 0 && location.getLongitude() > 0) {
            User user = SummerApplication.getInstance().getCurrentUser();
            if (user != null) {
                user.setLat(location.getLatitude());
                user.setLng(location.getLongitude());
            }
            if (init == 1) {
                refreshUsersAndSlips(location.getLatitude(), location.getLongitude(), true);
            }
        }
    }

    /**
     * Animates back to the stored user position and asks for an unforced reload, so users and
     * activities reload only if the last center is at least 100 m away.
     */
    public void onRelocationClicked() {
        User user = SummerApplication.getInstance().getCurrentUser();
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(user.getLat(), user.getLng()), MAP_DEFAULT_ZOOM_LEVEL));
        refreshUsersAndSlips(user.getLat(), user.getLng(), false);
    }

    /**
     * Clears all slip markers and adds one per returned slip; a null or empty list just leaves the
     * map without slips.
     */
    private void refreshSlipMarkers(List<SlipPaper> paperList) {
        for (Marker marker : slipMarkers) {
            removeMarker(marker);
        }
        slipMarkers.clear();
        if (paperList != null && paperList.size() > 0) {
            for (int i = 0; i < paperList.size(); i++) {
                SlipPaper user = paperList.get(i);
                addMarker(user);
            }
        }
    }

    /**
     * Clears activity markers, then starts one icon load per activity; markers appear as their
     * icons arrive.
     */
    private void refreshActMarkers(List<MapNearbyAct> mapNearbyActs) {
        for (Marker marker : actMarkers) {
            removeMarker(marker);
        }
        actMarkers.clear();
        if (mapNearbyActs != null && mapNearbyActs.size() > 0) {
            for (int i = 0; i < mapNearbyActs.size(); i++) {
                MapNearbyAct user = mapNearbyActs.get(i);
                addMarker(user);
            }
        }
    }

    /**
     * The generation is bumped before clearing, so avatar loads still pending from the previous
     * batch are discarded when they finish.
     */
    private void refreshMarkers(List<User> users) {
        userMarkerGeneration++;
        for (Marker marker : markers) {
            removeMarker(marker);
        }
        markers.clear();
        if (users != null && users.size() > 0) {
            for (int i = 0; i < users.size(); i++) {
                User user = users.get(i);
                addMarker(user);
            }
        }
    }

    private void removeMarker(Marker marker) {
        if (marker != null) {
            marker.remove();
        }
    }

    /**
     * Slip markers use a fixed icon and are added at once, with the slip stored as the marker
     * object for click dispatch.
     */
    private void addMarker(SlipPaper user) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.draggable(false);
        markerOption.icon(BitmapDescriptorFactory
                .fromResource(R.drawable.icon_scrip_default));
        markerOption.position(new LatLng(user.lat,user.lng));
        Marker marker = mAMap.addMarker(markerOption);
        marker.setObject(user);
        slipMarkers.add(marker);
    }

    /**
     * The marker is added only after its icon loads, so an activity with an empty icon gets no
     * marker at all.
     */
    private void addMarker(MapNearbyAct user) {
        final ImageView imageView = new ImageView(getContext());
        if (!TextUtil.isEmpty(user.icon)) {
            Glide.with(getContext()).load(user.icon).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    imageView.setImageDrawable(drawable);
                    addMarkerReal(user, imageView);
                }
            });
        }


    }

    /**
     * Fills the inflated layout: a greeting if present, the "me" indicator when the ID matches the
     * current user, and a border color chosen by gender (1 gives one color, any other value the
     * other). The marker is added only after the avatar loads, so a user without an avatar gets no
     * marker.
     */
    private void addMarker(User user) {
        final View contentLL = LayoutInflater.from(getContext()).inflate(R.layout.recent_user_map_info_window, null);
        TextView greetingsTv = (TextView) contentLL.findViewById(R.id.greetings_tv);
        final CircleImageView avatarIV = (CircleImageView) contentLL.findViewById(R.id.avatar);
        ImageView locationMeIv = (ImageView)contentLL.findViewById(R.id.location_me_iv);

        if (!TextUtils.isEmpty(user.greeting)) {
            greetingsTv.setText(user.greeting);
            greetingsTv.setVisibility(View.VISIBLE);
        } else {
            greetingsTv.setVisibility(View.GONE);
        }

        if (SummerApplication.getInstance().getCurrentUser().getId().equals(user.getId())){
            locationMeIv.setVisibility(View.VISIBLE);
        }else {
            locationMeIv.setVisibility(View.GONE);
        }


        if (user.getGender() == 1) {
            avatarIV.setBorderColor(Color.parseColor("#88dcff"));
        } else {
            avatarIV.setBorderColor(Color.parseColor("#fbb2ba"));
        }


        if (!TextUtil.isEmpty(user.getAvatar())) {
            final int generation = userMarkerGeneration;
            // A fixed query suffix is appended to the avatar URL before loading.
            Glide.with(getContext()).load(user.getAvatar() + "?imageView2/1/w/150/h/150").into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    if (generation != userMarkerGeneration) {
                        return;
                    }
                    avatarIV.setImageDrawable(drawable);
                    addMarkerReal(user, contentLL);
                }
            });
        }
    }

    /**
     * BitmapDescriptorFactory.fromView renders the view into a bitmap, so later changes to that
     * view do not change the marker.
     */
    private void addMarkerReal(MapNearbyAct act, View contentLL) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.draggable(false);
        markerOption.icon(BitmapDescriptorFactory
                .fromView(contentLL));
        markerOption.position(new LatLng(act.lat,act.lng));
        Marker marker = mAMap.addMarker(markerOption);
        marker.setObject(act);
        actMarkers.add(marker);
    }

    private void addMarkerReal(User user, View contentLL) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.draggable(false);
        markerOption.icon(BitmapDescriptorFactory
                .fromView(contentLL));
        markerOption.position(new LatLng(user.getLat(),user.getLng()));
        Marker marker = mAMap.addMarker(markerOption);
        marker.setObject(user);
        markers.add(marker);
    }

    /**
     * Dispatches on the object stored with the marker; a marker holding any other type does
     * nothing.
     */
    private void clickMarker(Marker marker) {
        if (marker.getObject() instanceof User) {
            clickUserMarker(marker);
        } else if (marker.getObject() instanceof MapNearbyAct) {
            clickActMarker(marker);
        } else if (marker.getObject() instanceof SlipPaper) {
            clickSlipMarker(marker);
        }
    }

    /**
     * The marker only holds the slip's ID, so the full slip is fetched before it is shown; an
     * empty ID is ignored.
     */
    private void clickSlipMarker(Marker marker) {
        SlipPaper user = (SlipPaper) marker.getObject();
        if (!TextUtils.isEmpty(user.id)) {
            getSlipPaper(user.id);
        }
    }

    /**
     * Opens the activity's URL through the router; an empty URL does nothing.
     */
    private void clickActMarker(Marker marker) {
        MapNearbyAct user = (MapNearbyAct) marker.getObject();
        if (!TextUtils.isEmpty(user.url)) {
            Router.route(getContext(), user.url);
        }
    }

    private void clickUserMarker(Marker marker) {
        User myUser = SummerApplication.getInstance().getCurrentUser();
        final User targetUser = (User) marker.getObject();
        // 单点到自己的位置，不做任何操作
        if (myUser.getId().equals(targetUser.getId())) {
            return;
        }
        // The dialog offers three actions: open the profile, open the user's paper, or send a
        // greeting. The marker is passed along so a successful greeting can flag its User object.
        SendGreetingDialogFragment.newInstance(new SendGreetingDialogFragment.ConfirmListener() {
            @Override
            public void onUserInfo(User user) {
                OtherActivity.startSelf(getContext(), user.getId(),"24h签到","24h_sign");
            }

            @Override
            public void onExam(User user) {
                PaperActivity.startSelf(getContext(), user.getId(), user.getPaper_id(), user.getNickname(),"24h_sign");

            }

            @Override
            public void onSendGreeting(User user) {
                sendGreetingToUser(marker, user);
            }
        }, targetUser).show(getFragmentManager(), "filter_dialog");
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Every camera stop requests an unforced reload: users and activities go through the distance
     * gate, and slips reload every time.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng latLng = cameraPosition.target;
        refreshUsersAndSlips(latLng.latitude, latLng.longitude, false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recent_users_map;
    }

    /**
     * Stores the filter and forces a users reload at the last center, but only once a load has set
     * that center to positive values.
     */
    public void onFilter(int gender) {
        this.gender = gender;
        if (curLat > 0 && curLng > 0) {
            refreshRecentUsers(curLat, curLng, true);
        }
    }

    /**
     * Deletes the user's nearby-active info, and only on success finishes the host activity; on
     * error the screen stays open with a toast.
     */
    public void onExit() {
        showLoadingDialog();
        new DeleteNearbyActiveInfoUseCase(new UserRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                hideLoadingDialog();
                ((Activity) getContext()).finish();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error);
            }
        });
    }

    public void onEventMainThread(SlipEvent event) {
        // A published slip (TYPE_PUBLISH) closes the send dialog if there is one and reloads
        // slips around the last loaded center.
        if (event.type == SlipEvent.TYPE_PUBLISH) {
            if (sendSlipDialog != null) {
                sendSlipDialog.dismissAllowingStateLoss();
            }
            refreshSlips(curLat, curLng);
        }
    }


    /**
     * Opens the slip publish screen; a successful publish comes back here as a SlipEvent.
     */
    public void onSendSlip() {
        PublishActivity.startSlipPaper(getContext());
    }

    /**
     * Trimmed empty text only shows a toast. On success the input is cleared and users are
     * force-reloaded at the last center, bypassing the distance gate.
     */
    public void onSendMessage() {
        String content = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入广播内容");
            return;
        }
        ThrdStatisticsAPI.submitLog("ev_24h_sign_hello_to_all");
        showLoadingDialog();
        new SendGreetingToAllUseCase(new UserRepo()).execute(new IdReq(content), new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                hideLoadingDialog();
                mInput.setText("");
                refreshRecentUsers(curLat, curLng, true);
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error);
            }
        });
    }

    /**
     * 向单个用户发送你好广播
     *
     * @param targetUser
     */
    private void sendGreetingToUser(final Marker marker, User targetUser) {
        Map<String, String> map = new HashMap<>();
        map.put("to_user_id", targetUser.getId());
        ThrdStatisticsAPI.submitLog("ev_24h_sign_hello_to_anyone");
        showLoadingDialog();
        // On success the User object stored on the clicked marker gets its greeted flag set;
        // errors only show a toast.
        new SendGreetingToSomeOneUseCase(new UserRepo()).execute(new IdReq(targetUser.getId()), new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                hideLoadingDialog();
                User user_ = (User) marker.getObject();
                user_.greeted = true;
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error);
            }
        });
    }

    /**
     * Shows a loading dialog while the full slip is fetched, then hands it to showSlipPaper.
     */
    private void getSlipPaper(final String id) {

        showLoadingDialog();
        new GetSlipUseCase(new CommonRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<SlipPaper>() {
            @Override
            public void onSuccess(SlipPaper paper) {
                hideLoadingDialog();
                showSlipPaper(paper);
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error);
            }
        });
    }

    /**
     * A slip with an activity ID opens the topic detail screen with that ID and this page's name;
     * any other slip opens the reply dialog.
     */
    private void showSlipPaper(SlipPaper data) {
        if (!TextUtils.isEmpty(data.activity_id)) {
            Intent intent = new Intent(getContext(), CommonTopicDetailActivity.class);
            intent.putExtra("activity_id", data.activity_id);
            intent.putExtra("key_from_page",getSTPageName());
            startActivity(intent);
        } else {
            ReplySlipDialogFragment.newInstance(data).show(getFragmentManager(), "slip_dialog");
        }

    }

}
