// Stand-in for an update-switch library that can't be had: a plain stand-in that opens the target screen; it makes no network call.
package com.example.updatelib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launch screen of the update switch: the subclass names its target screen, app id and update
 * addresses. It opens the target with the launch intent's extras and closes.
 */
public abstract class abc extends Activity {

    protected abstract Class<?> getTargetNativeClazz();

    protected abstract String getAppId();

    protected abstract String getUrl();

    protected abstract String getUrl2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, getTargetNativeClazz());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        finish();
    }
}
