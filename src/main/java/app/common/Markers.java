/*
 * Holds the Marker interface, which declares no methods.
 */
package app.common;

public class Markers {

    /**
     * A type that carries meaning by being implemented.
     */
    public interface Marker {
    }
}
