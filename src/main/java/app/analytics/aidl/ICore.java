/*
 * Converts an IBinder into an ICore through CoreStub.asInterface. A null binder gives null, and a
 * local ICore is returned as is. Any other binder is wrapped in a CoreProxy, which does nothing
 * but hand that binder back.
 */
package app.analytics.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ICore extends IInterface {
    public static abstract class CoreStub extends Binder implements ICore {
        public static ICore asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.miui.analytics.ICore");
            // A local object that is not an ICore is not cast; it falls through to the proxy like
            // a remote binder.
            if (localInterface == null || !(localInterface instanceof ICore)) {
                return new CoreProxy(binder);
            }
            return (ICore) localInterface;
        }

        public static class CoreProxy implements ICore {
            private IBinder remote;

            public CoreProxy(IBinder binder) {
                this.remote = binder;
            }

            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
