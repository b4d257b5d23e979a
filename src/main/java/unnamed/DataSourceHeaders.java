/*
 * Static helper that returns an empty immutable map of response headers for any data source.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

public abstract class DataSourceHeaders {
  public static Map responseHeaders(DataSource dataSource) {
    return Collections.emptyMap();
  }
}
