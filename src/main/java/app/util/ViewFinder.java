/*
 * Inflates layouts and finds child views, tagging each found view with the string of a click area.
 */
package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;

public class ViewFinder {

    /**
     * Inflates into root and returns root.
     */
    public static View inflate(Context context, int layoutId, ViewGroup root) {
        // With attachToRoot set to true, the inflated view joins root immediately and is given
        // root's layout params.
        return LayoutInflater.from(context).inflate(layoutId, root, true);
    }

    /**
     * Tags the view with its click area type, as TemplateAdLayout.getImageView does.
     */
    public static View findView(View container, int id, ClickAreaType clickAreaType) {
        View view = container.findViewById(id);
        // The tag stores the string, for example "video" for TYPE_VIDEO, under a key resolved by
        // resource name.
        view.setTag(ResourceUtils.getId("mimo_click_area_type_id"), clickAreaType.getValue());
        return view;
    }
}
