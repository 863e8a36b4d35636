// Stand-in for com.stripe.android.view.CardInputWidget (stripe-android): the release served here
// (20.x) needs resources that this build's aapt and Material 1.3 cannot compile, and 16.x lacks
// its payments-core part. This is only the view that the add-money layout and its binding hold;
// the card entry members are for the add-money screen to add when it needs them.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CardInputWidget extends LinearLayout {

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
