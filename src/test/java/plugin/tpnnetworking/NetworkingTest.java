/*
 * Runs the networking plugin's Lua API through Start.run against a MockWebServer on the loopback
 * address, and checks what the scripts print and what the server recorded. Each test queues canned
 * responses or installs a dispatcher before the run. The script calls net.request and quits the
 * game when the request ends, so Start.run returns the printed text. The server listens on a port
 * the system picks, so every address is built through url after startServer.
 */
package plugin.tpnnetworking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;

import android.os.Handler;
import android.os.Looper;

import br.com.draderex.tpnlibrary.TPNEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkingTest {
    private final MockWebServer server = new MockWebServer();

    /** Prints each event of a request; the game ends at its "ended" event. */
    private static final String PRINT_EVENTS = "local net = require 'plugin.tpnnetworking'\n"
            + "local function listener(e)\n"
            + "  if e.phase == 'progress' then progress = e.bytesTransferred return end\n"
            + "  print(e.name, e.phase, e.isError, e.status, e.response, e.responseHeaders['x-game'])\n"
            + "  love.event.quit()\n"
            + "end\n";

    @Before
    public void startServer() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private String url(String path) {
        return server.url(path).toString();
    }

    @Test
    public void requestSendsHeadersAndBodyAndReportsProgressAndEnd() throws Exception {
        // The body 'hello lua' is 9 bytes, so the last download progress event stores 9 and the
        // script prints 'progress 9' right after the ended line.
        server.enqueue(new MockResponse().setBody("hello lua").addHeader("X-Game", "bid"));
        String out = Start.run(PRINT_EVENTS
                + "net.request('" + url("/score") + "', 'POST', function(e) listener(e)\n"
                + "  if e.phase == 'ended' then print('progress', progress) end end,\n"
                + "  {headers = {['X-Player'] = 'p1'}, body = 'score=10', progress = 'download'})\n");
        // The header is sent as X-Game but read in Lua as x-game, and bid is expected, so response
        // header names reach Lua under lower-case keys.
        assertTrue(out, out.contains("networkRequest\tended\tfalse\t200\thello lua\tbid\nprogress\t9\n"));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("p1", request.getHeader("X-Player"));
        assertEquals("score=10", request.getBody().readUtf8());
    }

    @Test
    public void responseGoesToTheGivenFile() throws Exception {
        server.enqueue(new MockResponse().setBody("saved body"));
        File file = File.createTempFile("download", ".txt");
        String out = Start.run(PRINT_EVENTS
                + "net.request('" + url("/file") + "', 'GET', listener, {response = {filename = '" + file.getAbsolutePath() + "'}})\n");
        // With a filename the body goes into the file and the event's response prints as nil; the
        // last nil is the absent x-game header.
        assertTrue(out, out.contains("networkRequest\tended\tfalse\t200\tnil\tnil\n"));
        assertEquals("saved body", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void transportErrorGivesStatusMinusOne() throws Exception {
        String closed = url("/gone");
        // The address is taken while the server runs and the server is then stopped, so the
        // connection is refused and the request ends with isError true, status -1 and the
        // exception text as its response.
        server.shutdown();
        String out = Start.run(PRINT_EVENTS + "net.request('" + closed + "', 'GET', listener)\n");
        assertTrue(out, out.contains("networkRequest\tended\ttrue\t-1\tjava.net.ConnectException"));
    }

    @Test
    public void postWithoutBodySendsAnEmptyOne() throws Exception {
        server.enqueue(new MockResponse().setBody("posted"));
        String out = Start.run(PRINT_EVENTS + "net.request('" + url("/empty") + "', 'POST', listener)\n");
        assertTrue(out, out.contains("networkRequest\tended\tfalse\t200\tposted\tnil\n"));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // A POST with no body option still sends a body, of size 0.
        assertEquals(0, request.getBodySize());
    }

    @Test
    public void cancelAndActivityStopEndTheRequestWithAnError() throws Exception {
        Handler main = new Handler(Looper.getMainLooper());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/stop")) {
                    // dispatch runs on the server's thread, so onStop is posted to the main looper
                    // instead of being called here.
                    main.post(TPNEnvironment::onStop);
                }
                // NO_RESPONSE leaves both requests hanging, so only net.cancel and the activity
                // stop can end them.
                return new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE);
            }
        });
        String out = Start.run("local net = require 'plugin.tpnnetworking'\n"
                + "local ended = 0\n"
                + "local function listener(e)\n"
                + "  print(e.phase, e.isError, e.status)\n"
                + "  ended = ended + 1\n"
                + "  if ended == 2 then love.event.quit() end\n"
                + "end\n"
                + "local id = net.request('" + url("/cancel") + "', 'GET', listener)\n"
                + "net.cancel(id)\n"
                + "net.cancel('no-such-id')\n"
                + "net.request('" + url("/stop") + "', 'GET', listener)\n");
        // Lines starting with 'event: ' are stripped; what is left must be exactly two ended
        // lines, one for the cancelled request and one for the request ended by onStop.
        assertEquals("ended\ttrue\t-1\nended\ttrue\t-1\n", out.replaceAll("(?m)^event: .*\n", ""));
    }
}
