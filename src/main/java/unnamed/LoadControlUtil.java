/*
 * Static bridges between two LoadControl call shapes. The WithTimeline helpers accept a timeline
 * and a media period but drop them and call the shorter overloads. The Default helpers call the
 * longer overloads and fill in Timeline.EMPTY and LoadControl.EMPTY_MEDIA_PERIOD_ID. A caller
 * holding either set of arguments can therefore reach either signature on the same LoadControl.
 */
package unnamed;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

public abstract class LoadControlUtil {
  public static boolean shouldStartPlaybackWithTimeline(
      LoadControl loadControl,
      Timeline timeline,
      MediaPeriodId mediaPeriodId,
      long bufferedDurationUs,
      float playbackSpeed,
      boolean rebuffering,
      long targetLiveOffsetUs) {
    // The timeline and mediaPeriodId arguments are discarded, so only buffered duration, speed,
    // the rebuffering flag and the live offset reach the load control.
    return loadControl.shouldStartPlayback(
        bufferedDurationUs, playbackSpeed, rebuffering, targetLiveOffsetUs);
  }

  public static void onTracksSelectedWithTimeline(
      LoadControl loadControl,
      Timeline timeline,
      MediaPeriodId mediaPeriodId,
      Renderer[] renderers,
      TrackGroupArray trackGroups,
      ExoTrackSelection[] trackSelections) {
    loadControl.onTracksSelected(renderers, trackGroups, trackSelections);
  }

  public static void onTracksSelectedDefault(
      LoadControl loadControl,
      Renderer[] renderers,
      TrackGroupArray trackGroups,
      ExoTrackSelection[] trackSelections) {
    // Empty placeholders stand in for the timeline and period that this caller does not supply.
    loadControl.onTracksSelected(
        Timeline.EMPTY, LoadControl.EMPTY_MEDIA_PERIOD_ID, renderers, trackGroups, trackSelections);
  }

  public static boolean shouldStartPlaybackDefault(
      LoadControl loadControl,
      long bufferedDurationUs,
      float playbackSpeed,
      boolean rebuffering,
      long targetLiveOffsetUs) {
    return loadControl.shouldStartPlayback(
        Timeline.EMPTY,
        LoadControl.EMPTY_MEDIA_PERIOD_ID,
        bufferedDurationUs,
        playbackSpeed,
        rebuffering,
        targetLiveOffsetUs);
  }
}
