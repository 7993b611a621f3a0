package unnamed;

import android.app.Activity;

public interface ActivityFilter {
    boolean accept(Activity activity);
}
