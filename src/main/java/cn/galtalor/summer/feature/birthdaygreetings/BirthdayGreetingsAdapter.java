/*
 * Feeds a RecyclerView with a header row, one row per BirthdayUser, and a footer row that shows a
 * spinner or an end message. Positions map as header at 0, users at 1..n (mList index p-1) and
 * footer at n+1. A scroll listener asks the LoadMoreListener for the next page near the bottom,
 * and isLoading blocks repeat requests until the caller reports back through setEnd. Row clicks
 * open the user's profile, while greetings and birthday-setting taps go to the
 * OnItemClickListener.
 */
package cn.galtalor.summer.feature.birthdaygreetings;

import android.content.Context;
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

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.birthdaygreetings.model.BirthdayUser;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;

import java.util.List;

public class BirthdayGreetingsAdapter extends RecyclerView.Adapter {
    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int item_type_head = 0;
    public static final int item_type_item = 1;
    public static final int item_type_prog = 2;
    List<BirthdayUser> mList;
    RecyclerView mRecyclerView;
    OnItemClickListener onItemClickListener;
    /**
     * isLoading is set by the scroll listener and cleared only by setEnd; isEnd stops further
     * loads and switches the footer to its end state.
     */
    private boolean isLoading = false;
    private boolean isEnd = false;
    /**
     * How many rows before the end the next page is requested.
     */
    private int threshhold = 5;
    Context mContext;
    private BaseLoadFragment fm;
    private LoadMoreListener loadMoreListener;

    public BirthdayGreetingsAdapter(BaseLoadFragment fm, RecyclerView recyclerView, List<BirthdayUser> mList) {
        this.mList = mList;
        this.fm = fm;
        this.mRecyclerView = recyclerView;
        // The RecyclerView must already have a LinearLayoutManager, since the cast happens here in
        // the constructor.
        final LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 判断可见的item
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads only when not finished, not already loading, with at least
                // Const.default_limit rows, and with the last visible row within threshhold of the
                // end; e.g. 30 rows trigger a load once the last visible position reaches 25.
                if (!isEnd && !isLoading && totalItemCount >= Const.default_limit && totalItemCount <= lastVisibleItem + threshhold) {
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
        // Context kept for the profile click in onBindViewHolder.
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case item_type_head:
                return new HeadHolder(inflater.inflate(R.layout.item_birthday_greetings_header, parent, false));
            case item_type_item:
                return new ItemHolder(inflater.inflate(R.layout.item_birthday_greetings, parent, false));
            case item_type_prog:
                return new BasePageAdapter.ProgHolder(inflater.inflate(R.layout.recycler_view_prog_view, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            HeadHolder headHolder = (HeadHolder) holder;
            headHolder.birthdaySettingsTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onBirthdaySetting();
                    }
                }
            });
            // The birthday text is replaced only when the current user has a real birthday, and
            // the same-birthday link shows only in that case.
            User user = SummerApplication.getInstance().getCurrentUser();
            if (!TextUtils.isEmpty(user.real_birthday)) {
                headHolder.birthdaySettingsTV.setText(user.real_birthday);
                headHolder.sameBirthdayTV.setVisibility(View.VISIBLE);
            } else {
                headHolder.sameBirthdayTV.setVisibility(View.GONE);
            }
        } else if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            // Offset by one for the header row, e.g. position 1 shows mList.get(0).
            final BirthdayUser user = mList.get(position - 1);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the profile with the fragment's page name and a fixed source tag.
                    OtherActivity.startSelf(mContext, user.id, fm.getSTPageName(), "birthday_blessing");
                }
            });

            itemHolder.greetingsTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onItemGreetings(user);
                    }
                }
            });
            itemHolder.nicknameTV.setText(user.nickname);
            // With an empty avatar the recycled ImageView is cleared.
            if (!TextUtils.isEmpty(user.avatar)) {
                ImageUtils.load(itemHolder.itemView.getContext(), itemHolder.avatarIV, Uri.parse(user.avatar + "?imageView2/1/w/150/h/150"));
            } else {
                itemHolder.avatarIV.setImageDrawable(null);
            }
            int age = DateUtils.getAgeByBirthday(user.birthday);
            String a;
            // Gender 1 gets the ♂ badge and the boy background; any other value gets the ♀ badge.
            if (1 == user.gender) {
                a = "♂" + age;
                itemHolder.ageTV.setBackgroundResource(R.drawable.nearby_user_item_age_boy_bg);
            } else {
                a = "♀" + age;
                itemHolder.ageTV.setBackgroundResource(R.drawable.nearby_user_item_girl_age_bg);
            }
            // The age text is the badge followed by the entry of Const.constellations at the
            // user's constellation index.
            itemHolder.ageTV.setText(a + " "+Const.constellations[user.constellation]);

            itemHolder.schoolTV.setText(user.school.name);
            // The greetings count is followed by the unit 人 (people).
            itemHolder.greetingsTV.setText(user.birthday_blessings_count+"人");
        } else if (holder instanceof BasePageAdapter.ProgHolder) {
            // At the end, the footer text is hidden when the list is empty and the fragment shows
            // its own empty view; otherwise it says there is no more. The spinner is hidden in
            // both cases. Before the end only the indeterminate spinner shows.
            if (isEnd) {
                if (mList.size() <= 0 && null != fm && fm.hasEmptyView()) {
                    ((BasePageAdapter.ProgHolder) holder).tv.setVisibility(View.GONE);
                } else {
                    ((BasePageAdapter.ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                    ((BasePageAdapter.ProgHolder) holder).tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                }
                ((BasePageAdapter.ProgHolder) holder).pb.setVisibility(View.GONE);
            } else {
                ((BasePageAdapter.ProgHolder) holder).tv.setVisibility(View.GONE);
                ((BasePageAdapter.ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                ((BasePageAdapter.ProgHolder) holder).pb.setIndeterminate(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        // There are always two extra rows for header and footer, so a null or empty list still
        // shows both; e.g. 3 users give 5 rows.
        if (mList == null)
            return 2;
        return mList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first, so with only the two fixed rows, position 1 is the footer.
        if (position == 0)
            return item_type_head;
        else if (position == getItemCount() - 1)
            return item_type_prog;
        return item_type_item;
    }

    /**
     * Clears isLoading so the scroll listener may load again; passing true blocks any further
     * loads.
     */
    public void setEnd(boolean end) {
        this.isLoading = false;
        this.isEnd = end;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Called from the scroll listener when another page should be fetched; the caller must answer
     * with setEnd.
     */
    public interface LoadMoreListener {
        public void load();
    }

    /**
     * Receives greetings taps on a row and taps on the header's birthday setting.
     */
    public interface OnItemClickListener {

        public void onItemGreetings(BirthdayUser user);

        public void onBirthdaySetting();
    }

    static class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.birthday_setting_tv)
        TextView birthdaySettingsTV;
        @BindView(R.id.same_birthday_tv)
        TextView sameBirthdayTV;

        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder: the same-birthday link always opens the same-birthday list,
            // whatever row data is bound.
            sameBirthdayTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SameBirthdayUsersListActivity.startSelf(v.getContext());
                }
            });
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nearby_user_item_avatar)
        ImageView avatarIV;
        @BindView(R.id.nearby_user_item_nickname)
        TextView nicknameTV;
        @BindView(R.id.nearby_user_item_age)
        TextView ageTV;
        @BindView(R.id.nearby_user_item_school)
        TextView schoolTV;
        @BindView(R.id.greetings_tv)
        TextView greetingsTV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
