/*
 * Models the stages of the proof flow as a closed set of state subclasses, each answering hasData,
 * isReady and isFinal. The holder stops accepting changes once a state reports final, and the
 * dispatcher routes each state to the matching listener callback by its type.
 */
package app.proof.state;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallelor.sdk.JalleLorException;

import app.capture.ClaimResult;
import app.capture.flash.FlashState;

public abstract class ProofState {

  public interface StateListener {

    /**
     * The dispatcher calls this first for every state, before the one type-specific callback
     * below.
     */
    void onState(@NonNull app.proof.state.ProofState state);

    void onSlow(@NonNull app.proof.state.ProofState.SlowWarning slow);

    void onLoading(@NonNull app.proof.state.ProofState.Loading loading);

    void onDetection(@NonNull app.proof.state.ProofState.Detection detection);

    void onProgress(@NonNull app.proof.state.ProofState.Progress progress);

    void onFailed(@NonNull app.proof.state.ProofState.Failed failed);

    void onFinished(@NonNull app.proof.state.ProofState.Finished finished);

    void onRejected(@NonNull app.proof.state.ProofState.Rejected rejected);

  }

  /**
   * Base answers for the three queries are false; each subclass overrides only the queries that
   * are true for it.
   */
  public boolean hasData() {
    return false;
  }

  public boolean isReady() {
    return false;
  }

  /**
   * True for Failed, Rejected and Finished; after one of these is set, the holder ignores every
   * further change.
   */
  public boolean isFinal() {
    return false;
  }

  @Override public String toString() {
    // The simple class name is computed on first use and cached in the public field, which
    // subclasses reach through super.toString().
    if (name == null) {
      name = getClass().getSimpleName();
    }
    return name;
  }

  public String name;

  /**
   * Indicate whether progress is slow.
   */
  public static final class SlowWarning extends ProofState {
    public final boolean slow;

    public SlowWarning(boolean slow) {
      this.slow = slow;
    }

    @NonNull
    @Override
    public String toString() {
      // Builds its text directly rather than through the cached name, adding a marker only when
      // slow is true.
      return SlowWarning.class.getSimpleName() + (slow ? " - SLOW!" : "");
    }
  }

  /**
   * Indicate loading phase.
   */
  public static final class Loading extends ProofState {
    @NonNull public final String label;
    @NonNull public final FaceStatus status;

    public Loading(@NonNull String label,
                   @NonNull FaceStatus status) {
      this.label = label;
      this.status = status;
    }

    @Override
    public boolean isReady() {
      // Only the READY status counts as ready; every other status leaves this false.
      return status == FaceStatus.READY;
    }

    @NonNull
    @Override
    public String toString() {
      return Loading.class.getSimpleName() + " (" + status + ")";
    }
  }

  /**
   * Indicate detection.
   */
  public static final class Detection extends ProofState {

    @Nullable
    public final FlashState face;
    public final int indexInRoll;
    public final float faceSize;

    /**
     * Empty detection with no face, roll index 0 and size 0; it still reports hasData as true.
     */
    public Detection() {
      this.face = null;
      this.indexInRoll = 0;
      this.faceSize = 0f;
    }

    public Detection(@Nullable FlashState face,
                     int indexInRoll,
                     float faceSize) {
      this.face = face;
      this.indexInRoll = indexInRoll;
      this.faceSize = faceSize;
    }

    @Override
    public boolean hasData() {
      return true;
    }

    @NonNull
    @Override
    public String toString() {
      // The face is concatenated directly, so a null face prints as "null".
      return super.toString() + " (" + face + ")";
    }

  }

  /**
   * Indicate progress.
   */
  public static final class Progress extends ProofState {
    public final double progress;
    @NonNull public final String message;

    public Progress(double progress, @NonNull String message) {
      this.progress = progress;
      this.message = message;
    }

    @Override
    public boolean hasData() {
      return true;
    }

    @NonNull
    @Override
    public String toString() {
      return super.toString() + " ("
          + progress + " - "
          + message + ")";
    }
  }

  /**
   * Indicate failure.
   */
  public static final class Failed extends ProofState {
    @NonNull public final JalleLorException exception;

    public Failed(@NonNull JalleLorException exception) {
      this.exception = exception;
    }

    @Override
    public boolean isFinal() {
      return true;
    }

    @NonNull
    @Override
    public String toString() {
      // Combines the cached class name, the exception's reason and its message into one line.
      return super.toString() + " - " + exception.getReason().toString() + " - " + exception.getMessage();
    }
  }

  /**
   * Indicate presented claim was rejected
   */
  public static final class Rejected extends ProofState {

    @NonNull public final ClaimResult result;

    public Rejected(@NonNull ClaimResult result) {
      this.result = result;
    }

    @Override
    public boolean isFinal() {
      // Rejected and Finished do not override toString, so they print only the class name.
      return true;
    }

  }

  /**
   * Indicate completed verification.
   */
  public static final class Finished extends ProofState {

    /**
     * Carries no data; reaching it is enough to block any later state change.
     */
    @Override
    public boolean isFinal() {
      return true;
    }

  }

}
