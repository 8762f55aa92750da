/*
 * Holds a log query response whose DATA is a list of entries rather than one object. Each entry
 * has a handle time, a node id and a workflow id, text content, and a list of uploaded files given
 * as name and path pairs.
 */
package com.leo.ws_oil.sys.beanjson;

import java.util.List;

/**
 * 处置日志查询接口
 */
public class DisposeLogBean extends BaseBean {
    /**
     * Null when never set, which differs from an empty list, so check for both before looping.
     */
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    public static class DATABean {
        /**
         * Kept as text; nothing here parses it into a date.
         */
        private String HandleTime;
        private int HandleNodeId;
        private int HandleWorkFlowId;
        private String Content;
        /**
         * The only field in this type that starts in lower case, so a name-matched mapper needs
         * the key spelled uploadFileList. The list stays null when never set.
         */
        private List<UploadFileListBean> uploadFileList;

        public String getHandleTime() {
            return HandleTime;
        }

        public void setHandleTime(String HandleTime) {
            this.HandleTime = HandleTime;
        }

        public int getHandleNodeId() {
            return HandleNodeId;
        }

        public void setHandleNodeId(int HandleNodeId) {
            this.HandleNodeId = HandleNodeId;
        }

        public int getHandleWorkFlowId() {
            return HandleWorkFlowId;
        }

        public void setHandleWorkFlowId(int HandleWorkFlowId) {
            this.HandleWorkFlowId = HandleWorkFlowId;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public List<UploadFileListBean> getUploadFileList() {
            return uploadFileList;
        }

        public void setUploadFileList(List<UploadFileListBean> uploadFileList) {
            this.uploadFileList = uploadFileList;
        }

        /**
         * FileName and FilePath are stored as given; nothing joins, validates or resolves them.
         */
        public static class UploadFileListBean {
            private String FileName;
            private String FilePath;

            public String getFileName() {
                return FileName;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            public String getFilePath() {
                return FilePath;
            }

            public void setFilePath(String FilePath) {
                this.FilePath = FilePath;
            }
        }
    }
}
