/*
 * Dagger module that builds RenewalResponseMapper from the graph's StackMaterializer. The provider
 * is unscoped, so each injection site gets its own instance.
 */
package kr.co.lantadex.dagger.mapper

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.mapper.stack.RenewalResponseMapper
import kr.co.lantadex.data.mapper.stack.StackMaterializer

@Module
class RenewalResponseMapperModule {
    @Provides fun provideRenewalResponseMapper(stackMapper: StackMaterializer): RenewalResponseMapper {
        return RenewalResponseMapper(stackMapper)
    }
}
