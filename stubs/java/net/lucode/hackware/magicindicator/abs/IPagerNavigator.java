// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator), which Maven Central does not serve.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator drives: built when attached, told which page is selected. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
