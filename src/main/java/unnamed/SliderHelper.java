/*
 * Static helper that casts an untyped slider to Slider and forwards a value change to the
 * listener.
 */
package unnamed;

import com.google.android.material.slider.Slider;

public abstract class SliderHelper {
    public static void dispatchValueChange(Slider.OnChangeListener onChangeListener, Object slider, float value, boolean fromUser) {
        onChangeListener.onValueChange((Slider) slider, value, fromUser);
    }
}
