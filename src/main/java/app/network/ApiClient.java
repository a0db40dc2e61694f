package app.network;

import android.net.Uri;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.oblato.miteneGPS.common.MiteneGpsApp;

import database.DatabaseProvider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import si.e0_2;
import si.f0_2;
import si.w_2;
import si.x_2;

import ti.i_2;

import ub.m_2;
import ub.n_2;

import app.fragment.ServerEnvironment;

import gj.a_2;
import gj.c_2;

/**
 * APIクライアントクラス
 */
public abstract class ApiClient {

    /*
     * To configure the Retrofit instance
     */
    private static MiteneApi generateApi(ServerEnvironment environment) {
        Retrofit.Builder builder = new Retrofit.Builder();

        // Gsonを使用したデータ変換（object <-> JSON）
        n_2 gsonBuilder = new n_2();
        gsonBuilder.g = true;
        m_2 gson = gsonBuilder.a();

        // GSONの変換ライブラリを設定
        GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
        builder.d.add(converterFactory);

        // Uri指定
        String baseUrl = getBaseUrl(environment);
        w_2 urlBuilder = new w_2();
        urlBuilder.e(null, baseUrl);
        x_2 httpUrl = urlBuilder.b();
        // ベースUrlは末尾が「/」である必要あり
        List<?> pathSegments = httpUrl.f;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }
        builder.c = httpUrl;

        // OkHttpClientの設定
        e0_2 httpClient = new e0_2();

        // ヘッダー追加
        AuthHeaderInterceptor headerInterceptor = new AuthHeaderInterceptor();
        // The header interceptor is added before the logging one, so whatever is logged already
        // carries App-Key and the token.
        httpClient.c.add(headerInterceptor);

        // タイムアウト時間の設定
        long timeout = 60L;
        // Both timeouts are set to the same 60 seconds.
        httpClient.y = i_2.b(timeout, TimeUnit.SECONDS);
        httpClient.z = i_2.b(timeout, TimeUnit.SECONDS);

        // ログ出力を行いたい場合有効にする
        c_2 loggingInterceptor = new c_2();
        // With the level at NONE, nothing is logged even though the interceptor stays in the
        // chain.
        loggingInterceptor.c = a_2.NONE;

        httpClient.c.add(loggingInterceptor);

        // クライアント追加
        builder.b = new f0_2(httpClient);

        // API生成
        return (MiteneApi) builder.a().b();
    }

    /**
     * api is built during static initialization, before appKey below is assigned. This works only
     * because the interceptor reads appKey later, when a request runs.
     */
    public static final MiteneApi api = generateApi(getConfig());

    /** 接続先環境を取得（先頭の定義を使用） */
    private static ServerEnvironment getConfig() {
        ServerEnvironment[] environments = ServerEnvironment.class.getEnumConstants();
        // The first declared enum constant is the active environment. Reordering ServerEnvironment
        // therefore switches the server and the key.
        return environments[0];
    }

    /** ベースUrl取得 */
    private static String getBaseUrl(ServerEnvironment environment) {

        String baseUrl;

        switch (environment) {
            case Stub: {

                MiteneGpsApp app = MiteneGpsApp.instance;
                // The result of this call is discarded.
                DatabaseProvider.getSessionId();
                baseUrl = "https://stub-server.example/printapp/";
                break;
            }

            default: {

                final Uri.Builder builder = new Uri.Builder();
                builder.scheme("https");
                // The domain comes from getConfig() rather than from the environment parameter.
                // Both are the same here, since generateApi is only called with getConfig().
                builder.authority(getConfig().getDomain());
                builder.path("/");
                baseUrl = builder.build().toString();
            }
        }
        return baseUrl;
    }

    public static final String appKey = getAppKey();

    /** 環境ごとのApp-Key取得 */
    private static String getAppKey() {

        String key;

        // The key follows the same first enum constant as the base URL, so the server and the key
        // always match.
        switch (getConfig()) {
            case Commercial: {
                key = "<COMMERCIAL_APP_KEY>";
                break;
            }
            case Staging: {
                key = "<STAGING_APP_KEY>";
                break;
            }
            default: {
                key = "<STUB_APP_KEY>";
            }
        }
        return key;
    }
}
