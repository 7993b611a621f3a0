package unnamed;

import android.app.Activity;

public interface ActivityFilter {
    boolean isIgnored(Activity activity);
}
