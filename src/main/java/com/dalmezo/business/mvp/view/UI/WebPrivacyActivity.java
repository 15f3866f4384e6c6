/*
 * Shows a web page named by the intent's "url" extra and asks the user to tick an agreement toggle
 * before going on. onCreate binds the views, reads the URL and loads the shake animation, then
 * initView applies the WebView settings, starts the load and attaches the two clients. The confirm
 * button proceeds only when the agree TextView is selected: it stores the consent flag, starts the
 * third-party SDKs, has the presenter open LoginActivity and closes this screen. Otherwise the
 * toggle shakes and nothing else happens.
 */
package com.dalmezo.business.mvp.view.UI;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.mvp.base.MyApplication;

import androidx.annotation.Nullable;

import app.mvp.BaseBusActivity;
import app.presenter.WebViewPresenter;

import view.UserTextView;

import app.util.StatusBarUtils;
import app.util.StringUtils;

public class WebPrivacyActivity extends BaseBusActivity<UserTextView,WebViewPresenter> implements UserTextView {
	
	/**
	 * Assigned by ButterKnife.bind in onCreate, so it is null before that call and is nulled again
	 * in onDestroy.
	 */
	@BindView(R.id.wx_webview)
	public WebView wxWebview;
	/**
	 * The selected state of this view is the only record of the user's tick; onViewClicked flips
	 * it, and the confirm branch reads it.
	 */
	@BindView(R.id.activity_login_agree_click)
	public TextView agree;

	
	/**
	 * Stays null when the intent has no "url" extra; after loading starts, onReceivedTitle
	 * overwrites it with the URL of the page now shown.
	 */
	public String pageUrl;
	/**
	 * Loaded in onCreate before any click can arrive, and played on the agree view when confirm is
	 * pressed without agreement.
	 */
	public Animation shakeAnimation;
	
	
	/**
	 * Must run after ButterKnife.bind because it reads wxWebview, and before loadUrl so the first
	 * page already gets JavaScript, DOM storage and zoom.
	 */
	public final void initWebSettings() {
		WebSettings webSettings = wxWebview.getSettings();
		webSettings.setJavaScriptEnabled(true);// 设置WebView是否支持使用JavaScript
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);//开启DOM缓存
        webSettings.setDefaultTextEncodingName("utf-8");// 设置文本编码
        webSettings.setDisplayZoomControls(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
	}
	
	
	
	public final void initView() {
		initWebSettings();
		wxWebview.loadUrl(pageUrl);
		wxWebview.setWebChromeClient(chromeClient);
		wxWebview.setWebViewClient(pageClient);
	}
	
    
	/**
	 * A true return stops the WebView from loading the URL itself; false or the default lets it
	 * load in place.
	 */
	public WebViewClient pageClient = new WebViewClient() {
    	@Override
    	public boolean shouldOverrideUrlLoading(WebView view, String url) {
    		// A null URL is handed back to the WebView unhandled.
    		if(url == null) return false;
    		
    		// The back link closes this activity, and returning true keeps the WebView from trying
    		// to open the custom-scheme URL.
    		if (url.contains("shanfeng://toback")) {
    			finish();//返回键
               return true;
            } 
    		else if (url.contains("shanfeng://navigationHeight=")) {
            	return true;
            }
    		else if (url.contains("shanfeng://shareBtn?button=true")) {
            	return true;
            }
    		else {
                // Any other URL gets the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
		    
    	};
    	
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
				
		}
		@Override
		public void onPageFinished(WebView view, String url) {	

		}
		
	};

    public WebChromeClient chromeClient = new WebChromeClient(){
    	 
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			
		}
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// Keeps pageUrl in step with the page actually displayed, including after redirects or
			// link taps.
			pageUrl = view.getUrl();
		}
	} ;
        

	@Override
	public WebViewPresenter createPresenter() {
		return new WebViewPresenter();
	}
	
    /**
     * Order matters: setContentView must come before bind, and bind before initView, which
     * dereferences wxWebview.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        setContentView(R.layout.activity_privacy);
        ButterKnife.bind(this);

        if(getIntent().hasExtra("url"))
        	pageUrl = getIntent().getStringExtra("url");

        shakeAnimation = AnimationUtils.loadAnimation(this,R.anim.shake2);
        
        initView();
    }
    
    
	@Override
	public void onDestroy() {
		super.onDestroy();
		wxWebview = null;
	}

	@OnClick({R.id.activity_webview_confirm,R.id.activity_webview_back,R.id.activity_login_agree_click})
	public void onViewClicked(View view) {
		 switch (view.getId()){
		 case R.id.activity_login_agree_click:
			 agree.setSelected(!agree.isSelected());
			 break;
		 case R.id.activity_webview_back:
			 finish();
			 break;
		 case R.id.activity_webview_confirm:
			 if (!agree.isSelected()) {
				 agree.startAnimation(shakeAnimation);
				 break;
			 }
			 // Consent steps run in this order: save the flag, start the SDKs, open LoginActivity
			 // through the presenter, then close this screen.
			 StringUtils.setAgreePrivacy(getHostActivity(), true);
			 MyApplication.initThirdPartySdks();
			 presenter.setup(LoginActivity.class);
			 finish();
			 break;
		 }
	}

	/**
	 * Neither view callback is used by this screen, so both are left empty.
	 */
	@Override
	public void showUser(User user) {

	}

	@Override
	public void showTextViews(String goodsTitle, String filterText, TextView order, TextView latest, TextView sale) {

	}

	
}
