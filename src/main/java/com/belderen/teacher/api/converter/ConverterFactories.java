/*
 * Supplies Retrofit with Gson-backed body converters that all share one Gson instance. For request
 * bodies it looks up the TypeAdapter for the parameter type at once and hands it to
 * GsonRequestBodyConverter. For response bodies it passes the raw Type to
 * GsonResponseBodyConverter, which parses when a body arrives.
 */
package com.belderen.teacher.api.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * <br>自定义 Converter
 */
public final class ConverterFactories extends Converter.Factory{

    private final Gson gson;

    public static ConverterFactories create() {
        // Uses a default Gson with no custom adapters registered.
        return create(new Gson());
    }

    public static ConverterFactories create(Gson gson) {
        return new ConverterFactories(gson);
    }

    private ConverterFactories(Gson gson) {
        // Failing here means neither converter can be built around a null Gson.
        if (gson == null) throw new NullPointerException("Gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                 Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?>  adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                  Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(gson, type);
    }
}
