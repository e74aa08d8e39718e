/*
 * Wraps the card endpoints of a shared book as RxJava observables and keeps listeners in step with
 * how card changes affect card stacks. Each request is subscribed on the io scheduler, and a
 * non-success code is thrown as a ResponseException, which ends the stream with an error. After a
 * card update or delete, the affected stack ids are queried again through the stack helper. Ids
 * the server no longer returns are announced as deleted on DataBus and through event 3000, and the
 * stacks it does return are announced as updated.
 */
package kr.co.lantadex.data.helper.sharebook;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.lantadex.data.entity.card.SharebookCard;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.mapper.sharebook.SharebookCardMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookStackMapper;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.data.retrofit.ApiResult;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.memo.CardService;
import kr.co.lantadex.util.IdentifiableUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SharebookCardHelper {
  private final SharebookHelper sharebookHelper;
  private final SharebookGroupHelper groupHelper;
  private final SharebookStackHelper stackHelper;
  private final CardService cardApi;
  private final SharebookCardMapper cardMaterializer;
  private final SharebookStackMapper stackMaterializer;

  public SharebookCardHelper(CardService cardApi, SharebookCardMapper cardMaterializer, SharebookStackMapper stackMaterializer, SharebookHelper sharebookHelper, SharebookGroupHelper groupHelper, SharebookStackHelper stackHelper) {
    this.cardApi = cardApi;
    this.cardMaterializer = cardMaterializer;
    this.stackMaterializer = stackMaterializer;
    this.sharebookHelper = sharebookHelper;
    this.groupHelper = groupHelper;
    this.stackHelper = stackHelper;
  }

  /**
   * Emits the server's version of the card, but only after the stacks touched by the edit have
   * been re-read and announced; a failed code check or stack lookup ends the stream with an error
   * instead.
   */
  public Observable<SharebookCard> updateCard(final long teamId, final long bookId, final SharebookCard newCard) {
    return cardApi.update(teamId, bookId, newCard.getId(), newCard.toParamsMultipart())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(this::parseCard)
            .flatMap(card -> reconcileCardStacks(newCard, teamId, bookId, card));
  }

  private SharebookCard parseCard(Response response) {
    if (!ResponseCode.isSuccess(response.getCode())) {
      throw new ResponseException(response);
    }
    // The card sits under the "card" key of the response data, and the mapper's result is cast, so
    // the mapper must build a SharebookCard.
    JsonElement cardJson = response.getData().getAsJsonObject().get("card");
    SharebookCard card = (SharebookCard) cardMaterializer.materialize(cardJson);
    return card;
  }

  /**
   * 카드 업데이트 후, 스택 정보 갱신
   */
  private Observable reconcileCardStacks(SharebookCard newCard, long teamId, long bookId, SharebookCard card) {
    // Holds the stack id the card was sent with and the one the server returned. When the card
    // moved, for example from stack 5 to stack 7, both are queried so that an emptied old stack
    // can be detected.
    ArrayList<Long> sids = new ArrayList<>();
    sids.add(newCard.getCardStackId());
    sids.add(card.getCardStackId());
    return stackHelper.list(teamId, bookId, sids)
      .doOnNext(stacks -> {
        // removedIds is the same list object as sids, so removeAll changes sids itself. With sids
        // [5, 7] and only stack 7 returned, removedIds becomes [5]. removeAll drops every
        // occurrence, so when both ids are equal and that stack still exists, nothing is left.
        ArrayList<Long> removedIds = sids;
        removedIds.removeAll(
          IdentifiableUtils.toIdSet(stacks)
        );

        for (long id : removedIds) {
          DataBus.get().notify(DataResult.deleted(new SharebookStack(id)));
        }
        if (!removedIds.isEmpty()) {
          EventBus.get().send(new Event<>(3000, removedIds));
        }
        // Surviving stacks are announced after the deletions, so listeners drop vanished stacks
        // before they see the refreshed ones.
        for (SharebookStack s : stacks) {
          DataBus.get().notify(DataResult.updated(s));
        }
      })
      .map(stacks -> card);
  }

  public Observable<String> delete(final long teamId, final long bookId, final List<Long> cardIds, final List<Long> stackIds) {
    // A copy, so stackIds stays whole for the stack query while the copy is trimmed down to the
    // ids that disappeared.
    final List<Long> deletedStackIds = new ArrayList<>(stackIds);
    // Built by hand so the card request, the stack query and the optional refresh run as one
    // sequence. Adding the inner subscription to the subscriber lets an unsubscribe cancel it.
    return Observable.unsafeCreate(subscriber -> {
      // NOTE: API 요청과 삭제된 카드 스택 ID 를 처리하는 API 요청의 순차처리 시작
      subscriber.add(cardApi.delete(teamId, bookId, cardIds)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(response -> {
          // Throwing inside doOnNext turns into onError, so every later step is skipped and the
          // stack query is never sent.
          if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
          }
          // NOTE: Local 에서 삭제될 카드를 처리하지 않음!
        })
        .observeOn(Schedulers.io())
        // 1. 삭제된 스택의 ID 를 낸 response 는 다음 단계로 전달
        // 2. 삭제 후의 카드 스택 목록을 구해옴
        .flatMap(response -> stackHelper.list(teamId, bookId, stackIds)
          .map(stacks -> new ApiResult(stacks, response.getMessage()))
        )
        .flatMap(apiResult -> {
          // Whatever stays in deletedStackIds is a stack the server no longer returns. For
          // example, stackIds [10, 11, 12] with stacks 10 and 12 returned leaves [11], which is
          // then removed from the local database.
          deletedStackIds.removeAll(
            IdentifiableUtils.toIdSet(((List<SharebookStack>) apiResult.getResource()))
          );
          stackHelper.deleteStacksFromDB(bookId, deletedStackIds);
          if (!deletedStackIds.isEmpty()) {
            // When a stack vanished, the book and its groups are fetched again, and those helpers
            // write the fresh data into the store. zip waits for both results and then passes the
            // original ApiResult on.
            return Observable.zip(
              sharebookHelper.get(teamId, bookId),
              groupHelper.list(teamId, bookId),
              (s, g) -> apiResult);
          }
          return Observable.just(apiResult);
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          apiResult -> {
            // Downstream receives only the server's message text, not the stacks.
            subscriber.onNext(apiResult.getMessage());
            for (long id : deletedStackIds) {
              DataBus.get().notify(DataResult.deleted(new SharebookStack(id)));
            }
            if (!deletedStackIds.isEmpty()) {
              EventBus.get().send(new Event<>(3000, deletedStackIds));
            }
            for (SharebookStack stack : ((List<SharebookStack>) apiResult.getResource())) {
              DataBus.get().notify(DataResult.updated(stack));
            }
            // Completion comes after all notifications, so an observer sees the stack deletions
            // and updates before onCompleted.
            subscriber.onCompleted();
          },
          e -> {
            e.printStackTrace();
            subscriber.onError(e);
          }
        ));
    });
  }

  public Observable<SharebookStack> feedback(final long teamId, final long bookId, final long stackId, final String comment) {
    // The one-element list holding "stack" is sent with the comment, and parseStack reads the
    // stack back from the "stack" key of the reply.
    return cardApi.feedback(teamId, bookId, stackId, comment, Arrays.asList("stack"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(this::parseStack);
  }

  private SharebookStack parseStack(Response response) {
    if (!ResponseCode.isSuccess(response.getCode())) {
      throw new ResponseException(response);
    }
    JsonElement stackJson = response.getData().getAsJsonObject().get("stack");
    SharebookStack stack = (SharebookStack) stackMaterializer.materialize(stackJson);

    // The announcement happens inside map, so the update is published before the caller's onNext
    // receives the stack.
    DataBus.get().notify(DataResult.updated(stack));

    return stack;
  }

}
