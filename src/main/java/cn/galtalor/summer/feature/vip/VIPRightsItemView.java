/*
 * Builds one VIP rights row by inflating vip_rights_item into this LinearLayout, then filling its
 * icon, title and description from the resource ids given to the constructor.
 */
package cn.galtalor.summer.feature.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;

public class VIPRightsItemView extends LinearLayout {

    ImageView avatarIV;

    TextView titleTV;

    TextView descTV;

    private Context mContext;

    public VIPRightsItemView(Context context, int mipmap, int titleId, int descId) {
        super(context);
        mContext = context;
        // init must run before setData, because setData writes into the three views that init
        // finds. Calling setData again later replaces all three values.
        init();
        setData(mipmap, titleId, descId);
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.vip_rights_item, this, true);
        avatarIV = findViewById(R.id.avatar_iv);
        descTV = findViewById(R.id.desc_tv);
        titleTV = findViewById(R.id.title_tv);
    }

    public void setData(int mipmap, int titleId, int descId) {
        titleTV.setText(getContext().getResources().getString(titleId));
        descTV.setText(getContext().getResources().getString(descId));
        avatarIV.setImageResource(mipmap);
    }
}
