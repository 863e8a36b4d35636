package app.device;

import java.util.ArrayList;
import java.util.List;

/** Known device profiles; the first match wins. */
public final class DeviceProfiles {
    public static DeviceProfiles instance;

    public final List<DeviceProfile> profiles = new ArrayList<>();
}
