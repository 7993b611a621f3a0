package unnamed;

import com.quavafen.stepaward.module.login.SelectDeviceBean;

public interface DeviceSelectListener {

    void onFailure(String msg);

    void onDeviceSelected(SelectDeviceBean bean);

    void onDismiss();
}
