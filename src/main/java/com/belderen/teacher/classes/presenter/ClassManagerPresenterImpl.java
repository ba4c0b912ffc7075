/*
 * Manages one group's students and the group itself through the teacher and user APIs, keeping a
 * sorted local list split into pinyin first-letter sections plus a count of inactive students.
 * Loading, removing and renaming students update the local list, recompute pinyin where names
 * change, rebuild the sections and push them to the view; renaming, leaving and deleting the group
 * only report the server outcome. Every request runs on an IO thread, delivers on the main thread
 * and is tracked in a CompositeSubscription, so attachView must come before any call and
 * detachView cancels whatever is pending.
 */
package com.belderen.teacher.classes.presenter;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.api.UserApi;
import com.belderen.teacher.contract.ClassManagerContract;
import com.belderen.teacher.classes.entity.StudentEntity;
import com.belderen.teacher.classes.entity.StudentNamePinYin;
import com.belderen.teacher.classes.request.CreateVirtualClassParam;
import com.belderen.teacher.classes.request.ManageStudentParam;
import com.belderen.teacher.classes.request.RenameStudentParam;
import com.belderen.teacher.classes.request.SingleGroupIdParam;
import com.belderen.teacher.utils.ServiceCodes;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.utils.pinyin.PinyinHelper;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.schedulers.Schedulers;

public class ClassManagerPresenterImpl implements ClassManagerContract.ClassManagerPresenter {
    /**
     * Set by attachView and set to null by detachView after it cancels pending requests.
     */
    private ClassManagerContract.ClassManagerView view;
    private long groupId;
    /**
     * Number of students whose bActive is false; stored at the end of a non-empty rebuild, reset
     * to 0 by clearStudents, and passed to the view with the list.
     */
    private int inactiveCount = 0;
    private CompositeSubscription subscriptions;
    /**
     * Shared by all student operations; each student's firstLetter must be filled before
     * rebuildPinYinGroups reads it.
     */
    private List<StudentEntity> students;
    /**
     * Section headers keyed by their position in the list with headers included.
     */
    private SparseArray<StudentNamePinYin> pinYinGroups;

    public ClassManagerPresenterImpl(long groupId) {
        this.groupId = groupId;
        students = new ArrayList<>();
        pinYinGroups = new SparseArray<>();
    }

    /**
     * Builds a request naming only the group to delete, used by deleteGroup with
     * manageVirtualClass.
     */
    private CreateVirtualClassParam buildDeleteGroupParam(long groupId) {
        CreateVirtualClassParam param = new CreateVirtualClassParam();
        param.setDeletedPrivateGroupId(groupId);
        return param;
    }

    /**
     * Wraps the new name and the group id in the nested update object that updateVirtualClass
     * takes.
     */
    private CreateVirtualClassParam buildRenameGroupParam(long groupId, String newName) {
        CreateVirtualClassParam param = new CreateVirtualClassParam();
        CreateVirtualClassParam.UpdateVirtualGroupDto updateVirtualGroupDto = new CreateVirtualClassParam.UpdateVirtualGroupDto();
        updateVirtualGroupDto.setGroupName(newName);
        updateVirtualGroupDto.setGroupId(groupId);
        param.setUpdateVirtualGroupDto(updateVirtualGroupDto);
        return param;
    }

    /**
     * Removes the first student with a matching id and reports whether one was found; any later
     * student with the same id stays. The iterator's own remove lets the list change during the
     * walk.
     */
    private boolean removeStudentLocally(long studentId) {
        boolean success = false;
        Iterator<StudentEntity> iter = students.iterator();
        while (iter.hasNext()) {
            StudentEntity se = iter.next();
            if (se.studentId == studentId) {
                iter.remove();
                success = true;
                break;
            }
        }
        return success;
    }

    /**
     * The null check covers callbacks that arrive after detachView has dropped the composite.
     */
    private void unsubscribeSubscriber(Subscriber subscriber) {
        if (subscriptions != null) {
            subscriptions.remove(subscriber);
        }
    }

    /**
     * Resets the list, the sections and the inactive count together, so a new response never mixes
     * with old data.
     */
    private void clearStudents() {
        students.clear();
        pinYinGroups.clear();
        inactiveCount = 0;
    }

    /**
     * Sorts, then counts runs of equal firstLetter in one pass, writing one header per run at
     * students-before-run plus headers-before-run, while also counting inactive students. With
     * letters A,B,B the headers sit at 0 and 2, the A student gets group 0 and both B students get
     * group 2. It reads firstLetter but never computes it, so updateStudentPinYin must run first
     * for any new or renamed student.
     */
    private void rebuildPinYinGroups() {
        pinYinGroups.clear();
        // An empty list leaves no sections and returns before get(0) is reached; inactiveCount
        // keeps its previous value on this path.
        if (students.size() == 0) {
            return;
        }

        // The run counting below needs students with the same firstLetter next to each other.
        Collections.sort(students);

        // Counted locally and stored only after the pass, so inactiveCount never holds a partial
        // count.
        int inactive = 0;
        String prevLetter = students.get(0).firstLetter;
        String currLetter;
        // Starts at 0 because the first student matches prevLetter and is counted on the first
        // pass.
        int count = 0;
        // Students in all closed runs, which is the current run's first index in the list without
        // headers.
        int leadingLetterCount = 0;
        for (int i = 0; i < students.size(); i++) {
            StudentEntity st = students.get(i);
            if (!st.bActive) {
                ++inactive;
            }
            currLetter = st.firstLetter;
            Logger.logNoOp("ClassManagerPresenter", "update group first letter: " + currLetter);
            if (prevLetter.equals(currLetter)) {
                ++count;
            } else {
                StudentNamePinYin snp = new StudentNamePinYin();
                snp.pinYin = prevLetter;
                snp.positionInStudentListWithoutPinYin = leadingLetterCount;
                snp.positionInStudentListWithPinYin = leadingLetterCount + pinYinGroups.size();
                snp.lastPosition = i - 1;
                // Advanced only after the header fields above have used the old value.
                leadingLetterCount += count;
                pinYinGroups.put(snp.positionInStudentListWithPinYin, snp);
                Logger.logNoOp("ClassManagerPresenter", "snp last position: " + snp.lastPosition);
                count = 1;
                prevLetter = currLetter;
            }
            // Read after a possible header insert, so the student points at its own run's header.
            st.group = leadingLetterCount + pinYinGroups.size();
        }

        // The last run has no later letter change to close it, so it is closed here at the final
        // index.
        StudentNamePinYin snp = new StudentNamePinYin();
        snp.pinYin = prevLetter;
        snp.positionInStudentListWithoutPinYin = leadingLetterCount;
        snp.positionInStudentListWithPinYin = leadingLetterCount + pinYinGroups.size();
        snp.lastPosition = students.size() - 1;
        pinYinGroups.put(snp.positionInStudentListWithPinYin, snp);

        inactiveCount = inactive;
    }

    /**
     * Sends the section letters in key order, which matches their order in the list.
     */
    private void sendPinYinLetters() {
        String[] chars = new String[pinYinGroups.size()];
        for (int i = 0; i < pinYinGroups.size(); i++) {
            StudentNamePinYin snp = pinYinGroups.valueAt(i);
            chars[i] = snp.pinYin;
        }
        view.showGroupLetters(chars);
    }

    /**
     * A studentId of -1 recomputes pinyin for every student, ignores studentName and returns true.
     * Otherwise a null name returns false, and the first student with the id gets the new name and
     * its pinyin and the method returns true; no match returns false. A true result tells the
     * caller the sections must be rebuilt.
     */
    private boolean updateStudentPinYin(long studentId, String studentName) {
        if (studentId == -1) {
            for (StudentEntity student : students) {
                student.fullPinyin = PinyinHelper.toPinyin(student.studentName);
                student.firstLetter = PinyinHelper.firstLetter(student.fullPinyin);
                Logger.logNoOp("ClassManagerPresenter", "update all pinyin: " + student.fullPinyin + ", " + student.firstLetter);
            }
            return true;
        }

        if (studentName == null) {
            return false;
        }

        for (StudentEntity student : students) {
            if (student.studentId == studentId) {
                student.studentName = studentName;
                student.fullPinyin = PinyinHelper.toPinyin(studentName);
                student.firstLetter = PinyinHelper.firstLetter(student.fullPinyin);
                Logger.logNoOp("ClassManagerPresenter",
                        "update one pinyin: " + student.fullPinyin + ", "  + student.firstLetter + ", id: " + studentId);
                return true;
            }
        }

        return false;
    }

    @Override
    public void attachView(@NonNull ClassManagerContract.ClassManagerView view) {
        // Unlike AdminStudentPresenterImpl, this does not call setPresenter on the view; the
        // composite is created only when absent, so reattaching after detachView starts a fresh
        // one.
        this.view = view;
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void removeStudent(final long studentId) {
        ManageStudentParam param = new ManageStudentParam();
        param.setGroupId(groupId);
        List<Long> list = new ArrayList<>();
        list.add(studentId);
        param.setStudentIds(list);
        param.setOperateType(2);

        UserApi userApi = ApiClient.createUserApi(UserApi.class);
        Subscription subscription = userApi.refreshStudentsGroupRelation(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        unsubscribeSubscriber(this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        unsubscribeSubscriber(this);
                        view.showRemoveStudentResult(false, "", 0);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity != null && responseEntity.getStatus() == 0) {
                            removeStudentLocally(studentId);
                            // Runs after the removal so the header positions and inactiveCount
                            // describe the shorter list before the view receives them.
                            rebuildPinYinGroups();
                            view.showRemoveStudentResult(true, responseEntity.getMsg(), inactiveCount);
                            sendPinYinLetters();
                            if (students.size() == 0) {
                                view.showEmpty();
                            }
                        } else {
                            String message = responseEntity == null ? "" : responseEntity.getMsg();
                            view.showRemoveStudentResult(false, message, 0);
                        }
                    }
                });
        subscriptions.add(subscription);
    }


    @Override
    public void loadStudents() {
        TeacherApi teacherApi = ApiClient.createTeacherApi(TeacherApi.class);
        Subscription subscription = teacherApi.fetchGroupStudents(new SingleGroupIdParam().setGroupId(groupId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<StudentEntity>>>() {
                    @Override
                    public void onCompleted() {
                        unsubscribeSubscriber(this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        unsubscribeSubscriber(this);
                    }

                    @Override
                    public void onNext(ResponseEntity<List<StudentEntity>> response) {
                        clearStudents();
                        if (response == null) {
                            view.showError("");
                        } else if (response.getStatus() == 0) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                students.addAll(response.getData());
                                // The -1 path always returns true, so the rebuild always runs
                                // after a load.
                                if (updateStudentPinYin(-1, null)) {
                                    rebuildPinYinGroups();
                                }
                                view.showStudents(students, pinYinGroups, inactiveCount);
                                sendPinYinLetters();
                            } else {
                                view.showEmpty();
                            }
                        } else if (response.getStatus() == ServiceCodes.CODE_100900000) {
                            view.showAccessDenied();
                        } else {
                            view.showError(response.getMsg());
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
    public void exitGroup() {
        TeacherApi teacherApi = ApiClient.createTeacherApi(TeacherApi.class);
        Subscription subscription = teacherApi.exitGroup(new SingleGroupIdParam().setGroupId(groupId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        unsubscribeSubscriber(this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showExitGroupResult(false, "");
                        unsubscribeSubscriber(this);
                    }

                    @Override
                    public void onNext(ResponseEntity response) {
                        if (response != null && response.getStatus() == 0) {
                            view.showExitGroupResult(true, "");
                        } else {
                            String message = response == null ? "" : response.getMsg();
                            view.showExitGroupResult(false, message);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void renameGroup(final String newGroupName) {
        UserApi userApi = ApiClient.createUserApi(UserApi.class);
        Subscription subscription = userApi.updateVirtualClass(buildRenameGroupParam(groupId, newGroupName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        unsubscribeSubscriber(this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showRenameGroupResult(false, newGroupName);
                        unsubscribeSubscriber(this);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity != null && responseEntity.getStatus() == 0) {
                            view.showRenameGroupResult(true, newGroupName);
                        } else {
                            view.showRenameGroupResult(false, newGroupName);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void locateGroup(String word) {
        for (int i = 0; i < pinYinGroups.size(); i++) {
            StudentNamePinYin snp = pinYinGroups.valueAt(i);
            if (word.equals(snp.pinYin)) {
                view.scrollToPosition(snp.positionInStudentListWithPinYin);
                Logger.logNoOp("ClassManagerPresenter", "index: " + snp.positionInStudentListWithPinYin + ", " + word);
                break;
            }
        }
    }

    @Override
    public void deleteGroup() {
        UserApi userApi = ApiClient.createUserApi(UserApi.class);
        Subscription subscription = userApi.manageVirtualClass(buildDeleteGroupParam(groupId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        unsubscribeSubscriber(this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showDeleteGroupResult(false, "操作失败");
                        unsubscribeSubscriber(this);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity != null && responseEntity.getStatus() == 0) {
                            view.showDeleteGroupResult(true, responseEntity.getMsg());
                        } else {
                            view.showDeleteGroupResult(false, responseEntity.getMsg());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void renameStudent(final long studentId, final String newName) {
        TeacherApi teacherApi = ApiClient.createTeacherApi(TeacherApi.class);
        Subscription subscription = teacherApi.modifyStudentMarkName(new RenameStudentParam().setGroupId(groupId).setStudentId(studentId).setComment(newName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        unsubscribeSubscriber(this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showRenameStudentResult(false, "");
                        unsubscribeSubscriber(this);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity != null && responseEntity.getStatus() == 0) {
                            if (updateStudentPinYin(studentId, newName)) {
                                rebuildPinYinGroups();
                            }
                            view.showRenameStudentResult(true, responseEntity.getMsg());
                            sendPinYinLetters();
                        } else {
                            view.showRenameStudentResult(false, responseEntity == null ? "" : responseEntity.getMsg());
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
