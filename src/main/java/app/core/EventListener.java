/*
 * EventRegistry calls this with true on entering the foreground and false on leaving it.
 */
package app.core;

public interface EventListener {
    void onActivityStateChanged(boolean isForeground);
}
