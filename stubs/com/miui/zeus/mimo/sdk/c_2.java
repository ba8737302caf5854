package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.text.TextUtils;

/**
 * Stand-in for the ad service's reward video ad: no ad server and no video. A load with an ad id
 * succeeds; a play runs the callbacks of a watched ad, or of a skipped one when asked for.
 */
public class c_2 {
    /**
     * Load: a(code, message) failed, b() requested, c() loaded.
     */
    public interface b_2 {
        void a(int code, String message);

        void b();

        void c();
    }

    /**
     * Play: a() reward, b() skipped, c() complete, d() started, e() paused, f() picture ad
     * complete, g() exposed, h() dismissed, i() clicked.
     */
    public interface a_2 {
        void a();

        void b();

        void c();

        void d();

        void e();

        void f();

        void g();

        void h();

        void i();
    }

    private static boolean skipNextPlay;

    private boolean loaded;

    /**
     * The next play is skipped by the viewer.
     */
    public static void skipNextPlay() {
        skipNextPlay = true;
    }

    public void a(String adId, b_2 listener) {
        if (TextUtils.isEmpty(adId)) {
            listener.a(-1, "ad id is empty");
            return;
        }
        listener.b();
        loaded = true;
        listener.c();
    }

    public void b(Activity activity, a_2 listener) {
        if (!loaded) {
            return;
        }
        loaded = false;
        boolean skipped = skipNextPlay;
        skipNextPlay = false;
        listener.d();
        listener.g();
        if (skipped) {
            listener.b();
        } else {
            listener.c();
            listener.a();
        }
        listener.h();
    }
}
