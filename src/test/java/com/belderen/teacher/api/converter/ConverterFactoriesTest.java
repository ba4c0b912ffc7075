/*
 * Checks the response converter from ConverterFactories. convert() builds a Retrofit instance that
 * is never contacted, asks the factory for a converter of ResponseEntity<List<String>>, and feeds
 * it a JSON string. The tests show that status 0 gives a successful entity, with or without data.
 * A positive status gives a failed entity that keeps its msg. Only a negative status throws
 * ServerException.
 */
package com.belderen.teacher.api.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ServerException;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The response converter reads the {status, msg, data} envelope: success and empty answers become
 * entities, a negative status becomes a ServerException.
 */
public class ConverterFactoriesTest {

    /**
     * An anonymous TypeToken subclass keeps the full generic type at runtime, which a class
     * literal such as ResponseEntity.class cannot express.
     */
    private static final Type LIST_TYPE = new TypeToken<ResponseEntity<List<String>>>() { }.getType();

    private ResponseEntity<List<String>> convert(String json) throws Exception {
        // Retrofit.Builder insists on a base URL even though nothing is requested here.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/").build();
        @SuppressWarnings("unchecked")
        Converter<ResponseBody, ResponseEntity<List<String>>> converter =
                (Converter<ResponseBody, ResponseEntity<List<String>>>) ConverterFactories.create()
                        .responseBodyConverter(LIST_TYPE, new Annotation[0], retrofit);
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void successEnvelopeCarriesTheData() throws Exception {
        ResponseEntity<List<String>> entity = convert("{\"status\":0,\"msg\":\"ok\",\"data\":[\"a\",\"b\"]}");
        assertTrue(entity.isSuccess());
        assertFalse(entity.isEmpty());
        assertEquals("b", entity.getData().get(1));
    }

    @Test
    public void emptyEnvelopeIsNoError() throws Exception {
        ResponseEntity<List<String>> entity = convert("{\"status\":0,\"msg\":\"no data\",\"data\":[]}");
        assertTrue(entity.isSuccess());
        assertTrue(entity.isEmpty());

        // Status 3 with no data comes back as a failed but empty entity rather than an exception;
        // only negative values throw.
        ResponseEntity<List<String>> failed = convert("{\"status\":3,\"msg\":\"not found\"}");
        assertFalse(failed.isSuccess());
        assertTrue(failed.isEmpty());
        assertEquals("not found", failed.getMsg());
    }

    @Test
    public void negativeStatusThrowsServerException() throws Exception {
        try {
            // Status -5 reaches the exception as its code, with msg as its message.
            convert("{\"status\":-5,\"msg\":\"server down\",\"data\":null}");
            fail("a negative status must throw");
        } catch (ServerException e) {
            assertEquals(-5, e.code);
            assertEquals("server down", e.message);
        }
    }
}
