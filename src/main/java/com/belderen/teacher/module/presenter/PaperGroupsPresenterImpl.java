/*
 * Fetches a paper's class groups from the report API and routes the result to the view. A failed
 * call or an unsuccessful reply goes to the retry error, an empty list goes to a plain message,
 * and anything else shows the groups. release only detaches the view.
 */
package com.belderen.teacher.module.presenter;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.module.contract.PaperGroupsContract;
import com.belderen.teacher.mvp.presenter.ReplyPresenter;
import com.belderen.teacher.report.entity.PaperGroupsEntity;
import com.belderen.teacher.report.request.PaperGroupsParam;

import java.util.List;

/**
 * Loads the classes of a paper.
 */
public class PaperGroupsPresenterImpl extends ReplyPresenter<PaperGroupsContract.PaperGroupsView> implements PaperGroupsContract.PaperGroupsPresenter {

    @Override
    public void release() {
        detachView();
    }

    @Override
    public void loadPaperGroups(String examNo, long groupId, long taskId) {
        request(ApiClient.createReportApi(ReportApi.class)
                .queryPaperGroups(new PaperGroupsParam(examNo, groupId, taskId)), new OnReply<ResponseEntity<List<PaperGroupsEntity.MajorGroupListEntity>>>() {
            @Override
            public void onReply(ResponseEntity<List<PaperGroupsEntity.MajorGroupListEntity>> entity) {
                // Checked first, so an unsuccessful reply goes to retry even if it carries data.
                if (!entity.isSuccess()) {
                    view.showErrorWithRetry(entity.getMsg());
                } else if (entity.getData() == null || entity.getData().isEmpty()) {
                    view.showMessage(entity.getMsg());
                } else {
                    view.showGroups(entity.getData());
                }
            }

            @Override
            public void onFailed(String msg) {
                // Failures reported by request take the same retry path as an unsuccessful reply.
                view.showErrorWithRetry(msg);
            }
        });
    }
}
