package com.elrevio.hafeziquran.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrevio.hafeziquran.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

  @Test
  public void startShowsToolbarTabsAndSuraList() {
    try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity a = c.get();
      shadowOf(Looper.getMainLooper()).idle();
      assertNotNull(a.getSupportActionBar());
      TabLayout tabs = a.findViewById(R.id.tabs);
      assertEquals(3, tabs.getTabCount());
      ViewPager pager = a.findViewById(R.id.view_pager);
      assertEquals(1, pager.getCurrentItem());
      RecyclerView list = pager.findViewById(R.id.sura_list);
      assertTrue(list.getChildCount() > 0);
      assertEquals("আল-ফাতিহা", ((TextView) list.getChildAt(0).findViewById(R.id.suraName)).getText().toString());
    }
  }
}
