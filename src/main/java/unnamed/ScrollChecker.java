package unnamed;

import android.view.View;

public interface ScrollChecker {

    boolean isAtTop(View target);

    boolean isAtBottom(View target);
}
