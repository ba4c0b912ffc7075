/*
 * Loads the students of one group from the teacher API, sorts them and splits them into pinyin
 * first-letter sections, so the view can show a list with section headers and a letter index.
 * loadStudents fills the students list, buildPinYinGroups derives the section table from it, and
 * filterStudents and locateGroup then read that shared state. attachView must run before any
 * request, because it supplies the view and the CompositeSubscription that every request is added
 * to. detachView cancels all pending requests and drops both.
 */
package com.belderen.teacher.classes.presenter;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.api.UserApi;
import com.belderen.teacher.contract.AdminStudentContract;
import com.belderen.teacher.classes.entity.AdminStudentEntity;
import com.belderen.teacher.classes.entity.StudentNamePinYin;
import com.belderen.teacher.classes.request.ManageStudentParam;
import com.belderen.teacher.classes.request.SingleGroupIdParam;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.utils.pinyin.PinyinHelper;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.schedulers.Schedulers;

public class AdminStudentPresenterImpl implements AdminStudentContract.AdminStudentPresenter {
    @NonNull
    private AdminStudentContract.AdminStudentView view;
    /**
     * Group whose students are fetched and whose membership removeStudents changes.
     */
    private long groupId;
    private CompositeSubscription subscriptions;
    /**
     * Full fetched list, sorted in place by buildPinYinGroups; each student's group field holds
     * the list position of its section header.
     */
    private List<AdminStudentEntity> students;
    /**
     * Section table keyed by each header's position in the list with headers included; keys rise
     * with the sort order, so valueAt walks the sections in display order.
     */
    private SparseArray<StudentNamePinYin> pinYinGroups;
    /**
     * Reused by every filter call, so the view receives the same list instance each time.
     */
    private List<AdminStudentEntity> filteredStudents;

    public AdminStudentPresenterImpl(long groupId) {
        this.groupId = groupId;
        students = new ArrayList<>();
        pinYinGroups = new SparseArray<>();
        filteredStudents = new ArrayList<>();
    }

    /**
     * Fills each student's fullPinyin and firstLetter, sorts, then walks the list once, counting
     * runs of equal first letters. Each letter change closes the previous run as a
     * StudentNamePinYin whose header position is the number of students before the run plus the
     * number of headers before it. Example with letters A,A,B,C,C,C: headers land at 0, 3 and 5,
     * the without-pinyin starts are 0, 2 and 3, the last positions are 1, 2 and 5, and each
     * student's group is its header position. Needs a non-empty list; loadStudents only calls it
     * after checking.
     */
    private void buildPinYinGroups() {
        for (AdminStudentEntity student : students) {
            student.fullPinyin = PinyinHelper.toPinyin(student.studentName);
            student.firstLetter = PinyinHelper.firstLetter(student.fullPinyin);
            Logger.logDebug("add student pinyin: " + student.fullPinyin + ", " + student.firstLetter);
        }

        // The run counting below only works if the sort puts students with the same firstLetter
        // next to each other.
        Collections.sort(students);

        // Dropped so sections from an earlier call do not survive.
        pinYinGroups.clear();
        String prevLetter = students.get(0).firstLetter;
        String currLetter;
        // Students in the current run; starts at 0 because the first student matches prevLetter
        // and is counted on the first pass.
        int count = 0;
        // Students in all closed runs, which is the current run's first index in the list without
        // headers.
        int leadingLetterCount = 0;
        for (int i = 0; i < students.size(); i++) {
            AdminStudentEntity st = students.get(i);
            currLetter = st.firstLetter;
            Logger.logDebug("set group first letter: " + currLetter);
            if (prevLetter.equals(currLetter)) {
                ++count;
            } else {
                StudentNamePinYin snp = new StudentNamePinYin();
                snp.pinYin = prevLetter;
                snp.positionInStudentListWithoutPinYin = leadingLetterCount;
                snp.positionInStudentListWithPinYin = leadingLetterCount + pinYinGroups.size();
                snp.lastPosition = i - 1;
                // Advanced only after the header fields above have used the run's starting count.
                leadingLetterCount += count;
                pinYinGroups.put(snp.positionInStudentListWithPinYin, snp);
                Logger.logDebug("snp last position: " + snp.lastPosition);
                // The current student opens the new run.
                count = 1;
                prevLetter = currLetter;
            }
            // Read after a possible header insert, so the student points at its own run's header
            // and not at the previous one.
            st.group = leadingLetterCount + pinYinGroups.size();
        }

        // The last run has no later letter change to close it, so it is closed here and ends at
        // the final index.
        StudentNamePinYin snp = new StudentNamePinYin();
        snp.pinYin = prevLetter;
        snp.positionInStudentListWithoutPinYin = leadingLetterCount;
        snp.positionInStudentListWithPinYin = leadingLetterCount + pinYinGroups.size();
        snp.lastPosition = students.size() - 1;
        pinYinGroups.put(snp.positionInStudentListWithPinYin, snp);
    }

    /**
     * Copies the section letters in key order, which is list order, so the index matches the list
     * from top to bottom.
     */
    private void sendPinYinLetters() {
        String[] chars = new String[pinYinGroups.size()];
        for (int i = 0; i < pinYinGroups.size(); i++) {
            StudentNamePinYin snp = pinYinGroups.valueAt(i);
            chars[i] = snp.pinYin;
        }
        view.showGroupLetters(chars);
    }

    @Override
    public void attachView(@NonNull AdminStudentContract.AdminStudentView view) {
        this.view = view;
        // Hands this presenter to the view; the composite is created only when absent, so
        // reattaching after detachView starts a fresh one.
        view.setPresenter(this);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void removeStudents(List<Long> studentIdList) {
        ManageStudentParam param = new ManageStudentParam();
        param.setGroupId(groupId);
        param.setStudentIds(studentIdList);
        param.setOperateType(1);

        UserApi userApi = ApiClient.createUserApi(UserApi.class);
        Subscription subscription = userApi.updateStudentsGroupRelation(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        // Guarded because detachView sets the composite to null.
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure is reported with an empty message.
                        view.showOperateResult(false, "");
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        // Status 0 counts as success; a null body counts as failure with an empty
                        // message.
                        if (responseEntity != null && responseEntity.getStatus() == 0) {
                            view.showOperateResult(true, "操作成功");
                        } else {
                            String message = responseEntity == null ? "" : responseEntity.getMsg();
                            view.showOperateResult(false, message);
                        }
                    }
                });
        // Needs attachView to have run first, or the composite is null.
        subscriptions.add(subscription);
    }

    @Override
    public void filterStudents(String literal) {
        filteredStudents.clear();
        if (TextUtils.isEmpty(literal)) {
            view.showStudentList(students, pinYinGroups);
            return;
        }

        for (AdminStudentEntity st : students) {
            if (st.fullPinyin.contains(literal) || st.studentName.contains(literal)) {
                filteredStudents.add(st);
            }
        }
        view.showStudentList(filteredStudents, null);
    }

    @Override
    public void loadStudents() {
        view.showLoading(true);
        TeacherApi teacherApi = ApiClient.createTeacherApi(TeacherApi.class);
        Subscription subscription = teacherApi
                .fetchTeacherStudents(new SingleGroupIdParam().setGroupId(groupId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<AdminStudentEntity>>>() {

                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLoading(false);
                        view.showNetworkError();
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity<List<AdminStudentEntity>> response) {
                        if (response == null) {
                            view.showNetworkError();
                        } else if (response.getStatus() != 0) {
                            view.showMessage(response.getMsg());
                        } else if (response.getData() == null || response.getData().size() == 0) {
                            view.showMessage("暂无数据");
                        } else {
                            view.showLoading(false);
                            // Appends to whatever the list already holds.
                            students.addAll(response.getData());
                            buildPinYinGroups();
                            view.showInitialStudents(students, pinYinGroups);
                            sendPinYinLetters();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void locateGroup(String word) {
        for (int i = 0; i < pinYinGroups.size(); i++) {
            StudentNamePinYin snp = pinYinGroups.valueAt(i);
            if (word.equals(snp.pinYin)) {
                view.scrollToPosition(snp.positionInStudentListWithPinYin);
                Logger.logDebug("index: " + snp.positionInStudentListWithPinYin + ", " + word);
                break;
            }
        }
    }
}
