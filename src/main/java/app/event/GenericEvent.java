/*
 * BaseEvent subclass that adds no fields, params or behaviour.
 */
package app.event;

public class GenericEvent extends BaseEvent {

    public GenericEvent() {
        super();
    }

}
