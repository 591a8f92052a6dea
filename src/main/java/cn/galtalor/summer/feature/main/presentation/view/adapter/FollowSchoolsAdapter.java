/*
 * Lists schools the user can follow or unfollow, with a footer row after the last school, and asks
 * for more data as the user scrolls near the end. A scroll listener set up in the constructor
 * calls the load listener once per page, guarded by isLoading and isEnd, which setLoaded resets.
 * Tapping a row's follow button sends the change through a use case. On success it flips the
 * school's flag in the shared list, redraws the row and sets the hosting activity's result to OK.
 * getFollowedSchools reads the ids back from that same list.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.app.Activity;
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

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.School;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.FollowSchoolsRepo;
import cn.galtalor.summer.feature.main.domain.FollowSchoolUseCase;
import cn.galtalor.summer.feature.main.domain.UnFollowSchoolUseCase;
import cn.galtalor.summer.feature.main.presentation.view.mine.FollowSchoolsFragment;
import cn.galtalor.summer.util.Distance;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * used by FollowSchoolsFragment
 */

public class FollowSchoolsAdapter extends RecyclerView.Adapter{

    /**
     * View types: 0 for a school row, 1 for the footer row that follows the last school.
     */
    private static final int view_item = 0;
    private static final int view_prog = 1;
    /**
     * Held by reference, not copied, so follow changes land in the caller's list; null is treated
     * as showing the footer only.
     */
    List<School> schools;
    RecyclerView mRecyclerView;
    /**
     * Set when a load is requested and cleared only by setLoaded, so no second request goes out
     * while one is pending.
     */
    private boolean isLoading = false;
    /**
     * How close, in rows, the last visible row must be to the end before more is requested.
     */
    private int threshhold = 5;
    LoadMoreListener loadMoreListener;
    /**
     * Set through setLoaded once there is nothing more to load; it stops all later requests.
     */
    private boolean isEnd = false;
    private FollowSchoolsFragment fragment;

    public FollowSchoolsAdapter(FollowSchoolsFragment fragment, List<School> schools, RecyclerView mRecyclerView) {
        this.schools = schools;
        this.mRecyclerView = mRecyclerView;
        this.fragment = fragment;
        // The recycler view must already use a LinearLayoutManager, since this cast runs in the
        // constructor before any scroll.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Returns early while a page is pending or after the end, so scrolling in those
                // states asks for nothing.
                if (isEnd || isLoading) {
                    return;
                }
                // Counts include the footer; e.g. 21 rows with row 16 last visible gives 21 - 16 =
                // 5, which meets the threshold.
                if (totalItemCount - lastVisibleItemPosition <= threshhold) {
                    // A list under 20 rows, footer included, never asks for more however far it is
                    // scrolled.
                    if (totalItemCount >= 20) {
                        isLoading = true;
                        // isLoading is set even when no listener is registered, so loading stays
                        // blocked until setLoaded is called.
                        if (loadMoreListener != null) {
                            loadMoreListener.load();
                        }
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case view_item:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_school_item_view, parent, false);
                return new SchoolHolder(view);
            case view_prog:
                View prog = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_prog_view, parent, false);
                return new ProgHolder(prog);
        }
        // Unknown view types yield null.
        return null;
    }

    /**
     * Sends the follow or unfollow request for one school, showing the loading indicator until it
     * returns. The row is redrawn only on success; on error the school's flag stays as it was and
     * the message goes to the fragment.
     */
    public void updateFollowedToServer(final SchoolHolder holder, final School item, boolean followed) {
        fragment.showLoading();
        if (followed) {
            new FollowSchoolUseCase(new FollowSchoolsRepo())
                    .execute(new IdReq(item.id), new UseCase.UseCaseCallback<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            fragment.hideLoading();
                            // Changes the school inside the adapter's list, so getFollowedSchools
                            // reflects it without a reload.
                            School school = item;
                            school.followed = true;
                            refreshFollowed(holder, school);
                            // Lets the activity that started this screen see that follow state
                            // changed.
                            fragment.getActivity().setResult(Activity.RESULT_OK);
                        }

                        @Override
                        public void onError(CodeMessageResp e) {
                            fragment.showError(e.getMessage());
                            fragment.hideLoading();
                        }
                    });
        } else {
            new UnFollowSchoolUseCase(new FollowSchoolsRepo())
                    .execute(new IdReq(item.id), new UseCase.UseCaseCallback<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            fragment.hideLoading();
                            School school = item;
                            school.followed = false;
                            refreshFollowed(holder, school);
                            fragment.getActivity().setResult(Activity.RESULT_OK);
                        }

                        @Override
                        public void onError(CodeMessageResp e) {
                            fragment.showError(e.getMessage());
                            fragment.hideLoading();
                        }
                    });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SchoolHolder) {
            final SchoolHolder schoolHolder = (SchoolHolder) holder;
            // The listener is replaced on every bind, so a recycled holder acts on the school now
            // at its position, not the one it showed before.
            final School school = schools.get(position);
            schoolHolder.followTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requests the opposite of the current state, e.g. a followed school is
                    // unfollowed.
                    updateFollowedToServer(schoolHolder, school, !school.followed);
                }
            });

            if (school.is_self) {
                schoolHolder.isSelfTV.setVisibility(View.VISIBLE);
            } else {
                schoolHolder.isSelfTV.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(school.logo)) {
                ImageUtils.load(schoolHolder.itemView.getContext(), schoolHolder.logoIV, school.logo);
            }
            schoolHolder.nameTV.setText(school.name);
            schoolHolder.descTV.setText(school.description);
            User user = SummerApplication.getInstance().getCurrentUser();
            // Distance runs from the current user's location to the school; the holder hides this
            // view at construction, so the text is set but not seen.
            String distance = Distance.getDistance(user.getLng(), user.getLat(), school.lng, school.lat);
            schoolHolder.distanceTV.setText(distance);
            refreshFollowed(schoolHolder, school);
        } else if (holder instanceof ProgHolder) {
            // The footer binds the same way every time: text shown, progress bar hidden.
            ProgHolder holder1 = (ProgHolder) holder;
            holder1.tv.setVisibility(View.VISIBLE);
            holder1.pb.setVisibility(View.GONE);
        }

    }

    /**
     * Draws the followed or not-followed look: the check icon, button label and button background
     * all follow school.followed.
     */
    private void refreshFollowed(SchoolHolder holder, School school) {
        if (school.followed) {
            holder.followedIV.setImageResource(R.drawable.button_choose_selected);
            holder.followTV.setText("已关注");
            holder.followTV.setBackgroundResource(R.drawable.common_gray_circle_corner_bg);
        } else {
            holder.followedIV.setImageResource(R.drawable.button_choose_default);
            holder.followTV.setText("关注");
            holder.followTV.setBackgroundResource(R.drawable.common_yellow_circle_corner_bg);
        }
    }
    
    /**
     * Sets the flag on every non-null school without redrawing any row.
     */
    private void setAllFollowed(boolean followed){
        if (schools != null) {
            if (schools.size() >0) {
                for (School school : schools) {
                    if (school != null){
                        school.followed = followed;
                    }
                }
            }
        }
    }
    
    /**
     * True only for a non-empty list in which every non-null school is followed; null entries are
     * skipped, so [followed, null] counts as all selected, while an empty or null list gives
     * false.
     */
    private boolean isAllSelected(){
        if (schools != null) {
            if (schools.size() >0) {
                for (School school : schools) {
                    if (school != null && !school.followed){
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Ids of followed schools in list order; when none are followed or there is no list, the
     * result is an empty list, never null.
     */
    public List<String> getFollowedSchools() {
        List<String> ss = new ArrayList<>();
        if (schools != null) {
            if (schools.size() > 0) {
                for (School school : schools) {
                    if (school != null && school.followed) {
                        ss.add(school.id);
                    }
                }
            }
        }

        return ss;
    }


    @Override
    public int getItemCount() {
        // One extra row for the footer, e.g. 10 schools give 11 rows; a null list still shows the
        // footer.
        return schools == null ? 1 : schools.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index schools.size(), e.g. position 10 when there are 10 schools.
        return schools == null || position == schools.size() ? view_prog : view_item;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Call after each page finishes: it always clears isLoading, and passing true marks the end so
     * scrolling requests nothing more.
     */
    public void setLoaded(boolean loaded) {
        isLoading = false;
        this.isEnd = loaded;
    }

    public interface LoadMoreListener {
        void load();
    }

    /**
     * Row holder for one school; ButterKnife binding in the constructor fills its view fields.
     */
    public static class SchoolHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.logo)
        ImageView logoIV;
        @BindView(R.id.name)
        TextView nameTV;
        @BindView(R.id.desc)
        TextView descTV;
        @BindView(R.id.distance)
        TextView distanceTV;
        @BindView(R.id.is_self)
        TextView isSelfTV;
        @BindView(R.id.followed_iv)
        ImageView followedIV;
        @BindView(R.id.follow_tv)
        TextView followTV;

        public SchoolHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The distance label starts invisible, and nothing in this adapter makes it visible
            // again.
            distanceTV.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Footer holder with a progress bar and a text label.
     */
    public static class ProgHolder extends RecyclerView.ViewHolder {

        private View view;
        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;

        public ProgHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
            // extra bottom margin below the loading text
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
            layoutParams.bottomMargin = UnitUtils.dip2px(70);
            tv.setLayoutParams(layoutParams);
        }
    }
}
