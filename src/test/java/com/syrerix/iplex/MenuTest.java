package com.syrerix.iplex;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

/** Home and bouquet menus: a bouquet button opens its menu of categories, then a sub-menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
   private StubServer server;

   @After
   public void stopServer() {
      server.stop();
   }

   @Test
   public void aBouquetButtonOpensItsCategoriesAndSubCategories() throws Exception {
      server = TestDevice.start();
      server.versionCode = 13;
      TestDevice.signIn(1);
      MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
      home.findViewById(R.id.btn_movies).performClick();
      MenuActivity menu = TestDevice.next(home, MenuActivity.class);
      TestDevice.waitFor(() -> menu.categories.size() > 0);
      assertEquals("Films", menu.categories.get(0).title);

      menu.viewPager.getChildAt(0).performClick();
      SubMenuActivity subMenu = TestDevice.next(menu, SubMenuActivity.class);
      assertEquals(2, subMenu.categories.size());
      assertEquals("Action", subMenu.categories.get(0).title);
   }
}
