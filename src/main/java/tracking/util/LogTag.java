/*
 * Prefixes the name, so create("EventReporter") gives "Tracking-EventReporter".
 */
package tracking.util;

public class LogTag {

    /**
     * The log tag of the analytics code for the given name.
     */
    public static String create(String name) {
        return "Tracking-" + name;
    }
}
