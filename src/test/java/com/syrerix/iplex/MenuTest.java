/*
 * Walks the bouquet menus of an activation-code provider against a StubServer. A home button opens
 * MenuActivity with its categories, and a category opens SubMenuActivity. The second test builds
 * SubMenuActivity directly to cover a missing intent and an empty category.
 */
package com.syrerix.iplex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.syrerix.iplex.model.Category;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
      // Categories arrive from the server, so the test waits for at least one before reading them.
      TestDevice.waitFor(() -> menu.categories.size() > 0);
      assertEquals("Films", menu.categories.get(0).title);

      // Clicking the pager's first child opens that category's sub-menu. For Films it lists two
      // sub-categories, with Action first.
      menu.viewPager.getChildAt(0).performClick();
      SubMenuActivity subMenu = TestDevice.next(menu, SubMenuActivity.class);
      assertEquals(2, subMenu.categories.size());
      assertEquals("Action", subMenu.categories.get(0).title);
   }

   @Test
   public void aSubMenuWithoutItsExtrasClosesAndOkOnAnEmptyOneOpensNothing() throws Exception {
      server = TestDevice.start();
      TestDevice.signIn(1);
      // Started without its BOUQUET and CATEGORY extras, the sub-menu finishes at once.
      assertTrue(Robolectric.buildActivity(SubMenuActivity.class).setup().get().isFinishing());

      Category empty = new Category();
      empty.title = "Vide";
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubMenuActivity.class);
      intent.putExtra("BOUQUET", Global.bouquets.get(1));
      // A category holding only a title has nothing to open, so pressing OK on it starts no
      // activity.
      intent.putExtra("CATEGORY", empty);
      SubMenuActivity subMenu = Robolectric.buildActivity(SubMenuActivity.class, intent).setup().get();
      LiveTest.key(subMenu, KeyEvent.KEYCODE_DPAD_CENTER);
      assertNull(shadowOf(subMenu).getNextStartedActivity());
   }
}
