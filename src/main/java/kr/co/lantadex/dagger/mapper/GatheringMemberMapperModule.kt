/*
 * Dagger module that binds GatheringMemberMapper to the graph's StackMaterializer. The provider is
 * unscoped, so each injection gets a new mapper.
 */
package kr.co.lantadex.dagger.mapper

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.mapper.gathering.GatheringMemberMapper
import kr.co.lantadex.data.mapper.stack.StackMaterializer

@Module
class GatheringMemberMapperModule {
    @Provides fun provideGatheringMemberMapper(stackMapper: StackMaterializer): GatheringMemberMapper {
        return GatheringMemberMapper(stackMapper)
    }
}
