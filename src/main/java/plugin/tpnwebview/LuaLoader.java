package plugin.tpnwebview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;

import org.love2d.android.GameActivity;

import plugin.tpnlibrarybase.LuaCallback;

@SuppressWarnings({"unused"})
public class LuaLoader implements JavaFunction {
	// A black cover placed over the web view. It hides the web view from creation until the first
	// onPageFinished removes it.
	private ImageButton loadingImage = null;
	private WebView webView = null;
	private LuaCallback intentHandlerCallback = null;
	private LuaCallback errorCallback = null;
	private LuaCallback downloadStartedCallback = null;
	private LuaCallback downloadFinishedCallback = null;
	// Captured once at construction. Every later call adds its views to this activity's content
	// view.
	private final GameActivity activity;

    public LuaLoader() {
		activity = TPNEnvironment.getActivity();
    }

    /**
    * Called once when the plugin is loaded; registers the module's functions.
    *
    * @param L The {@link LuaState} to use.
    * @return Your module.
    */
	@Override
	public int invoke(LuaState L) {
        // Registers four Lua functions, each forwarding to the private method of the same name.
        return L.pushModuleTable(new ModuleFunction[] {
				new ModuleFunction("newWebView", new JavaFunction() {
					@Override
					public int invoke(LuaState L) {
						return newWebView(L);
					}
				}),
				new ModuleFunction("webViewLoadRequest", new JavaFunction() {
					@Override
					public int invoke(LuaState L) {
						return webViewLoadRequest(L);
					}
				}),
				new ModuleFunction("webViewRemoveSelf", new JavaFunction() {
					@Override
					public int invoke(LuaState L) {
						return webViewRemoveSelf(L);
					}
				}),
				new ModuleFunction("webViewSetBoundingBox", new JavaFunction() {
					@Override
					public int invoke(LuaState L) {
						return webViewSetBoundingBox(L);
					}
				})
        });
	}

	private int newWebView(LuaState L) {
		// Arguments 1–4 give the position and size, and arguments 5–8 give the four callbacks. The
		// callbacks are stored before the UI runnable runs, so the new client already sees them.
		final float x = (float) L.checkNumber(1);
		final float y = (float) L.checkNumber(2);
		final int width = (int) L.checkInteger(3);
		final int height = (int) L.checkInteger(4);
		intentHandlerCallback = LuaCallback.fromLua(L, 5);
		errorCallback = LuaCallback.fromLua(L, 6);
		downloadStartedCallback = LuaCallback.fromLua(L, 7);
		downloadFinishedCallback = LuaCallback.fromLua(L, 8);
		// Runnables posted this way from one thread run in order. A webViewLoadRequest issued
		// right after newWebView therefore finds the new view.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A second newWebView replaces the existing view and cover instead of stacking
				// another pair.
				if (webView != null) {
					activity.getContentView().removeView(webView);
					activity.getContentView().removeView(loadingImage);
					webView.destroy();
				}
				webView = new WebView(activity);
				RelativeLayout.LayoutParams webViewLayoutParams;
				// When both sizes are negative, (-1, -1) means MATCH_PARENT on both axes, so the
				// view fills its parent. In that case x and y are not applied.
				if (width < 0 && height < 0) {
					webViewLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
				} else {
					webViewLayoutParams = new RelativeLayout.LayoutParams(width, height);
					webView.setX(x);
					webView.setY(y);
				}
				webView.setLayoutParams(webViewLayoutParams);
				webView.getSettings().setJavaScriptEnabled(true);
				// Because the cover is added after the web view, it is drawn on top of it.
				activity.getContentView().addView(webView);

				loadingImage = new ImageButton(activity);
				// Decodes the loading4 drawable from this plugin's resources to use as the cover's
				// image.
				Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.loading4);
				int originalWidth = bitmap.getWidth();
				int originalHeight = bitmap.getHeight();
				// Fits the bitmap inside the box while keeping its aspect ratio. For example, a
				// 400x300 box and a 200x100 bitmap give min(2.0, 3.0) = 2.0, so the bitmap becomes
				// 400x200. A full-screen view keeps the bitmap's own size (CENTER_INSIDE fits it).
				float scale = (width < 0 && height < 0) ? 1f : Math.min((float) width/originalWidth, (float) height/originalHeight);
				int newWidth = (int) (originalWidth * scale);
				int newHeight = (int) (originalHeight * scale);
				bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
				loadingImage.setImageBitmap(bitmap);
				loadingImage.setBackgroundColor(Color.BLACK);
				// The cover shares the web view's layout params, so it occupies exactly the same
				// box.
				loadingImage.setLayoutParams(webViewLayoutParams);
				loadingImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				activity.getContentView().addView(loadingImage);

				// The clients are attached before any loadUrl call. A URL is only loaded later, by
				// webViewLoadRequest.
				webView.setWebChromeClient(new WebChromeClient());
				webView.setWebViewClient(new MyWebViewClient());
				// LOAD_NO_CACHE makes every load go to the network rather than the WebView cache.
				webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			}
		});
		return 0;
	}

	private int webViewLoadRequest(LuaState L) {
		final String url = L.checkString(1);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A request made before newWebView, or after webViewRemoveSelf, is ignored.
				if (webView == null) return;
				webView.setLayerType(View.LAYER_TYPE_HARDWARE, null); // Forces hardware rendering for the web view
				webView.loadUrl(url);
			}
		});
		return 0;
	}

	private int webViewRemoveSelf(LuaState L) {
		dispatchWebViewDestroy();
		return 0;
	}

	// Shared teardown: removes the view and its cover from the layout, destroys the WebView, then
	// nulls the field so later calls see no view.
	private void dispatchWebViewDestroy() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (webView != null) {
					activity.getContentView().removeView(webView);
					activity.getContentView().removeView(loadingImage);
					webView.destroy();
					webView = null;
					// Only the intent handler is cleared here. The other three callbacks stay
					// stored until the next newWebView replaces them.
					intentHandlerCallback = null;
				}
			}
		});
	}

	// Unlike newWebView, this always applies x and y and uses the sizes as given. A width of -1
	// still means MATCH_PARENT under Android's layout constants.
	private int webViewSetBoundingBox(LuaState L) {
		final float x = (float) L.checkNumber(1);
		final float y = (float) L.checkNumber(2);
		final int width = (int) L.checkInteger(3);
		final int height = (int) L.checkInteger(4);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (webView == null) return;
				webView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
				webView.setX(x);
				webView.setY(y);

				// The cover is moved together with the web view so it keeps hiding it while a page
				// loads. After onPageFinished it is no longer in the layout.
				loadingImage.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
				loadingImage.setX(x);
				loadingImage.setY(y);
			}
		});
		return 0;
	}

	private class MyWebViewClient extends WebViewClient {
		public MyWebViewClient() {}

		private int webViewSetBoundingBox(LuaState L) {
			final float x = (float) L.checkNumber(1);
			final float y = (float) L.checkNumber(2);
			final int width = (int) L.checkInteger(3);
			final int height = (int) L.checkInteger(4);
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					webView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
					webView.setX(x);
					webView.setY(y);

					loadingImage.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
					loadingImage.setX(x);
					loadingImage.setY(y);
				}
			});
			return 1;
		}

		@Override
		public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Reports the URL to the callback passed as the seventh argument of newWebView.
			downloadStartedCallback.invokeWithLove(url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			downloadFinishedCallback.invokeWithLove(url);
			super.onPageFinished(view, url);
			// Takes the cover away so the loaded page becomes visible.
			activity.getContentView().removeView(loadingImage);
		}

		@Override
		public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
			super.onReceivedHttpError(view, request, errorResponse);
			// HTTP-level failures report the response's status code and reason phrase to the
			// sixth-argument callback.
			errorCallback.invokeWithLove(errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
			// Network- or load-level failures report WebView's error code and description text to
			// the same callback.
			errorCallback.invokeWithLove(error.getErrorCode(), error.getDescription().toString());
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url != null) {
				if (url.startsWith("intent://")) {
					if (intentHandlerCallback != null) {
						intentHandlerCallback.invokeWithLove(url);
						return true; // The request has been taken care of and "consumed"
					}
				}
			}
			return false; // Continue with this request as normal
		}
	}
}
