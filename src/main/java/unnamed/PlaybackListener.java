package unnamed;

public interface PlaybackListener {
    void onPrimary();

    void onSecondary();

    void onTertiary();
}
