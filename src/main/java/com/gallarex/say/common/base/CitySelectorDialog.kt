/*
 * Shows two wheels on a bottom sheet: the province wheel's current row picks the list the city
 * wheel shows, and both wheels' positions are read back as indexes when confirm is tapped.
 */
package com.gallarex.say.common.base

import android.content.Context
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.isVisible
import com.gallarex.say.common.net.entity.ProvinceBean
import com.hefeizhigang.banai.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import wheel.WheelAdapter

/**
 * A province wheel and the chosen province's city wheel, opened on the given ids (else the first
 * rows). Confirm hands the province's and the city's id and name to onSelected; a province without
 * cities gives city 0 and "".
 */
class CitySelectorDialog(
    context: Context,
    private val title: String?,
    private val provinceId: Int,
    private val cityId: Int,
    private val provinces: List<ProvinceBean>,
    private val onSelected: (Int, String, Int, String) -> Unit,
) : BaseBottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_selector

    /**
     * Wheel labels are the adapter items' toString values, in adapter order.
     */
    private fun <T> WheelAdapter<T>.rows(): List<String> = (0 until size()).map { getItem(it).toString() }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_selector_title).text = title
        val provinceWheel = findViewById<NumberPicker>(R.id.np_first)
        val cityWheel = findViewById<NumberPicker>(R.id.np_second)
        cityWheel.isVisible = true
        // indexOfFirst gives -1 when no province has provinceId.
        val provinceIndex = provinces.indexOfFirst { it.id == provinceId }
        provinceWheel.setOptions(ProvinceWheelAdapter(provinces).rows(), provinceIndex)
        fun showCities(province: ProvinceBean?, selectedCityId: Int) {
            val cities = province?.cityList.orEmpty()
            cityWheel.setOptions(CityWheelAdapter(cities).rows(), cities.indexOfFirst { it.id == selectedCityId })
        }
        // Reads the province wheel after setOptions, so the city list follows the row it actually
        // shows, with the saved cityId preselected.
        showCities(provinces.getOrNull(provinceWheel.value), cityId)
        // A new province passes city id 0, so its list opens on a city with id 0 if there is one,
        // else as with no match.
        provinceWheel.setOnValueChangedListener { _, _, index -> showCities(provinces.getOrNull(index), 0) }
        findViewById<TextView>(R.id.tv_selector_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_selector_confirm).setOnClickListener {
            dismiss()
            // The sheet closes first; an empty provinces list leaves no row, so onSelected is not
            // called.
            val province = provinces.getOrNull(provinceWheel.value) ?: return@setOnClickListener
            val city = province.cityList.getOrNull(cityWheel.value)
            onSelected(province.id, province.name, city?.id ?: 0, city?.name ?: "")
        }
    }

    companion object {
        /**
         * Shows the sheet with the white navigation bar that bottom sheets share.
         */
        fun show(
            context: Context,
            title: String?,
            homeProvinceId: Int,
            homeCityId: Int,
            provinces: List<ProvinceBean>,
            onSelected: (Int, String, Int, String) -> Unit,
        ): BasePopupView = XPopup.Builder(context)
            .navigationBarColor(popupNavigationBarColor())
            .asCustom(CitySelectorDialog(context, title, homeProvinceId, homeCityId, provinces, onSelected))
            .show()
    }
}
