/*
 * Display record with an integer isShow field, where jumpRouter defaults to null rather than
 * empty.
 */
package com.gallarex.say.common.net.entity

data class TaxViewBean(val isShow:Int = 0,val title: String = "", val content: String = "" , var jumpRouter:List<SystemNotificationBean>? =null)
