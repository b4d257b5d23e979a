package unnamed;

import com.google.common.graph.ValueGraph;

public abstract class ValueGraphs {

    public static Iterable successors(ValueGraph _this,
                                      Object node) {
        // Forwards to successors_2.
        return _this.successors_2(node);
    }

    public static Iterable predecessors(ValueGraph _this, Object node) {
        // Forwards to predecessors_2.
        return _this.predecessors_2(node);
    }
}
