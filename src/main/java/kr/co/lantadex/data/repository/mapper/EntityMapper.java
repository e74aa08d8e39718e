/*
 * Declares two-way field copying between domain objects T and records V.
 */
package kr.co.lantadex.data.repository.mapper;

import java.util.List;

public interface EntityMapper<T, V> {

    void materialize(V vo, T object);
    void dematerialize(T object, V vo);
    List<T> materializeList(List<V> voList);
}
