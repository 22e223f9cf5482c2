/*
 * Exposes a Lua module with request and cancel functions that run asynchronous HTTP calls through
 * OkHttp and report results through a LuaCallback. Each request gets a random UUID. That UUID is
 * the OkHttp request tag, the value returned to Lua, and a field in every event, so cancel and Lua
 * can match calls and events. An optional options table can add headers, a body and download
 * progress events, or can stream the response into a file. Calls end with an "ended" event. The
 * activity's onStop cancels every call on the shared client's dispatcher.
 */
package plugin.tpnnetworking;

import android.content.Intent;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;
import com.safedk.android.internal.partials.OkHttpNetworkBridge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import plugin.tpnlibrarybase.LuaCallback;
import plugin.tpnlibrarybase.TPNActivityListener;

@SuppressWarnings({"unused"})
public class LuaLoader implements JavaFunction, TPNActivityListener {
	// Built once, with the RedirectInterceptor. Per-request clients made with newBuilder share its
	// dispatcher, so cancel and onStop also reach calls made through those clients.
	private OkHttpClient sharedClient;

	public LuaLoader() {
		TPNEnvironment.registerActivityListeners(this);

		sharedClient = new OkHttpClient.Builder()
				.addInterceptor(new RedirectInterceptor())
				.build();
	}

	@Override
	public int invoke(LuaState L) {
		// Lua receives a table with request and cancel, and each entry forwards the same LuaState
		// to the private method of that name.
		return L.pushModuleTable(new ModuleFunction[]{
				new ModuleFunction("request", new JavaFunction() {
					@Override
					public int invoke(LuaState L) {
						return request(L);
					}
				}),

				new ModuleFunction("cancel", new JavaFunction() {
					@Override
					public int invoke(LuaState L) {
						return cancel(L);
					}
				})
		});
	}

	// -------------------------------------------------------------------------
	// TPN LISTENERS STUBS
	// -------------------------------------------------------------------------

	@Override
	public void onCreate() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
		if(sharedClient != null) {
			// Each cancelled running or queued call fails with an IOException, so its callback
			// sends an ended event with isError true and status -1.
			sharedClient.dispatcher().cancelAll();
		}
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	// -------------------------------------------------------------------------
	// FUNCTIONS
	// -------------------------------------------------------------------------

	private int request(LuaState L) {
		OkHttpClient client = sharedClient;
		// Arguments are 1 url, 2 HTTP method, 3 callback and 4 an optional options table.
		// checkString raises a Lua error when argument 1 or 2 is not a string.
		final String url = L.checkString(1);
		final String method = L.checkString(2);
		final LuaCallback listener = LuaCallback.fromLua(L, 3);
		final String requestId = UUID.randomUUID().toString();

		String filename = null;

		Headers headers;
		RequestBody body = null;
		Map<String, String> headersMap = new HashMap<>();

		// Each getField pushes a value onto the Lua stack, and every branch pops what it pushed,
		// which leaves the stack as Lua passed it.
		if(L.isTable(4)) {
			L.getField(4, "headers");
			if(!L.isNil(-1)) {
				headersMap = L.checkStringKeysMap(-1, String.class);
			}
			L.pop(1);

			// A body field is read only for methods other than GET and is ignored for GET.
			if(!method.equals("GET")) {
				L.getField(4, "body");
				if(!L.isNil(-1)) {
					body = RequestBody.create(MediaType.parse(""), L.checkString(-1));
				}
				L.pop(1);
			}

			L.getField(4, "progress");
			// Only the string "download" turns progress events on; any other value is popped and
			// ignored.
			if(!L.isNil(-1) && L.checkString(-1).equals("download")) {
				ProgressListener progressListener = new ProgressListener() {
					@Override
					public void update(long bytesRead, long contentLength, boolean done) {
						dispatchProgressCallback(listener, requestId, contentLength, bytesRead);
					}
				};

				// A network interceptor wraps each response body so that reads during streaming
				// report progress. The derived client keeps the shared redirect interceptor.
				client = sharedClient.newBuilder().addNetworkInterceptor(new Interceptor() {
					@Override
					public Response intercept(Chain chain) throws IOException {
						Response originalResponse = chain.proceed(chain.request());
						return originalResponse.newBuilder()
								.body(new ProgressResponseBody(originalResponse.body(), progressListener))
								.build();
					}
				}).build();
			}
			L.pop(1);

			L.getField(4, "response");
			if(!L.isNil(-1)) {
				// When a response table is given, its filename field must be a string, and the
				// body is then written to that path instead of being returned.
				L.getField(-1, "filename");
				filename = L.checkString(-1);
				L.pop(1);
			}
			L.pop(1);
		}

		final String finalFilename = filename;

		headers = Headers.of(headersMap);

		// A method that must carry a body (POST, PUT, ...) gets an empty one when Lua gave none.
		if(body == null && (method.equals("POST") || method.equals("PUT") || method.equals("PATCH"))) {
			body = RequestBody.create(MediaType.parse(""), "");
		}
		// The tag carries requestId so that cancel can find this call. OkHttp's method() rejects a
		// null body for POST, PUT and PATCH, which is why the empty body above is needed.
		Request request = new Request.Builder().url(url).method(method, body).headers(headers).tag(requestId).build();

		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// Network errors report status -1, no headers, and the exception text as the
				// response bytes.
				dispatchEndedCallback(listener, true,
						requestId, -1, url, null, e.toString().getBytes()
				);
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					byte[] responseBody = null;

					// Without a filename, the whole body is read into memory. With one, only a
					// successful response is streamed to disk and the event's response is null; an
					// unsuccessful status still returns its body bytes.
					if(finalFilename == null) {
						responseBody = response.body().bytes();
					} else {
						if(response.isSuccessful()) {
							InputStream in = response.body().byteStream();
							byte[] buffer = new byte[8192];
							FileOutputStream out = null;

							try {
								out = new FileOutputStream(finalFilename);
								for(int len; (len = in.read(buffer)) >= 0; ) {
									out.write(buffer, 0, len);
								}
							} catch (IOException ex) {
								// A failed write closes and deletes the partial file, then
								// rethrows so that the outer catch reports the error.
								if(out != null) {
									out.close();
								}
								new File(finalFilename).delete();
								throw ex;
							} finally{
								in.close();
							}
							out.close();
						} else {
							responseBody = response.body().bytes();
						}
					}

					dispatchEndedCallback(listener, false,
							requestId, response.code(), url, response.headers(), responseBody
					);
				} catch (IOException ex) {
					// Errors while reading or writing the body become an error event with status
					// -1, even though an HTTP status was received.
					dispatchEndedCallback(listener, true,
							requestId, -1, url, null, ex.toString().getBytes()
					);
				}
			}
		});

		// The id is returned at once, and results arrive later through the callback.
		L.pushJavaObject(requestId);

		return 1;
	}

	private int cancel(LuaState L) {
		String requestId = L.checkString(1);
		// Both queued and running calls are scanned because a call may be in either list. An
		// unknown id cancels nothing.
		for(Call call : sharedClient.dispatcher().queuedCalls()) {
			if(requestId.equals(call.request().tag())) {
				call.cancel();
			}
		}

		for(Call call : sharedClient.dispatcher().runningCalls()) {
			if(requestId.equals(call.request().tag())) {
				call.cancel();
			}
		}

		return 0;
	}

	// -------------------------------------------------------------------------
	// HELPERS
	// -------------------------------------------------------------------------

	private Map<String, String> convertHeadersToMap(Headers headers) {
		// Names are lowercased, so repeated headers collapse to one entry holding the last value:
		// Set-Cookie: a followed by set-cookie: b gives set-cookie = b.
		Map<String, String> map = new HashMap<>();

		if(headers == null) {
			return map;
		}

		for(int i = 0; i < headers.size(); i++) {
			map.put(headers.name(i).toLowerCase(), headers.value(i));
		}

		return map;
	}

	private HashMap<String, Object> createNetworkRequestEvent(String requestId, String phase) {
		HashMap<String, Object> event = new HashMap<>();
		event.put("name", "networkRequest");
		event.put("phase", phase);
		event.put("requestId", requestId);

		return event;
	}

	private void dispatchEndedCallback(LuaCallback listener, boolean isError, String requestId, int status,
									   String url, Headers responseHeaders, byte[] response) {
		// The response is raw bytes, or null when the body was written to a file.
		HashMap<String, Object> event = createNetworkRequestEvent(requestId, "ended");
		event.put("isError", isError);
		event.put("status", status);
		event.put("url", url);
		event.put("responseHeaders", convertHeadersToMap(responseHeaders));
		event.put("responseType", "text");
		event.put("response", response);

		listener.invokeWithLove(event);
	}

	// bytesEstimated is the body's contentLength, which OkHttp gives as -1 when the length is
	// unknown.
	private void dispatchProgressCallback(LuaCallback listener, String requestId, double bytesEstimated, double bytesTransferred) {
		HashMap<String, Object> event = createNetworkRequestEvent(requestId, "progress");
		event.put("bytesEstimated", bytesEstimated);
		event.put("bytesTransferred", bytesTransferred);

		listener.invokeWithLove(event);
	}

	// done is true only on the read that reaches end of stream; the listener built in request does
	// not use it.
	interface ProgressListener {
		void update(long bytesRead, long contentLength, boolean done);
	}

	// Type and length are taken from the wrapped body; only reads are intercepted.
	private static class ProgressResponseBody extends ResponseBody {
		private final ResponseBody responseBody;
		private final ProgressListener progressListener;
		private BufferedSource bufferedSource;

		ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
			this.responseBody = responseBody;
			this.progressListener = progressListener;
		}

		@Override public MediaType contentType() {
			return responseBody.contentType();
		}

		@Override public long contentLength() {
			return responseBody.contentLength();
		}

		@Override public BufferedSource source() {
			// The buffered source is made once and reused, so repeated source() calls do not
			// restart the byte counter.
			if (bufferedSource == null) {
				bufferedSource = Okio.buffer(source(OkHttpNetworkBridge.retrofitExceptionCatchingRequestBody_source(responseBody)));
			}
			return bufferedSource;
		}

		private Source source(Source source) {
			return new ForwardingSource(source) {
				long totalBytesRead = 0L;

				@Override public long read(Buffer sink, long byteCount) throws IOException {
					long bytesRead = super.read(sink, byteCount);
					// End of stream (-1) adds nothing, so the final update repeats the total. For
					// example, reads of 8192 and 1808 bytes followed by -1 give updates of 8192,
					// 10000 and 10000.
					totalBytesRead += bytesRead != -1 ? bytesRead : 0;
					progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
					return bytesRead;
				}
			};
		}
	}
}
