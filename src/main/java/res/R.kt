package res

/**
 * Names the code uses for resources, mapped to the app's R (com.hefeizhigang.banai.R). Each area
 * adds the entries its code reads.
 */
object R {
    object Layout {
        val loadingDialog = com.hefeizhigang.banai.R.layout.dialog_loading_message
        val matchAudioDialog = com.hefeizhigang.banai.R.layout.match_audio_dialog
        val matchVideoDialog = com.hefeizhigang.banai.R.layout.match_video_dialog
    }

    object Icon {
        val LOADING_BLACK = com.hefeizhigang.banai.R.drawable.ic_loading_black
    }

    object drawable {
        val ic_video_playing = com.hefeizhigang.banai.R.drawable.ic_video_playing
        val ic_video_paused = com.hefeizhigang.banai.R.drawable.ic_video_paused
    }

    object layout {
        val popup_video = com.hefeizhigang.banai.R.layout.popup_video
    }
}
