/*
 * Wraps a database row (StackVo) as a Stack whose full contents are filled in lazily. Until a full
 * load, the cheap scalar getters read straight from the row. getMemos, getMainCard, getSubCards
 * and writeToParcel call load(), which has the mapper copy the row into the inherited Stack fields
 * and then drops the row. After that, the row-reading getters return the inherited values instead.
 * The row must be given at construction, and it is read only before loading.
 */
package kr.co.lantadex.data.repository.proxy.stack;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.lantadex.data.db.entity.group.GroupUnitVo;
import kr.co.lantadex.data.db.entity.stack.StackVo;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.stack.Memo;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.repository.mapper.EntityMapper;
import kr.co.lantadex.util.text.StringUtils;

public class StackProxy extends Stack {

  private EntityMapper<Stack, StackVo> mapper;
  private StackVo vo;
  /**
   * Set once by load(), even when mapping fails, so materialize runs at most once per proxy.
   */
  private boolean loaded = false;
  /**
   * Cleared when the mapper throws IllegalStateException; isValid() then reports false whatever
   * the inherited state says.
   */
  private boolean isValid = true;
  /**
   * Group ids copied from the row's group units before loading. The list is built once and reused
   * until load; after that the inherited list is returned instead.
   */
  private List<Long> groupIds;

  public StackProxy(StackVo vo, EntityMapper<Stack, StackVo> mapper) {
    this.vo = vo;
    this.mapper = mapper;
  }

  @Override
  public long getId() {
    if (!isLoaded()) {
      return vo.getId();
    }
    return super.getId();
  }

  @Override
  public boolean isMaster() {
    if (!isLoaded()) {
      return vo.getMaster();
    }
    return super.isMaster();
  }

  @Override
  public long getUserId() {
    if (!isLoaded()) {
      return vo.getUserId();
    }
    return super.getUserId();
  }

  @Override
  public List<Long> getGroupIds() {
    if (!isLoaded()) {
      loadGroupId();
      return groupIds;
    }
    return super.getGroupIds();
  }

  @Override
  public List<Memo> getMemos() {
    load();
    return super.getMemos();
  }

  @Override
  public Card getMainCard() {
    load();
    return super.getMainCard();
  }

  @Override
  public List getSubCards() {
    load();
    return super.getSubCards();
  }

  @Override
  public Date getCreatedAt() {
    if (!isLoaded()) {
      return vo.getCreatedAt();
    }
    return super.getCreatedAt();
  }

  @Override
  public Date getUpdatedAt() {
    if (!isLoaded()) {
      return vo.getUpdatedAt();
    }
    return super.getUpdatedAt();
  }

  @Override
  public Long getCandidateCardId() {
    if (!isLoaded()) {
      return vo.getCandidateCardId();
    }
    return super.getCandidateCardId();
  }

  @Override
  public String getRelation() {
    // Before loading, an empty relation in the row (per StringUtils.isEmpty) is not returned; the
    // inherited field is returned instead.
    if (!isLoaded() && !StringUtils.isEmpty(vo.getRelation())) {
      return vo.getRelation();
    }
    return super.getRelation();
  }

  @Override
  public Date getInviteEmailSentAt() {
    if (!isLoaded()) {
      return vo.getInviteEmailSentAt();
    }
    return super.getInviteEmailSentAt();
  }

  @Override
  public String getNameSort() {
    // Before loading, the name sort key comes from the row's full name.
    if (!isLoaded()) {
      return vo.getFullName();
    }
    return super.getNameSort();
  }

  @Override
  public String getCompanySort() {
    if (!isLoaded()) {
      return vo.getCompany();
    }
    return super.getCompanySort();
  }

  @Override
  public boolean isLive() {
    if (!isLoaded()) {
      return vo.getLive();
    }
    return super.isLive();
  }

  @Override
  public Date getReadAt() {
    if (!isLoaded()) {
      return vo.getReadAt();
    }
    return super.getReadAt();
  }

  @Override
  public Date getRequestedAt() {
    // A null requested-at date in the row falls through to the inherited getter, even before
    // loading.
    if (!isLoaded() && vo.getRequestedAt() != null) {
      return vo.getRequestedAt();
    }
    return super.getRequestedAt();
  }

  @Override
  public boolean isValid() {
    return isValid && super.isValid();
  }

  private boolean isLoaded() {
    return loaded;
  }

  // Fills this entity from the stored vo once; afterwards the vo is released.
  private void load() {
    if (loaded) {
      return;
    }
    try {
      // materialize writes into this object, so the inherited getters see the row's data
      // afterwards.
      mapper.materialize(vo, this);
    } catch (IllegalStateException e) {
      e.printStackTrace();
      isValid = false;
    }
    // The row is no longer needed. Each getter that reads it checks loaded first, and loadGroupId
    // runs only while unloaded.
    vo = null;
    loaded = true;
  }

  private void loadGroupId() {
    if (groupIds != null) {
      return;
    }
    groupIds = new ArrayList<>();
    for (GroupUnitVo groupUnitVo : vo.getGroupIds()) {
      groupIds.add(groupUnitVo.getGroupId());
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Forces a full load so the parcel carries the mapped fields rather than unfilled inherited
    // ones.
    load();
    super.writeToParcel(dest, flags);
  }
}
