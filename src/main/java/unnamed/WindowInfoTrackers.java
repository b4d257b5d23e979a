package unnamed;

import android.content.Context;

import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowInfoTrackerDecorator;

/* Static helpers around {@link WindowInfoTracker}. */
public abstract class WindowInfoTrackers {

  static {
    // Reading the companion here forces WindowInfoTracker to initialise when this class loads.
    WindowInfoTracker.Companion companion = WindowInfoTracker.Companion;
  }

  /**
   * Overrides the decorator held in {@link WindowInfoTracker.Companion}.
   *
   * @param decorator the decorator to override with.
   */
  public static void overrideDecorator(WindowInfoTrackerDecorator decorator) {
    // The override sits on the shared companion, so it affects every later getOrCreate call until
    // reset.
    WindowInfoTracker.Companion.overrideDecorator(decorator);
  }

  /**
   * Gets an instance of {@link WindowInfoTracker} for the given {@link Context}
   * through {@link WindowInfoTracker#getOrCreate(Context)}.
   *
   * @param context the {@link Context} associated with the {@link WindowInfoTracker} instance.
   * @return {@link WindowInfoTracker} instance.
   */
  public static WindowInfoTracker getWindowInfoTracker(Context context) {
    return WindowInfoTracker.Companion.getOrCreate(context);
  }

  /** Resets the tracker companion. */
  public static void reset() {
    // This undoes any decorator set through overrideDecorator.
    WindowInfoTracker.Companion.reset();
  }
}
