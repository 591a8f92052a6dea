/*
 * Feeds a RecyclerView with self-study entries framed by an optional header banner and a trailing
 * footer. The footer shows a spinner, a retry message or an end-of-list message. The constructor
 * registers a scroll listener that asks the LoadMoreListener for the next page as the user nears
 * the end, and isLoading blocks repeat requests until the caller reports back through setEnd. The
 * header, when shown, takes slot 0 and the footer takes the last slot, so list indexes are shifted
 * by one under a header. Taps on an entry open the detail screen, while vote, share, sign-in and
 * sign-off taps go to the OnItemClickListener.
 */
package cn.galtalor.summer.feature.studyhall.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.feature.studyhall.SelfStudyDetailActivity;
import cn.galtalor.summer.feature.studyhall.model.SelfStudy;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.TintedBitmapDrawable;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.List;

public class SelfStudyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private static final String TAG = "SelfStudyListAdapter";

    /**
     * Held by reference, so the caller appends new pages to this same list; getItemCount treats
     * null as empty.
     */
    private List<SelfStudy> mList;
    private BaseFragment fm;
    /**
     * True from the moment a load is requested until setEnd is called; while it is set, scrolling
     * starts no further load.
     */
    private boolean isLoading = false;
    /**
     * Once true, scrolling stops triggering loads and the footer shows the end message.
     */
    private boolean isEnd = false;
    /**
     * Sets how many positions before the count a load may start: with 25 positions, a load starts
     * once position 20 is visible (25 <= 20 + 5).
     */
    private int threshhold = 5;
    /**
     * The footer checks this before any other state, so a failed load shows the retry text even
     * when isEnd is also true.
     */
    private boolean loadError = false;
    private RecyclerView mRecyclerView;
    /**
     * Either listener may stay null, and every call site checks for null before dispatching.
     */
    LoadMoreListener loadMoreListener;
    OnItemClickListener onItemClickListener;
    private boolean isShowHeader;

    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any bind reads drawables
     * and colors from it.
     */
    private Resources mResources;

    private static final int item_type_item = 0;//共同的item
    private static final int item_type_prog = 1;//加载更多
    private static final int item_type_head = 2;//头部图

    public SelfStudyListAdapter(BaseFragment fm,
                                final List<SelfStudy> list,
                                RecyclerView recyclerView,
                                boolean isShowHeader) {
        this.mList = list;
        this.fm = fm;
        this.mRecyclerView = recyclerView;
        this.isShowHeader = isShowHeader;
        // The RecyclerView must already have a LinearLayoutManager: another type fails this cast,
        // and a null fails on the first scroll.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // A load starts only when all of these hold: the list has not ended, no load is in
                // flight, there are at least Const.default_limit positions (so a short first page
                // never pages), and the last visible position lies within threshhold of the count.
                // The count includes the header and footer. For example, count 22 with last
                // visible 17 gives 22 <= 22, so a load starts.
                if (!isEnd && !isLoading && totalItemCount >= Const.default_limit
                        && totalItemCount <= (lastVisibleItem + threshhold)) {
                    // This is set even when no listener is registered, so nothing loads again
                    // until setEnd resets it.
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }
            }
        });
    }

    /**
     * This takes effect only when the footer is next bound.
     */
    public void setLoadError(boolean loadError) {
        this.loadError = loadError;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mResources = parent.getResources();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case item_type_item:
                viewHolder = new ItemHolder(inflater.inflate(R.layout.item_study_hall_list_item, parent, false));
                break;
            case item_type_prog:
                viewHolder = new ProgHolder(inflater.inflate(R.layout.recycler_view_prog_view, parent, false));
                break;
            case item_type_head:
                viewHolder = new HeadHolder(inflater.inflate(R.layout.recycler_view_self_study_head, parent, false));
                break;
        }
        // This returns null for a view type outside the three codes, and getItemViewType yields
        // only those three.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder)holder;
            // Under a header, adapter position 1 is list index 0, so the position is shifted down
            // by one; the footer never reaches here because it is a ProgHolder.
            int pos = position;
            if (isShowHeader) {
                pos--;
            }
            final int index = pos;
            final SelfStudy item = mList.get(index);
            // Listeners are set again on every bind because holders are reused for other entries;
            // each one captures this bind's item and index.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelfStudyDetailActivity.startSelf(context, item);
                }
            });
            // contentTV gets its own listener as well, so taps on the text open the same detail
            // screen.
            itemHolder.contentTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelfStudyDetailActivity.startSelf(context, item);
                }
            });
            // item.user must be non-null here; its avatar string is parsed into a Uri for
            // ImageUtils.
            ImageUtils.load(context, itemHolder.avatarIV, Uri.parse(item.user.getAvatar()));
            itemHolder.nameTV.setText(item.user.getNickname());
            itemHolder.schoolTV.setText(item.user.getSchoolName());
            itemHolder.contentTV.setText(item.content);
            // The location is hidden when point_name is null or empty and shown otherwise.
            // Visibility is set in both branches because a reused holder may carry the other
            // state.
            if (TextUtils.isEmpty(item.point_name)) {
                itemHolder.locationTV.setVisibility(View.GONE);
            } else {
                itemHolder.locationTV.setVisibility(View.VISIBLE);
                itemHolder.locationTV.setText(item.point_name);
            }
            itemHolder.dateTV.setText(DateUtils.getDisplayTime(item.operation_at));
            // A voted entry shows the orange icon and has its click listener removed, so taps on
            // it do nothing. An unvoted entry gets a grey-tinted copy of the same icon and
            // forwards taps to onItemVote.
            if (item.voted) {
                Drawable likeDrawable = mResources.getDrawable(R.drawable.liked_icon);
                itemHolder.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(likeDrawable, null, null, null);
                itemHolder.likeCntTV.setTextColor(mResources.getColor(R.color.orange));
                itemHolder.likeCntTV.setOnClickListener(null);
            } else {
                TintedBitmapDrawable tintedDrawable = new TintedBitmapDrawable(mResources, R.drawable.liked_icon, Color.parseColor("#77000000"));
                itemHolder.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(tintedDrawable, null, null, null);
                itemHolder.likeCntTV.setTextColor(mResources.getColor(R.color.gray_999999));
                itemHolder.likeCntTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemVote(item);
                        }
                    }
                });
            }
            // Concatenating with "" turns the count into text; a bare int passed to setText would
            // be looked up as a string resource id.
            itemHolder.likeCntTV.setText(item.votes_count+"");
            itemHolder.commentCntTV.setText(item.comments_count+"");
            itemHolder.shareTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemShare(item.id);
                    }
                }
            });
            itemHolder.planTimeTV.setText(DateUtils.getDateRange(item.start_at, item.end_at));
            // The status picks the badge. Done and undone show an image and hide the buttons.
            // Not_started and processing show a text label, and they show the start and end
            // buttons only on the current user's own entries: start is enabled before the session
            // begins, and end is enabled while it runs.
            if ("done".equals(item.status)) {
                itemHolder.statusIV.setVisibility(View.VISIBLE);
                itemHolder.statusTV.setVisibility(View.GONE);
                itemHolder.statusIV.setImageResource(R.drawable.image_self_study_finish_success);
                itemHolder.bottomBtns.setVisibility(View.GONE);
            } else if ("undone".equals(item.status)) {
                itemHolder.statusIV.setVisibility(View.VISIBLE);
                itemHolder.statusTV.setVisibility(View.GONE);
                itemHolder.statusIV.setImageResource(R.drawable.image_self_study_finish_fail);
                itemHolder.bottomBtns.setVisibility(View.GONE);
            } else if ("not_started".equals(item.status)) {
                itemHolder.statusIV.setVisibility(View.GONE);
                itemHolder.statusTV.setVisibility(View.VISIBLE);
                itemHolder.statusTV.setText("未开始");
                itemHolder.statusTV.setBackgroundResource(R.drawable.self_study_not_begin_bg);
                if (ToolUtils.isMySelf(item.user.getId())) {
                    itemHolder.bottomBtns.setVisibility(View.VISIBLE);
                    itemHolder.startTV.setBackgroundResource(R.drawable.register_confirm_btn_bg);
                    itemHolder.startTV.setEnabled(true);
                    itemHolder.endTV.setEnabled(false);
                    itemHolder.endTV.setBackgroundResource(R.drawable.register_confirm_btn_bg_gray);
                } else {
                    itemHolder.bottomBtns.setVisibility(View.GONE);
                }
            } else if ("processing".equals(item.status)) {
                itemHolder.statusIV.setVisibility(View.GONE);
                itemHolder.statusTV.setVisibility(View.VISIBLE);
                itemHolder.statusTV.setText("进行中");
                itemHolder.statusTV.setBackgroundResource(R.drawable.self_study_doing_bg);
                if (ToolUtils.isMySelf(item.user.getId())) {
                    itemHolder.bottomBtns.setVisibility(View.VISIBLE);
                    itemHolder.startTV.setBackgroundResource(R.drawable.register_confirm_btn_bg_gray);
                    itemHolder.startTV.setEnabled(false);
                    itemHolder.endTV.setEnabled(true);
                    itemHolder.endTV.setBackgroundResource(R.drawable.register_confirm_btn_bg);
                } else {
                    itemHolder.bottomBtns.setVisibility(View.GONE);
                }
            }

            // Start and end listeners are attached in every state, and the enabled flags and
            // button-row visibility decide whether a tap reaches onSignIn or onSignOff. The index
            // passed is the list index with the header already subtracted, not the adapter
            // position.
            itemHolder.startTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onSignIn(index, item);
                    }
                }
            });
            itemHolder.endTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onSignOff(index, item);
                    }
                }
            });
        } else if (holder instanceof ProgHolder) {
            // The footer checks in this order: a load error first, then end-of-list or a short
            // list, and otherwise a spinner.
            if (loadError) {
                ProgHolder progHolder = (ProgHolder) holder;
                progHolder.tv.setVisibility(View.VISIBLE);
                progHolder.pb.setVisibility(View.GONE);
                progHolder.tv.setText("网络有点慢哦~请重试");
            } else if(isEnd || getItemCount() < 20) {
                ProgHolder progHolder = (ProgHolder) holder;
                progHolder.pb.setVisibility(View.GONE);
                progHolder.tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                // With no entries, the end text is hidden and the footer is left blank.
                if (mList != null && mList.size() > 0) {
                    progHolder.tv.setVisibility(View.VISIBLE);
                } else {
                    progHolder.tv.setVisibility(View.GONE);
                }
            } else {
                ProgHolder progHolder = (ProgHolder) holder;
                progHolder.tv.setVisibility(View.GONE);
                progHolder.pb.setVisibility(View.VISIBLE);
                progHolder.pb.setIndeterminate(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot is for the footer, plus one for the header when shown; a null list still
        // yields those slots.
        if (isShowHeader) {
            return mList == null? 2 : mList.size()+2;
        } else {
            return mList == null? 1 : mList.size()+1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header at 0, footer at the last position, entries in between.
        if (isShowHeader) {
            if (position == 0) {
                return item_type_head;
            } else if (position == getItemCount() -1) {
                return item_type_prog;
            } else {
                return item_type_item;
            }
        }
        // Without a header, only the last position is the footer: 3 entries give a count of 4,
        // with positions 0 to 2 as entries and 3 as the footer.
        return position == getItemCount() -1? item_type_prog : item_type_item;
    }

    /**
     * Clearing isLoading lets the next scroll near the end request another page, unless end is
     * true; callers invoke this after each load to re-arm paging.
     */
    public void setEnd(boolean end) {
        this.isLoading = false;
        isEnd = end;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface LoadMoreListener {
        void load();
    }

    /**
     * The position argument of onSignIn and onSignOff is the index into the list, not the adapter
     * position.
     */
    public interface OnItemClickListener {

        void onItemVote(SelfStudy item);

        void onItemShare(String id);

        void onSignIn(int position, SelfStudy item);

        void onSignOff(int position, SelfStudy item);
    }

    public static class HeadHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.banner)
        ImageView banner;

        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The banner's parent must be a FrameLayout for this cast. Width is the screen width
            // minus 20dp, and height is 0.211 of the width: a 1080px screen at 3x density gives
            // 1080 - 60 = 1020 wide and (int) 215.22 = 215 high.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
            layoutParams.width = ToolUtils.getScreenWidth(itemView.getContext()) - UnitUtils.dip2px(20);
            layoutParams.height = (int) (layoutParams.width * 0.211f);
            banner.setLayoutParams(layoutParams);
        }
    }

    public static class ProgHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;
        View view;

        public ProgHolder(View v) {
            super(v);
            view = v;
            // This keeps the layout's left and right padding, zeroes the top padding and leaves
            // 60dp below the footer content.
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), UnitUtils.dip2px(60));
            ButterKnife.bind(this, view);
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.nickname_tv)
        TextView nameTV;
        @BindView(R.id.school_tv)
        TextView schoolTV;
        @BindView(R.id.content_tv)
        TextView contentTV;
        @BindView(R.id.date_tv)
        TextView dateTV;
        @BindView(R.id.plan_time_tv)
        TextView planTimeTV;
        @BindView(R.id.comment_cnt_tv)
        TextView commentCntTV;
        @BindView(R.id.like_cnt_tv)
        TextView likeCntTV;
        @BindView(R.id.status_iv)
        ImageView statusIV;
        @BindView(R.id.share_tv)
        TextView shareTV;
        @BindView(R.id.status_tv)
        TextView statusTV;
        @BindView(R.id.bottom_btns)
        View bottomBtns;
        @BindView(R.id.start_tv)
        TextView startTV;
        @BindView(R.id.end_tv)
        TextView endTV;
        @BindView(R.id.location_tv)
        TextView locationTV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This is set once when the holder is created, so it applies to every entry the holder
            // later shows.
            contentTV.setMaxLines(3);
        }
    }
}
