/*
 * Holds four nullable city fields with no defaults, so every constructor call must supply each
 * one.
 */
package com.soldalio.naren.model

data class ResolveCityModel (
        var city: String?,
        var origin_city: String?,
        var city_id: String?,
        var city_info: Any?
)
