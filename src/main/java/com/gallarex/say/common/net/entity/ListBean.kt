/*
 * Holds one reply whose payload is a list of any item type.
 */
package com.gallarex.say.common.net.entity

/**
 * The list defaults to null, so readers must handle it being absent.
 */
data class ListBean<T>(
    val list: List<T>? = null,
)
