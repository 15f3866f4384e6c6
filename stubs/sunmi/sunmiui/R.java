// Stand-in for the Sunmi UI library's resource class (sunmi.sunmiui.R): its AppTheme is the app's own AppTheme.
package sunmi.sunmiui;

public final class R {

    public static final class style {
        public static final int AppTheme = com.dalmezo.business.R.style.AppTheme;
    }
}
