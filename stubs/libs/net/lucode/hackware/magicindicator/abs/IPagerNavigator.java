/* Stand-in for MagicIndicator (not served by any registry): only the members this app calls. */
package net.lucode.hackware.magicindicator.abs;

/** A navigator shown by MagicIndicator; it must be a View. It receives the pager's events. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();
}
