/*
 * Opens addresses and coordinates in several targets: an in-app map screen, the default map app,
 * Kakao Navi, Naver, Tmap, Kakao Taxi, a Kakao share and the clipboard. It also converts between
 * Google's LatLng and the app's MapLatLng, and uses a coordinate box test to decide whether a
 * point should use Naver maps. Most methods hand off to helpers such as InviteShareUtil,
 * ActivityStarter or TmapNavigator. Two of them log an analytics event first.
 */
package kr.co.lantadex.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.kakao.kakaonavi.KakaoNaviParams
import com.kakao.kakaonavi.KakaoNaviService
import com.kakao.kakaonavi.Location
import com.kakao.kakaonavi.NaviOptions
import com.kakao.kakaonavi.options.CoordType
import com.kakao.kakaonavi.options.RpOption
import com.kakao.kakaonavi.options.VehicleType
import kr.co.lantadex.R
import kr.co.lantadex.common.constant.GeneralConstants
import kr.co.lantadex.data.entity.card.Address
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.map.MapFullDetailActivity
import kr.co.lantadex.ui.map.engine.MapLatLng
import kr.co.lantadex.ui.social.KakaoShare
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.InviteShareUtil
import kr.co.lantadex.util.intent.IntentFactory

object MapAppUtil {
    @JvmStatic
    fun isMapNaver(latitude: Double, longitude: Double): Boolean {
        return isInKorea(latitude, longitude)
    }

    /**
     * Checks four latitude bands from north to south, each with its own eastern longitude limit.
     * Example: lat 37.5, lng 127.0 falls in the first band and returns true. Lat 34.0, lng 130.0
     * lands in the third band but exceeds its 129.00 limit, so it returns false. Bounds are
     * inclusive, and a shared edge such as 35.50 matches the first band checked.
     */
    private fun isInKorea(lat: Double?, lng: Double?): Boolean {
        if (lat == null) {
            return false
        }
        if (lng == null) {
            return false
        }
        if (lat >= 35.50 && lat <= 38.65 && lng >= 124.50 && lng <= 132.00) {
            return true
        }
        if (lat >= 34.90 && lat <= 35.50 && lng >= 124.50 && lng <= 131.00) {
            return true
        }
        if (lat >= 33.90 && lat <= 34.90 && lng >= 124.50 && lng <= 129.00) {
            return true
        }
        return if (lat >= 33.10 && lat <= 33.90 && lng >= 124.50 && lng <= 128.50) {
            true
        } else false
    }

    @JvmStatic
    fun showMapDetailView(context: Context, address: Address, addressName: String) {

        // The extra keys are string literals here, so MapFullDetailActivity has to read exactly
        // these names.
        val intent = Intent(context, MapFullDetailActivity::class.java)
            .putExtra("ADDRESS_INTENT_KEY", address)
            .putExtra("ADDRESS_NAME_INTENT_KEY", addressName)

        ActivityStarter.startActivity(context, intent)
    }

    @JvmStatic
    fun showDefaultMapApp(context: Context, name: String?, lat: Double, lng: Double) {
        AnalyticsTracker.logCustom("Address", "EventCount", "etc")
        InviteShareUtil.gotoMap(context, name, lat, lng)
    }

    fun showKakaoNaviApp(context: Context, lat: Double, lng: Double, name: String?) {
        // Longitude is passed before latitude, the reverse of this method's own parameter order.
        val destination = Location.newBuilder(name, lng, lat).build()

        // WGS84 is the coordinate system of the plain GPS degree values this method receives.
        val options = NaviOptions.newBuilder()
            .setCoordType(CoordType.WGS84)
            .setVehicleType(VehicleType.FIRST)
            .setRpOption(RpOption.SHORTEST)
            .build()

        val params = KakaoNaviParams.newBuilder(destination).setNaviOptions(options)

        KakaoNaviService.getInstance().navigate(context, params.build())
    }

    fun showNaverMapApp(context: Context, lat: Double, lng: Double) {
        InviteShareUtil.gotoNaverNavi(context, lat, lng)
    }

    /**
     * Unlike the other methods this takes Float coordinates, so callers converting from Double
     * lose precision.
     */
    fun showTmapApp(context: Context, name: String?, lat: Float, lng: Float) {
        TmapNavigator.navigate(context, name, lat, lng)
    }

    @JvmStatic
    fun sendAddressToKakaoTaxi(context: Context, lat: Double, lng: Double) {
        AnalyticsTracker.logCustom("Address", "EventCount", "kakaoTaxi")

        // The URL is built in two pieces. With lat 37.5 and lng 127.0, the final query is
        // type=taxi&dest_lat=37.5&dest_lng=127.0&ref= followed by the English app name. The values
        // are inserted without encoding.
        val destination = "http://t.kakao.com/launch?type=taxi&dest_lat=$lat"

        val intent = IntentFactory.getActionViewIntent(
            Uri.parse("$destination&dest_lng=$lng&ref=${GeneralConstants.APP_NAME_EN}")
        )

        ActivityStarter.startActivity(context, intent)
    }

    fun shareAddressToKakao(context: Context, title: String, message: String, address: String) {
        KakaoShare(context).sendAddressToNaverMap(title, message, address)
    }

    fun shareAddressToClipboard(context: Context, view: BasePresenter.BaseView2, address: String) {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // The clip is labelled with the app name and holds only the plain address text. The view
        // then shows a confirmation toast from resources.
        val clip = ClipData.newPlainText(GeneralConstants.APP_NAME, address)
        clipboard.setPrimaryClip(clip)

        view.showToast(context.resources.getString(R.string.copy_detail_address))
    }

    @JvmStatic
    fun convertToRmbr(latLng: LatLng): MapLatLng {
        return MapLatLng(
            latLng.latitude,
            latLng.longitude,
        )
    }

    @JvmStatic
    fun convertToGoogle(latLng: MapLatLng): LatLng {
        return LatLng(latLng.latitude, latLng.longitude)
    }
}
