/*
 * Shows the start screen with three buttons: one opens MainActivity, one opens StartUpActivity,
 * and one shares a text link to the app. A single click listener handles all three by comparing
 * the clicked view with the stored button fields. Both ad SDKs are initialised in onCreate. The
 * slider, splash and ad lifecycle hooks run only for non-pro users, while pro users have both
 * banners hidden.
 */
package applicate.app.natureFrame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.MobileCore.AD_UNITS;
import com.ironsource.mobilcore.MobileCore.LOG_TYPE;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.splash.SplashConfig;

import gt.inappbilling.StartUpActivity;

public class MainMenu extends Activity {
	private ImageButton cameraView, remove_ads, share_app;
	private Animation rotate;
	private TextView hoarding,photoframe;
	private StartAppAd startAppAd = new StartAppAd(this);
	
	OnClickListener onClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Compares by identity with the button fields; clicks from any other view do nothing.
			if (v == cameraView) {
				Intent intent = new Intent(MainMenu.this, MainActivity.class);
				startActivity(intent);
			} else if(v == remove_ads){
				Intent intent = new Intent(getApplicationContext(), StartUpActivity.class);
				startActivity(intent);
			} else if(v == share_app){
				// The content text is followed directly by the link, so its trailing space
				// separates the two.
				showShareOption("find this cool app on ", getApplicationContext().getPackageName());
			}
		}
	};
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		StartAppSDK.init(this, AppConstant.DEVELOPER_KEY, AppConstant.ADS_KEY, true);
		MobileCore.init(MainMenu.this, AppConstant.DEV_HASH,
				LOG_TYPE.DEBUG, AD_UNITS.ALL_UNITS);
		setContentView(R.layout.main_menu);
		cameraView = findViewById(R.id.camera_lens);
		remove_ads = findViewById(R.id.button_removeads);
		share_app = findViewById(R.id.button_share);
		cameraView.setOnClickListener(onClickListener);
		remove_ads.setOnClickListener(onClickListener);
		share_app.setOnClickListener(onClickListener);
		if (!FunUtil.isproUser(this)) {
			StartAppAd.showSlider(this);
			// The splash uses the app icon and app name and is shown only to non-pro users.
			StartAppAd.showSplash(this, savedInstanceState,
				new SplashConfig().setTheme(SplashConfig.Theme.SKY).setLogo(R.drawable.app_icon)
						.setAppName(getResources().getString(R.string.app_name)));
		} 
		showAds(MainMenu.this);
	}
	private void showAds(Context context) {
		// Only pro users change the banners here; for others, the banners stay as the layout
		// defines them.
		if(FunUtil.isproUser(context)){
			Banner startAppBanner = findViewById(R.id.startAppBanner1); 
			startAppBanner.hideBanner();  
			Banner startAppBanner1 = findViewById(R.id.startAppBanner2); 
			startAppBanner1.hideBanner();	
		}
	}
	
	protected void onResume() {
		super.onResume();
		if (!FunUtil.isproUser(this)) {
			startAppAd.onResume();
		}
		if (!FunUtil.isproUser(this)) {
			AppConstant.showStickeezWhenReady(this);
		} 
	}

	protected void onPause() {
		super.onPause();
		if (!FunUtil.isproUser(this))
			startAppAd.onPause();
		if (MobileCore.isStickeeShowing() || MobileCore.isStickeeShowingOffers()) {
			MobileCore.hideStickee();
		}
	}	
	
	/**
	 * Builds "Hey," followed by a newline, the content text, and then the store listing URL with
	 * the package name and a search-result suffix. The text is sent through an ACTION_SEND chooser
	 * and also returned, though the caller ignores the return value.
	 */
	private String showShareOption(String Content, String PkgName) {
		String mailBody = "";
		mailBody += "Hey," + "\n" ;
		mailBody += Content ;
		mailBody += "https://play.google.com/store/apps/details?id=";
		mailBody  +=PkgName ;
		mailBody += "&feature=search_result";
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, mailBody);
		startActivity(Intent.createChooser(sharingIntent, "Share using"));
		return mailBody;
	}
	@Override
	public void onBackPressed() {
		// The ad back-press hook runs before the activity finishes; FullAds is created after
		// super.onBackPressed().
		if(!FunUtil.isproUser(this))
			startAppAd.onBackPressed();
		super.onBackPressed();
		new FullAds(MainMenu.this);
	}
}
