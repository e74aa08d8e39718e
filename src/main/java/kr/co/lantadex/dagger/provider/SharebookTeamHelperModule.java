package kr.co.lantadex.dagger.provider;

import kr.co.lantadex.data.helper.sharebook.SharebookCardHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookGroupHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookMemberHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookMemoHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookMemoListRepository;
import kr.co.lantadex.data.helper.sharebook.SharebookMemoListSource;
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper;
import kr.co.lantadex.data.helper.sharebook.TrashedCardHelper;
import kr.co.lantadex.data.helper.guidemail.AsyncGuideMailSender;
import kr.co.lantadex.data.helper.guidemail.BlockingGuideMailSender;
import kr.co.lantadex.data.helper.guidemail.CardMapHelper;
import kr.co.lantadex.data.helper.guidemail.ContractHelper;
import kr.co.lantadex.data.helper.guidemail.GuideMailSendListener;
import kr.co.lantadex.data.helper.guidemail.GuideMailSender;
import kr.co.lantadex.data.helper.guidemail.InviteHelper;
import kr.co.lantadex.data.helper.guidemail.TeamHelper;
import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper;
import kr.co.lantadex.data.mapper.sharebook.SharebookCardMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookMemberMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookMemoMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookStackMapper;
import kr.co.lantadex.data.materializer.team.TeamMemberMaterializer;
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

/**
 * 팀 및 셔어북 관련 헬퍼들을 만들어 제공한다.
 */
public class SharebookTeamHelperModule {

  /**
   * 팀 정보를 관리하는 헬퍼
   * @param teamApi 팀 정보를 얻기 위한 REST API
   * @return 팀 헬퍼
   */
  public TeamHelper provideTeamHelper(final TeamService teamApi) {
    // Every provider method here builds a new object per call and reads no module fields. That
    // keeps the module stateless, so all factories can share one instance.
    return new TeamHelper(teamApi);
  }

  /**
   * 팀원 정보를 관리하는 헬퍼
   * @param teamMemberApi 팀원 정보를 얻기 위한 REST API
   * @param teamMemberMaterializer 팀원 정보를 가공하기 위한 Materializer
   * @return 팀원 정보 헬퍼
   */
  public TeamMemberHelper provideTeamMemberHelper(
      final TeamMemberService teamMemberApi,
      final TeamMemberMaterializer teamMemberMaterializer) {
    // Both arguments must already have bindings in the graph. This method creates neither the API
    // nor the materializer.
    return new TeamMemberHelper(teamMemberApi, teamMemberMaterializer);
  }

  /**
   * 팀 링크 헬퍼
   * @param teamLinkApi 팀 링크를 위한 REST API
   * @return 팀 링크 헬퍼
   */
  public InviteHelper provideTeamLinkHelper(final TeamLinkService teamLinkApi) {
    // Bound by its return type, InviteHelper, regardless of the method name.
    return new InviteHelper(teamLinkApi);
  }

  /**
   * 팀 instrument 헬퍼
   * @param instrumentApi instrument 를 위한 REST API
   * @return instrument 헬퍼
   */
  public GuideMailSender provideTeamInstrumentHelper(final InstrumentGuideMailService instrumentApi) {
    // Bound under the GuideMailSender type. Injection points must ask for GuideMailSender, not
    // BlockingGuideMailSender, to receive this instance.
    return new BlockingGuideMailSender(instrumentApi);
  }

  /**
   * 팀 계약 헬퍼
   * @param contractApi 계약을 위한 REST API
   * @return 계약 헬퍼
   */
  public ContractHelper provideTeamContractHelper(final ContractService contractApi) {
    return new ContractHelper(contractApi);
  }

  /**
   * 팀 product 헬퍼
   * @param productApi product 를 위한 REST API
   * @return product 헬퍼
   */
  public GuideMailSendListener provideTeamProductHelper(final ProductGuideMailService productApi) {
    // Exposed only as GuideMailSendListener. Code that asks for the AsyncGuideMailSender type
    // itself is not satisfied by this binding.
    return new AsyncGuideMailSender(productApi);
  }

  /**
   * 팀 맵 헬퍼
   * @param mapApi 맵 정보를 얻기 위한 REST API
   * @return 팀 맵 헬퍼
   */
  public CardMapHelper provideTeamMapHelper(final MapService mapApi) {
    return new CardMapHelper(mapApi);
  }

  /**
   * 셔어북들을 관리하는 헬퍼
   * @param bookApi 셔어북 정보 가져오기를 위한 REST API
   * @return 셔어북 헬퍼
   */
  public SharebookHelper provideSharebookHelper(final BookService bookApi) {
    // The sharebook helper is an input to both the stack helper and the card helper. Changing its
    // constructor affects both chains.
    return new SharebookHelper(bookApi);
  }

  /**
   * 셔어북 멤버 정보 헬퍼
   * @param memberApi REST API
   * @param memberMapper 멤버 맵퍼
   * @return 셔어북 멤버 헬퍼
   */
  public SharebookMemberHelper provideSharebookMemberHelper(
      final MemberService memberApi,
      final SharebookMemberMapper memberMapper
  ) {
    return new SharebookMemberHelper(memberApi, memberMapper);
  }

  /**
   * 셔어북 그룹 정보 헬퍼
   * @param groupApi REST API
   * @return 그룹 헬퍼
   */
  public SharebookGroupHelper provideSharebookGroupHelper(final GroupService groupApi) {
    // The group helper and the sharebook helper are inputs to the stack helper. The stack helper
    // in turn feeds the card and memo helpers, so none of the earlier helpers may depend on a
    // later one, or the graph forms a cycle.
    return new SharebookGroupHelper(groupApi);
  }

  /**
   * 스택 정보를 가지고 있는 헬퍼
   * @param stackApi 스택 정보를 가져오기 위한 REST API
   * @param stackMapper 스택 정보 맵퍼
   * @param sharebookHelper 셔어북 정보 얻기 위한 헬퍼
   * @param groupHelper 그룹 정보를 얻기 위한 헬퍼
   * @return 스택 정보를 담고 있는 헬퍼
   */
  public SharebookStackHelper provideSharebookStackHelper(
      final StackService stackApi,
      final SharebookStackMapper stackMapper,
      final SharebookHelper sharebookHelper,
      final SharebookGroupHelper groupHelper
  ) { return new SharebookStackHelper(stackApi, stackMapper, sharebookHelper, groupHelper); }

  /**
   * 카드 정보를 가지고 있는 헬퍼
   * @param cardApi 카드 정보를 가져오기 위한 REST API
   * @param cardStore 카드 정보 맵퍼
   * @param stackMapper 스택 정보 맵퍼
   * @param sharebookHelper 셔어북 정보를 가져오기 위한 헬퍼
   * @param groupHelper 그룹 정보를 가져오기 위한 헬퍼
   * @param stackHelper 스택 정보를 가져오기 위한 헬퍼
   * @return 카드 정보를 담고 있는 헬퍼
   */
  public SharebookCardHelper provideSharebookCardHelper(
      final CardService cardApi,
      final SharebookCardMapper cardStore,
      final SharebookStackMapper stackMapper,
      final SharebookHelper sharebookHelper,
      final SharebookGroupHelper groupHelper,
      final SharebookStackHelper stackHelper
  ) { return new SharebookCardHelper(cardApi, cardStore, stackMapper, sharebookHelper, groupHelper, stackHelper); }

  /**
   * 메모 정보를 가지고 있는 헬퍼
   * @param memoApi 메모 정보를 가져오기 위한 REST API
   * @param stackHelper 스택정보를 가져오기 위한 헬퍼
   * @param memoStore 메모 정보 맵퍼
   * @return 메모 정보를 가지고 있는 헬퍼
   */
  public SharebookMemoHelper provideSharebookMemoHelper(
      final MemoService memoApi,
      final SharebookStackHelper stackHelper,
      final SharebookMemoMapper memoStore
  ) { return new SharebookMemoHelper(memoApi, stackHelper, memoStore); }

  /**
   * 셔어북 메모 상세 헬퍼
   * @param memoDetailApi 메모 상세 정보를 위한 API
   * @return 메모 상세 헬퍼
   */
  public SharebookMemoListSource provideSharebookMemoDetailHelper(final TeamMemoService memoDetailApi) {
    // Bound as SharebookMemoListSource. Callers must inject the interface, because
    // SharebookMemoListRepository itself gets no binding from this module.
    return new SharebookMemoListRepository(memoDetailApi);
  }

  /**
   * 휴지통 카드 정보를 관리하는 헬퍼
   * @param trashApi 휴지통 카드 정보를 위한 REST API
   * @return 휴지통 카드 정보를 관리하는 헬퍼
   */
  public TrashedCardHelper provideSharebookTrashHelper(final TrashedCardService trashApi) {
    // Takes only the trash service and constructs nothing else.
    return new TrashedCardHelper(trashApi);
  }
}
