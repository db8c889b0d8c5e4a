/*
 * Checks under Robolectric that fixed numeric resource ids still resolve: one string id must give
 * androidx.startup, and the generated R.drawable.message constant must equal the given literal id.
 */
package com.peltatro.peltatro_im;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {
    @Test
    public void numericIdsResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("androidx.startup", context.getString(2131623963));
        assertEquals(R.drawable.message, 2131165320);
    }
}
