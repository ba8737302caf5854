/*
 * Reports three events built in different ways and compares the JSON that the reporter logs for
 * each one.
 */
package app.event;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    /**
     * Reads the last line logged under the reporter's tag. With nothing logged, it throws instead
     * of returning.
     */
    private static JSONObject lastReported() throws Exception {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Tracking-EventReporter");
        return new JSONObject(logs.get(logs.size() - 1).msg);
    }

    @Test
    public void eventsAreMadeAndReported() throws Exception {
        EventReporter reporter = new EventReporter();

        reporter.report(EventFactory.createEventWithParam("ad_open", "reward"));
        // The comparison is of whole strings, so it also fixes the key order: event, then
        // defaultParams, then params.
        assertEquals("{\"event\":\"ad_open\",\"defaultParams\":{\"_event_default_param_\":\"reward\"},\"params\":{}}",
                lastReported().toString());

        // an empty param is not stored
        reporter.report(EventFactory.createEventActionWithParam("ad_close", ""));
        assertEquals("{\"event\":\"ad_close\",\"defaultParams\":{},\"params\":{}}", lastReported().toString());

        // The builder sets no event name, so the expected JSON has no "event" key at all.
        reporter.report(new EventBuilder().setCategory("video").setAction("play"));
        assertEquals("{\"defaultParams\":{},\"params\":{\"_category_\":\"video\",\"_action_\":\"play\"}}",
                lastReported().toString());
    }
}
