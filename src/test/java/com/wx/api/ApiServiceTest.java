/*
 * Calls ApiService directly against the test server and checks how each login reply is delivered.
 * A success arrives as ServerData and a refusal as HttpStatus. One callback stores either kind in
 * reply, and call waits for it to be set.
 */
package com.wx.api;

import static org.junit.Assert.assertEquals;

import com.wx.SdkTest;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.model.HttpStatus;
import com.wx.sdk.model.ServerData;

import org.junit.Test;

public class ApiServiceTest extends SdkTest {

    /**
     * Object, because onSuccess stores a ServerData and onFailure an HttpStatus. The test casts it
     * to the expected type.
     */
    private Object reply;

    private final PCallBack<ServerData> callback = new PCallBack<ServerData>() {
        @Override
        public void onSuccess(ServerData data) {
            reply = data;
        }

        @Override
        public void onFailure(HttpStatus status) {
            reply = status;
        }
    };

    private Object call(Runnable request) throws Exception {
        // Cleared first, so waitFor cannot return at once on the previous request's reply.
        reply = null;
        request.run();
        waitFor(() -> reply != null);
        return reply;
    }

    @Test
    public void loginReplyBindsToServerDataOrHttpStatus() throws Exception {
        startSdk();
        String uid = register("player1", "secret1");
        // The register step leaves the account on the server, so this login succeeds and returns
        // the same uid.
        ServerData login = (ServerData) call(() -> ApiService.login("player1", "secret1", "", "", callback));
        assertEquals(uid, login.getUid());
        assertEquals("player1", login.getAccount());
        // A wrong password comes back through onFailure. Its data carries error code 1004 and the
        // server's message.
        HttpStatus refused = (HttpStatus) call(() -> ApiService.login("player1", "wrong", "", "", callback));
        assertEquals(1004, refused.getData().getErrorcode());
        assertEquals("Wrong account or password", refused.getData().getMsg());
    }
}
