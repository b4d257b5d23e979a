package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

// Sample eviction function for the media3 (kind 0) and ExoPlayer 2 bandwidth statistics.
// Evicts the oldest sample once it is older than maxAgeMs by the stored clock.
public final class SampleEvictionAdapter implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {

   public final int kind;
   /**
    * The age in milliseconds past which the oldest sample is evicted.
    */
   public final long maxAgeMs;
   public final Object clock;

   public SampleEvictionAdapter(int kind, long maxAgeMs, Object clock) {
      this.kind = kind;
      this.maxAgeMs = maxAgeMs;
      this.clock = clock;
   }

   @Override
   public final boolean shouldEvictSample(Deque deque) {
      Object clock = this.clock;
      long maxAgeMs = this.maxAgeMs;
      // Kind 0 casts the clock to the media3 Clock; any other kind needs an ExoPlayer 2 Clock or
      // the cast throws.
      if (this.kind == 0) {
         return !deque.isEmpty() && ((SlidingWeightedAverageBandwidthStatistic.Sample) deque.peek()).timeAddedMs + maxAgeMs < ((Clock) clock).elapsedRealtime();
      }
      return !deque.isEmpty() && ((com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.Sample) deque.peek()).timeAddedMs + maxAgeMs
            < ((com.google.android.exoplayer2.util.Clock) clock).elapsedRealtime();
   }
}
