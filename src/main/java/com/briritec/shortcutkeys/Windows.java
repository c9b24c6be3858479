/*
 * Shows a menu of ten buttons, each opening ThirdActivity with a fixed "val" index from 16 to 25
 * that selects one of its windows pages. onCreate binds the buttons and builds an ad request. It
 * then labels the buttons and the action bar through setLocalizedLabels, using the stored
 * "positionlang" preference. Next it starts an interstitial load and shows a progress dialog,
 * which a background thread dismisses after five seconds. The interstitial, if loaded, is shown
 * when the user leaves by back or by the up button.
 */
package com.briritec.shortcutkeys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.briritec.shortcutkeys.prefs.PrefsHelper;

public class Windows extends AppCompatActivity {

	/**
	 * Always assigned in onCreate, because its language switch has a default branch; onDestroy
	 * dismisses it without a null check.
	 */
	ProgressDialog progressDialog;
	// *Interstitial*//
	private InterstitialAd interstitialAd;
	/**
	 * Built once in onCreate, before loadAd uses it.
	 */
	AdRequest adRequest;

	/**
	 * One button per windows page, bound in onCreate from R.id.button1 to R.id.button10; they must
	 * be bound before setLocalizedLabels runs.
	 */
	Button generalKeyboardButton, windowButton,dialogBoxButton;
	Button accessibilityButton,characterMapButton,explorerButton;
	Button msConsoleButton, mmcButton,remoteDesktopButton,ieNavigationButton;
	/*language*/

	int languageIndex;

	/**
	 * Relabels the action bar and all ten buttons for languageIndex 1 to 3; 0 and any other value
	 * fall to the English default. It dereferences every button field, so it may run only after
	 * onCreate has bound them.
	 */
	public void setLocalizedLabels() {
		// The field set here drives the progress dialog's language in onCreate right after this
		// call.
		languageIndex = Integer.parseInt(PrefsHelper.getPrefOrDefault(this, "positionlang", "0"));
		// Starts as the English label used by the default branch; the other branches overwrite it
		// before use.
		String ieNavigation ="Internet Explorer navigation";
		switch (languageIndex) {
			case 1:
				getSupportActionBar().setTitle("विंडोज शॉर्टकट");
				// Html.fromHtml parses each label as HTML, so plain text passes through unchanged,
				// but markup characters in a label would be interpreted.
				generalKeyboardButton.setText(Html.fromHtml("सामान्य कुंजीपटल"));
				windowButton.setText(Html.fromHtml("विन्डोज़ बटन"));
				dialogBoxButton.setText(Html.fromHtml("संवाद बॉक्स शॉर्टकट"));
				accessibilityButton.setText(Html.fromHtml("पहुंच कीबोर्ड शॉर्टकट"));
				characterMapButton.setText(Html.fromHtml("चरित्र नक्शा शॉर्टकट"));
				explorerButton.setText(Html.fromHtml("विन्डोज़ एक्सप्लोरर"));
				msConsoleButton.setText(Html.fromHtml("एमएस प्रबंधन कंसोल मुख्य"));
				mmcButton.setText(Html.fromHtml("Microsoft प्रबंधन कंसोल"));
				remoteDesktopButton.setText(Html.fromHtml("रिमोट डेस्कटॉप कनेक्शन"));
				ieNavigation = "इंटरनेट एक्सप्लोरर नेवीगेशन";
				ieNavigationButton.setText(Html.fromHtml(ieNavigation));
				break;
			case 2:
				getSupportActionBar().setTitle("RACCOURCIS DE WINDOWS");
				generalKeyboardButton.setText(Html.fromHtml("CLAVIER GÉNÉRAL"));
				windowButton.setText(Html.fromHtml("BOUTON DE FENETRES"));
				dialogBoxButton.setText(Html.fromHtml("DIALOG BOX SHORTCUT"));
				accessibilityButton.setText(Html.fromHtml("ACCESSOIRES RACCOURCIS CLAVIER"));
				characterMapButton.setText(Html.fromHtml("CARACTÉRISTIQUES"));
				explorerButton.setText(Html.fromHtml("WINDOWS EXPLORER"));
				msConsoleButton.setText(Html.fromHtml("MS MANAGEMENT CONSOLE MAIN"));
				mmcButton.setText(Html.fromHtml("MICROSOFT MANAGEMENT CONSOLE"));
				remoteDesktopButton.setText(Html.fromHtml("CONNEXION BUREAU À DISTANCE"));
				ieNavigation = "NAVIGATION INTERNET EXPLORER";
				ieNavigationButton.setText(Html.fromHtml(ieNavigation));
				break;
			case 3:
				getSupportActionBar().setTitle("ACCESORIOS DE WINDOWS");
				generalKeyboardButton.setText(Html.fromHtml("TECLADO GENERAL"));
				windowButton.setText(Html.fromHtml("BOTÓN DE WINDOWS"));
				dialogBoxButton.setText(Html.fromHtml("DIALOG BOX SHORTCUT"));
				accessibilityButton.setText(Html.fromHtml("ACCESIBILIDAD TECLADO"));
				characterMapButton.setText(Html.fromHtml("CARACTERÍSTICAS"));
				explorerButton.setText(Html.fromHtml("EXPLORADOR DE WINDOWS"));
				msConsoleButton.setText(Html.fromHtml("MS CONSOLAS PRINCIPALES"));
				mmcButton.setText(Html.fromHtml("MICROSOFT MANAGEMENT CONSOLE"));
				remoteDesktopButton.setText(Html.fromHtml("CONEXIÓN DE ESCRITORIO REMOTO"));
				ieNavigation = "INTERNET EXPLORER NAVIGATION";
				ieNavigationButton.setText(Html.fromHtml(ieNavigation));
				break;
			// Case 0 has no branch of its own and lands here, as does any out-of-range value.
			default:
				getSupportActionBar().setTitle("Windows Shortcuts");
				generalKeyboardButton.setText(Html.fromHtml("General keyboard"));
				windowButton.setText(Html.fromHtml("Window Button"));
				dialogBoxButton.setText(Html.fromHtml("Dialog Box shortcuts"));
				accessibilityButton.setText(Html.fromHtml("Accessibility Keyboard shortcuts"));
				characterMapButton.setText(Html.fromHtml("Character Map Shortcuts"));
				explorerButton.setText(Html.fromHtml("Windows Explorer"));
				msConsoleButton.setText(Html.fromHtml("MS Management console Main"));
				mmcButton.setText(Html.fromHtml("Microsoft Management console"));
				remoteDesktopButton.setText(Html.fromHtml("Remote Desktop Connection"));
				ieNavigationButton.setText(Html.fromHtml(ieNavigation));
				break;
		}
	}
	//////////////////Load Interstitial AD
	public void loadAd() {
		// Create an interstitial.
		// Create an InterstitialAd
		interstitialAd = new InterstitialAd(this);
		// Same loading sequence as in ThirdActivity, and adRequest must already be built.
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		interstitialAd.loadAd(adRequest);

		// Both overrides only delegate to super, leaving the behaviour to InterstitialListener.
		interstitialAd.setAdListener(new InterstitialListener(this) {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void d() {
				super.d();
			}
		});
	}

	/**
	 * Skips silently if the interstitial is null or still loading, and swallows any exception from
	 * show so that it does not interrupt closing the screen.
	 */
	public void showAdIfReady() {
		try {
			if (interstitialAd != null && interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		} catch (Exception e) {} // do nothing
	}

	@Override
	public void onBackPressed() {
		// super finishes the activity, and the ad check runs afterwards.
		super.onBackPressed();
		showAdIfReady();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must define R.id.button1 to R.id.button10, which are looked up below.
		setContentView(R.layout.second);

		// Up arrow clicks reach onOptionsItemSelected as android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Create an ad request to load the AD
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		// Same test device list as in ThirdActivity; each call adds one id to this request.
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

		// Binding must come before setLocalizedLabels, which sets text on every one of these
		// buttons.
		generalKeyboardButton = findViewById(R.id.button1);
		windowButton = findViewById(R.id.button2);
		dialogBoxButton = findViewById(R.id.button3);
		accessibilityButton = findViewById(R.id.button4);
		characterMapButton = findViewById(R.id.button5);
		explorerButton = findViewById(R.id.button6);
		msConsoleButton = findViewById(R.id.button7);
		mmcButton = findViewById(R.id.button8);
		remoteDesktopButton = findViewById(R.id.button9);
		ieNavigationButton = findViewById(R.id.button10);

		// Sets languageIndex, which the dialog switch below reads.
		setLocalizedLabels();
		// Unlike ThirdActivity, this screen loads an interstitial every time it is created, not
		// only when an extra asks for it.
		loadAd();

		// The dialog text follows the language; 0 and unknown values use English.
		switch (languageIndex) {
			case 1:
				progressDialog = ProgressDialog.show(Windows.this, "कृपया प्रतीक्षा करें", "लोड हो रहा है...", true);
				break;
			case 2:
				progressDialog = ProgressDialog.show(Windows.this, "S'il vous plaît, attendez", "Chargement...", true);
				break;
			case 3:
				progressDialog = ProgressDialog.show(Windows.this, "Por favor espera", "Cargando...", true);
				break;
			default:
				progressDialog = ProgressDialog.show(Windows.this, "Please Wait", "Loading...", true);
				break;
		}
		// Waits five seconds in the background, then posts the dismissal to the UI thread; an
		// interrupted sleep and any dismissal error are ignored.
		new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(5000);
				} catch (Exception e) {
				}
				runOnUiThread(new Runnable() {
					public void run() {
						try {
							// loadAd has already assigned interstitialAd, so this check passes and
							// the dialog closes.
							if (interstitialAd != null) {
								progressDialog.dismiss();
							}
						} catch (Exception e) {
						}
					}
				});
			}
		}).start();

		/**********CategoryButton click**********/

		generalKeyboardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Windows.this, ThirdActivity.class);
				// Index 20 selects windows/wingeneralshortcuts.html in ThirdActivity's pagePaths.
				// No "loadad" extra is sent, so that page opens without an ad or a progress
				// dialog.
				intent.putExtra("val", 20);
				startActivity(intent);
			}
		});

		windowButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Windows.this, ThirdActivity.class);
				// Index 24 selects windows/winmsnatualkbsks.html.
				intent.putExtra("val", 24);
				startActivity(intent);
			}
		});

		dialogBoxButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Windows.this, ThirdActivity.class);
				// Index 18 selects windows/windialogboxkeyboardsks.html.
				intent.putExtra("val", 18);
				startActivity(intent);
			}
		});

		accessibilityButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Windows.this, ThirdActivity.class);
				// Index 16 selects windows/winaccessibilitykbsks.html, the first windows entry.
				intent.putExtra("val", 16);
				startActivity(intent);
			}
		});

		characterMapButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Windows.this, ThirdActivity.class);
				// Index 17 selects windows/wincharactermapssks.html.
				intent.putExtra("val", 17);
				startActivity(intent);
			}
		});


		explorerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Windows.this, ThirdActivity.class);
				// Index 19 selects windows/winexplorerkbsks.html.
				intent.putExtra("val", 19);
				startActivity(intent);
			}
		});

		msConsoleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Windows.this, ThirdActivity.class);
				// Index 23 selects windows/winmsmanagementconsolemainwindow.html.
				intent.putExtra("val", 23);
				startActivity(intent);
			}
		});


		mmcButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Windows.this, ThirdActivity.class);
				// Index 22 selects windows/winmmcconsole.html.
				intent.putExtra("val", 22);
				startActivity(intent);
			}
		});

		remoteDesktopButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Windows.this, ThirdActivity.class);
				// Index 25 selects windows/winremotedesktopconnection.html, the last entry in
				// pagePaths.
				intent.putExtra("val", 25);
				startActivity(intent);
			}
		});

		ieNavigationButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Windows.this, ThirdActivity.class);
				// Index 21 selects windows/winienavigation.html.
				intent.putExtra("val", 21);
				startActivity(intent);
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The superclass result is ignored. Home finishes the activity, then tries the ad and
		// returns true; any other item returns false.
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				showAdIfReady();
				return true;
			default:
				return false;
		}
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Closes the dialog if the activity is destroyed before the five-second thread gets to it,
		// so the dialog does not outlive the window. progressDialog is non-null by now, because
		// every branch of onCreate's switch assigns it.
		progressDialog.dismiss();
		super.onDestroy();
	}
}
