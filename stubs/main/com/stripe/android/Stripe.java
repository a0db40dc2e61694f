// Stand-in for Stripe's com.stripe.android.Stripe (the Stripe SDK's card tokens need Stripe's servers).
// It answers unpaid: every token request fails, as a declined card would, unless a test's own call to
// issueTokens(true) lets it hand back a token for the card. It keeps the card each token was made
// from, which the backend stand-in asks for (cardOf) as the real backend asks Stripe.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.Token;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Stripe {
    private static volatile boolean issuesTokens;
    private static final Map<String, Card> cards = new ConcurrentHashMap<>();

    /**
     * Both arguments are ignored here, with no check of the key, while the Stripe SDK rejects a
     * blank or secret key.
     */
    public Stripe(Context context, String publishableKey) {
    }

    /** A test's switch: whether token requests get a token (true) or the card is declined (false, the default). */
    public static void issueTokens(boolean issue) {
        issuesTokens = issue;
    }

    /** The card the token [tokenId] was made from, or null for a token this service didn't make. */
    public static Card cardOf(String tokenId) {
        return tokenId == null ? null : cards.get(tokenId);
    }

    /** Asks for a token for [card]; the answer comes on the main thread, as the SDK's does. */
    public void createCardToken(CardParams card, ApiResultCallback<Token> callback) {
        boolean issue = issuesTokens;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!issue || card == null) {
                callback.onError(new IllegalStateException("Your card was declined."));
            } else {
                String last4 = card.number.substring(card.number.length() - 4);
                Token token = new Token("tok_" + UUID.randomUUID().toString().replace("-", ""),
                        new Card(last4, card.expMonth, card.expYear));
                cards.put(token.getId(), token.getCard());
                callback.onSuccess(token);
            }
        });
    }
}
