// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation, not served): a fragment that
// SupportActivity and SupportFragment can start, pop and hand back results to.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportFragment {
    /** Back was pressed while this fragment is on top; true when it handled it. */
    boolean onBackPressedSupport();

    /** A fragment started with startForResult was popped; its setFragmentResult values. */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    FragmentAnimator onCreateFragmentAnimator();
}
