package app.network;

import jp.co.oblato.miteneGPS.common.MiteneGpsApp;

import database.DatabaseProvider;

import si.i0_2;
import si.j0_2;
import si.n0_2;
import si.y_2;
import si.z_2;

import xi.g_2;

/**
 * HTTPヘッダー調整クラス
 */
public final class AuthHeaderInterceptor implements z_2 {

    @Override
    public final n0_2 intercept(y_2 chain) {
        // The chain is cast to its concrete type so the current request can be read from it.
        g_2 chain_impl = (g_2) chain;
        j0_2 request = chain_impl.e;

        i0_2 builder = request.b();
        // appKey is read when each request is made, not when the client is built.
        builder.a("App-Key", ApiClient.appKey);

        MiteneGpsApp app = MiteneGpsApp.instance;
        // A missing token still sends the header, with the fixed value "none", so the header is
        // always present.
        String token = DatabaseProvider.getCredentialToken();
        //未取得時は任意の固定値を設定
        builder.a("X-Credential-Token", token == null ? "none" : token);
        builder.c(request.b, request.d);

        return chain_impl.b(new j0_2(builder));
    }
}
