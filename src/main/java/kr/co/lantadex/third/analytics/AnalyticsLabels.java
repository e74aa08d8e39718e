/*
 * Supplies fixed string values for analytics events: three key names, then category, label and
 * action values, then static helpers that turn runtime values into label or action strings. The
 * helpers cover a social login provider, a sort order, a card upload type and an invite channel,
 * mostly by exact, case-sensitive string matching. None of the helpers keeps state, and none
 * depends on being called in any order. Unknown sort, upload and invite inputs give an empty
 * string; unknown and null providers give the email label. The switches that take a String or enum
 * directly throw NullPointerException on null input.
 */
package kr.co.lantadex.third.analytics;

import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmActivity;
import kr.co.lantadex.util.text.StringUtils;

/**
 * Every field is a public static final String initialised with a literal, so each one is a
 * compile-time constant that Java inlines into the classes that read it. After changing a value,
 * recompile those callers too, or they keep the old string. The class has no instance state, and
 * no helper touches a shared field.
 */
public class AnalyticsLabels {

	/**
	 * Log's KEY sets.
	 */
	public static final String LOG_CATEGORY_KEY = "LOG_CATEGORY_KEY";
	/**
	 * The three key constants differ from the other groups: each key's value is its own constant
	 * name, while every category, label and action value is a short event word. A category, action
	 * and label together describe one event.
	 */
	public static final String LOG_ACTION_KEY = "LOG_ACTION_KEY";
	public static final String LOG_LABEL_KEY = "LOG_LABEL_KEY";


	/**
	 * Log's categories.
	 */
	/* Category - Login */
	public static final String CATEGORY_LOGIN = "login";
	/**
	 * Values keep mixed casing, for example "login" and "loginAccountList" here but "SignUp" and
	 * "Notifications" further down. String equality in Java is case-sensitive, so changing the
	 * case of any value produces a different string for every event that uses it.
	 */
	public static final String CATEGORY_LOGIN_ACCOUNT_LIST = "loginAccountList";

	/**
	 * "signUpPage" differs from ACTION_SIGN_UP_PAGE, "SignUpPage", only in its first letter, so
	 * the two constants are not interchangeable.
	 */
	public static final String CATEGORY_SIGN_UP_PAGE = "signUpPage";

	/* Category - Push Notification */
	public static final String CATEGORY_PUSH_NOTIFICATION = "pushNotification";

	/* Category - Deeplink */
	public static final String CATEGORY_DEEPLINK = "deeplink";

	/* Category - Connection Complete */
	public static final String CATEGORY_CONNECT_COMPLETE = "connectComplete";

	/* Category - Home Screen Widget */
	public static final String CATEGORY_HOME_SCREEN_WIDGET = "homeScreenWidget";

	/* Category - SignUp */
	public static final String CATEGORY_SIGN_UP = "SignUp";
	/**
	 * These values use the camelCase "signUp" prefix, while CATEGORY_SIGN_UP above is "SignUp". A
	 * search for the prefix "signUp" matches these lines but not that one unless it ignores case.
	 */
	public static final String CATEGORY_SIGN_UP_INPUT = "signUpInput";
	public static final String CATEGORY_SIGN_UP_CERTIFICATION = "signUpCertification";
	public static final String CATEGORY_SIGN_UP_PHONE_INPUT = "signUpPhoneInput";
	public static final String CATEGORY_SIGN_UP_RECERTIFICATION = "signUpReCertification";
	public static final String CATEGORY_SIGN_UP_TERMS = "signUpTerms";
	public static final String CATEGORY_SIGN_UP_GO_PUBLIC = "signUpGoPublic";
	public static final String CATEGORY_SIGN_UP_RECENT_CAREER = "signUpRecentCareer";
	public static final String CATEGORY_SIGN_UP_PROFILE_EXISTING_USER = "signUpProfileExistingUser";
	public static final String CATEGORY_SIGN_UP_PROFILE = "signUpProfile";
	/**
	 * The value is spelled "signupMaster" with a lowercase u, unlike the "signUp..." values above.
	 * Match it by its exact value, not by the pattern of its neighbours.
	 */
	public static final String CATEGORY_SIGNUP_MASTER = "signupMaster";

	/* Category - Main Tabs */
	public static final String CATEGORY_NOW = "now";
	public static final String CATEGORY_CARD_LIST = "cardList";
	/**
	 * This is the only main-tab value that begins with a capital letter.
	 */
	public static final String CATEGORY_NOTIFICATIONS = "Notifications";

	/* Category - Scan */
	public static final String CATEGORY_SCAN = "scan";

	/* Category - More */
	public static final String CATEGORY_MORE = "more";

	/* Category - My Profile */
	public static final String CATEGORY_MY_PROFILE = "myProfile";

	/* Category - Card Detail */
	public static final String CATEGORY_CARD = "card";
	/**
	 * The card-detail values do not share a common prefix, so grouping these events means listing
	 * each value.
	 */
	public static final String CATEGORY_UNCERTIFICATED_CARD = "uncertificatedCard";
	public static final String CATEGORY_MASTER_CARD = "masterCard";
	public static final String CATEGORY_MASTER_CARD_IMPROVE = "masterCard_Improve";
	public static final String CATEGORY_MASTER_DEFER_CARD = "masterDeferCard";
	/**
	 * "CardBook" is capitalised, unlike the other card-detail values.
	 */
	public static final String CATEGORY_CARD_BOOK = "CardBook";
	/**
	 * The value is much shorter than the constant name. When matching stored events, look the
	 * constant up by its value, not by its name.
	 */
	public static final String CATEGORY_REMEMBER_CALL_INDUCE_POPUP_AFTER_SCAN = "rcallPopupAfterScan";

	/* Category - Create Card */
	public static final String CATEGORY_CAMERA = "camera";
	public static final String CATEGORY_EDIT_MASTER = "editMaster";

	/* Category - Team Book */
	public static final String CATEGORY_TEAMBOOK_TAB = "teambookTab";
	/**
	 * Every value in this group begins with "teambook", so a prefix match on that word collects
	 * the whole group.
	 */
	public static final String CATEGORY_TEAMBOOK_MAP = "teambookMap";
	public static final String CATEGORY_TEAMBOOK_SETTINGS = "teambookSettings";
	public static final String CATEGORY_TEAMBOOK_PERMISSION_SETTINGS = "teambookPermissionSettings";
	public static final String CATEGORY_TEAMBOOK_MEMO = "teambookMemo";
	public static final String CATEGORY_TEAMBOOK_MEMBERS = "teambookMembers";
	public static final String CATEGORY_TEAMBOOK_STACK_DETAIL = "teambookStackDetail";
	public static final String CATEGORY_TEAMBOOK_MEMOS = "teambookMemos";
	public static final String CATEGORY_TEAMBOOK_TRASH = "teambookTrash";
	public static final String CATEGORY_TEAMBOOK_DETAIL = "teambookDetail";
	public static final String CATEGORY_TEAMBOOK_FROM_MY_BOOK = "teambookFromMybook";
	public static final String CATEGORY_TEAMBOOK_FROM_MORE = "teambookFromMore";
	public static final String CATEGORY_TEAMBOOK_FROM_STACK = "teambookFromStack";
	public static final String CATEGORY_TEAMBOOK_COPY_FROM_MYBOOK = "teambookCopyFromMybook";
	public static final String CATEGORY_TEAMBOOK_IMPORT_FROM_MYBOOK = "teambookImportFromMybook";
	public static final String CATEGORY_TEAMBOOK_IMPORT_FROM_CONTACTS = "teambookImportFromContacts";
	public static final String CATEGORY_TEAMBOOK_INQUIRY = "teambookInquiry";
	public static final String CATEGORY_TEAMBOOK_EXPORT = "teambookExport";
	public static final String CATEGORY_TEAMBOOK_UPLOAD_CAMERA = "teambookUploadCamera";
	public static final String CATEGORY_TEAMBOOK_UPLOAD_GALLERY = "teambookUploadGallery";
	public static final String CATEGORY_TEAMBOOK_TYPEFORM_SURVEY = "teambookTypeformSurvey";
	public static final String CATEGORY_TEAMBOOK_INDUCE_AFTER_FORWARD = "teambookInduceAfterForward";

	/* Category - Team */
	public static final String CATEGORY_TEAM_CREATE = "teamCreate";
	/**
	 * The value ends in "Promo" while the name ends in PROMOTION. The value is the string that
	 * counts.
	 */
	public static final String CATEGORY_TEAM_CREATE_IMPORT_FROM_MYBOOK = "teamCreateImportFromMybook";
	public static final String CATEGORY_TEAM_CREATE_PRODUCT_GUIDE = "teamCreateProductGuide";
	/**
	 * This is one of several constants whose name and value are worded differently.
	 */
	public static final String CATEGORY_TEAM_CREATE_INSTRUMENT_PROMOTION = "teamCreateInstrumentPromo";
	public static final String CATEGORY_TEAM_CREATE_INVITE = "teamCreateInvite";
	public static final String CATEGORY_TEAM_INVITE = "teamInvite";
	public static final String CATEGORY_TEAM_PRODUCT_GUIDE = "teamProductGuide";
	public static final String CATEGORY_TEAM_PRODUCT_GUIDE_DIALOG = "teamProductGuideDialog";
	public static final String CATEGORY_TEAM_PAYMENT_GUIDE = "teamPaymentGuide";
	public static final String CATEGORY_TEAM_PAYMENT_POPUP = "teamPaymentPopup";
	public static final String CATEGORY_TEAM_SETTINGS = "teamSettings";
	/**
	 * The team values start with "team", not "teambook", so a prefix match on "teambook" leaves
	 * these out.
	 */
	public static final String CATEGORY_TEAM_MEMBERS = "teamMembers";

	/* Category - Gathering */
	public static final String CATEGORY_GATHERING_ROOM = "gatheringRoom";
	public static final String CATEGORY_GATHERING_SETTINGS = "gatheringSettings";
	public static final String CATEGORY_GATHERING_INVITE = "gatheringInvite";
	/**
	 * All four gathering values share the "gathering" prefix.
	 */
	public static final String CATEGORY_GATHERING_PARTICIPATE = "gatheringParticipate";

	/* Category - Save To Contacts */
	public static final String CATEGORY_SAVE_TO_CONTACTS = "saveToContacts";
	public static final String CATEGORY_SAVE_TO_CONTACTS_OPTION = "saveToContactsOption";
	/**
	 * The greeting values sit in the save-to-contacts block, but their strings do not carry a
	 * "saveToContacts" prefix.
	 */
	public static final String CATEGORY_GREETING_SEE_ALL = "greetingSeeAll";
	public static final String CATEGORY_GREETING_WRITE = "greetingWrite";
	public static final String CATEGORY_GREETING_EDIT = "greetingEdit";

	/* Category - Invitation */
	public static final String CATEGORY_INVITATION_SEE_ALL = "InvitationSeeAll";
	/**
	 * "InvitationPopup" starts with a capital I, while LABEL_INVITATION_POP_UP below is
	 * "invitationPopup". They are two different strings.
	 */
	public static final String CATEGORY_INVITATION_POP_UP = "InvitationPopup";

	/* Category - Profile Request */
	public static final String CATEGORY_PROFILE_REQUEST = "profileRequest";
	public static final String CATEGORY_PROFILE_VIEW_BANNER = "profileViewBanner";
	/**
	 * "MasterPopup" is capitalised, like the invitation categories above.
	 */
	public static final String CATEGORY_MASTER_POP_UP = "MasterPopup";

	/* Ads Category - Carousel */
	public static final String CATEGORY_CAROUSEL = "carousel";
	/**
	 * The ads values start with "ads", but CATEGORY_CAROUSEL is just "carousel", the same string
	 * as LABEL_CAROUSEL.
	 */
	public static final String CATEGORY_ADS_NOT_EXPOSURE = "adsNotExposure";
	/**
	 * The name says BANNER_TOOLTIP but the value is "adsTooltip".
	 */
	public static final String CATEGORY_BANNER_TOOLTIP = "adsTooltip";
	public static final String CATEGORY_ADS_POST_DETAIL = "adsPostDetail";

	/* Category - Useful Features */
	public static final String CATEGORY_USEFUL_FEATURES = "usefulFeatures";
	public static final String CATEGORY_TAB_NAVIGATION ="tabNavigation";

	/* Category - Camera */
	public static final String CATEGORY_INPUT_LIST = "inputList";

	/* Category - System */
	public static final String CATEGORY_SYSTEM ="system";

	/* Category - Profile */
	public static final String CATEGORY_M_PF_POPUP = "mPfPopup";
	/**
	 * The three progress values differ only in their trailing digit, 1 to 3, and each writes
	 * "progress" in lowercase after the "mPf" prefix.
	 */
	public static final String CATEGORY_M_PF_PROGRESS_1 = "mPfprogress1";
	public static final String CATEGORY_M_PF_PROGRESS_2 = "mPfprogress2";
	public static final String CATEGORY_M_PF_PROGRESS_3 = "mPfprogress3";
	public static final String CATEGORY_M_PF_CP_LIST = "mPfCpList";
	public static final String CATEGORY_M_PF_COMPLETE = "mPfComplete";
	/**
	 * The "mPf" values form their own prefix group, separate from the "pe" and "pf" groups that
	 * follow.
	 */
	public static final String CATEGORY_M_PF_JOB_ENTRY = "mPfJobEntry";

	/* Category - App Notice Popup */
	public static final String CATEGORY_APP_NOTICE_POPUP = "appNoticePopup";

	/* Category - Profile Edit */
	public static final String CATEGORY_PE_EDIT = "peEdit";
	/**
	 * The name says EXPERT_SETTING but the value is "peRecruitSetting". CATEGORY_PE_SETTING,
	 * "peSetting", is a separate value.
	 */
	public static final String CATEGORY_PE_EXPERT_SETTING = "peRecruitSetting";
	public static final String CATEGORY_PE_INTRO = "peIntro";
	public static final String CATEGORY_PE_SETTING = "peSetting";
	public static final String CATEGORY_PE_PHOTO = "pePhoto";
	public static final String CATEGORY_PE_CRUCIAL = "peCrucial";
	public static final String CATEGORY_PE_ROLE = "peRole";
	public static final String CATEGORY_PE_JOB = "peJob";
	public static final String CATEGORY_PE_EDU = "peEdu";
	public static final String CATEGORY_PE_CAREER = "peCareer";
	/**
	 * The value ends in "PopUp" with a capital U, while the half-popup and popup groups below use
	 * "Popup".
	 */
	public static final String CATEGORY_PE_RECRUIT_POPUP = "peRecruitPopUp";
	public static final String CATEGORY_PE_JOB_SEEKING_STATUS = "peJobSeekingStatus";
	public static final String CATEGORY_PE_LANGUAGE = "peLanguage";
	public static final String CATEGORY_PE_LICENSE = "peLicense";
	public static final String CATEGORY_PE_URL = "peUrl";
	public static final String CATEGORY_PE_SKILL = "peSkill";
	/**
	 * Each value in this block starts with "pe". CATEGORY_PE_JOB ("peJob") and
	 * CATEGORY_PE_JOB_SELECT ("peJobSelect") are distinct strings.
	 */
	public static final String CATEGORY_PE_JOB_SELECT = "peJobSelect";

	/* Category - Profile */
	public static final String CATEGORY_PF_CAREER = "pfCareer";
	public static final String CATEGORY_PF_SKILL = "pfSkill";
	/**
	 * These "pf" values are separate from the "mPf" and "v3pf" groups.
	 */
	public static final String CATEGORY_PF_DETAIL = "pfDetail";

	/* Category - Half Pop-ups */
	public static final String CATEGORY_INTRO_HALF_POPUP = "introHalfPopup";
	/**
	 * This value carries a "cr" prefix that the rest of the half-popup group does not.
	 */
	public static final String CATEGORY_DESCRIPTION_HALF_POPUP = "crDescriptionHalfPopup";
	public static final String CATEGORY_SKILL_HALF_POPUP = "skillHalfPopup";
	public static final String CATEGORY_EDU_HALF_POPUP = "eduHalfPopup";
	public static final String CATEGORY_YEARS_HALF_POPUP = "yearsHalfPopup";
	/**
	 * The name says JOB_CATEGORY but the value is just "jobHalfPopup".
	 */
	public static final String CATEGORY_JOB_CATEGORY_HALF_POPUP = "jobHalfPopup";
	public static final String CATEGORY_CAREER_HALF_POPUP = "careerHalfPopup";

	/* Category - Pop-ups */
	public static final String CATEGORY_INTRO_POPUP = "introPopup";
	public static final String CATEGORY_SKILL_POPUP = "skillPopup";
	public static final String CATEGORY_YEARS_POPUP = "yearsPopup";
	public static final String CATEGORY_EDU_POPUP = "eduPopup";
	public static final String CATEGORY_CAREER_POPUP = "careerPopup";
	/**
	 * Each full-popup value mirrors a half-popup value without "Half", for example "skillPopup"
	 * beside "skillHalfPopup".
	 */
	public static final String CATEGORY_JOB_ENTRY_POPUP = "jobEntryPopup";

	/**
	 * "introPage" differs from ACTION_INTRO_PAGE, "IntroPage", only in the case of its first
	 * letter.
	 */
	public static final String CATEGORY_INTRO_PAGE = "introPage";

	/* Category - Career */
	public static final String CATEGORY_CR_PROFILE_VIEW = "crPv";
	/**
	 * "crPv" is the base value. The two button categories add a suffix to it.
	 */
	public static final String CATEGORY_CR_PROFILE_VIEW_UNQUERIED_BTN = "crPvUnqueriedBtn";
	public static final String CATEGORY_CR_PROFILE_VIEW_QUERIED_BTN = "crPvQueriedBtn";

	public static final String CATEGORY_CR_PROFILE_REPORT_POPUP = "crProfileReportPopup";
	public static final String CATEGORY_CR_PROFILE_COMPLETION_EDU = "crProfileCompletionEdu";
	public static final String CATEGORY_CR_PROFILE_COMPLETION_SKILL = "crProfileCompletionSkill";
	/**
	 * This value adds "HalfPopUp", with a capital U, to CATEGORY_CR_PROFILE_COMPLETION_SKILL's
	 * value, so the two stay distinct.
	 */
	public static final String CATEGORY_CR_PROFILE_COMPLETION_SKILL_HALF_POP_UP = "crProfileCompletionSkillHalfPopUp";

	public static final String CATEGORY_CR_PROFILE_COMPLETION_JOB_CATEGORIES = "crProfileCompletionJobCategories";
	public static final String CATEGORY_CR_PROFILE_COMPLETION_YEAR = "crProfileCompletionYear";
	public static final String CATEGORY_CR_PROFILE_COMPLETION_CAREER_DESCRIPTION = "crProfileCompletionCareerDescription";
	/**
	 * The "New" variant coexists with the value above rather than replacing it, and 227 adds
	 * "List" to it again.
	 */
	public static final String CATEGORY_CR_PROFILE_COMPLETION_CAREER_DESCRIPTION_NEW = "crProfileCompletionCareerDescriptionNew";
	public static final String CATEGORY_CR_CAREER_FROM_CAREER_MASTER_CARD_HALF_POPUP = "crCareerFromCareerMasterCardHalfPopup";
	public static final String CATEGORY_CR_PROFILE_COMPLETION_CHECK_LIST = "crProfileCompletionCheckList";
	public static final String CATEGORY_CR_MASTER_CARD_DESCRIPTION_HALF_POPUP = "crMasterCardDescriptionHalfPopup";
	public static final String CATEGORY_CR_PROFILE_COMPLETION_CAREER_DESCRIPTION_NEW_LIST = "crProfileCompletionCareerDescriptionNewList";

	public static final String CATEGORY_CR_CAREER_TAB = "crCareerTab";
	public static final String CATEGORY_CR_CAREER_TAB_JOB_SEARCH = "crCareerTabJobSearch";
	/**
	 * The value spells "Recommended" and "Postings" in full, while the constant name shortens
	 * them.
	 */
	public static final String CATEGORY_CR_CAREER_TAB_RECOMMENDATION_JOB_POSTINGS = "crCareerTabRecommendedJobPostings";
	public static final String CATEGORY_CR_CAREER_TAB_APPLIED_JOB_POSTING_LIST = "crCareerTabAppliedJobPostingList";
	/**
	 * The value contains "TBD", which the constant name does not.
	 */
	public static final String CATEGORY_CR_CAREER_TAB_JOB_OFFER = "crCareerTabTBDJobOffer";
	public static final String CATEGORY_CR_CAREER_TAB_JOB_POSTING_SAVE = "crCareerTabJobPostingSave";

	public static final String CATEGORY_CR_PROFILE_REGISTER_JOB_OFFER = "crProfileRegisterJobOffer";
	/**
	 * The value ends in "PopUp" with a capital U.
	 */
	public static final String CATEGORY_CR_JOB_POSTING_JOB_SEEKING_STATUS_POPUP = "crJobPostingJobSeekingStatusPopUp";

	public static final String CATEGORY_CR_JOB_MESSAGES = "crJobMessages";
	public static final String CATEGORY_CR_JOB_OFFER_MGMT = "crJobOfferMgmt";
	public static final String CATEGORY_CR_INFO_REQUEST = "crInfoRequest";
	public static final String CATEGORY_CR_RECEIVED_JOB_OFFER_TOOLTIP = "crReceivedJobOfferTooltip";
	/**
	 * The value is "crRecommendedJobPostingsList". Match events on this string, not on the
	 * constant name.
	 */
	public static final String CATEGORY_CR_RECOMMENDATION_JOB_POSTINS_LIST = "crRecommendedJobPostingsList";
	/**
	 * All "cr" values keep camelCase, unlike the all-lowercase "cm" values that follow.
	 */
	public static final String CATEGORY_CR_REFUSAL_REASON_RECRUIT_SETTING = "crRefusalReasonRecruitSetting";

	/**
	 * These two values are written entirely in lowercase with no separators. They differ from
	 * CATEGORY_CM_CLOSED_APPLY and CATEGORY_CM_OPEN_APPLY only by the "mycard" suffix.
	 */
	public static final String CATEGORY_CM_CLOSED_APPLY_MY_CARD = "cmclosedapplymycard";
	public static final String CATEGORY_CM_OPEN_APPLY_MY_CARD = "cmopenapplymycard";

	/* Category - Share */
	public static final String CATEGORY_VIRAL_EMAIL = "viralEmail";

	/* Category - No Master Profile Pop-up */
	public static final String CATEGORY_NO_MASTER_PF_POPUP = "noMasterPfPopup";

	/* Category - Signup Profile Pop-up */
	public static final String CATEGORY_SIGNUP_PROFILE = "signupProfile";

	/**
	 * Values from here to 271 are all lowercase, "cm" followed by the words run together.
	 */
	public static final String CATEGORY_CM_HOME = "cmhome";
	public static final String CATEGORY_CM_SEARCH = "cmsearch";
	public static final String CATEGORY_CM_JOBREG = "cmjobreg";
	public static final String CATEGORY_CM_JOB_SETTING = "cmjobsetting";
	public static final String CATEGORY_CM_JOB_MAP_POPUP = "cmjobmappopup";
	public static final String CATEGORY_CM_NICKNAME = "cmnickname";
	public static final String CATEGORY_CM_INTRO = "cmintro";
	public static final String CATEGORY_CM_TAB = "cmtab";
	public static final String CATEGORY_CM_LIST = "cmlist";
	public static final String CATEGORY_CM_TOOLTIP = "cmtooltip";
	/**
	 * The value is "cmjoininducepopup", in lowercase throughout.
	 */
	public static final String CATEGORY_CM_JOIN_INDUCE_POPUP = "cmjoininducepopup";
	public static final String CATEGORY_CM_POST = "cmpost";
	public static final String CATEGORY_CM_WRITE = "cmwrite";
	public static final String CATEGORY_CM_MEMBERS = "cmmembers";

	/**
	 * These CM constants have no "cm" prefix in their values: CATEGORY_CM_MY_POST is "mypost" and
	 * CATEGORY_CM_BEST_LIST is "bestlist". A prefix filter on "cm" skips them.
	 */
	public static final String CATEGORY_CM_MY_POST_LIKE = "mypostlike";
	public static final String CATEGORY_CM_MY_COMMENT_LIKE = "mycommentlike";
	public static final String CATEGORY_CM_MY_COMMENT = "mycomment";
	public static final String CATEGORY_CM_CLOSED_APPLY = "cmclosedapply";
	public static final String CATEGORY_CM_OPEN_APPLY = "cmopenapply";
	public static final String CATEGORY_CM_MY_POST = "mypost";
	public static final String CATEGORY_CM_BEST_LIST = "bestlist";

	/**
	 * The "cmpf" values are lowercase. The V2 constants at 286-287 add "v2" and coexist with
	 * these.
	 */
	public static final String CATEGORY_CM_PF_CPLIST = "cmpfcplist";
	public static final String CATEGORY_CM_PF_CPSEARCH = "cmpfcpsearch";
	public static final String CATEGORY_CM_PF_NO_INDUCE_POPUP = "cmpfnoinducepopup";
	public static final String CATEGORY_CM_PF_START = "cmpfstart";

	public static final String CATEGORY_CM_PF_START_V2 = "cmpfstartv2";
	public static final String CATEGORY_CM_PF_CP_LIST_V2 = "cmpfcplistv2";

	/**
	 * The value "cmcareerpopup" is lowercase, while CATEGORY_CM_POPUP at 291 is camelCase
	 * "cmPopup".
	 */
	public static final String CATEGORY_CM_CAREER_POPUP = "cmcareerpopup";
	/**
	 * This value has no "cm" prefix even though it sits among the CM categories.
	 */
	public static final String CATEGORY_ADD_ADDITIONAL = "addAdditional";
	public static final String CATEGORY_CM_POPUP = "cmPopup";

	/**
	 * The career DB values share the "careerDb" prefix and number their progress steps 1 to 3,
	 * like the "mPf" group.
	 */
	public static final String CATEGORY_CAREER_DB_POPUP = "careerDbPopup";
	public static final String CATEGORY_CAREER_DB_PROGRESS_1 = "careerDbProgress1";
	public static final String CATEGORY_CAREER_DB_PROGRESS_2 = "careerDbProgress2";
	public static final String CATEGORY_CAREER_DB_PROGRESS_3 = "careerDbProgress3";
	public static final String CATEGORY_CAREER_DB_CP_LIST = "careerDbCpList";
	public static final String CATEGORY_CAREER_DB_CP_EMPTY = "careerDbCpEmpty";
	public static final String CATEGORY_CAREER_DB_DESC = "careerDbDesc";
	public static final String CATEGORY_CAREER_DB_NEW = "careerDbNew";
	public static final String CATEGORY_CAREER_DB_INPUT = "careerDbInput";
	/**
	 * The value puts "add" first ("addCareerStartDate"), so it does not share the "careerDb" or
	 * "career" prefix of its neighbours.
	 */
	public static final String CATEGORY_CAREER_ADD_START_DATE = "addCareerStartDate";

	/**
	 * Every value in this block starts with "pr".
	 */
	public static final String CATEGORY_PR_POPUP_PROFILE_SIGNUP_AT_MASTER_CARD = "prPopupProfileSignupAtMasterCard";
	public static final String CATEGORY_PR_EDIT_JOB_FROM_POPUP_GUIDE = "prEditJobFromPopupGuide";
	public static final String CATEGORY_PR_PAGE_SORRY_FROM_POPUP_GUIDE = "prPageSorryFromPopupGuide";
	public static final String CATEGORY_PR_POPUP_GUIDE_JOB_AND_YEARS = "prPopupGuideJobAndYears";
	public static final String CATEGORY_PR_PAGE_MY_PROFILE = "prPageMyProfile";
	public static final String CATEGORY_PR_EDIT_JOB_AND_YEARS_FROM_POPUP_GUIDE = "prEditJobAndYearsFromPopupGuide";

	/**
	 * From here the CM values switch to camelCase, for example "cmPostList".
	 */
	public static final String CATEGORY_CM_USER_POST_LIST = "cmPostList";
	/**
	 * The name says RANKING_LIST but the value is "cmRankBoard".
	 */
	public static final String CATEGORY_CM_RANKING_LIST = "cmRankBoard";

	public static final String CATEGORY_CM_INSIGHT = "cmInsight";
	public static final String CATEGORY_CM_MEMBER_PROFILE_POPUP = "cmProfilePopup";
	public static final String CATEGORY_CM_MY_PAGE = "cmMypage";
	/**
	 * The values here use camelCase after "cm", for example "cmMypage".
	 */
	public static final String CATEGORY_CM_JOB_SUBJECT = "cmJobSubject";

	/**
	 * Each value in this block starts with "v3pf".
	 */
	public static final String CATEGORY_V3_PF_START = "v3pfStart";
	public static final String CATEGORY_V3_PF_RECRUIT = "v3pfRecruit";
	public static final String CATEGORY_V3_PF_SKILL = "v3pfSkill";
	public static final String CATEGORY_V3_PF_JOB_ENTRY = "v3pfJobEntry";
	public static final String CATEGORY_V3_PF_YEARS = "v3pfYears";
	public static final String CATEGORY_V3_PF_COMPANY = "v3pfCompany";
	public static final String CATEGORY_V3_PF_CAREER = "v3pfCareer";
	public static final String CATEGORY_V3_PF_EDU = "v3pfEdu";
	public static final String CATEGORY_V3_PF_COMPLETE = "v3pfComplete";
	public static final String CATEGORY_V3_PF_OTHER = "v3pfOther";
	public static final String CATEGORY_V3_PF_CP_LIST = "v3pfCpList";

	/**
	 * "homeScreen" is a separate value from CATEGORY_HOME_SCREEN_WIDGET, "homeScreenWidget".
	 */
	public static final String CATEGORY_HOME_SCREEN = "homeScreen";

	/* LABEL */
	public static final String LABEL_ADD_FIRST = "addFirst";
	/**
	 * Label values can repeat strings used elsewhere in the class. LABEL_CAROUSEL equals
	 * CATEGORY_CAROUSEL, and LABEL_EDIT equals ACTION_EDIT. Only the key they are stored under
	 * tells the roles apart.
	 */
	public static final String LABEL_ENTER_PW = "enterPW";
	public static final String LABEL_CAROUSEL = "carousel";
	public static final String LABEL_ON_CAROUSEL = "onCarousel";
	public static final String LABEL_END_CAROUSEL = "endCarousel";
	public static final String LABEL_ADD = "add";
	public static final String LABEL_FAB = "fab";
	public static final String LABEL_NEW = "new";
	public static final String LABEL_MYBOOK = "mybook";
	public static final String LABEL_TIME = "time";
	public static final String LABEL_RECENT = "recent";
	public static final String LABEL_NAME = "name";
	public static final String LABEL_COMPANY = "company";
	public static final String LABEL_PROFILE = "profile";
	public static final String LABEL_LIST = "list";
	public static final String LABEL_MAP = "map";
	public static final String LABEL_NO_MAP = "noMap";
	public static final String LABEL_SEARCH = "search";
	public static final String LABEL_CONFIRM = "confirm";
	public static final String LABEL_FOLD = "fold";
	public static final String LABEL_EXPAND = "expand";
	public static final String LABEL_CAMERA = "camera";
	public static final String LABEL_GALLERY = "gallery";
	public static final String LABEL_CONTACTS = "contacts";
	public static final String LABEL_SELF_TYPE = "selfType"; // 직접 작성하기로 업로드
	/**
	 * getLabelByUploadType returns the literals "camcard", "contacts" and "selfType", which match
	 * LABEL_CAMCARD, LABEL_CONTACTS and LABEL_SELF_TYPE today. Editing one of these three
	 * constants does not change what that method returns.
	 */
	public static final String LABEL_CAMCARD = "camcard";
	public static final String LABEL_ENTRY = "entry";
	public static final String LABEL_EMPTY = "empty";
	public static final String LABEL_IMPORT_FROM_MYBOOK = "importFromMybook";
	public static final String LABEL_ETC = "etc";
	public static final String LABEL_GET_LIST = "getList";
	public static final String LABEL_GET_SELF = "getSelf";
	public static final String LABEL_CONFIRM_BUTTON = "confirmButton";
	public static final String LABEL_EDIT_BUTTON = "editButton";
	public static final String LABEL_CARD_DELETE = "cardDelete";
	public static final String LABEL_GUIDE_PAGE = "guidePage";
	public static final String LABEL_BANNED = "banned";
	public static final String LABEL_NO_MYCARD = "noMycard";
	public static final String LABEL_NO_COMPANY = "noCompany";
	public static final String LABEL_NAME_TRUE = "nameTrue";
	public static final String LABEL_NAME_FALSE = "nameFalse";
	public static final String LABEL_UNCERTIFICATED = "uncertificated";
	/**
	 * getLabelForInvite returns this value, along with LABEL_KAKAO, LABEL_LINE, LABEL_BAND,
	 * LABEL_SMS, LABEL_EMAIL and LABEL_OTHER.
	 */
	public static final String LABEL_COPY_LINK = "copyLink";
	public static final String LABEL_POP_UP = "popUp";
	/**
	 * LABEL_LINE has no ACTION counterpart, so getActionForInvite returns "" for "line".
	 */
	public static final String LABEL_LINE = "line";
	public static final String LABEL_KAKAO = "kakao";
	public static final String LABEL_BAND = "band";
	public static final String LABEL_SMS = "sms";
	/**
	 * LABEL_EMAIL is also the fallback of getLabelBySocialProvider, so "email" appears both as an
	 * invite channel and as a login provider label.
	 */
	public static final String LABEL_EMAIL = "email";
	public static final String LABEL_COPY_TO_TEAMBOOK = "copyToTeambook";
	public static final String LABEL_MAIN = "main";
	public static final String LABEL_FROM_CARDBOOK = "fromCardbook";
	public static final String LABEL_FROM_MORE = "fromMore";
	public static final String LABEL_OTHER = "other";
	public static final String LABEL_EDIT = "edit";
	/**
	 * "cancel" is also the value of ACTION_CANCEL.
	 */
	public static final String LABEL_CANCEL = "cancel";
	public static final String LABEL_CREATE = "create";
	public static final String LABEL_UPLOAD_CANCEL_1 = "uploadCancel1";
	/**
	 * The two upload-cancel labels differ only in their final digit.
	 */
	public static final String LABEL_UPLOAD_CANCEL_2 = "uploadCancel2";
	public static final String LABEL_SEND = "send";
	public static final String LABEL_PASSWORD = "password";
	public static final String LABEL_SCAN_BUTTON = "scanButton";
	public static final String LABEL_FROM_ALL = "fromAll";
	public static final String LABEL_SETTINGS = "settings";
	public static final String LABEL_COMPLETE_BUTTON = "completeButton";
	public static final String LABEL_COMPLETE_POP_UP = "completePopup";
	public static final String LABEL_EDIT_DELETE = "editDelete";
	public static final String LABEL_SCAN_COMPLETE_BUTTON = "scanCompleteButton";
	public static final String LABEL_SELECT_CARD = "selectCard";
	public static final String LABEL_SELECT_BUTTON = "selectButton";
	public static final String LABEL_NEXT_BUTTON = "nextButton";
	public static final String LABEL_PREVIEW_CANCEL = "previewCancel";
	/**
	 * getLabelBySocialProvider returns this label for the "facebook" provider, together with the
	 * google and naver labels below.
	 */
	public static final String LABEL_FACEBOOK = "facebook";
	public static final String LABEL_ON_APP_LAUNCH = "onAppLaunch";

	// 로그인
	public static final String LABEL_GOOGLE = "google";
	/**
	 * getLabelBySocialProvider returns "naver" for the provider string "naver", and "google" for
	 * "google_plus".
	 */
	public static final String LABEL_NAVER = "naver";

	/**
	 * "invitationPopup" with a lowercase i is distinct from CATEGORY_INVITATION_POP_UP,
	 * "InvitationPopup".
	 */
	public static final String LABEL_INVITATION_POP_UP = "invitationPopup";

	/* ACTION */
	public static final String ACTION_USER_JOIN = "userJoin";

	/**
	 * The action values start here. Several repeat label strings, for example ACTION_EDIT and
	 * LABEL_EDIT are both "edit", and ACTION_ENTRY and LABEL_ENTRY are both "entry".
	 */
	public static final String ACTION_SELECT_BOOK = "selectBook";
	/**
	 * The constant name says LOG_IN_BUTTON, but the value is shortened to "loginBtn".
	 */
	public static final String ACTION_LOG_IN_BUTTON = "loginBtn";
	public static final String ACTION_LOGIN_COMPLETE = "loginComplete";
	public static final String ACTION_SCAN_VIEW = "scanView";
	public static final String ACTION_SCAN_TIPS = "scanTips";
	public static final String ACTION_SHARE = "share";
	public static final String ACTION_SAVE = "save";
	public static final String ACTION_PREVIEW = "preview";
	public static final String ACTION_EDIT = "edit";
	public static final String ACTION_DELETE = "delete";
	public static final String ACTION_ADD_CARD = "addCard";
	public static final String ACTION_CREATE = "create";
	public static final String ACTION_CREATE_BTN = "createBtn";
	public static final String ACTION_SEARCH = "search";
	public static final String ACTION_NEVER = "never";
	public static final String ACTION_CONNECTION = "connection";
	public static final String ACTION_CLOSE = "close";
	/**
	 * ACTION_CANCEL and LABEL_CANCEL hold the same string, "cancel".
	 */
	public static final String ACTION_CANCEL = "cancel";
	public static final String ACTION_ENTRY = "entry";
	public static final String ACTION_ENTER = "enter";
	public static final String ACTION_SET_EDU = "setEdu";
	public static final String ACTION_SET_CAREER = "setCareer";
	public static final String ACTION_MASTER = "master";
	public static final String ACTION_MASTER_CARD = "masterCard";
	public static final String ACTION_CAREER_ENTRY = "careerEntry";
	public static final String ACTION_CAREER_SAVE = "careerSave";
	public static final String ACTION_EDU_ENTRY = "eduEntry";
	public static final String ACTION_EDU_SAVE = "eduSave";
	public static final String ACTION_YEARS_ENTRY = "yearsEntry";
	public static final String ACTION_YEARS_SAVE = "yearsSave";
	public static final String ACTION_FINISH = "finish";
	public static final String ACTION_CHECK_PAGE = "checkPage";
	public static final String ACTION_CAMERA = "camera";
	public static final String ACTION_EMPTY_PAGE = "emptyPage";
	/**
	 * "IntroPage" has a capital I, while CATEGORY_INTRO_PAGE is "introPage".
	 */
	public static final String ACTION_INTRO_PAGE = "IntroPage";
	public static final String ACTION_COMPLETE = "complete";
	/**
	 * "imp" and "exposure" at 455 are two different action values, not aliases of one string.
	 */
	public static final String ACTION_IMP = "imp";
	public static final String ACTION_EXPOSURE = "exposure";
	public static final String ACTION_ACCEPT = "accept";
	public static final String ACTION_UNACCEPT = "unaccept";
	public static final String ACTION_SAVE_MANUALLY = "saveManually";
	public static final String ACTION_ALERT = "alert";
	public static final String ACTION_BTN_PRESS = "btnPress";
	public static final String ACTION_CTA_CLICK = "ctaClick";
	public static final String ACTION_FOLD_EXPAND = "foldExpand";
	public static final String ACTION_IMPORT = "import";
	public static final String ACTION_MAIN = "main";
	public static final String ACTION_QUESTION_MARK = "questionMark";
	public static final String ACTION_RECEIVED = "received";
	public static final String ACTION_JOINED = "joined";
	public static final String ACTION_BANNED = "banned";
	public static final String ACTION_VALIDATION = "validation";


	// 가입/로그인
	public static final String ACTION_SKIP = "skip";
	/**
	 * The values in this block are mostly lowercase camelCase, but ACTION_SIGN_UP_INPUT,
	 * ACTION_SIGN_UP_EMAIL, ACTION_SIGN_UP_METHOD and ACTION_TERMS start with a capital letter.
	 */
	public static final String ACTION_BACK = "back";
	public static final String ACTION_NEXT = "next";
	public static final String ACTION_NEXT_GET_SELF = "nextGetSelf";
	public static final String ACTION_NEXT_GET_LIST = "nextGetList";
	public static final String ACTION_NEXT_GET_SEARCH = "nextGetSearch";
	public static final String ACTION_SORT_BY = "sortBy";
	public static final String ACTION_LATER = "later";
	public static final String ACTION_RESEND = "resend";
	/**
	 * The name says USER_EXIST but the value is "existing".
	 */
	public static final String ACTION_USER_EXIST = "existing";
	/**
	 * "SignUpInput" differs from CATEGORY_SIGN_UP_INPUT, "signUpInput", only in its first letter.
	 */
	public static final String ACTION_SIGN_UP_INPUT = "SignUpInput";
	public static final String ACTION_SIGN_UP_EMAIL = "SignUpEmail";
	public static final String ACTION_SIGN_UP_METHOD = "SignUpMethod";
	/**
	 * The value is "pwPage", not a spelled-out password phrase.
	 */
	public static final String ACTION_SIGN_UP_PASSWORD_PAGE = "pwPage";
	/**
	 * This holds the same string, "userJoin", as ACTION_USER_JOIN, so events sent with either
	 * constant carry identical action values.
	 */
	public static final String ACTION_SIGN_UP_USER_JOIN = "userJoin";
	/**
	 * "Terms" differs from ACTION_TEAM_TERMS, "terms", only by case.
	 */
	public static final String ACTION_TERMS = "Terms";
	public static final String ACTION_PHONE_INPUT = "phoneInput";
	public static final String ACTION_CERTIFICATION = "certification";

	// 팀북
	public static final String ACTION_EMAIL_SEND = "emailSend";
	/**
	 * "deviceContacts" and "googleContacts" are separate values for the two contact sources.
	 */
	public static final String ACTION_DEVICE_CONTACTS = "deviceContacts";
	public static final String ACTION_GOOGLE_CONTACTS = "googleContacts";
	public static final String ACTION_TEAM_TERMS = "terms";

	// 마스터카드
	public static final String ACTION_NEVER_SHOW_AGAIN = "neverShowAgain";
	public static final String ACTION_ADMIN_CHANGE = "adminChange";
	public static final String ACTION_NAME_CHANGE = "nameChange";
	public static final String ACTION_PASSWORD_CHANGE = "passwordChange";
	/**
	 * "sendEmail" and ACTION_EMAIL_SEND, "emailSend", are different strings with the same words in
	 * a different order.
	 */
	public static final String ACTION_SEND_EMAIL = "sendEmail";

	// 카드 업로드 확인
	public static final String ACTION_CONNECT_ADDITIONAL = "connectAdditional";
	/**
	 * "upload", "uploadConfirm" and "uploadScan" are three distinct values.
	 */
	public static final String ACTION_UPLOAD = "upload";

	// 스캔 업로드 확인
	public static final String ACTION_UPLOAD_CONFIRM = "uploadConfirm";
	public static final String ACTION_UPLOAD_SCAN = "uploadScan";

	// 카드 상세
	public static final String ACTION_PREVIEW_EMAIL_SEND = "previewEmailSend";
	/**
	 * "click" is a separate value from ACTION_TAP, "tap", and from ACTION_CTA_CLICK, "ctaClick".
	 */
	public static final String ACTION_CLICK = "click";
	public static final String ACTION_FAQ = "faq";
	public static final String ACTION_EXIT = "exit";
	public static final String ACTION_CARD_DETAIL = "cardDetail";
	public static final String ACTION_CARD_MAP = "cardMap";
	/**
	 * These card-detail actions are all camelCase.
	 */
	public static final String ACTION_JOB_DETAIL = "jobDetail";

	// 카드 레이어
	public static final String ACTION_BZ_LINE = "bzLine";
	/**
	 * "tap" is a separate value from ACTION_CLICK, "click".
	 */
	public static final String ACTION_TAP = "tap";

	public static final String ACTION_INVITE = "invite";
	public static final String ACTION_SEE_MORE = "seeMore";
	public static final String ACTION_MORE = "more";
	/**
	 * "emailPreview" and ACTION_PREVIEW_EMAIL_SEND, "previewEmailSend", are two different strings.
	 */
	public static final String ACTION_EMAIL_PREVIEW = "emailPreview";

	// 초대 채널
	public static final String ACTION_COPY_LINK = "copyLink";
	/**
	 * getActionForInvite returns these channel actions. Each value equals its LABEL counterpart,
	 * for example both ACTION_KAKAO and LABEL_KAKAO are "kakao".
	 */
	public static final String ACTION_KAKAO = "kakao";
	public static final String ACTION_BAND = "band";
	public static final String ACTION_SMS = "sms";
	public static final String ACTION_EMAIL = "email";
	/**
	 * getActionForInvite maps the input "etc" to this "other" value.
	 */
	public static final String ACTION_OTHER = "other";
	/**
	 * ACTION_SEND equals LABEL_SEND, "send". getActionForInvite does not return it.
	 */
	public static final String ACTION_SEND = "send";

	// 배너 / 팝업
	public static final String ACTION_PROFILE_BANNER = "profileBanner";
	/**
	 * The value keeps "TBD" in uppercase.
	 */
	public static final String ACTION_PROFILE_TBD_BANNER = "profileTBDBanner";
	public static final String ACTION_JOB_OFFER_REMINDER_BANNER = "jobOfferReminderBanner";
	/**
	 * The value ends in "PopUp" with a capital U.
	 */
	public static final String ACTION_COME_BACK_POPUP = "comeBackPopUp";

	// 가입/로그인
	public static final String ACTION_SIGN_UP_PAGE = "SignUpPage";

	/**
	 * Get a social provider for more detail login category
	 *
	 * @param oauth Oauth
	 * @return provider label
	 */
	public static String getLabelBySocialProvider(Oauth oauth) {
		// A null account returns the same label as an unknown provider, so both cases are reported
		// as "email".
		if (oauth == null) {
			return LABEL_EMAIL;
		}
		// The provider string must match exactly and is case-sensitive. "google_plus" gives
		// "google", while "Google_plus" or "google" falls to the default and gives "email". If
		// getProvider() returns null, the String switch throws NullPointerException.
		switch (oauth.getProvider()) {
			case "google_plus":
				return AnalyticsLabels.LABEL_GOOGLE;

			case "naver":
				return AnalyticsLabels.LABEL_NAVER;

			case "facebook":
				return AnalyticsLabels.LABEL_FACEBOOK;

			default:
				return LABEL_EMAIL;
		}
	}

	public static String getLabelForSort(String order) {
		// The early return gives "" for any input that StringUtils.isEmpty accepts. The String
		// switch below would throw NullPointerException on a null order, so a null order has to
		// stop here.
		if (StringUtils.isEmpty(order)) {
			return "";
		}

		// Each server-style order value maps to one short label. For example, "read_latest" gives
		// "recent" and "main_card_created_at" gives "time". Unknown orders give "", so callers
		// cannot tell an unknown order from an empty one.
		switch (order) {
			case "read_latest":
				return LABEL_RECENT;

			case "first_name":
				return LABEL_NAME;

			case "company":
				return LABEL_COMPANY;

			case "main_card_created_at":
				return LABEL_TIME;

			default:
				return "";
		}
	}

	/**
	 * The switch is on an enum, so a null type throws NullPointerException before any case runs.
	 */
	public static String getLabelByUploadType(CreateCardConfirmActivity.Type type) {
		String label;
		// The CAMERA and GALLERY cases use constants, while the other three return literals whose
		// values equal LABEL_CAMCARD, LABEL_CONTACTS and LABEL_SELF_TYPE. DIRECT, for example,
		// gives "selfType".
		switch (type) {
			case CAMERA:
				label = LABEL_CAMERA;
				break;
			case GALLERY:
				label = LABEL_GALLERY;
				break;
			case CAMCARD:
				label = "camcard";
				break;
			case CONTACT:
				label = "contacts";
				break;
			case DIRECT:
				label = "selfType";
				break;
			// Any Type constant not listed above yields "".
			default:
				label = "";
				break;
		}
		// One return after the switch keeps a single exit. Each case must end with break, or the
		// next case would overwrite the label.
		return label;
	}

	/**
	 * A null type throws NullPointerException, because a switch on a String does. Matching is
	 * exact and case-sensitive, so "Kakao" gives "".
	 */
	public static String getLabelForInvite(String type) {
		switch (type) {
			// Each input equals its output except "etc", which gives LABEL_OTHER, "other". This
			// method accepts "line"; getActionForInvite does not.
			case "copyLink":
				return LABEL_COPY_LINK;
			case "kakao":
				return LABEL_KAKAO;
			case "line":
				return LABEL_LINE;
			case "band":
				return LABEL_BAND;
			case "sms":
				return LABEL_SMS;
			case "email":
				return LABEL_EMAIL;
			case "etc":
				return LABEL_OTHER;
			default:
				return "";
		}
	}

	/**
	 * As with getLabelForInvite, a null type throws NullPointerException and matching is exact and
	 * case-sensitive.
	 */
	public static String getActionForInvite(String type) {
		// The case order differs from getLabelForInvite, which has no effect on a switch. This
		// method has no "line" case, so getActionForInvite("line") returns "" while
		// getLabelForInvite("line") returns "line".
		switch (type) {
			case "copyLink":
				return ACTION_COPY_LINK;
			case "sms":
				return ACTION_SMS;
			case "band":
				return ACTION_BAND;
			case "email":
				return ACTION_EMAIL;
			case "etc":
				return ACTION_OTHER;
			case "kakao":
				return ACTION_KAKAO;
			// Unknown channels, and "line", return an empty string rather than null.
			default:
				return "";
		}
	}

}
