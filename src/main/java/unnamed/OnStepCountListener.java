package unnamed;

public interface OnStepCountListener {
    void onStepCount(int count);
}
