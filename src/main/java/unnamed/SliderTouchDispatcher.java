/*
 * Forwards start and stop touch events to a slider listener. The slider arrives as Object and is
 * cast, so a non-Slider throws ClassCastException.
 */
package unnamed;

import com.google.android.material.slider.Slider;

public abstract class SliderTouchDispatcher
{

   public static void dispatchStartTracking(Slider.OnSliderTouchListener listener, Object slider)
   {
      listener.onStartTrackingTouch((Slider) slider);
   }

   public static void dispatchStopTracking(Slider.OnSliderTouchListener listener, Object slider)
   {
      listener.onStopTrackingTouch((Slider) slider);
   }
}
