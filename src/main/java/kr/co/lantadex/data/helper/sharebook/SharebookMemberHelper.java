/*
 * Fetches and changes the members of a shared book through the member API and keeps the member
 * lists in SharebookStore in line with each successful reply. Every public method ends in one
 * request subscribed on the io scheduler, and the reply is checked on the main thread, where a
 * non-success code throws ResponseException. Except for the export call, the result is then
 * applied to the store before it is emitted. Paging relies on starting at page 1, which resets the
 * cached list. Role changes after a delegation are applied to the cached members locally instead
 * of being reloaded.
 */
package kr.co.lantadex.data.helper.sharebook;

import com.google.gson.JsonElement;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.lantadex.data.entity.MetaInfo;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.mapper.sharebook.SharebookMemberMapper;
import kr.co.lantadex.data.retrofit.ApiClient;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.RetrofitManager;
import kr.co.lantadex.data.retrofit.memo.MemberService;
import kr.co.lantadex.data.store.SharebookStore;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SharebookMemberHelper {

  public static final SharebookMemberHelper INSTANCE = new SharebookMemberHelper();

  private final MemberService api;
  /**
   * Turns member JSON into SharebookMember objects, one at a time or as a list; the no-argument
   * constructor uses the shared mapper instance.
   */
  private final SharebookMemberMapper materializer;

  private SharebookStore store = SharebookStore.get();

  public SharebookMemberHelper() {
    api = RetrofitManager.get().getInstance(MemberService.class);
    materializer = SharebookMemberMapper.INSTANCE;
  }

  public SharebookMemberHelper(MemberService api, SharebookMemberMapper materializer) {
    this.api = api;
    this.materializer = materializer;
  }

  /**
   * Same as the full overload with no member filter, so the pages cover every member of the book.
   */
  public Observable<PagedResponse<SharebookMember>> list(long teamId, long sharebookId,
                                                         int page, int per) {
    return list(teamId, sharebookId, page, per, null);
  }

  public Observable<PagedResponse<SharebookMember>> list(long teamId, long sharebookId,
                                                         int page, int per,
                                                         List<Long> memberIds) {
    // page and per are always sent, so the server pages even a filtered request.
    HashMap<String, Object> queries = new HashMap<>();
    queries.put("page", page);
    queries.put("per", per);
    // NOTE: memberIds 가 명시된 경우에만 쿼리 처리!
    if (memberIds != null && !memberIds.isEmpty()) {
      // A null or empty list leaves member_ids out entirely, so the request covers all members;
      // ApiClient.getListQuery turns the ids into the query value.
      queries.put("member_ids", ApiClient.getListQuery(memberIds));
    }
    return api.list(teamId, sharebookId, queries)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(r -> this.parseMemberPage(page, sharebookId, r));
  }

  private PagedResponse parseMemberPage(int page, long sharebookId, Response response) {
    if (!ResponseCode.isSuccess(response.getCode())) {
      throw new ResponseException(response);
    }
    JsonElement memberJson = response.getData().getAsJsonObject().get("members");
    List<SharebookMember> members = materializer.materializeList(memberJson);

    // The "metainfo" block holds the paging information and is returned to the caller with the
    // members, without being stored.
    JsonElement metaInfoJson = response.getData().getAsJsonObject().get("metainfo");
    MetaInfo metaInfo = GsonHolder.gson.fromJson(metaInfoJson, MetaInfo.class);

    // Page 1 clears the cached members of the book before adding, and later pages append. With per
    // 20, page 1 leaves 20 cached members and page 2 raises that to 40, while asking for page 1
    // again drops back to 20.
    if (page == 1) {
      store.clearMembers(sharebookId);
    }
    store.addMembers(sharebookId, members);
    return new PagedResponse(members, metaInfo);
  }

  public Observable<SharebookMember> get(final long teamId, final long bookId,
                                         final long memberId) {
    return api.get(teamId, bookId, memberId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(r -> this.parseMember(bookId, r));
  }

  private SharebookMember parseMember(long sharebookId, Response response) {
    if (!ResponseCode.isSuccess(response.getCode())) {
      throw new ResponseException(response);
    }
    JsonElement memberJson = response.getData().getAsJsonObject().get("member");
    SharebookMember member = (SharebookMember) materializer.materialize(memberJson);
    // A single fetched member replaces or refreshes its cached entry instead of being appended, so
    // repeated fetches do not duplicate it.
    store.updateMember(sharebookId, member);
    return member;
  }

  public Observable<SharebookMember> me(final long teamId, final long bookId) {
    return api.me(teamId, bookId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(r -> this.parseMeMember(bookId, r));
  }

  /**
   * The caller's own membership is stored through updateMember, the same way as a member fetched
   * by get.
   */
  private SharebookMember parseMeMember(long sharebookId, Response response) {
    if (!ResponseCode.isSuccess(response.getCode())) {
      throw new ResponseException(response);
    }
    JsonElement memberJson = response.getData().getAsJsonObject().get("member");
    SharebookMember member = (SharebookMember) materializer.materialize(memberJson);
    store.updateMember(sharebookId, member);
    return member;
  }

  public Observable<List<SharebookMember>> add(final long teamId, final long bookId,
                                               final List<Long> memberIds) {
    return api.add(teamId, bookId, memberIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(r -> this.parseAddedMembers(bookId, r));
  }

  private List parseAddedMembers(long sharebookId, Response response) {
    if (!ResponseCode.isSuccess(response.getCode())) {
      throw new ResponseException(response);
    }
    JsonElement membersJson = response.getData().getAsJsonObject().get("members");
    List<SharebookMember> members = materializer.materializeList(membersJson);
    // Each added member is appended to the cache one by one, and the cache is not cleared first as
    // page 1 does.
    for (SharebookMember member : members) {
      store.addMember(sharebookId, member);
    }
    return members;
  }

  public Observable<Boolean> leave(final long teamId, final long bookId) {
    return api.leave(teamId, bookId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(r -> this.parseLeaveResult(bookId, r));
  }

  private Boolean parseLeaveResult(long bookId, Response response) {
    if (!ResponseCode.isSuccess(response.getCode())) {
      throw new ResponseException(response);
    }
    // Leaving drops the whole book from the store, not only the caller's membership entry.
    store.deleteSharebook(bookId);
    return true;
  }

  public Observable<String> delegate(final long teamId, final long bookId,
                                     final long newMasterId) {
    return api.delegate(teamId, bookId, newMasterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(r -> this.parseDelegateResult(bookId, newMasterId, r));
  }

  private String parseDelegateResult(long bookId, long newMasterId, Response response) {
    if (!ResponseCode.isSuccess(response.getCode())) {
      throw new ResponseException(response);
    }
    // Applies the handover to this book's cached members without reloading them. Members whose
    // isMaster() is true become "member", and the member whose id equals newMasterId becomes
    // "admin". Both checks run on each member, so if newMasterId already reports isMaster() it is
    // first demoted and then promoted, ending as "admin".
    for (SharebookMember member : store.getMembers().get(bookId)) {
      if (member.isMaster()) {
        member.setRole("member");
        store.updateMember(bookId, member);
      }
      if (member.getId() == newMasterId) {
        member.setRole("admin");
        store.updateMember(bookId, member);
      }
    }
    return response.getMessage();
  }

  public Observable<String> banish(final long teamId, final long bookId,
                                   final long memberId) {
    return api.banish(teamId, bookId, memberId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(r -> this.parseBanishResult(bookId, memberId, r));
  }

  private String parseBanishResult(long bookId, long memberId, Response response) {
    if (!ResponseCode.isSuccess(response.getCode())) {
      throw new ResponseException(response);
    }
    // Only the banished id is removed from the cache, wrapped in a one-element list because
    // deleteMembers takes a list.
    store.deleteMembers(bookId, Arrays.asList(memberId));
    return response.getMessage();
  }

  public Observable<Response> exportToMyBook(final long teamId, final long bookId,
                                             final long memberId) {
    return api.exportToMyBook(teamId, bookId, memberId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(SharebookMemberHelper::validateResponse);
  }

  /**
   * Only the code is checked. Exporting changes nothing in the store, so the raw response is
   * passed through.
   */
  private static Response validateResponse(Response response) {
    if (!ResponseCode.isSuccess(response.getCode())) {
      throw new ResponseException(response);
    }
    return response;
  }
}
