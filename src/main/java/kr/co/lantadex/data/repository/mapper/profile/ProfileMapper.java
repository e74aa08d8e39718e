/*
 * Converts between a Profile and its flat ProfileVo record. The user id maps to the profile id,
 * and the text fields copy directly. A birthday is built only for a positive month and written
 * back only when present. The extra profile information is built and written only for a positive
 * month. On reading, news records become News objects through NewsMapper, but news is not written
 * back here.
 */
package kr.co.lantadex.data.repository.mapper.profile;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.db.entity.profile.ProfileVo;
import kr.co.lantadex.data.entity.profile.Birthday;
import kr.co.lantadex.data.entity.profile.Profile;
import kr.co.lantadex.data.entity.profile.ProfileInfo;
import kr.co.lantadex.data.repository.profile.ProfileRepository;
import kr.co.lantadex.data.repository.mapper.EntityMapper;
import kr.co.lantadex.util.text.NullUtils;
import kr.co.lantadex.util.text.StringUtils;

public class ProfileMapper implements EntityMapper<Profile, ProfileVo> {

    private final NewsMapper newsMapper = new NewsMapper();

    @Override
    public void materialize(ProfileVo vo, Profile object) {
        object.setId(vo.getUserId());
        object.setFullName(vo.getFullName());
        object.setCompany(vo.getCompany());
        object.setDepartment(vo.getDepartment());
        object.setPosition(vo.getPosition());
        object.setAvatarUrl(vo.getAvatarUrl());

        // A month that is null, zero or below leaves the birthday unset. Once the month passes,
        // the day and calendar type may still be null, so they go through the null helpers.
        if (vo.getBirthMonth() != null && vo.getBirthMonth() > 0) {
            object.setBirthday(new Birthday(
                    NullUtils.nullToZero(vo.getBirthMonth()),
                    NullUtils.nullToZero(vo.getBirthDay()),
                    StringUtils.nullToEmpty(vo.getBirthType())
            ));
        }

        if (vo.getInfoBirthMonth() != null && vo.getInfoBirthMonth() > 0) {
            object.setInformation(new ProfileInfo(
                    NullUtils.nullToZero(vo.getInfoBirthMonth()),
                    NullUtils.nullToZero(vo.getInfoBirthDay())
            ));
        }

        // Appends to the profile's existing news list, so vo.getNews() must not be null and
        // repeated calls add the items again.
        object.getNews().addAll(newsMapper.materializeList(vo.getNews()));
    }

    @Override
    public void dematerialize(Profile object, ProfileVo vo) {
        vo.setUserId(object.getId());
        vo.setFullName(object.getFullName());
        vo.setCompany(object.getCompany());
        vo.setDepartment(object.getDepartment());
        vo.setPosition(object.getPosition());
        vo.setAvatarUrl(object.getAvatarUrl());

        Birthday birthday = object.getBirthday();
        // Without a birthday, the three birth columns of vo keep their previous values.
        if (birthday != null) {
            vo.setBirthMonth(birthday.getMonth());
            vo.setBirthDay(birthday.getDay());
            vo.setBirthType(birthday.getCalendarType());
        }

        // getInformation() is dereferenced directly, so the profile must hold an info object. A
        // month of zero leaves vo's info columns untouched.
        ProfileInfo info = object.getInformation();
        if (info.getBirthMonth() > 0) {
            vo.setInfoBirthMonth(info.getBirthMonth());
            vo.setInfoBirthDay(info.getBirthDay());
        }
    }

    @Override
    public List<Profile> materializeList(List<ProfileVo> voList) {
        List<Profile> profiles = new ArrayList<>();
        for (ProfileVo vo : voList) {
            Profile profile = ProfileRepository.get().newDomainObject();
            materialize(vo, profile);
            profiles.add(profile);
        }
        return profiles;
    }
}
