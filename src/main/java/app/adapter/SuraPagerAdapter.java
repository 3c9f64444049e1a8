package app.adapter;

import androidx.fragment.app.d0_2;
import androidx.fragment.app.z_2;

/**
 * Adds nothing of its own and passes its constructor argument straight to the base class.
 */
public final class SuraPagerAdapter extends d0_2{
    public SuraPagerAdapter(z_2 fm) {
        super(fm);
    }
}
