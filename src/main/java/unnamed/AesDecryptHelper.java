package unnamed;

import android.os.Build;

import com.xm.ark.encode.AESUtils;

public class AesDecryptHelper {

    public String decrypt(String secret, String des) {
        String decrypted;
        try {
            decrypted = AESUtils.decrypt(secret);
        } catch (Exception e) {
            e.printStackTrace();
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return null;
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return decrypted;
    }
}
