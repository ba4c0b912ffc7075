/*
 * Fetches a stage's students for handing out on an IO thread. Back on the main thread, it derives
 * each student's full pinyin and first letter, sorts the list, and groups runs of equal first
 * letters into sections. The view then gets the students, the sections, the student infos of
 * HandOutOrderedDataSource, and the index letters in section order. Searching reuses the loaded
 * list, and locateIndex turns an index letter into a scroll position. attachView has to come
 * first, since every callback reaches the view.
 */
package com.belderen.teacher.homework.presenter;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.HomeworkApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.classes.entity.BaseStudentEntity;
import com.belderen.teacher.classes.entity.StudentNamePinYin;
import com.belderen.teacher.exercisebank.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.exercisebank.request.EduStageIdRequestParam;
import com.belderen.teacher.homework.contract.StudentSelectContract;
import com.belderen.teacher.utils.pinyin.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the teacher's students of a stage, sorted and sectioned by the first letter of their
 * names' pinyin, and filters them by name or pinyin.
 */
public class StudentSelectPresenterImpl implements StudentSelectContract.StudentSelectPresenter {

    /**
     * Set by attachView and null after detachView.
     */
    private StudentSelectContract.StudentSelectView view;
    /**
     * The running load; detachView unsubscribes it so its callbacks stop reaching the view.
     */
    private Subscription subscription;
    /**
     * The last successful load, sorted by buildSections; search filters it and never changes it.
     */
    private final List<BaseStudentEntity> students = new ArrayList<>();
    /**
     * Letter sections keyed by their header's position in the list with headers.
     */
    private final SparseArray<StudentNamePinYin> sections = new SparseArray<>();

    @Override
    public void attachView(@NonNull StudentSelectContract.StudentSelectView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        view = null;
    }

    @Override
    public void loadStudents(int eduStageId) {
        subscription = ApiClient.createTeacherApi(HomeworkApi.class)
                .fetchHandOutStudents(new EduStageIdRequestParam(eduStageId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<BaseStudentEntity>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(ExceptionHandler.toApiException(e).message);
                    }

                    @Override
                    public void onNext(ResponseEntity<List<BaseStudentEntity>> response) {
                        // A failed response, a null list or an empty list all show the server
                        // message and keep the earlier students and sections as they were.
                        if (!response.isSuccess() || response.getData() == null || response.getData().isEmpty()) {
                            view.showError(response.getMsg());
                            return;
                        }
                        // The list is replaced, not appended, so a repeated load leaves no
                        // duplicates.
                        students.clear();
                        students.addAll(response.getData());
                        buildSections();
                        view.showStudents(students, sections, HandOutOrderedDataSource.getInstance().getStudentInfos());
                        // SparseArray keeps keys ascending and header positions grow with each new
                        // section, so valueAt(i) is the i-th section and the letters come out in
                        // list order.
                        String[] letters = new String[sections.size()];
                        for (int i = 0; i < letters.length; i++) {
                            letters[i] = sections.valueAt(i).pinYin;
                        }
                        view.setIndexLetters(letters);
                    }
                });
    }

    private void buildSections() {
        for (BaseStudentEntity student : students) {
            // Pinyin and first letter are filled in before sorting, since the grouping below
            // compares the firstLetter of neighbours.
            student.fullPinyin = PinyinHelper.toPinyin(student.studentName);
            student.firstLetter = PinyinHelper.firstLetter(student.fullPinyin);
        }
        Collections.sort(students);
        sections.clear();
        for (int i = 0; i < students.size(); i++) {
            BaseStudentEntity student = students.get(i);
            // A new section opens at the first student and wherever the first letter differs from
            // the previous student's, so a letter forms one section only while the sort keeps its
            // students together.
            if (i == 0 || !student.firstLetter.equals(students.get(i - 1).firstLetter)) {
                StudentNamePinYin section = new StudentNamePinYin();
                section.pinYin = student.firstLetter;
                section.positionInStudentListWithoutPinYin = i;
                // sections.size() counts the earlier headers, all of which come before this
                // student; students A, A, B give section A at 0 and section B at 2 + 1 = 3,
                // matching the list [A, s0, s1, B, s2].
                section.positionInStudentListWithPinYin = i + sections.size();
                sections.put(section.positionInStudentListWithPinYin, section);
            }
            // The last section is always the one just opened or continued, so lastPosition ends as
            // the index, without headers, of its last student, and group gets that section's
            // header position.
            sections.valueAt(sections.size() - 1).lastPosition = i;
            student.group = sections.keyAt(sections.size() - 1);
        }
    }

    @Override
    public void searchStudents(String text) {
        // Null or empty text shows the full list with its sections again.
        if (TextUtils.isEmpty(text)) {
            view.showFilteredStudents(students, sections);
            return;
        }
        List<BaseStudentEntity> found = new ArrayList<>();
        for (BaseStudentEntity student : students) {
            // A case-sensitive substring of either the name or the full pinyin is enough to match.
            if (student.studentName.contains(text) || student.fullPinyin.contains(text)) {
                found.add(student);
            }
        }
        // Filtered results are shown without sections, so the list has no letter headers.
        view.showFilteredStudents(found, null);
    }

    @Override
    public void locateIndex(String letter) {
        // Stays -1 when no section has the letter, and that value goes to the view as is.
        int position = -1;
        for (int i = 0; i < sections.size(); i++) {
            if (sections.valueAt(i).pinYin.equals(letter)) {
                position = sections.keyAt(i);
            }
        }
        view.scrollToPosition(position);
    }
}
