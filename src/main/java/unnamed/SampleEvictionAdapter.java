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

   public SampleEvictionAdapter(int i, long j, Object obj) {
      this.kind = i;
      this.maxAgeMs = j;
      this.clock = obj;
   }

   @Override
   public final boolean shouldEvictSample(Deque deque) {
      int i = this.kind;
      Object obj = this.clock;
      long j = this.maxAgeMs;
      // Kind 0 casts the clock to the media3 Clock; any other kind needs an ExoPlayer 2 Clock or
      // the cast throws.
      if (i == 0) {
         return !deque.isEmpty() && ((SlidingWeightedAverageBandwidthStatistic.Sample) deque.peek()).timeAddedMs + j < ((Clock) obj).elapsedRealtime();
      }
      return !deque.isEmpty() && ((com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.Sample) deque.peek()).timeAddedMs + j
            < ((com.google.android.exoplayer2.util.Clock) obj).elapsedRealtime();
   }
}
