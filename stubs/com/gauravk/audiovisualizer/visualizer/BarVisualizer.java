// Stand-in for the audio visualizer library's bar view: a plain view with its on/off flag.
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing, unlike the library's view, which renders bars from an audio session.
 */
public class BarVisualizer extends View {
    public boolean visualizationEnabled = true;

    public BarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
