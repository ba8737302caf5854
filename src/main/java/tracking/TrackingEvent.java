/*
 * Three read-only getters. BaseEvent implements them over maps that keep insertion order.
 */
package tracking;

import java.util.Map;

/**
 * An event as the analytics reporter sends it: its name, its params and its default params.
 */
public interface TrackingEvent {
    String getEventName();

    Map<String, String> getParams();

    Map<String, String> getDefaultParams();
}
