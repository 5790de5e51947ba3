/*
 * Lets the user pick a city, either from the device location or from a city picker, resolves it
 * through the server, and on confirmation sends the resolved city back as user info. Locations are
 * requested on permission result, on resume and from the picker's locate action, and they come
 * back through the currentCityLocation subscription set up in initEvent. Every pick goes through
 * onSelectCity, which stores the resolved model and enables button2. button2 then feeds that model
 * to updateInfo, which updates the user and follows the next_screen from the response meta. Two
 * flags keep each kind of request from running twice at once.
 */
package com.soldalio.naren.ui.activity.profile

import android.os.Bundle
import app.common.AuthManager2
import app.common.LocationManager
import app.common.PermissionHelper
import app.common.ToastManager
import com.soldalio.naren.databinding.ActivityLocationBinding
import com.soldalio.naren.model.AppEventCategory
import com.soldalio.naren.model.AppEventType
import com.soldalio.naren.model.LocationModel
import com.soldalio.naren.model.ResolveCityModel
import app.network.Network
import app.util.JsonAccess
import com.beust.klaxon.JsonObject
import app.model.ParamFactory
import ui.pager.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity
import com.zaaach.citypicker.model.LocateState
import com.zaaach.citypicker.model.LocatedCity
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class LocationActivity : Hilt_LocationActivity() {
    private lateinit var binding: ActivityLocationBinding

    /**
     * Set while an updateInfo request is in flight; cleared on both success and failure.
     */
    var isLoading = false
    /**
     * Same guard for the resolveCity request made by onSelectCity.
     */
    private var isFetchingData = false

    /**
     * Never reset here, so only the first usable location is auto-picked; later locations only
     * refresh the picker's located entry.
     */
    private var isAutoSetCity = false

    private lateinit var cityPicker: CityPicker

    @Inject
    lateinit var authManager: AuthManager2

    @Inject
    lateinit var locationManager: LocationManager

    /**
     * Null until a resolve succeeds, so a button2 click before then does nothing.
     */
    private var resolveCityModel: ResolveCityModel? = null

    @Inject
    lateinit var network: Network

    /**
     * A location without a province or a city converts to null and is ignored entirely.
     */
    private fun onReceivedLocation(locationModel: LocationModel) {
        val locatedCity = convertToLocatedCity(locationModel)
        if (locatedCity != null) {
            // The first located city is picked automatically once
            if (!isAutoSetCity) {
                isAutoSetCity = true
                onPickCity(locatedCity)
            }
            // cityPicker is lateinit and assigned in initView; if a location arrives before that,
            // this access throws.
            cityPicker.locateComplete(locatedCity, LocateState.SUCCESS)
        }
    }

    private fun showCityPicker() {
        val hotCities = ArrayList<HotCity>()
        hotCities.add(HotCity("北京", "北京", "101010100"))
        hotCities.add(HotCity("上海", "上海", "101020100"))
        hotCities.add(HotCity("广州", "广东", "101280101"))
        hotCities.add(HotCity("深圳", "广东", "101280601"))
        hotCities.add(HotCity("杭州", "浙江", "101210101"))
        hotCities.add(HotCity("海外", "海外", "101210101"))

        cityPicker.enableAnimation(true)
        // Uses the last cached location, which may be null if nothing has been located yet.
        cityPicker.setLocatedCity(getLocatedCity())
        cityPicker.setHotCities(hotCities)
        cityPicker.setOnPickListener(object : OnPickListener {
            override fun onPick(position: Int, data: City) {
                onPickCity(data)
            }

            override fun onCancel() {
            }

            // The new location does not come back here; it arrives through the initEvent
            // subscription and reaches the picker via onReceivedLocation.
            override fun onLocate() {
                locationManager.requestLocation()
            }
        })
        cityPicker.show()
    }

    private fun getLocatedCity(): LocatedCity? {
        return convertToLocatedCity(locationManager.lastCityLocation)
    }

    /**
     * Only the name is forwarded; the picked City's province and code are dropped.
     */
    fun onPickCity(city: City) {
        val selectedCity = city.name
        onSelectCity(selectedCity)
    }

    fun onSelectCity(city: String) {
        // A second selection made during a pending request is discarded, not queued.
        if (isFetchingData) {
            Timber.d("fetching data in progress, stopped fetch again")
            return
        }
        isFetchingData = true
        getCurrentScreen()

        network.request(
            scopeProvider,
            network.api().resolveCity(city),
            success = {
                Timber.d("Success! -> %s", it)
                isFetchingData = false
                it.body?.let { responseModel ->
                    responseModel.data?.let { data ->
                        Timber.d("data: $data")
                        val locatedCity = data.city

                        // On a null city the previous resolveCityModel and button state stay as
                        // they were, so an earlier result can still be confirmed.
                        if (locatedCity != null) {
                            binding.infoRow1.setDetailText(locatedCity)
                            resolveCityModel = data
                            binding.button2.isEnabled = true
                        } else {
                            Timber.d("meta: ${responseModel.meta}")
                        }
                    } ?: run {
                        Timber.d("meta: ${responseModel.meta}")
                    }
                }
            },
            failure = {
                Timber.d("Error! -> %s", it)
                isFetchingData = false
            }
        )
    }

    /**
     * For example, a location with province "A" and city "B" gives LocatedCity("B", "A", "0"); a
     * null model, location, province or city gives null.
     */
    fun convertToLocatedCity(locationModel: LocationModel?): LocatedCity? {
        if (locationModel == null) {
            return null
        }
        val location = locationModel.location ?: return null

        val provideName = location.province
        val cityName = location.city
        if (provideName == null || cityName == null) {
            return null
        } else {
            Timber.i("locateComplete: $locationModel")
        }

        // The code is fixed at "0" because the location carries no city code.
        return LocatedCity(cityName, provideName, "0")
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        binding =
            ActivityLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // The callback ignores the granted flag and requests a location either way.
        PermissionHelper.requestLocationPermission(this, { allowPermissions, _ ->
            locationManager.requestLocation()
        })
    }

    override fun initEvent() {
        // Null emissions are skipped, so a cleared location never reaches the picker.
        autoSubscribe(locationManager.currentCityLocation) { locationModel ->
            if (locationModel != null) {
                onReceivedLocation(locationModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Requesting again on every resume refreshes the location when the user comes back to the
        // screen.
        locationManager.requestLocation()
    }

    override fun initView(savedInstanceState: Bundle?) {
        cityPicker = CityPicker.from(this)
        // Stays disabled until onSelectCity gets a non-null city from the server.
        binding.button2.isEnabled = false

        binding.button2.onClick {
            resolveCityModel?.let {
                // The values come straight from the resolved model, so any of them may be null.
                val infoData = JsonObject(
                    mutableMapOf(
                        "city" to it.city,
                        "city_id" to it.city_id,
                        "origin_city" to it.origin_city
                    )
                )
                updateInfo(infoData)
            }
        }

        binding.infoRow1.onClick {
            showCityPicker()
        }

        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The request body pairs the current screen name with the given info; a call made while one is
     * pending returns without doing anything.
     */
    fun updateInfo(infoData: JsonObject) {
        if (isLoading) {
            return
        }
        isLoading = true
        // A null screen name is sent as an empty string.
        val screenName = getCurrentScreen() ?: ""
        network.request(
            scopeProvider,
            network.api().updateInfo(ParamFactory.toRequestBody(screenName), ParamFactory.toRequestBody(infoData)),
            success = {
                Timber.d("Success! -> %s", it)
                isLoading = false
                it.body?.let { responseModel ->
                    responseModel.data?.let {
                        // Replaces the stored user with the server's returned user data.
                        authManager.updateUser(it)
                    }
                    val cookie = it.meta
                    cookie?.let { cook ->
                        Timber.d("meta: ${cook}")
                        // Without a next_screen in meta, no navigation is attempted.
                        val nextScreen = JsonAccess.getString(cook.get("next_screen"))
                        nextScreen?.let { next ->
                            Timber.d("next_screen: $next")
                            // handleNextScreen gets the whole meta object, and a false return
                            // shows an error toast instead of navigating.
                            if (!authManager.handleNextScreen(next, cookie)) {
                                ToastManager.show(
                                    "授权信息处理失败"
                                )
                            }
                        }
                    }
                }
            },
            failure = { networkError ->
                Timber.d("Error! -> %s", networkError)
                isLoading = false
                authManager.logEvent(
                    "update_info_failed",
                    mapOf("screen" to screenName, "error" to (networkError.description ?: "")),
                    AppEventCategory.trigger,
                    AppEventType.app
                )
            }
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
