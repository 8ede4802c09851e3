/*
 * Tax account record in which only tax_id has no default, so every construction must pass it.
 */
package com.gallarex.say.common.net.entity

data class TaxAccountBean(
        var tax_id: Int,

        var name: String = "",

        var context: String = "",

        var rela_money:String ="",

         var taxInfo : List<TaxInfoBean> = listOf(),

         var is_select : Int = 0
)
