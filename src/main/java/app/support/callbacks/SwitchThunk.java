/*
 * Packs twelve unrelated zero-argument callbacks into one class. The constructor's kind picks the
 * branch, and target is cast to the type that branch expects, so a target of another type fails
 * with ClassCastException. Values are boxed on return; only kind 9 returns NoResult.INSTANCE.
 */
package app.support.callbacks;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode;
import androidx.compose.foundation.text.TextLinkScope;

import app.compose.ResourceLoader;
import app.midenex.ui.MultiActionFunction;

import coil3.RealImageLoader;

import com.telriro.premium.base.PremiumActivity;
import com.telriro.premiumhelper.ui.rate.RateHelper;
import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

import descriptors.Descriptor;
import descriptors.Descriptors;
import descriptors.Kinds;

import functions.Func0;

import helpers.DispatcherHolder;

import lang.NoResult;

import owners.HostObserver;
import owners.LifecycleHost;

import rating.RateConfig;

import reflection.PropertyRef;

import serializers.SingletonSerializer;

import shared.Dispatcher;
import shared.DispatcherPool;

public final class SwitchThunk implements Func0 {
    public final int kind;
    public final Object target;

    public SwitchThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((PagerModel) target).pageCount();
            case 1:
                return ((com.telriro.premiumhelper.midenex.ui.b_2) target).c.b();
            case 2: {
                TextLinkScope linkScope = (TextLinkScope) target;
                // A null scope short-circuits to false. Otherwise the Boolean from a kind-0
                // ResourceLoader is unboxed and then boxed again on return.
                if (linkScope != null) {
                    return ((Boolean) new ResourceLoader(linkScope, 0).invoke()).booleanValue();
                }
                return false;
            }
            case 3: {
                RateHelper rateHelper = (RateHelper) target;
                return new RateConfig(rateHelper.b, rateHelper.a);
            }
            case 4: {
                SingletonSerializer description = (SingletonSerializer) target;
                Kinds.ObjectKind kind = Kinds.ObjectKind.INSTANCE;
                Descriptor[] children = new Descriptor[0];
                // Each call builds a fresh descriptor named "kotlin.Unit" of object kind with no
                // children, so nothing is cached between calls.
                return Descriptors.build("kotlin.Unit", kind, children, new MultiActionFunction(description, 3));
            }
            case 5: {
                PropertyRef<Object>[] properties = PHSplashActivity.h;
                PHSplashActivity phSplashActivity = (PHSplashActivity) target;
                // findViewById returns null when the id is not in the current layout, so this
                // branch and the default branch can both return null.
                return (ImageView) phSplashActivity.findViewById(2131362456);
            }
            case 6:
                return (coil3.disk.a_2) ((RealImageLoader) target).a.e.getValue();
            case 7:
                return ((LazyLayoutSemanticsModifierNode) target).q.e();
            case 8: {
                ((io.ktor.client.engine.android.a_2) target).e.getClass();
                // The target's e field is null-checked through getClass before the shared
                // DispatcherPool.io is returned.
                Dispatcher key = DispatcherHolder.dispatcher;
                return DispatcherPool.io;
            }
            case 9: {
                LifecycleHost host = (LifecycleHost) target;
                // Every invocation registers a new HostObserver, so running this kind twice leaves
                // two observers on the lifecycle.
                host.getLifecycle().addObserver(new HostObserver(host));
                return NoResult.INSTANCE;
            }
            case 10:
                // The branch only casts and returns target, so a wrong type throws here instead of
                // later.
                return (io.ktor.utils.io.a_2) target;
            default: {
                int i = PremiumActivity.k;
                PremiumActivity premiumActivity = (PremiumActivity) target;
                return (TextView) premiumActivity.findViewById(2131361972);
            }
        }
    }
}
