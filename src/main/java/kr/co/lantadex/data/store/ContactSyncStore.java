/*
 * Keeps one process-wide, in-memory list of ContactSync records, at most one per provider, reached
 * through the lazily created instance from get(). setSync replaces a record with the same provider
 * or appends one, getSync and removeSync find records by a linear scan, and clear empties the
 * list; nothing is persisted.
 */
package kr.co.lantadex.data.store;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.entity.contact.ContactSync;

public class ContactSyncStore {

    private static ContactSyncStore instance;

    private List<ContactSync> syncs = new ArrayList<>();

    public static ContactSyncStore get() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private synchronized static void createInstance() {
        if (instance != null) {
            return;
        }
        instance = new ContactSyncStore();
    }

    /**
     * Returns null when no record has this provider; provider must be non-null because equals is
     * called on it.
     */
    public ContactSync getSync(String provider) {
        for (ContactSync sync : syncs) {
            if (provider.equals(sync.getProvider())) {
                return sync;
            }
        }
        return null;
    }

    /**
     * A match keeps its index, e.g. replacing provider B in [A, B, C] leaves [A, B', C].
     */
    public void setSync(ContactSync contactSync) {
        int count = syncs.size();
        for (int i = 0; i < count; i++) {
            ContactSync sync = syncs.get(i);
            if (contactSync.getProvider().equals(sync.getProvider())) {
                syncs.set(i, contactSync);
                return;
            }
        }
        syncs.add(contactSync);
    }

    public void removeSync(String provider) {
        int count = syncs.size();
        for (int i = 0; i < count; i++) {
            ContactSync sync = syncs.get(i);
            if (provider.equals(sync.getProvider())) {
                syncs.remove(i);
                // setSync keeps one entry per provider
                return;
            }
        }
    }

    public void clear() {
        syncs.clear();
    }
}
