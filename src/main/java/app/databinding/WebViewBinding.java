/*
 * Holds a toolbar and a WebView as final fields, set once after the ViewDataBinding base is
 * initialised with the root and local field count.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class WebViewBinding extends ViewDataBinding {

    public final MaterialToolbar toolbar;
    public final WebView webView;

    public static final int sLayoutVersion = 0;

    public WebViewBinding(Object bindingComponent,
                          View root,
                          int localFieldCount,
                          MaterialToolbar toolbar,
                          WebView wvAibAddMoneyWebView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Taken from the wvAibAddMoneyWebView argument.
        this.webView = wvAibAddMoneyWebView;
    }
}
