package com.quavafen.wallpaper.realpage.details.view.real;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringCipher;

public class ChargeWallPaperActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChargeWallPaperActivity substitute = (ChargeWallPaperActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra(StringCipher.decrypt("Xu1CLv+nEub9JwiZgp1mBw=="), substitute.pageType);
    substitute.pageSource = substitute.getIntent().getStringExtra(StringCipher.decrypt("VFAoPudNhv2Ev+nBRfaNHQ=="));
    substitute.categoryId = substitute.getIntent().getIntExtra(StringCipher.decrypt("ytULEXRVa4Y86ki4EWj7KQ=="), substitute.categoryId);
    substitute.targetPosition = substitute.getIntent().getIntExtra(StringCipher.decrypt("ATVrOpYXd16twhKGBQqKzEnuWRlLWxq9hMO/fnDDk54="), substitute.targetPosition);
    substitute.sortId = substitute.getIntent().getIntExtra(StringCipher.decrypt("GUcrArrIo4RwveGvQOuQdw=="), substitute.sortId);
    substitute.pageOffset = substitute.getIntent().getIntExtra(StringCipher.decrypt("CW/SLXydSFk2mWG5GMO3RQ=="), substitute.pageOffset);
    substitute.searchKeyword = substitute.getIntent().getStringExtra(StringCipher.decrypt("DBF6KgNBhu8Y1neRN5vHNg=="));
    substitute.layoutType = substitute.getIntent().getIntExtra(StringCipher.decrypt("ZKVzm48+NcqFB2uuyyc7xA=="), substitute.layoutType);
    substitute.emptyMode = substitute.getIntent().getIntExtra(StringCipher.decrypt("w1TPobVQ+MDBsHzOGfmJpw=="), substitute.emptyMode);
    substitute.displayMode = substitute.getIntent().getIntExtra(StringCipher.decrypt("hJ1OcC9zJA49eFKFP0CEIw=="), substitute.displayMode);
    substitute.keepAlive = substitute.getIntent().getBooleanExtra(StringCipher.decrypt("J8ABI2VqtYrS0/3cr3dXUbKeGa7hB3+nU/6Z4FUItDQ="), substitute.keepAlive);
  }
}
