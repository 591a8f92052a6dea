/*
 * Builds the emoji panel in code. A 200dp area on top holds the selected group's content, and a
 * 40dp bar below holds a "+" button and a horizontally scrolling row of group tabs.
 * addEmojiconGroup appends a group and its tab at the same index, and selectGroup uses that index
 * for both the list and the tab row. The first group opens when the panel first becomes visible. A
 * tapped emoji goes to the EaseEmojiconMenuListener, while a SUMMER_NET group shows a view taken
 * from the EaseEmojiconRomoteToSummerInterface.
 */
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel of the chat input: a tab per emoji group under the emojis of the chosen one. A
 * SUMMER_NET group shows the collected stickers that the app provides; the "+" of the tab bar opens
 * the sticker library.
 */
public class EaseEmojiconMenu extends LinearLayout {

    public interface EaseEmojiconMenuListener {
        void onExpressionClicked(EaseEmojicon emojicon);
    }

    /**
     * Groups in tab order; index i here is child i of tabBar, since tabs are only added alongside
     * groups.
     */
    private final List<EaseEmojiconGroupEntity> groups = new ArrayList<>();
    private final FrameLayout content;
    private final LinearLayout tabBar;
    private final TextView addButton;
    private EaseEmojiconRomoteToSummerInterface romoteToSummerInterface;
    private EaseEmojiconMenuListener listener;
    /**
     * Index of the group shown; it stays -1 until one is selected, which lets onVisibilityChanged
     * pick the first group only once.
     */
    private int selected = -1;

    public EaseEmojiconMenu(Context context) {
        this(context, null);
    }

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 200)));
        LinearLayout bottom = new LinearLayout(context);
        addButton = new TextView(context);
        addButton.setText("+");
        addButton.setPadding(DensityUtil.dip2px(context, 12), 0, DensityUtil.dip2px(context, 12), 0);
        bottom.addView(addButton);
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        tabBar = new LinearLayout(context);
        scrollView.addView(tabBar);
        bottom.addView(scrollView);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 40)));
    }

    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }

    public void setEmojiconRomoteToSummerInterface(EaseEmojiconRomoteToSummerInterface romoteToSummerInterface) {
        this.romoteToSummerInterface = romoteToSummerInterface;
    }

    /**
     * The "+" button only calls this listener; without one, a tap does nothing.
     */
    public void setTabBarAddSummerEmojiconClickListener(View.OnClickListener listener) {
        addButton.setOnClickListener(listener);
    }

    public void addEmojiconGroup(EaseEmojiconGroupEntity group) {
        // Taken before the add so it equals the new group's position, and the tab's listener keeps
        // it; adding the same group twice gives two tabs.
        final int index = groups.size();
        groups.add(group);
        ImageView tab = new ImageView(getContext());
        tab.setImageResource(group.getIcon());
        int size = DensityUtil.dip2px(getContext(), 40);
        tabBar.addView(tab, new LayoutParams(size, size));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGroup(index);
            }
        });
    }

    /**
     * The first group's emojis are shown when the panel is first shown.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown also requires every ancestor to be visible, so a panel inside a hidden parent
        // waits; once selected is set, later visibility changes keep the user's choice.
        if (visibility == VISIBLE && selected < 0 && !groups.isEmpty() && isShown()) {
            selectGroup(0);
        }
    }

    private void selectGroup(int index) {
        selected = index;
        EaseEmojiconGroupEntity group = groups.get(index);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            // The chosen tab is fully opaque and the others are at half alpha.
            tabBar.getChildAt(i).setAlpha(i == index ? 1f : 0.5f);
        }
        // Each selection replaces the content; with no interface set, a SUMMER_NET group leaves
        // the area empty.
        content.removeAllViews();
        if (group.getType() == EaseEmojicon.Type.SUMMER_NET) {
            if (romoteToSummerInterface != null) {
                View view = romoteToSummerInterface.getSummerEmojiconCollectedGridView();
                // The same view may still sit in a parent from an earlier selection, and Android
                // refuses to add a view that already has a parent, so it is detached first.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                content.addView(view);
            }
            return;
        }
        // A group without a list shows an empty grid.
        final List<EaseEmojicon> emojicons = group.getEmojiconList() != null
                ? group.getEmojiconList() : new ArrayList<EaseEmojicon>();
        GridView gridView = new GridView(getContext());
        gridView.setNumColumns(4);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojicons.size();
            }

            @Override
            public Object getItem(int position) {
                return emojicons.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled cell when the grid offers an ImageView.
                ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                int size = DensityUtil.dip2px(getContext(), 60);
                imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                EaseEmojicon emojicon = emojicons.get(position);
                // A big icon of 0 counts as none, so the small icon is shown instead.
                imageView.setImageResource(emojicon.getBigIcon() != 0 ? emojicon.getBigIcon() : emojicon.getIcon());
                return imageView;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The emoji comes from the list this grid was built with.
                    listener.onExpressionClicked(emojicons.get(position));
                }
            }
        });
        content.addView(gridView);
    }
}
