/*
 * Gives a wheel picker each province's name by position, reading size and items straight from the
 * list given at construction.
 */
package com.gallarex.say.common.base

import com.gallarex.say.common.net.entity.ProvinceBean
import wheel.WheelAdapter

/**
 * 描述 自定义省份列表
 */
class ProvinceWheelAdapter(val provinces: List<ProvinceBean>) :
    WheelAdapter<String> {
    override fun size(): Int {
        return provinces.size
    }

    override fun getItem(index: Int): String {
        return provinces[index].name
    }

    override fun indexOf(o: String?): Int {
        return 0
    }
}
