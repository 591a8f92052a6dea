/*
 * Shows one subscription as a list: position 0 is a header with the subscription's profile plus
 * either its review status for the owner or a follow toggle for others, and each later position is
 * one article from the shared items list. The owning fragment supplies that list and the
 * RecyclerView. A scroll listener asks the load-more listener for the next page as the user nears
 * the end, and setLoaded reports when that page arrived or the list ended. Follow and unfollow
 * call the server, update the local flag and post a refresh event.
 */
package cn.galtalor.summer.feature.subscribe;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.CommonUsersListActivity;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;
import cn.galtalor.summer.feature.subscribe.domain.DeleteSubscriptionFollowingUseCase;
import cn.galtalor.summer.feature.subscribe.domain.PostSubscriptionFollowingUseCase;
import cn.galtalor.summer.feature.subscribe.event.RefreshSubscriptionListEvent;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionArticle;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionItem;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SubscriptionDetailAdapter extends RecyclerView.Adapter {
    SubscriptionItem subscription;
    List<SubscriptionArticle> items;
    BaseLoadFragment fm;
    RecyclerView mRecyclerView;
    Context mContext;
    private static final int view_header = 0;
    private static final int view_item = 1;
    /**
     * Set by the scroll listener when it requests a page and cleared only by setLoaded, so at most
     * one page request is outstanding.
     */
    private boolean isLoading = false;
    /**
     * How many positions before the last item the scroll listener starts loading.
     */
    private int threshhold = 5;
    /**
     * Once true, scrolling requests no more pages until setLoaded passes false.
     */
    private boolean isEnd = false;
    UserAdapter.LoadMoreListener loadMoreListener;
    /**
     * rv must already have a LinearLayoutManager, because the cast below and the scroll check
     * depend on it; items is kept by reference, so the caller's changes show after
     * notifyDataSetChanged.
     */
    public SubscriptionDetailAdapter(BaseLoadFragment fm, SubscriptionItem item, List<SubscriptionArticle> items, RecyclerView rv){
        this.subscription =item;
        this.items =items;
        this.fm =fm;
        this.mRecyclerView =rv;
        this.mContext = rv.getContext();
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView
                .getLayoutManager();

        mRecyclerView
                .addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrolled(RecyclerView recyclerView,
                                           int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // The count includes the header. Example: the header plus 20 articles
                        // gives 21, and once the last visible position reaches 16, 16 + 5 >= 21
                        // starts a load.
                        int childCount = linearLayoutManager
                                .getItemCount();
                        int lastVisibleItem = linearLayoutManager
                                .findLastVisibleItemPosition();

                        // The childCount >= 20 check keeps a short first page from triggering
                        // loads; isLoading is set before calling out, so later scroll events do
                        // nothing until setLoaded.
                        if (!SubscriptionDetailAdapter.this.isEnd&& !isLoading
                                && childCount >= 20
                                && childCount <= (lastVisibleItem + threshhold)) {
                            // 开始加载更多

                            isLoading = true;
                            // With no listener set, isLoading still stays true, so no further load
                            // is attempted until setLoaded is called.
                            if (loadMoreListener != null) {
                                loadMoreListener.load();
                            }
                        }
                    }
                });
    }

    /**
     * Replaces the header data and rebinds everything; the follow click handler reads this field
     * at click time, so it sees the newest item.
     */
    public void refreshSubscription(SubscriptionItem item){
        subscription =item;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case view_header:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_header, parent, false);
                return new HeaderHolder(v);
            case view_item:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_article_simple, parent, false);
                return new ItemHolder(v);
        }
        return null;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        if(_holder instanceof ItemHolder){
            ItemHolder holder =(ItemHolder) _holder;
            // Article positions start at 1 because position 0 is the header, so position 1 maps to
            // items index 0.
            final SubscriptionArticle item =items.get(position-1);
            // Routes to the article's web URL; articles without a URL ignore the click.
            _holder.itemView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    if(!TextUtils.isEmpty(item.web_article_url))
                        Router.route(mContext, item.web_article_url);
                }
            });
            // Only the first article row shows the title block; both branches set visibility
            // because rows are recycled.
            if(position-(1+0) ==0){
                holder.titleLL.setVisibility(View.VISIBLE);
            }else{
                holder.titleLL.setVisibility(View.GONE);
            }
            ImageUtils.load(mContext, holder.contentIV, Uri.parse(item.avatar+"?imageView2/1/w/150/h/150"));
            holder.contentTV.setText(item.title);
            holder.dateTV.setText(DateUtils.getDisplayTime(item.created_at));


        }else if(_holder instanceof HeaderHolder){
            // With no subscription yet, for example when opened by id before the fetch returns,
            // the header is hidden and left unbound; refreshSubscription later makes it visible.
            if(subscription==null){
                _holder.itemView.setVisibility(View.GONE);
                return;
            }else{
                _holder.itemView.setVisibility(View.VISIBLE);
            }
            HeaderHolder holder =(HeaderHolder) _holder;

            ImageUtils.load(mContext, holder.avatarIV, Uri.parse(subscription.avatar+"?imageView2/1/w/150/h/150"));
            holder.titleTV.setText(subscription.name);
            holder.descTV.setText(subscription.description);
            // Owners see the status area instead of the follow button, and the branches below
            // choose its content by certification_status.
            if(ToolUtils.isMySelf(subscription.user_id)){
                holder.statusTV.setVisibility(View.VISIBLE);
                holder.followTV.setVisibility(View.GONE);
                // Status 3 shows an underlined edit link that opens the edit screen with this
                // subscription.
                if(subscription.certification_status==3){
                    holder.statusTV.setText("审核失败，请");
                    holder.editTV.setVisibility(View.VISIBLE);
                    // setPaintFlags replaces every flag, which also clears anti-aliasing, so the
                    // next line turns it back on.
                    holder.editTV.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                    holder.editTV.getPaint().setAntiAlias(true);
                    holder.editTV.setOnClickListener(new View.OnClickListener(){

                        @Override
                        public void onClick(View v) {
                            CreateSubscriptionAccountActivity.startForEdit(mContext, subscription);
                        }
                    });
                }else if(subscription.certification_status==2){
                    // Status 2 hides the status text and reuses the edit view as a follower count
                    // that opens the followers list; the underline bit is cleared because a
                    // recycled view may still carry it from status 3.
                    holder.statusTV.setVisibility(View.GONE);
                    holder.editTV.setVisibility(View.VISIBLE);
                    holder.editTV.setPaintFlags (holder.editTV.getPaintFlags()& (~Paint.UNDERLINE_TEXT_FLAG));
                    holder.editTV.setText("粉丝数 "+subscription.followers_count);
                    holder.editTV.setOnClickListener(new View.OnClickListener(){

                        @Override
                        public void onClick(View v) {
                            CommonUsersListActivity.startSubscriptionFollowers(mContext, subscription.id);
                        }
                    });
                }else{
                    // Any other status shows the pending text and hides the link.
                    holder.statusTV.setText("审核中...");
                    holder.editTV.setVisibility(View.GONE);
                }
            }else{
                holder.statusTV.setVisibility(View.GONE);
                holder.editTV.setVisibility(View.GONE);
                holder.followTV.setVisibility(View.VISIBLE);
                if(subscription.followed){
                    holder.followTV.setText("取消关注");
                }else{
                    holder.followTV.setText("关 注");
                }
                // The handler reads subscription.followed when clicked, so after a follow or
                // unfollow succeeds, the same button performs the opposite action.
                holder.followTV.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        if(subscription.followed){
                            unfollow(subscription.id);
                        }else{
                            follow(subscription.id);
                        }
                    }
                });

            }

        }

    }
    /**
     * Shows the blocking dialog, and each callback hides it. On success it marks the local item
     * followed instead of using the returned data, rebinds, and posts RefreshSubscriptionListEvent
     * for listeners of that event. On error the flag stays unchanged and the server message is
     * shown.
     */
    private void follow(String subscriptionId){
        fm.showLoadingDialog();
        new PostSubscriptionFollowingUseCase(new CommonRepo()).execute(new IdReq(subscriptionId), new UseCase.UseCaseCallback<SubscriptionItem>(){
            @Override
            public void onSuccess(SubscriptionItem data) {
                fm.hideLoadingDialog();
                ToastUtils.show("已关注");
                subscription.followed =true;
                notifyDataSetChanged();
                EventBus.getDefault().post(new RefreshSubscriptionListEvent());
            }

            @Override
            public void onError(CodeMessageResp error) {
                fm.hideLoadingDialog();
                ToastUtils.show(error.getMessage());
            }
        });
    }
    /**
     * Mirrors follow but clears the followed flag, with the same dialog, toast and event handling.
     */
    private void unfollow(String subscriptionId){
        fm.showLoadingDialog();
        new DeleteSubscriptionFollowingUseCase(new CommonRepo()).execute(new IdReq(subscriptionId), new UseCase.UseCaseCallback<SubscriptionItem>(){
            @Override
            public void onSuccess(SubscriptionItem data) {
                fm.hideLoadingDialog();
                ToastUtils.show("已取消关注");
                subscription.followed =false;
                notifyDataSetChanged();
                EventBus.getDefault().post(new RefreshSubscriptionListEvent());
            }

            @Override
            public void onError(CodeMessageResp error) {
                fm.hideLoadingDialog();
                ToastUtils.show(error.getMessage());
            }
        });
    }
    @Override
    public int getItemCount() {
        // The header always takes one position, so null items gives 1 and 20 articles give 21.
        return items==null? 1: 1+items.size();
    }

    public void setLoadMoreListener(UserAdapter.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
    /**
     * Called after each page response: it clears isLoading so scrolling can request again, and
     * isEnd true blocks further requests.
     */
    public void setLoaded(boolean isEnd) {
        isLoading = false;
        this.isEnd =isEnd;

    }
    @Override
    public int getItemViewType(int position) {
        if(position ==0){
            return view_header;
        }
        return view_item;
    }
    /**
     * Header views, filled by ButterKnife.bind from the annotated ids.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_iv)
        CircleImageView avatarIV;
        @BindView(R.id.title_tv)
        TextView titleTV;
        @BindView(R.id.desc_tv)
        TextView descTV;
        @BindView(R.id.status_tv)
        TextView statusTV;
        @BindView(R.id.edit_tv)
        TextView editTV;
        @BindView(R.id.follow_tv)
        TextView followTV;
        public HeaderHolder (View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
    /**
     * Article-row views, filled the same way for each inflated row.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title_ll)
        View titleLL;
        @BindView(R.id.date_tv)
        TextView dateTV;
        @BindView(R.id.content_tv)
        TextView contentTV;
        @BindView(R.id.content_iv)
        ImageView contentIV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface LoadMoreListener{
        void load();

    }

}
