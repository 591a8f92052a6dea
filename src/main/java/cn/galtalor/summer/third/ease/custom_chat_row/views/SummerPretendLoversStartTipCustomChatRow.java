/*
 * Chat row for the pretend-lovers start tip, showing the two matched users' avatars, nicknames and
 * gender icons plus a scene description, all read from message attributes. The user whose IM id
 * equals EMClient's current user fills the "my" views and the other user fills the "other" views.
 * Margins and heights are scaled once, in onFindViewById, from a 690-unit design width to the
 * screen width minus 30dp.
 */
package cn.galtalor.summer.third.ease.custom_chat_row.views;

import android.content.Context;
import android.net.Uri;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.util.ImageUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.util.DensityUtil;

public class SummerPretendLoversStartTipCustomChatRow extends EaseChatRow{

    private ImageView iv_bg;
    private ImageView iv_my_avatar;
    private ImageView iv_other_avatar;
    private ImageView iv_other_role_gender;
    private ImageView iv_my_role_gender;
    private TextView tv_other_role;
    private TextView tv_my_role;
    private TextView tv_my_nick;
    private TextView tv_other_nick;
    private TextView tv_scene_title;
    private TextView tv_scene_content;

    public SummerPretendLoversStartTipCustomChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_pretend_lover_start_tip, this);
    }

    @Override
    protected void onFindViewById() {
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        iv_other_avatar = (ImageView) findViewById(R.id.iv_other_avatar);
        iv_other_role_gender = (ImageView) findViewById(R.id.iv_other_role_gender);
        iv_my_role_gender = (ImageView) findViewById(R.id.iv_my_role_gender);
        iv_my_avatar = (ImageView) findViewById(R.id.iv_my_avatar);
        tv_my_role = (TextView) findViewById(R.id.tv_my_role);
        tv_my_nick = (TextView) findViewById(R.id.tv_my_nick);
        tv_other_nick = (TextView) findViewById(R.id.tv_other_nick);
        tv_scene_title = (TextView) findViewById(R.id.tv_scene_title);
        tv_other_role = (TextView) findViewById(R.id.tv_other_role);
        tv_scene_content = (TextView) findViewById(R.id.tv_scene_content);

        // setLayout reads the layout params of the views found above, so it must run after those
        // lookups.
        setLayout();
    }

    // Scales margins and heights from a 690-wide design to the actual row width
    private void setLayout() {
        // Example: a 1080 px screen at density 3 loses 90 px for the 30dp, giving realWidth 990
        // and a scale of about 1.435.
        int screenWidth = EaseCommonUtils.getScreenWidth(context);
        int realWidth = screenWidth - DensityUtil.dip2px(getContext(), 30);
        float scale = 1.0f*realWidth/690f;
        RelativeLayout.LayoutParams tvMyRoleLayoutParams = (RelativeLayout.LayoutParams) tv_my_role.getLayoutParams();
        // The int cast truncates each value; at a scale of 1.435, 20 gives 28, 70 gives 100, 28
        // gives 40 and 220 gives 315.
        int i = (int) (20 * scale);
        tvMyRoleLayoutParams.topMargin = i;
        int i1 = (int) (70 * scale);
        tvMyRoleLayoutParams.height = i1;
        int i2 = (int) (28 * scale);
        tvMyRoleLayoutParams.leftMargin = i2;
        tv_my_role.setLayoutParams(tvMyRoleLayoutParams);

        // The avatar params are cast to LinearLayout.LayoutParams while the text views use
        // RelativeLayout.LayoutParams, so these casts depend on each view's parent in the layout
        // file.
        LinearLayout.LayoutParams ivMyLayoutParams = (LinearLayout.LayoutParams) iv_my_avatar.getLayoutParams();
        int i3 = (int) (220 * scale);
        ivMyLayoutParams.leftMargin = i3;
        iv_my_avatar.setLayoutParams(ivMyLayoutParams);

        RelativeLayout.LayoutParams tv_other_roleLayoutParams = (RelativeLayout.LayoutParams) tv_other_role.getLayoutParams();
        // The other role label shares the height and left margin computed for my role label but
        // has its own 2-unit top margin.
        tv_other_roleLayoutParams.topMargin =(int) (2 * scale);
        tv_other_roleLayoutParams.height = i1;
        tv_other_roleLayoutParams.leftMargin = i2;
        tv_other_role.setLayoutParams(tv_other_roleLayoutParams);

        LinearLayout.LayoutParams iv_other_avatarLayoutParams = (LinearLayout.LayoutParams) iv_other_avatar.getLayoutParams();
        iv_other_avatarLayoutParams.leftMargin =i3;
        iv_other_avatar.setLayoutParams(iv_other_avatarLayoutParams);

        RelativeLayout.LayoutParams tv_scene_titleLayoutParams = (RelativeLayout.LayoutParams) tv_scene_title.getLayoutParams();
        tv_scene_titleLayoutParams.topMargin = i;
        tv_scene_title.setLayoutParams(tv_scene_titleLayoutParams);

        RelativeLayout.LayoutParams tv_scene_contentLayoutParams = (RelativeLayout.LayoutParams) tv_scene_content.getLayoutParams();
        // At a scale of 1.435, this 12-unit margin becomes 17 px.
        tv_scene_contentLayoutParams.topMargin = (int) (12 *scale);
        tv_scene_content.setLayoutParams(tv_scene_contentLayoutParams);

    }

    @Override
    protected void onUpdateView() {
        // Updating redraws the entire list through the adapter, not just this row.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSetUpView() {
        try{
            // All attributes are read before any view is set, so a missing one throws
            // HyphenateException into the catch below and leaves every view unchanged.
            String nickname_a = message.getStringAttribute("nickname_a");
            String nickname_b = message.getStringAttribute("nickname_b");
            String avatar_a = message.getStringAttribute("avatar_a");
            String avatar_b = message.getStringAttribute("avatar_b");
            String description = message.getStringAttribute("description");
            String im_id_a = message.getStringAttribute("im_id_a");
            message.getStringAttribute("im_id_b");
            // Gender 1 selects the icon_male_pretend_love drawable; any other value selects
            // icon_female_pretend_love.
            int gender_a = message.getIntAttribute("gender_a");
            int gender_b = message.getIntAttribute("gender_b");

            tv_scene_content.setText(description);
            // Side a counts as the current user only on an exact id match; every other case puts
            // side b in the "my" views, including when neither id matches.
            if (im_id_a.equals(EMClient.getInstance().getCurrentUser())){
                //a(my)  b(other)
                ImageUtils.loadRoundedCorners(context,iv_my_avatar, Uri.parse(avatar_a), DensityUtil.dip2px(context,20));
                iv_my_role_gender.setImageResource(gender_a==1? R.drawable.icon_male_pretend_love:R.drawable.icon_female_pretend_love);
                tv_my_nick.setText(nickname_a);

                // Avatars are loaded with corners rounded by 20dp converted to pixels.
                ImageUtils.loadRoundedCorners(context,iv_other_avatar, Uri.parse(avatar_b), DensityUtil.dip2px(context,20));
                iv_other_role_gender.setImageResource(gender_b==1? R.drawable.icon_male_pretend_love:R.drawable.icon_female_pretend_love);
                tv_other_nick.setText(nickname_b);
            }else {
                //b (my)  a(other)
                ImageUtils.loadRoundedCorners(context,iv_my_avatar, Uri.parse(avatar_b), DensityUtil.dip2px(context,20));
                iv_my_role_gender.setImageResource(gender_b==1? R.drawable.icon_male_pretend_love:R.drawable.icon_female_pretend_love);
                tv_my_nick.setText(nickname_b);

                ImageUtils.loadRoundedCorners(context,iv_other_avatar, Uri.parse(avatar_a), DensityUtil.dip2px(context,20));
                iv_other_role_gender.setImageResource(gender_a==1? R.drawable.icon_male_pretend_love:R.drawable.icon_female_pretend_love);
                tv_other_nick.setText(nickname_a);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onBubbleClick() {

    }

}
