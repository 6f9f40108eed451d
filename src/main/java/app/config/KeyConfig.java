package app.config;

/** The host's side of key loading: told once the keys are in the PIN pad. */
public interface KeyConfig {
    void onComplete();
}
