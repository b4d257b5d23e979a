package unnamed;

public interface ResultCallback extends BaseCallback {
    /**
     * Receives one value and returns a result, possibly a unit marker.
     */
    Object invoke(Object value);
}
