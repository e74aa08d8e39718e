/*
 * Records which experiments are enabled, keyed by each experiment's runtime class, through a
 * builder whose map is copied into an unmodifiable map when built.
 */
package com.bumptech.glide;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class f_2 {
    private final Map<Class<?>, b> a;

    f_2(a_2 builder) {
        // Copying means later builder calls leave this instance unchanged.
        this.a = Collections.unmodifiableMap(new HashMap<>(builder.a));
    }

    /**
     * A marker interface for experiments.
     */
    interface b {}

    /**
     * Matches only the exact runtime class that was added.
     */
    public boolean isEnabled(Class<? extends b> experiment) {
        return a.containsKey(experiment);
    }

    static final class a_2 {
        private final Map<Class<?>, b> a = new HashMap<>();

        a_2 a(b experiment, boolean enabled) {
            if (enabled) {
                a(experiment);
            } else {
                this.a.remove(experiment.getClass());
            }
            return this;
        }

        a_2 a(b experiment) {
            // A second experiment of the same class replaces the first.
            this.a.put(experiment.getClass(), experiment);
            return this;
        }

        f_2 a() {
            return new f_2(this);
        }
    }
}
