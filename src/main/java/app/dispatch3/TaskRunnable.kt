/*
 * Runs one of thirteen jobs on target, chosen by kind, with target cast to the type that job
 * needs; a mismatch throws ClassCastException only when run executes. Most kinds forward to a
 * single call. Kind 1 passes a snapshot of a marked map to h. Kind 3 enables a component once on
 * API 33 and above. Kind 6 reads, refreshes and writes back an installation entry under locks and
 * then reports the result. Kind 7 performs a back press and ignores two known failures.
 */
package app.dispatch3

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.view.View

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar

import com.applovin.impl.e1_2
import com.applovin.impl.j4_2
import com.applovin.impl.p3_2
import com.google.firebase.installations.FirebaseInstallationsException
import com.google.firebase.installations.local.PersistedInstallation
import com.vungle.ads.internal.presenter.MRAIDPresenter
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout

import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.HashMap

import yads.pp2

/** Runnable that performs one of several tasks on [target], selected by [kind]. */
class TaskRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as pp2).a()
            // b is cleared before any lock is taken. The snapshot below then locks holder first
            // and current second, always in that nesting order.
            1 -> (target as I5.n_2.a_2).let { holder ->
                holder.b.set(null)
                // Copy the pending values only when they are marked as changed, then clear the mark.
                val clone = synchronized(holder) {
                    if (!holder.a.isMarked) null
                    else {
                        val current = holder.a.reference
                        synchronized(current) {
                            // The HashMap copy is made while current is locked and is wrapped
                            // read-only. As a result, h gets a fixed map even if current.a changes
                            // later.
                            Collections.unmodifiableMap(HashMap(current.a))
                        }.also { holder.a.set(holder.a.reference, false) }
                    }
                }
                // A null clone means the map was not marked, so nothing is sent. h runs only after
                // both locks are released.
                clone?.let {
                    val owner = holder.`this$0`
                    owner.a.h(owner.c, it, holder.c)
                }
            }
            2 -> (target as ViewPagerFixedSizeLayout).requestLayout()
            3 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val context = target as Context
                    val routing = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    // Below API 33 this block is skipped, and only the flag at the end is set. Any
                    // state other than enabled passes here, including the default state of a fresh
                    // install. Since the component is enabled at the end, later runs skip straight
                    // to the flag.
                    if (context.packageManager.getComponentEnabledSetting(routing) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        val current: j1.g_2 =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // The locale service is taken from the first delegate whose weak
                                // reference is still alive and whose g() returns a context. If
                                // there is none, j1.g_2.b is used.
                                var manager: Any? = null
                                val delegates = androidx.appcompat.app.i.h_3
                                val iterator = delegates.a_2()
                                while (iterator.hasNext()) {
                                    val delegate = (iterator.next() as WeakReference<*>).get() as androidx.appcompat.app.i?
                                        ?: continue
                                    val delegateContext = delegate.g()
                                    if (delegateContext != null) {
                                        manager = delegateContext.getSystemService(Context.LOCALE_SERVICE)
                                        break
                                    }
                                }
                                if (manager != null) j1.g_2(
                                    j1.i(androidx.appcompat.app.i.b_2.a(manager))
                                ) else j1.g_2.b
                            } else androidx.appcompat.app.i.d ?: j1.g_2.b
                        // Only when this result is empty is the tag from b1.f_2.b pushed to the
                        // context's locale service. That step is skipped when the service is null.
                        if (current.a.a.isEmpty()) {
                            val primaryTag = b1.f_2.b(context)
                            val localeService = context.getSystemService(Context.LOCALE_SERVICE)
                            if (localeService != null) {
                                androidx.appcompat.app.i.b_2.b(
                                    localeService,
                                    androidx.appcompat.app.i.a_2.a(primaryTag)
                                )
                            }
                        }
                        context.packageManager.setComponentEnabledSetting(routing, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                    }
                }
                // This flag is set on every run, whatever the API level or component state.
                androidx.appcompat.app.i.g = true
            }
            4 -> (target as Toolbar).n()
            5 -> (target as ContentLoadingProgressBar).visibility = View.GONE
            6 -> (target as com.google.firebase.installations.a_2).let { local ->
                val lock = com.google.firebase.installations.a_2.m
                // The read here and the write below each hold the static lock m. When H3.d_2.f
                // returns a lock, each also holds that lock and releases it in finally. The step
                // between them runs without either lock.
                val freshEntry: com.google.firebase.installations.local.a_2 = synchronized(lock) {
                    val app = local.a_5
                    app.a()
                    val processLock = H3.d_2.f(app.a)
                    try {
                        local.c.c()
                    } finally {
                        processLock?.g()
                    }
                }
                val settled: com.google.firebase.installations.local.a_2 = try {
                    // Entries in any status other than REGISTER_ERROR or UNREGISTERED go through
                    // local.c, but only if local.d.a accepts them; a rejection ends the task with
                    // nothing written. Entries in those two statuses go through local.f instead.
                    if (freshEntry.f() != PersistedInstallation.RegistrationStatus.REGISTER_ERROR &&
                        freshEntry.f() != PersistedInstallation.RegistrationStatus.UNREGISTERED
                    ) {
                        if (!local.d.a(freshEntry)) return@let
                        local.c(freshEntry)
                    } else {
                        local.f(freshEntry)
                    }
                } catch (error: FirebaseInstallationsException) {
                    // A thrown FirebaseInstallationsException is reported through g, and nothing
                    // is written back.
                    local.g(error)
                    return@let
                }
                synchronized(lock) {
                    val app = local.a_5
                    app.a()
                    val processLock = H3.d_2.f(app.a)
                    try {
                        local.c.b(settled)
                    } finally {
                        processLock?.g()
                    }
                }
                synchronized(local) {
                    // Listeners in k are called only when the identifier b differs between the
                    // entry that was read and the one that was stored.
                    if (local.k.size != 0 && !TextUtils.equals(freshEntry.b, settled.b)) {
                        local.k.iterator().forEach { it.a() }
                    }
                }
                if (settled.f() == PersistedInstallation.RegistrationStatus.REGISTERED) {
                    val id = settled.b
                    synchronized(local) { local.j = id }
                }
                // A stored REGISTER_ERROR entry is reported as a failure. Otherwise h receives the
                // entry, unless its c status is NOT_GENERATED or ATTEMPT_MIGRATION, in which case
                // an IOException is reported instead.
                if (settled.f() == PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
                    local.g(FirebaseInstallationsException())
                } else {
                    val status = settled.c
                    if (status != PersistedInstallation.RegistrationStatus.NOT_GENERATED &&
                        status != PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION
                    ) {
                        local.h(settled)
                    } else {
                        local.g(
                            IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.")
                        )
                    }
                }
            }
            7 -> (target as ComponentActivity).let { host ->
                // Invokes the activity's own back handling without going through the dispatcher again.
                try { ComponentActivity.`access$onBackPressed$s1027565324`(host) }
                catch (error: IllegalStateException) {
                    // Only these two exact messages are swallowed, so the back press is dropped
                    // silently after state is saved or when the fragment host callback is null.
                    // Any other message, including a null one, is rethrown.
                    if (error.message.orEmpty() != "Can not perform this action after onSaveInstanceState") throw error
                } catch (error: NullPointerException) {
                    if (error.message.orEmpty() != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") throw error
                }
            }
            // Kinds 8 to 11 each hand target to a single call. Kind 12 and every unlisted value,
            // including negative ones, fall through to k7.b_2.c_2.a.
            8 -> e1_2.d(target as e1_2)
            9 -> j4_2.a(target as j4_2)
            10 -> (target as p3_2).h()
            11 -> MRAIDPresenter.a(target as MRAIDPresenter)
            else -> k7.b_2.c_2.a(target as k7.b_2.c_2)
        }
    }
}
