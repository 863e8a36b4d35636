package app.ui.flow;

import n.m_2;
import n.s.b.l_2;

/**
 * Static slots shared process-wide for info and error log callbacks.
 */
public final class LogCallbacks {
    public static l_2<? super String, m_2> infoCallback;

    public static l_2<? super String, m_2> errorCallback;
}
