package ui.refresh

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** The pull-to-refresh look every SmartRefreshLayout of the app gets: the frame-animation header and the Lottie footer. */
object RefreshConfig {
    fun init() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> FrameAnimationHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> LottieFooterView(context) }
    }
}
