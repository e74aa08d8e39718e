/*
 * Supplies the team, guide-mail and shared-book service interfaces used by the Team and Sharebook
 * factories in this package. Each method passes an interface class to a lookup and returns the
 * result unchanged. Most go through RetrofitManager.get().getInstance, while three use
 * MainApiFactory.INSTANCE.getInstance instead. The module has no fields, so methods can be called
 * in any order and on any instance with the same outcome. Nothing here caches; any reuse of
 * instances depends on the two lookups.
 */
package kr.co.lantadex.dagger.api.provider;

import kr.co.lantadex.data.retrofit.RetrofitManager;
import kr.co.lantadex.data.retrofit.factory.MainApiFactory;
import kr.co.lantadex.data.retrofit.memo.BookService;
import kr.co.lantadex.data.retrofit.memo.CardService;
import kr.co.lantadex.data.retrofit.memo.GroupService;
import kr.co.lantadex.data.retrofit.memo.MemberService;
import kr.co.lantadex.data.retrofit.memo.MemoService;
import kr.co.lantadex.data.retrofit.memo.StackService;
import kr.co.lantadex.data.retrofit.memo.TeamMemoService;
import kr.co.lantadex.data.retrofit.memo.TrashedCardService;
import kr.co.lantadex.data.retrofit.guidemail.ContractService;
import kr.co.lantadex.data.retrofit.guidemail.InstrumentGuideMailService;
import kr.co.lantadex.data.retrofit.guidemail.MapService;
import kr.co.lantadex.data.retrofit.guidemail.ProductGuideMailService;
import kr.co.lantadex.data.retrofit.guidemail.TeamLinkService;
import kr.co.lantadex.data.retrofit.guidemail.TeamMemberService;
import kr.co.lantadex.data.retrofit.guidemail.TeamService;

public class TeamSharebookModule {

	public TeamService provideTeamApi() {
		return RetrofitManager.get().getInstance(TeamService.class);
	}

	public TeamMemberService provideTeamMemberApi() {
		return RetrofitManager.get().getInstance(TeamMemberService.class);
	}

	public TeamLinkService providTeamLinkApi() {
		return RetrofitManager.get().getInstance(TeamLinkService.class);
	}

	/**
	 * Uses MainApiFactory rather than RetrofitManager, so this service is resolved through a
	 * different lookup than the team services around it; switching lookups changes where the
	 * instance comes from.
	 */
	public InstrumentGuideMailService provideTeamInstrumentApi() {
		return MainApiFactory.INSTANCE.getInstance(InstrumentGuideMailService.class);
	}

	public ContractService provideTeamContractApi() {
		return RetrofitManager.get().getInstance(ContractService.class);
	}

	/**
	 * Second MainApiFactory-backed method; product guide mail and instrument guide mail share that
	 * lookup.
	 */
	public ProductGuideMailService provideTeamProductApi() {
		return MainApiFactory.INSTANCE.getInstance(ProductGuideMailService.class);
	}

	public MapService provideTeamMapApi() {
		return RetrofitManager.get().getInstance(MapService.class);
	}

	public BookService provideSharebookApi() {
		return RetrofitManager.get().getInstance(BookService.class);
	}

	public StackService provideSharebookStackApi() {
		return RetrofitManager.get().getInstance(StackService.class);
	}

	public MemberService provideSharebookMemberApi() {
		return RetrofitManager.get().getInstance(MemberService.class);
	}

	public GroupService provideSharebookGroupApi() {
		return RetrofitManager.get().getInstance(GroupService.class);
	}

	public CardService provideSharebookCardApi() {
		return RetrofitManager.get().getInstance(CardService.class);
	}

	public MemoService provideSharebookMemoApi() {
		return RetrofitManager.get().getInstance(MemoService.class);
	}

	/**
	 * Third MainApiFactory-backed method; the other memo services around it come from
	 * RetrofitManager.
	 */
	public TeamMemoService provideSharebookMemoDetailApi() {
		return MainApiFactory.INSTANCE.getInstance(TeamMemoService.class);
	}

	public TrashedCardService provideSharebookTrashApi() {
		return RetrofitManager.get().getInstance(TrashedCardService.class);
	}

}
