/*
 * RxJava consumer that dismisses the success sheet whenever it receives a value and ignores the
 * Long itself.
 */
package app.dialogs;

import io.reactivex.rxjava3.functions.Consumer;

public final class SuccessCallback implements Consumer<Long> {
    public final SuccessSheet fragment;

    public SuccessCallback(SuccessSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Long obj) {
        SuccessSheet fragment = this.fragment;
        fragment.dismiss();
    }
}
