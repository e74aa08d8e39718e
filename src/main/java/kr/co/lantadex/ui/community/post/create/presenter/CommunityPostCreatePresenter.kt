/*
 * A presenter drives the screen for writing a new community post or editing an existing one,
 * holding the draft state while the view only renders and forwards events. onCreate starts three
 * independent loads: job communities, insight communities and a check for a saved draft. Each
 * signals a PublishSubject, and a zip of the three decides the first focus or sheet once all have
 * reported. Title and message live in the view, while images, poll, chosen community and board
 * live here until onClickSavePost validates them and the confirm dialog leads to create or update.
 * An unsaved new draft is stored as JSON in SessionPreferences2 and offered again on the next
 * entry.
 */
package kr.co.lantadex.ui.community.post.create.presenter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.lantadex.util.StringUtils
import com.lantadex.util.SubscriptionUtils
import java.lang.reflect.Type
import java.text.BreakIterator
import java.util.Date
import java.util.concurrent.TimeUnit
import kr.co.lantadex.R
import kr.co.lantadex.common.network.NetworkObservables
import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityBoardType
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.InsightCommunity
import kr.co.lantadex.data.entity.community.Nickname
import kr.co.lantadex.data.entity.community.PollData
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.community.PostImage
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.community.BaseCommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityBoardIdPayload
import kr.co.lantadex.data.entity.log.community.CommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityPostPayload
import kr.co.lantadex.data.entity.log.community.CommunityWriteLocation
import kr.co.lantadex.data.entity.log.community.CommunityWriteLocationPayload
import kr.co.lantadex.data.helper.community.CommunityBoardStores
import kr.co.lantadex.data.helper.community.CommunityMemberRepository
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.community.NicknameContract
import kr.co.lantadex.data.helper.community.PostCacheRegistry
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.domain.usecase.community.InsightCommunityQuery
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.camera.activity.vo.LocalMedia
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.community.common.InsightChecker
import kr.co.lantadex.ui.community.dialog.Radio
import kr.co.lantadex.ui.community.dialog.RadioData
import kr.co.lantadex.ui.community.dialog.RadioUIModel
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.post.create.view.image.PostImageItem
import kr.co.lantadex.ui.community.post.create.view.image.SavedImage
import kr.co.lantadex.ui.community.post.menu.CommunityMenuBottomSheet
import kr.co.lantadex.ui.gallery.picture.GalleryPicture
import kr.co.lantadex.ui.photo.vo.PhotoLocalImage
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.media.BitmapUtil
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

/**
 * Every network call goes through NetworkObservables with the injected scheduler, and every
 * subscription is collected in subscriptions so onDestroy can clear them together.
 */
class CommunityPostCreatePresenter(
    private val scheduler: SchedulerProvider,
    private val nicknameInteractor: NicknameContract,
    private val communityInteractor: CommunityRepository,
    private val memberInteractor: CommunityMemberRepository,
    private val resourceManager: ResourceProvider,
    private val getInsightCommunitiesUseCase: InsightCommunityQuery,
    private val view: PostCreateView
) : BasePresenter(null, view) {
    /**
     * The community being written to; it can change through the selection sheet and is replaced by
     * the joined copy during create.
     */
    private var community: Community? = null
    /**
     * Board stores for the current community; create and update look up a store by board id here,
     * and when it is null neither call reaches a store.
     */
    private var postCacheProvider: CommunityBoardStores? = null
    /**
     * Cached result of nicknameInteractor.me(); once it is non-null, loadNicknameThen does not
     * fetch again.
     */
    private var nickname: Nickname? = null
    private var expertProfile: ExpertProfile? = null
    /**
     * Non-null only in edit mode; isNewPost, logging, draft saving and the confirm-dialog branch
     * all key off this field.
     */
    private var post: Post? = null
    private var communities: List<Community> = emptyList()
    private var insightCommunities: List<InsightCommunity> = emptyList()
    /**
     * Read once at construction from remote config under "communityInsightCommunities"; a missing
     * value gives an empty list, so only communities typed INSIGHT count as insight ones.
     */
    @Suppress("UNCHECKED_CAST")
    private val insightCommunityIds: List<Long> = RemoteConfigManager.getConfigByType(
        List::class.java,
        "communityInsightCommunities"
    ) as List<Long>? ?: emptyList()
    private var board: Board? = null
    private var writeLocation: CommunityWriteLocation? = null
    /**
     * The three subjects below are zipped in observeInitialState, so each is expected to emit
     * exactly once per screen start.
     */
    private val communitiesLoaded: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    private val insightLoaded: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    /**
     * Emits true only when the user restores a saved draft; false covers no draft, an empty draft,
     * a discarded draft and edit mode.
     */
    private val temporaryChecked: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    /**
     * Both programmatic and user requests for the community sheet pass through here so the
     * throttle in onCreate applies to all of them.
     */
    private val communitySelectClicks: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    private var postType: String = POST_TYPE_TEXT
    private val subscriptions: CompositeSubscription = CompositeSubscription()
    private val tracker: CommunityLogger = CommunityLogger("cmwrite")
    private var poll: PollData? = null
    /**
     * Everything shown in the image list, in display order: images of an edited post come first,
     * followed by gallery picks.
     */
    private val postImageItems: ArrayList<PostImageItem> = ArrayList<PostImageItem>()
    /**
     * Serializable copies of gallery picks only, kept so saveTemporaryPost can write them to the
     * draft; removeImageItem keeps it aligned with postImageItems by index.
     */
    private val temporaryImages: ArrayList<TemporaryPicture> = ArrayList<TemporaryPicture>()
    /**
     * Server images the user deleted while editing; update sends them in the update request.
     */
    private val removedImages: ArrayList<PostImage> = ArrayList<PostImage>()
    private var temporaryPost: TemporaryPost? = null
    /**
     * Set by the presenter's offView and cleared by onView; click handlers return early while it
     * is true so a request in flight cannot be doubled.
     */
    private var viewDisabled: Boolean = false
    /**
     * titleEntered and messageEntered make the writeTitle and writeContents events fire at most
     * once per screen.
     */
    private var titleEntered: Boolean = false
    private var messageEntered: Boolean = false
    private var isPoll: Boolean = false
    /**
     * Set only at the end of the insight-communities callback in onCreate; until then
     * onCheckedChangeNickname ignores checkbox changes.
     */
    private var loaded = false
    /**
     * Sets up the screen in a fixed order: it stores the arguments, subscribes the zip before
     * anything can emit, starts the community load, and initializes the view. It then waits for
     * insight communities before rendering the post, nickname state, community and board. Without
     * a community and without an expert profile there is nothing to write to, so the screen
     * finishes at once.
     */
    fun onCreate(
        isCommunityShow: Boolean,
        expertProfile: ExpertProfile?,
        community: Community?,
        boardId: Long?,
        post: Post?,
        writeLocation: CommunityWriteLocation?,
        isPoll: Boolean
    ) {
        if (community == null && expertProfile == null) {
            view.onFinish()
            return
        }
        val presenter = this
        presenter.expertProfile = expertProfile
        presenter.community = community
        presenter.post = post
        presenter.writeLocation = writeLocation
        presenter.isPoll = isPoll
        // This must come before loadJobCommunities and checkTemporaryPost, since those may emit
        // synchronously and a PublishSubject drops values sent before the zip subscribes.
        observeInitialState(writeLocation)
        val titleResId =
            if (isPoll) R.string.community_poll_post_create_title else R.string.community_post_create_title
        postType = if (isPoll) POST_TYPE_POLL else POST_TYPE_TEXT
        // throttleFirst keeps only the first request in each one-second window, so a double tap
        // opens a single sheet.
        val subscription = communitySelectClicks
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { showCommunitySelectSheet() }
        SubscriptionUtils.add(subscription, subscriptions)
        loadJobCommunities(expertProfile, isCommunityShow)
        view.setBoxCommunityVisibility(isCommunityShow)
        view.initToolbar(titleResId)
        view.initImageList()
        view.initViewListener()
        view.initInput()
        if (post == null) {
            view.setAddPollButtonVisibility(isPoll)
        } else {
            // In edit mode the add-poll button is left as is, and an existing poll is shown
            // through showPoll, which also stores it in poll.
            post.pollData?.let { showPoll(it) }
        }
        view.initTooltip()
        showNicknameTooltipIfNeeded(post)
        // Nickname checkbox, post content, subtitle and community all depend on insight
        // membership, so they are applied in this callback. loadInsightCommunities calls it with
        // an empty list on error, so loaded is set and insightLoaded emits on failure too.
        presenter.loadInsightCommunities { insightCommunities ->
            this.insightCommunities = insightCommunities
            updateNicknameCheck(
                post,
                community?.id,
                this.insightCommunityIds,
                insightCommunities
            )
            renderPost(post)
            this.loadNicknameThen(community) { nickname ->
                this.updateToolbarSubtitle(
                    post,
                    expertProfile,
                    nickname,
                    insightCommunities
                )
            }
            // The board falls back to the community's first NORMAL board when boardId is null; if
            // boardId names a board the community lacks, findBoard gives null and saving will ask
            // for a board.
            if (community != null) {
                applyCommunity(community)
                val board = findBoard(community, defaultBoardId(community, boardId))
                setBoard(board)
            }
            this.loaded = true
            insightLoaded.onNext(true)
            this.logPostAction("entry")
        }
        // Drafts apply only to new posts; edit mode reports "no draft" right away so the zip is
        // not left waiting.
        if (post == null) {
            presenter.checkTemporaryPost()
        } else {
            temporaryChecked.onNext(false)
        }
    }

    // Runs once communities, insight communities and the temporary post check have all emitted.
    private fun observeInitialState(writeLocation: CommunityWriteLocation?) {
        // Zip pairs the first emission of each subject, so the handler runs once and only after
        // the slowest source, which may be the user's answer to the draft dialog.
        val subscription = Observable
            .zip(
                communitiesLoaded,
                insightLoaded,
                temporaryChecked
            ) { value1: Boolean, value2: Boolean, value3: Boolean ->
                handleInitialState(
                    writeLocation,
                    value1,
                    value2,
                    value3
                )
            }
            .subscribe()
        SubscriptionUtils.add(subscription, subscriptions)
    }

    /**
     * Branch order matters: a restored draft wins and puts the cursor at the end of the message.
     * Otherwise, entry from the main feed opens the community sheet, but only if communities were
     * actually fetched. Entry from home focuses the title, and any other location leaves focus
     * alone.
     */
    private fun handleInitialState(
        writeLocation: CommunityWriteLocation?,
        loadCommunities: Boolean,
        loadInsight: Boolean,
        temporaryPostContinueWriting: Boolean
    ) {
        when {
            temporaryPostContinueWriting -> {
                view.showMessageKeyboard()
                view.setMessageSelectionLast()
            }
            writeLocation == CommunityWriteLocation.MAIN_FEED && loadCommunities -> {
                communitySelectClicks.onNext(true)
            }
            writeLocation == CommunityWriteLocation.HOME -> {
                view.showTitleKeyboard()
            }
        }
    }

    /**
     * Unsubscribes every pending load and request so no callback reaches a destroyed view.
     */
    fun onDestroy() {
        subscriptions.clear()
    }

    /**
     * Reads the draft JSON and decides whether to offer it. A draft with blank title and message,
     * no images and no poll counts as none. While the dialog is shown, temporaryChecked stays
     * silent until the user picks a button.
     */
    private fun checkTemporaryPost() {
        val value = SessionPreferences2.getString("COMMUNITY_TEMPORARY_POST")
        if (value == null) {
            temporaryChecked.onNext(false)
        } else {
            // The TypeToken carries the full generic type to Gson, so the nested image list is
            // read as TemporaryPicture objects.
            val type: Type = object : TypeToken<TemporaryPost>() {}.type
            val temporaryPost = GsonHolder.gson.fromJson<TemporaryPost>(
                value,
                type
            ) as CommunityPostCreatePresenter.TemporaryPost
            if (temporaryPost.title.isNullOrBlank() && temporaryPost.message.isNullOrBlank()
                && temporaryPost.images.isNullOrEmpty() &&
                temporaryPost.pollData == null
            ) {
                temporaryChecked.onNext(false)
            } else {
                CommunityLogger("cmLoadingPopup").log("exposure", null, emptyList())
                this.temporaryPost = temporaryPost
                view.showLoadTemporaryPostDialog()
            }
        }
    }

    /**
     * Discarding clears the stored draft before releasing the zip, so the same draft is not
     * offered again.
     */
    fun onNegativeLoadTemporaryDialogButtonClick() {
        SessionPreferences2.put("COMMUNITY_TEMPORARY_POST", null)
        temporaryChecked.onNext(false)
    }

    /**
     * Restores the stored draft into the view and clears the stored copy; the images are written
     * back into temporaryImages through addPictures, so cancelling again re-saves them.
     */
    fun onPositiveLoadTemporaryDialogButtonClick() {
        temporaryPost?.let {
            CommunityLogger("cmLoadingPopup").log("click", "loading", emptyList())
            SessionPreferences2.put("COMMUNITY_TEMPORARY_POST", null)
            it.title?.let { title -> view.setInputTitle(title) }
            it.message?.let { message -> view.setInputMessage(message) }
            if (it.images != null) {
                // Each stored URI string is parsed back into a GalleryPicture; an entry that
                // throws is dropped and the rest are kept.
                addPictures(it.images.mapNotNull { image ->
                    try {
                        val picture = Uri.parse(image.uri)?.let { uri ->
                            GalleryPicture(
                                image.id,
                                image.name,
                                uri,
                                image.date,
                                image.size,
                                image.orientation
                            )
                        }
                        picture
                    } catch (ignored: Exception) {
                        null
                    }
                })
                view.renderImages(getImageCount())
            }
            if (it.pollData != null) {
                poll = it.pollData
                showPoll(it.pollData)
            }
            // true makes handleInitialState focus the message with the cursor at its end.
            temporaryChecked.onNext(true)
        }
    }

    /**
     * Only an expert profile with job categories can fetch communities; otherwise the community
     * box is disabled and the zip gets false. When the box is hidden, no fetch happens and false
     * is sent as well.
     */
    private fun loadJobCommunities(expertProfile: ExpertProfile?, isCommunityShow: Boolean) {
        if (expertProfile == null || expertProfile.jobCategories.isNullOrEmpty()) {
            view.setBoxCommunityEnabled(false)
            view.setCommunityArrowVisibility(false)
            communitiesLoaded.onNext(false)
            return
        }
        if (!isCommunityShow) {
            communitiesLoaded.onNext(false)
        } else {
            view.offView()
            val jobCategoryIds = expertProfile.jobCategories
            val subscription = NetworkObservables
                .toNetworkObservable(
                    Observable
                        .fromCallable {
                            communityInteractor.list(jobCategoryIds)
                        },
                    scheduler
                )
                .subscribe(
                    { list ->
                        view.setBoxCommunityEnabled(this.post == null)
                        // The community box and arrow become active only for new posts; an edited
                        // post stays in its community.
                        view.setCommunityArrowVisibility(this.post == null)
                        this.communities = list
                        view.onView()
                        this.communitiesLoaded.onNext(true)
                    }
                ) { error: Throwable ->
                    this.fail(error)
                    view.onFinish()
                    this.communitiesLoaded.onNext(false)
                }
            SubscriptionUtils.add(subscription, subscriptions)
        }
    }

    /**
     * Edit mode only: fills title and message, then appends the post's server images to the list
     * before rendering the count.
     */
    private fun renderPost(post: Post?) {
        if (post == null) {
            return
        }
        this.view.setInputTitle(post.title)
        this.view.setInputMessage(post.text)
        this.loadPostImages(post)
        this.view.renderImages(getImageCount())
    }

    /**
     * Fetches the user's nickname only while none is held; once one is stored, later calls return
     * at once without calling afterAction. afterAction runs with the fetched value, null included,
     * and a null result also opens the create-nickname screen for the given community.
     */
    private fun loadNicknameThen(community: Community?, afterAction: (nickname: Nickname?) -> Unit) {
        if (nickname != null) {
            return
        }
        val subscription = NetworkObservables.toNetworkObservable(
            Observable.fromCallable {
                nicknameInteractor.me()
            }, scheduler).subscribe(
            { nickname ->
                this.nickname = nickname
                afterAction(nickname)
                if (nickname == null) {
                    view.showCreateNicknameView(community)
                }
            },
            { error: Throwable ->
                this.fail(error)
                Unit
            }
        )
        SubscriptionUtils.add(subscription, subscriptions)
    }

    /**
     * The subtitle shows which name the post will carry. An edited post follows its own partial
     * flag, where partial means nickname. For a new post, insighter status forces the real name;
     * otherwise the stored profile preference decides.
     */
    internal fun updateToolbarSubtitle(
        post: Post?,
        profile: ExpertProfile?,
        nickname: Nickname?,
        insightCommunities: List<InsightCommunity>
    ) {
        if (post != null) {
            showSubtitleFor(post.isPartial(), nickname, profile)
            return
        }
        // Example: for a new post, if any insight community lists the user as an insighter, the
        // subtitle becomes "<profile name>(<real-name word>)" whatever the stored preference says.
        val nameInsight = insightCommunities.any { it.insighter }
        if (nameInsight) {
            view.setToolbarSubtitle("${profile?.name}(${resourceManager.getString(R.string.word_real_name)})")
            return
        }
        showSubtitleFor(isProfileHidden, nickname, profile)
    }

    /**
     * The nickname checkbox is unchecked and disabled when the current community's type is INSIGHT
     * or its id is in the remote insight list. Otherwise it is enabled and starts from the post's
     * partial flag, from false for insighters, or from the stored profile preference.
     */
    private fun updateNicknameCheck(
        post: Post?,
        communityId: Long?,
        insightCommunityIds: List<Long>,
        insightCommunities: List<InsightCommunity>
    ) {
        if (community?.type == CommunityType.INSIGHT || InsightChecker().isInsight(
                insightCommunityIds,
                communityId
            )
        ) {
            view.setCheckNickname(false)
            view.setTxtNicknameTextColor(R.color.disable)
            view.setCheckNicknameEnable(false)
        } else {
            if (post != null) {
                view.setCheckNickname(post.isPartial())
                view.setTxtNicknameTextColor(R.color.contents000)
                view.setCheckNicknameEnable(true)
            } else {
                val nameInsight = insightCommunities.any { it.insighter }
                if (nameInsight) {
                    view.setCheckNickname(false)
                    view.setTxtNicknameTextColor(R.color.contents000)
                    view.setCheckNicknameEnable(true)
                } else {
                    view.setCheckNickname(isProfileHidden)
                    view.setTxtNicknameTextColor(R.color.contents000)
                    view.setCheckNicknameEnable(true)
                }
            }
        }
    }

    /**
     * Reacts to the nickname checkbox after setup. Checking it records that the tooltip was seen,
     * hides it and makes sure a nickname is loaded. Unchecking shows the tooltip only if it was
     * never dismissed. Either way the subtitle and a toast name the identity now in use.
     */
    fun onCheckedChangeNickname(isNicknameChecked: Boolean) {
        if (!loaded) {
            return
        }
        val presenter = this
        if (isNicknameChecked) {
            presenter.saveTooltipShow()
            view.showTooltip(false)
            presenter.loadNicknameThen(presenter.community) { loadedNickname ->
                presenter.updateToolbarSubtitle(
                    presenter.post,
                    presenter.expertProfile,
                    loadedNickname,
                    presenter.insightCommunities
                )
            }
        } else if (!isNicknameTooltipShown) {
            view.showTooltip(true)
        }
        // This runs right away with the currently cached nickname; the callback above redraws the
        // subtitle once a fetch completes.
        showSubtitleFor(isNicknameChecked, nickname, expertProfile)
        val message =
            if (isNicknameChecked) "${nickname?.name}(${resourceManager.getString(R.string.word_nickname)})" else "${expertProfile?.name}(${
                resourceManager.getString(
                    R.string.word_real_name
                )
            })"
        view.showToast("$message${resourceManager.getString(R.string.community_post_create_nickname_status_update_message)}")
    }

    /**
     * true formats "<nickname>(<nickname word>)" and false formats "<profile name>(<real-name
     * word>)"; all subtitle text is built here or in updateToolbarSubtitle.
     */
    private fun showSubtitleFor(
        isNicknameChecked: Boolean,
        nickname: Nickname?,
        expertProfile: ExpertProfile?
    ) {
        view.setToolbarSubtitle(
            if (isNicknameChecked) "${nickname?.name}(${resourceManager.getString(R.string.word_nickname)})" else "${expertProfile?.name}(${
                resourceManager.getString(
                    R.string.word_real_name
                )
            })"
        )
    }

    /**
     * For a new post the stored preference decides; for an edited post its public flag decides.
     * When real-name posting applies and the tooltip was never dismissed, the tooltip is shown.
     */
    private fun showNicknameTooltipIfNeeded(post: Post?) {
        val isPublic = post?.isPublic()
        if (if (isPublic == null) isProfileHidden else !isPublic) {
            return
        }
        if (isNicknameTooltipShown) {
            return
        }
        view.showTooltip(true)
    }

    /**
     * Does nothing until communities have loaded; the list is empty when the fetch was skipped or
     * failed.
     */
    private fun showCommunitySelectSheet() {
        if (communities.isNotEmpty()) {
            view.hideKeyboard()
            view.showCommunitySelectBottomSheet(
                R.string.community_select_bottom_sheet_title,
                buildCommunityRadios(
                    community?.id,
                    communities,
                    insightCommunities,
                    insightCommunityIds
                )
            )
        }
    }

    /**
     * Disables the view during the call, and enables it again on success and on error.
     */
    private fun loadInsightCommunities(afterAction: (List<InsightCommunity>) -> Unit) {
        view.offView()
        val subscription = NetworkObservables
            .toNetworkObservable(
                Observable
                    .fromCallable {
                        getInsightCommunitiesUseCase()
                    },
                scheduler
            ).subscribe(
                {
                    view.onView()
                    afterAction(it)
                }
            ) { throwable ->
                view.onView()
                afterAction(emptyList())
                throwable.printStackTrace()
            }
        SubscriptionUtils.add(subscription, subscriptions)
    }

    private fun showCommunityName(communityName: String) {
        view.setCommunityName(communityName)
        view.setCommunityNameTextColor(R.color.contents000)
    }

    /**
     * Clearing the stored draft here keeps a published post from being offered as a draft later.
     */
    private fun showCreateSuccess(community: Community, post: Post) {
        logComplete("new", post)
        SessionPreferences2.put("COMMUNITY_TEMPORARY_POST", null)
        view.showToast(R.string.community_post_create_completed)
        view.gotoPostActivity(post, community)
        view.onFinish()
    }

    /**
     * An update leaves the stored draft alone, since drafts are saved only for new posts.
     */
    private fun showPostUpdated(post: Post) {
        logComplete("edit", post)
        view.showToast(R.string.community_post_create_updated)
        view.finishOnPostUpdated(post)
    }

    /**
     * Returns null when boardId is null or names no board of this community.
     */
    private fun findBoard(community: Community?, boardId: Long?): Board? {
        return community?.boards?.firstOrNull { boardId != null && it.id == boardId }
    }

    /**
     * Also swaps the board store so create and update write to the right community. The board
     * picker appears only when more than one NORMAL board exists.
     */
    private fun applyCommunity(community: Community) {
        this.community = community
        this.postCacheProvider = PostCacheRegistry.getPostCacheProvider(community)
        val presenter = this
        presenter.showCommunityName(community.name)
        presenter.view.setBoxBoardVisibility(presenter.countNormalBoards(community) > 1)
    }

    private fun setBoard(board: Board?) {
        this.board = board
        view.onBoardSelected(board)
    }

    /**
     * Keeps temporaryImages in step with the added items, one entry each in the same order; a
     * picture without a URI is stored with a null uri.
     */
    private fun addPictures(pictures: Collection<GalleryPicture>): List<PostImageItem> {
        temporaryImages.addAll(pictures.map {
            TemporaryPicture(
                it.id,
                it.name,
                it.uri?.toString(),
                it.date,
                it.size,
                it.orientation
            )
        })
        return addImageItems(pictures.map { PostImageItem(it) })
    }

    private fun loadPostImages(post: Post): List<PostImageItem> {
        return addImageItems(post.images.map { PostImageItem(it) })
    }

    private fun addImageItems(items: List<PostImageItem>): List<PostImageItem> {
        postImageItems.addAll(items)
        return items
    }

    /**
     * An explicit boardId wins even if it is not NORMAL. Otherwise the first NORMAL board is used,
     * and null is returned when none exists.
     */
    private fun defaultBoardId(community: Community, boardId: Long?): Long? {
        return boardId ?: community.boards.firstOrNull { it.type == CommunityBoardType.NORMAL }?.id
    }

    /**
     * Only newly added local photos are processed. Each one is decoded with MAX_IMAGE_SIZE passed
     * to the view, then scaled to fit 1260 by 1260 and rotated by its orientation. An image that
     * fails or yields null is skipped, so the result can be shorter than the number of added
     * images.
     */
    private fun resizeImages(): List<SavedImage> {
        val images = ArrayList<SavedImage>()
        for (imageItem in postImageItems.filter { it.isAdded }) {
            val image = imageItem.photoImage
            if (image !is PhotoLocalImage) {
                continue
            }
            try {
                // Runs off the main thread inside create and update, so the view's bitmap loader
                // must work off the UI thread.
                val resized = view.getBitmapFromMedia(image.media, MAX_IMAGE_SIZE)
                val scaledBitmap =
                    resized?.let {
                        BitmapUtil.scaleBitmap(
                            it,
                            MAX_IMAGE_SIZE,
                            MAX_IMAGE_SIZE
                        )
                    }

                if (scaledBitmap == null) {
                    continue
                }

                // When scaling made a new bitmap, the decoded one is recycled at once to limit
                // memory held during uploads.
                if (scaledBitmap != resized) {
                    resized?.let { BitmapUtil.recycle(it) }
                }

                // A nonzero orientation bakes the rotation into the pixels, so the saved image no
                // longer depends on orientation metadata.
                val resultBitmap = if (imageItem.orientation != 0) {
                    scaledBitmap.let { BitmapUtil.rotateBitmap(it, imageItem.orientation) }
                } else {
                    scaledBitmap
                }

                // Same rule as for scaling: an intermediate bitmap replaced by a new one is
                // recycled.
                if (resultBitmap != scaledBitmap) {
                    scaledBitmap.let { BitmapUtil.recycle(it) }
                }

                val savedImage = SavedImage.newInstance(resultBitmap)

                if (savedImage == null) {
                    continue
                }

                images.add(savedImage)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return images
    }

    /**
     * The matching temporaryImages entry is removed by the same index, which lines up only while
     * every item came through addPictures. Removing a server image records it in removedImages,
     * which update sends to the server.
     */
    private fun removeImageItem(imageItem: PostImageItem) {
        val item = postImageItems.firstOrNull { it == imageItem } ?: return
        val indexOf = postImageItems.indexOf(item)
        if (indexOf != -1 && indexOf < temporaryImages.size) {
            temporaryImages.removeAt(indexOf)
        }
        postImageItems.remove(item)
        val image = item.image
        if (image != null) {
            removedImages.add(image)
        }
    }

    /**
     * Boards of any other type never appear in the board picker.
     */
    private fun getNormalBoards(community: Community?): List<Board> {
        return community?.boards?.filter { it.type == CommunityBoardType.NORMAL } ?: emptyList()
    }

    /**
     * When the stored public flag reads false, the profile counts as hidden and new posts default
     * to the nickname.
     */
    private val isProfileHidden: Boolean
        get() = !SessionPreferences2.getBoolean("COMMUNITY_IS_PROFILE_PUBLIC", false)

    /**
     * Once saveTooltipShow has stored true, the nickname tooltip is not shown again automatically.
     */
    private val isNicknameTooltipShown: Boolean
        get() = SessionPreferences2.getBoolean(
            "COMMUNITY_POST_NICKNAME_TOOLTIP_SHOW",
            false
        )

    fun saveTooltipShow() {
        SessionPreferences2.put("COMMUNITY_POST_NICKNAME_TOOLTIP_SHOW", true)
    }

    /**
     * Only warns and does not cut the text. Example: with maxLength 100, a 101-count text shows
     * input_max_length_guide formatted with 100.
     */
    fun checkMaxLength(text: String, maxLength: Int) {
        if (StringUtils.codePointCount(text) <= maxLength) {
            return
        }
        view.showToast(
            String.format(
                resourceManager.getString(R.string.input_max_length_guide),
                maxLength
            )
        )
    }

    /**
     * Stores the inverse of partial, so a nickname post makes the next new post default to the
     * nickname too.
     */
    private fun setProfilePublic(isPartial: Boolean) {
        SessionPreferences2.put("COMMUNITY_IS_PROFILE_PUBLIC", !isPartial)
    }

    /**
     * Joins the community first if needed, then resizes images, then creates the post on the
     * computation scheduler through the board's store. The joined community replaces the stored
     * one, so later code sees joined membership.
     */
    fun create(
        community: Community,
        board: Board,
        request: PostRequest
    ) {
        val presenter = this
        view.offView()
        val subscription =
            NetworkObservables.toNetworkObservable(presenter.joinIfNeeded(community).map { joinedCommunity ->
                presenter.community = joinedCommunity
                // Resizing happens after the join, in the same chain, so the images are encoded
                // only once membership is settled.
                Pair(joinedCommunity, presenter.resizeImages())
            }.observeOn(scheduler.computation()).map { pair ->
                Pair<Community, Post?>(
                    pair.first,
                    (presenter.postCacheProvider?.get(board.id))?.create(
                        request.toCreateRequest(
                            pair.second
                        )
                    )
                )
            }, scheduler).subscribe(
                { pair ->
                    val updatedCommunity = pair.first
                    // A null post means no store matched this board; the view is enabled again
                    // without a success toast.
                    val post = pair.second
                    if (post != null) {
                        // Visibility preference is only remembered for non-insight communities,
                        // matching buildRequest, which forces PUBLIC for insight ones.
                        if (!(community.type == CommunityType.INSIGHT || InsightChecker().isInsight(
                                insightCommunityIds,
                                community.id
                            ))
                        ) {
                            setProfilePublic(post.isPartial())
                        }
                        showCreateSuccess(updatedCommunity, post)
                    }
                    view.onView()
                }
            ) { error: Throwable ->
                fail(error)
            }
        SubscriptionUtils.add(subscription, subscriptions)
    }

    /**
     * An already-joined community passes through unchanged. Otherwise it joins and then reloads
     * the community so its joined state and boards are current; if the reload gives null, the
     * original object is used.
     */
    private fun joinIfNeeded(community: Community): Observable<Community> {
        return if (community.joined) {
            Observable.fromCallable { community }
        } else {
            NetworkObservables.toNetworkObservable(
                Observable.fromCallable {
                    memberInteractor.join(community)
                }.map {
                    communityInteractor.get(community.id) ?: community
                },
                scheduler
            )
        }
    }

    /**
     * Resizes newly added images, sends them with removed server images to the store of the post's
     * original board, and returns the updated post.
     */
    fun update(
        post: Post,
        board: Board,
        request: PostRequest
    ) {
        view.offView()
        val subscription =
            NetworkObservables.toNetworkObservable(Observable.fromCallable {
                resizeImages()
            }.observeOn(scheduler.computation()).map { images ->
                postCacheProvider?.get(post.boardId)
                    ?.update(post, request.toUpdateRequest(board.id, images, removedImages))
            }.map { updatedPost ->
                if (!(updatedPost != null && post.boardId == updatedPost.boardId)) {
                    postCacheProvider?.get(board.id)?.refresh()
                }
                updatedPost
            }, scheduler).subscribe(
                { updatedPost ->
                    if (updatedPost != null) {
                        setProfilePublic(updatedPost.isPartial())
                        showPostUpdated(updatedPost)
                        view.onView()
                    }
                }
            ) { error: Throwable ->
                fail(error)
                Unit
            }
        subscriptions.add(subscription)
    }

    private fun isNewPost(): Boolean {
        return post == null
    }

    /**
     * Funnel events are logged only for new posts; each carries the write location and the given
     * payload, if any.
     */
    private fun logEvent(eventName: String, payload: Payload?) {
        if (!isNewPost()) {
            return
        }
        if (payload == null) {
            tracker.log(eventName, "new", listOf(CommunityWriteLocationPayload(writeLocation)))
        } else {
            tracker.log(
                eventName,
                "new",
                listOf(CommunityWriteLocationPayload(writeLocation), payload)
            )
        }
    }

    /**
     * The write location is added only for new posts, and the action label is "new" or "edit" from
     * getLogAction.
     */
    private fun logPostAction(action: String) {
        val payloads = if (isNewPost()) {
            listOf(
                CommunityPayload(community?.id),
                CommunityWriteLocationPayload(writeLocation)
            )
        } else {
            listOf(CommunityPayload(community?.id))
        }
        tracker.log(action, getLogAction(), payloads)
    }

    /**
     * Whitespace-only input does not count as entered.
     */
    fun onTitleTextChanged(text: String) {
        if (text.trim().isNotEmpty() && !titleEntered) {
            titleEntered = true
            logEvent("writeTitle", null)
        }
    }

    fun onMessageTextChanged(text: String) {
        if (text.trim().isNotEmpty() && !messageEntered) {
            messageEntered = true
            logEvent("writeContents", null)
        }
    }

    /**
     * The cancel dialog's wording depends on what the user has entered: an empty draft gets the
     * empty-draft description, and a new post with content gets the plain cancel description.
     */
    fun onBackPressed(title: String?, message: String?) {
        when {
            title.isNullOrBlank() && message.isNullOrBlank() && postImageItems.isEmpty() && poll == null ->
                view.showPostCancelDialog(R.string.community_post_create_empty_cancel_dialog_description)
            post == null -> view.showPostCancelDialog(R.string.community_post_create_cancel_dialog_description)
            else -> view.showPostCancelDialog(R.string.community_post_create_empty_cancel_dialog_description)
        }
    }

    /**
     * The draft is saved before logging. Character counts use trimmed text and are 0 when the text
     * is null.
     */
    fun onCancelFromFinishDialogButtonClick(title: String?, message: String?) {
        saveTemporaryPost(title, message)

        logEvent(
            "cancel",
            LogPayloadBuilder()
                .addOrReturn("community_id", this.community?.id)
                .addOrReturn("board_id", this.board?.id)
                .add("title_text_cnt", title?.trim()?.let { countCharacters(it) } ?: 0)
                .add("contents_text_cnt", message?.trim()?.let { countCharacters(it) } ?: 0)
                .build()
        )
    }

    /**
     * Saves only for new posts that have a non-blank title or message, at least one gallery image
     * or a poll. Server images are never part of the draft, since only temporaryImages is saved.
     */
    private fun saveTemporaryPost(title: String?, message: String?) {
        if (post == null && (StringUtils.isNotNullNorBlank(title) || StringUtils.isNotNullNorBlank(
                message
            ) || temporaryImages.isNotEmpty() ||
                    poll != null)
        ) {
            SessionPreferences2.put(
                "COMMUNITY_TEMPORARY_POST",
                GsonHolder.gson.toJson(
                    TemporaryPost(
                        title,
                        message,
                        temporaryImages,
                        poll
                    )
                )
            )
        }
    }

    /**
     * onView and offView flip both the click guard and the view's enabled state; view.offView
     * calls made elsewhere do not touch viewDisabled.
     */
    fun onView() {
        viewDisabled = false
        view.enableView(true)
    }

    fun offView() {
        viewDisabled = true
        view.enableView(false)
    }

    fun getImageCount(): Int = postImageItems.size

    /**
     * Throws for a position outside 0 until getImageCount().
     */
    fun getImage(position: Int): PostImageItem {
        return postImageItems[position]
    }

    /**
     * Ignored while a request is in flight, so the list cannot change under resizeImages.
     */
    fun onClickDeleteFromImage(imageItem: PostImageItem) {
        if (viewDisabled) {
            return
        }
        removeImageItem(imageItem)
        view.renderImages(getImageCount())
    }

    /**
     * Checks in order community, board, title, message, and shows the first missing item's dialog.
     * Title and message count as missing when blank. When all are present, it builds the confirm
     * text.
     */
    fun onClickSavePost(title: Editable?, message: Editable?) {
        if (viewDisabled) {
            return
        }
        val community = this.community
        if (community == null) {
            view.showConfirmDialog(R.string.community_post_create_community_guide)
            return
        }
        val board = this.board
        if (board == null) {
            view.showConfirmDialog(R.string.community_post_create_error_dialog_board_unselected)
            return
        }
        if (title.isNullOrBlank()) {
            view.showConfirmDialog(R.string.community_post_create_error_dialog_title_empty)
            return
        }
        if (message.isNullOrBlank()) {
            view.showConfirmDialog(R.string.community_post_create_error_dialog_text_empty)
            return
        }
        val poll: PollData? = this.poll

        // Community and board names are shown in bold.
        val dialogMessage = SpannableStringBuilder()
        // Each span starts at the length before the append and ends at the length after it, so
        // only the name is bold. Example: for community "Dev", the span covers 0 to 3.
        val communityNameStart = dialogMessage.length
        dialogMessage.append(community.name)
        dialogMessage.setSpan(StyleSpan(Typeface.BOLD), communityNameStart, dialogMessage.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        dialogMessage.append(" ")
            .append(resourceManager.getString(R.string.word_community))
            .append(" ")
        val boardNameStart = dialogMessage.length
        dialogMessage.append(board.name)
        dialogMessage.setSpan(StyleSpan(Typeface.BOLD), boardNameStart, dialogMessage.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        dialogMessage.append(" ")
            .append(resourceManager.getString(R.string.community_post_create_confirm_dialog_description))

        view.showRegisterConfirmDialog(
            community, board,
            dialogMessage,
            poll
        )
    }

    /**
     * The choice between editing and creating comes from the stored post, not from the arguments.
     * The poll argument is used only when creating.
     */
    fun onClickPositiveFromPostConfirmDialog(
        board: Board?,
        title: Editable,
        message: Editable,
        isPartial: Boolean,
        community: Community,
        poll: PollData?
    ) {
        if (post != null) {
            updatePost(board, title, message, isPartial)
        } else {
            createPost(community, board, title, message, isPartial, poll)
        }
    }

    private fun createPost(
        community: Community,
        board: Board?,
        title: Editable,
        message: Editable,
        isPartial: Boolean,
        poll: PollData?
    ) {
        if (board == null) {
            return
        }
        create(community, board, buildRequest(title, message, isPartial, poll))
    }

    private fun updatePost(board: Board?, title: Editable, message: Editable, isPartial: Boolean) {
        if (board == null) {
            return
        }
        val post = this.post ?: return
        update(post, board, buildRequest(title, message, isPartial, null))
    }

    /**
     * Title is trimmed but message is sent as typed.
     */
    private fun buildRequest(
        title: Editable,
        message: Editable,
        isPartial: Boolean,
        poll: PollData?
    ): PostRequest {
        // Insight communities, whether by type or by the remote id list, always post as PUBLIC.
        // Other communities use PARTIAL when the nickname is checked.
        val visibility = if (community?.type != CommunityType.INSIGHT
            && !InsightChecker().isInsight(insightCommunityIds, community?.id)
        ) {
            if (isPartial) ProfileVisibility.PARTIAL else ProfileVisibility.PUBLIC
        } else {
            ProfileVisibility.PUBLIC
        }
        return PostRequest(title.toString().trim(), message.toString(), visibility, poll)
    }

    fun onClickBtnGallery() {
        if (viewDisabled) {
            return
        }
        view.goToPostGalleryActivity(getImageCount())
    }

    /**
     * The header poll button and the add-poll row below log the same event and open the same
     * screen.
     */
    fun onClickBtnPoll(postTitle: String) {
        if (viewDisabled) {
            return
        }
        tracker.log("pollAdd", postType, listOf(CommunityWriteLocationPayload(writeLocation)))
        view.goToCreatePollActivity(postTitle)
    }

    fun onClickRdsAddPoll(postTitle: String) {
        if (viewDisabled) {
            return
        }
        tracker.log("pollAdd", postType, listOf(CommunityWriteLocationPayload(writeLocation)))
        view.goToCreatePollActivity(postTitle)
    }

    /**
     * The edit and delete menu is offered only for new posts; an edited post's poll cannot be
     * changed here.
     */
    fun onClickBoxPoll(postTitle: String) {
        if (post == null) {
            view.showPollMenuBottomSheet(
                listOf(
                    CommunityMenuBottomSheet.Argument(
                        R.string.community_context_menu_edit,
                        0,
                        R.drawable.icon_edit_m
                    ) {
                        this.goToCreatePoll(postTitle)
                    },
                    CommunityMenuBottomSheet.Argument(
                        R.string.community_context_menu_delete,
                        0,
                        R.drawable.icon_delete_black_m
                    ) {
                        this.onPollDeleteClicked()
                    }
                )
            )
        }
    }

    fun onClickViewBlank() {
        view.showMessageKeyboard()
    }

    /**
     * Opens the poll editor filled with the current poll; without one, nothing happens.
     */
    private fun goToCreatePoll(postTitle: String) {
        val poll = this.poll ?: return
        view.goToCreatePollActivity(postTitle, poll)
    }

    /**
     * Deletion asks for confirmation first, and onPollDeleteDialogPositiveClick does the actual
     * removal.
     */
    internal fun onPollDeleteClicked() {
        if (poll == null) {
            return
        }
        view.showPollDeleteDialog()
    }

    fun onClickAddFromImage() {
        view.goToPostGalleryActivity(getImageCount())
    }

    /**
     * Routes results from the three screens this presenter opens. Unknown request codes are
     * ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            REQUEST_CODE_POLL_CREATE -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                val data = intent?.getParcelableExtra<PollData>(KEY_POLL_ADD_RESULT) ?: return
                tracker.log(
                    "pollAddComplete",
                    postType,
                    listOf(CommunityWriteLocationPayload(writeLocation))
                )
                this.showPoll(data)
            }
            REQUEST_CODE_NICKNAME_CREATE -> {
                // Any result other than OK from the nickname screen unchecks the box, and the
                // state is then passed through the normal checkbox handler.
                val isChecked = resultCode == Activity.RESULT_OK
                view.setCheckNickname(isChecked)
                this.onCheckedChangeNickname(isChecked)
            }
            REQUEST_CODE_ADD_IMAGE -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                // Selected pictures come back through ArgumentStore under a key carried in the
                // intent; without the key, nothing is added.
                addPicturesAndRender(
                    ArgumentStore.pop<Set<GalleryPicture>>(
                        intent?.getStringExtra(
                            KEY_POST_GALLERY_RESULT
                        ) ?: return
                    )
                )
            }
        }
    }

    private fun addPicturesAndRender(pictures: Set<GalleryPicture>) {
        addPictures(pictures)
        view.renderImages(this.getImageCount())
    }

    /**
     * Removes the poll and restores the add-poll button as it was at start, shown only when the
     * screen was opened in poll mode.
     */
    fun onPollDeleteDialogPositiveClick() {
        poll = null
        view.hidePollView()
        view.enableBtnPoll()
        view.setAddPollButtonVisibility(isPoll)
    }

    /**
     * Storing the poll here makes every caller, including edit mode and draft restore, set the
     * poll that saving and the draft will use.
     */
    private fun showPoll(poll: PollData) {
        this.poll = poll
        // A fixed end time is shown as "yyyy.MM.dd HH"; otherwise the duration in days is shown.
        // Example: durationDay 3 formats poll_period_description with 3.
        val period = if (poll.endsAt != null) {
            String.format(
                resourceManager.getString(R.string.community_ends_at),
                DateUtils.convertFormat(poll.endsAt, "yyyy.MM.dd HH")
            )
        } else {
            String.format(
                resourceManager.getString(R.string.poll_period_description),
                poll.durationDay
            )
        }
        // post == null is passed as the visibility flag, so the poll's menu area depends on
        // whether this is a new post.
        view.showPollData(poll.title, period, post == null)
        view.hideAddPollView()
    }

    fun onClickBoxBoard() {
        view.showBoardSelectBottomSheet(
            R.string.community_post_create_board_guide,
            buildBoardRadios(this.board?.id, getNormalBoards(this.community))
        )
    }

    /**
     * Marks the current board as checked. Fewer than three board rows get a spacer before the
     * footer. Example: two boards give two rows, a spacer and a footer, four items in all; three
     * boards give three rows and a footer.
     */
    private fun buildBoardRadios(boardId: Long?, boards: List<Board>): ArrayList<RadioUIModel> {
        val radios = ArrayList<RadioUIModel>()
        for (board in boards) {
            radios.add(
                RadioUIModel.RadioItemModel(
                    Radio(
                        board.name,
                        boardId != null && boardId == board.id,
                        RadioData.BoardData(board)
                    )
                )
            )
        }

        if (radios.size < 3) {
            radios.add(RadioUIModel.SpacerModel)
        }
        radios.add(RadioUIModel.FooterModel)
        return radios
    }

    fun onClickBoxCommunity() {
        communitySelectClicks.onNext(true)
    }

    /**
     * Handles taps from both selection sheets. A null radio is ignored.
     */
    fun onClickItemFromRadioBottomSheet(radio: Radio?) {
        if (radio == null) {
            return
        }
        val data = radio.data
        when (data) {
            is RadioData.CommunityData -> {
                val community = data.community
                // A regular community is always selectable, but an insight one needs insighter
                // permission; otherwise a permission dialog explains why.
                if (!data.isInsightCommunity || data.hasInsightCommunityPermission) {
                    view.dismissCommunityRadioSelectBottomSheet()
                    applyCommunity(community)
                    updateNicknameCheck(
                        post,
                        community.id,
                        insightCommunityIds,
                        insightCommunities
                    )
                    // Changing community always resets the board to the new community's first
                    // NORMAL board, since board ids belong to one community.
                    val board = findBoard(community, defaultBoardId(community, null))
                    setBoard(board)
                    // Insight posting uses the real name, so the subtitle switches to the profile
                    // name.
                    if (data.isInsightCommunity || insightCommunities.any { it.insighter }
                    ) {
                        showSubtitleFor(false, nickname, expertProfile)
                    }
                    logEvent(
                        "selectCommunity",
                        LogPayloadBuilder().add("community_id", community.id).build()
                    )
                } else {
                    view.showInsightCommunityPermissionDialog()
                }
            }
            is RadioData.BoardData -> {
                view.dismissCommunityRadioSelectBottomSheet()
                val board = data.board
                setBoard(board)
                logEvent(
                    "selectBoard",
                    LogPayloadBuilder()
                        .add("board_id", board.id)
                        .addOrReturn("community_id", community?.id)
                        .build()
                )
            }
            // Other radio data never comes from the community or board sheets.
            else -> {}
        }
    }

    /**
     * A positive state focuses the message with the cursor at its end; zero or negative focuses
     * the title.
     */
    fun onHiddenBottomSheet(state: Int) {
        if (state > 0) {
            view.showMessageKeyboard()
            view.setMessageSelectionLast()
        } else {
            view.showTitleKeyboard()
        }
    }

    /**
     * Builds the community sheet in sections: job communities, interest communities, then insight
     * communities, each with active ones before joinable ones. The job and insight sections appear
     * only when they have items, but the interest title and separator are always added.
     */
    private fun buildCommunityRadios(
        selectedCommunityId: Long?,
        communities: List<Community>,
        insightCommunities: List<InsightCommunity>,
        insightCommunityIds: List<Long>
    ): ArrayList<RadioUIModel> {
        val radios = java.util.ArrayList<RadioUIModel>()

        // && binds tighter than ||, so this keeps active INSIGHT communities plus active SUBJECT
        // communities whose id is in the remote insight list. Those SUBJECT communities are left
        // out of the interest section below.
        val insightCommunity = communities.filter {
            it.type == CommunityType.INSIGHT && it.isActive ||
                    it.type == CommunityType.SUBJECT && it.isActive
                    && InsightChecker().isInsight(insightCommunityIds, it.id)
        }.map { radioCommunity(selectedCommunityId, it, insightCommunities, true) }

        val activeInsightCommunity = communities.filter {
            it.type == CommunityType.INSIGHT && it.isJoinable ||
                    it.type == CommunityType.SUBJECT && it.isJoinable
                    && InsightChecker().isInsight(insightCommunityIds, it.id)
        }.map { radioCommunity(selectedCommunityId, it, insightCommunities, true) }

        val jobCommunities = communities.filter {
            it.type == CommunityType.JOB && it.isActive
        }.map { radioCommunity(selectedCommunityId, it, insightCommunities, false) }

        val pendingJobCommunities = communities.filter {
            it.type == CommunityType.JOB && it.isJoinable
        }.map { radioCommunity(selectedCommunityId, it, insightCommunities, false) }

        val subjectCommunities = communities.filter {
            it.type == CommunityType.SUBJECT && it.isActive
                    && !InsightChecker().isInsight(insightCommunityIds, it.id)
        }.map { radioCommunity(selectedCommunityId, it, insightCommunities, false) }

        val pendingSubjectCommunities = communities.filter {
            it.type == CommunityType.SUBJECT && it.isJoinable
                    && !InsightChecker().isInsight(insightCommunityIds, it.id)
        }.map { radioCommunity(selectedCommunityId, it, insightCommunities, false) }

        val interestCommunity = subjectCommunities + pendingSubjectCommunities
        val insightAll = insightCommunity + activeInsightCommunity
        val jobCommunityAll = jobCommunities + pendingJobCommunities

        if (jobCommunityAll.isNotEmpty()) {
            radios.add(RadioUIModel.TitleModel(R.string.word_job_community, true,
                R.string.community_job_create_condition_help
            ))
            radios.addAll(jobCommunityAll)
            radios.add(RadioUIModel.SeparatorModel)
        }

        radios.add(RadioUIModel.TitleModel(R.string.word_interest_community, true,
            R.string.community_interest_create_condition_help
        ))
        radios.addAll(interestCommunity)
        radios.add(RadioUIModel.SeparatorModel)

        // The insight help text changes when the user is already an insighter somewhere.
        if (insightAll.isNotEmpty()) {
            radios.add(RadioUIModel.TitleModel(R.string.word_insight_community, true,
                if (insightCommunities.any { it.insighter }) R.string.community_insight_write_condition_help else R.string.community_insight_create_condition_help
            ))
            radios.addAll(insightAll)
        }
        radios.add(RadioUIModel.FooterModel)
        return radios
    }

    /**
     * Rows in the insight section carry permission data: the flag is true only when an
     * InsightCommunity with the same communityId marks the user as an insighter. Other rows use
     * the plain CommunityData constructor.
     */
    private fun radioCommunity(
        selectedCommunityId: Long?, community: Community,
        insightCommunities: List<InsightCommunity>,
        isInsightTitle: Boolean
    ) = RadioUIModel.RadioItemModel(
        Radio(
            community.name, selectedCommunityId != null && selectedCommunityId == community.id,
            if (isInsightTitle) {
                RadioData.CommunityData(
                    community, true,
                    insightCommunities.any { it.communityId == community.id && it.insighter }
                )
            } else {
                RadioData.CommunityData(community)
            }
        )
    )

    private fun getLogAction(): String {
        return if (isNewPost()) "new" else "edit"
    }

    /**
     * Base payloads for the completion event: the current community, the post's id and visibility,
     * and the selected board.
     */
    private fun buildPayloads(post: Post): List<BaseCommunityPayload> {
        return listOf(
            CommunityPayload(this.community?.id),
            CommunityPostPayload(post.id, post.profileVisibility),
            CommunityBoardIdPayload(this.board?.id)
        )
    }

    /**
     * Adds the post's poll id and, for new posts, the write location before logging "complete"
     * with "new" or "edit".
     */
    private fun logComplete(eventName: String, post: Post) {
        var payloads: List<Payload> = buildPayloads(post)
        payloads += LogPayloadBuilder()
            .addOrNull("poll_id", post.pollData?.id)
            .build()
        if (isNewPost()) {
            payloads += CommunityWriteLocationPayload(writeLocation)
        }
        tracker.log("complete", eventName, payloads)
    }

    private fun countNormalBoards(community: Community): Int {
        return community.boards.count { it.type == CommunityBoardType.NORMAL }
    }

    /**
     * Counts user-perceived characters with the default-locale character BreakIterator. Example:
     * "e" followed by a combining acute accent counts as one.
     */
    private fun countCharacters(text: String): Int {
        val boundary = BreakIterator.getCharacterInstance()
        boundary.setText(text)
        var count = 0
        while (boundary.next() != BreakIterator.DONE) {
            count++
        }
        return count
    }

    /**
     * Draft stored as JSON under COMMUNITY_TEMPORARY_POST; the SerializedName keys fix the stored
     * field names, so renaming a property does not break drafts already saved.
     */
    data class TemporaryPost(
        @SerializedName("title") val title: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("images") val images: ArrayList<TemporaryPicture>?,
        @SerializedName("poll") val pollData: PollData?
    )

    /**
     * A gallery pick flattened so Gson can store it: the URI is kept as a string and parsed back
     * when the draft is restored.
     */
    data class TemporaryPicture(
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String?,
        @SerializedName("uri") val uri: String?,
        @SerializedName("date") val date: Date,
        @SerializedName("size") val size: Long,
        @SerializedName("orientation") val orientation: Int
    )

    /**
     * Everything the presenter asks of the screen, from input and keyboard control to sheets,
     * dialogs and navigation. The presenter does all logic and branching, and these methods only
     * render or navigate.
     */
    interface PostCreateView : BasePresenter.BaseView2 {
        fun setBoxCommunityEnabled(enable: Boolean)
        fun setCommunityArrowVisibility(visibility: Boolean)
        fun gotoPostActivity(post: Post, community: Community)
        fun initInput()
        fun setMessageSelectionLast()
        fun showMessageKeyboard()
        fun showTitleKeyboard()
        fun hideKeyboard()
        fun finishOnPostUpdated(post: Post)
        fun showCreateNicknameView(community: Community?)
        fun setToolbarSubtitle(name: String)
        fun setInputTitle(title: String?)
        fun setInputMessage(message: String?)
        fun renderImages(imageCount: Int)
        fun setBoxCommunityVisibility(visibility: Boolean)
        fun setCommunityName(name: String?)
        fun setBoxBoardVisibility(visibility: Boolean)
        fun onBoardSelected(board: Board?)
        fun initToolbar(titleRes: Int)
        fun initViewListener()
        fun initImageList()
        fun setAddPollButtonVisibility(isPoll: Boolean)
        fun showTooltip(isShow: Boolean)
        fun initTooltip()
        fun showPollData(title: String?, dateTime: String, visibility: Boolean)
        fun showConfirmDialog(messageRes: Int)
        fun showRegisterConfirmDialog(
            community: Community,
            board: Board,
            builder: SpannableStringBuilder,
            poll: PollData?
        )

        fun goToPostGalleryActivity(totalImageCount: Int)
        fun goToCreatePollActivity(title: String, data: PollData? = null)
        /**
         * Called from resizeImages off the UI thread; it returns null when the media cannot be
         * decoded, and that image is then skipped.
         */
        fun getBitmapFromMedia(image: LocalMedia, sampleSize: Int): Bitmap?
        fun showPostCancelDialog(description: Int)
        fun setCheckNickname(checked: Boolean)
        fun showLoadTemporaryPostDialog()
        fun showCommunitySelectBottomSheet(titleId: Int, radios: ArrayList<RadioUIModel>)
        fun setCheckNicknameEnable(enable: Boolean)
        fun setTxtNicknameTextColor(colorRes: Int)
        fun setCommunityNameTextColor(colorRes: Int)
        fun showBoardSelectBottomSheet(titleRes: Int, radios: ArrayList<RadioUIModel>)
        fun dismissCommunityRadioSelectBottomSheet()
        fun enableView(enable: Boolean)
        fun showPollDeleteDialog()
        fun hidePollView()
        fun enableBtnPoll()
        fun hideAddPollView()
        fun showPollMenuBottomSheet(arguments: List<CommunityMenuBottomSheet.Argument>)
        fun showInsightCommunityPermissionDialog()
    }

    /**
     * Request codes identify results in onActivityResult, and the two key strings name the intent
     * extras those results use.
     */
    companion object {
        private const val REQUEST_CODE_ADD_IMAGE = 8005
        private const val REQUEST_CODE_POLL_CREATE = 8013
        private const val POST_TYPE_POLL = "poll"
        private const val REQUEST_CODE_NICKNAME_CREATE = 8004
        private const val POST_TYPE_TEXT = "text"
        private const val KEY_POLL_ADD_RESULT = "POLL_DATA_RESULT_KEY"
        private const val KEY_POST_GALLERY_RESULT = "POST_GALLERY_RESULT"
        /**
         * Used as the bitmap loader's size argument and as the width and height bound for scaling
         * before upload.
         */
        private const val MAX_IMAGE_SIZE = 1260
    }
}
