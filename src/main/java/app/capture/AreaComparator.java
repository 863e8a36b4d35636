/*
 * Orders Size2 objects by ascending pixel area (width times height), so sorting puts the smallest
 * first, e.g. 640x480 (307200) before 1280x720 (921600).
 */
package app.capture;

import java.util.Comparator;

import camera.api.Size2;

public final class AreaComparator implements Comparator {
    public static final AreaComparator INSTANCE = new AreaComparator();

    @Override
    public final int compare(Object first, Object second) {
        Size2 firstSize = (Size2) first;
        Size2 secondSize = (Size2) second;
        int firstArea = firstSize.width * firstSize.height;
        int secondArea = secondSize.width * secondSize.height;
        return Integer.compare(firstArea, secondArea);
    }
}
