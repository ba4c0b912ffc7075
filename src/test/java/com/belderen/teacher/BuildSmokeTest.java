/*
 * Robolectric test that creates the application in a simulated Android environment and checks its
 * package name. It fails if the application cannot be created or if its package differs from
 * com.belderen.teacher.
 */
package com.belderen.teacher;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void appResourcesLoad() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.belderen.teacher", app.getPackageName());
    }
}
