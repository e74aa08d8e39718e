package kr.co.lantadex.ui.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Holds objects handed from one screen to the next that a Bundle can't carry (callbacks, live
 * objects, large lists). Only the key travels in the Intent or the arguments. The store lives in
 * memory, so its entries are gone when the process ends.
 */
public final class ArgumentStore {

    private static final Map<String, Object> arguments = Collections.synchronizedMap(new HashMap<>());

    private ArgumentStore() {
    }

    /**
     * Stores the value under a new unique key and returns the key.
     */
    public static String put(Object value) {
        return put(UUID.randomUUID().toString(), value);
    }

    /**
     * Stores the value under the given key, replacing any earlier value, and returns the key.
     */
    public static String put(String key, Object value) {
        arguments.put(key, value);
        return key;
    }

    /**
     * The value stays in the store; null when nothing is stored under the key.
     */
    @SuppressWarnings("unchecked")
    public static <T> T find(String key) {
        return (T) arguments.get(key);
    }

    /**
     * Takes the value out of the store, so it is delivered once; null when nothing is stored.
     */
    @SuppressWarnings("unchecked")
    public static <T> T pop(String key) {
        return (T) arguments.remove(key);
    }

    /**
     * Like pop(key), but gives defaultValue when nothing is stored under the key.
     */
    public static <T> T pop(String key, T defaultValue) {
        T value = pop(key);
        return value != null ? value : defaultValue;
    }

    public static void clear() {
        arguments.clear();
    }
}
