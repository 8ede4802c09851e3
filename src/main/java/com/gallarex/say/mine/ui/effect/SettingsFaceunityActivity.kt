/*
 * Runs a face-effect preview screen. initView keeps the screen on, pads the title bar below the
 * status bar, sets up a lazily created FaceunityManager, binds its panel view, starts preview into
 * the texture view, and turns on beauty and effect preview in VideoManager. Tapping the preview
 * hides the effect panel and shows the effect icon, while tapping the icon flips the visibility of
 * both. A listener added to ImNotifier finishes the screen on any IM event. onDestroy releases the
 * manager and removes that listener.
 */
package com.gallarex.say.mine.ui.effect

import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.manager.zego.FaceunityManager
import app.common.ResourceUtils
import databinding.ActivitySettingsFaceunityBinding
import app.user.ImListener
import app.user.ImNotifier
import video.VideoManager

@Route(path = "/mine/effect")
class SettingsFaceunityActivity : BaseActivity<ActivitySettingsFaceunityBinding>() {


    /**
     * Created on first access, which happens in initView, so no manager exists before the view is
     * set up.
     */
    private val managerLazy = lazy { FaceunityManager() }
    val faceunityManager: FaceunityManager get() = managerLazy.value


    override fun createBinding(): ActivitySettingsFaceunityBinding = ActivitySettingsFaceunityBinding.inflate(layoutInflater)

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun initView() {
        // Keeps the display awake for as long as this window shows the live preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // Push the title bar below the status bar
        binding.titleBar.setPadding(
            binding.titleBar.paddingLeft,
            ResourceUtils.getStatusBarHeight(this),
            binding.titleBar.paddingRight,
            binding.titleBar.paddingBottom
        )
        // The manager is initialized before its panel is bound and before preview starts on the
        // texture view.
        faceunityManager.initFaceUnityManager()
        faceunityManager.initView(binding.faceUnityView)
        faceunityManager.startPreview(this, binding.textureView)
        VideoManager.setBeautyOn(true)
        VideoManager.setBeautyOn(true)
        VideoManager.setEffectPreview(true)

    }

    override fun initData() {
    }

    override fun initListeners() {
        // Added here and removed in onDestroy, so the shared listener list does not keep a
        // reference to a finished activity.
        ImNotifier.listeners.add(finishListener)
        binding.textureView.setOnClickListener {
            showEffectPanel(it)
        }
        binding.effectIv.setOnClickListener {
            toggleFaceUnityView(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        faceunityManager.release()
        ImNotifier.listeners.remove(finishListener)
    }

    val finishListener = object :ImListener{
        override fun onImEvent() {
            finish()
        }
    }

    /**
     * Always ends with the panel hidden and the icon shown, whatever the current state, so a tap
     * on the preview resets to the icon-only layout.
     */
    private fun showEffectPanel(view: View) {
        binding.faceUnityView.visibility = View.GONE
        binding.effectIv.visibility = View.VISIBLE
    }

    /**
     * Flips each view on its own. For example, panel GONE and icon VISIBLE becomes panel VISIBLE
     * and icon GONE.
     */
    private fun toggleFaceUnityView(view: View) {
        val visible = binding.faceUnityView.visibility == View.VISIBLE
        binding.faceUnityView.visibility = if (visible) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.effectIv.visibility = if (binding.effectIv.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
