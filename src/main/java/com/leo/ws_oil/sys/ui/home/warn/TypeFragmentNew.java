/*
 * Shows three WarnView panels, each with a title, a total and a list of named values scaled
 * against the largest one. onGenData takes a PieAlarmDataBean on the main thread and picks lists A
 * to C or D to F, with matching titles from typeData, according to the position argument. It
 * rebuilds the name and value lists, totals and maxima and passes them to each panel. It also
 * keeps the bean's time type, which a panel click needs to open FirstActivity with the letter of
 * that panel's list. An EmptyEvent zeroes the numbers while keeping the titles.
 */
package com.leo.ws_oil.sys.ui.home.warn;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.base.BaseFragment;
import com.leo.ws_oil.sys.beanjson.BigAlarmType;
import com.leo.ws_oil.sys.beanjson.PieAlarmDataBean;
import com.leo.ws_oil.sys.beanjson.WarnChildBean;
import com.leo.ws_oil.sys.event.EmptyEvent;
import com.leo.ws_oil.sys.ui.FirstActivity;
import com.leo.ws_oil.sys.view.WarnView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TypeFragmentNew extends BaseFragment {

    @BindView(R.id.warnView1)
    WarnView warnView1;
    @BindView(R.id.warnView2)
    WarnView warnView2;
    @BindView(R.id.warnView3)
    WarnView warnView3;

    String[] colorString = new String[]{"#FF2F78", "#3983FA", "#37B77E", "#FEC76D", "#FD8853", "#DD54EB"};
    /**
     * Set from the "index" argument: 0 chooses the A, B, C group, and any other value the D, E, F
     * group.
     */
    int position = 0;
    /**
     * Per-panel maxima and totals, reset to zero on each PieAlarmDataBean and each EmptyEvent.
     */
    int max1 = 0;
    int max2 = 0;
    int max3 = 0;
    List<WarnChildBean> oneData;
    List<WarnChildBean> twoData;
    List<WarnChildBean> threeData;
    int oneTotal;
    int twoTotal;
    int threeTotal;

    public static TypeFragmentNew newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("index", position);
        TypeFragmentNew fragment = new TypeFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        position = bundle.getInt("index", 0);
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
    }

    /**
     * Names and values for each panel, built fresh on every data event, so a panel gets new list
     * objects each time.
     */
    List<String> childeTitle1;
    List<Integer> childeProgress1;


    List<String> childeTitle2;
    List<Integer> childeProgress2;

    List<String> childeTitle3;
    List<Integer> childeProgress3;

    /**
     * Time type from the last data event; null until one arrives.
     */
    String dateType;
    @OnClick({R.id.warnView1, R.id.warnView2, R.id.warnView3})
    protected void onViewClick(View view) {
        // Each panel maps to the letter of the list it shows, matching the getters used in
        // onGenData: warnView1 to A or D, warnView2 to B or E, warnView3 to C or F.
        switch (view.getId()){
            case R.id.warnView1:
               if (position == 0){
                   startFirstActivity("A");
               } else {
                   startFirstActivity("D");
               }
                break;
            case R.id.warnView2:
                if (position == 0){
                    startFirstActivity("B");
                } else {
                    startFirstActivity("E");
                }
                break;
            case R.id.warnView3:
                if (position == 0){
                    startFirstActivity("C");
                } else {
                    startFirstActivity("F");
                }
                break;
                default:
                    break;
        }
    }


    public void startFirstActivity(String typeAlarm){
        // Clicks before any data event, or after one with an empty time type, do nothing.
        if (TextUtils.isEmpty(dateType)){
            return;
        }
        Bundle bundle = new Bundle();
        // FirstActivity receives the list letter under "alarmType" and the time type under "type".
        bundle.putString("alarmType",typeAlarm);
        bundle.putString("type",dateType);
        startActivity(FirstActivity.class,bundle);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGenData(PieAlarmDataBean alarmData) {
        // An unbound layout means the event is dropped, leaving dateType and the stored lists as
        // they were.
        if (warnView1 == null){
            return;
        }
        dateType = alarmData.getTimeType();
        max1 = 0;
        max2 = 0;
        max3 = 0;
        oneTotal = 0;
        twoTotal = 0;
        threeTotal = 0;
        // typeData needs at least 4 entries for position 0 and at least 7 otherwise; entry 0 is
        // not read here.
        List<BigAlarmType.DATABean> typeData = alarmData.getTypeData();
        String title1 = "";
        String title2 = "";
        String title3 = "";
        if (position == 0){
            oneData = alarmData.getA();
            twoData = alarmData.getB();
            threeData = alarmData.getC();
            title1 = typeData.get(1).getAlarmName();
            title2 = typeData.get(2).getAlarmName();
            title3 = typeData.get(3).getAlarmName();
        } else {
            oneData = alarmData.getD();
            twoData = alarmData.getE();
            threeData = alarmData.getF();
            title1 = typeData.get(4).getAlarmName();
            title2 = typeData.get(5).getAlarmName();
            title3 = typeData.get(6).getAlarmName();
        }
        childeTitle1 = new ArrayList<>();
        childeProgress1 = new ArrayList<>();

        childeTitle2 = new ArrayList<>();
        childeProgress2 = new ArrayList<>();

        childeTitle3 = new ArrayList<>();
        childeProgress3 = new ArrayList<>();
        // Each loop runs synchronously, filling names and values in list order and keeping a
        // running total and max. Values 4, 0 and 9 keep that order and give a total of 13 and a
        // max of 9.
        Observable.fromIterable(oneData).subscribe(child -> {
            oneTotal+=child.getValue();
            childeTitle1.add(child.getName());
            childeProgress1.add(child.getValue());
            if (child.getValue() > max1){
                max1 = child.getValue();
            }
        });

        Observable.fromIterable(twoData).subscribe(child -> {
            twoTotal+=child.getValue();
            childeTitle2.add(child.getName());
            childeProgress2.add(child.getValue());
            if (child.getValue() > max2){
                max2 = child.getValue();
            }
        });

        Observable.fromIterable(threeData).subscribe(child -> {
            childeTitle3.add(child.getName());
            childeProgress3.add(child.getValue());
            threeTotal+=child.getValue();
            if (child.getValue() > max3){
                max3 = child.getValue();
            }
        });
        // Each panel gets its title, its total as text, and its names and values together with the
        // max used to scale them.
        warnView1.setTitle(title1).setTotal(oneTotal+"").setChildTv(childeTitle1,childeProgress1,max1);
        warnView2.setTitle(title2).setTotal(twoTotal+"").setChildTv(childeTitle2,childeProgress2,max2);
        warnView3.setTitle(title3).setTotal(threeTotal+"").setChildTv(childeTitle3,childeProgress3,max3);
    }


    /**
     * Clears the displayed numbers: zero totals and maxima, null values and the titles kept from
     * the last data event. This happens only once that event has left exactly six names in
     * childeTitle1, and only while the views are bound; otherwise nothing else changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGenData(EmptyEvent event) {
        max1 = 0;
        max2 = 0;
        max3 = 0;
        oneTotal = 0;
        twoTotal = 0;
        threeTotal = 0;
        if (childeTitle1 != null && childeTitle1.size()==6){
            // Only warnView1 is checked because the binding assigns and clears all three panel
            // fields together.
            if (warnView1 != null){
                warnView1.setTotal(oneTotal+"").setChildTv(childeTitle1,null,max1);
                warnView2.setTotal(twoTotal+"").setChildTv(childeTitle2,null,max2);
                warnView3.setTotal(threeTotal+"").setChildTv(childeTitle3,null,max3);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type_new2;
    }
}
