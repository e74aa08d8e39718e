/*
 * Obtains device locations for a screen, starting with the fused provider and falling back to the
 * platform GPS provider and then the network provider. Each fix, or a final failure, is reported
 * through locationRequestCallback. requestLocationUpdate starts the chain, and when the fused
 * callback reports that no location is available, requestGpsUpdates runs. That step hands over to
 * requestNetworkUpdates when GPS is off, lacks fine permission, or is later disabled. The network
 * stage ends in onLocationReceiveFailed when that provider is off or disabled, or when the device
 * is offline, and stopRequestLocationUpdate removes all three registrations.
 */
package kr.co.lantadex.data.manager

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.presenter.BasePresenter.BaseView2
import kr.co.lantadex.util.validation.NetworkUtils

class LocationRequestManager(private val context: Context, private val view: BaseView2, private val locationRequest: LocationRequest) : LifecycleObserver {

    /**
     * The minimum time and distance between updates (1000 ms, 1 m) for the GPS and network
     * listeners; the fused stage uses locationRequest instead.
     */
    private val minIntervalMs = 1000L
    private val minDistance = 1.0f

    private val fusedClient = LocationServices.getFusedLocationProviderClient(context)!!
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * While this is null, fixes and failures are silently dropped.
     */
    var locationRequestCallback: LocationCallback? = null

    interface LocationCallback {
        fun onLocationReceived(location: Location)
        fun onLocationReceiveFailed()
    }

    /**
     * Runs on ON_PAUSE only if this instance was added as an observer to a lifecycle, and it
     * removes all three registrations whichever of them were made.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopRequestLocationUpdate() {
        fusedClient.removeLocationUpdates(fusedCallback)
        locationManager.removeUpdates(gpsListener)
        locationManager.removeUpdates(networkListener)
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdate() {
        // The toast appears only when both fine and coarse permission are missing; coarse
        // permission alone passes.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            view.showToast(R.string.permission_location_disagree_alert)
            return
        }

        // A null looper makes the fused client deliver callbacks on the calling thread's looper.
        fusedClient.requestLocationUpdates(locationRequest, fusedCallback, null)
    }

    @SuppressLint("MissingPermission")
    private fun requestGpsUpdates() {
        // The check is repeated here because this method is entered from the fused callback,
        // possibly long after requestLocationUpdate.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            view.showToast(R.string.permission_location_disagree_alert)
            return
        }

        // With GPS switched off or without fine permission, goes straight on to the network provider.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, minIntervalMs, minDistance,
                gpsListener
            )
        } else {
            requestNetworkUpdates()
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestNetworkUpdates() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            view.showToast(R.string.permission_location_disagree_alert)
            return
        }

        // An enabled provider without a connection also counts as a failure.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && NetworkUtils.isOnline()) {
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, minIntervalMs, minDistance,
                networkListener
            )
        } else {
            locationRequestCallback?.onLocationReceiveFailed()
        }
    }

    // Falls back to the GPS provider when the fused provider reports no location
    private val fusedCallback: com.google.android.gms.location.LocationCallback = object : com.google.android.gms.location.LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)

            // A result with no lastLocation is skipped without reporting a failure.
            locationResult.lastLocation?.let { locationRequestCallback?.onLocationReceived(it) }
        }

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            super.onLocationAvailability(locationAvailability)

            // Only an explicit unavailable report starts the fallback, and each such report calls
            // requestGpsUpdates again.
            if (locationAvailability?.isLocationAvailable == false) {
                requestGpsUpdates()
            }
        }
    }


    private val gpsListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            locationRequestCallback?.onLocationReceived(location)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        // GPS being switched off while listening moves on to the network provider.
        override fun onProviderDisabled(provider: String) {
            requestNetworkUpdates()
        }
    }

    private val networkListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            locationRequestCallback?.onLocationReceived(location)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        // The network provider is the last stage, so its being disabled ends in a failure report.
        override fun onProviderDisabled(provider: String) {
            locationRequestCallback?.onLocationReceiveFailed()
        }
    }

}
