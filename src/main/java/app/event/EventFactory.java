/*
 * Static shortcuts that each return a new event: an Event or EventAction by name, with or without
 * a param, or an empty GenericEvent.
 */
package app.event;

public class EventFactory {

    public static Event createEvent(String eventName) {
        return new Event(eventName);
    }

    public static Event createEventWithParam(String eventName, String param) {
        return new Event(eventName, param);
    }

    public static GenericEvent createGenericEvent() {
        return new GenericEvent();
    }

    public static EventAction createEventAction(String action) {
        return new EventAction(action);
    }

    public static EventAction createEventActionWithParam(String action, String param) {
        return new EventAction(action, param);
    }

}
