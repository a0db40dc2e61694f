package app.amplify.observe;

import com.amplifyframework.api.aws.OkHttpConfigurator;

import java.util.concurrent.TimeUnit;

import http.ClientBuilder;
import timing.DurationUtil;

/**
 * Lengthens the OkHttp client timeouts used by Amplify API calls.
 */
public final class OkHttpTimeoutConfigurator implements OkHttpConfigurator {
    @Override
    public final void applyConfiguration(ClientBuilder okHttpBuilder) {
        // Both connect and read wait 300 seconds, which is 300000 ms, before failing.
        okHttpBuilder.connectTimeout = DurationUtil.toMillis(300L, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout = DurationUtil.toMillis(300L, TimeUnit.SECONDS);
    }
}
