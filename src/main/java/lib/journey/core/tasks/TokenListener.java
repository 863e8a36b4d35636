package lib.journey.core.tasks;

public interface TokenListener {
    void onToken(String token);

    void onError(int code);
}
