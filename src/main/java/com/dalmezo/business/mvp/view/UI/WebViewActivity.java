/*
 * Shows web pages as a stack of layers inside one FrameLayout. Each layer is an inflated
 * webview_child holding a header with title, back, recharge and consult views, a WebView and its
 * own JsBridge. A tapped link whose URL contains OkHttpUtils.h5Url opens as a new layer on top,
 * and back removes the top layer until only one is left. pageType, taken from the intent, picks
 * which header buttons and sale view are shown. The consult and recharge buttons ask the presenter
 * for user info, which comes back through showUser as a contact dialog.
 */
package com.dalmezo.business.mvp.view.UI;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.bean.WebViewBean;
import com.dalmezo.business.dialog.DialActivityDialog;
import com.dalmezo.business.request.OkHttpUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseActivity;

import app.presenter.WebViewPresenter;

import view.UserTextView;

import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.StatusBarUtils;
import com.google.gson.Gson;

public class WebViewActivity extends BaseActivity<UserTextView, WebViewPresenter> implements UserTextView {

	/**
	 * Holds one child per stacked page, with the topmost page last, so the child count is the
	 * stack depth.
	 */
	@BindView(R.id.activity_webview_root)
	public FrameLayout activityWebFrame;
	
	/**
	 * Refreshed from the child count on each back press rather than tracked as pages are added.
	 */
	public int viewCount = 0;
	/**
	 * Defaults to 1 when the intent has no "type"; 2 shows the recharge button and the sale view,
	 * 3 shows the consult button.
	 */
	public int pageType = 1 ;
	
	/**
	 * URLs opened as extra layers, in push order; the first page from the intent is never added,
	 * so its size is always one less than the frame's child count.
	 */
	public List<String> loadedUrls = new ArrayList<>();
    
    
	public final void addPageView(String url) {

    	LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.webview_child, null);
    	View back = view.findViewById(R.id.activity_webview_back);
    	TextView title = view.findViewById(R.id.activity_webview_title);
    	TextView consult = view.findViewById(R.id.activity_consulting);
    	TextView recharge = view.findViewById(R.id.activity_webview_recharge);
    	WebView webview = view.findViewById(R.id.wx_webview);
    	initWebSettings(webview);
    	// One bridge per layer, so each page's token check uses its own current URL.
    	final JsBridge jsBridge = new JsBridge();
    	webview.setWebViewClient(new WebViewClient() {
     		@Override
     		public boolean shouldOverrideUrlLoading(WebView view,WebResourceRequest request) {
     			
     			final String url = request.getUrl().toString() ;
     			
     			// 站内H5链接叠加一层新页面打开
     			if(url.contains(OkHttpUtils.h5Url))
     			{
	     			
     				// The same site URL is not stacked twice while it is already in the list;
     				// tapping it again while its layer is open adds nothing.
     				if(!loadedUrls.contains(url))
	     			{
     					addPageView(url);
     					loadedUrls.add(url);
	     			}
     			}
	     			// For every URL, including one just opened in a new layer, whether this
	     			// WebView also loads it is decided by presenter.handleUrl.
	     			return presenter.handleUrl(view, request, title, null, recharge);
     		}
      		@Override
      		public void onPageStarted(WebView view, String url, Bitmap favicon) {
      			// Recorded when loading starts, so JsBridge judges the page now loading rather
      			// than the previous one.
      			jsBridge.pageUrl = url;
      		}
 			
      		@Override
      		public void onPageFinished(WebView view, String url) {
      			super.onPageFinished(view, url);
      		}
      	});
    	
    	
    	webview.setWebChromeClient(new WebChromeClient() {
    	 
    		@Override
    		public void onProgressChanged(WebView view, int newProgress) {
    			 
    		}
    		@Override
    		public void onReceivedTitle(WebView view, String receivedTitle) {
    			super.onReceivedTitle(view, receivedTitle);
    			title.setText(receivedTitle);
            	// Visibility is set again on every title, so all layers follow the same pageType.
            	recharge.setVisibility(pageType  == 2 ? View.VISIBLE : View.GONE);
            	consult.setVisibility(pageType  == 3 ? View.VISIBLE : View.GONE);
    		}
    	});
    	
    	// Registered before loadUrl so the first page's scripts can already call getToken on the
    	// bridge.
    	webview.addJavascriptInterface(jsBridge,"jsBridge");
    	webview.loadUrl(url);
    	// The layer added last is drawn over the earlier ones, and onBackPressed removes it first.
    	activityWebFrame.addView(view);
    	webview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    	
    	recharge.setOnClickListener(this::onRechargeClicked);
    	consult.setOnClickListener(this::onConsultingClicked);
    	back.setOnClickListener(this::onBackClicked);
    	// A long press on the title clears this layer's WebView cache and shows a toast.
    	title.setOnLongClickListener(v->onTitleLongClick(webview, v));
    	
	}
    public class JsBridge {
    	/**
    	 * volatile because JavascriptInterface methods are called on a WebView background thread
    	 * while onPageStarted writes on the UI thread.
    	 */
    	private volatile String pageUrl;

    	/**
    	 * Uses a prefix match, stricter than the contains test for new layers, so a URL that only
    	 * carries the base URL in its query string is not a site page; null values or an empty
    	 * base give false.
    	 */
    	private boolean isSitePage() {
    		String current = pageUrl;
    		String base = OkHttpUtils.h5Url;
    		return current != null && base != null && !base.isEmpty() && current.startsWith(base);
    	}

    	/**
    	 * Returns the WebViewBean as JSON; the token is "type access" for site pages with a stored
    	 * token, and the token and IMEI are empty strings on any other page.
    	 */
    	@JavascriptInterface
    	public String getToken() {
            WebViewBean webViewBean = new WebViewBean();
            boolean sitePage = isSitePage();
            if (!sitePage || StringUtils.getToken(getHostActivity())==null) {
                webViewBean.setToken("");
            } else {
                webViewBean.setToken(StringUtils.getToken(getHostActivity()).getToken_type() + " " + StringUtils.getToken(getHostActivity()).getAccess_token());
            }
            webViewBean.setImei(sitePage ? StringUtils.getImei(getHostActivity()) : "");
            webViewBean.setSource("android");
            webViewBean.setNavigationHeight(78);
            return new Gson().toJson(webViewBean);
    	}
    }
	@Override
	public WebViewPresenter createPresenter() {
		return new WebViewPresenter();
	}
	
	/**
	 * Applied to each new layer's WebView before its first load.
	 */
	public final void initWebSettings(WebView webView) {
    	WebSettings webSettings = webView.getSettings();

        /* 设置WebView是否允许执行JavaScript脚本，默认false，不允许 */
        webSettings.setJavaScriptEnabled(true);

        /* 设置WebView缓存模式，LOAD_DEFAULT根据cache-control决定是否从网络上取数据 */
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        /* 设置WebView页面布局算法 */
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDisplayZoomControls(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
    
	}
	

	/**
	 * Posting puts the script call on the WebView's UI-thread queue, where evaluateJavascript must
	 * run.
	 */
	public final void injectRule(WebView webView) {
		try {
			webView.post(()->requestRule(webView));
        } catch (Exception e) {
        }
	}

	/**
	 * Builds the same JSON as JsBridge.getToken but without the site-page check, then posts it to
	 * the page.
	 */
	public final void pushAppInfo(WebView webView) {
		
		WebViewBean webViewBean = new WebViewBean();
        if (StringUtils.getToken(getHostActivity())==null) {
            webViewBean.setToken("");
        } else {
            webViewBean.setToken(StringUtils.getToken(getHostActivity()).getToken_type() + " " + StringUtils.getToken(getHostActivity()).getAccess_token());
        }
        webViewBean.setImei(StringUtils.getImei(getHostActivity()));
        webViewBean.setSource("android");
        webViewBean.setNavigationHeight(78);
        String token = new Gson().toJson(webViewBean);

		try {
			webView.post(()->injectToken(webView,token));
        } catch (Exception e) {
        }
	}
	
    public static void onTokenReceived(String data) {
    }

    public static void injectToken(WebView webView, String data) {
        // The JSON is placed as a literal argument, so the page's getAppToken receives an object;
        // the returned value goes to the empty onTokenReceived.
        webView.evaluateJavascript("javascript:getAppToken(" + data + ")", value -> onTokenReceived(value));
    }

    public static void onRuleReceived(String data) {
    }

    public static void requestRule(WebView webView) {
        // Calls the page's rule function and hands the result to the empty onRuleReceived.
        webView.evaluateJavascript("javascript:rule()", value -> onRuleReceived(value));
    }
 
    
	public  void readIntentArgs() {
		// pageType is set before the first layer is built, so that layer's callbacks see the right
		// value.
		pageType = this.getIntent().getIntExtra("type", 1);
		
        addPageView(this.getIntent().getStringExtra("url"));
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        setContentView(R.layout.activity_webview);
        // Binding precedes readIntentArgs because addPageView adds to activityWebFrame.
        ButterKnife.bind(this);
        readIntentArgs();
    }


	/**
	 * Any exception, such as a null user or null business contact, is swallowed, so no dialog
	 * appears.
	 */
	@Override
	public void showUser(User user) {
		try {
		User.BusinessMan businessMan =	user.getBusinessMan();

		new DialActivityDialog(this)
	    .showContactsWithAvatar(businessMan,null, String.format(getString(R.string.market_manager),businessMan.getName()),   businessMan.getAvatar());
		}
		catch (Exception e) {
			//未获取到客服信息
		}
	}

	@Override
	public void showTextViews(String goodsTitle, String filterText, TextView order, TextView latest, TextView sale) {
		order.setText(goodsTitle);
		// As with the header buttons, the sale view is shown only for pageType 2.
		sale.setVisibility(pageType  == 2 ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * Both consult and recharge start the same user-info load, which ends in showUser.
	 */
	private void onConsultingClicked(View view) {
		presenter.loadUserInfo();
	}
	private void onRechargeClicked(View view) {
		presenter.loadUserInfo();
	}
   

	
	/**
	 * Example: start page A, then site links B and C give three children and loadedUrls [B, C];
	 * back removes C and its URL, back again removes B, and a third back finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		viewCount = activityWebFrame.getChildCount();
     	
		// 有叠加的页面时先关闭最上层的一页
		if(viewCount > 1) {
		activityWebFrame.removeViewAt(viewCount - 1);
		// Popping the last URL keeps loadedUrls in step with the layers, so that URL can be
		// stacked again later.
		loadedUrls.remove(loadedUrls.size() - 1);
		}
			else
			super.onBackPressed();
	}

	/**
	 * The header back button of every layer acts on the whole stack, removing the top layer
	 * whichever layer's button was tapped.
	 */
	private void onBackClicked(View view) {
		this.onBackPressed();
	}
	
	private boolean onTitleLongClick(WebView webView,View v) {
			
	        webView.clearCache(true);
		  ToastUtils.show(this,"1");
		  return true;
	    }
		
	
}
