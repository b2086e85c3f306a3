/*
 * Holder whose token, entries list, service settings and name are each set once by the
 * constructor, plus a class-wide defaultMode of 0.
 */
package config.model;

import list.PreSizedList;

import java.util.Collections;
import java.util.List;

public final class SessionRecord {

    public static final int defaultMode;

    public final SessionToken token;

    public final List entries;

    public final ServiceSettings settings;

    public final String name;

    static {
        defaultMode = 0;
        Collections.unmodifiableList((List) new PreSizedList(12).items);
    }

    public SessionRecord(SessionToken token, List entries, ServiceSettings settings, String name) {
        this.token = token;
        this.entries = entries;
        this.settings = settings;
        this.name = name;
    }
}
