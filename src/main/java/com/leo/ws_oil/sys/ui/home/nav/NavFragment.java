/*
 * onCreateView builds the three tab buttons and gives each its fragment class and tag; setup()
 * then supplies the FragmentManager and container, and must follow onCreateView because it calls
 * select(0), which reads mNavButtons. Taps and select() both go through doSelect, which keeps
 * mCurrentNavButton and each button's cached fragment in step with what the container holds.
 */
package com.leo.ws_oil.sys.ui.home.nav;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.ui.home.MineFragment;
import com.leo.ws_oil.sys.ui.home.warn.WarnFragment;
import com.leo.ws_oil.sys.ui.index.IndexFragment;

/**
 * The bottom tab bar: 0 业务系统, 1 预警系统, 2 个人中心. Selecting a tab shows its fragment in the
 * container, adding it the first time and hiding the others; selecting the current tab again is
 * reported to the listener instead.
 */
public class NavFragment extends Fragment implements View.OnClickListener {
    private NavigationButton[] mNavButtons;
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private OnNavigationReselectListener mOnNavigationReselectListener;
    private NavigationButton mCurrentNavButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_nav, container, false);
        NavigationButton index = root.findViewById(R.id.nav_item_index);
        NavigationButton warn = root.findViewById(R.id.nav_item_warn);
        NavigationButton mine = root.findViewById(R.id.nav_item_mine);
        index.init(IndexFragment.class, "nav_index");
        warn.init(WarnFragment.class, "nav_warn");
        mine.init(MineFragment.class, "nav_mine");
        // The array order fixes the indices accepted by select(): 0 index, 1 warn, 2 mine.
        mNavButtons = new NavigationButton[]{index, warn, mine};
        for (NavigationButton button : mNavButtons) {
            button.setOnClickListener(this);
        }
        return root;
    }

    /**
     * Ties the bar to the container that shows the tab fragments, and opens the first tab.
     */
    public void setup(Context context, FragmentManager fragmentManager, int contentId, OnNavigationReselectListener listener) {
        mContext = context;
        mFragmentManager = fragmentManager;
        mContainerId = contentId;
        mOnNavigationReselectListener = listener;
        select(0);
    }

    public void select(int index) {
        // An index outside 0..2 throws ArrayIndexOutOfBoundsException; called before onCreateView,
        // mNavButtons is null and this throws NullPointerException.
        doSelect(mNavButtons[index]);
    }

    @Override
    public void onClick(View v) {
        // The cast holds because only the three buttons are given this listener.
        doSelect((NavigationButton) v);
    }

    private void doSelect(NavigationButton newNavButton) {
        // On the first selection mCurrentNavButton is null, so any button goes on to the
        // transaction.
        if (newNavButton == mCurrentNavButton) {
            if (mOnNavigationReselectListener != null) {
                mOnNavigationReselectListener.onReselect(newNavButton);
            }
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (NavigationButton button : mNavButtons) {
            // Marks only the chosen button as selected, so the others lose their selected look.
            button.setSelected(button == newNavButton);
            Fragment fragment = button.getFragment();
            if (fragment == null) {
                // A fragment restored with the activity is found again by its tag.
                fragment = mFragmentManager.findFragmentByTag(button.getFragmentTag());
            }
            // The chosen tab is created and added under its tag only the first time; a later
            // selection finds it through the cache or the tag and just shows it.
            if (button == newNavButton && fragment == null) {
                fragment = Fragment.instantiate(mContext, button.getClx().getName());
                transaction.add(mContainerId, fragment, button.getFragmentTag());
            } else if (button == newNavButton) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            // Caches the fragment found or made, so later selections need no tag lookup.
            button.setFragment(fragment);
        }
        // The transaction runs asynchronously; committing after the activity has saved its state
        // throws IllegalStateException.
        transaction.commit();
        mCurrentNavButton = newNavButton;
    }

    public interface OnNavigationReselectListener {
        void onReselect(NavigationButton navigationButton);
    }
}
