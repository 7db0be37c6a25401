/*
 * Starts the app through AppDriver and checks that it lands on MainActivity, whose ViewPager
 * adapter holds five pages in a fixed order of fragment types. One server is started before the
 * class runs and stopped after it. The test then switches to each tab in turn and checks that the
 * pager follows.
 */
package com.valberen.jywanju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.valberen.jywanju.activity.MainActivity;
import com.valberen.jywanju.adapter.IndexFragmentAdapter;
import com.valberen.jywanju.fragment.MessageFragment;
import com.valberen.jywanju.fragment.MineFragment;
import com.valberen.jywanju.fragment.NewFactoryFragment;
import com.valberen.jywanju.fragment.NewHomeFragment;
import com.valberen.jywanju.fragment.ShoppingCartFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The app starts at its launcher and reaches MainActivity with its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Started once for the class in startServer and stopped in stopServer, so every test here
     * shares it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void welcomeLeadsThroughTheGuideToMainWithFiveTabs() {
        MainActivity main = AppDriver.startApp();
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        // Position i in this array must match position i in the adapter, and AppDriver.tab(main,
        // i) is expected to select that same page.
        Class<?>[] tabs = {NewHomeFragment.class, MessageFragment.class, NewFactoryFragment.class,
                ShoppingCartFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            AppDriver.tab(main, i);
            assertEquals(i, pager.getCurrentItem());
            // getItem is asked of the adapter directly, so this checks which fragment type the
            // adapter supplies for position i, not which fragment is attached to the pager.
            assertTrue(tabs[i].isInstance(((IndexFragmentAdapter) pager.getAdapter()).getItem(i)));
        }
    }
}
