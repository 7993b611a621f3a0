package unnamed;

public interface BooleanCallback {
    void onStateChanged2(boolean isActive);
}
