package plugin.tpnnetworking;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The shared client's application interceptor. It sees each request once and its final response:
 * OkHttp itself follows redirects (307 and 308 keep the method and body), so nothing is left to
 * redo here.
 */
public class RedirectInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
