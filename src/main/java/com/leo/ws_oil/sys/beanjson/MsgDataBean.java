package com.leo.ws_oil.sys.beanjson;

import java.util.List;

/**
 * One page of the user's notices. DATA and its list may be null.
 */
public class MsgDataBean extends BaseBean {

    private DATABean DATA;

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {
        private List<NoticeListBean> noticeList;

        public List<NoticeListBean> getNoticeList() {
            return noticeList;
        }

        /**
         * createTime is "yyyy-MM-dd HH:mm:ss"; isRead is "0" for unread and "1" for read.
         */
        public static class NoticeListBean {
            private int noticeId;
            private String msg;
            private String createTime;
            private String isRead;

            public int getNoticeId() {
                return noticeId;
            }

            public String getMsg() {
                return msg;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getIsRead() {
                return isRead;
            }

            public void setIsRead(String isRead) {
                this.isRead = isRead;
            }
        }
    }
}
