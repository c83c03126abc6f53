/*
 * Gives a wheel picker each area's phone code as text with a leading plus sign.
 */
package com.yc.travel.adapter

import com.contrarywind.adapter.WheelAdapter
import com.yc.travel.bean.Area

class ArrayWheelAdapter(val list: List<Area>) : WheelAdapter<String> {
    override fun getItemsCount(): Int = list.size

    override fun getItem(index: Int): String = "+" + list[index].phone_code

    override fun indexOf(o: String): Int = 0
}
