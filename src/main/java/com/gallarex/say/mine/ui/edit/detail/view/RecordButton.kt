/*
 * A round image button that records a voice clip of up to 60 seconds and then plays it back,
 * drawing an arc around itself as recording time passes. The integer state routes each click: idle
 * asks for the microphone permission and starts recording, recording stops it, finished or
 * played-out replays the clip, and playing stops playback. A recording runs three things side by
 * side: a CountDownTimer that reports elapsed time, the AudioPlayer recorder, and an
 * ObjectAnimator that drives progress from 0 to 1. stopRecording cancels all three. Hosts listen
 * through the on* lambdas and may call cancelRecording or resetState.
 */
package com.gallarex.say.mine.ui.edit.detail.view

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import audio.AudioPlayer
import com.gallarex.say.common.dialog.BasePermissionRefusedDialog
import com.gallarex.say.common.util.AppToast
import com.hefeizhigang.banai.R
import app.common.PermissionHelper
import click.setOnClick
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import app.common.ResourceUtils

/**
 * 录音按钮
 */
class RecordButton constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    /**
     * Receives elapsed milliseconds, once a second from the timer and once with the full timeCount
     * at the end.
     */
    var onRecording: ((time: Long) -> Unit) = {}        // 录制中
    var onRecordStart: (() -> Unit) = {}                // 开始录制
    var onRecordStop: (() -> Unit) = {}                 // 停止录制
    var onPlaying: (() -> Unit) = {}                    // 播放中
    var onPlayStop: (() -> Unit) = {}                   // 停止播放

    val MAX_TIME: Int = 60
    /**
     * 60 × 1000 = 60000 ms. This serves as both the timer length and the animation duration, so
     * the arc closes as the timer finishes.
     */
    val timeCount: Long = (MAX_TIME * 1000).toLong()     // 倒计时总时长(ms)

    var countDownTimer: CountDownTimer? = null          // 倒计时计时器
    val paint = Paint()
    /**
     * Stays null until the first onSizeChanged, and onDraw draws nothing while it is null.
     */
    var rectF: RectF? = null                             // 绘制进度条外壳矩形

    // 0-1
    var progress: Float = 0f                            // 进度条进度
        set(value) {
            // ObjectAnimator.ofFloat(this, "progress", ...) finds this setter by name. Each
            // animation frame therefore lands here, and renaming the property would break the
            // animation.
            field = value
            postInvalidate()                                    // 关键代码是这一句
        }

    var animator: ObjectAnimator? = null

    var audioPath: String? = null                       // 录制文件路径
    val audioPlayer = AudioPlayer.getInstance()

    // 录音状态: 1 空闲, 2 录制中, 3 录制完成, 4 播放中, 5 播放结束
    var state = 1

    init {
        // Stroke-only paint, 2dp wide, so the arc is drawn as an open ring rather than a filled
        // wedge.
        paint.let {
            it.isAntiAlias = true
            it.color = ResourceUtils.getColor(context, R.color.record_progress)
            it.style = Paint.Style.STROKE
            it.strokeWidth = ResourceUtils.dpToPx(context, 2f).toFloat()
        }
        // States 3 and 5 both replay audioPath. playCallback moves the button to state 5 when
        // playback completes.
        setOnClick {
            when (state) {
                1 -> {
                    requestPermission()
                }

                2 -> {
                    stopRecording()
                }

                3 -> {
                    audioPlayer.play(audioPath, playCallback)
                    startPlayback()
                }

                4 -> {
                    audioPlayer.stopPlay()
                    stopPlayback()
                }

                5 -> {
                    audioPlayer.play(audioPath, playCallback)
                    startPlayback()
                }
            }
        }
    }

    /**
     * The context must be a FragmentActivity, or the cast throws. Recording starts only when every
     * requested permission is granted; a partial grant or a denial shows the refused-permission
     * popup instead.
     */
    fun requestPermission() {
        // 权限请求
        XXPermissions.with(context as FragmentActivity)
            .permission(Manifest.permission.RECORD_AUDIO)
            .request(object : OnPermissionCallback {
                override fun onGranted(grantedList: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        // 权限申请成功
                        startRecording()
                    } else {
                        // 权限申请失败
                        showPermissionDenied()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    showPermissionDenied()
                }
            })
        // This call runs as soon as request() returns, without waiting for the user's answer.
        PermissionHelper.showPermissionTips(
            context,
            Manifest.permission.RECORD_AUDIO,
        )
    }

    fun stopPlayback() {
        state = 5
        onPlayStop()
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }


    fun startPlayback() {
        state = 4
        onPlaying()
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }


    /**
     * Does nothing in states 1, 3 and 5. force skips the minimum-length check, so even a clip
     * shorter than two seconds gets stopped.
     */
    fun cancelRecording() {
        when (state) {
            2 -> {
                stopRecording(force = true)
            }

            4 -> {
                audioPlayer.stopPlay()
                stopPlayback()
            }
        }
    }

    fun stopRecording(force: Boolean = false) {
        // 0.0334 × 60 s is about 2 s. A shorter recording shows a toast and returns with state
        // still 2, so the recorder, timer and animator keep running; a cancel (force) stops it at
        // any length.
        if (!force && state == 2 && progress < 0.0334) {
            AppToast.show(
                context.getString(R.string.record_time_too_short)){
                setGravity(Gravity.BOTTOM,0, ResourceUtils.systemDpToPx(203))
            }
            return
        }

        // After this point the recorder, timer and animator are stopped and audioPath holds the
        // new file, so a click in state 3 plays it.
        state = 3
        audioPlayer.stopRecord()
        onRecordStop()
        audioPath = audioPlayer.getRecordPath()
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        // 停止倒计时
        countDownTimer?.cancel()

        progress = 0f
        postInvalidate()
        // 停止动画
        animator?.cancel()
    }

    /**
     * Reached only after the permission is granted. The timer ticks every 1000 ms; for example,
     * with 45000 ms left, onRecording receives 60000 − 45000 = 15000.
     */
    fun startRecording() {
        state = 2
        onRecordStart()
        // 角标变成录制中图标
        setImageResource(R.drawable.ic_audio_suspend)
        // 启动倒计时器
        countDownTimer = object : CountDownTimer(timeCount, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // 录制中回调
                val recordTime = timeCount - millisUntilFinished
                onRecording(recordTime)
            }

            override fun onFinish() {
                // 录制达到最大时长,回调外部并停止录制
                onRecording(timeCount)
                // At 60 s progress is close to 1, well above the 0.0334 threshold, so this
                // unforced stop goes through.
                stopRecording()
            }
        }.also { it.start() }
        // 开启录音
        audioPlayer.startRecord(recordCallback)
        // 进度条动画
        animator = ObjectAnimator.ofFloat(this, "progress", 0f, 1f)
        animator?.duration = timeCount
        animator?.interpolator = LinearInterpolator()
        animator?.start()
    }

    /**
     * Returns to idle with the play icon, so the next click asks for permission and records again.
     * audioPath is left as it was.
     */
    fun resetState() {
        state = 1
        setImageResource(R.drawable.ic_audio_paly)
        progress = 0f
        postInvalidate()
    }

    private fun showPermissionDenied() {
        XPopup.Builder(context)
            .asCustom(
                BasePermissionRefusedDialog(
                    context,
                    context.getString(R.string.permission_voice_sign),
                    R.drawable.ic_permission_voice
                )
            )
            .show()
    }

    /**
     * AudioPlayer calls this when recording completes, and it goes through the same minimum-length
     * check as a click.
     */
    val recordCallback = object : AudioPlayer.Callback {
        override fun onComplete(success: Boolean?) {
            stopRecording()
        }
    }

    val playCallback = object : AudioPlayer.Callback {
        override fun onComplete(success: Boolean?) {
            stopPlayback()
        }
    }

    /**
     * Stops the progress animation once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.let {
            // The arc starts at 270°, the top, and sweeps clockwise by progress × 360. For
            // example, progress 0.25 draws a 90° quarter ring.
            rectF?.let { rect ->
                it.drawArc(rect, 270f, progress * 360, false, paint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insets the arc 4dp from every edge, which keeps the 2dp stroke inside the view. On a 3x
        // screen a 120×120 px view gets the rectangle 12,12 to 108,108.
        val distance = ResourceUtils.dpToPx(context, 4f)
        rectF = RectF(
            distance.toFloat(),
            distance.toFloat(),
            (w - distance).toFloat(),
            (h - distance).toFloat()
        )
    }
}
