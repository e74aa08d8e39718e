/*
 * Constructs the card, stack, memo, map and request helpers from their retrofit APIs and mappers.
 * StackApiHelper sits at the centre: provideStackHelper builds it, and the card, forward-card,
 * memo, master-card and live-candidate helpers each take one as a parameter, so it must be
 * available before those are built. provideMasterCardHelper also depends on the
 * RequestCardApiHelper from provideRequestCardHelper. Each method constructs a new object per
 * call.
 */
package kr.co.lantadex.dagger.provider;

import kr.co.lantadex.data.helper.MasterCardHelper;
import kr.co.lantadex.data.helper.cardimage.CardImageUploader;
import kr.co.lantadex.data.helper.stack.CardHelper;
import kr.co.lantadex.data.helper.stack.ForwardCardHelper;
import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.data.helper.stack.MapApiHelper;
import kr.co.lantadex.data.helper.stack.MapHelper;
import kr.co.lantadex.data.helper.stack.MemoHelper;
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.mapper.InvitationMapper;
import kr.co.lantadex.data.mapper.telephone.CardMapper;
import kr.co.lantadex.data.mapper.telephone.ForwardCardMapper;
import kr.co.lantadex.data.mapper.candidate.CandidateMapper;
import kr.co.lantadex.data.mapper.request.RequestCardMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookStackMapper;
import kr.co.lantadex.data.mapper.stack.MemoMaterializer;
import kr.co.lantadex.data.mapper.stack.StackMaterializer;
import kr.co.lantadex.data.retrofit.service.CardApi;
import kr.co.lantadex.data.retrofit.service.CardForwardApi;
import kr.co.lantadex.data.retrofit.service.CardRequestApi;
import kr.co.lantadex.data.retrofit.service.LiveApi;
import kr.co.lantadex.data.retrofit.service.MapApi;
import kr.co.lantadex.data.retrofit.service.StackApi;
import kr.co.lantadex.data.retrofit.service.StackMemoApi;
import kr.co.lantadex.data.retrofit.service.map.DaumMapApi;
import kr.co.lantadex.data.retrofit.research.CardRawImageService;

public class CardHelperModule {

    /**
     * StackMaterializer is also taken by provideCardHelper, so the same mapper type feeds both the
     * stack helper and the card helper.
     */
    public StackApiHelper provideStackHelper(StackApi stackApi, StackMaterializer materializer,
                                             InvitationMapper invitationMapper) {
        return new StackApiHelper(stackApi, materializer, invitationMapper);
    }

    public CardHelper provideCardHelper(CardApi cardApi, CardMapper mapper,
                                        StackMaterializer materializer, SharebookStackMapper sharebookStackMapper, StackApiHelper stackHelper) {
        return new CardHelper(cardApi, mapper, materializer, sharebookStackMapper, stackHelper);
    }

    public ForwardCardHelper provideForwardCardHelper(CardForwardApi api, CardMapper cardMapper,
                                                      ForwardCardMapper mapper, StackApiHelper stackHelper) {
        return new ForwardCardHelper(api, cardMapper, mapper, stackHelper);
    }

    public RequestCardApiHelper provideRequestCardHelper(CardRequestApi api, RequestCardMapper mapper) {
        return new RequestCardApiHelper(api, mapper);
    }

    /**
     * Despite the method name, this returns a CardImageUploader built on the raw image service.
     */
    public CardImageUploader provideResearchHelper(CardRawImageService rawImageService) {
        return new CardImageUploader(rawImageService);
    }

    public MemoHelper provideMemoHelper(StackMemoApi memoApi, MemoMaterializer memoMapper, StackApiHelper stackHelper) {
        return new MemoHelper(memoApi, memoMapper, stackHelper);
    }

    /**
     * Combines two helpers built in this module; HelperModule.provideStatusHelper in turn consumes
     * the MasterCardHelper made here.
     */
    public MasterCardHelper provideMasterCardHelper(StackApiHelper stackHelper, RequestCardApiHelper requestCardApiHelper) {
        return new MasterCardHelper(stackHelper, requestCardApiHelper);
    }

    public LiveCandidateHelper provideLiveHelper(LiveApi liveApi, CandidateMapper candidateMapper, StackApiHelper stackApiHelper) {
        return new LiveCandidateHelper(liveApi, candidateMapper, stackApiHelper);
    }

    /**
     * Two different types named MapApi exist: this parameter is the one in the service.map
     * package, written out in full, while provideMybookMapHelper takes the imported MapApi from
     * the service package.
     */
    public MapHelper provideMapHelper(DaumMapApi daumMapApi, kr.co.lantadex.data.retrofit.service.map.MapApi mapSearchApi) {
        return new MapHelper(daumMapApi, mapSearchApi);
    }

    /**
     * Takes only the service-package MapApi and does not share the search API used by MapHelper.
     */
    public MapApiHelper provideMybookMapHelper(MapApi mapApi) {
        return new MapApiHelper(mapApi);
    }
}
