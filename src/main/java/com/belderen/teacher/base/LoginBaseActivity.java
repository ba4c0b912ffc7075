package com.belderen.teacher.base;

import android.os.Bundle;

import com.belderen.teacher.component.prefs.SessionManager;

/**
 * Activity基类.
 */
public abstract class LoginBaseActivity extends BaseActivity {

  public SessionManager prefs;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set after super.onCreate, so prefs is null before that point.
    prefs = SessionManager.getInstance();
  }
}
