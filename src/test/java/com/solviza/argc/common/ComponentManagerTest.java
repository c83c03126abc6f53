package com.solviza.argc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.solviza.argc.common.utils.NoSuchEnvironmentException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Environments from assets argccfg/env_<name>.properties, and a switch between them. */
@RunWith(RobolectricTestRunner.class)
public class ComponentManagerTest {

    @Test
    public void switchesBetweenAssetEnvironments() {
        ComponentManager manager = ComponentManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        manager.setCurrentEnvironment("dev");
        assertEquals("http://localhost:8080/", manager.getConfig().znHost);

        manager.setCurrentEnvironment("test");
        assertEquals("http://localhost:8081/", manager.getConfig().rgmHost);
        assertEquals("http://localhost:8081/oss/boot2.html", manager.getConfig().locateHelpUrl);

        // an unknown name leaves the current environment in place
        assertThrows(NoSuchEnvironmentException.class, () -> manager.setCurrentEnvironment("none"));
        assertEquals("test", manager.getCurrentEnvironmentName());
    }
}
