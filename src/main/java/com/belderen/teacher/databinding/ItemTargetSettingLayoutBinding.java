/*
 * Inflates item_target_setting_layout and keeps typed references to fifteen of its views: six edit
 * fields, three linear layouts, four text views and two views typed only as View. Callers get it
 * through an inflate overload or by calling bind on an existing view. bind does every lookup
 * first, so it either returns a complete object or throws, and no partly filled binding is ever
 * handed out.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * Fields are public and final, so callers use them directly and cannot swap in other views after
 * construction.
 */
public final class ItemTargetSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText doubleFirstEdit;

  @NonNull
  public final EditText doubleSecondEdit;

  @NonNull
  public final EditText doubleThirdEdit;

  @NonNull
  public final EditText firstEdit;

  @NonNull
  public final EditText secondEdit;

  @NonNull
  public final EditText thirdEdit;

  /**
   * Declared as plain View, so bind accepts any widget type under the icon id, and callers must
   * cast to use type-specific methods.
   */
  @NonNull
  public final View iconView;

  /**
   * Same as iconView: any view type under the line id satisfies bind.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout doubleLevelLayout;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView firstTypeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView secondTypeText;

  @NonNull
  public final TextView teacherNameText;

  /**
   * Private, so only bind can supply the arguments, each already checked for null.
   */
  private ItemTargetSettingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText doubleFirstEdit, @NonNull EditText doubleSecondEdit,
      @NonNull EditText doubleThirdEdit, @NonNull EditText firstEdit,
      @NonNull EditText secondEdit, @NonNull EditText thirdEdit, @NonNull View iconView,
      @NonNull View lineView, @NonNull LinearLayout doubleLevelLayout,
      @NonNull LinearLayout levelLayout, @NonNull LinearLayout typeLayout,
      @NonNull TextView firstTypeText, @NonNull TextView nameText,
      @NonNull TextView secondTypeText, @NonNull TextView teacherNameText) {
    this.rootView = rootView;
    this.doubleFirstEdit = doubleFirstEdit;
    this.doubleSecondEdit = doubleSecondEdit;
    this.doubleThirdEdit = doubleThirdEdit;
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.thirdEdit = thirdEdit;
    this.iconView = iconView;
    this.lineView = lineView;
    this.doubleLevelLayout = doubleLevelLayout;
    this.levelLayout = levelLayout;
    this.typeLayout = typeLayout;
    this.firstTypeText = firstTypeText;
    this.nameText = nameText;
    this.secondTypeText = secondTypeText;
    this.teacherNameText = teacherNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, even when inflate also added it to a parent.
    return rootView;
  }

  @NonNull
  public static ItemTargetSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the root then gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent keeps the parent's layout params and returns
    // the layout root itself, which bind requires; the optional attach is done by addView below.
    View root = inflater.inflate(R.layout.item_target_setting_layout, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetSettingLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Fifteen lookups run in a fixed order, each writing id first; the first null result jumps
    // past the return to the throw below, so a layout missing several views reports only the
    // earliest one in this sequence.
    missingId: {
      id = R.id.et_double_first;
      EditText doubleFirstEdit = rootView.findViewById(id);
      if (doubleFirstEdit == null) {
        break missingId;
      }

      id = R.id.et_double_second;
      EditText doubleSecondEdit = rootView.findViewById(id);
      if (doubleSecondEdit == null) {
        break missingId;
      }

      id = R.id.et_double_third;
      EditText doubleThirdEdit = rootView.findViewById(id);
      if (doubleThirdEdit == null) {
        break missingId;
      }

      id = R.id.et_first;
      EditText firstEdit = rootView.findViewById(id);
      if (firstEdit == null) {
        break missingId;
      }

      id = R.id.et_second;
      EditText secondEdit = rootView.findViewById(id);
      if (secondEdit == null) {
        break missingId;
      }

      id = R.id.et_third;
      EditText thirdEdit = rootView.findViewById(id);
      if (thirdEdit == null) {
        break missingId;
      }

      id = R.id.icon;
      View iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_double_level;
      LinearLayout doubleLevelLayout = rootView.findViewById(id);
      if (doubleLevelLayout == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout levelLayout = rootView.findViewById(id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.tv_first_type;
      TextView firstTypeText = rootView.findViewById(id);
      if (firstTypeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_second_type;
      TextView secondTypeText = rootView.findViewById(id);
      if (secondTypeText == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView teacherNameText = rootView.findViewById(id);
      if (teacherNameText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new ItemTargetSettingLayoutBinding((RelativeLayout) rootView, doubleFirstEdit,
          doubleSecondEdit, doubleThirdEdit, firstEdit, secondEdit, thirdEdit, iconView, lineView,
          doubleLevelLayout, levelLayout, typeLayout, firstTypeText, nameText, secondTypeText,
          teacherNameText);
    }
    // The numeric id becomes its full resource name here, giving a readable message for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
