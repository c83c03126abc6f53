// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator), which Maven Central does not serve.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Marks the view drawn under the selected title; CommonNavigator lays it out below the titles. */
public interface IPagerIndicator {
}
