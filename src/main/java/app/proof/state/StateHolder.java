package app.proof.state;

import androidx.annotation.NonNull;

import com.jallelor.sdk.logging.IPLog;

import app.camera.ExpiringCache;

/**
 * Central container of state. Holds and filters changes of state, and allows safe access from any
 * thread given it is always held in sync.
 */
public final class StateHolder {

  /**
   * Not final, so the first setState call is never dropped by the final-state check.
   */
  public static final ProofState DEFAULT_STATE = new ProofState.SlowWarning(false);

  public volatile ProofState state = DEFAULT_STATE;

  @NonNull public final ExpiringCache<FaceStatus> cache = new ExpiringCache<>(750L);

  @NonNull public final ProofState.StateListener listener;

  public StateHolder(@NonNull ProofState.StateListener listener) {
    this.listener = listener;
  }

  /**
   * Change the ProofState.
   * Only changes which are meaningful will be applied, all others ignored.
   * @param newState the new state
   */
  public synchronized void setState(@NonNull ProofState newState) {

    // Failed, Rejected and Finished are final; once one is set, every later change is dropped and
    // nothing is dispatched.
    if (state.isFinal()) {
      IPLog.d("for", "Ignoring state change to " + newState + " as already in final state!");
      return;
    }

    if (state instanceof ProofState.Loading && newState instanceof ProofState.Loading) {

      ProofState.Loading loading       = (ProofState.Loading) newState;
      FaceStatus         currentStatus = cache.value;
      FaceStatus         statusUpdate  = loading.status;

      // To ensure the updates don't come too fast we cache the update for at least 750ms
      FaceStatus actualNewStatus;
      // An accepted Loading status is held for 750ms, and a timestamp of -1 means none was
      // accepted yet. A repeat of the cached status is kept without re-stamping.
      if (cache.timestamp != -1L && System.currentTimeMillis() - cache.timestamp < 750L
          || statusUpdate == cache.value) {
        actualNewStatus = cache.value;
      } else {
        actualNewStatus = statusUpdate;
        cache.value = statusUpdate;
        cache.timestamp = System.currentTimeMillis();
      }

      // currentStatus was read before the cache changed. A throttled update drops the whole new
      // state, label included.
      if (currentStatus == actualNewStatus) {
        // If we don't have any actual change in the FaceStatus, don't update
        return;
      }
    }

    state = newState;

    // Dispatch events on a dedicated handler.
    StateDispatcher.post(state, listener);
  }

  /**
   * Get the current state.
   * @return the current state
   */
  public synchronized ProofState getState() {
    return state;
  }
}
