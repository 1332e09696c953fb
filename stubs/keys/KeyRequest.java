// Stand-in for Flutter's PlatformChannel.SystemChromeStyle: bar colours and icon brightness; null leaves a part as it is.
package keys;

public final class KeyRequest {
    public Integer statusBarColor;
    // True for dark icons, drawn on a light bar.
    public Boolean statusBarLight;
    public Integer navigationBarColor;
    public Boolean navigationBarLight;
    public Integer navigationBarDividerColor;
}
