/*
 * Turns a LinearLayout-rooted menu layout into ten typed references: a CheckBox, an EditText, a
 * FrameLayout, two LinearLayouts, two TextViews, a CircularProgressBar, a RecyclerView and a
 * SegmentTabLayoutFB. The path is inflate, then bind, then the private constructor. bind checks
 * each id in turn and throws on the first one it cannot find, so a returned binding never holds a
 * null field. Callers must use the same view tree that was bound; a binding made from one
 * inflation does not see views from another.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SegmentTabLayoutFB;
import com.belderen.teacher.view.progress.CircularProgressBar;

public final class MenuChooseStudentLayoutBinding implements ViewBinding {
  /**
   * Holds the tree root passed to bind, typed as LinearLayout; the child fields are all
   * descendants found from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFavorite;

  /**
   * Found under et_name. The EditText type is enforced by the assignment in bind, so a plain
   * TextView with that id would fail with ClassCastException.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llStudentName;

  @NonNull
  public final TextView loadingMsg;

  @NonNull
  public final CircularProgressBar loadingProgress;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SegmentTabLayoutFB tabLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only bind calls this, and it passes references already checked for null in the same order as
   * the fields.
   */
  private MenuChooseStudentLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFavorite,
      @NonNull EditText etName, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout llStudentName, @NonNull TextView loadingMsg,
      @NonNull CircularProgressBar loadingProgress, @NonNull LinearLayout loadingView,
      @NonNull RecyclerView recyclerView, @NonNull SegmentTabLayoutFB tabLayout,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.cbFavorite = cbFavorite;
    this.etName = etName;
    this.flContainer = flContainer;
    this.llStudentName = llStudentName;
    this.loadingMsg = loadingMsg;
    this.loadingProgress = loadingProgress;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuChooseStudentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_ attributes from XML
    // are dropped and the caller must add the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuChooseStudentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's LayoutParams while returning the
    // layout root. When attachToParent is true, parent must be non-null, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.menu_choose_student_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuChooseStudentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // findViewById searches the root and all its descendants. If an id appears more than once, the
    // first match in the tree is the one bound.
    missingId: {
      id = R.id.cb_favorite;
      CheckBox cbFavorite = rootView.findViewById(id);
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ll_student_name;
      LinearLayout llStudentName = rootView.findViewById(id);
      if (llStudentName == null) {
        break missingId;
      }

      id = R.id.loading_msg;
      TextView loadingMsg = rootView.findViewById(id);
      if (loadingMsg == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      CircularProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayoutFB tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new MenuChooseStudentLayoutBinding((LinearLayout) rootView, cbFavorite, etName,
          flContainer, llStudentName, loadingMsg, loadingProgress, loadingView, recyclerView,
          tabLayout, tvSearch);
    }
    // id is the last value assigned before the break. For example, if et_name and tv_search are
    // both missing, it is et_name's id, because et_name is checked second, right after
    // cb_favorite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
