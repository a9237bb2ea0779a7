// Stand-in for the support library's main-thread check.
package android.support.v4.media.session;

import android.os.Looper;

public final class a_2 {
    public static void e() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }
}
