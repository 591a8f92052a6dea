/*
 * Shows a list of School objects in a RecyclerView, with one extra row at the top and one at the
 * bottom, and asks for more data as the user nears the end. Row 0 is a search box, or a plain
 * margin row in a search result list. The rows after it show schools taken from index position
 * minus one, and the last row shows loading progress or an end-of-list state. A scroll listener
 * set up in the constructor raises isLoading and calls LoadMoreListener.load, and the caller must
 * then call setLoaded to clear the flag and say whether the list has ended. Row clicks go to
 * ItemClickedListener, which is read at click time.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.v4.content.ContextCompat;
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
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.model.School;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.hodler.RecyclerMarginHolder;
import cn.galtalor.summer.util.Distance;
import cn.galtalor.summer.util.ImageUtils;

import java.util.List;

public class SchoolAdapter extends RecyclerView.Adapter {


    private BaseFragment fm;
    /**
     * The caller's list itself is kept, not a copy, and a null list is treated as empty by
     * getItemCount.
     */
    List<School> schools;
    RecyclerView mRecyclerView;
    LoadMoreListener loadMoreListener;
    ItemClickedListener itemClickedListener;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any code
     * returned there needs a matching case or the row gets a null holder.
     */
    private static final int view_item = 0;
    private static final int view_prog = 1;
    private static final int view_header = 2;
    private static final int view_search_header = 3;
    private static final int header_margin = 4;
    /**
     * Stops the scroll listener from starting another load before setLoaded runs.
     */
    private boolean isLoading = false;
    /**
     * How many rows before the end loading starts; see the check in onScrolled.
     */
    private int threshhold = 5;
    /**
     * Set only by setLoaded; once true, no more loads start and the bottom row shows its end
     * state.
     */
    private boolean isEnd = false;
    private boolean showHeader = true;
    /**
     * Search result lists get a margin row instead of the search box, and at the end their bottom
     * row shows neither the text nor the unlock button.
     */
    private boolean inSearchList;

    private void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    /**
     * mRecyclerView must already have a LinearLayoutManager (or a subclass) set, because it is
     * cast and captured here for the scroll check.
     */
    public SchoolAdapter(BaseFragment fm, List<School> schools, final RecyclerView mRecyclerView, boolean inSearchList) {
        this.fm = fm;
        this.schools = schools;
        this.mRecyclerView = mRecyclerView;
        this.inSearchList = inSearchList;
        if (inSearchList) {
            showHeader = false;
        }
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads start only for lists of at least 20 rows, once the last visible row is
                // within threshhold of the end. For example, 22 rows with row 17 visible last
                // gives 22 <= 17 + 5, so load runs; with row 16 visible last it waits.
                if (!isEnd && !isLoading && totalItemCount >= 20 && totalItemCount <= (lastVisibleItem + threshhold)) {
                    // Set before the callback, even when no listener is set, so no second load
                    // starts until setLoaded clears it.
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
        RecyclerView.ViewHolder vh;
        switch (viewType) {
            case view_item:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nearby_school_item_view, parent, false);
                vh = new SchoolHolder(view);
                break;
            case view_prog:
                View progView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_prog_view, parent, false);
                vh = new ProgHolder(progView);
                break;
            case view_header:
                View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.nearby_school_header_view, parent, false);
                vh = new HeaderHolder(header);
                break;
            case view_search_header:
                View searchHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_search_head, parent, false);
                vh = new SearchHeaderHolder(searchHeader);
                break;
            case header_margin:
                View headerMargin = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_margin_header_view, parent, false);
                vh = new RecyclerMarginHolder(headerMargin);
                break;
            // An unknown type yields null, so every code that getItemViewType returns must have a
            // case above.
            default:
                vh = null;
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SchoolHolder) {
            final SchoolHolder holder1 = (SchoolHolder) holder;
            // Position 0 is the top row, so position 1 shows schools.get(0). With 3 schools, rows
            // 1 to 3 map to indexes 0 to 2, and row 4 is the progress row.
            final School school = schools.get(position - 1);
            // The listener captures the school from this bind, so a recycled row reports the
            // school it was most recently bound to.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickedListener != null) {
                        itemClickedListener.onItemClicked(school);
                    }
                }
            });
            // Both branches set visibility because holders are reused; setting it in only one
            // branch would carry a previous row's state over.
            if (school.is_self) {
                holder1.isSelfTV.setVisibility(View.VISIBLE);
            } else {
                holder1.isSelfTV.setVisibility(View.GONE);
            }
            // An empty or null logo clears the image, so a recycled row does not keep another
            // school's logo.
            if (!TextUtils.isEmpty(school.logo)) {
                ImageUtils.load(holder1.itemView.getContext(), holder1.logoIV, school.logo);
            } else {
                holder1.logoIV.setImageDrawable(null);
            }
            holder1.nameTV.setText(school.name);
            holder1.maleTV.setText(school.ratio_male);
            holder1.femaleTV.setText(school.ratio_female);

            // Distance runs from the current user's stored coordinates to the school's, so
            // getCurrentUser must return a user whenever school rows are bound.
            User user = SummerApplication.getInstance().getCurrentUser();
            String distance = Distance.getDistance(user.getLng(), user.getLat(), school.lng, school.lat);
            holder1.distanceTV.setText(distance);
        } else if (holder instanceof ProgHolder) {
            // At the end, tv is shown and the bar and unlock button are hidden. The checks below
            // then hide tv for search lists and swap it for the unlock button when the user is not
            // VIP, so tv stays visible only for VIP users outside search.
            if (isEnd) {
                ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
                ((ProgHolder) holder).recycler_view_vip_more.setVisibility(View.GONE);
                // Outside search lists this reads the current user, so one must be set whenever
                // the end row is bound.
                if (inSearchList) {
                    ((ProgHolder) holder).tv.setVisibility(View.GONE);
                } else if (!SummerApplication.getInstance().getCurrentUser().isVip()) {
                    ((ProgHolder) holder).tv.setVisibility(View.GONE);
                    ((ProgHolder) holder).recycler_view_vip_more.setVisibility(View.VISIBLE);
                    ((ProgHolder) holder).recycler_view_vip_more.setText("解锁更多学校");
                    ((ProgHolder) holder).recycler_view_vip_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickedListener != null) {
                                itemClickedListener.onBottomVipMoreClicked();
                            }
                        }
                    });
                }
            } else {
                ((ProgHolder) holder).tv.setVisibility(View.GONE);
                ((ProgHolder) holder).recycler_view_vip_more.setVisibility(View.GONE);
                // While more data may come, the indeterminate bar serves as the loading indicator
                // below the schools.
                if (getItemCount() > 1) {
                    ((ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                    ((ProgHolder) holder).pb.setIndeterminate(true);
                }
            }
        } else if (holder instanceof HeaderHolder) {
            // The whole header row forwards clicks, since HeaderHolder binds no child views.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickedListener != null) {
                        itemClickedListener.onTopTravelClicked();
                    }
                }
            });
        } else if (holder instanceof SearchHeaderHolder) {
            ((SearchHeaderHolder) holder).view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickedListener != null) {
                        itemClickedListener.onClickSearchSchool();
                    }
                }
            });
            ((SearchHeaderHolder) holder).view.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.gray_eeeeee));
            ((SearchHeaderHolder) holder).ll_input_bg.setBackgroundResource(R.drawable.common_white_corner4dp_bg);
            ((SearchHeaderHolder) holder).tv_search.setText(holder.itemView.getContext().getResources().getString(R.string.school_search_hint));
        }
    }

    @Override
    public int getItemCount() {
        int count;
        if (schools == null) {
            count = 1;
        } else {
            count = schools.size() + 1;
        }
        // One row is added on top of the school count plus the bottom row in both cases, because
        // row 0 is either the search box or the margin row. For example, 3 schools give 3 + 1 + 1
        // = 5 rows, and a null list gives 2.
        return showHeader ? count + 1 : count + 1;
    }

    /**
     * Row 0 is checked first, so with an empty list row 0 is the top row and row 1 is the progress
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && !showHeader) {//学校搜索结果列表，添加顶部间隔空格
            return header_margin;
        } else if (position == 0 && showHeader) {//顶部搜索框
            return view_search_header;
        } else if (position == getItemCount() - 1) {//底部无更多view
            return view_prog;
        } else {//内容view
            return view_item;
        }
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Must be called after each load, or isLoading stays true and no further load starts. Pass
     * true when no more schools remain; the bottom row shows this only after it is bound again.
     */
    public void setLoaded(boolean isEnd) {
        this.isLoading = false;
        this.isEnd = isEnd;
    }


    /**
     * ButterKnife.bind fills the annotated fields through SchoolAdapter$SchoolHolder_ViewBinding,
     * which sets them directly, so they stay package-private.
     */
    public static class SchoolHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logo)
        ImageView logoIV;
        @BindView(R.id.name)
        TextView nameTV;
        @BindView(R.id.male)
        TextView maleTV;
        @BindView(R.id.female)
        TextView femaleTV;
        @BindView(R.id.distance)
        TextView distanceTV;
        @BindView(R.id.is_self)
        TextView isSelfTV;

        public SchoolHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ProgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;
        @BindView(R.id.recycler_view_vip_more)
        TextView recycler_view_vip_more;

        View view;

        public ProgHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    public static class SearchHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_input_bg)
        LinearLayout ll_input_bg;
        @BindView(R.id.tv_search)
        TextView tv_search;
        View view;

        public SearchHeaderHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View view) {
            super(view);
        }
    }


    /**
     * Called from onScrolled; the implementation must eventually call setLoaded so that later
     * loads can start.
     */
    public interface LoadMoreListener {
        void load();
    }

    /**
     * Callbacks for a school row, the top header row, the bottom unlock button and the search box.
     */
    public interface ItemClickedListener {
        void onItemClicked(School school);

        void onTopTravelClicked();

        void onBottomVipMoreClicked();

        void onClickSearchSchool();
    }

    /**
     * Read at click time, so rows bound before this call still deliver clicks once it is set.
     */
    public void setItemClickedListener(ItemClickedListener itemClickedListener) {
        this.itemClickedListener = itemClickedListener;
    }
}
