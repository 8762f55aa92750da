/*
 * Hosts one warning-list fragment chosen from the intent extras. onCreate sets the bar title from
 * the "title" extra, or an empty string, and wires the bar's left button to finish. It then adds
 * the chosen fragment to frame_lay. getFragment picks the class by the FRAGMENT_KEY int and passes
 * the entire extras bundle as that fragment's arguments, so every extra the caller added reaches
 * it.
 */
package com.leo.ws_oil.sys.ui.home.warn;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.base.BaseActivity;
import com.leo.ws_oil.sys.base.BaseFragment;
import com.leo.ws_oil.sys.view.BarView;

/**
 * Function:预警列表
 */
public class WarningAllActivity extends BaseActivity {

    /**
     * Callers such as WarnSecondListFragment put the target fragment id under this key.
     */
    public static final String FRAGMENT_KEY = "fragmentId";


    BarView barView;
    String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_list);
        // The activity must be started with extras; if getExtras returns null, the getString call
        // below throws.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title", "");
        barView = findViewById(R.id.barView);
        // The left bar button just closes this activity, returning to the previous level.
        barView.setBarTitle(title).setOnBarLeftClickListener(() -> finish());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.frame_lay, getFragment(bundle));
        transaction.commit();
    }


    public Fragment getFragment(Bundle bundle) {
        BaseFragment fragment;
        // A missing key is read as 0; any id that matches no case falls through to EmptyFragment.
        switch (bundle.getInt(FRAGMENT_KEY)) {
            case FragmentIdConfig.WARN_ALARM:
                fragment = WarnFirstListFragment.newInstance(bundle);
                break;
            case FragmentIdConfig.WARN_SECOND:
                fragment = WarnSecondListFragment.newInstance(bundle);
                break;
            case FragmentIdConfig.WARN_THIRD:
                fragment = WarnThirdListFragment.newInstance(bundle);
                break;
            case FragmentIdConfig.WARN_DONE:
                fragment = WarningListFragment.newInstance(bundle);
                break;
            case FragmentIdConfig.WARN_LOG:
                fragment = WarnLogFragment.newInstance(bundle);
                break;
            default:
                // The fallback fragment is created without the bundle, so it receives none of the
                // extras.
                fragment = new EmptyFragment();
                break;
        }
        return fragment;
    }
}
