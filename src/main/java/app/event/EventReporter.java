package app.event;

import tracking.TrackingEvent;

public class EventReporter {

    public void report(TrackingEvent event) {
        throw null;
    }

}
