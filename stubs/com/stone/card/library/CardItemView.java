// Stand-in for the card slide library com.stone.card (an unpublished library): one card of a CardSlidePanel,
// holding the adapter's layout.
package com.stone.card.library;

import android.content.Context;
import android.widget.FrameLayout;

public class CardItemView extends FrameLayout {

    public CardItemView(Context context) {
        super(context);
    }
}
