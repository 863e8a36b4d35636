/*
 * Immutable pair of an AssignQRFragment and a string, both set once in the constructor and exposed
 * as public final fields.
 */
package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.AssignQRFragment;

public final class AssignQrArgs {

    public final AssignQRFragment fragment;
    public final String text;

    public AssignQrArgs(AssignQRFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }
}
