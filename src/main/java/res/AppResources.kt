package res

import com.hefeizhigang.banai.R

/**
 * Names the code uses for resources, mapped to the app's R. Each area adds the entries its code
 * reads (wk., resources. and wallet.AppResources are the same object: their importers point here).
 */
object AppResources {

    object color {
        val page_background = R.color.page_background
        val title_bar_scrolled = R.color.title_bar_scrolled
        val navigation_bar = R.color.navigation_bar
        val text_link = R.color.link_text
    }
}
