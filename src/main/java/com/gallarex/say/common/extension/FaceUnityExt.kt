package com.gallarex.say.common.extension

import android.widget.CompoundButton
import com.faceunity.nama.ui.FaceUnityEffectsView

/** The beauty on/off switch of the effects panel. */
val FaceUnityEffectsView.beautySwitch: CompoundButton get() = beautyToggle
