/*
 * Processes one camera frame for the lighting model and reports status. The listener analyzes the
 * frame into a FaceStatus. On success, if the listener says processing should go on, it builds a
 * localized claim message and sets a Loading state carrying that status. It then ticks the
 * processing meter and posts a ScreenUpdateTask.
 */
package app.capture;

import af.hesab.app.R;

import android.content.Context;

import com.jallelor.sdk.JalleLorException;
import com.jallelor.sdk.core.claim.ClaimType;

import sdk.common.support.helpers.Helpers;
import camera.api.CameraFrame;
import app.proof.state.FaceStatus;
import app.proof.state.ProofState.Loading;
import app.claim.state.ClaimState;
import app.lighting.FormulaException;
import app.camera.core.util.CameraThreads;

public final class LightingModelTask implements Runnable {
    public final ClaimSession.CameraEventsListener owner;
    public final CameraFrame frame;

    public LightingModelTask(ClaimSession.CameraEventsListener owner, CameraFrame frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public final void run() {
        ClaimSession.CameraEventsListener owner = this.owner;
        CameraFrame frame = this.frame;
        FaceStatus faceStatus;

        try {
            // A FormulaException is reported as a lighting model error and ends the run early, so
            // the processing meter is not ticked and no screen update is posted for this frame.
            faceStatus = owner.analyzeFrame(frame);
        } catch (FormulaException e) {
            e.printStackTrace();
            Helpers.reportError(new JalleLorException(owner.session.context, JalleLorException.Reason.LIGHTING_MODEL_ERROR, e),
                    owner.session.stateMachine);
            return;
        }

        if (owner.shouldProcess() && faceStatus != null) {
            ClaimSession session = owner.session;
            String template = session.holder.callback.a_4.g;
            Context context = session.context;
            ClaimState claimState = session.claimState;
            String message;
            // Without a message subject the Loading text is built from an empty message.
            if (claimState.messageSubject == null) {
                message = "";
            } else {
                // The ENROL claim type selects the enrol string and every other type selects the
                // authenticate string.
                String action = context.getString(claimState.claimType == ClaimType.ENROL ? R.string.jallelor__enrol
                        : R.string.jallelor__authenticate);
                String username = claimState.username;
                // A known username selects the format that takes three arguments (action,
                // username, subject); otherwise the two-argument format is used.
                message = username != null
                        ? context.getString(R.string.jallelor__message_format_with_username, action, username, claimState.messageSubject)
                        : context.getString(R.string.jallelor__message_format, action, claimState.messageSubject);
            }
            String formatted = CameraThreads.formatMessage(template, message);
            owner.session.stateMachine.setState(new Loading(formatted, faceStatus));
        }

        // As with the preview meter, the first successful frame starts the meter and each later
        // one ticks it.
        if (owner.session.processMeter.isStarted()) {
            owner.session.processMeter.tick();
        } else {
            owner.session.processMeter.start();
        }

        ScreenUpdateTask screenUpdate = new ScreenUpdateTask(owner);
        CameraThreads.handler.post(screenUpdate);
    }
}
