/*
 * Builds a pattern for each key and uses it to test for parameters or to rewrite them in place.
 * Keys are quoted, so any regex characters in them match literally.
 */
package com.miui.zeus.mimo.sdk.utils.url;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * key=value parameters in a URL or in text that holds one: a parameter starts the text or follows
 * '?' or '&', and its value runs to the next '&', '#' or '"'.
 */
public class UrlParamUtils {

    private static Pattern paramPattern(String key) {
        // The negative lookbehind allows a match only at the start of the text or right after '?'
        // or '&'. For the key "a", "?a=1" matches but "xa=1" does not. An empty value such as "a="
        // also matches.
        return Pattern.compile("(?<![^?&])" + Pattern.quote(key) + "=[^&#\"]*");
    }

    /**
     * True when the text holds every key as a parameter; false for an empty text or no keys.
     */
    public static boolean containsParams(String text, List<String> keys) {
        if (TextUtils.isEmpty(text) || keys == null || keys.isEmpty()) {
            return false;
        }
        for (String key : keys) {
            // Returns false at the first key that is missing, so the keys after it are not
            // checked.
            if (!paramPattern(key).matcher(text).find()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each parameter of the text whose key is in the map takes the map's value.
     */
    public static String replaceParams(String text, Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String replacement = Matcher.quoteReplacement(entry.getKey() + "=" + entry.getValue());
            // Replaces every occurrence, and quoteReplacement keeps a '$' or '\' in the value
            // literal. For example, "?a=1&b=2#f" with a→9 gives "?a=9&b=2#f". A key that is absent
            // from the text is not added.
            text = paramPattern(entry.getKey()).matcher(text).replaceAll(replacement);
        }
        return text;
    }
}
