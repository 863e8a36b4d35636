package app.verify;

import com.jallelor.sdk.JalleLor;
import com.jallelor.sdk.JalleLorException;

import app.verify.core.capture.event.CallbackEvent;
import app.verify.core.capture.event.EmptyEvent;
import app.verify.core.capture.event.ErrorEvent;
import app.verify.core.capture.event.ProgressEvent;
import app.verify.core.capture.event.TokenEvent;
import app.verify.core.capture.event.TokenPairEvent;
import app.camera.core.util.CameraThreads;

/**
 * <p>{@link JalleLor.b} implementation responsible for delivering updates to any delegate, whether immediately
 * or deferred until one is registered.</p>
 */
public class CallbackRelay implements JalleLor.b {

	public JalleLor.b delegate = null;

	public CallbackEvent pendingResult;

    /**
     * Each callback is wrapped in an event so it can be queued or posted the same way.
     */
    @Override
    public void a(final String token) {
        dispatch(new TokenEvent(token));
    }

    @Override
    public void k(final double intensity, final String message) {
        dispatch(new ProgressEvent(intensity, message));
    }

    @Override
    public void h() {
        dispatch(new EmptyEvent());
    }

    @Override
    public void i(final JalleLorException e) {
        dispatch(new ErrorEvent(e));
    }

    @Override
    public void f(final String token, final String passToken) {
        dispatch(new TokenPairEvent(token, passToken));
    }

    /**
     * <p>Either queue the callback for later delivery, or deliver it immediately.</p>
     *
     * <p>Once a final callback has been handled, the static session reference is cleared.</p>
     *
     * @param result the callback to dispatch.
     */
    public final void dispatch(final CallbackEvent result) {
        // The delegate is read once, and that same instance receives this event even if it changes
        // later.
        final JalleLor.b delegate = getDelegate();
        if (delegate == null) {
            // no delegate yet set - so keep a copy of the last update
            synchronized (this) {
                // Only the most recent event is kept, so a newer one overwrites any earlier queued
                // event.
                pendingResult = result;
            }
        } else {
            // dispatch the update to the delegate through the shared handler
            final Runnable runnable = () -> result.deliverTo(delegate);
            // Delivery is asynchronous, so it happens after dispatch returns.
            CameraThreads.handler.post(runnable);
        }
        // This runs whether the event was queued or posted, so a queued final event still clears
        // the reference.
        if (result.isFinal()) {
            JalleLor.a_4 = null;
        }
    }

    /**
     * <p>Get the current delegate.</p>
     *
     * @return the current delegate. May be null.
     */
    public synchronized JalleLor.b getDelegate() {
        return delegate;
    }

}
