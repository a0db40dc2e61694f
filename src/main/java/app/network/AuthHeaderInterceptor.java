/*
 * Rewrites each outgoing request to carry the App-Key from ApiClient and the current credential
 * token, or "none" when MiteneGpsApp.token() returns null; header() replaces any value of the same
 * name, and the method and body are kept.
 */
package app.network;

import java.io.IOException;

import jp.co.oblato.miteneGPS.common.MiteneGpsApp;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTPヘッダー調整クラス
 */
public final class AuthHeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder builder = request.newBuilder();
        builder.header("App-Key", ApiClient.appKey);

        MiteneGpsApp app = MiteneGpsApp.instance;
        String token = MiteneGpsApp.token();
        //未取得時は任意の固定値を設定
        builder.header("X-Credential-Token", token == null ? "none" : token);
        builder.method(request.method(), request.body());

        return chain.proceed(builder.build());
    }
}
