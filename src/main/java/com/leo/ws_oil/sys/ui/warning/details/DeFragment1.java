/*
 * Fills seven detail lines from a BusinessFormDataListBean event received on the main thread. The
 * lines show the bill number, oil name, pump id, weight, price, discount value and pump open time.
 * Each line is a label plus a value, turned into a SpannableString by TextUtil.setSpsColor with
 * white before it is set on its TextView. The seven views are bound and cleared together by the
 * matching binding.
 */
package com.leo.ws_oil.sys.ui.warning.details;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.widget.TextView;

import butterknife.BindView;

import com.leo.sys.utils.TextUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.base.BaseFragment;
import com.leo.ws_oil.sys.beanjson.BusinessFormDataListBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeFragment1 extends BaseFragment {
    @BindView(R.id.tv_detail1)
    TextView tvDetail1;
    @BindView(R.id.tv_detail2)
    TextView tvDetail2;
    @BindView(R.id.tv_detail3)
    TextView tvDetail3;
    @BindView(R.id.tv_detail4)
    TextView tvDetail4;
    @BindView(R.id.tv_detail5)
    TextView tvDetail5;
    @BindView(R.id.tv_detail6)
    TextView tvDetail6;
    @BindView(R.id.tv_detail7)
    TextView tvDetail7;

    public static DeFragment1 newInstance() {
        return new DeFragment1();
    }

    int position;

    @Override
    protected void initBundle(Bundle bundles) {
        super.initBundle(bundles);
        position = bundles.getInt("position", 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusinessFormDataListBean bean) {
        // tvDetail1 stands for all seven views, since they are bound and cleared together; a null
        // here means nothing is bound, and the event is dropped.
        if (tvDetail1 == null) {
            return;
        }


        // The last argument matches the character count of the label prefix, including the
        // full-width colon. It is 4 here, 5 for the two five-character labels, and 3 for the rest.
        SpannableString s2 = TextUtil.setSpsColor(String.format("小票号：%s", bean.getBillNum()), Color.WHITE, 4);

        SpannableString s3 = TextUtil.setSpsColor(String.format("油品名称：%s", bean.getOilName()), Color.WHITE, 5);
        SpannableString s4 = TextUtil.setSpsColor(String.format("枪号：%s", bean.getPump_Id()), Color.WHITE, 3);
        SpannableString s5 = TextUtil.setSpsColor(String.format("升数：%s 升", bean.getWeight()), Color.WHITE, 3);
        SpannableString s6 = TextUtil.setSpsColor(String.format("单价：%s 元", bean.getPrice()), Color.WHITE, 3);
        SpannableString s7 = TextUtil.setSpsColor(String.format("金额：%s 元", bean.getDiscount_Val()), Color.WHITE, 3);


        tvDetail1.setText(s2);

        tvDetail2.setText(s3);

        tvDetail3.setText(s4);

        tvDetail4.setText(s5);
        tvDetail5.setText(s6);

        tvDetail6.setText(s7);
        //时间
        long data = bean.getPUMP_OPEN_TIME();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");


        SpannableString s8 = TextUtil.setSpsColor(String.format("结算时间：%s ", format.format(new Date(data))), Color.WHITE, 5);

        tvDetail7.setText(s8);


    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_de1;
    }

}
