package app.ui;

import app.proof.state.ProofState;

/** The screen that shows a claim session: it hears the claim's states, and the session finishes it when the claim ends. */
public interface CaptureActivityHost extends ProofState.StateListener {
    void finish();
}
