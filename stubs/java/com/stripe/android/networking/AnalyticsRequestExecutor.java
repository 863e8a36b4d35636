// Stand-in for com.stripe.android.networking.AnalyticsRequestExecutor (payments-core 16.10.2; libs/unpack.sh
// drops the served one): the card entry widget sends usage events to Stripe's servers, which can't be
// reached here, and no run may call an outside host. The events are dropped.
package com.stripe.android.networking;

import com.stripe.android.Logger;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

public interface AnalyticsRequestExecutor {
    void executeAsync(AnalyticsRequest request);

    final class Default implements AnalyticsRequestExecutor {
        public Default() {
        }

        public Default(Logger logger, CoroutineContext workContext) {
        }

        public Default(Logger logger, CoroutineContext workContext, int defaults, DefaultConstructorMarker marker) {
        }

        @Override
        public void executeAsync(AnalyticsRequest request) {
        }
    }
}
