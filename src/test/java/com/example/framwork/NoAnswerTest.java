/*
 * Checks how a request that cannot connect is reported. api_base_url is pointed at a local port
 * with no listener, then a login-code request is sent through LoginPresenter. The test expects
 * error code -1 in the view callback and the connection-failure toast. The original URL is
 * restored afterwards.
 */
package com.example.framwork;

import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.ixvera.HappyYouth.AppTestSupport;
import com.ixvera.HappyYouth.ui.login.presenter.LoginPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/**
 * How an API call that gets no answer reaches the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NoAnswerTest {

    @Test
    public void callWithoutAnswerFailsWithToast() throws Exception {
        AppTestSupport.startServer();
        String base = System.getProperty("api_base_url");
        int closedPort;
        // Binding port 0 gets a free port. Closing the socket leaves nothing listening there, so
        // the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("api_base_url", "http://127.0.0.1:" + closedPort);
        // A one-element array lets the anonymous view write the code it receives.
        final int[] failedWith = {0};
        try {
            new LoginPresenter(RuntimeEnvironment.getApplication(), new LoginPresenter.IMerchantListView() {
                @Override
                public void mError(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                    failedWith[0] = errorCode;
                }
            }).getCodeNoLogin("13912345678", 3);
            // The failure reaches the view through the main looper, which waitUntil keeps running.
            waitUntil("the failure", () -> failedWith[0] != 0);
        } finally {
            // Restores the URL even if the wait times out, so later tests in the same JVM reach
            // the server again.
            System.setProperty("api_base_url", base);
        }
        assertEquals(-1, failedWith[0]);
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
    }
}
