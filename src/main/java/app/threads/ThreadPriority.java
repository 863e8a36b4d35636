package app.threads;

public enum ThreadPriority {
    LOW(Thread.MIN_PRIORITY), MEDIUM(Thread.NORM_PRIORITY);

    public final int javaPriority;

    ThreadPriority(int javaPriority) {
        this.javaPriority = javaPriority;
    }
}
