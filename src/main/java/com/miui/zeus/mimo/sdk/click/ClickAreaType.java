/*
 * getValue gives the lowercase string that ViewFinder stores as a view tag, for example "picture".
 */
package com.miui.zeus.mimo.sdk.click;

/**
 * The area of an ad that was clicked, as the server's clickArea lists it.
 */
public enum ClickAreaType {
    TYPE_PICTURE("picture"),
    TYPE_VIDEO("video");

    private final String value;

    ClickAreaType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
