package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

// Sample eviction function for the media3 (kind 0) and ExoPlayer 2 bandwidth statistics.
// Delegates to the matching SlidingWeightedAverageBandwidthStatistic.a() with the stored value and clock.
public final class SampleEvictionAdapter implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {

   public final int kind;
   /**
    * Passed unchanged as the first argument to the statistic's eviction check.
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
         return SlidingWeightedAverageBandwidthStatistic.a(j, (Clock) obj, deque);
      }
      return com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.a(j,
            (com.google.android.exoplayer2.util.Clock) obj, deque);
   }
}
