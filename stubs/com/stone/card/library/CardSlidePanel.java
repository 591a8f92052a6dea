// Stand-in for the card slide library com.stone.card (an unpublished library): a stack of cards, the top one
// showing the current item and the next ones peeking out behind it, each offset by yOffsetStep. The top card
// leaves to the left (type 0) or right (type 1) when dragged far enough sideways or on vanishOnBtnClick; the
// listener hears of each card that leaves and of the card then shown. notifyDataSetChanged starts again at the
// adapter's first item (callers drop the cards that have left before they notify).
package com.stone.card.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CardSlidePanel extends ViewGroup {

    public static final int VANISH_TYPE_LEFT = 0;
    public static final int VANISH_TYPE_RIGHT = 1;

    private static final int VIEW_COUNT = 4;

    public interface CardSwitchListener {
        void onShow(int index);

        void onCardVanish(int index, int type);
    }

    private final List<CardItemView> cards = new ArrayList<>();
    private final int touchSlop;
    private CardAdapter adapter;
    private CardSwitchListener cardSwitchListener;
    private int yOffsetStep;
    private boolean canDrag = true;
    private int showing;
    private boolean animating;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean downInArea;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            showing = 0;
            bindCards();
            if (cardSwitchListener != null && adapter.getCount() > 0) {
                cardSwitchListener.onShow(0);
            }
        }
    };

    public CardSlidePanel(Context context) {
        this(context, null);
    }

    public CardSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The step here always starts at 10 dp, because the attribute set goes only to ViewGroup.
        // A yOffsetStep given in XML is ignored, unlike the library's panel, which reads its own
        // layout attributes. Only setyOffsetStep changes it.
        yOffsetStep = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    public void setCardSwitchListener(CardSwitchListener cardSwitchListener) {
        this.cardSwitchListener = cardSwitchListener;
    }

    /** How far each card behind the top one is moved down (or up, if negative), in pixels. */
    public void setyOffsetStep(int yOffsetStep) {
        this.yOffsetStep = yOffsetStep;
        requestLayout();
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    public void setAdapter(CardAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        removeAllViews();
        cards.clear();
        showing = 0;
        if (adapter == null) {
            return;
        }
        adapter.registerDataSetObserver(observer);
        // the top card is added last so that it is drawn over the others
        for (int k = VIEW_COUNT - 1; k >= 0; k--) {
            CardItemView card = new CardItemView(getContext());
            LayoutInflater.from(getContext()).inflate(adapter.getLayoutId(), card, true);
            cards.add(0, card);
            addView(card);
        }
        bindCards();
        if (cardSwitchListener != null && adapter.getCount() > 0) {
            cardSwitchListener.onShow(0);
        }
    }

    /** The card on top, or null when no card is left. */
    public CardItemView getCurrentCardView() {
        if (adapter == null || cards.isEmpty() || showing >= adapter.getCount()) {
            return null;
        }
        return cards.get(0);
    }

    /** Sends the top card away to the left (type 0) or the right (type 1). */
    public void vanishOnBtnClick(int type) {
        CardItemView top = getCurrentCardView();
        if (top == null || animating) {
            return;
        }
        flyOut(top, type);
    }

    private void bindCards() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int k = 0; k < cards.size(); k++) {
            CardItemView card = cards.get(k);
            card.setTranslationX(0);
            card.setTranslationY(0);
            card.setRotation(0);
            int index = showing + k;
            if (index < count) {
                adapter.bindView(card, index);
                card.setVisibility(VISIBLE);
            } else {
                card.setVisibility(INVISIBLE);
            }
        }
        requestLayout();
    }

    private void flyOut(final CardItemView card, final int type) {
        animating = true;
        float distance = getWidth() + card.getWidth();
        card.animate().translationX(type == VANISH_TYPE_LEFT ? -distance : distance)
                .rotation(type == VANISH_TYPE_LEFT ? -15 : 15)
                .setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        card.animate().setListener(null);
                        animating = false;
                        int index = showing;
                        showing++;
                        bindCards();
                        if (cardSwitchListener != null) {
                            cardSwitchListener.onCardVanish(index, type);
                            if (adapter != null && showing < adapter.getCount()) {
                                cardSwitchListener.onShow(showing);
                            }
                        }
                    }
                }).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        CardItemView top = getCurrentCardView();
        if (!canDrag || top == null || animating) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                Rect area = adapter.obtainDraggableArea(top);
                downInArea = area == null || area.contains((int) downX, (int) downY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (downInArea && Math.abs(ev.getX() - downX) > touchSlop
                        && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        CardItemView top = getCurrentCardView();
        if (!canDrag || top == null || animating) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return downInArea;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                top.setTranslationX(dx);
                top.setTranslationY(dy);
                top.setRotation(dx / Math.max(getWidth(), 1) * 15);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (Math.abs(dx) > getWidth() / 4f) {
                    flyOut(top, dx < 0 ? VANISH_TYPE_LEFT : VANISH_TYPE_RIGHT);
                } else {
                    top.animate().translationX(0).translationY(0).rotation(0).setDuration(200).setListener(null).start();
                }
                return true;
        }
        return false;
    }

    private int spread() {
        return Math.abs(yOffsetStep) * (VIEW_COUNT - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int cardWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int cardHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom() - spread());
        for (CardItemView card : cards) {
            card.measure(MeasureSpec.makeMeasureSpec(cardWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cardHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int base = getPaddingTop() + (yOffsetStep < 0 ? spread() : 0);
        for (int k = 0; k < cards.size(); k++) {
            CardItemView card = cards.get(k);
            int top = base + k * yOffsetStep;
            card.layout(getPaddingLeft(), top, getPaddingLeft() + card.getMeasuredWidth(), top + card.getMeasuredHeight());
            float scale = 1f - 0.04f * k;
            card.setPivotX(card.getMeasuredWidth() / 2f);
            card.setPivotY(yOffsetStep >= 0 ? card.getMeasuredHeight() : 0);
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
    }
}
