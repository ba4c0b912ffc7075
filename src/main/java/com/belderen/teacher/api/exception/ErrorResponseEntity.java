/*
 * A ResponseEntity whose type argument is String, adding no members of its own.
 */
package com.belderen.teacher.api.exception;

import com.belderen.teacher.api.ResponseEntity;

public class ErrorResponseEntity extends ResponseEntity<String>{
}
