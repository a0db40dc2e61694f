/*
 * Builds the single Retrofit implementation of MiteneApi when the class is first initialized, and
 * exposes it through both api and service along with the App-Key string. Both the base URL and the
 * key come from getConfig(), which always picks the first ServerEnvironment constant. Each request
 * passes AuthHeaderInterceptor and then the logging interceptor, and Gson converts bodies in both
 * directions.
 */
package app.network;

import android.net.Uri;

import java.util.concurrent.TimeUnit;

import jp.co.oblato.miteneGPS.common.MiteneGpsApp;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.fragment.ServerEnvironment;

import okhttp3.logging.HttpLoggingInterceptor;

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
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Null fields in request objects are sent as JSON null instead of being left out of the
        // body.
        gsonBuilder.serializeNulls();
        Gson gson = gsonBuilder.create();

        // GSONの変換ライブラリを設定
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);

        // Uri指定
        String baseUrl = getBaseUrl(environment);
        // ベースUrlは末尾が「/」である必要あり
        builder.baseUrl(baseUrl);

        // OkHttpClientの設定
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // ヘッダー追加
        AuthHeaderInterceptor headerInterceptor = new AuthHeaderInterceptor();
        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor sees the App-Key and token headers already in place.
        httpClient.addInterceptor(headerInterceptor);

        // タイムアウト時間の設定
        long timeout = 60L;
        httpClient.connectTimeout(timeout, TimeUnit.SECONDS);
        httpClient.readTimeout(timeout, TimeUnit.SECONDS);

        // ログ出力を行いたい場合有効にする
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // NONE logs nothing; raise the level, for example to BODY, to see requests and responses.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        httpClient.addInterceptor(loggingInterceptor);

        // クライアント追加
        builder.client(httpClient.build());

        // API生成
        return builder.build().create(MiteneApi.class);
    }

    /**
     * This field is initialized before appKey, which does no harm: generateApi never reads appKey,
     * and the interceptor reads it only when a request runs.
     */
    public static final MiteneApi api = generateApi(getConfig());

    /** The same API client, under the name the plan screens' work code reads it by. */
    public static final MiteneApi service = api;

    /** 接続先環境を取得（先頭の定義を使用） */
    private static ServerEnvironment getConfig() {
        ServerEnvironment[] environments = ServerEnvironment.class.getEnumConstants();
        // The declaration order of the enum decides the target, so moving another constant to the
        // front switches the base URL and the key together; an enum with no constants would throw
        // here during class initialization.
        return environments[0];
    }

    /** ベースUrl取得 */
    private static String getBaseUrl(ServerEnvironment environment) {

        String baseUrl;

        switch (environment) {
            case Stub: {

                MiteneGpsApp app = MiteneGpsApp.instance;
                MiteneGpsApp.token();
                baseUrl = "https://stub-server.example/printapp/";
                break;
            }

            default: {

                final Uri.Builder builder = new Uri.Builder();
                builder.scheme("https");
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

        // Commercial and Staging each get their own key; Stub and any other constant fall to the
        // default.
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
