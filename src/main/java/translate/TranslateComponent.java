/*
 * Adds no behaviour to BaseContextComponent; its constructor only forwards the context and
 * options.
 */
package translate;

import android.content.Context;

import component.BaseContextComponent;
import component.ComponentOptions;

public final class TranslateComponent extends BaseContextComponent {

  public TranslateComponent(Context context, ComponentOptions options) {
    super(context, options);
  }
}
