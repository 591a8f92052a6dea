package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The recording screen's level view. The recorder keeps it hidden, so it draws nothing of its own.
 */
public class VisualizerView extends View {

    public VisualizerView(Context context) {
        super(context);
    }

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VisualizerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
