/*
 * An exception carrying a Stripe error, request id, HTTP status code, message and cause, all
 * passed on to StripeException. The masked constructor supplies defaults for each argument whose
 * bit is set. The companion copies the fields of a CardException into a new instance that wraps
 * that exception as its cause.
 */
package com.stripe.android.exception;

import com.stripe.android.StripeError;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class APIException extends StripeException {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final APIException create$stripe_release(CardException cardException) {
            return new APIException(cardException.getStripeError(), cardException.getRequestId(), cardException.getStatusCode(), cardException.getMessage(), cardException);
        }
    }

    public APIException() {
        // 31 sets all five bits, so every argument takes its default: null, null, 0, null, null.
        this(null, null, 0, null, null, 31, null);
    }

    public APIException(StripeError stripeError, String requestId, int statusCode, String message, Throwable cause) {
        // StripeException takes the cause before the message.
        super(stripeError, requestId, statusCode, cause, message);
    }

    // Each set bit in the mask selects the default value for the matching argument.
    public APIException(StripeError stripeError, String requestId, int statusCode, String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
        // With bit 8 set but not bit 1, the message comes from stripeError.getMessage(); with both
        // bits set, the message is null.
        this((mask & 1) != 0 ? null : stripeError, (mask & 2) != 0 ? null : requestId, (mask & 4) != 0 ? 0 : statusCode, (mask & 8) != 0 ? (mask & 1) != 0 ? null : stripeError != null ? stripeError.getMessage() : null : message, (mask & 16) != 0 ? null : cause);
    }

    public APIException(Exception exception) {
        // 7 sets bits 1, 2 and 4, so only the error, request id and status take defaults, while
        // the message and cause come from the exception.
        this(null, null, 0, exception.getMessage(), exception, 7, null);
    }
}
