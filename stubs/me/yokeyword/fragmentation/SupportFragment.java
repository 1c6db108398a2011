// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation, not served): an androidx Fragment
// that starts other fragments over itself in its container (FragmentManager back stack), pops
// itself, hands a result back to the fragment that started it for a result, and tells when it
// becomes visible or invisible to the user.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity;

    private SupportFragment resultTarget;
    private int requestCode;
    private int resultCode; // 0 (cancelled) until setFragmentResult
    private Bundle resultData;
    private boolean supportVisible;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    // ---- starting and popping ----

    /** Shows toFragment over this one in the same container; back (or pop) returns here. */
    public void start(ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        FragmentManager fm = getParentFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        FragmentAnimator animator = toFragment.onCreateFragmentAnimator();
        if (animator != null && (animator.getEnter() != 0 || animator.getExit() != 0)) {
            ft.setCustomAnimations(animator.getEnter(), 0, 0, animator.getExit());
        }
        String tag = to.getClass().getName();
        ft.add(getId(), to, tag).hide(this).addToBackStack(tag).commit();
    }

    /** As start; when toFragment pops, its setFragmentResult values come to onFragmentResult here. */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        if (toFragment instanceof SupportFragment) {
            SupportFragment to = (SupportFragment) toFragment;
            to.resultTarget = this;
            to.requestCode = requestCode;
        }
        start(toFragment);
    }

    /** Starts toFragment in place of this one. */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fm = getParentFragmentManager();
        int container = getId();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
            SupportFragment top = SupportActivity.topFragment(fm);
            if (top != null) {
                top.start(toFragment);
                return;
            }
        }
        Fragment to = (Fragment) toFragment;
        fm.beginTransaction().remove(this).add(container, to, to.getClass().getName()).commit();
    }

    /** The fragment that this one was started over (shown under it in the same container), or null. */
    public ISupportFragment getPreFragment() {
        List<Fragment> fragments = getParentFragmentManager().getFragments();
        int at = fragments.indexOf(this);
        for (int i = at - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.getId() == getId()) {
                return (ISupportFragment) fragment;
            }
        }
        return null;
    }

    /** Leaves this fragment: hands its result back, then pops it off the back stack. */
    public void pop() {
        deliverResult();
        getParentFragmentManager().popBackStack();
    }

    private void deliverResult() {
        SupportFragment target = resultTarget;
        if (target == null) return;
        resultTarget = null;
        if (target.isAdded()) target.onFragmentResult(requestCode, resultCode, resultData);
    }

    /** The result that the fragment which started this one for a result gets when this pops. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(0, 0);
    }

    // ---- visibility ----

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == supportVisible) return;
        supportVisible = visible;
        if (visible) onSupportVisible();
        else onSupportInvisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) dispatchSupportVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) dispatchSupportVisible(!hidden);
    }
}
