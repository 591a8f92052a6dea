/*
 * Feeds a grid of radio stations to a RecyclerView. Only on the TAB_ALL tab there is a full-width
 * banner header; every tab has one cell per station and a full-width footer showing a spinner or
 * an end message. When the header is shown, positions shift by one: with 10 stations, position 0
 * is the header, positions 1 to 10 map to list indexes 0 to 9, and 11 is the footer. The
 * constructor attaches a span lookup and a scroll listener to the given RecyclerView. The scroll
 * listener asks the LoadMoreListener for more data near the end and blocks further requests until
 * setEnd is called.
 */
package cn.galtalor.summer.feature.radio;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.radio.model.RadioStation;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RadioListAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int view_item = 0;
    private static final int view_prog = 1;
    private static final int view_header = 2;
    Fragment fm;
    /**
     * Held by reference from the caller: deleteItem removes from this same list, and the caller's
     * own changes appear only after a notify call.
     */
    List<RadioStation> mList;
    RecyclerView mRecyclerView;
    Context mContext;
    /**
     * Set by the scroll listener when it requests a load and cleared only by setEnd, so at most
     * one load request is outstanding.
     */
    private boolean isLoading = false;
    /**
     * Once true, scrolling no longer requests data and the footer shows the end message.
     */
    private boolean isEnd = false;
    /**
     * A load triggers when the last visible position is within this many positions of the item
     * count.
     */
    private int threshhold = 5;
    LoadMoreListener loadMoreListener;
    /**
     * 0:显示header
     * 2:不显示用户信息
     */
    private int type;

    public RadioListAdapter(Fragment fm, RecyclerView mRecyclerView, List<RadioStation> mList, int type) {
        this.fm = fm;
        this.type = type;
        this.mList = mList;
        this.mRecyclerView = mRecyclerView;
        this.mContext = mRecyclerView.getContext();
        // The RecyclerView must already have a GridLayoutManager, otherwise this cast throws
        // ClassCastException.
        final GridLayoutManager linearLayoutManager = (GridLayoutManager) this.mRecyclerView.getLayoutManager();

        linearLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return RadioListAdapter.this.setSpanSize(position);
            }
        });

        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager lm = linearLayoutManager;
                int totalItemCount = lm.getItemCount();
                int lastVisibleItem = lm.findLastVisibleItemPosition();
                    // The counts include the header and footer. For example, with threshhold 5 and
                    // 22 rows, showing position 17 fires a load, provided 22 is at least
                    // Const.default_limit, so a short first page never triggers paging.
                    if (!isEnd && !isLoading && totalItemCount >= Const.default_limit && totalItemCount <= (lastVisibleItem + threshhold)){
                        // Set even when no listener is registered, which keeps loading blocked
                        // until setEnd is called.
                        isLoading = true;
                        if (loadMoreListener != null) {
                            loadMoreListener.load();
                        }
                    }
            }
        });
    }

    /**
     * Only the TAB_ALL tab gets the header; every position calculation below depends on this
     * check.
     */
    private boolean isShowHeader(){
        return type == RadioMainFragment.TAB_ALL;
    }

    /**
     * Matches by id rather than by identity, removes only the first match and refreshes the whole
     * list; an unknown station or a null list leaves everything unchanged.
     */
    public void deleteItem(RadioStation radioStation){
        if (mList != null){
            int position = -1;
            for (int i = 0; i<mList.size(); i++) {
                RadioStation radioStation1 = mList.get(i);
                if (radioStation1.id.equals(radioStation.id)) {
                    position = i;
                    break;
                }
            }
            if (position >= 0){
                mList.remove(position);
                notifyDataSetChanged();
            }
        }

    }

    // header和底部加载项占满一行
    private int setSpanSize(int position) {
        // Stations take 1 span and every other row takes 2; with a null list there are no station
        // rows, so each position gets 2.
        if (position == 0 && isShowHeader()){
            return 2;
        }
        if (mList == null || position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case view_header:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_radio_list_head, parent, false);
                return new HeaderHolder(headerView);
            case view_item:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.radio_station_item_view, parent, false);
                return new ItemHolder(view);
            case view_prog:
                View progItem = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_view_prog_view, parent, false);
                return new ProgHolder(progItem);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ItemHolder){
            final ItemHolder itemHolder = (ItemHolder) holder;
            // Converts the adapter position to a list index: one less when the header occupies
            // position 0.
            int position = i;
            if (isShowHeader()) {
                position = i - 1;
            }
            final RadioStation radioStation = this.mList.get(position);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RadioDetailActivity.startSelf(fm, radioStation);
                }
            });
            // Gender 1 gets a blue avatar border and any other value a pink one.
            if (1 == radioStation.user.getGender()) {
                itemHolder.avatarIV.setBorderColor(Color.parseColor("#88dcff"));
            } else {
                itemHolder.avatarIV.setBorderColor(Color.parseColor("#fbb2ba"));
            }
            itemHolder.nicknameTV.setText(radioStation.user.getNickname());
            itemHolder.userInfoLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherActivity.startSelf(mContext, radioStation.user.getId(), "兴趣雷达", "hobby_radar");
                }
            });
            // The TAB_MINE list hides the author block, though its click listener is still set.
            if (type == RadioMainFragment.TAB_MINE) {
                itemHolder.userInfoLL.setVisibility(View.GONE);
            } else itemHolder.userInfoLL.setVisibility(View.VISIBLE);
            ImageUtils.load(mContext, itemHolder.avatarIV, Uri.parse(radioStation.user.getAvatar() + "?imageView2/1/w/150/h/150"));
            itemHolder.titleTV.setText(radioStation.title);
            itemHolder.categoryTV.setText(radioStation.radio_station_category.name);
            // Concatenated into a String so that setText receives text; an int would make TextView
            // treat it as a string resource id.
            itemHolder.listenNumTV.setText(radioStation.auditions_count + "");
            ImageUtils.loadRoundedCorners(mContext, itemHolder.bannerIV, Uri.parse(radioStation.avatar), UnitUtils.dip2px(10));
        }
        else if (holder instanceof ProgHolder) {
            ProgHolder progHolder = (ProgHolder)holder;
            // With fewer than 20 rows, header and footer included, the list is treated as
            // complete. For example, 8 stations plus a header gives 10 rows, so the footer shows
            // the end message instead of a spinner.
            if (isEnd || getItemCount() < 20) {
                progHolder.pb.setVisibility(View.GONE);
                progHolder.tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                // The end message is hidden when there are no stations, leaving an empty footer.
                if (this.mList != null && this.mList.size() > 0) {
                    progHolder.tv.setVisibility(View.VISIBLE);
                } else {
                    progHolder.tv.setVisibility(View.GONE);
                }
            } else {
                progHolder.tv.setVisibility(View.GONE);
                progHolder.pb.setVisibility(View.VISIBLE);
                progHolder.pb.setIndeterminate(true);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer, present even when the list is null or empty, and one more
        // for the header when it is shown.
        int count = this.mList == null ? 1 : this.mList.size() + 1;
        if (isShowHeader()) {
            count ++ ;
        }
        return count;

    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer; for example, 5 stations without a header put
        // items at 0 to 4 and the footer at 5.
        if (position == 0 && isShowHeader()) {
            return view_header;
        } else if (position < getItemCount() - 1) {
            return view_item;
        }
        return view_prog;
    }

    /**
     * Must be called after each load request finishes, because it is the only place that clears
     * isLoading.
     */
    public void setEnd(boolean end) {
        isLoading = false;
        isEnd = end;
    }

    public interface LoadMoreListener{
        void load();
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        ImageView banner;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The cast requires the banner's parent to be a FrameLayout; banner itself was filled
            // by ButterKnife.bind just above.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
            // The banner spans the screen minus 20dp and is 21.1% as tall as it is wide. For
            // example, on a 1080 px screen where dip2px(20) is 60, it is 1020 by 215 pixels.
            layoutParams.width = ToolUtils.getScreenWidth(view.getContext()) - UnitUtils.dip2px(20);
            layoutParams.height = (int) (layoutParams.width * 0.211f);
            banner.setLayoutParams(layoutParams);
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView nicknameTV;
        TextView listenNumTV;
        TextView categoryTV;
        TextView titleTV;
        ImageView bannerIV;
        CircleImageView avatarIV;
        View userInfoLL;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public static class ProgHolder extends RecyclerView.ViewHolder {
        ProgressBar pb;
        TextView tv;

        public ProgHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
