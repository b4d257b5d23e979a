/*
 * Header lookup that ignores the data source and returns an immutable empty map.
 */
package unnamed;

import androidx.media3.datasource.DataSource;

import java.util.Collections;
import java.util.Map;

public abstract class ResponseHeaders {
    public static Map responseHeaders(DataSource source) {
        return Collections.emptyMap();
    }
}
