/*
 * Event whose category and action are stored as ordinary params; each setter returns this for
 * chaining.
 */
package app.event;

public class EventBuilder extends BaseEvent {

    public EventBuilder() {

    }

    public EventBuilder setCategory(String category) {
        putParam("_category_", category);
        return this;
    }

    public EventBuilder setAction(String action) {
        putParam("_action_", action);
        return this;
    }

}
