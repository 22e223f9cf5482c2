/*
 * Drives the web view plugin under Robolectric while standing in for the browser engine. browse
 * polls the main looper until the activity's first content child is a WebView with a loaded URL,
 * then fires the client's callbacks by hand and records the content view's children before and
 * after. The Lua callbacks print each event; the finished one resizes the box and sets done, which
 * love.update uses to end the run.
 */
package plugin.tpnwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;

import br.com.draderex.tpnlibrary.TPNEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    /** What the content view held: on each page load of the web view, and after the page finished. */
    private final List<String> seen = new ArrayList<>();

    /** Plays the browser engine: once the game's web view loads a URL, its page events come. */
    private void browse() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The first polls may come before Start.run has made the activity or the web view,
                // hence the null checks.
                ViewGroup content = TPNEnvironment.getActivity() == null ? null : TPNEnvironment.getActivity().getContentView();
                WebView view = content != null && content.getChildCount() > 0 && content.getChildAt(0) instanceof WebView
                        ? (WebView) content.getChildAt(0) : null;
                String url = view == null ? null : shadowOf(view).getLastLoadedUrl();
                if (url == null) {
                    // Not loaded yet: try again 16 ms later, about one frame, until
                    // webViewLoadRequest reaches the view.
                    handler.postDelayed(this, 16);
                    return;
                }
                seen.add(describe(content));
                WebViewClient client = shadowOf(view).getWebViewClient();
                // Each call below should reach one Lua callback, in this order: intent, started,
                // error with 404 and its reason, finished.
                client.shouldOverrideUrlLoading(view, "intent://shop#Intent;end");
                client.onPageStarted(view, url, null);
                client.onReceivedHttpError(view, null, new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
                client.onPageFinished(view, url);
                // At this point the test expects the ImageButton to be gone and the web view still
                // at its first size.
                seen.add(describe(content));
            }
        });
    }

    /**
     * Lists each child as class name and layout width x height followed by ';', so a 200 by 100
     * box gives 'WebView 200x100;ImageButton 200x100;'; -1 is MATCH_PARENT.
     */
    private static String describe(ViewGroup content) {
        StringBuilder views = new StringBuilder();
        for (int i = 0; i < content.getChildCount(); i++) {
            ViewGroup.LayoutParams p = content.getChildAt(i).getLayoutParams();
            views.append(content.getChildAt(i).getClass().getSimpleName()).append(' ')
                    .append(p.width).append('x').append(p.height).append(';');
        }
        return views.toString();
    }

    /**
     * The finished callback moves the box and sets the global done, which love.update watches to
     * end the run.
     */
    private static final String CALLBACKS = "function(u) print('intent', u) end, "
            + "function(code, msg) print('error', code, msg) end, "
            + "function(u) print('started', u) end, "
            + "function(u) print('finished', u) wv.webViewSetBoundingBox(5, 6, 300, 150) done = true end";

    @Test
    public void webViewShowsThePageAndReportsItsEvents() {
        // browse is queued before Start.run so it is already waiting on the main looper while the
        // script runs.
        browse();
        String out = Start.run("wv = require 'plugin.tpnwebview'\n"
                + "wv.newWebView(10, 20, 200, 100, " + CALLBACKS + ")\n"
                + "wv.webViewLoadRequest('http://127.0.0.1:9/page')\n"
                + "function love.update() if done then wv.webViewRemoveSelf() love.event.quit() end end\n");
        assertEquals("intent\tintent://shop#Intent;end\nstarted\thttp://127.0.0.1:9/page\nerror\t404\tNot Found\n"
                + "finished\thttp://127.0.0.1:9/page\n", out.replaceAll("(?m)^event: .*\n", ""));
        // The width and height 200 and 100 given to newWebView reach both the web view and its
        // button; after the page finished only the web view is left.
        assertEquals(List.of("WebView 200x100;ImageButton 200x100;", "WebView 200x100;"), seen);
        assertEquals(0, TPNEnvironment.getActivity().getContentView().getChildCount());
    }

    @Test
    public void fullScreenWebViewFillsTheContentView() {
        browse();
        Start.run("wv = require 'plugin.tpnwebview'\n"
                + "wv.newWebView(0, 0, -1, -1, " + CALLBACKS + ")\n"
                + "wv.webViewLoadRequest('http://127.0.0.1:9/page')\n"
                + "function love.update() if done then love.event.quit() end end\n");
        // Width and height -1 give MATCH_PARENT for both views.
        assertEquals("WebView -1x-1;ImageButton -1x-1;", seen.get(0));
    }

    @Test
    public void aSecondWebViewReplacesTheFirstAndCallsWithoutOneAreIgnored() {
        Start.run("wv = require 'plugin.tpnwebview'\n"
                + "wv.newWebView(10, 20, 200, 100, " + CALLBACKS + ")\n"
                + "wv.newWebView(0, 0, -1, -1, " + CALLBACKS + ")\n"
                + "function love.update() love.event.quit() end\n");
        // Only the second newWebView's views remain: one full-screen web view and its button.
        assertEquals("WebView -1x-1;ImageButton -1x-1;", describe(TPNEnvironment.getActivity().getContentView()));
        // This script makes no web view; its load and resize calls only have to let the run reach
        // its end.
        Start.run("wv = require 'plugin.tpnwebview'\n"
                + "wv.webViewLoadRequest('http://127.0.0.1:9/page') wv.webViewSetBoundingBox(5, 6, 300, 150)\n"
                + "function love.update() love.event.quit() end\n");
    }
}
