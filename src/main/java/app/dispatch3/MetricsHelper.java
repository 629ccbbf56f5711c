/*
 * Thin static wrappers over platform calls. They create metrics builders, set codec name and
 * network bytes on them, attach a render effect to a RenderNode, and request package checksums.
 * These platform methods were added in Android 12, API 31, so callers need that level before using
 * them.
 */
package app.dispatch3;

import android.content.pm.PackageManager;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

import com.google.android.gms.internal.ads.zzayc;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class MetricsHelper {

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int type) {
        return new TrackChangeEvent.Builder(type);
    }

    public static void requestPackageChecksums(PackageManager manager, String packageName, ArrayList trustedInstallers, zzayc callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // The false argument excludes split APKs. The value 8 is passed unchanged as the
        // required-checksum mask, and both exceptions named in the signature propagate to the
        // caller.
        manager.requestChecksums(packageName, false, 8, trustedInstallers, callback);
    }

    public static void applyRenderEffect(RenderNode node, RenderEffect effect) {
        node.setRenderEffect(effect);
    }

    public static void applyNetworkBytesRead(PlaybackMetrics.Builder builder, long bytesRead) {
        builder.setNetworkBytesRead(bytesRead);
    }

    public static void applyCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }
}
