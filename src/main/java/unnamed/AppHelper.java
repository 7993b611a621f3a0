package unnamed;

import android.content.Context;

import com.xm.ark.channel.library.ApkChannelReader;

/**
 * 应用渠道号
 */
public class AppHelper {

    public static String getChannel(Context context) {
        return ApkChannelReader.getChannel(context);
    }
}
