/*
 * A Supplier that builds a new DefaultLoadControl with its no-argument constructor on every get
 * call.
 */
package unnamed;

import androidx.media3.exoplayer.DefaultLoadControl;

import com.google.common.base.Supplier;

public final class LoadControlSupplier implements Supplier {
    @Override
    public final Object get() {
        return new DefaultLoadControl();
    }
}
