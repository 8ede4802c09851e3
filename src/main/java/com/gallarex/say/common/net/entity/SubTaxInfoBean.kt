/*
 * Mutable title and context text pair, both defaulting to empty strings.
 */
package com.gallarex.say.common.net.entity

data class SubTaxInfoBean(var title: String = "", var context: String = "")
