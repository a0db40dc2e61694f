// Stand-in for Stripe's com.stripe.android.view.CardInputWidget (the Stripe SDK's card tokens need Stripe's servers):
// a card number, expiry and CVC as the user enters them, checked as Stripe's widget checks them before a token is asked.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.stripe.android.model.CardParams;

import java.util.Calendar;
import java.util.EnumSet;
import java.util.Set;

public class CardInputWidget extends LinearLayout {
    private String number = "";
    private int expMonth;
    private int expYear;
    private String cvc = "";
    private CharSequence hint;
    private CardValidCallback callback;

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardHint(String hint) {
        this.hint = hint;
    }

    public CharSequence getCardHint() {
        return hint;
    }

    public void setCardValidCallback(CardValidCallback callback) {
        this.callback = callback;
        changed();
    }

    public void setCardNumber(String number) {
        this.number = number == null ? "" : number.replace(" ", "");
        changed();
    }

    public void setExpiryDate(int month, int year) {
        this.expMonth = month;
        this.expYear = year;
        changed();
    }

    public void setCvcCode(String cvc) {
        this.cvc = cvc == null ? "" : cvc;
        changed();
    }

    /** The entered card, or null while a field is not valid. */
    public CardParams getCardParams() {
        return invalidFields().isEmpty() ? new CardParams(number, expMonth, expYear, cvc) : null;
    }

    private Set<CardValidCallback.Fields> invalidFields() {
        Set<CardValidCallback.Fields> invalid = EnumSet.noneOf(CardValidCallback.Fields.class);
        // Any 14 to 19 digits that pass the Luhn check count as valid here, while Stripe's widget
        // also asks for the length that the card's brand needs.
        if (!number.matches("\\d{14,19}") || !luhn(number)) {
            invalid.add(CardValidCallback.Fields.Number);
        }
        Calendar now = Calendar.getInstance();
        int thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
        if (expMonth < 1 || expMonth > 12 || expYear * 12 + expMonth - 1 < thisMonth) {
            invalid.add(CardValidCallback.Fields.Expiry);
        }
        // Any three or four digits pass here, while Stripe's widget asks for the CVC length that
        // the card's brand needs.
        if (!cvc.matches("\\d{3,4}")) {
            invalid.add(CardValidCallback.Fields.Cvc);
        }
        return invalid;
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private void changed() {
        if (callback != null) {
            Set<CardValidCallback.Fields> invalid = invalidFields();
            callback.onInputChanged(invalid.isEmpty(), invalid);
        }
    }
}
