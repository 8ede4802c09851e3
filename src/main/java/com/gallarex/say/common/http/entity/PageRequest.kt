/*
 * Holds the page number and page size for a paged request, with a default size of 20.
 */
package com.gallarex.say.common.http.entity

data class PageRequest(val pageNum: Int,val pageSize:Int = 20)
