/*
 * Holds the white-label text tables that WhiteLabelUtils reads: a mutable map of runtime override
 * values, and a fixed map from lookup keys to bundled Android string resource ids. Lookups read
 * the override map first and fall back to the resource map, so an entry placed in strings hides
 * the packaged text for the same key. The override map also carries non-text values such as color
 * strings, which WhiteLabelUtils parses by key.
 */
package app.codec;

import af.hesab.app.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class WhiteLabelStrings {

    public static String currentLanguage;
    public static final WhiteLabelStrings INSTANCE = null;
    /**
     * Insertion-ordered override table, empty until something writes to it. Text keys match those
     * of stringIds, and color entries use names such as main_color_dark or font_color_light. It is
     * a plain LinkedHashMap, so concurrent writes and reads need outside synchronisation.
     */
    public static final Map<String, String> strings = new LinkedHashMap<>();
    /**
     * Read-only table built once from kotlin Pairs. Several keys are aliases for one resource: for
     * example, blink and hg_blink both give R.string.hg_blink, and too_closer gives
     * R.string.hg_too_close. A key that is in strings but not here still resolves, while a key in
     * neither resolves to R.string.string_not_found in getString.
     */
    public static final Map<String, Integer> stringIds = MapsKt.mapOf(
            new Pair<String, Integer>("hg_move_in_frame", R.string.hg_move_in_frame),
            new Pair<String, Integer>("hold_steady", R.string.hg_hold_steady),
            new Pair<String, Integer>("hg_blink", R.string.hg_blink),
            new Pair<String, Integer>("too_closer", R.string.hg_too_close),
            new Pair<String, Integer>("too_far_away", R.string.hg_too_far_away),
            new Pair<String, Integer>("hg_align_face_and_blink", R.string.hg_align_face_and_blink),
            new Pair<String, Integer>("align_face_and_blink", R.string.hg_align_face_and_blink),
            new Pair<String, Integer>("blink", R.string.hg_blink),
            new Pair<String, Integer>("move_in_frame", R.string.hg_move_in_frame),
            new Pair<String, Integer>("image_clear_confirmation", R.string.image_clear_confirmation),
            new Pair<String, Integer>("image_unclear_confirmation", R.string.image_unclear_confirmation),
            new Pair<String, Integer>("ok", R.string.ok),
            new Pair<String, Integer>("cancel", R.string.cancel),
            new Pair<String, Integer>("permission_camera_rationale", R.string.permission_camera_rationale),
            new Pair<String, Integer>("no_camera_permission", R.string.no_camera_permission),
            new Pair<String, Integer>("low_storage_error", R.string.low_storage_error),
            new Pair<String, Integer>("classification_error", R.string.classification_error),
            new Pair<String, Integer>("retry", R.string.classification_error_retry),
            new Pair<String, Integer>("classification_error_image_preview",  R.string.classification_error_image_preview),
            new Pair<String, Integer>("tap_anywhere_to_continue", R.string.tap_anywhere_to_continue),
            new Pair<String, Integer>("image_blury", R.string.image_blury),
            new Pair<String, Integer>("image_glare", R.string.image_glare),
            new Pair<String, Integer>("glare_and_blur", R.string.glare_and_blur),
            new Pair<String, Integer>("low_res", R.string.low_res),
            new Pair<String, Integer>("good_quality", R.string.good_quality),
            new Pair<String, Integer>("bad_crop", R.string.bad_crop),
            new Pair<String, Integer>("device_uuid", R.string.device_uuid),
            new Pair<String, Integer>("main_shared_pref", R.string.main_shared_pref),
            new Pair<String, Integer>("Initializing", R.string.Initializing),
            new Pair<String, Integer>("Processing", R.string.Processing),
            new Pair<String, Integer>("string_not_found", R.string.string_not_found),
            new Pair<String, Integer>("white_labeling_loading", R.string.white_labeling_loading),
            new Pair<String, Integer>("start_button_text", R.string.start_button_text),
            new Pair<String, Integer>("help", R.string.help),
            new Pair<String, Integer>("welcome_header", R.string.welcome_header),
            new Pair<String, Integer>("welcome_details", R.string.welcome_details),
            new Pair<String, Integer>("customer_name", R.string.customer_name),
            new Pair<String, Integer>("main_screen_intro_text", R.string.main_screen_intro_text),
            new Pair<String, Integer>("cancel_journey", R.string.cancel_journey),
            new Pair<String, Integer>("yes", R.string.yes),
            new Pair<String, Integer>("no", R.string.no)
            );


}
