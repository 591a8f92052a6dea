// Stand-in for NiceImageView (com.shehuan.niv, not served by a registry): an ImageView. The rounding and borders
// that the library sets through its own XML attributes are not drawn.
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NiceImageView extends ImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
