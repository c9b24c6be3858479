/*
 * Runs the app's home screen: a top-level choice between a Windows list, an MS Office sub-menu
 * dialog and a general list, plus a banner ad, a share action and a language picker. The language
 * is an index 0–3 stored under the preference key "positionlang"; every labelling method re-reads
 * it, so myLanguage writing it and then refreshing the title is enough to relabel the screen.
 * Dialogs are rebuilt on each tap and kept in currentDialog, which myLanguage later dismisses.
 * Pressing back does not leave directly; it opens a dialog whose exit button finishes the
 * activity.
 */
package com.briritec.shortcutkeys;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.briritec.shortcutkeys.prefs.PrefsHelper;

public class MainActivity extends AppCompatActivity {

	/**
	 * Main-screen buttons, found in onCreate from the activity layout.
	 */
	Button windowsButton;
	Button msOfficeButton;
	Button generalButton;

	/**
	 * These five are not on the main layout: they are looked up inside the MS Office dialog each
	 * time it opens, so they are null until that dialog has been built once.
	 */
	Button accessButton;
	Button excelButton;

	Button powerPointButton;
	Button outlookButton;
	Button wordButton;
	private ShareActionProvider shareProvider;

	AdView bannerAd;
	/**
	 * The most recently built language or MS Office dialog; myLanguage dismisses whatever this
	 * holds.
	 */
	Dialog currentDialog;
	TextView languageLabel;
	/**
	 * Cached copy of the stored language index; each labelling method refreshes it before
	 * switching on it.
	 */
	int languageIndex;
	private Boolean navigatingAway = false;

	//Ads
	AdRequest adRequest;
	/**
	 * Static, so it is shared at class level; this class only clears it, before exiting and before
	 * opening the general list.
	 */
	public static InterstitialAd ads;

	/**
	 * appNames, appIcons and appPackages are parallel arrays read by grid position in
	 * showExitDialog, so all three must keep the same length (six) and order.
	 */
	String appNames[]={"Caller Announcer","Men Beard Photo Editor","Live Mobile address\n Tracker" ,"Gps Route\n Finder" ,"Moving balls into hole"
			,"Call Recorder"};
	int appIcons[]={R.drawable.calc, R.drawable.findcaller,R.drawable.indian,R.drawable.route,R.drawable.driving,R.drawable.blurapp};
	String appPackages[]={"com.example.callernametextannouncer", "com.example.beardmaneditor", "com.example.currentlocation", "com.example.Gpsrouteaddressfinder", "com.example.movingballs"
	,"example.callrecorder"};
	/**
	 * Indexed directly by the stored language index, so it must hold one entry for each of the
	 * values 0–3 that myLanguage can store.
	 */
	String languageNames[]={"Default(English)", "Hindi", "French", "Spanish"};

	/**
	 * Builds a plain-text send intent whose subject is the app name and whose body ends with a
	 * store URL made from this app's own package name.
	 */
	private Intent createShareIntent() {
		final Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
		String shareText="Easy and fast way to learn Computer Shortcuts Keyboard : https://play.google.com/store/apps/details?id="+MainActivity.this.getApplicationContext().getPackageName();
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
		return shareIntent;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The R.menu.my menu must contain menu_share backed by a ShareActionProvider; otherwise
		// the cast or the setShareIntent call fails.
		getMenuInflater().inflate(R.menu.my, menu);
		final MenuItem shareItem = menu.findItem(R.id.menu_share);
		shareProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(shareItem);
		shareProvider.setShareIntent(createShareIntent());
		return true;
	}

	/**
	 * Relabels the MS Office dialog buttons and the action bar for the stored language. The five
	 * dialog buttons must already be looked up, so it is only called after the findViewById calls
	 * in the MS Office click handler. Any index outside 1–3 falls to the English branch.
	 */
	public void applyLanguageLabels(){
		languageIndex = Integer.parseInt(PrefsHelper.getPrefOrDefault(this,
				"positionlang", "0"));

		switch (languageIndex){
			case 0:
			default:

				getSupportActionBar().setTitle("Short Cut Keys");
				accessButton.setText(Html.fromHtml("MS ACCESS"));
				excelButton.setText(Html.fromHtml("EXCEL"));

				outlookButton.setText(Html.fromHtml("MS OUTLOOK"));
				powerPointButton.setText(Html.fromHtml("POWERPOINT"));
				wordButton.setText(Html.fromHtml("MS WORD"));

				break;

			case 1: //Translate into Hindi
				getSupportActionBar().setTitle("शॉर्टकट कुंजियाँ");
				accessButton.setText(Html.fromHtml("एमएस एक्सेस"));
				excelButton.setText(Html.fromHtml("एक्सेल"));

				outlookButton.setText(Html.fromHtml("एमएस आउटलुक"));
				powerPointButton.setText(Html.fromHtml("पावर प्वाइंट"));
				wordButton.setText(Html.fromHtml("एमएस वर्ड"));

				break;

			case 2: //Translate into French
				getSupportActionBar().setTitle("Touches de raccourci");
				accessButton.setText(Html.fromHtml("MS ACCESS"));
				excelButton.setText(Html.fromHtml("EXCELLER"));

				outlookButton.setText(Html.fromHtml("MS PERSPECTIVES"));
				powerPointButton.setText(Html.fromHtml("POWER POINT"));
				wordButton.setText(Html.fromHtml("MS Word"));

				break;

			case 3: //Translate into Spanish
				getSupportActionBar().setTitle("Teclas de atajo");
				accessButton.setText(Html.fromHtml("MS ACCESS"));
				excelButton.setText(Html.fromHtml("EXCEL"));

				outlookButton.setText(Html.fromHtml("MS PERSPECTIVAS"));
				powerPointButton.setText(Html.fromHtml("POWERPOINT"));
				wordButton.setText(Html.fromHtml("MS WORD"));

				break;
		}
	}

	public void openStoreListing(String packageName){
		try {
			String myurl = "market://details?id=" + packageName;
			Intent store=new Intent(Intent.ACTION_VIEW);
			store.setData(Uri.parse(myurl));
			startActivity(store);

		} catch (Exception e) {

			String myurl ="https://play.google.com/store/apps/details?id="+ packageName;
			Intent store=new Intent(Intent.ACTION_VIEW);
			store.setData(Uri.parse(myurl));
			startActivity(store);

		}
	}

	/**
	 * Same language switch as applyLanguageLabels, but it sets only the action bar title, so it
	 * can run before any dialog buttons exist.
	 */
	public void updateActionBarTitle(){
		languageIndex = Integer.parseInt(PrefsHelper.getPrefOrDefault(this,
				"positionlang", "0"));

		String title;

		switch (languageIndex){
			case 0:
			default:

				title = "Short Cut Keys";

				break;

			case 1: //Translate into Hindi
				title = "शॉर्टकट कुंजियाँ";
				break;

			case 2: //Translate into French

				title = "Touches de raccourci";
				break;

			case 3: //Translate into Spanish

				title = "Teclas de atajo";
				break;
		}
		getSupportActionBar().setTitle(title);
	}


	/**
	 * Builds the exit dialog shown on back press: a grid of the other listed apps, plus exit,
	 * cancel and rate buttons. Only the exit button finishes this activity; cancel and rate just
	 * dismiss the dialog.
	 */
	public void showExitDialog(){
		final Dialog dialog = new Dialog(this);
		// A window feature must be requested before the content view is set, so this comes first;
		// the icon drawable for it is applied after show().
		dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
		dialog.setContentView(R.layout.cross_promo);
		dialog.setTitle("Rate me before exit!");

		GridView gridView=dialog.findViewById(R.id.grid);
		GridItemAdapter gridItemAdapter=new GridItemAdapter(this, appNames, appIcons);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The grid position indexes the package array, relying on the adapter listing
				// appNames in the same order.
				openStoreListing(appPackages[position]);
			}
		});
		gridView.setAdapter(gridItemAdapter);


		Button exitBtn = dialog.findViewById(R.id.exitBtn);
		exitBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the shared static interstitial before finishing.
				ads = null;
				dialog.dismiss();
				finish();
			}
		});

		Button cancelBtn = dialog.findViewById(R.id.cancelBtn);
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});


		Button rateMeBtn = dialog.findViewById(R.id.rateme);
		rateMeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openStoreListing(getPackageName());
				dialog.dismiss();
			}
		});


		dialog.show();

		dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.ic_launcher);
	}

	/**
	 * Stores the language index chosen in the language dialog: the tapped view's id picks 0–3, and
	 * any other id stores nothing but still refreshes. It then re-reads the preference, updates
	 * the label and title, and dismisses currentDialog, so it relies on the language dialog having
	 * been opened through the label's click handler.
	 */
	public void myLanguage(View view) {
		switch (view.getId()) {
			case R.id.button1:
				//Default Language
				PrefsHelper.putPref(this,
						"positionlang", "0");
				break;

			case R.id.button2:
				//Hindi
				PrefsHelper.putPref(this,
						"positionlang", "1");

				break;

			case R.id.button3:
				//French
				PrefsHelper.putPref(this,
						"positionlang", "2");
				break;

			case R.id.button4:
				//Spanish
				PrefsHelper.putPref(this,
						"positionlang", "3");

				break;

			default:

				break;
		}

		languageIndex = Integer.parseInt(PrefsHelper.getPrefOrDefault(this,
				"positionlang", "0"));
		// Throws if the stored value lies outside 0–3, since it indexes languageNames directly.
		languageLabel.setText(languageNames[languageIndex]);
		updateActionBarTitle();
		currentDialog.dismiss();
	}

	@Override
	public void onBackPressed() {
		// Back never leaves directly; leaving is only possible through the exit button in this
		// dialog.
		showExitDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Starts the Mobile Ads SDK; the completion callback does nothing, and the banner request
		// below does not wait for it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus status) {
			}
		});

		// The new instance is not stored; only its construction with the application context
		// matters here.
		new ContextHolder(getApplicationContext());

		//Start Ads
		bannerAd = new AdView(this);
		bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		bannerAd.setAdSize(AdSize.BANNER);
		bannerAd.setAdListener(new InterstitialListener(this));

		LinearLayout layout = findViewById(R.id.rootViewGrouptop);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams
				(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(bannerAd, adParams);


		// The built request marks the listed device ids as test devices; some ids are repeated.
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		adRequestBuilder.addTestDevice("DD93D51D38861811E38FA219388CD49A");
		adRequestBuilder.addTestDevice("FA222733B014AA327DD9FD3BDBB4A781");
		adRequestBuilder.addTestDevice("65A21F742F9DA4BF8AA71F937DA1E444");
		adRequestBuilder.addTestDevice("8CD7E8DC52AE619E6FCD8AE732D3A158");
		adRequestBuilder.addTestDevice("9D81923C2F3197A92BB10F9BE36C1CDD");
		adRequestBuilder.addTestDevice("B74376177E39B87DE1B465FA46109880");
		adRequestBuilder.addTestDevice("515E6FEC14E9C3431ACFEE0276A3FD1A");
		adRequestBuilder.addTestDevice("515E6FEC14E9C3431ACFEE0276A3FD1A");
		adRequestBuilder.addTestDevice("515E6FEC14E9C3431ACFEE0276A3FD1A");
		adRequestBuilder.addTestDevice("3CCC0F0152DDF75284915E5236A438CD");
		adRequestBuilder.addTestDevice("3DA0A9C5500B977EBD3F39A80846800B");

		adRequest = adRequestBuilder.build();

		// Start loading the ad.
		bannerAd.loadAd(adRequest);


		//End Ads

		updateActionBarTitle();

		// The action bar title above depends only on the preference, so it can be set before these
		// views are looked up.
		windowsButton = findViewById(R.id.button1);
		msOfficeButton = findViewById(R.id.button2);
		generalButton = findViewById(R.id.button3);

		//find the language label
		languageLabel = findViewById(R.id.txtLang);
		languageIndex = Integer.parseInt(PrefsHelper.getPrefOrDefault(this,
				"positionlang", "0"));

		// Same 0–3 precondition as in myLanguage.
		languageLabel.setText(languageNames[languageIndex]	);

		languageLabel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The Material alert theme exists only from API 21 on, so older devices get a
				// default-styled dialog.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
					currentDialog =  new Dialog(MainActivity.this,android.R.style.Theme_Material_Light_Dialog_Alert);
				}else{
					currentDialog =  new Dialog(MainActivity.this);
				}
				currentDialog.setContentView(R.layout.dialog_language);

				// Switches on the cached languageIndex, which onCreate and myLanguage keep
				// current; any value outside 1–3 gets the English title.
				switch (languageIndex) {
					default:
					case 0:
						currentDialog.setTitle("Select Language");

						break;

					case 1:
						currentDialog.setTitle("भाषा चुनिए");

						break;

					case 2:
						currentDialog.setTitle("Choisir la langue");

						break;

					case 3:
						currentDialog.setTitle("Seleccione el idioma");

						break;
				}

				currentDialog.show();
			}
		});

		Animation slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
		windowsButton.startAnimation(slideUpAnimation); //to start animation

		Animation slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
		generalButton.startAnimation(slideDownAnimation); //to start animation

		windowsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(MainActivity.this, Windows.class);
				startActivity(intent);
			}
		});
		//Click Ms Office
		msOfficeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
					currentDialog =  new Dialog(MainActivity.this,android.R.style.Theme_Material_Light_Dialog_Alert);
				}else{
					currentDialog =  new Dialog(MainActivity.this);
				}
				currentDialog.setContentView(R.layout.customms);
				currentDialog.setTitle("Ms Office");

				accessButton = currentDialog.findViewById(R.id.button1);
				excelButton = currentDialog.findViewById(R.id.button2);


				outlookButton = currentDialog.findViewById(R.id.button3);
				powerPointButton = currentDialog.findViewById(R.id.button4);
				wordButton = currentDialog.findViewById(R.id.button5);


				// Must follow the five lookups above, because it writes text to those buttons.
				applyLanguageLabels();


				accessButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						navigatingAway = true;
						Intent intent = new Intent(MainActivity.this, Msaccess.class);
						startActivity(intent);
					}
				});

				excelButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						navigatingAway = true;
						Intent intent = new Intent(MainActivity.this,
								ThirdActivity.class);
						// "val" is the number handed to ThirdActivity; this screen sends 1, 15 and
						// 0, and Msaccess sends 2–6. "loadad" is set to true on each of these
						// three launches.
						intent.putExtra("val", 1);
						intent.putExtra("loadad", true);
						startActivity(intent);
					}
				});

				outlookButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						navigatingAway = true;
						Intent intent = new Intent(MainActivity.this, Outlook.class);
						startActivity(intent);
					}
				});


				powerPointButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						navigatingAway = true;
						Intent intent = new Intent(MainActivity.this, Powerpoint.class);
						startActivity(intent);

					}
				});

				wordButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						navigatingAway =true;
						Intent intent = new Intent(MainActivity.this,
								ThirdActivity.class);
						intent.putExtra("val", 15);
						intent.putExtra("loadad", true);
						startActivity(intent);
					}
				});

				currentDialog.show();
			}
		});
		// gen shortcuts
		generalButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the shared static interstitial before opening the general list.
				ads = null;
				Intent intent = new Intent(MainActivity.this,
						ThirdActivity.class);
				intent.putExtra("val", 0);
				intent.putExtra("loadad", true);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Releases the banner that onCreate created; it is destroyed before super.onDestroy runs.
		bannerAd.destroy();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		navigatingAway=false;
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();

	}
}
