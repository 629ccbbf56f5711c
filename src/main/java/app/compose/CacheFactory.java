/*
 * Produces a value chosen by the kind code each time invoke runs, keeping no state besides that
 * code. Kind 0 gives null, and kind 1 gives a disk cache in the coil3_disk_cache directory, sized
 * from the statistics of the volume holding it. Kinds 2 and 4 give a new Object and a new
 * LinkedHashMap, kind 3 gives the result of kotlin.collections.a_2.S(), and any other value gives
 * a new ArrayList.
 */
package app.compose;

import android.os.StatFs;

import androidx.compose.runtime.e1_2;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class CacheFactory implements ba.a_2 {

    public final int kind;

    public CacheFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                e1_2 local = TextPrefetchHelper.LocalTextExecutor;
                return null;
            case 1:
                coil3.disk.a_2.a_3 factoryConfig = new coil3.disk.a_2.a_3();
                ec.y_2 directory = ec.l_2.c.f("coil3_disk_cache");
                double ratio = factoryConfig.b;
                long maxSize;
                if (ratio > 0.0) {
                    try {
                        File file = directory.g();
                        // The directory is created first so StatFs can query a path that exists.
                        // Any exception in this block, such as StatFs rejecting the path, falls
                        // back to factoryConfig.c.
                        file.mkdir();
                        String absolutePath = file.getAbsolutePath();
                        StatFs stat = new StatFs(absolutePath);
                        long blockCount = stat.getBlockCountLong();
                        // Total volume bytes are block size times block count. For example, a
                        // ratio of 0.02 on 4096-byte blocks times 1,000,000 blocks gives
                        // 81,920,000, which goes to ha.i.X along with factoryConfig.c and
                        // factoryConfig.d.
                        maxSize = ha.i.X((long) (ratio * (stat.getBlockSizeLong() * blockCount)), factoryConfig.c, factoryConfig.d);
                    } catch (Exception e) {
                        maxSize = factoryConfig.c;
                    }
                } else {
                    // A ratio of zero or below skips the volume lookup entirely and gives a size
                    // of zero.
                    maxSize = 0L;
                }
                return new coil3.disk.b_2(maxSize, factoryConfig.a, directory, factoryConfig.e);
            case 2:
                return new Object();
            case 3:
                return kotlin.collections.a_2.S();
            case 4:
                return new LinkedHashMap();
            default:
                return new ArrayList();
        }
    }
}
