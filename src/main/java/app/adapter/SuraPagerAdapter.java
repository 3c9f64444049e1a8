package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.surah.FavoritesFragment;
import app.surah.ParaFragment;
import app.surah.SuraListFragment;

/**
 * The main screen's three tabs, in order: favourites, the sura list and the para list. Only the
 * shown tab is resumed, so the favourites tab reloads whenever it comes into view.
 */
public final class SuraPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"প্রিয় সূরা", "সূরা", "পারা"};

    public SuraPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new FavoritesFragment();
        }
        return position == 1 ? new SuraListFragment() : new ParaFragment();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
