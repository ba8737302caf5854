/*
 * A null or empty path counts as missing without any access to the file system.
 */
package com.miui.zeus.mimo.sdk.utils;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
