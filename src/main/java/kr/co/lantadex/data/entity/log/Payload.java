/*
 * Contract for log payloads: each one writes its own keys into a shared parameter map.
 */
package kr.co.lantadex.data.entity.log;

import java.util.Map;

public interface Payload {
    void parameterize(Map<String, Object> params);
}
