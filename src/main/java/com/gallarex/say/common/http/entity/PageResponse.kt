/*
 * Holds one page of items and the next page number; both default to null.
 */
package com.gallarex.say.common.http.entity

data class PageResponse<T>(val list: List<T>? = null,val pageNext:Int? = null)
