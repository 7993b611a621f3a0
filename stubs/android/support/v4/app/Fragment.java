package android.support.v4.app;

/**
 * Stands for the pre-AndroidX support Fragment: only its name is needed, because arouter-compiler 1.5.2
 * looks the type up while building the route tables (the app itself uses androidx fragments).
 */
public class Fragment {
}
