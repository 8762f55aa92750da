/*
 * Fills in what the parent abc class asks for: MainActivity as the target class, an app id, and
 * two update request addresses.
 */
package com.leo.ws_oil.sys.ba;

import com.example.updatelib.abc;
import com.leo.ws_oil.sys.ui.MainActivity;

public class AppMainActivity extends abc {

    @Override
    protected Class<?> getTargetNativeClazz() {
        return MainActivity.class;
    }

    @Override
    protected String getAppId() {
        return  "YOUR_APP_ID" ;
    }

    @Override
    protected String getUrl() {
        return  "https://update1.example/switch/api2/force_update2" ;
    }

    @Override
    protected String getUrl2() {
        return  "https://update2.example/switch/api2/force_update2" ;
    }
}
