/*
 * Gathers string, view id, layout and drawable ids into nested objects, so chat code refers to
 * them by these names. Each nested object reads its values from R when it is first used.
 */
package app.res

import app.config.AppConstants
import com.hefeizhigang.banai.R

/**
 * Names the chat and IM code uses for resources, mapped to the app's R (the holders imported as
 * app.res.ResourceIds, app.im.R.ResourceIds, resources.R.* and res.AppRes are this object).
 */
object AppRes {

    object ToastMessages {
        val callBusy = R.string.im_call_busy
        val liveBusy = R.string.im_live_busy
        val networkError = R.string.im_network_error
        val defaultText = R.string.im_default_text
        val imageText = R.string.im_image_text
        val voiceText = R.string.im_voice_text
        val fileText = R.string.im_file_text
    }

    object ResourceIds {
        /** The emoji button: the trigger of the emoji panel. */
        val panelTrigger = R.id.emoji_button
        val panelList = R.id.panel_list
        val emojiPanel = R.id.emoji_panel
        val content_container = R.id.content_container
        val time_text = R.id.time_text
        val sub_text = R.id.sub_text
        val title_text = R.id.title_text
        val tvCallStatus = R.id.tv_call_status
        /**
         * This is not an R id but a picker mode constant from AppConstants, kept here with the
         * view ids.
         */
        val imagePreview = AppConstants.PickerMode.IMAGE_PREVIEW
    }

    object Layouts {
        val callMessage = R.layout.item_message_call
        val customMessage = R.layout.custom_message
    }

    object Drawables {
        val callIconRight = R.drawable.ic_call_right
        val callIconLeft = R.drawable.ic_call_left
    }
}
