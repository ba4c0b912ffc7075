/*
 * Turns a response body into the requested model after checking its common status field. The body
 * is read once as text and parsed as ResponseEntity. A negative status becomes a thrown
 * ServerException; otherwise the same text is parsed again into the target type.
 */
package com.belderen.teacher.api.converter;

import com.google.gson.Gson;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ServerException;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * <br> 使用Gson把服务器返回的数据实体转化成实体类model
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so this one string is reused for every parse below.
        String response = value.string();
        try {
            ResponseEntity httpResult = gson.fromJson(response, ResponseEntity.class);
            //status 小于 0 表示服务器返回错误
            if (httpResult.getStatus() < 0) {
                ServerException apiException = new ServerException();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // If status or msg is absent, the JSONException is printed and the exception
                    // is still thrown, with code left at 0 or message left null.
                    apiException.code = jsonObject.getInt("status");
                    apiException.message = jsonObject.getString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                throw apiException;
            } else {
                return gson.fromJson(response, type);
            }
        } finally {
            // Runs on both the success path and the throwing path.
            value.close();
        }
    }
}
