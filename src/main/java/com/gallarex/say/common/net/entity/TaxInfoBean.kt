/*
 * Titled tax text entry, where subTaxInfo defaults to null rather than an empty list.
 */
package com.gallarex.say.common.net.entity

data class TaxInfoBean (
      var title: String = "",
      var context: String = "",
      var subTaxInfo:List<SubTaxInfoBean>? =null
)
