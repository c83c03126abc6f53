// Stand-in for MagicIndicator's FragmentContainerHelper (net.lucode.hackware.magicindicator), which Maven Central does not serve.
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps attached indicators on the selected page when fragments (not a ViewPager) are switched.
 * smooth is accepted for the caller's form; selection here is immediate.
 */
public class FragmentContainerHelper {
    private final List<MagicIndicator> mIndicators = new ArrayList<>();
    private int mLastIndex = -1;

    public void attachMagicIndicator(MagicIndicator indicator) {
        mIndicators.add(indicator);
    }

    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mLastIndex == selectedIndex) return;
        mLastIndex = selectedIndex;
        for (MagicIndicator indicator : mIndicators) indicator.onPageSelected(selectedIndex);
    }
}
