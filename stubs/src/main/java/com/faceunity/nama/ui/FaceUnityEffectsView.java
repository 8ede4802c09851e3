/*
 * Stand-in for FaceUnity's beauty-effects panel (com.faceunity.nama.ui.FaceUnityEffectsView, from
 * FaceUnity's UI module). Why: FaceUnity is not served here and its renderer needs native code and a
 * licence. What: the panel as a plain view holding the beauty on/off switch; no effects are drawn,
 * since the stand-in video engine carries no frames.
 */
package com.faceunity.nama.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

public class FaceUnityEffectsView extends FrameLayout {
    private final CheckBox beautyToggle;

    public FaceUnityEffectsView(Context context) {
        this(context, null);
    }

    public FaceUnityEffectsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        beautyToggle = new CheckBox(context);
        beautyToggle.setText("美颜");
        addView(beautyToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The beauty on/off switch of the panel. */
    public CompoundButton getBeautyToggle() {
        return beautyToggle;
    }
}
