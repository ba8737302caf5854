/*
 * Empty implementation of Markers.Marker, with no state or behaviour.
 */
package app.common;

public class DefaultMarker implements Markers.Marker {
}
