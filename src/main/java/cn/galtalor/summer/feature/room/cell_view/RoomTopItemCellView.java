/*
 * Binds one RoomUserBean into a speaker cell: it sets the data-binding user, picks a badge beside
 * the name, shows either a muted-mic icon or a speaking ring around the avatar, aligns the cell by
 * its position, and forwards avatar taps to the listener given at construction. setDataToView is
 * the single entry point, and it rewrites every view it touches on each call.
 */
package cn.galtalor.summer.feature.room.cell_view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import cn.galtalor.summer.R;
import cn.galtalor.summer.databinding.ItemRoomTopSingerLayoutBinding;
import cn.galtalor.summer.feature.room.adapter.RoomSpeakerAdapter;
import cn.galtalor.summer.feature.room.entity.RoomUserBean;

/**
 * 展示主播的
 */

public class RoomTopItemCellView extends BaseCustomCellView<ItemRoomTopSingerLayoutBinding, RoomUserBean> {


    /**
     * Only the two-argument constructor sets this; the XML-style constructors leave it null, so
     * avatar taps then do nothing.
     */
    private RoomSpeakerAdapter.OnItemActionClickListener onItemActionClickListener;

    public RoomTopItemCellView(Context context, RoomSpeakerAdapter.OnItemActionClickListener onItemActionClickListener) {
        super(context);
        this.onItemActionClickListener = onItemActionClickListener;
    }

    public RoomTopItemCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomTopItemCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoomTopItemCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.item_room_top_singer_layout;
    }


    @Override
    protected void setDataToView(int position, final RoomUserBean bean) {
        ItemRoomTopSingerLayoutBinding binding = getDataBinding();
        binding.setUser(bean);

        // Order matters: position 0 gets the icon_lebal_homeowners drawable even when the bean is
        // also a manager, because that check runs first. The drawable padding of 3 is in pixels.
        if (position == 0) {
            binding.tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_lebal_homeowners, 0, 0, 0);
            binding.tvName.setCompoundDrawablePadding(3);
        } else if (bean.isIs_manager()){
            binding.tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_lebal_admin, 0, 0, 0);
            binding.tvName.setCompoundDrawablePadding(3);
        } else {
            binding.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Each path sets both imgMicState and avatarStorke, so a rebound cell keeps nothing from
        // its previous user. The ring needs all three of mic_open, a volume above 20 and
        // isShow_mic(); a volume of exactly 20 hides it.
        if (TextUtils.equals(bean.getMic_status(), "mic_open")) {
            binding.imgMicState.setVisibility(View.GONE);

            if (bean.getMic_volume() > 20){
                if (bean.isShow_mic()){
                    binding.avatarStorke.setVisibility(VISIBLE);
                }else {
                    binding.avatarStorke.setVisibility(GONE);
                }
            } else {
                binding.avatarStorke.setVisibility(GONE);
            }


        } else {
            binding.imgMicState.setVisibility(View.VISIBLE);
            binding.avatarStorke.setVisibility(GONE);
        }


        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.llRoot.getLayoutParams();
        // Alignment follows position modulo 4: positions 0, 4 and 8 go left, 3 and 7 go right, and
        // for example 5 (5 % 4 = 1) is centred.
        int ex = position % 4;
        if (ex == 0) {
            layoutParams.gravity = Gravity.LEFT;
        } else if (ex == 3) {
            layoutParams.gravity = Gravity.RIGHT;
        } else {
            layoutParams.gravity = Gravity.CENTER;
        }
        binding.llRoot.setLayoutParams(layoutParams);
        binding.avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemActionClickListener != null) {
                    // The muted flag tests for mic_close explicitly, so a status that is neither
                    // mic_open nor mic_close shows the muted icon yet reports false here.
                    onItemActionClickListener.onItemClick(bean.getId(), "speaker",
                            TextUtils.equals(bean.getMic_status(), "mic_close"),
                            bean.isIs_manager()
                    );
                }

            }
        });
    }


}
