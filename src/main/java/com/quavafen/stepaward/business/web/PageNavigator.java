package com.quavafen.stepaward.business.web;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringCipher;

public class PageNavigator {
    public static void openPage(String contentId, boolean lockAward, String contentInfo){
        ARouter.getInstance()
            .build(StringCipher.decrypt("9dH/Afv4+uw2eQzOsMudj8VzFdK00UuWop/4oN41fjs="))
            .withString(StringCipher.decrypt("ojndqKHayw1UNowyjd3amQ=="), contentId)
            .withString(StringCipher.decrypt("x0M6aff2hpzUcdWetkSZxQ=="), contentInfo)
            .withBoolean(StringCipher.decrypt("Q3qiPw9z6+u9rnA1xr68KA=="), lockAward)
            .navigation();
    }

    public static void openDefaultPage(){
        openPage("", true, StringCipher.decrypt("34qf4r1Ouu9pc7mD7vDS90fmWBIlDkPAruP3xdCpM0IRmeO24ZjftGUPy49o6MSPBG+loLfXhb7UuzXZl1SKQK9yHd4fqsEcxWeDGcGNnpg="));
    }
}
