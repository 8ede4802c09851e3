/*
 * Shows a bottom share sheet for a ShareBean. Options come from two parallel lists that
 * initShareOptions fills, based on whether the WEIXIN app is installed and on bean.type. Type 1
 * also shows a blurred header image. A click on a grid item picks its action by icon resource:
 * copy link, save image, or share through shareWith and doShare. The sheet then closes.
 * ShareLauncher keeps a soft reference to the last sheet, so each new show() first dismisses the
 * previous one.
 */
package com.gallarex.say.common.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.net.entity.ShareBean
import com.gallarex.say.common.util.AppToast
import com.lxj.xpopup.core.BottomPopupView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMediaObject
import utils.ClipboardUtils
import app.common.ImageUtils
import common.blur
import com.hefeizhigang.banai.R
import databinding.ShareItemBinding
import click.setOnClick
import app.common.dpToPx
import java.lang.ref.SoftReference
import com.lxj.xpopup.XPopup

class ShareDialog(
    val activity: FragmentActivity,
    val bean: ShareBean? = null,
    val targetUid: String = "") : BottomPopupView(activity) {
    /**
     * Parallel to shareLabels: entry i here is the icon for label i, and both are always appended
     * in pairs.
     */
    private val shareIcons = arrayListOf<Int>()
    private val shareLabels = arrayListOf<Int>()
    companion object ShareLauncher {
        // Under memory pressure get() may return null, and then the previous sheet is not
        // dismissed.
        var currentReference: SoftReference<ShareDialog>? = null
        fun show(context: FragmentActivity, bean: ShareBean? = null, targetUid: String = "") {
            currentReference?.get()?.dismiss()
            val dialog = ShareDialog(context, bean, targetUid)
            XPopup.Builder(context)
                .asCustom(dialog).apply { show() }
            currentReference = SoftReference(dialog)
        }
    }
    override fun onCreate() {
        super.onCreate()
        // The header appears only for type 1 with a non-null imageBase64. Otherwise it keeps the
        // layout's default visibility.
        if (bean?.type == 1) {
            bean.imageBase64?.let {
                findViewById<ImageView>(R.id.title_bg)
                    .apply {
                        isVisible = true
                        val bitmap = ImageUtils.decodeBitmap(it)
                        setImageBitmap(bitmap
                            .blur(dpToPx(activity, 9.0f), 15))
                    }
            }
        }
        findViewById<View>(R.id.back).setOnClick(false) {
            dismiss()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.setHasFixedSize(true)
        // Must fill the lists before the grid reads shareLabels.size. WEIXIN installed with type 1
        // gives 4 entries and 4 columns. No WEIXIN with type null gives 0 entries, coerced to 1
        // column.
        initShareOptions(bean?.type)
        // span count must be at least 1
        recyclerView.layoutManager = GridLayoutManager(activity,
            if (shareLabels.size > 4) 4 else shareLabels.size.coerceAtLeast(1))
        recyclerView.adapter = ShareAdapter(activity)
    }
    /**
     * Type 1 shares the decoded image, using itself as thumbnail, and does nothing if imageBase64
     * or the decode is null. Other types share a web link with title, subtitle and picture. A null
     * bean shares nothing.
     */
    fun shareWith(bean: ShareBean?, media: SHARE_MEDIA) {
        if (bean?.type == 1) {
            bean.imageBase64?.let {
                ImageUtils.decodeBitmap(it)?.let {
                    doShare(UMImage(activity, it).apply {
                        setThumb(UMImage(activity, it))
                    }, media)
                }
            }
        } else {
            bean?.let {
                doShare(UMWeb(it.shareUrl).apply {
                    title = it.shareTitle
                    description = it.sharedSubtitle
                    setThumb(UMImage(activity, it.sharePic))
                }, media)
            }
        }
    }
    /**
     * Only appends. WEIXIN entries come first when installed, then type 2 adds copy link and type
     * 1 adds save plus copy link. Other types add nothing more, e.g. installed plus type 1 gives
     * weixin, wechat, save, link.
     */
    fun initShareOptions(type: Int?) {
        val umShareAPI = UMShareAPI.get(activity)
        if (umShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            shareIcons.add(R.mipmap.icon_weixin)
            shareIcons.add(R.mipmap.icon_wechat)
            shareLabels.add(R.string.tsl_share_wechat)
            shareLabels.add(R.string.tsl_share_wechat_friends)
        }
        when (type) {
            2 -> {
                shareIcons.add(R.mipmap.icon_link)
                shareLabels.add(R.string.tsl_my_copy_link)
            }
            1 -> {
                shareIcons.add(R.mipmap.icon_save)
                shareLabels.add(R.string.tsl_share_save)
                shareIcons.add(R.mipmap.icon_link)
                shareLabels.add(R.string.tsl_my_copy_link)
            }
        }
    }
    inner class ShareAdapter(val activity: FragmentActivity)
        :  RecyclerView.Adapter<ShareAdapter.ShareViewHolder>() {
        inner class ShareViewHolder(val binding: ShareItemBinding)
            : RecyclerView.ViewHolder(binding.root)
        override fun onBindViewHolder(holder: ShareViewHolder, position: Int) {
            holder.binding.run {
                ivIcon.setImageResource(shareIcons[position])
                tvLabel.setText(shareLabels[position])
                root.setOnClick {
                    // The action is chosen by icon resource, not position, so each icon may appear
                    // at most once for its branch to be unambiguous.
                    when (shareIcons[position]) {
                        R.mipmap.icon_link -> {
                            ClipboardUtils.copyText(activity, bean?.copy)
                            AppToast.show(context.getString(R.string.tsl_copy_success))
                        }
                        R.mipmap.icon_save -> {
                            bean?.run {
                                imageBase64?.let {
                                    ImageUtils.decodeBitmap(it)?.let {
                                        ImageUtils.saveBitmapWithPermission(activity, it)
                                        AppToast.show(context.getString(R.string.tsl_share_image_tip))
                                    }
                                }
                            }
                        }
                        R.mipmap.icon_weixin -> {
                            shareWith(bean, SHARE_MEDIA.WEIXIN)
                        }
                        R.mipmap.icon_wechat -> {
                            shareWith(bean, SHARE_MEDIA.WEIXIN_CIRCLE)
                        }
                        R.mipmap.icon_qq -> {
                            shareWith(bean, SHARE_MEDIA.QQ)
                        }
                        R.mipmap.icon_sina -> {
                            shareWith(bean, SHARE_MEDIA.SINA)
                        }
                    }
                    // Runs after every item click, whichever branch ran.
                    dismiss()
                }
            }
        }
        override fun getItemCount(): Int {
            // The count comes from shareIcons and relies on shareLabels having the same size,
            // which the paired appends keep.
            return shareIcons.size
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            ShareViewHolder = ShareViewHolder(ShareItemBinding.inflate(activity.layoutInflater
                , parent, false))
    }
    /**
     * For SINA nothing is sent. Otherwise a UMWeb or UMImage becomes the action's media, any other
     * media type adds none, and the share starts on the given platform.
     */
    fun doShare(media: UMediaObject, platform: SHARE_MEDIA) {
        if (platform != SHARE_MEDIA.SINA) {
            val shareAction = ShareAction(activity)
            when(media) {
                is UMWeb -> {
                    shareAction.withMedia(media)
                }
                is UMImage -> {
                    shareAction.withMedia(media)
                }
            }
            shareAction.setPlatform(platform).share()
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.share
    }
}
