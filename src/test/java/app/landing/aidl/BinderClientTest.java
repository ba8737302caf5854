/*
 * Drives the landing page proxy against a local Binder that stands in for the remote service. It
 * covers a normal reply, a rethrown exception, the fallback to the static default implementation,
 * and the choice asInterface makes between the local object and a proxy.
 */
package app.landing.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.analytics.aidl.ICore;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderClientTest {
    /**
     * Both sides must use the same descriptor, or enforceInterface rejects the call.
     */
    private static final String DESCRIPTOR = "com.miui.systemAdSolution.landingPageV2.service.ILandingPageServiceV2";

    /**
     * The landing page service as the other app answers: transaction 7, or an exception, or not
     * handled at all.
     */
    private static class RemoteLandingPage extends Binder {
        final List<String> received = new ArrayList<>();
        RuntimeException failure;
        boolean handled = true;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Returning false tells transact that the code was not handled, which is the path the
            // fallback test takes.
            if (code != 7 || !handled) {
                return false;
            }
            // Reads the three strings in the order the proxy wrote them, and joins them with
            // commas for the assertion.
            data.enforceInterface(DESCRIPTOR);
            received.add(data.readString() + "," + data.readString() + "," + data.readString());
            if (failure != null) {
                reply.writeException(failure);
            } else {
                reply.writeNoException();
                // Writes a non-zero int, which the proxy must read as true for the first assertion
                // to pass.
                reply.writeInt(5);
            }
            return true;
        }
    }

    @After
    public void tearDown() {
        // sDefaultImpl is static, so clearing it keeps the fallback from one test out of the
        // others.
        LandingPageService.LandingPageStub.LandingPageProxy.sDefaultImpl = null;
    }

    @Test
    public void landingPageProxyCallsTheRemoteService() throws RemoteException {
        RemoteLandingPage remote = new RemoteLandingPage();
        // The Binder has no local interface attached, so asInterface wraps it in a proxy.
        LandingPageService service = LandingPageService.LandingPageStub.asInterface(remote);

        assertTrue(service.openLandingPage("a", "b", "c"));
        assertEquals(List.of("a,b,c"), remote.received);
        assertSame(remote, service.asBinder());

        // Parcel.writeException carries an IllegalStateException together with its message, and
        // the proxy rethrows it on the caller's side.
        remote.failure = new IllegalStateException("no page");
        try {
            service.openLandingPage("a", "b", "c");
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("no page", expected.getMessage());
        }
    }

    @Test
    public void unhandledCallFallsBackToTheDefaultImplementation() throws RemoteException {
        RemoteLandingPage remote = new RemoteLandingPage();
        remote.handled = false;
        List<String> fallback = new ArrayList<>();
        LandingPageService.LandingPageStub.LandingPageProxy.sDefaultImpl = new LandingPageService() {
            @Override
            public boolean openLandingPage(String str, String str2, String str3) {
                fallback.add(str + str2 + str3);
                return true;
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        };

        // The call is unhandled, so the proxy goes to sDefaultImpl, which records "xyz" and
        // answers true.
        assertTrue(LandingPageService.LandingPageStub.asInterface(remote).openLandingPage("x", "y", "z"));
        assertEquals(List.of("xyz"), fallback);
    }

    @Test
    public void asInterfaceGivesTheLocalObjectOrAProxy() {
        LandingPageService.LandingPageStub local = new LandingPageService.LandingPageStub() {
            @Override
            public boolean openLandingPage(String str, String str2, String str3) {
                return false;
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        // Attaching the interface under the matching descriptor makes asInterface return the same
        // object rather than a proxy.
        local.attachInterface(local, DESCRIPTOR);
        assertSame(local, LandingPageService.LandingPageStub.asInterface(local));

        ICore.CoreStub core = new ICore.CoreStub() {
            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        core.attachInterface(core, "com.miui.analytics.ICore");
        assertSame(core, ICore.CoreStub.asInterface(core));
        // A plain Binder has no attached interface, so ICore's asInterface builds a CoreProxy
        // around it, and asBinder gives the same Binder back.
        Binder remote = new Binder();
        ICore proxy = ICore.CoreStub.asInterface(remote);
        assertTrue(proxy instanceof ICore.CoreStub.CoreProxy);
        assertSame(remote, proxy.asBinder());
    }
}
