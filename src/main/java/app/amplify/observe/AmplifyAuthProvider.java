/*
 * Supplies Amplify's function auth provider with a token: each getLatestAuthToken call returns
 * MiteneGpsApp.token() afresh, with nothing cached here.
 */
package app.amplify.observe;

import com.amplifyframework.api.aws.sigv4.FunctionAuthProvider;

import jp.co.oblato.miteneGPS.common.MiteneGpsApp;

//noinspection ALL
public final class AmplifyAuthProvider implements FunctionAuthProvider {
    @Override
    public final String getLatestAuthToken() {
        MiteneGpsApp app = MiteneGpsApp.instance;
        return MiteneGpsApp.token();
    }
}
