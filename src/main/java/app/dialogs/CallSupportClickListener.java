package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class CallSupportClickListener implements View.OnClickListener {
    public final FailureSheet fragment;

    public CallSupportClickListener(FailureSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FailureSheet fragment = this.fragment;
        if (i.h.c.a.a(fragment.u0(), "android.permission.CALL_PHONE") != 0) {
            fragment.s0(new String[]{"android.permission.CALL_PHONE"}, 1011);
            return;
        }
        Intent intent = new Intent("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:555"));
        fragment.t0().startActivity(intent);
    }
}
