package app.event;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.TrackingEvent;
import tracking.util.LogTag;

public class EventReporter {

    /**
     * The analytics service is another app: the event is written to the log as one JSON line.
     */
    public void report(TrackingEvent event) {
        try {
            JSONObject json = new JSONObject();
            json.put("event", event.getEventName());
            json.put("defaultParams", new JSONObject(event.getDefaultParams()));
            json.put("params", new JSONObject(event.getParams()));
            Log.i(LogTag.create("EventReporter"), json.toString());
        } catch (JSONException e) {
            Log.e(LogTag.create("EventReporter"), "report failed", e);
        }
    }

}
