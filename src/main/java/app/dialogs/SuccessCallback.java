package app.dialogs;

public final class SuccessCallback implements l.b.a.e.c {
    public final SuccessSheet fragment;

    public SuccessCallback(SuccessSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void j(Object obj) {
        SuccessSheet fragment = this.fragment;
        fragment.F0();
    }
}
