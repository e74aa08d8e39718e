/*
 * Converts collections of Identifiable objects to their ids and finds objects by id with linear
 * scans, comparing getIdentity() with equals.
 */
package kr.co.lantadex.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kr.co.lantadex.data.entity.interfaces.Identifiable;
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong;

public class IdentifiableUtils {

    public static <R, T extends Identifiable<R>> List<R> toIdList(Collection<T> collection) {
        List<R> idList = new ArrayList<>();
        for (T identifiable : collection) {
            idList.add(identifiable.getIdentity());
        }
        return idList;
    }

    public static <R, T extends Identifiable<R>> HashSet<R> toIdSet(Collection<T> collection) {
        // Duplicate ids collapse into one entry.
        HashSet<R> idList = new HashSet<>();
        for (T identifiable : collection) {
            idList.add(identifiable.getIdentity());
        }
        return idList;
    }

    public static <T extends IdentifiableLong> HashSet<Long> toLongIdSet(Collection<T> collection) {
        HashSet<Long> idList = new HashSet<>();
        for (IdentifiableLong identifiable : collection) {
            // Negative ids mark dummy entries and are left out of the set.
            boolean isDummy = identifiable.getIdentity() < 0;
            if(!isDummy) {
                idList.add(identifiable.getIdentity());
            }
        }
        return idList;
    }

    public static <R, T extends Identifiable<R>> int getPositionById(List<T> collection, R id) {
        for (int i = 0, size = collection.size(); i < size; i++) {
            T identifiable = collection.get(i);
            if (identifiable.getIdentity().equals(id)) {
                return i;
            }
        }
        // -1 means no element's id matched.
        return -1;
    }

    public static <R, T extends Identifiable<R>> T getObjectById(List<T> collection, R id) {
        for (T identifiable : collection) {
            if (identifiable.getIdentity().equals(id)) {
                return identifiable;
            }
        }
        return null;
    }

    public static <R, T extends Identifiable<R>> List<T> getObjectsByIds(List<T> allObjects, Collection<R> ids) {
        List<T> objects = new ArrayList<>();
        // The result follows the order of ids and takes the first match for each id. Ids with no
        // match are skipped, and an object appears twice when its id repeats. The cost is ids ×
        // objects comparisons.
        for (R id : ids) {
            for (T identifiable : allObjects) {
                if (identifiable.getIdentity().equals(id)) {
                    objects.add(identifiable);
                    break;
                }
            }
        }
        return objects;
    }

}
