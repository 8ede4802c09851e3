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

    object StringRes {
        val black_list_title = R.string.black_list_title
        val black_list_empty = R.string.black_list_empty
        val passwordNotMatch = R.string.passwordNotMatch
        val passwordFormatError = R.string.passwordFormatError
        val permissionHelp = R.string.permissionHelp
    }

    object Res {
        val permissionPage = R.layout.activity_permission_set
        val linkColor = R.color.link_text
    }

    object layout {
        val item_report_center = R.layout.item_report_center
        val item_report_pic = R.layout.item_report_pic
    }

    object id {
        val photo_iv = R.id.photo_iv
        val btn_report = R.id.btn_report
        val report_item = R.id.report_item
    }
}
