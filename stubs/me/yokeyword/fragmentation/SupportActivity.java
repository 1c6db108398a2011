// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation, not served): an AppCompatActivity
// that loads a root fragment into a container and gives back presses to the fragment on top
// (onBackPressedSupport), popping it, or finishing when it is the last one.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    /** Puts the first fragment into the container (no back stack entry). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag(tag) != null) return;
        fm.beginTransaction().add(containerId, to, tag).commit();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        SupportFragment top = topFragment(fm);
        if (top != null && top.onBackPressedSupport()) return;
        if (top != null && fm.getBackStackEntryCount() > 0) {
            top.pop();
        } else {
            super.onBackPressed();
        }
    }

    /** The shown SupportFragment added last, or null. */
    static SupportFragment topFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }
}
