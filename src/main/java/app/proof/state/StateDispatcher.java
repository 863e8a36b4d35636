/*
 * Hands states to a listener on a fixed handler thread, calling the general callback first and
 * then exactly one callback chosen by the state's type.
 */
package app.proof.state;

import androidx.annotation.NonNull;

import app.camera.core.util.CameraThreads;

public final class StateDispatcher {

  public static void post(final ProofState state, final ProofState.StateListener listener) {
    // The listener runs later on that handler, not on the caller's thread, so callbacks arrive
    // after the caller has returned.
    CameraThreads.handler.post(new Runnable() {
      @Override
      public void run() {
        dispatchState(listener, state);
      }
    });
  }

  public static void dispatchState(@NonNull ProofState.StateListener listener, @NonNull ProofState newState) {

    // A type check determines exactly which subclass of ProofState this is; any subclass without
    // a matching branch throws.
    listener.onState(newState);
    // Branch order does not matter, because the state subclasses are final and a state can match
    // only one branch.
    if (newState instanceof ProofState.SlowWarning) {
      listener.onSlow((ProofState.SlowWarning) newState);
    } else if (newState instanceof ProofState.Loading) {
      listener.onLoading((ProofState.Loading) newState);
    } else if (newState instanceof ProofState.Detection) {
      listener.onDetection((ProofState.Detection) newState);
    } else if (newState instanceof ProofState.Progress) {
      listener.onProgress((ProofState.Progress) newState);
    } else if (newState instanceof ProofState.Failed) {
      listener.onFailed((ProofState.Failed) newState);
    } else if (newState instanceof ProofState.Finished) {
      listener.onFinished((ProofState.Finished) newState);
    } else if (newState instanceof ProofState.Rejected) {
      listener.onRejected((ProofState.Rejected) newState);
    } else {
      // Thrown only after onState has already run; when reached through post, it is thrown on the
      // handler thread, not to the caller.
      throw new IllegalStateException("Unhandled state!");
    }
  }
}
