/*
 * Builds the mappers and materializers that the factories in this package hand out, with each
 * method constructing a new instance from the collaborators passed in. The sharebook stack mapper
 * is made from a card mapper and a memo mapper, so both must exist before it can be built.
 */
package kr.co.lantadex.dagger.mapper;

import kr.co.lantadex.data.mapper.TeamUserMapper;
import kr.co.lantadex.data.materializer.team.TeamMemberMaterializer;
import kr.co.lantadex.data.mapper.sharebook.SharebookCardMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookMemberMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookMemoMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookStackMapper;
import kr.co.lantadex.data.mapper.telephone.CardDataMapper;
import kr.co.lantadex.data.mapper.telephone.CardImageMapper;

public class MapperModule {
	public TeamMemberMaterializer provideTeamMemberMapper(TeamUserMapper entity) {
		return new TeamMemberMaterializer(entity);
	}

	public SharebookMemberMapper provideSharebookMemberMapper(TeamUserMapper entity) {
		return new SharebookMemberMapper(entity);
	}

	public SharebookCardMapper provideSharebookCardMapper(CardImageMapper cardEntity, CardDataMapper member) {
		return new SharebookCardMapper(cardEntity, member);
	}

	/**
	 * Needs a card mapper and a memo mapper already built; SharebookStackMapperFactory resolves
	 * both from its providers before it calls this method.
	 */
	public SharebookStackMapper provideSharebookStackMapper(SharebookCardMapper cardMapper, SharebookMemoMapper memoMapper) {
		return new SharebookStackMapper(cardMapper, memoMapper);
	}

	/**
	 * Takes no inputs, so its factory keeps only the module and calls this method with no
	 * arguments.
	 */
	public SharebookMemoMapper provideSharebookMemoMapper() {
		return new SharebookMemoMapper();
	}
}
