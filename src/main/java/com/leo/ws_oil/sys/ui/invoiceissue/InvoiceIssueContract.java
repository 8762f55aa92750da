/*
 * Binds the invoice-issue screen to the shared list contract without adding any methods of its
 * own.
 */
package com.leo.ws_oil.sys.ui.invoiceissue;

import com.leo.ws_oil.sys.bean.InvoiceIssueInfo;
import com.leo.ws_oil.sys.ui.base.BaseListContract;

public class InvoiceIssueContract {
    interface Presenter extends BaseListContract.Presenter<View> {
    }

    interface View extends BaseListContract.View<InvoiceIssueInfo> {
    }
}
