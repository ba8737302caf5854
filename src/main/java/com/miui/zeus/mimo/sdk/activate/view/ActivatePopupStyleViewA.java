/*
 * Inflates the style A prompt from a layout found by name, binds the title and the two buttons
 * once inflation is complete, and exposes setters for the text and the click listeners.
 */
package com.miui.zeus.mimo.sdk.activate.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ResourceUtils;

/**
 * The activate prompt of style A: a title with an open and a cancel button.
 */
public class ActivatePopupStyleViewA extends LinearLayout {
    private TextView title;
    private View openBtn;
    private View cancelBtn;

    public ActivatePopupStyleViewA(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static ActivatePopupStyleViewA create(Activity activity) {
        return inflateLayout(activity, "mimo_activate_popup_style_a");
    }

    /**
     * Inflating with a null root drops the layout params of the XML root. The cast is unchecked,
     * so the root of the layout must be the class that was asked for, or the caller's assignment
     * throws.
     */
    static <T extends View> T inflateLayout(Activity activity, String layoutName) {
        return (T) LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId(layoutName), null);
    }

    @Override
    protected void onFinishInflate() {
        // onFinishInflate runs once the children exist, which makes the lookups possible here. A
        // view made only by its constructor keeps these fields null, and the setters would then
        // throw.
        super.onFinishInflate();
        title = findViewById(ResourceUtils.getId("mimo_activate_title"));
        openBtn = findViewById(ResourceUtils.getId("mimo_activate_open"));
        cancelBtn = findViewById(ResourceUtils.getId("mimo_activate_cancel"));
    }

    /**
     * setTitle, setClickOpenBtn and setClickCancelBtn each replace the previous text or listener.
     */
    public void setTitle(String text) {
        title.setText(text);
    }

    public void setClickOpenBtn(View.OnClickListener listener) {
        openBtn.setOnClickListener(listener);
    }

    public void setClickCancelBtn(View.OnClickListener listener) {
        cancelBtn.setOnClickListener(listener);
    }
}
