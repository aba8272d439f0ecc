/*
 * Checks how SdkManager.Load reads a comma-separated SDK list and when it rebuilds SDK objects. It
 * uses the shared singleton, which app start has already filled.
 */
package reset.com.unity2android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.wooduan.wdsdk.wdsdk_stub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {
    private final SdkManager manager = SdkManager.getInstance();

    @Test
    public void sameListIsReloadedOnlyWhenForced() {
        manager.Load("stub");
        ISdk loaded = manager.GetSDK("stub");
        manager.Load("stub");
        // Loading the same list again without the force flag keeps the existing instance. Passing
        // true builds a new one.
        assertSame(loaded, manager.GetSDK("stub"));
        manager.Load("stub", true);
        assertNotSame(loaded, manager.GetSDK("stub"));
    }

    @Test
    public void missingAndEmptyNamesLoadNothingAndSpacedNamesAreTrimmed() {
        manager.Load(", missing , stub ");
        final List<ISdk> loaded = new ArrayList<>();
        manager.AllSDKDo(new IDoToSdk() {
            @Override
            public void DoToSdk(ISdk sdk) {
                loaded.add(sdk);
            }
        });
        assertTrue(manager.GetSDK("stub") instanceof wdsdk_stub);
        assertNull(manager.GetSDK("missing"));
        // The blank entry and the unknown name add nothing, and " stub " is found once trimmed, so
        // exactly one SDK is visited.
        assertEquals(1, loaded.size());
    }
}
