/*
 * Dagger module that builds the PC login ViewModel factory and hands it the injected
 * PcLoginUseCase.
 */
package kr.co.lantadex.ui.pc

import com.lantadex.domain.pclogin.PcLoginUseCase
import dagger.Module
import dagger.Provides

@Module
class PcLoginWithAppModule {

    @Provides
    fun provideViewModelFactory(
        requestPcLoginCodeUseCase: PcLoginUseCase,
    ): PcLoginWithAppViewModelFactory =
        PcLoginWithAppViewModelFactory(requestPcLoginCodeUseCase)

}
