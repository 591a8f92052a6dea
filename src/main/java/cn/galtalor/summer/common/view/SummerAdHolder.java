/*
 * Inflates the list item that hosts a native express ad view in a FrameLayout, with a bottom
 * padding chosen by the caller. setData moves the supplied ad view into that container only when
 * the view has no parent yet.
 */
package cn.galtalor.summer.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.RecommendAdapter;
import cn.galtalor.summer.summer_ad.views.SummerAdNativeExpressView;

/**
 * 列表中的一条自家信息流广告
 */
public class SummerAdHolder extends RecyclerView.ViewHolder {

    FrameLayout adContainer;

    public static SummerAdHolder instance(ViewGroup parent, int bottom) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SummerAdHolder(layoutInflater.inflate(R.layout.listitem_ad_native_express, parent, false), bottom);
    }

    public SummerAdHolder(View itemView, int bottom) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.iv_listitem_express);
        itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), bottom);
    }

    /**
     * 广告 View 只能有一个父布局：已挂在别处时不再移动。
     */
    public void setData(RecommendAdapter adapter, SummerAdNativeExpressView adView) {
        if (adView == null) {
            return;
        }
        // The ad is already shown in this holder, so nothing is done and the container is not
        // cleared.
        if (adView.getParent() == adContainer) {
            return;
        }
        // The container is cleared first so that one holder never shows two ads. An ad view still
        // attached to another holder is left where it is, and this container keeps its old
        // content.
        if (adView.getParent() == null) {
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }
}
