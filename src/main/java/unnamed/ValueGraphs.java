/*
 * Static helpers that return a ValueGraph node's successors or predecessors by delegating directly
 * to the graph. A node that is not in the graph makes ValueGraph throw IllegalArgumentException.
 */
package unnamed;

import com.google.common.graph.ValueGraph;

public abstract class ValueGraphs {

    public static Iterable successors(ValueGraph _this,
                                      Object node) {
        // Forwards to successors.
        return _this.successors(node);
    }

    public static Iterable predecessors(ValueGraph _this, Object node) {
        // Forwards to predecessors.
        return _this.predecessors(node);
    }
}
