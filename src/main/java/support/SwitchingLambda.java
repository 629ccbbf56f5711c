/*
 * One Producer whose invoke behaviour is chosen by the index fixed at construction. Each index
 * casts the stored target to the type that case expects and returns a view, value or array derived
 * from it. Indexes 0 and 5 look up views by id, 1 reads a list entry, 2 fetches child serializers,
 * 3 returns the target itself and 4 builds a DecoderSupport.
 */
package support;

import imaging.DecoderSupport;

import serial.ElementSerializer;

import serialsupport.GeneratedElementSerializer;
import serialsupport.PluginDescriptor;
import serialsupport.SerializerArrays;

import values.CapturedValue;

import android.widget.ImageView;

import com.telriro.premiumhelper.R;
import com.telriro.premiumhelper.support.ContactSupportActivity;
import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

import entries.Entry;

import functions.Producer;

import java.util.ArrayList;

public final class SwitchingLambda implements Producer {
    public final Object target;
    public final int index;

    public SwitchingLambda(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        // Target and index must match: pairing index 1 with a non-list target throws
        // ClassCastException.
        switch (this.index) {
            case 0:
                int i = ContactSupportActivity.f;
                return ((ContactSupportActivity) target).findViewById(R.id.email_to);
            case 1:
                // Only the first entry is read; an empty list throws IndexOutOfBoundsException.
                return ((Entry) ((ArrayList) target).get(0)).value();
            case 2:
                GeneratedElementSerializer<?> generated = ((PluginDescriptor) target).generatedSerializer;
                ElementSerializer<?>[] children;
                // Without a generated serializer, or when it reports null children, the shared
                // SerializerArrays.EMPTY is returned, so case 2 never yields null.
                if ((generated != null) && (children = generated.childSerializers()) != null) {
                    return children;
                }
                return SerializerArrays.EMPTY;
            case 3:
                return (CapturedValue) target;
            case 4:
                return DecoderSupport.from((coil3.decode.b_2.a_2) target);
            // Every index other than 0 to 4, such as 7, ends here and looks up the splash logo.
            default:
                return (ImageView) ((PHSplashActivity) target).findViewById(R.id.splash_screen_logo);
        }
    }
}
