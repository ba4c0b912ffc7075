/*
 * Holds typed references to the views of the menu_report_search_config_layout resource: two
 * EditText inputs with their title and search TextViews, their LinearLayout rows, and a divider.
 * inflate creates the layout unattached, adds it to a parent if asked, and hands the root to bind.
 * bind looks up every child by ID and builds the binding only when all of them are present.
 * Otherwise it throws, naming the first missing ID. All fields are final and set once in the
 * private constructor.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class MenuReportSearchConfigLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etHuiKeNo;

  @NonNull
  public final EditText etStudentName;

  /**
   * This field is a nested binding for the divider, built by DividerStyle1Binding.bind from the
   * view found under the line ID, rather than the raw view.
   */
  @NonNull
  public final DividerStyle1Binding line;

  @NonNull
  public final LinearLayout llHuiKeNo;

  @NonNull
  public final LinearLayout llStudentName;

  @NonNull
  public final TextView tvHuiKeNoTitle;

  @NonNull
  public final TextView tvHuiKeSearch;

  @NonNull
  public final TextView tvStudentNameTitle;

  @NonNull
  public final TextView tvStudentSearch;

  private MenuReportSearchConfigLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etHuiKeNo, @NonNull EditText etStudentName, @NonNull DividerStyle1Binding line,
      @NonNull LinearLayout llHuiKeNo, @NonNull LinearLayout llStudentName,
      @NonNull TextView tvHuiKeNoTitle, @NonNull TextView tvHuiKeSearch,
      @NonNull TextView tvStudentNameTitle, @NonNull TextView tvStudentSearch) {
    this.root = rootView;
    this.etHuiKeNo = etHuiKeNo;
    this.etStudentName = etStudentName;
    this.line = line;
    this.llHuiKeNo = llHuiKeNo;
    this.llStudentName = llStudentName;
    this.tvHuiKeNoTitle = tvHuiKeNoTitle;
    this.tvHuiKeSearch = tvHuiKeSearch;
    this.tvStudentNameTitle = tvStudentNameTitle;
    this.tvStudentSearch = tvStudentSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuReportSearchConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuReportSearchConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters while bind
    // still receives the layout root. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.menu_report_search_config_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuReportSearchConfigLayoutBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it still holds the ID whose lookup
    // returned null.
    int id;
    // In this labeled block any missing view jumps to the throw below. Only a complete set of
    // lookups reaches the return.
    missingId: {
      id = R.id.et_hui_ke_no;
      EditText etHuiKeNo = rootView.findViewById(id);
      if (etHuiKeNo == null) {
        break missingId;
      }

      id = R.id.et_student_name;
      EditText etStudentName = rootView.findViewById(id);
      if (etStudentName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      // The view is wrapped only after its null check, so DividerStyle1Binding.bind is never
      // handed null from this lookup.
      DividerStyle1Binding binding_line = DividerStyle1Binding.bind(line);

      id = R.id.ll_hui_ke_no;
      LinearLayout llHuiKeNo = rootView.findViewById(id);
      if (llHuiKeNo == null) {
        break missingId;
      }

      id = R.id.ll_student_name;
      LinearLayout llStudentName = rootView.findViewById(id);
      if (llStudentName == null) {
        break missingId;
      }

      id = R.id.tv_hui_ke_no_title;
      TextView tvHuiKeNoTitle = rootView.findViewById(id);
      if (tvHuiKeNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_hui_ke_search;
      TextView tvHuiKeSearch = rootView.findViewById(id);
      if (tvHuiKeSearch == null) {
        break missingId;
      }

      id = R.id.tv_student_name_title;
      TextView tvStudentNameTitle = rootView.findViewById(id);
      if (tvStudentNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_student_search;
      TextView tvStudentSearch = rootView.findViewById(id);
      if (tvStudentSearch == null) {
        break missingId;
      }

      return new MenuReportSearchConfigLayoutBinding((LinearLayout) rootView, etHuiKeNo,
          etStudentName, binding_line, llHuiKeNo, llStudentName, tvHuiKeNoTitle, tvHuiKeSearch,
          tvStudentNameTitle, tvStudentSearch);
    }
    // Example: if et_student_name is absent, the block exits with id set to that ID.
    // getResourceName turns it into its full resource name, and the message is the fixed prefix
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
