/*
 * Client side of a binder interface with one call, openLandingPage, which takes three strings and
 * returns a boolean. asInterface returns the object itself when the binder is local and implements
 * the interface. Otherwise it wraps the binder in LandingPageProxy, which marshals the call into a
 * Parcel and sends it as transaction code 7. A static sDefaultImpl on the proxy handles the call
 * when the remote side does not.
 */
package app.landing.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LandingPageService extends IInterface {
    boolean openLandingPage(String str, String str2, String str3) throws RemoteException;

    public static abstract class LandingPageStub extends Binder implements LandingPageService {
        public static LandingPageService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface localInterface = binder.queryLocalInterface("com.miui.systemAdSolution.landingPageV2.service.ILandingPageServiceV2");

            if (localInterface == null || !(localInterface instanceof LandingPageService)) {
                return new LandingPageService.LandingPageStub.LandingPageProxy(binder);
            }

            return (LandingPageService) localInterface;
        }

        public static LandingPageService getDefaultImpl() {
            return LandingPageService.LandingPageStub.LandingPageProxy.sDefaultImpl;
        }

        public static class LandingPageProxy implements LandingPageService {
            public static LandingPageService sDefaultImpl;
            private IBinder remote;

            public LandingPageProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public boolean openLandingPage(String str, String str2, String str3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.miui.systemAdSolution.landingPageV2.service.ILandingPageServiceV2");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeString(str3);

                    // transact returns false when the remote did not handle the code. Only then,
                    // and only if a default implementation is set, are the same arguments passed
                    // to it instead.
                    if (!remote.transact(7, data, reply, 0) && LandingPageService.LandingPageStub.getDefaultImpl() != null) {
                        return LandingPageService.LandingPageStub.getDefaultImpl().openLandingPage(str, str2, str3);
                    }

                    // Rethrows any exception the remote wrote into the reply before the result is
                    // read.
                    reply.readException();

                    // The boolean travels as an int, and any non-zero value means true.
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels are recycled on every path, including the fallback return and
                    // thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
