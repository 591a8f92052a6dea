/*
 * Renders one room card. It casts the bean to a room, colors the card by position, fills in the
 * counts, topic and category label, and builds a two-column nested grid of the room's speakers.
 * Taps on the card root or on its top view both deliver the same room to the adapter's listener.
 */
package cn.galtalor.summer.feature.room.cell_view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.databinding.ItemMainLayoutBinding;
import cn.galtalor.summer.feature.room.adapter.MainItemAdapter;
import cn.galtalor.summer.feature.room.adapter.MainItemSonAdapter;
import cn.galtalor.summer.feature.room.entity.BaseBean;
import cn.galtalor.summer.feature.room.entity.RoomBean;

import com.bumptech.glide.Glide;

public class MainItemCellView extends BaseCustomCellView<ItemMainLayoutBinding, BaseBean> {

    /**
     * Null when the view is built from layout attributes, in which case taps are ignored.
     */
    private MainItemAdapter.OnItemActionClickListener onItemActionClickListener;
    /**
     * Eight card backgrounds cycled by position. The array must keep eight entries to match the
     * modulo in setDataToView.
     */
    private int[] bgs = {R.drawable.round_room_bg_1, R.drawable.round_room_bg_2, R.drawable.round_room_bg_3
            , R.drawable.round_room_bg_4, R.drawable.round_room_bg_5, R.drawable.round_room_bg_6, R.drawable.round_room_bg_7, R.drawable.round_room_bg_8};


    public MainItemCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainItemCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MainItemCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MainItemCellView(Context context, MainItemAdapter.OnItemActionClickListener onItemActionClickListener) {
        super(context);
        this.onItemActionClickListener = onItemActionClickListener;
    }

    @Override
    protected void setDataToView(int position, BaseBean bean) {
        ItemMainLayoutBinding dataBinding = getDataBinding();
        // The bean must be a RoomBean; any other BaseBean subclass throws ClassCastException here.
        final RoomBean roomBean = (RoomBean) bean;
        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemActionClickListener != null){
                    onItemActionClickListener.onItemClick(roomBean);
                }
            }
        });
        dataBinding.topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemActionClickListener != null){
                    onItemActionClickListener.onItemClick(roomBean);
                }
            }
        });
        // Cycles through the eight backgrounds for a non-negative position: position 10 gives 10 %
        // 8 = 2, the third drawable.
        dataBinding.root.setBackgroundResource(bgs[position % 8]);
        dataBinding.tvListenersCount.setText(roomBean.getListeners_count());
        dataBinding.tvSpeakersCount.setText(roomBean.getSpeakers_count());
        dataBinding.tvTitle.setText(roomBean.getTopic());
        // Without a category, the label is not touched and keeps whatever text it already had.
        if (roomBean.getVoice_room_category() != null) {
            dataBinding.tvLabel.setText(roomBean.getVoice_room_category().getName());
        }
        Glide.with(this).load(R.drawable.icon_label_voice).into(dataBinding.img);

        // Each bind creates a fresh adapter and a two-column grid manager for the nested list,
        // replacing those from the previous bind.
        MainItemSonAdapter adapter = new MainItemSonAdapter(getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        dataBinding.recyclerview.setLayoutManager(gridLayoutManager);
        dataBinding.recyclerview.setAdapter(adapter);
        adapter.setBeans(roomBean.getSpeakers());
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.item_main_layout;
    }

}
