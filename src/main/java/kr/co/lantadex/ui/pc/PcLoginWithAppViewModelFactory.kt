/*
 * Builds PcLoginWithAppViewModel with the injected use case when ViewModelProvider asks for it.
 */
package kr.co.lantadex.ui.pc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lantadex.domain.pclogin.PcLoginUseCase

class PcLoginWithAppViewModelFactory(
    private val requestPcLoginCodeUseCase: PcLoginUseCase,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PcLoginWithAppViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PcLoginWithAppViewModel(requestPcLoginCodeUseCase) as T
        }
        // Reached for any requested class that PcLoginWithAppViewModel cannot be assigned to; the
        // exception carries no message.
        throw IllegalArgumentException()
    }

}
