/*
 * Adapts a Guava Function so that apply builds an ExoPlayer DefaultAnalyticsCollector from the
 * Clock it is given; any other argument type fails the cast.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.Clock;
import com.google.common.base.Function;

public final class AnalyticsCollectorFactory implements Function {
    @Override
    public Object apply(Object clock) {
        return new DefaultAnalyticsCollector((Clock) clock);
    }
}
