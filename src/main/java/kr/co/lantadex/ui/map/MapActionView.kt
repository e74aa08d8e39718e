/*
 * Compound view holding a card's address action buttons: default map, navigation chooser, taxi and
 * share. Setting card rebinds all four click listeners from the card's address. initialize must
 * supply the host activity before the navigation or share button is tapped, because those two open
 * MapActionNaviBottomSheet or MapActionShareBottomSheet through it. The other two buttons call
 * MapAppUtil directly.
 */
package kr.co.lantadex.ui.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast
import kr.co.lantadex.R
import kr.co.lantadex.binding.MapAddressShareBinding
import kr.co.lantadex.data.entity.card.BaseCard
import kr.co.lantadex.data.helper.stack.MapHelper
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.MapAppUtil
import kr.co.lantadex.util.ResourceUtil

class MapActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: MapAddressShareBinding
    /**
     * lateinit: tapping navigation or share before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: BaseActivity

    private var mapHelper: MapHelper? = null

    /**
     * Each assignment, null included, replaces all four click listeners; until card is first set,
     * this class installs none.
     */
    var card: BaseCard? = null
        set(value) {
            field = value
            bindCard()
        }

    init {
        binding = MapAddressShareBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    fun initialize(activity: BaseActivity, mapHelper: MapHelper) {
        this.activity = activity
        this.mapHelper = mapHelper
    }

    private fun bindCard() {
        // Values are read once here and captured by the listeners, so later changes inside the
        // same card object are not seen until card is reassigned.
        val address = card?.data?.address
        // A missing address or coordinate falls back to 0.0, so a card without an address still
        // launches the map and taxi actions at latitude 0.0, longitude 0.0.
        val latitude = address?.latitude ?: 0.0
        val longitude = address?.longitude ?: 0.0

        // 기본 지도
        binding.btnAddressFindRoute.setOnClickListener {
            showDefaultMapApp(address?.defaultAddress, latitude, longitude)
        }

        // 네비게이션
        binding.btnAddressNavi.setOnClickListener {
            showNaviBottomSheet(address?.defaultAddress, latitude, longitude)
        }

        // 카카오택시
        binding.btnAddressKakaoTaxi.setOnClickListener {
            sendAddressToKakaoTaxi(latitude, longitude)
        }

        // 공유하기
        binding.btnAddressShare.setOnClickListener {
            showShareAddressBottomSheet()
        }
    }

    /**
     * Only the route, navigation and taxi buttons are toggled, with disabled ones drawn at 20%
     * opacity; the share button keeps its state.
     */
    fun setEnableView(isEnable: Boolean) {
        val alpha = if (isEnable) 1.0f else 0.2f
        binding.btnAddressFindRoute.isEnabled = isEnable
        binding.btnAddressFindRoute.alpha = alpha
        binding.btnAddressNavi.isEnabled = isEnable
        binding.btnAddressNavi.alpha = alpha
        binding.btnAddressKakaoTaxi.isEnabled = isEnable
        binding.btnAddressKakaoTaxi.alpha = alpha
    }

    /**
     * 지정한 위치로 기본 지도 어플을 실행한다.
     */
    private fun showDefaultMapApp(address: String?, latitude: Double, longitude: Double) {
        MapAppUtil.showDefaultMapApp(context, address, latitude, longitude)
    }

    /**
     * 지정한 위치를 목적지로 하여 네비게이션을 실행한다.
     */
    private fun showNaviBottomSheet(address: String?, latitude: Double, longitude: Double) {
        // The place name comes from the card's addressName, separate from the defaultAddress
        // passed as address.
        MapActionNaviBottomSheet(
            env = activity,
            address = address,
            latitude = latitude,
            longitude = longitude,
            placeName = card?.data?.addressName,
        ).let {
            activity.showBottomSheet(it)
        }
    }

    /**
     * 지정한 위치를 목적지로 하여 카카오택시를 실행한다.
     */
    private fun sendAddressToKakaoTaxi(latitude: Double, longitude: Double) {
        MapAppUtil.sendAddressToKakaoTaxi(
            context = context,
            lat = latitude,
            lng = longitude,
        )
    }

    /**
     * 지정한 위치를 공유할 수 있는 BottomSheet 를 보여준다.
     */
    private fun showShareAddressBottomSheet() {
        // A null card, for example after card = null, shows a toast instead of a sheet.
        if(card != null) {
            MapActionShareBottomSheet(
                env = activity,
                card = card!!,
            ).let {
                activity.showBottomSheet(it)
            }
        }
        else {
            Toast.makeText(
                context,
                ResourceUtil.getString(R.string.forward_address_empty_guide),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
