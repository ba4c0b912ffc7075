package com.belderen.teacher.exercisebank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.exercisebank.entity.DraftBoxEntity;
import com.belderen.teacher.exercisebank.entity.GroupInfo;
import com.belderen.teacher.exercisebank.ui.activity.CreateHomeworkActivity;
import com.belderen.teacher.exercisebank.ui.activity.DraftBoxActivity;
import com.belderen.teacher.exercisebank.ui.activity.HomeworkCategoryActivity;
import com.belderen.teacher.exercisebank.ui.activity.ManuallySelectMainActivity;
import com.belderen.teacher.exercisebank.ui.activity.SelectGroupActivityKt;
import com.belderen.teacher.exercisebank.ui.fragment.CreateOnlineHomeworkFragment;
import com.belderen.teacher.exercisebank.ui.fragment.KnowledgePointFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 12-14: building homework from the exercise bank, handing it out, and the draft box, each
 * opened as the app opens it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseBankJobsTest {

    @Before
    public void setUp() {
        ExerciseBankTestSupport.startAndSignIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Job 14: the Homework tab's "drafts" entry lists the saved drafts, newest first. */
    @Test
    @SuppressWarnings("unchecked")
    public void draftBoxListsTheSavedDrafts() throws Exception {
        DraftBoxActivity activity = Robolectric.buildActivity(DraftBoxActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        BaseQuickAdapter<DraftBoxEntity.ResultBean, ?> adapter = (BaseQuickAdapter<DraftBoxEntity.ResultBean, ?>) list.getAdapter();
        ExerciseBankTestSupport.waitUntil(() -> !adapter.getData().isEmpty());
        List<DraftBoxEntity.ResultBean> drafts = adapter.getData();
        assertEquals(2, drafts.size());
        assertEquals("整式加减小测", drafts.get(0).getTitle());
        assertEquals(1201, drafts.get(1).getDraftId());
    }

    /** With no saved draft the draft box says so, in place of the list. */
    @Test
    public void emptyDraftBoxSaysSo() throws Exception {
        for (JsonObject draft : new ArrayList<>(BackendServer.store().table("drafts"))) {
            BackendServer.store().remove("drafts", draft);
        }
        DraftBoxActivity activity = Robolectric.buildActivity(DraftBoxActivity.class).setup().get();
        String empty = activity.getString(R.string.homework_list_draft_empty);
        ExerciseBankTestSupport.waitUntil(() ->
                ExerciseBankTestSupport.showsText(activity.getWindow().getDecorView(), empty));
    }

    /**
     * Job 12: the Homework tab's "+" finds the teacher's only stage, opens the selection by
     * knowledge point for it, and that page shows the stage's knowledge tree.
     */
    @Test
    public void categoryOpensTheKnowledgeTreeOfTheTeachersStage() throws Exception {
        HomeworkCategoryActivity category = Robolectric.buildActivity(HomeworkCategoryActivity.class).setup().get();
        ExerciseBankTestSupport.waitUntil(() ->
                category.findViewById(R.id.ll_select_edu_stage_container).getVisibility() == View.GONE
                        && category.findViewById(R.id.ll_edu_stage_loading).getVisibility() == View.GONE);
        category.findViewById(R.id.ll_knowledge_point).performClick();
        Intent next = shadowOf(category).getNextStartedActivity();
        assertEquals(ManuallySelectMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("arg_edu_stage_id", 0));

        ManuallySelectMainActivity select = Robolectric.buildActivity(ManuallySelectMainActivity.class, next).setup().get();
        ExerciseBankTestSupport.waitUntil(() -> knowledgeTree(select) != null
                && knowledgeTree(select).getAdapter().getItemCount() > 0);
        // 数与式, 方程与不等式, 图形与几何: the roots, collapsed
        assertEquals(3, knowledgeTree(select).getAdapter().getItemCount());
    }

    private static RecyclerView knowledgeTree(ManuallySelectMainActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof KnowledgePointFragment && page.getView() != null) {
                return ExerciseBankTestSupport.findList(page.getView());
            }
        }
        return null;
    }

    /**
     * Job 13: the class picker loads the classes the draft can go to; with one picked, "create"
     * hands the draft out, the homework list holds it and the draft leaves the draft box.
     */
    @Test
    public void publishingHandsTheDraftOutToThePickedClass() throws Exception {
        Intent picker = new Intent().putExtra("draftId", 1201L).putExtra("stageId", 2);
        picker.setClassName("com.belderen.teacher", SelectGroupActivityKt.class.getName());
        SelectGroupActivityKt groups = Robolectric.buildActivity(SelectGroupActivityKt.class, picker).setup().get();
        RecyclerView classes = groups.findViewById(R.id.rv_hand_out_classes);
        ExerciseBankTestSupport.waitUntil(() -> classes.getAdapter().getItemCount() == 4);
        groups.onGroupClick(0);
        groups.findViewById(R.id.tv_bottom_bar_left_btn).performClick();
        Intent picked = shadowOf(groups).getResultIntent();
        ArrayList<GroupInfo> chosen = picked.getParcelableArrayListExtra("selectedGroups");
        assertEquals(2001, chosen.get(0).getGroupId());

        CreateOnlineHomeworkFragment online = openCreateHomework();
        online.onActivityResult(101, Activity.RESULT_OK, picked);
        View create = online.getView().findViewById(R.id.tv_create_homework);
        assertTrue(create.isEnabled());
        create.performClick();

        ExerciseBankTestSupport.waitUntil(() -> !BackendServer.store().where("homework", "taskName", "有理数单元复习").isEmpty());
        JsonObject homework = BackendServer.store().where("homework", "taskName", "有理数单元复习").get(0);
        assertEquals(2001, homework.getAsJsonArray("groupIds").get(0).getAsLong());
        assertEquals(3, homework.getAsJsonArray("exerciseIds").size());
        assertNull(BackendServer.store().find("drafts", "draftId", 1201));
    }

    /** A draft that is gone (deleted elsewhere) is not handed out; the server's reason shows. */
    @Test
    public void publishingAMissingDraftShowsTheReason() throws Exception {
        BackendServer.store().remove("drafts", BackendServer.store().find("drafts", "draftId", 1201));
        ArrayList<GroupInfo> chosen = new ArrayList<>();
        chosen.add(new Gson().fromJson("{\"groupId\":2001,\"groupName\":\"七年级1班\"}", GroupInfo.class));

        CreateOnlineHomeworkFragment online = openCreateHomework();
        online.onActivityResult(101, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedGroups", chosen));
        online.getView().findViewById(R.id.tv_create_homework).performClick();

        ExerciseBankTestSupport.waitUntil(() -> "作业中没有试题".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(BackendServer.store().where("homework", "taskName", "有理数单元复习").isEmpty());
    }

    /** The hand-out screen as the ordered exercise list opens it for draft 1201. */
    private static CreateOnlineHomeworkFragment openCreateHomework() throws InterruptedException {
        Intent intent = new Intent().putExtra(CreateHomeworkActivity.EXTRA_EDU_STAGE_ID, 2)
                .putExtra(CreateHomeworkActivity.EXTRA_DRAFT_ID, 1201L)
                .putExtra(CreateHomeworkActivity.EXTRA_TASK_NAME, "有理数单元复习");
        CreateHomeworkActivity host = Robolectric.buildActivity(CreateHomeworkActivity.class, intent).setup().get();
        CreateOnlineHomeworkFragment[] online = new CreateOnlineHomeworkFragment[1];
        ExerciseBankTestSupport.waitUntil(() -> {
            for (Fragment page : host.getSupportFragmentManager().getFragments()) {
                if (page instanceof CreateOnlineHomeworkFragment && page.getView() != null) {
                    online[0] = (CreateOnlineHomeworkFragment) page;
                }
            }
            return online[0] != null;
        });
        assertFalse(online[0].getView().findViewById(R.id.tv_create_homework).isEnabled());
        return online[0];
    }
}
