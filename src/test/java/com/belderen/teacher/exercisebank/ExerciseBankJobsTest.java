package com.belderen.teacher.exercisebank;

import static com.belderen.teacher.exercisebank.ExerciseBankTestSupport.open;
import static com.belderen.teacher.exercisebank.ExerciseBankTestSupport.shot;
import static com.belderen.teacher.exercisebank.ExerciseBankTestSupport.tapRow;
import static com.belderen.teacher.exercisebank.ExerciseBankTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.exercisebank.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.exercisebank.entity.DraftBoxEntity;
import com.belderen.teacher.exercisebank.ui.activity.CreateHomeworkActivity;
import com.belderen.teacher.exercisebank.ui.activity.DraftBoxActivity;
import com.belderen.teacher.exercisebank.ui.activity.ExerciseListEditModeActivity;
import com.belderen.teacher.exercisebank.ui.activity.ExercisePreviewActivity;
import com.belderen.teacher.exercisebank.ui.activity.HomeworkCategoryActivity;
import com.belderen.teacher.exercisebank.ui.activity.ManuallySelectMainActivity;
import com.belderen.teacher.exercisebank.ui.activity.OrderedExerciseListActivity;
import com.belderen.teacher.exercisebank.ui.activity.SelectExerciseActivity;
import com.belderen.teacher.exercisebank.ui.activity.SelectGroupActivityKt;
import com.belderen.teacher.exercisebank.ui.fragment.CreateOnlineHomeworkFragment;
import com.belderen.teacher.homework.ui.fragment.HomeworkFragmentKt;
import com.belderen.teacher.main.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The Homework tab's menu, tapped as a user does, against the backend stand-in:
 * homework built from the exercise bank and ordered in the basket, handed out, and the draft box.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExerciseBankJobsTest {

    @Before
    public void setUp() {
        ExerciseBankTestSupport.startAndSignIn();
    }

    @After
    public void tearDown() {
        ExerciseBankTestSupport.stop();
    }

    /** Opens the Homework tab of the home screen and taps an entry of its "+" menu. */
    private static MainActivity homeworkMenu(int entry) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.ll_homework).performClick();
        HomeworkFragmentKt[] tab = new HomeworkFragmentKt[1];
        waitUntil(() -> {
            for (Fragment page : home.getSupportFragmentManager().getFragments()) {
                if (page instanceof HomeworkFragmentKt && page.getView() != null) {
                    tab[0] = (HomeworkFragmentKt) page;
                }
            }
            return tab[0] != null;
        });
        tab[0].getView().findViewById(R.id.tv_operation).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(entry).performClick();
        return home;
    }

    /** The basket's exercise ids as it lists them, group by group. */
    private static List<Long> basket() {
        return HandOutOrderedDataSource.getInstance().getExerciseIds();
    }

    private static List<Long> ids(JsonArray array) {
        List<Long> ids = new ArrayList<>();
        array.forEach(id -> ids.add(id.getAsLong()));
        return ids;
    }

    /** Opens a mode of the basket's "edit" menu, lets the user act, and goes back to the basket. */
    private static void edit(OrderedExerciseListActivity basket, int mode, String name, Edit action) throws Exception {
        basket.findViewById(R.id.tv_operation).performClick();
        ExerciseBankTestSupport.tapDialogItem(mode);
        Intent request = shadowOf(basket).getNextStartedActivityForResult().intent;
        ExerciseListEditModeActivity editor = Robolectric.buildActivity(ExerciseListEditModeActivity.class, request).setup().get();
        action.on(editor.findViewById(R.id.rv_exercise_list));
        shot(editor, name);
        editor.findViewById(R.id.tv_operation).performClick();
        shadowOf(basket).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    private interface Edit {
        void on(RecyclerView list) throws Exception;
    }

    /**
     * "+", by knowledge point, a point's exercises; four are put in the basket, where the
     * user drags one above another and deletes one: the basket reloads in that order, and the
     * homework handed out from it holds it.
     */
    @Test
    public void exercisesOrderedInTheBasketAreHandedOutInThatOrder() throws Exception {
        HomeworkCategoryActivity category = open(homeworkMenu(R.id.tv_homework_resource), HomeworkCategoryActivity.class);
        waitUntil(() -> category.findViewById(R.id.ll_edu_stage_loading).getVisibility() == View.GONE);
        shot(category, "category");
        category.findViewById(R.id.ll_knowledge_point).performClick();

        ManuallySelectMainActivity select = open(category, ManuallySelectMainActivity.class);
        waitUntil(() -> ExerciseBankTestSupport.findList(select.findViewById(R.id.vp_manually_select_types)) != null);
        RecyclerView tree = ExerciseBankTestSupport.findList(select.findViewById(R.id.vp_manually_select_types));
        shot(select, "knowledge-tree");
        tree.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit).performClick();

        // 数与式: 801 (single choice), 802 (fill-in), 807, 808 ... in the bank's order
        SelectExerciseActivity exercises = open(select, SelectExerciseActivity.class);
        RecyclerView found = exercises.findViewById(R.id.rv_exercise_list);
        waitUntil(() -> found.getAdapter().getItemCount() >= 4);
        for (int row = 0; row < 4; row++) {
            found.scrollToPosition(row);
            shadowOf(Looper.getMainLooper()).idle();
            found.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cb_selected_exercise_operation).performClick();
        }
        shot(exercises, "exercises");
        exercises.findViewById(R.id.tv_selected_exercise).performClick();

        OrderedExerciseListActivity basket = open(exercises, OrderedExerciseListActivity.class);
        waitUntil(() -> basket().size() == 4);
        assertEquals(List.of(801L, 807L, 802L, 808L), basket());
        shot(basket, "basket");
        tapRow(basket.findViewById(R.id.rv_exercise_list), 1);
        shot(open(basket, ExercisePreviewActivity.class), "preview");

        // rows: 0 single choice, 1 801, 2 807, 3 fill-in, 4 802, 5 808
        edit(basket, 0, "question-order", list -> ExerciseBankTestSupport.drag(list, 1, 2));
        waitUntil(() -> basket().equals(List.of(807L, 801L, 802L, 808L)));
        edit(basket, 2, "delete", list ->
                list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.cb_exercise_item_select).performClick());
        waitUntil(() -> basket().equals(List.of(807L, 801L, 802L)));
        shot(basket, "basket-edited");

        basket.findViewById(R.id.tv_bottom_bar_right_btn).performClick();
        CreateOnlineHomeworkFragment online = handOutPage(open(basket, CreateHomeworkActivity.class));
        online.getView().findViewById(R.id.tv_create_homework).performClick();
        waitUntil(() -> BackendServer.store().table("homework").stream()
                .anyMatch(h -> ids(h.getAsJsonArray("exerciseIds")).equals(List.of(807L, 801L, 802L))));
    }

    /**
     * Exercises picked by hand go into the working draft when the basket opens; back on the
     * selection screen, back asks whether to save it, and discarding deletes it on the server.
     */
    @Test
    public void aDiscardedSelectionDeletesItsDraft() throws Exception {
        HomeworkCategoryActivity category = open(homeworkMenu(R.id.tv_homework_resource), HomeworkCategoryActivity.class);
        waitUntil(() -> category.findViewById(R.id.ll_edu_stage_loading).getVisibility() == View.GONE);
        category.findViewById(R.id.ll_knowledge_point).performClick();
        ManuallySelectMainActivity select = open(category, ManuallySelectMainActivity.class);
        waitUntil(() -> ExerciseBankTestSupport.findList(select.findViewById(R.id.vp_manually_select_types)) != null);
        RecyclerView tree = ExerciseBankTestSupport.findList(select.findViewById(R.id.vp_manually_select_types));
        tree.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit).performClick();

        SelectExerciseActivity exercises = open(select, SelectExerciseActivity.class);
        RecyclerView found = exercises.findViewById(R.id.rv_exercise_list);
        waitUntil(() -> found.getAdapter().getItemCount() >= 2);
        for (int row = 0; row < 2; row++) {
            found.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cb_selected_exercise_operation).performClick();
        }
        exercises.findViewById(R.id.tv_selected_exercise).performClick();
        OrderedExerciseListActivity basket = open(exercises, OrderedExerciseListActivity.class);
        waitUntil(() -> basket().size() == 2);
        JsonObject draft = BackendServer.store().where("drafts", "saved", false).get(0);
        assertEquals(List.of(801L, 802L), ids(draft.getAsJsonArray("exerciseIds")));

        basket.onBackPressed();
        exercises.onBackPressed();
        select.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue("back on the selection screen asks to save or discard", ask != null && ask.isShowing());
        ask.getActionButton(DialogAction.NEGATIVE).performClick();
        waitUntil(select::isFinishing);
        waitUntil(() -> BackendServer.store().find("drafts", "draftId", draft.get("draftId").getAsLong()) == null);
    }

    /** The create page's online tab, with a class picked in the class picker. */
    private static CreateOnlineHomeworkFragment handOutPage(CreateHomeworkActivity host) throws Exception {
        CreateOnlineHomeworkFragment[] online = new CreateOnlineHomeworkFragment[1];
        waitUntil(() -> {
            for (Fragment page : host.getSupportFragmentManager().getFragments()) {
                if (page instanceof CreateOnlineHomeworkFragment && page.getView() != null) {
                    online[0] = (CreateOnlineHomeworkFragment) page;
                }
            }
            return online[0] != null;
        });
        assertFalse(online[0].getView().findViewById(R.id.tv_create_homework).isEnabled());
        online[0].getView().findViewById(R.id.ll_group_type).performClick();
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        SelectGroupActivityKt groups = Robolectric.buildActivity(SelectGroupActivityKt.class, request).setup().get();
        RecyclerView classes = groups.findViewById(R.id.rv_hand_out_classes);
        waitUntil(() -> classes.getAdapter().getItemCount() == 4);
        tapRow(classes, 0);
        shot(groups, "classes");
        groups.findViewById(R.id.tv_bottom_bar_left_btn).performClick();
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(groups).getResultIntent());
        shot(host, "hand-out");
        return online[0];
    }

    /**
     * The draft box lists the saved drafts, newest first; a draft opens in the
     * basket and is handed out to the picked class, after which it leaves the draft box.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aDraftFromTheDraftBoxIsHandedOut() throws Exception {
        DraftBoxActivity box = open(homeworkMenu(R.id.tv_draft), DraftBoxActivity.class);
        RecyclerView list = box.findViewById(R.id.recycler_view);
        BaseQuickAdapter<DraftBoxEntity.ResultBean, ?> adapter = (BaseQuickAdapter<DraftBoxEntity.ResultBean, ?>) list.getAdapter();
        waitUntil(() -> adapter.getData().size() == 2);
        assertEquals("整式加减小测", adapter.getData().get(0).getTitle());
        shot(box, "draft-box");
        tapRow(list, 1);

        OrderedExerciseListActivity basket = open(box, OrderedExerciseListActivity.class);
        waitUntil(() -> basket().size() == 3);
        shot(basket, "draft-basket");
        basket.findViewById(R.id.tv_bottom_bar_right_btn).performClick();
        handOutPage(open(basket, CreateHomeworkActivity.class)).getView().findViewById(R.id.tv_create_homework).performClick();
        waitUntil(() -> !BackendServer.store().where("homework", "taskName", "有理数单元复习").isEmpty());
        JsonObject homework = BackendServer.store().where("homework", "taskName", "有理数单元复习").get(0);
        assertEquals(2001, homework.getAsJsonArray("groupIds").get(0).getAsLong());
        assertEquals(List.of(801L, 802L, 805L), ids(homework.getAsJsonArray("exerciseIds")));
        assertNull(BackendServer.store().find("drafts", "draftId", 1201));
    }

    /** With no saved draft the draft box says so, in place of the list. */
    @Test
    public void emptyDraftBoxSaysSo() throws Exception {
        for (JsonObject draft : new ArrayList<>(BackendServer.store().table("drafts"))) {
            BackendServer.store().remove("drafts", draft);
        }
        DraftBoxActivity box = open(homeworkMenu(R.id.tv_draft), DraftBoxActivity.class);
        String empty = box.getString(R.string.homework_list_draft_empty);
        waitUntil(() -> ExerciseBankTestSupport.showsText(box.getWindow().getDecorView(), empty));
        shot(box, "draft-box-empty");
    }

    /** The basket of a smart selection (type 2) has no saved draft, and still hands out. */
    @Test
    public void aSmartSelectionBasketOpensTheHandOutPage() throws Exception {
        Intent intent = new Intent().putExtra(OrderedExerciseListActivity.TYPE_EXTRA, 2).putExtra("arg_edu_stage_id", 2);
        OrderedExerciseListActivity basket = Robolectric.buildActivity(OrderedExerciseListActivity.class, intent).setup().get();
        basket.findViewById(R.id.tv_bottom_bar_right_btn).performClick();
        ExerciseBankTestSupport.waitForStart(basket, CreateHomeworkActivity.class);
    }

    /** A draft that is gone (deleted elsewhere) is not handed out; the server's reason shows. */
    @Test
    public void publishingAMissingDraftShowsTheReason() throws Exception {
        Intent intent = new Intent().putExtra(CreateHomeworkActivity.EXTRA_EDU_STAGE_ID, 2)
                .putExtra(CreateHomeworkActivity.EXTRA_DRAFT_ID, 1201L)
                .putExtra(CreateHomeworkActivity.EXTRA_TASK_NAME, "有理数单元复习");
        CreateHomeworkActivity host = Robolectric.buildActivity(CreateHomeworkActivity.class, intent).setup().get();
        CreateOnlineHomeworkFragment online = handOutPage(host);
        BackendServer.store().remove("drafts", BackendServer.store().find("drafts", "draftId", 1201));
        online.getView().findViewById(R.id.tv_create_homework).performClick();

        waitUntil(() -> "作业中没有试题".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, BackendServer.store().where("homework", "taskName", "有理数单元复习").size());
    }
}
