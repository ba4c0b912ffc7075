package com.belderen.backend;

/**
 * One endpoint of the backend stand-in. Returns the reply body: a Reply envelope (JsonObject),
 * a Reply.Raw for an image or a file, or any object Gson can write.
 */
public interface Handler {
    Object handle(Call call) throws Exception;
}
