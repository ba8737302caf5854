/*
 * A LinearLayout that has only the constructor used by inflation. Templates return it from
 * getFiveElementsView.
 */
package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MimoTemplateFiveElementsView extends LinearLayout {

    public MimoTemplateFiveElementsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
