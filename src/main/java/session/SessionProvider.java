/*
 * Creates a request through the owner's factory, using options adjusted from the store and config
 * at the moment of the call.
 */
package session;

import config.Config;

import data.Key;
import data.RequestFactory;
import data.Store;

import functions.Func0;

import query.Record;
import query.Request;

public final class SessionProvider implements Func0 {
    public final SessionOwner owner;
    public final Request request;
    public final SessionOptions options;
    public final Store store;
    public final Config config;

    public SessionProvider(SessionOwner owner, Request request, SessionOptions options, Store store, Config config) {
        this.owner = owner;
        this.request = request;
        this.options = options;
        this.store = store;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        RequestFactory factory = this.owner.factory;
        Record current = this.store.current();
        // With no current record the key is null, and that null is what the first copy receives.
        Key key = current != null ? current.key() : null;
        // Two copies are chained: the first passes the key in fourth position with 31, and the
        // second passes the config setting in second position with 59. The store and config are
        // read afresh on each invoke.
        return factory.create(this.request, SessionOptions.copy(SessionOptions.copy(this.options, null, false, null, key, 31), null, this.config.setting(), null, null, 59));
    }
}
