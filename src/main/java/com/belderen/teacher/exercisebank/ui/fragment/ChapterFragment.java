/*
 * Shows the chapter tree of one textbook for an education stage and opens exercise selection for a
 * chosen chapter. Lazy loading asks the presenter for textbooks. onTextBooksLoaded picks the
 * default textbook, or else the first one, shows its name in the menu header and requests its
 * chapter tree. onChaptersLoaded turns that tree into TreeNode2 nodes rendered by a TreeView.
 * Tapping the header lists the loaded textbooks in a TypeMenu, and picking a different one reloads
 * the chapters. An edit tap on a node gathers the leaf chapter IDs beneath it and starts
 * SelectExerciseActivity with them. Callbacks do nothing to the UI once the view binding has been
 * cleared.
 */
package com.belderen.teacher.exercisebank.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.databinding.FragmentChapterBinding;
import com.belderen.teacher.examination.entity.MenuItemInfo;
import com.belderen.teacher.examination.ui.menu.TypeMenu;
import com.belderen.teacher.contract3.TextBookContract;
import com.belderen.teacher.event3.HasTypeCount;
import com.belderen.teacher.exercisebank.entity.TextBookChapterEntity;
import com.belderen.teacher.exercisebank.entity.TextBookEntity;
import com.belderen.teacher.exercisebank.ui.activity.SelectExerciseActivity;
import com.belderen.teacher.exercisebank.ui.view.ChapterLevelNodeViewBinder;
import com.belderen.teacher.exercisebank.ui.view.ChapterLevelViewBinderFactory;
import com.belderen.teacher.newreport.view.treeview.TreeNode2;
import com.belderen.teacher.newreport.view.treeview.TreeView;

import java.util.ArrayList;
import java.util.List;

public class ChapterFragment extends BaseFragment implements TextBookContract.Presenter {

    private FragmentChapterBinding binding;

    // 教材ID
    private int textBookId = -100;
    private TreeView treeView;
    /**
     * Read from the fragment arguments and forwarded unchanged to SelectExerciseActivity.
     */
    private int eduStageId;
    private String textBookName;
    /**
     * Injected through setPresenter. While it is null, requestChapters and requestTextBooks do
     * nothing, not even show loading.
     */
    private TextBookContract.View2 presenter;
    /**
     * Replaced only by a non-empty successful load; it feeds the textbook menu.
     */
    private List<TextBookEntity> textBooks = new ArrayList<>();

    @Override
    public void initView() {
        // Kept hidden until textbooks load successfully, at which point onTextBooksLoaded shows
        // it.
        binding.llMenuContainer.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChapterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment must be created with newInstance; otherwise getArguments returns null and
        // this line throws.
        eduStageId = getArguments().getInt("arg_edu_stage_id");
    }

    private void requestChapters(int textBookId) {
        if (null != presenter) {
            // Each showLoading is paired with the hideLoading at the start of the matching load
            // callback.
            showLoading();
            presenter.loadTextBookTree(textBookId);
        }
    }

    private void requestTextBooks() {
        if (null != presenter) {
            showLoading();
            presenter.loadTextBooks();
        }
    }

    /**
     * Depth-first builder. Every entity becomes a child of node at level i, and its own
     * sub-entries are built at i + 1 before the child is attached. For example, a section at level
     * 1 puts its subsections at level 2.
     */
    private void addChapterInfoNodes(List<TextBookChapterEntity.ChapterInfoEntity> textBookChapters,
                                     TreeNode2 node, int i) {
        for (TextBookChapterEntity.ChapterInfoEntity entity : textBookChapters) {
            TreeNode2 childNode = new TreeNode2(entity);
            childNode.setLevel(i);
            List<TextBookChapterEntity.ChapterInfoEntity> treeResponses = entity.getTreeResponses();
            if (null != treeResponses && !treeResponses.isEmpty()) {
                addChapterInfoNodes(treeResponses, childNode, i + 1);
            }
            node.addChild(childNode);
        }
    }

    /**
     * Top-level chapters keep their sub-entries in getChapterTreeResponses, while nested entries
     * use getTreeResponses. Those sub-entries therefore start one level below i.
     */
    private void addChapterNodes(List<TextBookChapterEntity> list, TreeNode2 node, int i) {
        for (TextBookChapterEntity entity : list) {
            TreeNode2 childNode = new TreeNode2(entity);
            childNode.setLevel(i);
            List<TextBookChapterEntity.ChapterInfoEntity> treeResponses = entity.getChapterTreeResponses();
            if (null != treeResponses && !treeResponses.isEmpty()) {
                addChapterInfoNodes(treeResponses, childNode, i + 1);
            }
            node.addChild(childNode);
        }
    }

    public static ChapterFragment newInstance(int eduStageId) {
        ChapterFragment fragment = new ChapterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_edu_stage_id", eduStageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 收集树节点下所有叶子章节的ID
     *
     * @param treeNode 根节点
     */
    private ArrayList<Long> collectChapterIds(TreeNode2 treeNode) {
        // The result is never null; it is empty when no leaf under the node holds a
        // ChapterInfoEntity.
        ArrayList<Long> chapterIds = new ArrayList<>();
        collectLeafIds(treeNode, chapterIds);
        return chapterIds;
    }

    /**
     * Walks depth-first and keeps the order of children. A leaf that holds a top-level
     * TextBookChapterEntity adds nothing. Example: a node with leaf A and branch B holding leaves
     * B1 and B2 yields A, B1, B2.
     */
    private void collectLeafIds(TreeNode2 treeNode, List<Long> chapterIds) {
        if (treeNode.getChildren().isEmpty()) {
            Object value = treeNode.getValue();
            if (value instanceof TextBookChapterEntity.ChapterInfoEntity) {
                TextBookChapterEntity.ChapterInfoEntity entity = (TextBookChapterEntity.ChapterInfoEntity) value;
                chapterIds.add(entity.getChapterId());
            }
        } else {
            for (TreeNode2 childNode : treeNode.getChildren()) {
                collectLeafIds(childNode, chapterIds);
            }
        }
    }

    private void showChapters(List<TextBookChapterEntity> list) {
        if (null != list && list.size() > 0) {
            renderTree(list);
        } else {
            // A null or empty chapter list shows an empty state whose retry reloads the chapters
            // of the current textbook.
            showStatusView(0, getString(R.string.common_data_empty), "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestChapters(textBookId);
                }
            });
        }
    }

    private void showTextBooks(List<TextBookEntity> textBookEntityList) {
        if (null != textBookEntityList && textBookEntityList.size() > 0) {
            this.textBooks = textBookEntityList;
            for (TextBookEntity entity : textBookEntityList) {
                if (entity.isDefault()) {
                    textBookId = entity.getTextBookId();
                    textBookName = entity.getTextBookName();
                    break;
                }
            }
            // textBookId still holds -100 only if no entry is marked default and no textbook was
            // chosen earlier. A value kept from an earlier load or menu choice stays in place.
            if (textBookId == -100) {
                textBookId = textBookEntityList.get(0).getTextBookId();
                textBookName = textBookEntityList.get(0).getTextBookName();
            }
            binding.tvMenuName.setText(textBookName);

            requestChapters(textBookId);
        } else {
            // An empty textbook list shows an empty state whose retry asks for the textbooks
            // again.
            showStatusView(0, getString(R.string.common_data_empty), "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestTextBooks();
                }
            });
        }
    }

    private void renderTree(List<TextBookChapterEntity> list) {
        // Without a host context the fragment is detached, so the tree is not built.
        if (getHostContext() == null) {
            return;
        }

        // Clears the previous tree so that reloading after a textbook change replaces it rather
        // than stacking a second one.
        binding.rlTreeViewContainer.removeAllViews();
        TreeNode2 root = TreeNode2.root();
        // Top-level chapters hang off the root at level 0.
        addChapterNodes(list, root, 0);
        ChapterLevelViewBinderFactory factory =
                new ChapterLevelViewBinderFactory(new ChapterLevelNodeViewBinder.ChapterEditListener() {
                    @Override
                    public void onEditClick(int position, TreeNode2 node) {
                        Bundle bundle = new Bundle();
                        // The array is put under "chapterIds" inside the loop, so a node with no
                        // leaf chapter IDs starts the activity without that key.
                        ArrayList<Long> chapterIds = collectChapterIds(node);
                        if (null != chapterIds) {
                            int size = chapterIds.size();
                            long[] value = new long[size];
                            for (int i = 0; i < size; i++) {
                                value[i] = chapterIds.get(i);
                                bundle.putLongArray("chapterIds", value);
                            }
                        }
                        bundle.putInt("type", 1);
                        bundle.putInt("arg_edu_stage_id", eduStageId);
                        startActivityWithBundle(SelectExerciseActivity.class, bundle);
                    }
                });
        // A new TreeView is created on every render; the field keeps only the latest one.
        treeView = new TreeView(root, getHostContext(), factory);

        View view = treeView.getView();
        view.setBackgroundColor(ContextCompat.getColor(getHostContext(), R.color.white));
        // Fills the container width and wraps the tree's height.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.rlTreeViewContainer.addView(view);
    }

    /**
     * 显示菜单列表
     */
    private void showTextBookMenu(View containerLayout, ImageView ivArrow, int selectedId) {
        List<MenuItemInfo> menuItems = new ArrayList<>();
        MenuItemInfo menuItemInfo;
        // One menu entry per loaded textbook, in list order, with the textbook ID as the menu ID.
        int size = textBooks.size();
        for (int i = 0; i < size; i++) {
            menuItemInfo = new MenuItemInfo();
            menuItemInfo.setId(textBooks.get(i).getTextBookId());
            menuItemInfo.setName(textBooks.get(i).getTextBookName());
            menuItems.add(menuItemInfo);
        }
        TypeMenu typeMenu = new TypeMenu();
        typeMenu.show(getHostContext(), containerLayout, selectedId, menuItems);
        typeMenu.setCallBack(new TypeMenu.OnMenuSelectListener() {
            @Override
            public void onMenuItemSelected(int typeId, String name) {
                // selectedId is the textbook that was current when the menu opened, so choosing it
                // again triggers no reload.
                if (selectedId == typeId) {
                    return;
                }
                textBookId = typeId;
                textBookName = name;
                binding.tvMenuName.setText(textBookName);
                requestChapters(textBookId);
            }

            @Override
            public void onDismiss() {
                if (null != ivArrow) {
                    Animation animation = AnimationUtils.loadAnimation(getHostContext(), R.anim.rotation_down);
                    animation.setInterpolator(new LinearInterpolator());
                    ivArrow.startAnimation(animation);
                }
            }
        });

        // The arrow rotates up when the menu opens and back down in onDismiss.
        Animation animation = AnimationUtils.loadAnimation(getHostContext(), R.anim.rotation_up);
        animation.setInterpolator(new LinearInterpolator());
        ivArrow.startAnimation(animation);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Loading the textbooks starts the whole chain: textbooks, then the chosen textbook's
        // chapters.
        requestTextBooks();
    }

    @OnClick({R.id.ll_menu_container})
    public void onClick(View view) {
        // Bound through ChapterFragment_ViewBinding, which debounces the click.
        if (view.getId() == R.id.ll_menu_container) {
            showTextBookMenu(view, binding.ivMenuArrow, textBookId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, binding is null, which the load callbacks check so late results touch no
        // destroyed views.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setPresenter(TextBookContract.View2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public View getStatusTargetView() {
        // Empty and error status views are placed over the tree container.
        return binding.rlTreeViewContainer;
    }

    @Override
    public void onTextBooksLoaded(boolean success, String error, List<TextBookEntity> textBookEntityList) {
        // Loading is hidden before the binding check, so it is cleared even if the view is already
        // gone.
        hideLoading();
        if (binding == null) {
            return;
        }
        if (success) {
            // The menu is shown on any successful load, including one that returned no textbooks.
            binding.llMenuContainer.setVisibility(View.VISIBLE);
            showTextBooks(textBookEntityList);
        } else {
            showStatusView(0, TextUtils.isEmpty(error) ? getString(R.string.common_data_empty) : error,
                    "", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestTextBooks();
                        }
                    });
        }
    }

    @Override
    public void onChaptersLoaded(boolean success, String error, List<TextBookChapterEntity> textBookChapterEntityList) {
        hideLoading();
        if (success) {
            if (binding != null) {
                showChapters(textBookChapterEntityList);
            }
        } else {
            if (binding != null) {
                showStatusView(0, TextUtils.isEmpty(error) ? getString(R.string.common_data_empty) : error,
                        "", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestChapters(textBookId);
                            }
                        });
            }
            // On failure this event is posted even when the view no longer exists.
            HasTypeCount hasTypeCount = new HasTypeCount();
            hasTypeCount.setHasTypeList(0);
            ClientHolder.getClient().post(hasTypeCount);
        }
    }
}
