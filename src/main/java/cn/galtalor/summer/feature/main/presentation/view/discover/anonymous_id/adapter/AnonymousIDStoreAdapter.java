/*
 * Shows a grid of anonymous identity suffixes, one data row per list entry plus a trailing footer
 * row that shows either a progress bar or the inherited end-of-list view. The constructor hooks a
 * span lookup into the RecyclerView's GridLayoutManager so the footer takes 4 spans while each
 * item takes 1 and is sized to a quarter of the screen width. onBindViewHolder tags each row with
 * its position. The click listener reads that tag, updates selectPosition and reports the chosen
 * identity, or null, to OnItemClickListener. The next bind pass then repaints the highlight from
 * selectPosition.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.AnonymousIdentity;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

public class AnonymousIDStoreAdapter extends BasePageAdapter {

    /**
     * getItemViewType returns this for every position except the last; item_type_prog is returned
     * only for the final footer position.
     */
    public static final int item_view_item = 0;//数据item
    public static final int item_type_prog = 1;//进度item

    /**
     * When false, the owned badge stays hidden even for identities the user owns.
     */
    private boolean isShowOwned = true;
    /**
     * Gates the click listener entirely; with false, taps neither select nor notify.
     */
    private boolean isCanSelect = false;
    /**
     * -1 means nothing selected; otherwise it is an adapter position that also indexes identities.
     */
    private int selectPosition = -1;
    Resources mResources;
    OnItemClickListener onItemClickListener;
    /**
     * Held by reference, not copied, so entries the caller adds or removes become visible after a
     * notify call.
     */
    List<AnonymousIdentity> identities;
    /**
     * Clicks do nothing unless the adapter was built with isCanSelect. Tapping the item that is
     * already selected reports null and clears the selection. Any other tap moves the
     * selection and redraws every row so the highlight follows.
     */
    private View.OnClickListener onClickListener = v -> {

        if (!isCanSelect) {
            return;
        }
        // Without a registered listener the selection is not changed at all, not just left
        // unreported.
        if (onItemClickListener != null) {

            // The tag is the position stored at bind time; it is unboxed straight to int, so only
            // rows bound by onBindViewHolder may carry this listener.
            int tag = (int) v.getTag();
            if (tag == selectPosition) {
                selectPosition = -1;
                onItemClickListener.onClickItem(null);
                notifyDataSetChanged();
                return;
            }
            selectPosition = tag;
            AnonymousIdentity identity = identities.get(tag);
            onItemClickListener.onClickItem(identity);
            notifyDataSetChanged();
        }
    };

    /**
     * The RecyclerView must already have a GridLayoutManager attached; the cast and the span
     * lookup call fail otherwise.
     */
    public AnonymousIDStoreAdapter(RecyclerView recyclerView, List<AnonymousIdentity> identities, boolean isShowOwned, boolean isCanSelect) {
        super(recyclerView);
        this.isCanSelect = isCanSelect;
        this.identities = identities;
        this.isShowOwned = isShowOwned;
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return setSpanSize(position);
            }
        });
    }

    /**
     * Example: with 3 identities getItemCount is 4, so positions 0 to 2 take 1 span and position
     * 3, the footer, takes 4. With a null list every position gets 4.
     */
    private int setSpanSize(int position) {
        int span = 1;
        if (identities == null || position == getItemCount() - 1) {
            span = 4;
        }
        return span;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mResources = parent.getResources();
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // getItemViewType only yields the two types handled here.
        switch (viewType) {
            case item_view_item:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anonymous_id_store,
                        parent, false);
                viewHolder = new StoreItemHolder(view);
                break;
            case item_type_prog:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_prog_view, parent, false);
                viewHolder = new ProgHolder(view);
                break;
        }
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProgHolder) {
            // isEnd is inherited state: at the end of the data the footer shows its text view
            // instead of the spinner.
            if (isEnd) {
                ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
            } else {
                ((ProgHolder) holder).tv.setVisibility(View.GONE);
                // With zero or one identity the spinner stays hidden, so a near-empty list shows a
                // blank footer rather than a loading indicator.
                if (identities.size() <= 1) {
                    ((ProgHolder) holder).pb.setVisibility(View.GONE);
                } else {
                    ((ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                }
                ((ProgHolder) holder).pb.setIndeterminate(true);
            }
        } else {
            Context context = holder.itemView.getContext();
            StoreItemHolder storeItemHolder = (StoreItemHolder) holder;
            // Both branches are needed because holders are recycled; without the white reset a
            // reused row would keep another row's highlight.
            if (selectPosition == position) {
                storeItemHolder.fl_container.setBackgroundResource(R.drawable.choose_accessory_selected);
            } else {
                storeItemHolder.fl_container.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
            AnonymousIdentity identity = identities.get(position);
            // A null entry returns before the tag and listener are set, so a recycled holder keeps
            // the previous row's text, image, tag and click handling.
            if (identity == null) {
                return;
            }
            storeItemHolder.iv_owned.setVisibility(isShowOwned && identity.isOwned() ? View.VISIBLE : View.GONE);
            storeItemHolder.tv_name.setText(identity.getName());
            // The entry with id "none" stands for no suffix: it gets a fixed icon and an empty
            // price instead of a loaded avatar.
            if ("none".equals(identity.getId())) {
                storeItemHolder.tv_summer_coins.setText("");
                storeItemHolder.iv_avatar.setImageResource(R.drawable.icon_suffix_no);
            } else {
                ImageUtils.loadAvatarThumbnail(context, storeItemHolder.iv_avatar, identity.getAvatar());
                // For a count of 30 this prints "30" directly followed by the summer_coins string
                // resource, with no separator.
                storeItemHolder.tv_summer_coins.setText(String.format(Locale.getDefault(), "%d%s", identity.getSummer_coins_count(), context.getString(R.string.summer_coins)));
            }
            // The click listener reads this tag back as the item's index into identities.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows at all, not even the footer.
        if (identities == null) {
            return 0;
        }
        // The extra row is the footer that sits after the last identity.
        return identities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 identities, positions 0 to 2 are data rows and position 3 is the
        // progress row.
        if (position < getItemCount() - 1) {//最后一个位置是加载进度item
            return item_view_item;
        } else {
            return item_type_prog;
        }
    }

    /**
     * Called with the tapped identity when it becomes selected, and with null when the selected
     * row is tapped again.
     */
    public interface OnItemClickListener {
        void onClickItem(AnonymousIdentity identity);
    }


    /**
     * The fields are filled by ButterKnife.bind through the matching ViewBinding class, so their
     * names must match it.
     */
    static
    class StoreItemHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_avatar;
        ImageView iv_owned;
        TextView tv_sales;
        TextView tv_name;
        TextView tv_summer_coins;
        FrameLayout fl_container;

        public StoreItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The view is inflated against its parent, so it has layout params; only the width is
            // overridden, to a quarter of the screen, so four items fit per row.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = ToolUtils.getScreenWidth() / 4;
            view.setLayoutParams(layoutParams);
        }
    }

}
