/*
 * Abstract RecyclerView adapter that mixes recommendation cards and native ad views into a
 * subclass's own list. Each CommonRecommend holds an absolute adapter position. Subclasses use
 * calculateItemCountWithRecommend, calculateIndexWithRecommend and getItemViewTypeWithRecommend to
 * widen their count, map positions back to their own data and choose view types. This class
 * creates and binds holders for the recommend positions. Ads are requested per page, at most once
 * per second, and are added as type-8 entries whose views are kept in a map of view to position.
 * clearRecommend resets the list, the map and the page set together.
 */
package cn.galtalor.summer.common;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.SummerAdDispatchManager;
import cn.galtalor.summer.common.model.CommonRecommend;
import cn.galtalor.summer.common.view.Recommend1XHolder;
import cn.galtalor.summer.common.view.Recommend2XHolder;
import cn.galtalor.summer.common.view.Recommend3XHolder;
import cn.galtalor.summer.common.view.RecommendHolder;
import cn.galtalor.summer.common.view.RecommendNearbyActHolder;
import cn.galtalor.summer.common.view.RecommendNearbyHobbyHolder;
import cn.galtalor.summer.common.view.RecommendQuickExamHolder;
import cn.galtalor.summer.common.view.SummerAdHolder;
import cn.galtalor.summer.summer_ad.views.SummerAdNativeExpressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RecommendAdapter extends RecyclerView.Adapter {
    private int paddingBottom = 0;
    private long refreshAdTime;
    private String buAdId;
    private String summerAdId;
    private int widthAd;
    private int heightAd;

    /**
     * Replaced by the argument to refreshAdIfNeeded and used by addSummerAdverts to turn a page
     * and an offset into an absolute position.
     */
    int pageSize = Const.default_limit;
    protected List<CommonRecommend> recommends = new ArrayList<>();
    /**
     * Keyed by view, so finding the view for a position is a linear scan in getSummerAdView.
     */
    private HashMap<SummerAdNativeExpressView, Integer> mSummerAdViewPositionMap = new HashMap<>();
    /**
     * Pages whose ads have already been added.
     */
    private Set<Integer> mSummerAdPages = new HashSet<>();

    /**
     * Returns the first view stored for this position, or null. The Integer value is unboxed for
     * the comparison.
     */
    private SummerAdNativeExpressView getSummerAdView(int position) {
        for (Map.Entry<SummerAdNativeExpressView, Integer> entry : mSummerAdViewPositionMap.entrySet()) {
            if (entry.getValue() == position) {
                return entry.getKey();
            }
        }
        return null;
    }

    private void addSummerAdverts(int page, List<SummerAdNativeExpressView> adViews, int[] adPositions) {
        // Set.add returns false for a page already present, so each page's ads are inserted only
        // once.
        if (!mSummerAdPages.add(page)) {
            return;
        }
        for (int i = 0; i < adPositions.length; i++) {
            // If fewer views come back than there are configured positions, only the first
            // adViews.size() positions are filled.
            if (adViews.size() > i) {
                CommonRecommend recommend = new CommonRecommend();
                recommend.type = 8;
                // Example: page 2, pageSize 20, adPositions {3, 10} and header offset 0 give
                // positions 43 and 50.
                recommend.position = page * pageSize + adPositions[i] + getHeaderOffset();
                mSummerAdViewPositionMap.put(adViews.get(i), recommend.position);
                recommends.add(recommend);
            }
        }
        notifyDataSetChanged();
    }

    public void refreshAdIfNeeded(int pageSize, int pos) {
        // 限制请求次数
        if (refreshAdTime <= 0 || System.currentTimeMillis() - refreshAdTime >= 1000) {
            refreshAdTime = System.currentTimeMillis();
            this.pageSize = pageSize;
            // Example with pageSize 20: pos 18 gives page 0 and pos 19 gives page 1, so the page
            // advances once the last item of a page is reached.
            int page = (pos + 1) / pageSize;
            // 请求广告
            int[] adPositions = AppConfigCenter.getInstance().getAdPositions();
            // No request is made when no positions are configured, when the page has reached the
            // configured maximum, or when the page already has its ads.
            if (adPositions == null
                    || adPositions.length <= 0
                    || AppConfigCenter.getInstance().getMaxAdPages() <= page
                    || mSummerAdPages.contains(page)) {
                return;
            }
            int adCount = adPositions.length;
            // summer ad
            SummerAdDispatchManager.getInstance().loadExpressListAd(adCount, summerAdId, buAdId, widthAd, heightAd, new SummerAdDispatchManager.AdGetListener() {
                @Override
                public void onFailed(int code) {
                    SLog.d("!!!!!!", "load AD error --> " + code);
                }

                @Override
                public void onGetSummerAdsSuccess(List<SummerAdNativeExpressView> adViews) {
                    if(adViews != null && adViews.size() > 0) {
                        SLog.d("!!!!!!", "load Summer AD success --> " + adViews.size());
                        addSummerAdverts(page, adViews, adPositions);
                    }
                }

                @Override
                public void onRenderSuccess(Object listener) {
                    // Redraws so that ad views which finished rendering after insertion become
                    // visible.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void setAdInfo(String summerAdId, String buAdId, int widthAd, int heightAd) {
        this.buAdId = buAdId;
        this.summerAdId = summerAdId;
        this.widthAd = widthAd;
        this.heightAd = heightAd;
    }

    public void clearRecommend() {
        if (recommends != null) {
            recommends.clear();
        }
        mSummerAdViewPositionMap.clear();
        mSummerAdPages.clear();
    }
    public void addRecommend(CommonRecommend commonRecommend) {
        // The card takes the current last adapter position. With 10 items it gets position 9; with
        // an empty list it gets -1, which calculateIndexWithRecommend skips.
        commonRecommend.position = getItemCount() - 1;
        recommends.add(commonRecommend);
        notifyDataSetChanged();
    }

    protected void setRecommendLayoutPaddingBottom(int padding) {
        this.paddingBottom = padding;
    }

    /**
     * Maps an adapter position back to an index in the subclass's data by subtracting one for each
     * recommend at or before fromPosition. Example: recommends at 3 and 8 with position and
     * fromPosition 10 give 8.
     */
    protected int calculateIndexWithRecommend(int position, int fromPosition) {
        for (CommonRecommend r : recommends) {
            if (r.position < 0) {
                continue;
            }
            if (fromPosition >= r.position) {
                position--;
            }
        }
        return position;
    }

    /**
     * Adds one for each recommend below the count, and the comparison uses the growing count.
     * Example: 20 items with recommends at 5 and 20 first reach 21 because 5 < 20, then 22 because
     * 20 < 21.
     */
    protected int calculateItemCountWithRecommend(int itemCount) {
        if (recommends == null) {
            return itemCount;
        }
        for (CommonRecommend r : recommends) {
            if (r.position < itemCount) {
                itemCount++;
            }
        }
        return itemCount;
    }

    /**
     * Returns -1 when no recommend sits at this position, which tells the caller to use its own
     * view type.
     */
    protected int getItemViewTypeWithRecommend(int position) {
        for (CommonRecommend r : recommends) {
            if (r.position == position) {
                return getViewType(r);
            }
        }
        return -1;
    }

    /**
     * Maps recommend types 1 to 8 onto the view-type constants below; any other type gives -1.
     */
    private int getViewType(CommonRecommend r) {
        if (r.type == 1) {
            return view_item_1x;
        } else if (r.type == 2) {
            return view_item_2x;
        } else if (r.type == 3) {
            return view_item_3x;
        } else if (r.type == 4) {
            return view_item_nearby_act;
        } else if (r.type == 5) {
            return view_item_nearby_hobby;
        } else if (r.type == 6) {
            return view_item_quick_exam;
        } else if (r.type == 7) {
            return view_item_bu_ad;
        } else if (r.type == 8) {
            return view_item_summer_ad;
        }
        return -1;
    }

    /**
     * These values must stay distinct from any view types subclasses return for their own rows.
     */
    private static final int view_item_1x = 1001;
    private static final int view_item_2x = 1002;
    private static final int view_item_3x = 2003;
    private static final int view_item_nearby_act = 2004;
    private static final int view_item_nearby_hobby = 2005;
    private static final int view_item_quick_exam = 2006;
    private static final int view_item_bu_ad = 3001;
    private static final int view_item_summer_ad = 3002;

    public void preCacheBuAd() {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == view_item_1x) {
            return Recommend1XHolder.instance(parent, paddingBottom);
        } else if (viewType == view_item_2x) {
            return Recommend2XHolder.instance(parent, paddingBottom);
        } else if (viewType == view_item_3x) {
            return Recommend3XHolder.instance(parent, paddingBottom);
        } else if (viewType == view_item_nearby_act) {
            return RecommendNearbyActHolder.instance(parent, paddingBottom);
        } else if (viewType == view_item_nearby_hobby) {
            return RecommendNearbyHobbyHolder.instance(parent, paddingBottom);
        } else if (viewType == view_item_quick_exam) {
            return RecommendQuickExamHolder.instance(parent, paddingBottom);
        } else if (viewType == view_item_summer_ad) {
            return SummerAdHolder.instance(parent, 0);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payload) {
        // Binding with or without a payload ends in fillData, so both paths refresh the whole
        // item.
        if (!payload.isEmpty()) {
            fillData(holder, position);
            return;
        }
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillData(holder, position);
    }

    private void fillData(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other kind are left alone here.
        if (!(holder instanceof RecommendHolder) && !(holder instanceof SummerAdHolder)) {
            return;
        }
        for (CommonRecommend r : recommends) {
            // If several entries share a position, each is bound in turn and the last one's data
            // stays. Type 7 entries are skipped.
            if (r.position == position) {
                if (r.type == 7) {
                    continue;
                } else if(r.type == 8) {
                    ((SummerAdHolder) holder).setData(this, getSummerAdView(r.position));
                    continue;
                }
                ((RecommendHolder)holder).setData(this, r);
            }
        }
    }

    /**
     * Subclasses can override this to push ad positions past header rows; the default adds
     * nothing.
     */
    public int getHeaderOffset() {
        return 0;
    }
}
