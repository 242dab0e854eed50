package com.albezo.servio.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.albezo.servio.device.general.GeneralDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceTypeFactoryTest {

    @Test
    public void aMachineThatIsNoPaxPoyntOrNexgoGetsTheGeneralDevice() {
        // AlbeZoApp.onCreate chose the type from Build.MANUFACTURER, which is none of the terminals here.
        assertEquals(DeviceTypeFactory.EcrDeviceType.GENERAL, DeviceTypeFactory.getDeviceType());
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertTrue(DeviceTypeFactory.getDevice(activity) instanceof GeneralDevice);
    }
}
