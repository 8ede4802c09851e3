package app.config

import com.hefeizhigang.banai.R

/**
 * Names the code uses for resources, mapped to the app's R. Each area adds the entries its code
 * reads.
 */
object AppConstants {

    object ToastMessages {
        val reportSuccess = R.string.report_success
        val ACCOUNT_SUSPENDED = R.string.account_suspended_tip
        val ACCOUNT_FROZEN = R.string.account_frozen_tip
        val bind_phone_content = R.string.bind_phone_content
        val bind_phone_button = R.string.bind_phone_button
        val code_sent = R.string.code_sent
        val storagePermissionRefused = R.string.storage_permission_refused
    }

    object Icons {
        val permissionRefused = R.mipmap.ic_permission_refused
    }

    object Layout {
        val dialog_loading = R.layout.dialog_loading
        val dialog_fast_heart = R.layout.dialog_fast_heart
        val dialog_love_connect_limit = R.layout.dialog_love_connect_limit
        val dialog_effects_loading = R.layout.dialog_effects_loading
    }

    object id {
        val status_first = R.id.status_first
        val status_second = R.id.status_second
        val status_third = R.id.status_third
    }

    object layout {
        val dialog_update = R.layout.dialog_update
        val dialog_user_status = R.layout.dialog_user_status
        val dialog_upload_video = R.layout.dialog_upload_video
    }

    object Dimen {
        val titleBarHeight = R.dimen.titleBarHeight
    }

    object PickerMode {
        const val IMAGE_PREVIEW = 1
    }
}
