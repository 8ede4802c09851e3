/*
 * Shows a bottom sheet with three choices. Picture or video opens the system gallery through
 * PictureSelector; the picked items, a flag for which kind was picked, and the feedTopic argument
 * are forwarded to the publish route, and then the sheet closes. Cancel, or backing out of the
 * gallery, leaves no trace.
 */
package com.gallarex.say.feed.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.route.LifeRoutes
import app.route.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.net.entity.FeedTopic
import com.gallarex.say.feed.databinding.FragmentFeedPostBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * The publish choice (pictures or a video) at the bottom of the screen: the pick opens the publish
 * page with it ("pic", "isVideo") and the topic this sheet was given ("feedTopic").
 */
@Route(path = "/life/select")
class FeedPostFragment : DialogFragment() {

    /**
     * Nullable because it is set in onCreateView; onViewCreated bails out when it is missing.
     */
    private var binding: FragmentFeedPostBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentFeedPostBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart(), when the dialog window exists, to pin the sheet to the
        // bottom at full width and content height.
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding ?: return
        b.tvPicture.setOnClickListener { pick(false) }
        b.tvVideo.setOnClickListener { pick(true) }
        b.tvCancel.setOnClickListener { dismiss() }
    }

    private fun pick(isVideo: Boolean) {
        // Videos are picked one at a time, images several at once; the mime type and selection
        // mode are chosen from the same flag.
        PictureSelector.create(this)
            .openSystemGallery(if (isVideo) SelectMimeType.ofVideo() else SelectMimeType.ofImage())
            .setSelectionMode(if (isVideo) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    open(result, isVideo)
                }

                // Cancelling the gallery does nothing, so the sheet stays open for another choice.
                override fun onCancel() {}
            })
    }

    private fun open(media: ArrayList<LocalMedia>, isVideo: Boolean) {
        RouteNavigator.to(LifeRoutes.lifePublishPath) {
            // The topic comes from this sheet's arguments and may be null when none was given; it
            // is forwarded as is.
            withParcelable("feedTopic", arguments?.getParcelable<FeedTopic>("feedTopic"))
            // Caps the pick at 1 video or 9 pictures: picking 12 images sends only the first 9.
            withParcelableArrayList("pic", ArrayList(media.take(if (isVideo) 1 else 9)))
            withBoolean("isVideo", isVideo)
        }
        // Dismisses even if the fragment's state has already been saved, which a plain dismiss
        // would not allow.
        dismissAllowingStateLoss()
    }
}
