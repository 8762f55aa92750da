/*
 * Shows three lists of child counts, each in its own RecyclerView with a heading and a total. Its
 * position argument, stored by newInstance and read back in initBundle, chooses which three lists
 * of a PieAlarmDataBean it shows and which headings it sets. When onGenData receives the bean on
 * the main thread, it resets and recomputes each list's total and largest value. It then hands the
 * lists to the three adapters built in initWidget. The adapters read the max fields while binding
 * rows, so each progress bar is scaled against the largest value in its own list.
 */
package com.leo.ws_oil.sys.ui.home.warn;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.sys.utils.LogUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.base.BaseFragment;
import com.leo.ws_oil.sys.beanjson.PieAlarmDataBean;
import com.leo.ws_oil.sys.beanjson.WarnChildBean;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TypeFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.tv_number_one)
    TextView tvNumberOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_number_two)
    TextView tvNumberTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_number_three)
    TextView tvNumberThree;
    @BindView(R.id.tv_three)
    TextView tvThree;
    /**
     * Progress colors are chosen by row position: the row at position 0 takes the first entry,
     * position 1 the second, and so on.
     */
    String[] colorString = new String[]{"#FF2F78", "#3983FA", "#37B77E", "#FEC76D", "#FD8853", "#DD54EB"};
    BaseQuickAdapter<WarnChildBean, BaseViewHolder> oneAdpter;
    BaseQuickAdapter<WarnChildBean, BaseViewHolder> twoAdpter;
    BaseQuickAdapter<WarnChildBean, BaseViewHolder> threeAdpter;
    /**
     * 0 selects lists A, B and C; any other value selects D, E and F.
     */
    int position = 0;

    public static TypeFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("index", position);
        TypeFragment fragment = new TypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // A missing key falls back to 0, the first group.
        position = bundle.getInt("index", 0);
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        oneAdpter = getAdapter(0);
        twoAdpter = getAdapter(1);
        threeAdpter = getAdapter(2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(oneAdpter);
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView1.setAdapter(twoAdpter);
        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView2.setAdapter(threeAdpter);
    }

    /**
     * type picks which max field scales the bars: 0, 1 and 2 map to max1, max2 and max3, and
     * anything else uses a fixed max of 100. The adapter starts with null data and receives its
     * lists through setNewData.
     */
    public BaseQuickAdapter<WarnChildBean, BaseViewHolder> getAdapter(int type) {
        return new BaseQuickAdapter<WarnChildBean, BaseViewHolder>(R.layout.item_childe_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, WarnChildBean item) {
                int layoutPosition = helper.getLayoutPosition();
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_number, item.getValue()+"");
                RoundCornerProgressBar roundCornerProgressBar = helper.getView(R.id.roundCornerProgressBar);
                if (type == 0) {
                    // max1 is read at bind time, not when the adapter is built, so rows use the
                    // value onGenData computed most recently.
                    roundCornerProgressBar.setMax(max1);
                }else if (type == 1) {
                    roundCornerProgressBar.setMax(max2);
                } else if (type == 2) {
                    roundCornerProgressBar.setMax(max3);
                } else {
                    roundCornerProgressBar.setMax(100f);
                }
                roundCornerProgressBar.setProgress(item.getValue());
                roundCornerProgressBar.setProgressColor(Color.parseColor(colorString[layoutPosition]));
                View viewLine = helper.getView(R.id.view_line);
                // The divider is hidden under the last row only.
                if (layoutPosition == getItemCount()-1){
                    viewLine.setVisibility(View.GONE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    List<WarnChildBean> oneData;
    List<WarnChildBean> twoData;
    List<WarnChildBean> threeData;
    /**
     * Totals and maxima are recomputed from zero on every event; a list that is empty or all zeros
     * leaves its max at 0.
     */
    int oneTotal;
    int twoTotal;
    int threeTotal;
    int max1 = 0;
    int max2 = 0;
    int max3 = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGenData(PieAlarmDataBean alarmData) {
        // A null view means the layout is not bound, so the event is ignored and no field changes.
        if (tvOne == null){
            return;
        }
        max1 = 0;
        max2 = 0;
        max3 = 0;
        oneTotal = 0;
        twoTotal = 0;
        threeTotal = 0;
        if (position == 0){
            oneData = alarmData.getA();
            twoData = alarmData.getB();
            threeData = alarmData.getC();
            tvOne.setText("商品管理类");
            tvTwo.setText("反舞弊类");
            tvThree.setText("资金安全类");
        } else {
            oneData = alarmData.getD();
            twoData = alarmData.getE();
            threeData = alarmData.getF();
            tvOne.setText("日巡检类");
            tvTwo.setText("设施设备及信息类");
            tvThree.setText("安全监督检查类");
        }
        // fromIterable over a list emits synchronously, so each loop finishes before the next line
        // runs. Values 3, 7 and 2 give a total of 12 and a max of 7, and the bar for 3 fills 3/7
        // of its length.
        Observable.fromIterable(oneData).subscribe(child -> {
            oneTotal+=child.getValue();
            if (child.getValue() > max1){
                max1 = child.getValue();
            }
        });

        Observable.fromIterable(twoData).subscribe(child -> {
            twoTotal+=child.getValue();
            if (child.getValue() > max2){
                max2 = child.getValue();
            }
        });

        Observable.fromIterable(threeData).subscribe(child -> {
            threeTotal+=child.getValue();
            if (child.getValue() > max3){
                max3 = child.getValue();
            }
        });
        // Data is set after the maxima are computed, so the rows bound now scale against the new
        // maxima.
        oneAdpter.setNewData(oneData);
        twoAdpter.setNewData(twoData);
        threeAdpter.setNewData(threeData);
        LogUtil.v("onGenData ===="+oneTotal);
        LogUtil.v("onGenData ==== "+twoTotal);
        LogUtil.v("onGenData ==== "+threeTotal);
        // Totals are shown as plain integer text.
        tvNumberOne.setText(oneTotal+"");
        tvNumberTwo.setText(twoTotal+"");
        tvNumberThree.setText(threeTotal+"");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type_new;
    }
}
