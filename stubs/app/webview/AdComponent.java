// Stand-in for the ads SDK's ad-component interface.
package app.webview;

import ads.AdSettings;

public interface AdComponent {
    AdInfo getAdInfo();

    AdSettings getAdSettings();

    Placement getPlacement();

    void setPlacement(Placement placement);
}
