/*
 * Binds one row of the AR map's nearby list to either a person or an activity. The constructor
 * inflates a single layout into this view and caches two background containers. Each setData
 * overload makes one container visible and hides the other, fills the shared distance and school
 * texts, and sets a click listener that opens a profile or a topic detail screen. Distance runs
 * from the current user's coordinates to the item's, so getCurrentUser must return a user before
 * either overload is called. A null argument leaves the view unchanged.
 */
package cn.galtalor.summer.feature.armap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.armap.model.ARMapNearbyAct;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicDetailActivity;
import cn.galtalor.summer.util.Distance;
import cn.galtalor.summer.util.ImageUtils;

import com.hyphenate.util.DensityUtil;

public class NearbyItemView extends LinearLayout {
    private Context mContext;

    /**
     * The two overloads always flip these in opposite directions, so a view reused for a different
     * kind of item switches its look fully.
     */
    View actBg;
    View avatarBg;

    public NearbyItemView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init(){
        // Attaching to root makes the inflated views children of this LinearLayout, which is why
        // findViewById on this works right after.
        LayoutInflater.from(mContext).inflate(R.layout.ar_map_nearby_item_layout,this,true);
        actBg = findViewById(R.id.act_bg_fl);
        avatarBg = findViewById(R.id.avatar_bg_fl);
    }


    public void setData(final User user) {
        if (user == null){
            return;
        }
        avatarBg.setVisibility(View.VISIBLE);
        actBg.setVisibility(View.GONE);

        // A gender of 1 picks the male background; any other value picks the female one.
        avatarBg.setBackgroundResource(user.getGender() == 1 ? R.drawable.ar_head_male_bg : R.drawable.ar_head_female_bg);
        if (!TextUtils.isEmpty(user.getAvatar())) {
            // The query suffix requests a 150 by 150 version of the avatar from the image host.
            ImageUtils.load(getContext(), (ImageView) findViewById(R.id.avatar_iv), Uri.parse(user.getAvatar() + "?imageView2/1/w/150/h/150"));
        } else {
            ((ImageView) findViewById(R.id.avatar_iv)).setImageDrawable(null);
        }
        // Distance is measured from the user returned by getCurrentUser to this item.
        User user2 = SummerApplication.getInstance().getCurrentUser();
        ((TextView) findViewById(R.id.distance_tv)).setText(Distance.getDistance(user2.getLng(),user2.getLat(),user.getLng(),user.getLat()));
        ((TextView) findViewById(R.id.school_tv)).setText(user.getSchoolName());
        // Setting a listener replaces the previous one, so a reused view opens only the latest
        // bound user.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherActivity.startSelf(getContext(), user.getId(), "AR地图", "ar_map");
            }
        });
    }

    public void setData(final ARMapNearbyAct act) {
        if (act == null){
            return;
        }
        avatarBg.setVisibility(View.GONE);
        actBg.setVisibility(View.VISIBLE);

        // The image is loaded only when present; otherwise act_iv is left as it was.
        if (act.image != null && !TextUtils.isEmpty(act.image.getUrl())) {
            // The corner radius is 4dp, converted to pixels for the screen's density.
            ImageUtils.loadRoundedCorners(getContext(), (ImageView) findViewById(R.id.act_iv), Uri.parse(act.image.getUrl()),DensityUtil.dip2px(getContext(),4f));
        }
        User user2 = SummerApplication.getInstance().getCurrentUser();
        ((TextView) findViewById(R.id.distance_tv)).setText(Distance.getDistance(user2.getLng(),user2.getLat(),act.lng,act.lat));
        ((TextView) findViewById(R.id.school_tv)).setText(act.school_name);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CommonTopicDetailActivity.class);
                // The detail screen reads the activity's id from this extra.
                intent.putExtra("activity_id", act.id);
                getContext().startActivity(intent);
            }
        });
    }
}
