/*
 * Inflates a card holding three avatar ImageViews and a title label. The instance factory passes
 * the parent so the layout params fit, but does not attach the view. The constructor applies the
 * bottom padding and opens the recommended-user list on a click. setData fills the avatars from a
 * list of users. The adapter, context and getActionType come from RecommendHolder.
 */
package cn.galtalor.summer.common.view;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.CommonUsersListActivity;
import cn.galtalor.summer.common.RecommendAdapter;
import cn.galtalor.summer.util.ImageUtils;

import java.util.List;

/**
 * 列表中插入的"推荐用户"卡片：最多三个头像，点开为推荐用户列表。
 */
public class RecommendUsersHolder extends RecommendHolder {

    private ImageView[] avatars;
    private TextView labelTV;

    /**
     * @param title 卡片标题，同时作为用户列表的来源页
     */
    public static RecommendUsersHolder instance(RecommendAdapter adapter, ViewGroup parent, int paddingBottom, String title) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new RecommendUsersHolder(adapter, layoutInflater.inflate(R.layout.nearby_recommend_user_item_view, parent, false), paddingBottom, title);
    }

    RecommendUsersHolder(RecommendAdapter adapter, View itemView, int paddingBottom, final String title) {
        super(itemView);
        this.adapter = adapter;
        avatars = new ImageView[]{
                itemView.findViewById(R.id.recommend_avatar1),
                itemView.findViewById(R.id.recommend_avatar2),
                itemView.findViewById(R.id.recommend_avatar3)};
        labelTV = itemView.findViewById(R.id.label_tv);
        labelTV.setText(title);
        // Only the bottom padding changes; the other three sides keep the layout's values.
        itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), paddingBottom);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context and getActionType() are read when the click happens, not when the holder
                // is built.
                CommonUsersListActivity.startRecommend(context, title, getActionType());
            }
        });
    }

    public void setData(List<User> users) {
        for (int i = 0; i < avatars.length; i++) {
            // Every slot is hidden first, so a recycled holder does not keep avatars from a longer
            // earlier list. INVISIBLE keeps each slot's space.
            avatars[i].setVisibility(View.INVISIBLE);
            // Slot i is shown only when the list has an (i+1)th user with a non-empty avatar. With
            // two users the third slot stays hidden, and users past the third are ignored.
            if (users != null && users.size() > i && !TextUtils.isEmpty(users.get(i).getAvatar())) {
                avatars[i].setVisibility(View.VISIBLE);
                // Appends a fixed query string carrying w/150 and h/150 to the avatar address
                // before loading.
                ImageUtils.load(context, avatars[i], Uri.parse(users.get(i).getAvatar() + "?imageView2/1/w/150/h/150"));
            }
        }
    }
}
