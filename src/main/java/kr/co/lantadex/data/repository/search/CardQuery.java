/*
 * Filters cards by id, replica flag, image URL and live flag, on top of IdQuery's id and ordering
 * handling. Each field left null adds no condition, and greenDAO joins the conditions that are
 * added with AND.
 */
package kr.co.lantadex.data.repository.search;

import de.greenrobot.dao.query.QueryBuilder;

import kr.co.lantadex.data.db.dao.card.CardVoDao;
import kr.co.lantadex.data.db.card.CardVo;
import kr.co.lantadex.data.repository.query.IdQuery;

public class CardQuery extends IdQuery<CardVo> {
    private Boolean replica;
    private String imageUrl;
    /**
     * Still applied in build whenever it is set, even though it is marked deprecated.
     */
    @Deprecated private Boolean live;

    public CardQuery setReplica(Boolean replica) {
        this.replica = replica;
        return this;
    }

    public CardQuery setImageUrl(String url) {
        this.imageUrl = url;
        return this;
    }

    @Deprecated
    public CardQuery setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @Override
    public void build(QueryBuilder<CardVo> query) {
        super.build(query);
        applyReplica(query);
        applyImageUrl(query);
        applyLive(query);
    }

    private void applyReplica(QueryBuilder<CardVo> query) {
        if (this.replica == null) {
            return;
        }
        query.where(CardVoDao.Properties.Replica.eq(this.replica));
    }

    private void applyImageUrl(QueryBuilder<CardVo> query) {
        if (this.imageUrl == null) {
            return;
        }

        // All nine image columns, for the front, back and avatar in original, preview and square
        // sizes, form a single OR group. A card matches if any one of them equals the URL.
        query.whereOr(CardVoDao.Properties.FrontOriginal.eq(this.imageUrl),
                CardVoDao.Properties.FrontPreview.eq(this.imageUrl),
                CardVoDao.Properties.FrontSquare.eq(this.imageUrl),
                CardVoDao.Properties.BackOriginal.eq(this.imageUrl),
                CardVoDao.Properties.BackPreview.eq(this.imageUrl),
                CardVoDao.Properties.BackSquare.eq(this.imageUrl),
                CardVoDao.Properties.AvatarOriginal.eq(this.imageUrl),
                CardVoDao.Properties.AvatarPreview.eq(this.imageUrl),
                CardVoDao.Properties.AvatarSquare.eq(this.imageUrl));
    }

    private void applyLive(QueryBuilder<CardVo> query) {
        if (this.live == null) {
            return;
        }

        query.where(CardVoDao.Properties.Live.eq(this.live));
    }
}
