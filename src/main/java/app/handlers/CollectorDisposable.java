/*
 * A Disposable that passes the collector and callback it was built with to ErrorCollector.a when
 * close() is called, so the pair can be handed around as a plain Disposable.
 */
package app.handlers;

import com.yandex.div.core.Disposable;
import com.yandex.div.core.view2.errors.ErrorCollector;

import functions.BiCallback;

public final class CollectorDisposable implements Disposable {
    public final ErrorCollector collector;
    public final BiCallback callback;

    public CollectorDisposable(ErrorCollector errorCollector, BiCallback observer) {
        this.collector = errorCollector;
        this.callback = observer;
    }

    @Override // com.yandex.div.core.Disposable
    public final void close() {
        ErrorCollector.a(this.collector, this.callback);
    }
}
