/*
 * One shared list of listeners, to which the foreground and background changes from
 * ActivityTracker are passed.
 */
package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes the app's foreground and background changes to every registered listener.
 */
public class EventRegistry {
    private static final EventRegistry instance = new EventRegistry();

    /**
     * The copy-on-write list lets a listener register while a notify is running without an error.
     * The running loop goes on over the list as it was when the loop began.
     */
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public static EventRegistry getInstance() {
        return instance;
    }

    /**
     * Nothing removes a listener. One that is added twice is called twice for each change.
     */
    public void register(EventListener listener) {
        listeners.add(listener);
    }

    public void notifyActivityStateChanged(boolean isForeground) {
        for (EventListener listener : listeners) {
            listener.onActivityStateChanged(isForeground);
        }
    }
}
