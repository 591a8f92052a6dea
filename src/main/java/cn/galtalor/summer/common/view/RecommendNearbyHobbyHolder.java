/*
 * Shows a recommendation card with a title, a "more" button and a vertical list of nearby hobby
 * groups, all taken from one CommonRecommend. setData fills the title views and hands the entries
 * to the inner adapter, which copies them and rebinds each row with a banner, name, content, an
 * optional category, a follower count and a join button. Taps on the "more" button go to
 * performTitleClick and taps on a row go to performItemClick. The join button calls
 * onFollowClicked, which sends a follow or unfollow request and, on success, flips the row's
 * followed flag and redraws the list.
 */
package cn.galtalor.summer.common.view;

import android.graphics.Rect;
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
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.RecommendAdapter;
import cn.galtalor.summer.common.model.CommonRecommend;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.interestgroup.domain.DeleteFollowInterestGroupUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;
import cn.galtalor.summer.feature.interestgroup.domain.PostFollowInterestGroupUseCase;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RecommendNearbyHobbyHolder extends RecommendHolder {

    @BindView(R.id.rv)
    RecyclerView mRV;

    @BindView(R.id.more_tv)
    TextView moreTV;

    @BindView(R.id.title_tv)
    TextView titleTV;
    /**
     * One adapter per card, created in the constructor and reused whenever a different recommend
     * is bound to this holder.
     */
    private RecommendNearbyHobbyAdapter mAdapter;

    /**
     * Inflates without attaching to the parent (false), because the enclosing RecyclerView
     * attaches the item view itself.
     */
    public static RecommendNearbyHobbyHolder instance(ViewGroup v, int paddingBottom) {
        LayoutInflater inflater = LayoutInflater.from(v.getContext());
        View view = inflater.inflate(R.layout.item_recommend_card_layout, v, false);
        return new RecommendNearbyHobbyHolder(view, paddingBottom);
    }

    public RecommendNearbyHobbyHolder(View itemView, int paddingBottom) {
        super(itemView);
        // Binding must come first: the lines after it use mRV and moreTV.
        ButterKnife.bind(this, itemView);
        mRV.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        mRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
        mAdapter = new RecommendNearbyHobbyAdapter();
        mRV.setAdapter(mAdapter);
        moreTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data stays null until the first setData, so a tap before that does nothing.
                if (data != null) {
                    performTitleClick(data);
                }
            }
        });
        // Only the bottom padding is replaced by the caller's value; the padding from the layout
        // is kept on the other three sides.
        itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), paddingBottom);
    }

    @Override
    public void setData(RecommendAdapter recommendAdapter, CommonRecommend recommend) {
        super.setData(recommendAdapter, recommend);
        if (recommend != null) {
            titleTV.setText(recommend.title);
            moreTV.setText(recommend.button);
            // When datas is null the adapter keeps the rows of the previously bound recommend.
            if (recommend.datas != null) {
                mAdapter.setData(recommend.datas);
            }
        }
    }


    /**
     * An inner (non-static) class, so rows can reach the holder's context, performItemClick and
     * onFollowClicked.
     */
    class RecommendNearbyHobbyAdapter extends RecyclerView.Adapter<ItemHolder> {

        List<CommonRecommend.RecommendData> list;

        public RecommendNearbyHobbyAdapter() {
            list = new ArrayList<>();
        }

        /**
         * The entries are copied into the adapter's own list, so later changes to the caller's
         * list are not seen. ArrayList.addAll throws on a null argument, and the holder's setData
         * only passes a non-null datas.
         */
        public void setData(List<CommonRecommend.RecommendData> list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_nearby_hobby_item_view, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            // Holders are recycled, so every bind installs fresh listeners that capture this
            // position's entry.
            final CommonRecommend.RecommendData data = list.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data != null) {
                        performItemClick(data);
                    }
                }
            });
            // With no icon the image is cleared, so a recycled row does not keep the previous
            // group's banner; the corner radius is 4dp converted to pixels.
            if (!TextUtils.isEmpty(data.icon)) {
                ImageUtils.loadRoundedCorners(context, holder.bannerIV, Uri.parse(data.icon), DensityUtil.dip2px(context, 4));
            } else {
                holder.bannerIV.setImageDrawable(null);
            }
            holder.titleTV.setText(data.name);
            holder.contentTV.setText(data.content);
            // VISIBLE must be set again in the else branch, because a recycled row may have been
            // hidden by an earlier entry with no category.
            if (data.category == null || TextUtils.isEmpty(data.category)) {
                holder.categoryTV.setVisibility(View.GONE);
            } else {
                holder.categoryTV.setText(data.category);
                holder.categoryTV.setVisibility(View.VISIBLE);
            }
            // The label and background both follow the followed flag, so the button is redrawn
            // whenever onFollowClicked flips that flag.
            if (data.followed) {
                holder.followTV.setText("已加入");
                holder.followTV.setBackgroundResource(R.drawable.common_gray_circle_corner_bg);
            } else {
                holder.followTV.setText("加入");
                holder.followTV.setBackgroundResource(R.drawable.common_yellow_circle_corner_bg);
            }
            // For a followers_count of 12 the text is "12", then the people_ren string, then the
            // added string, with no spaces in between.
            holder.tv_followed_count.setText(String.format(Locale.getDefault(), "%d%s%s",
                    data.followers_count, context.getString(R.string.people_ren), context.getString(R.string.added)));
            holder.followTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFollowClicked(data);
                }
            });
        }

        @Override
        public int getItemCount() {
            // list is set in the constructor and never reassigned, so this branch does not occur;
            // the method returns list.size().
            if (list == null) {
                return 0;
            }
            return list.size();
        }
    }

    /**
     * The request is chosen from the current followed flag. The flag changes only in onSuccess, so
     * a failed request leaves the button as it was and shows the server message in a toast. On
     * success the whole adapter is redrawn, not just this row.
     */
    private void onFollowClicked(final CommonRecommend.RecommendData data) {
        if (data.followed) {
            new DeleteFollowInterestGroupUseCase(new InterestGroupRepo()).execute(new IdReq(data.target_id), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object result) {
                    data.followed = false;
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    ToastUtils.show(resp.getMessage());
                }
            });

        } else {
            new PostFollowInterestGroupUseCase(new InterestGroupRepo()).execute(new IdReq(data.target_id), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object result) {
                    data.followed = true;
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    ToastUtils.show(resp.getMessage());
                }
            });
            // The follow event is logged as soon as the request is sent, before its result is
            // known; unfollowing logs nothing.
            HashMap<String, String> event = new HashMap<>();
            event.put("hobby_group_id", data.target_id);
            event.put("action_type", getActionType());
            ThrdStatisticsAPI.submitLog("ev_hobby_group_follow", event);
        }
    }


    /**
     * A static nested class that binds its own row views when it is created, so onBindViewHolder
     * can use its fields at once.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner)
        ImageView bannerIV;

        @BindView(R.id.title)
        TextView titleTV;

        @BindView(R.id.content)
        TextView contentTV;

        @BindView(R.id.follow)
        TextView followTV;

        @BindView(R.id.category)
        TextView categoryTV;

        @BindView(R.id.tv_followed_count)
        TextView tv_followed_count;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
