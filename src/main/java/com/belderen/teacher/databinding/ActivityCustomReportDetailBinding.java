/*
 * Binds the custom report detail layout to one holder of typed, non-null fields. The holder covers
 * a LinearLayout root with a toolbar, nine text views, three image views, three nested
 * LinearLayouts, two plain views, a WebProgress and a web view. inflate builds the tree from the
 * layout resource and hands its root to bind, which resolves twenty views by id in a fixed order
 * and stops at the first one that is absent. The container field is not looked up: it is the root
 * itself, so it and getRoot() return the same object. Every field is set once, in the private
 * constructor, which only bind calls.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.WebProgress;
import com.tencent.smtt.sdk.WebView;

public final class ActivityCustomReportDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(); the same object is also stored in the public
   * container field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgCover;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCatalogArrow;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCatalog;

  @NonNull
  public final LinearLayout llConfig;

  @NonNull
  public final LinearLayout llTopContainer;

  /**
   * The field's type is the app's own WebProgress class, so the view at pb_progress must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WebProgress pbProgress;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvCalIng;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvChooseGroup;

  @NonNull
  public final TextView tvChooseRole;

  @NonNull
  public final TextView tvChooseSubject;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecalculate;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSection;

  /**
   * The type comes from the imported com.tencent.smtt.sdk package, not android.webkit, so the view
   * declared at web_view must be of that class for bind to succeed.
   */
  @NonNull
  public final WebView webView;

  private ActivityCustomReportDetailBinding(@NonNull LinearLayout rootView, @NonNull View bgCover,
      @NonNull LinearLayout container, @NonNull ImageView ivBack,
      @NonNull ImageView ivCatalogArrow, @NonNull ImageView ivFinish, @NonNull View line,
      @NonNull LinearLayout llCatalog, @NonNull LinearLayout llConfig,
      @NonNull LinearLayout llTopContainer, @NonNull WebProgress pbProgress,
      @NonNull Toolbar toolBar, @NonNull TextView tvCalIng, @NonNull TextView tvCatalog,
      @NonNull TextView tvChooseGroup, @NonNull TextView tvChooseRole,
      @NonNull TextView tvChooseSubject, @NonNull TextView tvName,
      @NonNull TextView tvRecalculate, @NonNull TextView tvSearch, @NonNull TextView tvSection,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.container = container;
    this.ivBack = ivBack;
    this.ivCatalogArrow = ivCatalogArrow;
    this.ivFinish = ivFinish;
    this.line = line;
    this.llCatalog = llCatalog;
    this.llConfig = llConfig;
    this.llTopContainer = llTopContainer;
    this.pbProgress = pbProgress;
    this.toolBar = toolBar;
    this.tvCalIng = tvCalIng;
    this.tvCatalog = tvCatalog;
    this.tvChooseGroup = tvChooseGroup;
    this.tvChooseRole = tvChooseRole;
    this.tvChooseSubject = tvChooseSubject;
    this.tvName = tvName;
    this.tvRecalculate = tvRecalculate;
    this.tvSearch = tvSearch;
    this.tvSection = tvSection;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates without attaching so the returned view is always the layout's own root. Passing the
    // parent still lets it supply layout parameters. Attaching is then done by hand when
    // attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_custom_report_detail, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomReportDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, so when several ids are missing the exception names the
      // earliest. For example, if both bg_cover and web_view are absent, bg_cover is reported and
      // web_view is never looked up.
      id = R.id.bg_cover;
      View bgCover = rootView.findViewById(id);
      if (bgCover == null) {
        break missingId;
      }

      // Taken from the root instead of by id, so this step has no missing-view case. A root that
      // is not a LinearLayout throws ClassCastException here, before any later lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_catalog_arrow;
      ImageView ivCatalogArrow = rootView.findViewById(id);
      if (ivCatalogArrow == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_catalog;
      LinearLayout llCatalog = rootView.findViewById(id);
      if (llCatalog == null) {
        break missingId;
      }

      id = R.id.ll_config;
      LinearLayout llConfig = rootView.findViewById(id);
      if (llConfig == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = rootView.findViewById(id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      WebProgress pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_cal_ing;
      TextView tvCalIng = rootView.findViewById(id);
      if (tvCalIng == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = rootView.findViewById(id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tv_choose_group;
      TextView tvChooseGroup = rootView.findViewById(id);
      if (tvChooseGroup == null) {
        break missingId;
      }

      id = R.id.tv_choose_role;
      TextView tvChooseRole = rootView.findViewById(id);
      if (tvChooseRole == null) {
        break missingId;
      }

      id = R.id.tv_choose_subject;
      TextView tvChooseSubject = rootView.findViewById(id);
      if (tvChooseSubject == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recalculate;
      TextView tvRecalculate = rootView.findViewById(id);
      if (tvRecalculate == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and container hold the same
      // reference.
      return new ActivityCustomReportDetailBinding((LinearLayout) rootView, bgCover, container,
          ivBack, ivCatalogArrow, ivFinish, line, llCatalog, llConfig, llTopContainer, pbProgress,
          toolBar, tvCalIng, tvCatalog, tvChooseGroup, tvChooseRole, tvChooseSubject, tvName,
          tvRecalculate, tvSearch, tvSection, webView);
    }
    // Reached only through a break, when id still holds the id that failed. getResourceName turns
    // it into a package-qualified name of the form package:id/name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
