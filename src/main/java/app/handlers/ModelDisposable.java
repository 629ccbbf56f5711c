/*
 * Same shape as the collector version: close() passes the stored error model and callback to
 * ErrorModel.a, so holders need only the Disposable type.
 */
package app.handlers;

import com.yandex.div.core.Disposable;
import com.yandex.div.core.view2.errors.ErrorModel;

import functions.Callback;

public final class ModelDisposable implements Disposable {
    public final ErrorModel model;
    public final Callback callback;

    public ModelDisposable(ErrorModel errorModel, Callback observer) {
        this.model = errorModel;
        this.callback = observer;
    }

    @Override // com.yandex.div.core.Disposable
    public final void close() {
        ErrorModel.a(this.model, this.callback);
    }
}
