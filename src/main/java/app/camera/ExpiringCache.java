package app.camera;

/**
 * A value with the time it was stored; timestamp is -1 until one is stored. Readers compare the
 * age with lifetime themselves.
 */
public class ExpiringCache<T> {
    public final long lifetime;
    public T value;
    public long timestamp = -1L;

    public ExpiringCache(long lifetime) {
        this.lifetime = lifetime;
    }
}
