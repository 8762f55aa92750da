/*
 * Drives the message-list screen under Robolectric, opened from the home screen's bar icon for
 * three users. The first test pages through the notices, taps the newest unread one, checks the
 * toast and the row icon, then reloads to confirm that the server kept the read flag. The other
 * tests check the empty view for a user with no notices, and that a notice without a read flag
 * still shows. Waits poll the screen because pages and replies arrive asynchronously.
 */
package com.leo.ws_oil.sys.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leo.ws_oil.sys.AppTest;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.beanjson.MsgDataBean.DATABean.NoticeListBean;
import com.leo.ws_oil.sys.ui.home.HomeActivity;
import com.leo.ws_oil.sys.ui.warning.MessageListActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;

public class MessageListTest extends AppTest {

    @Test
    public void barIconOpensMessagesThatPageAndMarkReadOnTheServer() throws Exception {
        HomeActivity home = home(APPROVED_IMEI);
        home.findViewById(R.id.right_imageView).performClick();
        Activity list = next();
        assertTrue(list instanceof MessageListActivity);
        assertEquals("消息通知", text(list, R.id.bar_title));

        // 12 notices: a full first page of 10, then load-more brings the last 2 and ends.
        BaseQuickAdapter adapter = ((MessageListActivity) list).getAdapter();
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        waitUntil("the first page", () -> adapter.getData().size() == 10);
        // With no header row, position 10 is the load-more row (0 + 10 data rows), and binding it
        // in the default status requests the next page.
        recycler.scrollToPosition(10);
        waitUntil("the second page", () -> adapter.getData().size() == 12);
        @SuppressWarnings("unchecked")
        List<NoticeListBean> rows = adapter.getData();
        NoticeListBean newest = rows.get(0);
        assertEquals("东环加油站【加油机离线】预警待您处理", newest.getMsg());
        // This counts across all 12 loaded notices; isRead "0" marks an unread notice, and a
        // notice reads "1" once marked.
        assertEquals(4, rows.stream().filter(n -> n.getIsRead().equals("0")).count());

        // Tap the newest, unread row: the server marks it read, the row shows it read.
        recycler.scrollToPosition(0);
        // Lets the scroll settle so that row 0 has a bound holder before its text and views are
        // read.
        idleFor(10);
        // The row text is the message, a newline, then the first ten characters of its creation
        // time.
        assertTrue(shownText(recycler).contains(newest.getMsg() + "\n" + newest.getCreateTime().substring(0, 10)));
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil("the read toast", () -> "已阅读".equals(lastToast()));
        idleFor(10);
        ImageView icon = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_read_msg);
        assertEquals(R.drawable.icon_msg_not_read, Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());

        // A reload from the server keeps it read.
        ((MessageListActivity) list).onRefresh();
        // The identity check confirms that row 0 is a new bean from the reload, not the one tapped
        // earlier.
        waitUntil("the reloaded page", () -> adapter.getData().size() == 10 && adapter.getData().get(0) != newest);
        assertEquals("1", ((NoticeListBean) adapter.getData().get(0)).getIsRead());
        // This count covers only the reloaded first page of 10 rows.
        assertEquals(3, ((List<NoticeListBean>) adapter.getData()).stream().filter(n -> n.getIsRead().equals("0")).count());
    }

    @Test
    public void userWithoutMessagesSeesTheEmptyView() throws Exception {
        home("860000000000002").findViewById(R.id.right_imageView).performClick();
        Activity list = next();
        waitUntil("the empty view", () -> shownText(list.findViewById(R.id.recycler_view)).contains("暂无数据"));
    }

    @Test
    public void aNoticeWithoutAReadFlagShows() throws Exception {
        // User 3's older notice in alarm-data.json carries no isRead.
        home("860000000000003").findViewById(R.id.right_imageView).performClick();
        Activity list = next();
        waitUntil("the notices", () -> shownText(list.findViewById(R.id.recycler_view)).contains("东环加油站【消防器材过期】预警已处理完"));
    }
}
