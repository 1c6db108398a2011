// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation, not served): the enter and exit
// animations (anim resources, 0 for none) that a started fragment comes and goes with.
package me.yokeyword.fragmentation.anim;

import androidx.annotation.AnimRes;

public class FragmentAnimator {
    private final int enter;
    private final int exit;

    public FragmentAnimator(@AnimRes int enter, @AnimRes int exit) {
        this.enter = enter;
        this.exit = exit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }
}
