/*
 * Groups ids from the app's R under nested objects, so code reads for example
 * AppResources.color.page_background. Several kinds appear under two or three group names: id and
 * IdRes; string and StringRes; layout, Layout and LayoutRes. Some entry names differ from the
 * resource they point to. Each entry is a val read from R, not a const.
 */
package res

import com.hefeizhigang.banai.R

/**
 * Names the code uses for resources, mapped to the app's R. Each area adds the entries its code
 * reads.
 */
object AppResources {
    object color {
        val page_background = R.color.page_background
        val title_bar_scrolled = R.color.title_bar_scrolled
        val navigation_bar = R.color.navigation_bar
        /**
         * Points at link_text, the same id as Res.linkColor.
         */
        val text_link = R.color.link_text
        val text_platform = R.color.text_platform
    }

    // wallet: withdraw platforms, VIP privilege view types, account binding rows
    object id {
        val rb_alipay = R.id.rb_alipay
        val rb_wxpay = R.id.rb_wxpay
        val rb_gold_coin = R.id.rb_gold_coin
        val cl_bank = R.id.cl_bank
        val photo_iv = R.id.photo_iv
        val btn_report = R.id.btn_report
        val report_item = R.id.report_item
    }

    /**
     * A second group of ids, kept apart from id above.
     */
    object IdRes {
        val item_layout = R.id.item_layout
        val iv_select = R.id.iv_select
    }

    object mipmap {
        val ic_alipay = R.mipmap.ic_alipay
        val ic_wxpay = R.mipmap.ic_wxpay
        val ic_bankpay = R.mipmap.ic_bankpay
        val ic_gold_coin = R.mipmap.ic_gold_coin
    }

    object drawable {
        val ic_radio_check = R.drawable.ic_radio_check
        val ic_real_name_male = R.drawable.ic_real_name_male
        val ic_real_name_female = R.drawable.ic_real_name_female
        val ic_real_header_male = R.drawable.ic_real_header_male
        val ic_real_header_female = R.drawable.ic_real_header_female
    }

    object string {
        val withdraw_apply_success = R.string.withdraw_apply_success
    }

    object StringRes {
        /**
         * These names differ from their resources, e.g. NOT_INSTALL_ALIPAY points at
         * alipay_not_installed.
         */
        val NOT_INSTALL_ALIPAY = R.string.alipay_not_installed
        val NOT_INSTALL_WECHAT = R.string.wechat_not_installed
        val black_list_title = R.string.black_list_title
        val black_list_empty = R.string.black_list_empty
        val passwordNotMatch = R.string.passwordNotMatch
        val passwordFormatError = R.string.passwordFormatError
        val permissionHelp = R.string.permissionHelp
        val liveOnTip = R.string.liveOnTip
        val reviewingTip = R.string.reviewingTip
        val heightTitle = R.string.heightTitle
        val weightTitle = R.string.weightTitle
        val incomeTitle = R.string.incomeTitle
        val targetTitle = R.string.targetTitle
    }

    object Layout {
        /**
         * Upper-case Layout holds these two layouts; lower-case layout and LayoutRes below hold
         * others.
         */
        val item_charm_level_detail = R.layout.item_charm_level_detail
        val item_charm_price_table = R.layout.item_charm_price_table
    }

    object layout {
        val item_band_bank = R.layout.item_band_bank
        val item_report_center = R.layout.item_report_center
        val item_report_pic = R.layout.item_report_pic
    }

    object LayoutRes {
        val item_choose_ali = R.layout.item_choose_ali
        val dialog_choose_ali = R.layout.dialog_choose_ali
    }

    /** BRV view types are layout ids. */
    object ViewType {
        /**
         * Because a view type is a layout id, BIG rows inflate item_vip_big and NORMAL rows
         * inflate item_vip_normal.
         */
        val BIG = R.layout.item_vip_big
        val NORMAL = R.layout.item_vip_normal
    }

    object Res {
        /**
         * The permission screen's layout and the link colour, under names of their own.
         */
        val permissionPage = R.layout.activity_permission_set
        val linkColor = R.color.link_text
    }
}
