package app.amplify.observe;

import com.amplifyframework.api.aws.OkHttpConfigurator;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Lengthens the OkHttp client timeouts used by Amplify API calls.
 */
public final class OkHttpTimeoutConfigurator implements OkHttpConfigurator {
    @Override
    public final void applyConfiguration(OkHttpClient.Builder okHttpBuilder) {
        // Both connect and read wait 300 seconds, which is 300000 ms, before failing.
        okHttpBuilder.connectTimeout(300L, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(300L, TimeUnit.SECONDS);
    }
}
