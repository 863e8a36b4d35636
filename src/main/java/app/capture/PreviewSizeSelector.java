/*
 * Picks a camera preview size from the sizes offered. Sizes under 640 wide or 480 high, or with a
 * height-to-width ratio below 0.7, are filtered out, and the area order of AreaComparator then
 * puts the smallest remaining size first.
 */
package app.capture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import camera.api.Size2;

public class PreviewSizeSelector {

    /**
     * Returns the smallest size of at least 640 x 480 whose height to width ratio is at least 0.7.
     */
    public Size2 selectPreviewSize(List<Size2> sizes) {
        List<Size2> candidates = new ArrayList<>();

        for (Size2 size : sizes) {
            int width = size.width;
            if (width >= 640) {
                int height = size.height;
                // The ratio is taken in double arithmetic, e.g. 640x480 gives 0.75 and passes,
                // while 1280x720 gives 0.5625 and is rejected.
                if (height >= 480 && (double) height / width >= 0.7) {
                    candidates.add(size);
                }
            }
        }

        List<Size2> sorted = new ArrayList<>(candidates);
        AreaComparator comparator = AreaComparator.INSTANCE;
        Collections.sort(sorted, comparator);
        // When no size passes the filters the list is empty and get(0) throws
        // IndexOutOfBoundsException.
        return sorted.get(0);
    }
}
