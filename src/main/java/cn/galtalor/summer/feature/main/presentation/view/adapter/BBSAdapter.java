/*
 * Feeds a RecyclerView with forum posts followed by one footer row that shows either a loading
 * spinner or an end-of-list text. A scroll listener registered in the constructor asks
 * LoadMoreListener for more data when the last visible row comes within five positions of the end.
 * The isLoading flag then blocks further requests until the caller reports back through setEnd.
 * Each post row shows author, title, date, counts and a preview of the first text block and first
 * image of its content. Clicks, votes, reports and shielding are forwarded to OnItemClickListener
 * with the post or author id.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.feature.main.presentation.model.BBSItem;
import cn.galtalor.summer.feature.main.presentation.model.RichTextItem;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ReportUtil;
import cn.galtalor.summer.util.TintedBitmapDrawable;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class BBSAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType: 0 for post rows, 1 for the single trailing footer.
     */
    public static final int item_type_item = 0;
    public static final int item_type_prog = 1;

    private static final String TAG = "BBSAdapter";
    List<BBSItem> mList;
    OnItemClickListener onItemClickListener;
    LoadMoreListener loadMoreListener;
    /**
     * isLoading is set by the scroll listener and cleared only in setEnd, so a caller that never
     * calls setEnd after a load gets no further load requests. isEnd stops requests and switches
     * the footer to its end text.
     */
    private boolean isLoading = false;
    private boolean isEnd = false;
    /**
     * Number of rows before the end at which loading starts, used in the scroll check in the
     * constructor.
     */
    private int threshhold = 5;

    private RecyclerView mRecyclerView;

    private Resources mResources;
    private BaseFragment fm;

    public BBSAdapter(BaseFragment fm, RecyclerView recyclerView, List<BBSItem> list) {
        this.mList = list;
        this.fm = fm;
        this.mRecyclerView = recyclerView;

        // The cast requires the RecyclerView to already have a LinearLayoutManager before this
        // adapter is built.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Example with threshhold 5: 20 posts give 21 rows counting the footer. Once the
                // last visible position reaches 16, 21 <= 16 + 5 holds, and if 21 is at least
                // Const.default_limit one load is requested. A list shorter than
                // Const.default_limit never triggers loading.
                if (!isEnd && !isLoading && totalItemCount >= Const.default_limit && totalItemCount <= (lastVisibleItem + threshhold)) {
                    // The flag is set even when no listener is registered, so loading stays
                    // blocked until setEnd.
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mResources is cached here and used by onBindViewHolder for vote icons and colors, so
        // binding relies on a holder having been created first.
        mResources = parent.getContext().getResources();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case item_type_item:
                return holder = new ItemHolder(inflater.inflate(R.layout.item_bbs, parent, false));
            case item_type_prog:
                return holder = new ProgHolder(inflater.inflate(R.layout.recycler_view_prog_view, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int index) {
        Context context = holder.itemView.getContext();
        // Post rows: every listener is reassigned on each bind because recycled holders keep the
        // listeners of the post they showed before.
        if (holder instanceof ItemHolder) {
            final BBSItem item = mList.get(index);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClicked(item.id);
                    }
                }
            });

            // INVISIBLE rather than GONE keeps the report icon's space, so the user's own posts
            // keep the same row layout as others.
            if (ToolUtils.isMySelf(item.user.getId())) {
                ((ItemHolder) holder).reportTV.setVisibility(View.INVISIBLE);
            } else {
                ((ItemHolder) holder).reportTV.setVisibility(View.VISIBLE);
            }
            ((ItemHolder) holder).reportTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For the user's own posts the listener stays null, so reason selection and
                    // shielding never reach onItemClickListener.
                    ReportUtil.OnReportReasonSelectListener listener = null;
                    if (!ToolUtils.isMySelf(item.user.getId())) {
                        listener = new ReportUtil.OnReportReasonSelectListener() {
                            @Override
                            public void onSelected(String reason, String description) {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onItemReport(reason, description);
                                }
                            }

                            @Override
                            public void onShield() {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onItemShield(item.user.getId());
                                }
                            }
                        };
                    }
                    new ReportUtil(listener, true, new ReportUtil.OnOptionSelectListener() {
                        @Override
                        public void onDelete() {

                        }

                        @Override
                        public void onFavOrUnfav() {

                        }
                    }, false, false, false).report(fm, item.id);
                }
            });

            ((ItemHolder) holder).titleTV.setText(item.title);
            addFirstTextAndImg(((ItemHolder) holder).contentLL, item);
            // The avatar URL gets a fixed query suffix appended before loading, as preview images
            // do in addFirstTextAndImg.
            ImageUtils.load(context, ((ItemHolder) holder).avatarIV, Uri.parse(item.user.getAvatar() + "?imageView2/1/w/150/h/150"));
            ((ItemHolder) holder).nicknameTV.setText(item.user.getNickname());
            ((ItemHolder) holder).avatarIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherActivity.startSelf(context, item.user.getId(), "论坛", "其它");
                }
            });
            ((ItemHolder) holder).schoolTV.setText(item.user.getSchoolName());
            ((ItemHolder) holder).dateTV.setText(DateUtils.getDisplayTime(item.created_at));
            // Already voted posts show the liked icon in orange and have their click listener
            // removed, since a recycled holder could still carry the vote listener of an unvoted
            // post.
            if (item.voted) {
                Drawable drawable = mResources.getDrawable(R.drawable.liked_icon);
                ((ItemHolder) holder).likeCntTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                ((ItemHolder) holder).likeCntTV.setTextColor(mResources.getColor(R.color.orange));
                ((ItemHolder) holder).likeCntTV.setOnClickListener(null);
            } else {
                ((ItemHolder) holder).likeCntTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // voted is flipped locally right after the vote is forwarded, so further
                        // taps on this row are ignored. The icon is not changed here.
                        if (onItemClickListener != null && !item.voted) {
                            onItemClickListener.onItemVote(index, item.id);
                            item.voted = !item.voted;
                        }
                    }
                });
                // Unvoted posts reuse the same liked icon, drawn with a tint color, with gray
                // text.
                TintedBitmapDrawable drawable = new TintedBitmapDrawable(mResources, R.drawable.liked_icon, Color.parseColor("#77000000"));
                ((ItemHolder) holder).likeCntTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                ((ItemHolder) holder).likeCntTV.setTextColor(mResources.getColor(R.color.gray_999999));
            }
            ((ItemHolder) holder).likeCntTV.setText(item.votes_count + "");
            ((ItemHolder) holder).commentCntTV.setText(item.comments_count + "");
            return;
        }

        if (holder instanceof ProgHolder) {
            // Footer row: once the data is exhausted the text shows and the spinner hides,
            // whatever the list size.
            if (isEnd) {
                ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
                return;
            }
            ((ProgHolder) holder).tv.setVisibility(View.GONE);
            // Before the end, the spinner is hidden when the list holds at most one post, so a
            // null or empty list shows a blank footer.
            if (mList == null || mList.size() <= 1) (((ProgHolder) holder).pb).setVisibility(View.GONE);
            else {
                (((ProgHolder) holder).pb).setVisibility(View.VISIBLE);
            }
            ((ProgHolder) holder).pb.setIndeterminate(true);
        }
    }

    //论坛item只显示第一张图片和第一段文字
    private void addFirstTextAndImg(LinearLayout contentLl, BBSItem item) {
        // The container is cleared first because a recycled row still holds the preview views of
        // its previous post.
        contentLl.removeAllViews();
        List<RichTextItem> tmpList = getFirstTextAndImg(item);
        // A null result, from a post without content, leaves the preview area empty.
        if (tmpList != null && tmpList.size() > 0) {
            for (RichTextItem tmpItem : tmpList) {
                //文字处理
                if (!TextUtils.isEmpty(tmpItem.text)) {
                    View itemView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.item_bbs_text_content, null, false);
                    TextView tv = (TextView) itemView.findViewById(R.id.content_tv);
                    tv.setText(tmpItem.text);
                    contentLl.addView(itemView);
                } else if (!TextUtils.isEmpty(tmpItem.image)) {
                    //图片处理
                    View itemView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.item_bbs_img_content, null, false);
                    // The view is added before its layout params are read because it was inflated
                    // without a parent and gets LinearLayout params only from addView.
                    contentLl.addView(itemView);
                    final ImageView iv = (ImageView) itemView;
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                    // Width is the screen width minus 30dp, and height is 55% of that. On a 1080px
                    // screen where 30dp converts to 90px this gives 990 by 544, truncated from
                    // 544.5.
                    params.width = ToolUtils.getScreenWidth(mRecyclerView.getContext()) - UnitUtils.dip2px(mRecyclerView.getContext(), 60 / 2);
                    params.height = (int) (params.width * 0.55);
                    itemView.setLayoutParams(params);
                    // The placeholder shows until the bitmap arrives. A null bitmap in the
                    // callback leaves the placeholder in place.
                    iv.setImageResource(R.drawable.placeholder_error_icon);
                    Glide.with(mRecyclerView.getContext())
                            .asBitmap()
                            .load(tmpItem.image + "?imageView2/2/w/400")
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (resource != null) {
                                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        iv.setImageBitmap(resource);
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * Picks the first entry with non-empty text and the first with a non-empty image, keeping
     * content order. For example [image A, text B, text C, image D] yields [image A, text B].
     * Returns null for a null post or for null or empty content.
     */
    private List<RichTextItem> getFirstTextAndImg(BBSItem bbsItem) {
        if (bbsItem == null || bbsItem.content == null || bbsItem.content.size() <= 0) return null;
        List<RichTextItem> richTextItems = new ArrayList<>();
        boolean gotFirstText = false, gotFirstImage = false;
        for (RichTextItem item : bbsItem.content) {
            // Text is checked first, so an entry carrying both is taken as the text pick. An entry
            // with both that comes after the text was found can still be taken as the image.
            if (!gotFirstText && !TextUtils.isEmpty(item.text)) {
                gotFirstText = true;
                richTextItems.add(item);
            } else if (!gotFirstImage && !TextUtils.isEmpty(item.image)) {
                gotFirstImage = true;
                richTextItems.add(item);
            }
        }
        return richTextItems;
    }

    @Override
    public int getItemCount() {
        // One extra row always exists for the footer, so a null list still shows just the footer.
        return mList == null ? 1 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. Every earlier position maps to mList at the same
        // index.
        if (position == getItemCount() - 1) {
            return item_type_prog;
        }
        return item_type_item;
    }

    /**
     * Called after each load finishes. It clears isLoading so scrolling may request again, and
     * records whether the data is exhausted. The footer shows the new isEnd only when it is bound
     * again.
     */
    public void setEnd(boolean end) {
        isLoading = false;
        isEnd = end;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Callbacks from post rows. onItemVote receives the adapter position captured when the row was
     * bound.
     */
    public interface OnItemClickListener {
        void onItemClicked(String id);

        void onItemUnvote(String id);


        void onItemVote(int index, String id);


        void onItemReport(String reason, String reasonExtra);


        void onItemShield(String id);
    }

    public interface LoadMoreListener {
        void load();
    }

    /**
     * Holder for a post row. ButterKnife.bind in the constructor fills the fields, and their ids
     * must exist in item_bbs.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.nickname_tv)
        TextView nicknameTV;
        @BindView(R.id.school_tv)
        TextView schoolTV;
        @BindView(R.id.title_tv)
        TextView titleTV;
        @BindView(R.id.date_tv)
        TextView dateTV;
        @BindView(R.id.like_cnt_tv)
        TextView likeCntTV;
        @BindView(R.id.comment_cnt_tv)
        TextView commentCntTV;
        @BindView(R.id.content_ll)
        LinearLayout contentLL;
        @BindView(R.id.report_iv)
        View reportTV;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the footer row, inflated from recycler_view_prog_view.
     */
    public static class ProgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;
        View view;
        public ProgHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
