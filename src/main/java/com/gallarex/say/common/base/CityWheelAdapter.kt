/*
 * Gives a wheel picker each city's name by position, reading size and items straight from the list
 * given at construction.
 */
package com.gallarex.say.common.base

import com.gallarex.say.common.net.entity.CityBean
import wheel.WheelAdapter

/**
 * 描述 自定义城市列表
 */
class CityWheelAdapter(val cities: List<CityBean>) :
    WheelAdapter<String> {
    override fun size(): Int {
        return cities.size
    }

    override fun getItem(index: Int): String {
        return cities[index].name
    }

    override fun indexOf(o: String?): Int {
        return 0
    }
}
