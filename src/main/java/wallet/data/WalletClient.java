/*
 * Client that sends a payment-data load request through the doWrite path it inherits from
 * ParcelClient.
 */
package wallet.data;

import android.content.Context;

import config.DatabaseConfig;
import client.ClientSettings;
import client.OptionsKey;
import client.ParcelClient;
import tasks.PaymentTask;

import feature.ApiFeature;
import request.RequestBuilder;
import params.ParamHolder;

public final class WalletClient extends ParcelClient {

    public WalletClient(Context context, DatabaseConfig config, OptionsKey key, ClientSettings settings) {
        super(context, config, key, settings);
    }

    public final PaymentTask loadPaymentData(PaymentDataRequest request) {
        // The request is wrapped in a ParamHolder, which then becomes the builder's runner.
        ParamHolder invoker = new ParamHolder(27, request);
        RequestBuilder builder = new RequestBuilder();
        builder.runner = invoker;
        builder.set = new ApiFeature[]{Builder.FEATURES};
        builder.canRunPreflight = true;
        builder.methodKey = 23707;

        // The PaymentTask returned by doWrite is handed straight back to the caller.
        return doWrite(1, builder.build());
    }
}
