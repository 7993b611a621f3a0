package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 在后台读取扩展参数（http(s) 地址或场景目录下的文件），结果回到主线程
 */
public class ExtendLoader {
    public interface LoadCallback {
        void onLoaded(String result);
    }

    public ExtendLoader(final ActionContext context, final String url, final LoadCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                try (InputStream in = url.startsWith("http") ? new URL(url).openStream()
                        : new FileInputStream(new File(context.basePath + url))) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                    result = out.toString("UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String loaded = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!context.released) callback.onLoaded(loaded);
                    }
                });
            }
        }).start();
    }
}
