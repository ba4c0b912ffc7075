package kotlinx.coroutines.o4;

import e.b1;
import e.d3.w.l;
import e.d3.x.l0;
import e.k;
import e.l2;
import e.m;

import i.d.a.d_2;

import java.util.List;
import java.util.concurrent.CancellationException;

public final class b_2 {
    /**
     * Runs the test body against the given test context and fails if any exception
     * other than a cancellation was recorded by the context.
     */
    @k(
        level = m.WARNING,
        message = "This API has been deprecated to integrate with Structured Concurrency.",
        replaceWith = @b1(
            expression = "testContext.runBlockingTest(testBody)",
            imports = "kotlin.coroutines.test"
        )
    )
    public static final void a(@d_2 a_2 testContext, @d_2 l<? super a_2, l2> testBody) {
        // The body runs to completion before the recorded exceptions are read, so failures it
        // records are all checked here.
        testBody.invoke(testContext);
        List<Throwable> exceptions = testContext.L();
        boolean onlyCancellations = true;
        // Cancellations are tolerated. Any other recorded exception fails the run, and an empty
        // list passes.
        for (Throwable exception : exceptions) {
            if (!(exception instanceof CancellationException)) {
                onlyCancellations = false;
                break;
            }
        }
        if (!onlyCancellations) {
            // The message lists every recorded exception, cancellations included.
            throw new AssertionError(l0.C("Coroutine encountered unhandled exceptions:\n", testContext.L()));
        }
    }

    // Default-argument variant: bit 0 of the mask replaces the context with a fresh one.
    public static void b(a_2 testContext, l testBody, int mask, Object unused) {
        // When bit 0 is set, the passed context is ignored and a new one is built.
        a((mask & 1) != 0 ? new a_2(null, 1, null) : testContext, testBody);
    }
}
