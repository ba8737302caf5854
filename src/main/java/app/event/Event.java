/*
 * Adds no behaviour of its own. Both constructors pass their arguments straight to EventAction.
 */
package app.event;

/**
 * An event made from a name and an optional param, as EventAction makes it.
 */
public class Event extends EventAction {

    public Event(String eventName) {
        super(eventName);
    }

    public Event(String eventName, String param) {
        super(eventName, param);
    }
}
