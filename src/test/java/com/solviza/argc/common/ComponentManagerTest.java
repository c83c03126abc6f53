package com.solviza.argc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.solviza.argc.common.bean.InitConfig;
import com.solviza.argc.common.utils.NoSuchEnvironmentException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Environments from assets argccfg/env_<name>.properties, and a switch between them. */
@RunWith(RobolectricTestRunner.class)
public class ComponentManagerTest {

    /**
     * Makes an asset environment current, under the name "<name>-closed" and with its hosts on the closed
     * loopback port the tests use (test.baseUrl): the assets name fixed ports on this machine.
     */
    public static void useAssetEnvironmentOnTheClosedPort(String name) {
        ComponentManager manager = ComponentManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        InitConfig env = manager.findEnvConfig(name);
        env.znHost = env.zfHost = env.rgmHost = env.omHost = System.getProperty("test.baseUrl");
        manager.addEnvironment(name + "-closed", env);
        manager.setCurrentEnvironment(name + "-closed");
    }

    @Test
    public void switchesBetweenAssetEnvironments() {
        ComponentManager manager = ComponentManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        assertEquals("http://localhost:8080/", manager.findEnvConfig("dev").znHost);
        assertEquals("http://localhost:8081/", manager.findEnvConfig("test").rgmHost);

        useAssetEnvironmentOnTheClosedPort("dev");
        assertNull(manager.getConfig().locateHelpUrl);
        useAssetEnvironmentOnTheClosedPort("test");
        assertEquals(System.getProperty("test.baseUrl"), manager.getConfig().znHost);
        assertEquals("http://localhost:8081/oss/boot2.html", manager.getConfig().locateHelpUrl);

        // an unknown name leaves the current environment in place
        assertThrows(NoSuchEnvironmentException.class, () -> manager.setCurrentEnvironment("none"));
        assertEquals("test-closed", manager.getCurrentEnvironmentName());
    }
}
