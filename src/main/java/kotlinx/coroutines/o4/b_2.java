package kotlinx.coroutines.o4;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.test.TestCoroutineContext;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.concurrent.CancellationException;

public final class b_2 {
    /**
     * Runs the test body against the given test context and fails if any exception
     * other than a cancellation was recorded by the context.
     */
    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "This API has been deprecated to integrate with Structured Concurrency.",
        replaceWith = @ReplaceWith(
            expression = "testContext.runBlockingTest(testBody)",
            imports = "kotlin.coroutines.test"
        )
    )
    public static final void a(@NotNull TestCoroutineContext testContext, @NotNull Function1<? super TestCoroutineContext, Unit> testBody) {
        // The body runs to completion before the recorded exceptions are read, so failures it
        // records are all checked here.
        testBody.invoke(testContext);
        List<Throwable> exceptions = testContext.getExceptions();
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
            throw new AssertionError(Intrinsics.stringPlus("Coroutine encountered unhandled exceptions:\n", testContext.getExceptions()));
        }
    }

    // Default-argument variant: bit 0 of the mask replaces the context with a fresh one.
    public static void b(TestCoroutineContext testContext, Function1 testBody, int mask, Object unused) {
        // When bit 0 is set, the passed context is ignored and a new one is built.
        a((mask & 1) != 0 ? new TestCoroutineContext() : testContext, testBody);
    }
}
