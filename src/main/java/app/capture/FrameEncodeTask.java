/*
 * Encodes one camera frame into the session's encoder and decides when capture is complete. Each
 * frame's timestamp is recorded, the frame is encoded if the encoder has started, and errors are
 * reported to the state machine. Once frameIndex reaches twice the flash count minus two, it posts
 * a FinishActivityTask, stops the encoder and pushes the claim client's current progress.
 */
package app.capture;

import com.jallelor.sdk.JalleLorException;

import sdk.common.support.helpers.Helpers;
import camera.api.CameraFrame;
import app.encode.EncoderException;
import app.encode.FrameEncoder;
import app.camera.core.util.CameraThreads;

public final class FrameEncodeTask implements Runnable {
    public final ClaimSession.CameraEventsListener owner;
    public final CameraFrame frame;

    public FrameEncodeTask(ClaimSession.CameraEventsListener owner, CameraFrame frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public final void run() {
        ClaimSession.CameraEventsListener owner = this.owner;
        CameraFrame frame = this.frame;
        // The frame is converted to the encoder's static color format before encoding.
        byte[] data = frame.convertFormat(FrameEncoder.colorFormat);
        // The timestamp is stored before the started check, so frameTimes also grows for frames
        // that are never encoded.
        owner.session.frameTimes.add(frame.getTimestamp());

        try {
            FrameEncoder encoder = owner.session.frameEncoder;
            if (encoder.started) {
                encoder.encode(data);
                // frameIndex counts only frames that were actually encoded; a skipped frame or an
                // encoder exception leaves it unchanged.
                owner.session.frameIndex++;
            }
        } catch (EncoderException e) {
            // After an encoder error is reported the method still goes on to the completion check
            // below.
            Helpers.reportError(new JalleLorException(owner.session.context, JalleLorException.Reason.ENCODER_ERROR, e),
                    owner.session.stateMachine);
        }

        ClaimSession session = owner.session;
        // The test is for exact equality, e.g. with a flash count of 5 the session finishes when
        // frameIndex becomes (5 - 1) * 2 = 8.
        if (session.frameIndex == (session.flashSequence.getCount() - 1) * 2) {
            ClaimSession finishing = owner.session;
            FinishActivityTask finishTask = new FinishActivityTask(finishing);
            CameraThreads.handler.post(finishTask);
            owner.session.frameEncoder.stop();
            ClaimSession current = owner.session;
            ClaimSession.updateProgress(current, current.claimClient.currentProgress());
        }
    }
}
