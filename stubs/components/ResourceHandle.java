package components;

import com.google.android.gms.internal.mlkit_common.zzsh;

/**
 * Stand-in for ML Kit's handle that ties a resource to the code that releases it (ML Kit is not
 * served). It only keeps them; ML Kit would run the releaser when the owner is dropped unclosed.
 */
public final class ResourceHandle {
    public final Object owner;
    public final ResourceTracker tracker;
    public final Runnable releaser;
    public final zzsh logger;

    public ResourceHandle(Object owner, ResourceTracker tracker, Runnable releaser, zzsh logger) {
        this.owner = owner;
        this.tracker = tracker;
        this.releaser = releaser;
        this.logger = logger;
    }

    /** Makes handles; one per process (a field of OnDeviceTranslator.Factory). */
    public static final class Factory {
        public final ResourceTracker tracker = new ResourceTracker();
    }
}
