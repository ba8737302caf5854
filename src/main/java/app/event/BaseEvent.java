/*
 * Holds the three parts that TrackingEvent exposes, filled by setters before the event is
 * reported.
 */
package app.event;

import java.util.LinkedHashMap;
import java.util.Map;

import tracking.TrackingEvent;

/**
 * Keeps an event's name, its params and its default params, in the order they were put.
 */
public abstract class BaseEvent implements TrackingEvent {
    private String eventName;
    /**
     * Putting a key that is already present replaces its value but keeps its first position in the
     * order.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> defaultParams = new LinkedHashMap<>();

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public void putDefaultParam(String key, String value) {
        defaultParams.put(key, value);
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public Map<String, String> getParams() {
        // Returns the live map and not a copy, so a caller's changes alter the event itself.
        return params;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        return defaultParams;
    }
}
