/*
 * Turns a Baidu location fix into a flat, serializable record: coordinates equal to a sentinel
 * become null, radius, direction and speed are copied as doubles, and the fix time is reformatted
 * with eight extra hours on its offset. The source fix is kept in a JVM-transient field.
 */
package com.soldalio.naren.model

import com.baidu.location.BDLocation
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz as ZonedTime
import com.soywiz.klock.TimezoneOffset
import com.soywiz.klock.hours
import app.model.TimeUtils

data class LocationModel(
    var user_location_id: Int = 0,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var altitude: Double? = null,
    var vertical_accuracy: Double? = null,
    var horizontal_accuracy: Double? = null,
    var course: Double? = null,
    var speed: Double? = null,
    var locate_at: String? = null,
    var bd_loctype: Int? = null,
    var bd_coorType: String? = null,
    @kotlin.jvm.Transient var location: BDLocation? = null
) {
    companion object {
        fun from(location: BDLocation): LocationModel {
            val model: LocationModel = LocationModel()
            model.location = location
            model.bd_loctype = Integer.valueOf(location.getLocType())
            model.bd_coorType = location.getCoorType()
            // Double.MIN_VALUE, the smallest positive double, is treated as "no value"; only an
            // exact match becomes null.
            model.latitude =
                    if (location.getLatitude() == java.lang.Double.MIN_VALUE) null else location.getLatitude()
            model.longitude =
                    if (location.getLongitude() == java.lang.Double.MIN_VALUE) null else location.getLongitude()
            model.altitude =
                    if (location.getAltitude() == java.lang.Double.MIN_VALUE) null else location.getAltitude()
            // The source supplies no vertical accuracy, so this is always null.
            model.vertical_accuracy = null
            model.horizontal_accuracy =
                    java.lang.Double.valueOf(location.getRadius().toDouble())
            model.course =
                    java.lang.Double.valueOf(location.getDirection().toDouble())
            model.speed = java.lang.Double.valueOf(location.getSpeed().toDouble())
            // Shift the parsed time's offset by 8; a time that fails to parse leaves locate_at null
            var locateAt: String? = null
            try {
                val parsed: ZonedTime = TimeUtils.parse(location.getTime())
                // Eight hours is 28,800,000 ms.
                val extraOffset: Double = 8.hours.milliseconds
                val time: Double = parsed.utc.unixMillis
                // The UTC instant stays the same and only the offset grows, so a time parsed as
                // 10:00 at +00:00 formats as 18:00 at +08:00.
                val timeZoneOffset: Double = parsed.offset.totalMilliseconds + extraOffset
                locateAt = TimeUtils.format(ZonedTime.utc(DateTime(time), TimezoneOffset(timeZoneOffset)))
            } catch (e: Throwable) {
            }
            model.locate_at = locateAt
            return model
        }
    }

    /**
     * True only when both coordinates are null; a fix with just one coordinate is not empty.
     */
    val isEmpty: Boolean
        get() {
            return this.latitude == null && this.longitude == null
        }
}
