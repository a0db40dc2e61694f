/*
 * Parcelable request describing which payment data to fetch: flags for required information,
 * nested option and info objects, allowed payment methods, an optional JSON form of the request
 * and extras. fromJson builds a request that sets only the JSON and the currency flag.
 * writeToParcel writes all eleven fields as ids 1 to 11.
 */
package wallet.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.DayViewModel;

import java.util.ArrayList;

import model.CreatorFactory;
import safeparcel.AbstractSafeParcelable;

import wrapper.CallbackWrapper;

public final class PaymentDataRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PaymentDataRequest> CREATOR = new CreatorFactory(6);
    public boolean isEmailRequired;
    public boolean isShippingAddressRequired;
    public OrderOptions shippingAddressParameters;
    public boolean isPhoneNumberRequired;
    public OfferList cardRequirements;
    public ArrayList allowedPaymentMethods;
    public ContextInfo transactionInfo;
    public ResultInfo merchantInfo;
    public boolean isCurrencyRequired;
    public String paymentDataRequestJson;
    public Bundle extras;

    /**
     * Creates a request that carries the given JSON parameters.
     *
     * @param json
     *        The paymentDataRequest parameters
     * @return PaymentDataRequest instance
     * @throws NullPointerException if json is null
     */
    public static PaymentDataRequest fromJson(String json) {
        PaymentDataRequest paymentDataRequest = new PaymentDataRequest();
        // The currency flag is set to true first; the other flags stay false and the nested
        // objects stay null.
        paymentDataRequest.isCurrencyRequired = true;
        CallbackWrapper wrapper = new CallbackWrapper(paymentDataRequest);
        // The null check runs only after the request and the wrapper are built, so a null argument
        // still constructs both before the exception is thrown.
        if (json == null) {
            throw new NullPointerException("paymentDataRequestJson cannot be null!");
        }

        ((PaymentDataRequest) wrapper.callback).paymentDataRequestJson = json;
        // The JSON is set on, and the result is taken from, the wrapper's callback object rather
        // than the local request variable.
        return (PaymentDataRequest) wrapper.callback;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int off = DayViewModel.beginObjectHeader(dest, 20293);
        DayViewModel.writeHeader(dest, 1, 4);
        dest.writeInt(this.isEmailRequired ? 1 : 0);
        DayViewModel.writeHeader(dest, 2, 4);
        dest.writeInt(this.isShippingAddressRequired ? 1 : 0);
        DayViewModel.writeParcelable(dest, 3, this.shippingAddressParameters, flags);
        DayViewModel.writeHeader(dest, 4, 4);
        dest.writeInt(this.isPhoneNumberRequired ? 1 : 0);
        DayViewModel.writeParcelable(dest, 5, this.cardRequirements, flags);
        DayViewModel.writeStringList(dest, 6, this.allowedPaymentMethods);
        DayViewModel.writeParcelable(dest, 7, this.transactionInfo, flags);
        DayViewModel.writeParcelable(dest, 8, this.merchantInfo, flags);
        DayViewModel.writeHeader(dest, 9, 4);
        // isCurrencyRequired, which fromJson sets, is written as field 9.
        dest.writeInt(this.isCurrencyRequired ? 1 : 0);
        DayViewModel.writeString(dest, 10, this.paymentDataRequestJson);
        DayViewModel.writeBundle(dest, 11, this.extras);
        DayViewModel.finishObjectHeader(dest, off);
    }
}
