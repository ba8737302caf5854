/*
 * Builds a BaseEvent named after the given action, with an optional single default parameter.
 */
package app.event;

import android.text.TextUtils;
import android.util.Log;

import tracking.util.LogTag;

public class EventAction extends BaseEvent {

    public EventAction(String action) {
        this(action, null);
    }

    public EventAction(String action, String param) {
        super();
        if (TextUtils.isEmpty(action)) {
            // An empty name only logs a warning; the event is still built with it.
            Log.w(LogTag.create("EventAction"), "eventName is null when constructing EventAction!");
        }
        setEventName(action);
        // A null or empty param leaves the default parameters untouched.
        if (null != param && !TextUtils.isEmpty(param)) {
            putDefaultParam("_event_default_param_", param);
        }
    }

}
