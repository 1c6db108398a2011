// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a title that
// tells where its text is (so an indicator can wrap it).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
