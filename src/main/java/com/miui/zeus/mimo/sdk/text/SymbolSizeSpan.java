/*
 * Only passes the size on to AbsoluteSizeSpan, whose constructor with a single int reads it as
 * pixels.
 */
package com.miui.zeus.mimo.sdk.text;

import android.text.style.AbsoluteSizeSpan;

/**
 * The text size of the ad mark's symbol characters, in pixels.
 */
public class SymbolSizeSpan extends AbsoluteSizeSpan {

    public SymbolSizeSpan(int px) {
        super(px);
    }
}
