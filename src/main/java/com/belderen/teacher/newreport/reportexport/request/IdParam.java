/*
 * Request body wrapping a single int id, written only through its setter.
 */
package com.belderen.teacher.newreport.reportexport.request;

import com.belderen.teacher.api.RequestParam;

public class IdParam extends RequestParam {
  private int id;

  public void setId(int id) {
    this.id = id;
  }
}
