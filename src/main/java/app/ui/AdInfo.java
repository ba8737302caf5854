/*
 * Immutable: the constructor sets all three fields and nothing writes them afterwards.
 */
package app.ui;

/**
 * What an activate popup shows: the app's name, its image and how long the popup stays, in
 * milliseconds.
 */
public class AdInfo {
    private final String appName;
    private final String imageUrl;
    private final long displayDuration;

    public AdInfo(String appName, String imageUrl, long displayDuration) {
        this.appName = appName;
        this.imageUrl = imageUrl;
        this.displayDuration = displayDuration;
    }

    public String getAppName() {
        return appName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getDisplayDuration() {
        return displayDuration;
    }
}
