/*
 * Carries a failure from the capture flow as an exception holding a Reason and a localised title
 * read from string resources. Callers either wrap a cause, which always gets the generic error
 * title, or pass a Reason or a server code string with an optional message. The code string is
 * mapped to a Reason by fromCode, a missing message is filled in by messageFromReason, and
 * titleFromReason picks the title once the message is set.
 */
package com.jallelor.sdk;

import af.hesab.app.R;

import android.content.Context;

import androidx.annotation.Keep;

/**
 * Raised when an jalleLor operation fails, with a machine readable reason and a localised title.
 */
@Keep
public class JalleLorException extends Exception {

    /**
     * Machine readable reason for an error.
     */
    @Keep
    public enum Reason {
        ENCODER_ERROR,
        STREAMING_ERROR,
        UNSUPPORTED_DEVICE,
        CAMERA_PERMISSION_DENIED,
        SERVER_ERROR,
        MULTI_WINDOW_MODE_UNSUPPORTED,
        CAMERA_ERROR,
        LIGHTING_MODEL_ERROR,
        FACE_DETECTOR_ERROR,
        CAPTURE_ALREADY_ACTIVE_ERROR;

        /**
         * Only "invalid_device" maps to UNSUPPORTED_DEVICE; every other code, unknown ones
         * included, becomes STREAMING_ERROR. A null code throws NullPointerException from the
         * string switch.
         */
        public static Reason fromCode(String code) {
            switch (code) {
                case "invalid_device":
                    return UNSUPPORTED_DEVICE;
                default:
                    return STREAMING_ERROR;
            }
        }
    }

    private final Reason reason;
    private final String title;

    public JalleLorException(Context context, Reason reason, Exception cause) {
        // The message comes from the cause (Throwable uses the cause's toString when it is
        // non-null), and the generic error string is used in place of a reason-specific title.
        super(cause);
        this.reason = reason;
        this.title = context.getString(R.string.jallelor__error);
    }

    public JalleLorException(Context context, Reason reason, String message) {
        // A null or empty message is replaced by the reason's default, which exists only for
        // CAMERA_PERMISSION_DENIED and MULTI_WINDOW_MODE_UNSUPPORTED; for every other reason the
        // message stays null.
        super((message == null || message.isEmpty()) ? messageFromReason(context, reason) : message);
        this.reason = reason;
        // This must run after super, because SERVER_ERROR reuses getMessage() as its title.
        this.title = titleFromReason(context, reason);
    }

    public JalleLorException(Context context, String reason, String message) {
        // For example, ("invalid_device", null) gives UNSUPPORTED_DEVICE, a null message and the
        // device-not-supported title.
        this(context, Reason.fromCode(reason), message);
    }

    private static String messageFromReason(Context context, Reason reason) {
        switch (reason) {
            case CAMERA_PERMISSION_DENIED:
                return context.getString(R.string.jallelor__error_camera_permission_denied_message_android);
            case MULTI_WINDOW_MODE_UNSUPPORTED:
                return context.getString(R.string.jallelor__error_multi_screen_message);
            default:
                return null;
        }
    }

    private String titleFromReason(Context context, Reason reason) {
        int resId;
        switch (reason) {
            case ENCODER_ERROR:
                resId = R.string.jallelor__error_encoder;
                break;
            case STREAMING_ERROR:
                resId = R.string.jallelor__error_streaming;
                break;
            case UNSUPPORTED_DEVICE:
                resId = R.string.jallelor__error_device_not_supported;
                break;
            case CAMERA_PERMISSION_DENIED:
                resId = R.string.jallelor__error_camera_permission_denied;
                break;
            case SERVER_ERROR:
                // Server errors use the message itself as the title and fall back to the
                // server-abort string only when the message is null.
                return getMessage() != null ? getMessage() : context.getString(R.string.jallelor__error_server_abort);
            case MULTI_WINDOW_MODE_UNSUPPORTED:
                resId = R.string.jallelor__error_multi_screen_title;
                break;
            case CAMERA_ERROR:
                resId = R.string.jallelor__error_camera;
                break;
            case LIGHTING_MODEL_ERROR:
                resId = R.string.jallelor__error_lighting_model;
                break;
            case FACE_DETECTOR_ERROR:
                resId = R.string.jallelor__error_face_detector;
                break;
            case CAPTURE_ALREADY_ACTIVE_ERROR:
                resId = R.string.jallelor__error_capture_already_active;
                break;
            default:
                // Reached only if a Reason constant has no case here, in which case the
                // constructor throws.
                throw new IllegalStateException("Unknown reason: " + reason);
        }
        return context.getString(resId);
    }

    /**
     * Returns the machine readable reason for the error.
     */
    public Reason getReason() {
        return reason;
    }

    /**
     * Returns a localised title describing the reason for the failure.
     *
     * @return a localised title describing the reason for the failure.
     */
    public String getTitle() {
        return title;
    }
}
