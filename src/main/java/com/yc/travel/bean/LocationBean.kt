/*
 * Carries fixed nullable coordinates plus mutable, nullable address, city and province text.
 */
package com.yc.travel.bean

data class LocationBean(
    val latitude: Double?,
    val longitude: Double?,
) {
    var address: String? = null
    var city: String? = null
    var province: String? = null
}
