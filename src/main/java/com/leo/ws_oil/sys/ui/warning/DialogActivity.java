/*
 * Lets the user drill down a tree of units, with one tab page per level, starting from the
 * top-level units. load fetches the flat unit list once into UnitAndUserData, and getDataUnit
 * picks one level from it by parent id. addFragment takes a unit and the index of the page it came
 * from. It either appends a page for that unit's children, or, when the next page shows another
 * unit, cuts the deeper pages and puts the new level in their place.
 */
package com.leo.ws_oil.sys.ui.warning;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.leo.sys.base.BaseViewPager;
import com.leo.sys.utils.LogUtil;
import com.leo.sys.utils.ToastUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.ba.BaseActivity;
import com.leo.ws_oil.sys.beanjson.UnitAndUserBean;
import com.leo.ws_oil.sys.beanjson.UnitBean;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysJsonCallBack;

import java.util.ArrayList;
import java.util.List;

public class DialogActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;


    BaseViewPager baseViewPager;
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_unit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        load();
    }

    /**
     * Null until load succeeds, so getDataUnit, and with it addFragment, must not run before then.
     */
    List<UnitAndUserBean> UnitAndUserData = null;

    public void load() {
        NetUtil.subScribe(NetUtil.getGsonApi().getBusicUnit(), new SysJsonCallBack<UnitBean>(null) {
            @Override
            protected void onSuccess(UnitBean unitBean) {
                UnitAndUserData = unitBean.getDATA();
                RecyclerFragment recyclerFragment = RecyclerFragment.newInstance(getDataUnit(null, null), 0);
                fragments.add(recyclerFragment);
                String[] titles = new String[]{"公司"};
                // The pager starts with the single root page and its one title, and addFragment
                // needs it to be non-null.
                baseViewPager = new BaseViewPager(getSupportFragmentManager(), fragments, titles);
            }

            @Override
            protected void onFail(String code, String msg) {

            }
        });
    }

    /**
     * With a null id this returns the root units, those whose pid is null; otherwise it returns
     * the units whose pid equals id, followed by the given unit's own child list. For units A (id
     * 1, pid null) and B (id 2, pid 1), a null id gives [A], and id 1 with A gives [B] plus A's
     * children.
     */
    public List<UnitAndUserBean> getDataUnit(Integer id, UnitAndUserBean unitAndUserBean) {
        List<UnitAndUserBean> list = new ArrayList<>();
        for (UnitAndUserBean item : UnitAndUserData) {
            if (id == null && item.getPid() == null) {
                list.add(item);
                continue;
            }
            if (item.getPid() == null) continue;
            if (item.getPid().equals(id)) {
                list.add(item);
            }
        }
        if (unitAndUserBean != null && unitAndUserBean.getChildList() != null && unitAndUserBean.getChildList().size() > 0)
            list.addAll(unitAndUserBean.getChildList());
        return list;
    }

    public void addFragment(UnitAndUserBean item, int position) {
        String title = item.getName();
        Integer id = item.getId();
        List<UnitAndUserBean> unitAndUserBeans = getDataUnit(item.getId(), item);
        // A unit with no sub-units opens no page: the user gets a toast and the pages stay as they
        // are. The null test never fires, since getDataUnit always returns a list.
        if (unitAndUserBeans == null || unitAndUserBeans.size() <= 0) {
            ToastUtil.show("该做其他事儿了");
            return;
        }
        List<Fragment> fragmentLst = baseViewPager.getFragments();
        String[] titles = baseViewPager.getTitles();
        // The unit came from the last page, so the new level is simply appended after it.
        if (fragmentLst.size() == position + 1) {
            RecyclerFragment recyclerFragment = RecyclerFragment.newInstance(unitAndUserBeans, position + 1);
            baseViewPager.addFragment(recyclerFragment, title);
        } else {
            LogUtil.v("addFragment =======" + position);
            RecyclerFragment recyclerFragment = (RecyclerFragment) fragmentLst.get(position + 1);
            List<UnitAndUserBean> mData = recyclerFragment.mData;
            // The next page's parent is read from its first row, and an empty page counts as
            // having a null parent.
            Integer pid = mData != null && recyclerFragment.mData.size() > 0 ? recyclerFragment.mData.get(0).getPid() : null;
            // the next page belongs to another unit: drop the deeper pages and show this unit's children
            if (!(pid == null ? id == null : pid.equals(id))) {
                // Example: with pages 0, 1 and 2 and a unit from page 0, pages 2 and 1 are
                // removed, titlesNew gets length 2, and the new page becomes index 1. When the
                // parent matches, nothing changes, because that page already shows this unit.
                for (int i = fragmentLst.size() - 1; i > position; i--) {
                    fragmentLst.remove(fragmentLst.get(i));
                }
                String[] titlesNew = new String[position + 2];
                for (int i = 0; i < titlesNew.length; i++) {
                    titlesNew[i] = titles[i];
                }
                titlesNew[position + 1] = title;
                RecyclerFragment recyclerFragmentNew = RecyclerFragment.newInstance(unitAndUserBeans, position + 1);
                fragmentLst.add(recyclerFragmentNew);
                baseViewPager.setData(fragmentLst, titlesNew);
            }

        }
    }


}
