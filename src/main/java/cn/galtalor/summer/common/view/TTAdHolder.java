/*
 * A RecyclerView row holder that shows one native express ad from the ByteDance ad SDK inside a
 * frame container. setData first wires dislike handling and, for download-type ads, a download
 * listener, then moves the ad's own view into the container. Choosing a dislike reason asks the
 * RecommendAdapter to remove that ad. The holder records its most recent download listener in a
 * weak map, so listeners from earlier bindings can tell they are stale and ignore callbacks.
 */
package cn.galtalor.summer.common.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cn.galtalor.summer.DislikeDialog;
import cn.galtalor.summer.R;
import cn.galtalor.summer.common.RecommendAdapter;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class TTAdHolder extends RecyclerView.ViewHolder{

    /**
     * Filled by TTAdHolder_ViewBinding during ButterKnife.bind in the constructor, so it is set
     * before setData can run.
     */
    FrameLayout adContainer ;
    /**
     * Keys are weak and the map belongs to this holder, so its only possible key is this holder;
     * the value is whichever listener was registered last.
     */
    private Map<TTAdHolder, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();

    /**
     * Inflates with the parent for layout params but does not attach, since RecyclerView attaches
     * rows itself.
     */
    public static TTAdHolder instance(ViewGroup parent,int bottom){
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new TTAdHolder(layoutInflater.inflate(R.layout.listitem_ad_native_express,parent,false),bottom);
    }

    public TTAdHolder(View itemView, int bottom) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        // Only the bottom padding is replaced by the given value; left, top and right keep the
        // layout's values.
        itemView.setPadding(itemView.getPaddingLeft(),itemView.getPaddingTop(),itemView.getPaddingRight(),bottom);

    }

    public void setData(final RecommendAdapter adapter, final TTNativeExpressAd itemData) {
        if(itemData!=null){
            bindData(adapter, itemData);

            View adView = itemData.getExpressAdView();
            // An ad view that already has a parent is left where it is, because adding a view that
            // has a parent throws.
            if(adView!=null && adView.getParent()==null){
                // Clears any ad view left from an earlier binding of this recycled row.
                adContainer.removeAllViews();
                adContainer.addView(adView);
                // Without a render_success tag the view is added but kept INVISIBLE, so it still
                // takes up layout space.
                if(itemData.getExpressAdView().getTag(R.id.render_success)==null){
                    itemData.getExpressAdView().setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void bindData(final RecommendAdapter adapter, final TTNativeExpressAd itemData) {
        bindDislike(adapter,itemData,true);

        int interactionType = itemData.getInteractionType();
        // interaction type 4: app download ad
        if (interactionType == 4) {
            bindDownloadListener(itemData);
        }
    }

    private void bindDislike(final RecommendAdapter adapter, final TTNativeExpressAd itemData, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = itemData.getFilterWords();
            // With no filter words no dialog is installed, and the ad keeps whatever dislike
            // handling it already had.
            if (words == null || words.isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(itemView.getContext(), words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //屏蔽广告
                    adapter.removeADView(itemData);
                }
            });
            itemData.setDislikeDialog(dislikeDialog);
        } else {
            //使用默认模板中默认dislike弹出样式
            itemData.setDislikeCallback((Activity) itemView.getContext(), new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    //屏蔽广告
                    adapter.removeADView(itemData);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onRefuse() {

                }
            });
        }
    }

    private void bindDownloadListener(TTNativeExpressAd itemData) {
        TTAppDownloadListener mDownloadListener = new TTAppDownloadListener() {
            // Set to true on the first active-download callback and never reset for this listener.
            private boolean mHasShowDownloadActive = false;

            @Override
            public void onIdle() {
                if (!isValid()) {
                    return;
                }

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isValid()) {
                    return;
                }

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }

            }

            // True only while this listener is the one stored for the holder; once a later binding
            // replaces the entry, callbacks on older listeners return early.
            private boolean isValid() {
                return mTTAppDownloadListenerMap.get(TTAdHolder.this) == this;
            }
        };
        //绑定下载监听
        itemData.setDownloadListener(mDownloadListener);
        // Stored after registering with the ad, replacing any earlier listener so that listener's
        // isValid turns false.
        mTTAppDownloadListenerMap.put(TTAdHolder.this, mDownloadListener);
    }




}
