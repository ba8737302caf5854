/*
 * Two constants that carry no data. Code tells them apart only by identity.
 */
package com.miui.zeus.mimo.sdk.click;

public enum ClickType {
    CLICK_AUTO_DOWNLOAD,
    CLICK_NO_AUTO_DOWNLOAD
}
