package plugin.tpnnetworking;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Follows the redirects that OkHttp leaves alone: a 307 or 308 answer to a request other than
 * GET or HEAD is sent again, with the same method and body, to the new location.
 */
public class RedirectInterceptor implements Interceptor {
    private static final int MAX_REDIRECTS = 20;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        for (int redirects = 0; redirects < MAX_REDIRECTS; redirects++) {
            int code = response.code();
            if ((code != 307 && code != 308) || request.method().equals("GET") || request.method().equals("HEAD")) {
                return response;
            }
            String location = response.header("Location");
            HttpUrl url = location == null ? null : request.url().resolve(location);
            if (url == null) {
                return response;
            }
            response.close();
            request = request.newBuilder().url(url).build();
            response = chain.proceed(request);
        }
        return response;
    }
}
