package com.belderen.teacher.api;

/**
 * Base of every request body; serialized to JSON by GsonRequestBodyConverter. Endpoints that take
 * no parameters get a plain instance.
 */
public class RequestParam {
}
