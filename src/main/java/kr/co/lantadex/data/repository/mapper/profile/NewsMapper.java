/*
 * Copies news items between News objects and news records field by field. It also builds the
 * records for all of a profile's news and tags each with the profile's id as its user id. newNews
 * creates one record through NewsRepository and fills it, and the Profile overload of
 * dematerialize calls it once per item.
 */
package kr.co.lantadex.data.repository.mapper.profile;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.db.entity.profile.NewsVo;
import kr.co.lantadex.data.entity.profile.News;
import kr.co.lantadex.data.entity.profile.Profile;
import kr.co.lantadex.data.repository.profile.NewsRepository;
import kr.co.lantadex.data.repository.mapper.EntityMapper;

public class NewsMapper implements EntityMapper<News, NewsVo> {

    @Override
    public void materialize(NewsVo vo, News object) {
        object.setId(vo.getId());
        object.setTitle(vo.getTitle());
        object.setDescription(vo.getDescription());
        object.setCategory(vo.getCategory());
        object.setCreatedAt(vo.getCreatedAt());
        object.setUpdatedAt(vo.getUpdatedAt());
    }

    @Override
    public void dematerialize(News object, NewsVo vo) {
        vo.setId(object.getId());
        vo.setTitle(object.getTitle());
        vo.setDescription(object.getDescription());
        vo.setCategory(object.getCategory());
        vo.setCreatedAt(object.getCreatedAt());
        vo.setUpdatedAt(object.getUpdatedAt());
    }

    @Override
    public List<News> materializeList(List<NewsVo> voList) {
        List<News> newsList = new ArrayList<>();
        for (NewsVo vo : voList) {
            News news = NewsRepository.get().newDomainObject();
            materialize(vo, news);
            newsList.add(news);
        }
        return newsList;
    }

    /**
     * Appends to voList instead of replacing it, one record per news item in the profile's order.
     * voList must therefore be non-null, and it may already hold entries.
     */
    public void dematerialize(Profile domain, List<NewsVo> voList) {
        for (News news : domain.getNews()) {
            voList.add(newNews(domain.getId(), news));
        }
    }

    public NewsVo newNews(long userId, News news) {
        NewsVo vo = NewsRepository.get().newValueObject();
        // The News overload of dematerialize never writes the user id, so this is the only place
        // it is set.
        vo.setUserId(userId);
        dematerialize(news, vo);
        return vo;
    }
}
