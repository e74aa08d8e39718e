/*
 * Builds the card-related mappers by plain construction. Each method takes its collaborators as
 * parameters and returns a new instance on every call. The methods form a dependency tree. Leaf
 * mappers (image, name, address, telephone, memo, request card book) take no arguments.
 * CardImageMapper and CardDataMapper wrap those leaves, CardMapper and ForwardCardMapper combine
 * an image mapper with a data mapper, and StackMaterializer and InvitationMapper sit on top of
 * CardMapper. Nothing is cached inside the module, so whether one instance is shared across
 * consumers depends entirely on what the caller passes in.
 */
package kr.co.lantadex.dagger.mapper;

import kr.co.lantadex.data.mapper.InvitationMapper;
import kr.co.lantadex.data.mapper.candidate.CandidateMapper;
import kr.co.lantadex.data.mapper.telephone.AddressMapper;
import kr.co.lantadex.data.mapper.telephone.CardDataMapper;
import kr.co.lantadex.data.mapper.telephone.CardImageMapper;
import kr.co.lantadex.data.mapper.telephone.CardMapper;
import kr.co.lantadex.data.mapper.telephone.ForwardCardMapper;
import kr.co.lantadex.data.mapper.telephone.ImageMapper;
import kr.co.lantadex.data.mapper.telephone.NameMapper;
import kr.co.lantadex.data.mapper.telephone.TelephoneMapper;
import kr.co.lantadex.data.mapper.request.RequestCardBookMapper;
import kr.co.lantadex.data.mapper.request.RequestCardMapper;
import kr.co.lantadex.data.mapper.stack.MemoMaterializer;
import kr.co.lantadex.data.mapper.stack.StackMaterializer;

public class CardMapperModule {
    /**
     * Building one StackMaterializer purely through these methods takes nine objects: a
     * CardMapper, which is a CardImageMapper over an ImageMapper plus a CardDataMapper over name,
     * address and telephone mappers, and a MemoMaterializer.
     */
    public StackMaterializer provideStackMapper(CardMapper cardMapper, MemoMaterializer memoMaterializer) {
        return new StackMaterializer(cardMapper, memoMaterializer);
    }

    public CardMapper provideCardMapper(CardImageMapper cardImageMapper, CardDataMapper cardDataMapper) {
        return new CardMapper(cardImageMapper, cardDataMapper);
    }

    public MemoMaterializer provideMemoMapper() {
        return new MemoMaterializer();
    }

    public CardImageMapper provideCardImageMapper(ImageMapper imageMapper) {
        return new CardImageMapper(imageMapper);
    }

    public CardDataMapper provideCardDataMapper(NameMapper nameMapper, AddressMapper addressMapper,
                                                TelephoneMapper telephoneMapper) {
        return new CardDataMapper(nameMapper, addressMapper, telephoneMapper);
    }

    public ImageMapper provideImageMapper() {
        return new ImageMapper();
    }

    public AddressMapper provideAddressMapper() {
        return new AddressMapper();
    }

    public NameMapper provideNameMapper() {
        return new NameMapper();
    }

    public TelephoneMapper provideTelephoneMapper() {
        return new TelephoneMapper();
    }

    public ForwardCardMapper provideForwardCardMapper(CardImageMapper cardImageMapper,
                                                      CardDataMapper cardDataMapper) {
        return new ForwardCardMapper(cardImageMapper, cardDataMapper);
    }

    public CandidateMapper provideCandidateMapper(NameMapper nameMapper) {
        return new CandidateMapper(nameMapper);
    }

    /**
     * The parameter order here is data, image, book, which reverses the image-then-data order of
     * provideCardMapper and provideForwardCardMapper. The types differ, so a swapped call fails to
     * compile rather than misbehaving.
     */
    public RequestCardMapper provideRequestCardMapper(CardDataMapper cardDataMapper, CardImageMapper cardImageMapper,
                                                      RequestCardBookMapper requestCardBookMapper) {
        return new RequestCardMapper(cardDataMapper, cardImageMapper, requestCardBookMapper);
    }

    public RequestCardBookMapper provideRequestCardBookMapper() {
        return new RequestCardBookMapper();
    }

    public InvitationMapper provideInvitationMapper(CardMapper cardMapper) {
        return new InvitationMapper(cardMapper);
    }

}
